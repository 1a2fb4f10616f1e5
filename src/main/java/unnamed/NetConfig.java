package unnamed;

/** Network settings handed to the analytics instance (AnalyticsApi.setNetConfig). */
public interface NetConfig {
}

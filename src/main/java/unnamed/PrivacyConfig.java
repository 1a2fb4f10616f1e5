package unnamed;

/** Privacy settings handed to the analytics instance (AnalyticsApi.setPrivacyConfig). */
public interface PrivacyConfig {
}

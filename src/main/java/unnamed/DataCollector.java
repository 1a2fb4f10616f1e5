package unnamed;

/** Collects extra data for the analytics events (a type of the {@link AnalyticsApi} interface). */
public interface DataCollector {
}

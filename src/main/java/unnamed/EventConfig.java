package unnamed;

/** Settings of the analytics events (a type of the {@link AnalyticsApi} interface). */
public interface EventConfig {
}

package unnamed;

/** Hears about analytics events being sent (a type of the {@link AnalyticsApi} interface). */
public interface EventCallback {
}

package unnamed;

/** Hears about analytics events (a type of the {@link AnalyticsApi} interface). */
public interface EventListener {
}

package unnamed;

/** Hands analytics events on to their receivers (a type of the {@link AnalyticsApi} interface). */
public interface EventDispatcher {
}

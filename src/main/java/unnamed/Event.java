package unnamed;

/** Filter of the analytics events (a type of the {@link AnalyticsApi} interface). */
public interface Event {
}

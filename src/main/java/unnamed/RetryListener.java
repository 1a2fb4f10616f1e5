package unnamed;

/** Listener handed to AnalyticsApi.setRetryPolicy. */
public interface RetryListener {
}

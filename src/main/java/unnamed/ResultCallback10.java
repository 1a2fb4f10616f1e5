package unnamed;

/** Callback handed to AnalyticsApi.sendWithCallback / sendWithResult. */
public interface ResultCallback10 {
}

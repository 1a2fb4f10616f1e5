package unnamed;

/** The network client the analytics instance sends with (a type of the {@link AnalyticsApi} interface). */
public interface INetClient {
}

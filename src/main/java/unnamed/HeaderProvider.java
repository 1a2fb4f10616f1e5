package unnamed;

/** Supplies the extra request headers of the analytics instance (a type of the {@link AnalyticsApi} interface). */
public interface HeaderProvider {
}

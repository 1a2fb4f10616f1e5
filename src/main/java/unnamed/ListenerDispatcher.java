package unnamed;

/** Tests and visits the analytics client modules (AnalyticsClient) that lifecycle events are handed to. */
public final class ListenerDispatcher {

    /** Auto-track page bit of AnalyticsClient event types (see EventTypeUtils). */
    private static final int AUTO_TRACK_PAGE = 2;

    /** Modules that track page lifecycle events automatically. */
    public static final ModuleFilter lifecycleFilter = module -> module.isAutoTrackEnabled()
            && module.getEventInfo() != null
            && EventTypeUtils.matches(module.getEventInfo().getAutoTrackEventType(), AUTO_TRACK_PAGE);

    private ListenerDispatcher() {
    }

    /** Chooses the modules an event goes to. */
    public interface ModuleFilter {
        boolean test(AnalyticsClient module);
    }

    /** Acts on each chosen module. */
    public interface ModuleVisitor {
        void accept(AnalyticsClient module);
    }
}

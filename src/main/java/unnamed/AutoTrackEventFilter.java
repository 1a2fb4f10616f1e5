/*
 * Accepts an analytics module only when auto-tracking is on, it has event info, and
 * EventTypeUtils.matches approves its auto-track event type against 8.
 */
package unnamed;

public final class AutoTrackEventFilter implements ListenerDispatcher.ModuleFilter {
    @Override
    public boolean test(AnalyticsClient module) {
        if (!module.isAutoTrackEnabled()) {
            return false;
        }

        if (module.getEventInfo() == null) {
            return false;
        }

        return EventTypeUtils.matches(module.getEventInfo().getAutoTrackEventType(), 8);
    }
}

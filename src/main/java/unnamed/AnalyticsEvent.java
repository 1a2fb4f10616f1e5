/*
 * Each field is final except the tag. toString joins the name and params and adds " #tag" when a
 * tag is set, so click with {} and tag a gives "click {} #a".
 */
package unnamed;

/**
 * 一条待上报的统计事件
 */
public class AnalyticsEvent {
    public final String appId;
    public final String eventName;
    public final boolean autoTracked;
    public final String params;
    public final int eventType;
    public String tag;

    public AnalyticsEvent(String appId, String eventName, boolean autoTracked, String params, int eventType) {
        this.appId = appId;
        this.eventName = eventName;
        this.autoTracked = autoTracked;
        this.params = params;
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        return eventName + " " + params + (tag != null ? " #" + tag : "");
    }
}

/*
 * Event filter that returns true to swallow an event, based on a tag list from configuration and
 * on the event payload. Otherwise it passes the event to the next handler. Three event names get
 * their own conditions, and any other name is swallowed whenever it is in the tag list.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ChainedInterceptor implements EventHandler {
    private final EventHandler next;

    public ChainedInterceptor(EventHandler eventHandler) {
        this.next = eventHandler;
    }

    @Override
    public boolean handleEvent(String eventName, JSONObject eventData) {
        // The tag list is read from the SdkConfig2 module on every call. A null or empty list
        // means no event counts as listed.
        final List<String> trackingEvents = ModuleManager.getModule(SdkConfig2.class).getTagList();
        int httpResponseCode = eventData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optInt gives 0 for an absent key, so a missing code together with an absent or false
        // flag counts as reported.
        boolean isAppReported = httpResponseCode == 0 && !eventData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean containsEvent = trackingEvents != null && trackingEvents.size() > 0 && trackingEvents.contains(eventName);
        // A listed event whose code is absent (0) or anything other than 200 counts as failing.
        boolean isEventFailing = containsEvent && eventData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean isStatBroadcast = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName);
        boolean isStatBroadcastBlocked = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName);
        boolean isStatErrorBroadcast = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName);
        if (isStatBroadcastBlocked && isAppReported) {
            return true;
        }
        if (isStatErrorBroadcast && isEventFailing) {
            return true;
        }
        if (isStatBroadcast && containsEvent) {
            return true;
        }
        // Events outside the three special ones are intercepted whenever they are in the tag list
        if (!isStatBroadcastBlocked && !isStatErrorBroadcast && !isStatBroadcast && containsEvent) {
            return true;
        }
        // With no next handler, unmatched events are not consumed.
        return next != null && next.handleEvent(eventName, eventData);
    }
}

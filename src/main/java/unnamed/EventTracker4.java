/*
 * Builds analytics event properties as a JSONObject and sends them through SensorsDataAPI. Each
 * public tracking method calls buildEventProperties with an event id, a decoded tracker id and an
 * extra value, adds its own fields, then hands the object to sendEvent. The static distinctId is
 * shared state: setDistinctId and resetDistinctId change it, and each later event carries its
 * current value, so it must be set before tracking for events to include it.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class EventTracker4 {
    
    private static String distinctId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void trackEventWithTwoExtras(String eventTrackerDesc, String extra1, String extra2) {
        // Two-extra events use event id 1. extra2 becomes the base extra field, while extra1 is
        // added under its own key below.
        JSONObject properties = buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}), extra2);
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventTrackerDesc);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(properties);
    }

    public static void resetDistinctId() {
        distinctId = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void trackEventWithExtra(String eventTrackerDesc, String extra1) {
        // Single-extra events use event id 2 and pass extra1 as the base extra.
        JSONObject properties = buildEventProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}), extra1);
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventTrackerDesc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(properties);
    }

    private static void sendEvent(JSONObject properties) {
        // Every event is tracked under the same decoded event name; events differ only in their
        // properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String buriedPoint = prefix + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void setDistinctId(String distinctId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String formattedDistinctId = prefix + distinctId;
        EventTracker4.distinctId = distinctId;
    }

    private static JSONObject buildEventProperties(int eventId, String trackerId, String extra) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trackerId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), distinctId);
            // A null or empty extra is replaced by a decoded fallback value, so the extra key is
            // set in both branches.
            if (extra == null || extra.isEmpty()) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extra);
            }
        } catch (Exception e) {
            // A JSONException is only printed; the partly filled object is still returned and
            // sent.
            e.printStackTrace();
        }
        return properties;
    }
}

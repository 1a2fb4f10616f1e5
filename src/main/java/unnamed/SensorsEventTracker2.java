/*
 * Reports push-notification events to Sensors Analytics. Both public methods start from
 * buildEventProperties, which sets the shared fields: a decoded state label, a numeric state (1
 * for received, 2 for clicked) and one fixed decoded pair. They then add the push fields and pass
 * the object to trackEvent, which sends it under a single decoded event name. A JSONException
 * drops the whole event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsEventTracker2 {

    /**
     * With org.json, putting a null value removes the key, so a null headline, subtitle or session
     * id leaves that property out rather than sending null.
     */
    public static void trackPushReceived(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            JSONObject properties = buildEventProperties(1, StringDecoder.decode(new byte[]{},new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), sessionId);

            trackEvent(properties);
        } catch (JSONException ignored) {}
    }

    /**
     * Returns a new object on each call, so the two event methods never share state.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        return properties;
    }

    /**
     * Adds elementContent, which the received event does not carry.
     */
    public static void trackPushClicked(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            JSONObject properties = buildEventProperties(2, StringDecoder.decode(new byte[]{},new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), elementContent);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), sessionId);

            trackEvent(properties);
        } catch (JSONException ignored) {}
    }

    /**
     * Sends the event through the shared SensorsDataAPI instance; both push events share this one
     * decoded event name and are told apart only by their properties.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode (new byte[]{},new byte[]{}), properties);

        // The debug branch runs only when DebugConfig.isDebug is true, and it pretty-prints the
        // properties through JsonUtils.formatJson.
        if (DebugConfig.isDebug()) {
            // Debug message is built but not printed
            StringDecoder.decode(new byte[]{},new byte[]{});
            String msg = StringDecoder.decode(new byte[]{},new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

}

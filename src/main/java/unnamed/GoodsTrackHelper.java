/*
 * Reports goods click, exposure and action events to Sensors Analytics. Each public method builds
 * a shared property set from the goods config, adds the entry page and one fixed value, and hands
 * the result to sendSensorsTrack, which sends it under a single event name. A JSONException
 * anywhere drops that event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import goods.GoodConfigs;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsTrackHelper {

    /**
     * Starts from SensorsTracker's properties and adds one fixed field. The query key and
     * commodity id are added only when goodConfig is non-null.
     */
    private static JSONObject buildGoodsProperties(GoodConfigs.GoodConfig goodConfig) throws JSONException {
        JSONObject properties = SensorsTracker.buildProperties(goodConfig);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (goodConfig != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfo.queryKey);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityId);
        }
        return properties;
    }

    public static void trackGoodsClick(GoodConfigs.GoodConfig goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildGoodsProperties(goodConfig);

            // JSONObject.put replaces an existing key, so these later values override any same key
            // set by buildGoodsProperties.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            sendSensorsTrack(properties);
        } catch (JSONException e) {

        }
    }

    public static void trackGoodsExpose(GoodConfigs.GoodConfig goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildGoodsProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);

            sendSensorsTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Builds the same fields as trackGoodsExpose, so the two events differ only in the fixed value
     * each one decodes.
     */
    public static void trackGoodsAction(GoodConfigs.GoodConfig goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildGoodsProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);

            sendSensorsTrack(properties);
        } catch (JSONException e) {
        }
    }

    private static void sendSensorsTrack(final JSONObject properties) {

        // Every event from this class uses one event name, so the kind of event is carried only in
        // the properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugConfig.isDebug()) {
            // debug output of the tracked properties; the result is not used
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logValue = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }
}

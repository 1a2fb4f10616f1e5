/*
 * Builds a property object for an analytics event and sends it through the Sensors Data SDK. Both
 * public entry points start from buildEventProperties with a numeric state and a label. That
 * method adds the cached profile's source type and balance version from DataCenter when present,
 * and the withdraw guide count when it is positive. trackWithdrawal appends three more figures
 * before sending. A JSONException from any put is swallowed before trackEvent runs, so a failed
 * build sends no event.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker3 {

    /**
     * The label and numeric state are always present; the source type is added only when the
     * cached profile and its statistics are both non-null, and the balance version only when
     * balanceInfo and userWithdrawInfo are both non-null.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        DataCenter instance = DataCenter.Companion.getInstance();
        UserProfile dramaIndexByCache = instance.getDramaIndexByCache();
        if (dramaIndexByCache != null) {
            if (dramaIndexByCache.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndexByCache.userStatisticalData.dramaSourceType);
            }
            if (dramaIndexByCache.balanceInfo != null && dramaIndexByCache.balanceInfo.userWithdrawInfo != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndexByCache.balanceInfo.userWithdrawInfo.balanceVersion);
            }
        }
        // A count of zero or below is left out instead of being sent as 0; for example, 3 adds the
        // key, while 0 leaves it absent.
        int cachedWithdrawGuideCount = instance.getCachedWithdrawGuideCount();
        if (cachedWithdrawGuideCount > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedWithdrawGuideCount);
        }
        return properties;
    }

    private static void trackEvent(final JSONObject properties) {
        // The event is sent before the debug check, so the tracked data is the same in every
        // build; the lines after the check run only in debug.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (!DebugConfig.isDebug()) {
            return;
        }
        String name;
        String jsonStr;
        name = StringDecoder.decode(new byte[]{}, new byte[]{});
        jsonStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
    }

    public static void trackActivity() {
        try {
            // State value 1 with only the shared properties.
            trackEvent(buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
    }

    public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            // State value 4; the order numbers go in as ints and thresholdMoney as a double, after
            // the shared properties are built.
            JSONObject properties = buildEventProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }
}

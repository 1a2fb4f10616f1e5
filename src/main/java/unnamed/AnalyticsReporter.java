/*
 * Reports which of three positions was reached as one analytics event. reportPosition maps the id
 * to a position string and builds a JSON payload with it, adding the withdraw guide count cached
 * in DataCenter when that count is positive. trackEvent then submits the payload through the
 * SensorsDataAPI shared instance under a fixed event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    private static void trackEvent(final JSONObject eventData) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        if (DebugConfig.isDebug()) {
            String logKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String logValue = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(eventData.toString());
        }
    }

    public static void reportPosition(int positionId) {
        String position;
        switch (positionId) {
            case 0:
                position = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                position = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                position = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                position = "";
                break;
        }

        // Ids other than 0, 1 and 2 give an empty position, so no event is sent for them.
        if (!TextUtils.isEmpty(position)) {
            try {
                JSONObject eventData = new JSONObject();
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
                int count = DataCenter.Companion.getInstance().getCachedWithdrawGuideCount();
                // A count of zero or less leaves the count key out of the payload.
                if (count > 0) {
                    eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
                }
                trackEvent(eventData);
            } catch (JSONException e) {
            }
        }
    }
}

/*
 * Parses params as JSON and claims it only when one action field equals a fixed action string. In
 * that case it starts the buy service class from the app config as an activity in a new task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonLaunchHandler extends AbstractAdHandler {

    @Override
    public boolean canHandle(Context activity, String params) {
        long startTime = System.currentTimeMillis();
        try {
            // Params that are null or not a JSON object make this throw, and the catch returns
            // false.
            JSONObject jsonObject = new JSONObject(params);
            String buyMotherInfoAction = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(buyMotherInfoAction) && buyMotherInfoAction.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The method returns true even when the config or service class is missing, so the
                // action counts as handled without any launch.
                if (SdkBootstrap.getAppConfig() != null && SdkBootstrap.getAppConfig().getInnerBuyService() != null) {
                    Intent intent = new Intent(activity, SdkBootstrap.getAppConfig().getInnerBuyService());
                    // NEW_TASK is set because the context passed in need not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525007L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

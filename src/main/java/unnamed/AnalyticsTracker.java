/*
 * Wraps the SensorsDataAPI analytics SDK behind static helpers that all use its shared instance.
 * initSensors picks a server URL by environment, starts the SDK, registers super properties, then
 * sends device profile data and an install event, so it should run before the other calls.
 * trackEvent reports custom events, and each profile write goes through setProfile. setProfile
 * stamps a time field onto the object and sends it either as set-once or as an overwrite.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 神策上报
 */
public class AnalyticsTracker {

    /**
     * 上报通用 track 事件
     */
    public static void trackEvent(String event, JSONObject jsonObject) {
        // The event is sent before the debug-only block, so nothing in that block changes what is
        // reported; any JSONException there is swallowed.
        SensorsDataAPI.sharedInstance().track(event, jsonObject);
        if (DebugConfig.isDebug()) {
            try {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), event);
                jsonObject1.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), jsonObject);
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(jsonObject1.toString());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Sends two profile batches. The identity fields (application id, IMEI constant, channel,
     * distinct id, product id) use set-once, so their first values are kept. Version code and
     * permission status use plain set and are refreshed on every call.
     */
    public static void trackDeviceInfo(Context context) {
        String userId = ComponentManager.Companion.getInstance().getAccountProvider().getUserId();
        String currentChannel = ApkChannel.getChannel(context);
        // Falls back to the channel when no user is logged in, so an empty userId with channel "x"
        // gives a distinct id of "x".
        String distinctId = TextUtils.isEmpty(userId) ? currentChannel : userId;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), AppConstants.APPLICATION_ID);
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), AppConstants.imeiConstant);
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), currentChannel);
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), distinctId);
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), AppConstants.PRODUCT_ID);
            setProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This batch has its own try, so a JSON failure in the identity batch does not stop the
        // version and permission update.
        try {
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(context, context.getPackageName()));
            jsonObject2.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), PermissionUtils.getPermissionStatus());
            setProfile(jsonObject2, false);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses set-once, so only the first login date ever reported is kept; later calls leave the
     * profile value unchanged.
     */
    public static void setProfileOnce(String firstLoginDate) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), firstLoginDate);
            setProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null WebView is ignored; otherwise the SDK's showUpWebView is called with both boolean
     * options set to true.
     */
    public static void enableWebViewTracking(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    /**
     * 设置用户属性
     */
    public static void setProfile(JSONObject jsonObject, boolean isOnce) {
        // A null object returns early, so no profile update and no time field are sent.
        if (jsonObject == null) {
            return;
        }
        try {
            // Writes the current date-time into the caller's own object, so a reused JSONObject
            // has this field overwritten each time. isOnce then chooses profileSetOnce, which
            // keeps existing values, or profileSet, which replaces them.
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), DateUtils2.currentDateTimeText());
            if (isOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否为测试渠道
     */
    private static boolean isTestChannel() {
        // Uses the hash code as a cheap first filter and equals to confirm. It returns true only
        // when the application id matches one of the two specific strings, which set index to 0 or
        // 1.
        String applicationId = AppConstants.APPLICATION_ID;
        int hashCode = applicationId.hashCode();
        int index;
        if (hashCode != 1597327688) {
            if (hashCode == 1597329609 && applicationId.equals(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                index = 1;
            } else {
                index = -1;
            }
        } else if (applicationId.equals(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            index = 0;
        } else {
            index = -1;
        }
        return index == 0 || index == 1;
    }

    public static void trackInstall() {
        // Reports the SDK's installation event under a fixed event name.
        SensorsDataAPI.sharedInstance().trackInstallation(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static void initSensors(Application application) {
        String environment = EnvironmentUtils.getEnvironment(DebugConfig.isDebug());
        // Any environment other than the default one selects the first URL; the default
        // environment selects the second.
        String url = !AppConstants.DEFAULT_ENVIRONMENT.equals(environment) ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        SAConfigOptions sensorsDataConfigOptions = new SAConfigOptions(url);
        // Verbose SDK logging follows the debug flag, so release builds start with logging off.
        sensorsDataConfigOptions.setAutoTrackEventType(3)
                .enableLog(DebugConfig.isDebug());
        // When the app setting is off, collection is disabled before the SDK starts, so the option
        // is already in place at startup.
        if (!AppSettings.getInstance().isSettingEnabled()) {
            sensorsDataConfigOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, sensorsDataConfigOptions);
        // Super properties are registered only after startWithConfigOptions, so they reach the
        // configured shared instance. Any exception is swallowed so initialisation still goes on.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), AppConstants.APPLICATION_ID);
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), ApkChannel.getChannel(application));
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(application, application.getPackageName()));
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), AppConstants.PRODUCT_ID);
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (Exception e) {
        }
        // The device profile and install event are sent last, after the super properties are
        // registered.
        trackDeviceInfo(application);
        trackInstall();
    }

    public static void placeholder() {
    }
}

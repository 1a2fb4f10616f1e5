/*
 * Builds analytics events as JSON and hands them to a statistics reporter, and also offers one
 * direct request path. Each public reportType method fixes an event type and calls recordEvent or
 * buildEvent. buildEvent fills fixed fields, the caller's parameters, the current city and plugin
 * versions; dispatchEvent then picks a report path from the type, moves the nested extra object's
 * keys to the top level and reports the event. requestWithCallbacks skips this chain and goes
 * through the JsonRequestSender created with the singleton. The single instance is built lazily
 * from the first Context passed to getInstance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    /**
     * The event type selects the report path in dispatchEvent and is also written into the event
     * itself.
     */
    private static final int EVENT_TYPE_START = 0;
    private static final int EVENT_TYPE_FEED = 1;
    private static final int EVENT_TYPE_COMMON = 2;
    private static final int EVENT_TYPE_REID = 3;
    private static final int EVENT_TYPE_AD = 4;
    private static final int EVENT_TYPE_ID_CMD = 5;
    private static final int EVENT_TYPE_ACTIVE = 6;

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile EventTracker instance;
    private Context appContext;
    private JsonRequestSender sender;

    private EventTracker(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the Activity
        // or Service that first asked for it.
        appContext = context.getApplicationContext();
        sender = new JsonRequestSender(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker(context);
                }
            }
        }
        return instance;
    }

    /**
     * Shortcut for buildEvent with no extraParams, so the extra object gets a fresh map holding
     * only the city.
     */
    private void recordEvent(String labelId, String action, String extra,
                             int channelId, int eventType, Label label,
                             Map<String, Object> customParams) {
        buildEvent(labelId, action, extra, channelId, eventType, label, customParams, null);
    }

    private void buildEvent(String labelId, String action, String extra,
                            int channelId, int eventType, Label label,
                            Map<String, Object> customParams,
                            Map<String, Object> extraParams) {
        JSONObject event = new JSONObject();

        // A label id that is not an integer, or is null, leaves -1: "42" gives 42, "home" gives
        // -1.
        int labelInt = -1;
        try {
            labelInt = Integer.parseInt(labelId);
        } catch (Exception ignored) {
        }

        try {
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), labelInt);
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), action);
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), eventType);
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), extra);
            // Channel ids above zero become strings and anything else becomes an empty string: 7
            // gives "7", while 0 or -3 give "".
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    channelId > 0 ? String.valueOf(channelId) : "");
            // The value written here depends only on whether action equals a fixed decoded string;
            // TextUtils.equals also accepts a null action.
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    TextUtils.equals(action, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}))
                            ? StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            : StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));

            // Custom parameters go in after the fixed fields, so a key equal to one of those
            // fields replaces its value.
            if (customParams != null) {
                for (Map.Entry<String, Object> entry : customParams.entrySet()) {
                    event.put(entry.getKey(), entry.getValue());
                }
            }

            // When extraParams is given, that same map is used, so the caller's map gains the city
            // entry.
            Map<String, Object> paramsMap = extraParams == null ? new HashMap<String, Object>() : extraParams;
            UserInfo userInfo = ModuleManager.getModule(UserService.class).getUserInfo();
            // With no user info the city is null.
            String currentCity = userInfo == null ? null : userInfo.getCurrentCity();
            paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            JSONObject extraJson = new JSONObject(paramsMap);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraJson);

            // Each version field is added only when the plugin reports a number above zero.
            PluginInfo pluginInfo = ModuleManager.getModule(PluginInfo.class);
            int latestVersion = pluginInfo.getLatestVersion(appContext);
            if (latestVersion > 0) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), latestVersion);
            }

            int versionCode = pluginInfo.getVersionCode(appContext);
            if (versionCode > 0) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dispatchEvent(event, eventType);
    }

    private void dispatchEvent(@NonNull JSONObject event, int eventType) {
        String sdkPath;
        // Each listed type maps to its own decoded report path.
        switch (eventType) {
            case EVENT_TYPE_START:
                sdkPath = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case EVENT_TYPE_ID_CMD:
                sdkPath = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case EVENT_TYPE_AD:
                sdkPath = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case EVENT_TYPE_FEED:
                sdkPath = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case EVENT_TYPE_REID:
                sdkPath = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case EVENT_TYPE_ACTIVE:
                sdkPath = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            // Types with no case here, EVENT_TYPE_COMMON among them, get an empty path and are
            // dropped by the check below.
            default:
                sdkPath = "";
                break;
        }

        if (TextUtils.isEmpty(sdkPath)) {
            return;
        }

        // Flatten the nested object into the top level of the event before reporting.
        JSONObject extraPayload = event.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Keys from the nested object overwrite top-level keys of the same name; nothing changes
        // when the nested object is absent.
        if (extraPayload != null) {
            event.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = extraPayload.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    event.put(key, extraPayload.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The flattened event goes to the statistics service under the chosen path, together with
        // the application context.
        StatServiceLocator.getInstance().report(appContext, sdkPath, event);
    }

    /**
     * Event of type EVENT_TYPE_REID with no label object and no extraParams.
     */
    public void reportType3(String labelId, String action, String extra,
                            int channelId, Map<String, Object> customParams) {
        recordEvent(labelId, action, extra, channelId, EVENT_TYPE_REID, null, customParams);
    }

    /**
     * Bypasses buildEvent and dispatchEvent. The outcome is only logged: success at debug level,
     * failure with the error's message appended.
     */
    public void requestWithCallbacks(int channelId, String path, String categoryType, String categoryName, String adType) {
        sender.sendEvent(channelId, path, categoryType, categoryName, adType, response -> Logger.debugSplit(null,
                StringDecoder.decode(new byte[]{}, new byte[]{})), error -> Logger.error(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()));
    }

    /**
     * Feed event that keeps extraParams; label must not be null, since its text becomes the label
     * id.
     */
    public void reportType1(Label label, String action, String extra,
                            int channelId, Map<String, Object> customParams, Map<String, Object> extraParams) {
        buildEvent(label.getText(), action, extra, channelId, EVENT_TYPE_FEED, label, customParams, extraParams);
    }

    /** Ad event of the feed: the slot as label, the ad id as action, the show mode and error as extras. */
    public void reportType1(int eventType, String slotId, String adId, String mode, String errorInfo) {
        // Mode and error also reach the top level through customParams. The eventType argument
        // fills the channel id slot, so it appears only when above zero, while the event itself is
        // always of the feed type.
        Map<String, Object> params = new HashMap<>();
        params.put("mode", mode);
        params.put("error", errorInfo);
        recordEvent(slotId, adId, errorInfo, eventType, EVENT_TYPE_FEED, null, params);
    }

    /**
     * Common-type event; see the default case in dispatchEvent for how this type is routed.
     */
    public void reportType2(String labelId, String action, String extra,
                            int channelId, Map<String, Object> customParams) {
        recordEvent(labelId, action, extra, channelId, EVENT_TYPE_COMMON, null, customParams);
    }

    /**
     * Ad-type event with no label object and no extraParams.
     */
    public void reportType4(String labelId, String action, String extra,
                            int channelId, Map<String, Object> customParams) {
        recordEvent(labelId, action, extra, channelId, EVENT_TYPE_AD, null, customParams);
    }

    /**
     * Start-type event that keeps extraParams; label must not be null.
     */
    public void reportType0(Label label, String action, String extra,
                            int channelId, Map<String, Object> customParams, Map<String, Object> extraParams) {
        buildEvent(label.getText(), action, extra, channelId, EVENT_TYPE_START, label, customParams, extraParams);
    }

    /**
     * Active-type event that keeps extraParams; label must not be null.
     */
    public void reportType6(Label label, String action, String extra,
                            int channelId, Map<String, Object> customParams, Map<String, Object> extraParams) {
        buildEvent(label.getText(), action, extra, channelId, EVENT_TYPE_ACTIVE, label, customParams, extraParams);
    }

    /**
     * Same as reportType0 with a label but without extraParams, so the extra object holds only the
     * city.
     */
    public void reportType0Direct(Label label, String action, String extra,
                                  int channelId, Map<String, Object> customParams) {
        recordEvent(label.getText(), action, extra, channelId, EVENT_TYPE_START, label, customParams);
    }

    /**
     * Same as the label form of reportType1 but without extraParams.
     */
    public void reportType1Direct(Label label, String action, String extra,
                                  int channelId, Map<String, Object> customParams) {
        recordEvent(label.getText(), action, extra, channelId, EVENT_TYPE_FEED, label, customParams);
    }

    /**
     * The action is fixed to a decoded string, so callers supply only the label id, extra, channel
     * and parameters.
     */
    public void reportType5(String labelId, String extra, int channelId, Map<String, Object> customParams) {
        recordEvent(labelId, StringDecoder.decode(new byte[]{}, new byte[]{}), extra, channelId, EVENT_TYPE_ID_CMD, null, customParams);
    }
}

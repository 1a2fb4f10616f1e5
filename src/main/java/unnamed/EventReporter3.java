package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Reports ad statistics (load results, error codes, timings, error beans) as analytics events.
 * Every report is a JSON object handed to {@link AnalyticsTracker#trackEvent}.
 */
public final class EventReporter3 {

    public static final String TAG = "EventReporter";

    static final String EVENT_AD_STAT = "ad_stat";
    static final String EVENT_AD_ERROR = "ad_error";
    static final String EVENT_AD_TIMING = "ad_timing";

    static final String KEY_DATA = "data";
    static final String KEY_CODE = "code";
    static final String KEY_MESSAGE = "message";
    static final String KEY_LEVEL = "level";
    static final String KEY_SUCCESS = "success";
    static final String KEY_UNIT_ID = "unit_id";
    static final String KEY_STATS = "stats";
    static final String KEY_SCOPE = "scope";
    static final String KEY_TIME = "time";

    private EventReporter3() {
    }

    /** A new unique id (32 hex digits) for a request or an impression. */
    public static String getDeviceInfo() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void report(String eventName, JSONObject params) {
        AnalyticsTracker.trackEvent(eventName, params != null ? params : new JSONObject());
    }

    public static void sendJsonObject(String eventName, JSONObject params) {
        report(eventName, params);
    }

    /** A statistics bean (position info, load statistics ...) with a result code and a message. */
    public static void reportEvent(Object stats, int code, String message) {
        JSONObject json = base(stats);
        put(json, KEY_CODE, code);
        put(json, KEY_MESSAGE, message);
        report(EVENT_AD_STAT, json);
    }

    public static void reportResult(Object stats, int code) {
        JSONObject json = base(stats);
        put(json, KEY_CODE, code);
        report(EVENT_AD_STAT, json);
    }

    public static void uploadReportWithCode(Object stats, int code) {
        reportResult(stats, code);
    }

    public static void reportFailure(Object stats, boolean success, int code) {
        JSONObject json = base(stats);
        put(json, KEY_SUCCESS, success);
        put(json, KEY_CODE, code);
        report(EVENT_AD_STAT, json);
    }

    /** A position with its statistics (or label), a code and a detail (message or ad id). */
    public static void reportWithLevel(AdPositionInfo info, Object stats, int code, Object detail) {
        JSONObject json = base(info);
        put(json, KEY_STATS, toJson(stats));
        put(json, KEY_CODE, code);
        put(json, KEY_MESSAGE, detail != null ? String.valueOf(detail) : null);
        report(EVENT_AD_STAT, json);
    }

    /** A load result of a pool level: the level, the result code, the ad unit and why it ended. */
    public static void reportWithLevel(AdPositionInfo info, String level, int result, Object unitId, String reason) {
        JSONObject json = base(info);
        put(json, KEY_LEVEL, level);
        put(json, KEY_CODE, result);
        put(json, KEY_UNIT_ID, unitId != null ? String.valueOf(unitId) : null);
        put(json, KEY_MESSAGE, reason);
        report(EVENT_AD_STAT, json);
    }

    /** The whole position info. */
    public static void reportFull2(AdPositionInfo info) {
        JSONObject json = base(info);
        put(json, KEY_SCOPE, "full");
        report(EVENT_AD_STAT, json);
    }

    /** Only the fact that the position was loaded, with its info. */
    public static void reportLite(AdPositionInfo info) {
        JSONObject json = base(info);
        put(json, KEY_SCOPE, "lite");
        report(EVENT_AD_STAT, json);
    }

    public static void trackTiming(Object bean) {
        JSONObject json = base(bean);
        put(json, KEY_TIME, System.currentTimeMillis());
        report(EVENT_AD_TIMING, json);
    }

    public static void reportCodeAndMessage(int code, String message) {
        JSONObject json = new JSONObject();
        put(json, KEY_CODE, code);
        put(json, KEY_MESSAGE, message);
        report(EVENT_AD_ERROR, json);
    }

    /** An error bean (AdErrorResponse, AdErrorInfo ...). */
    public static void reportBean(Object errorBean) {
        report(EVENT_AD_ERROR, base(errorBean));
    }

    public static void reportError(ErrorDetail detail) {
        report(EVENT_AD_ERROR, base(detail));
    }

    private static JSONObject base(Object bean) {
        JSONObject json = new JSONObject();
        put(json, KEY_DATA, toJson(bean));
        return json;
    }

    private static Object toJson(Object bean) {
        if (bean == null) {
            return JSONObject.NULL;
        }
        try {
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException | RuntimeException e) {
            return String.valueOf(bean);
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage());
        }
    }
}

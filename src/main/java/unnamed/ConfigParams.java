package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result of an Alipay authorisation ({@code AuthTask.authV2}): the status, and from the result text
 * the result code, the auth code and the user's id.
 */
public final class ConfigParams {
    private static final String KEY_STATUS = "resultStatus";
    private static final String KEY_RESULT = "result";
    private static final String KEY_RESULT_CODE = "result_code";
    private static final String KEY_AUTH_CODE = "auth_code";
    private static final String KEY_OPEN_ID = "alipay_open_id";
    private static final String KEY_USER_ID = "user_id";

    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String userId;

    public ConfigParams(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get(KEY_STATUS);
        String result = rawResult.get(KEY_RESULT);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if (KEY_RESULT_CODE.equals(key)) {
                resultCode = value;
            } else if (KEY_AUTH_CODE.equals(key)) {
                authCode = value;
            } else if (KEY_OPEN_ID.equals(key) || (KEY_USER_ID.equals(key) && userId == null)) {
                userId = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /** The status of the authorisation (9000: success, 6001: cancelled). */
    public String getAppId() {
        return resultStatus;
    }

    /** The result code of the authorisation (200: authorised). */
    public String getAppName() {
        return resultCode;
    }

    /** The auth code. */
    public String getUserId() {
        return authCode;
    }

    /** The Alipay user's id. */
    public String getDeviceModel() {
        return userId;
    }
}

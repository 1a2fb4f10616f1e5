/*
 * Runs an Alipay SDK authorization. First it asks AccountRequests for data, whose success callback
 * decodes the order string and passes it to AuthTask.authV2. The result map is wrapped in
 * ConfigParams, and its fields are compared with decoded constants to pick success, cancel or
 * error. Each outcome goes to an AlipayCallback through null-checked helpers, and at most one of
 * them runs per response.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {
    /**
     * Decoded once at class load; the status, value and key constants below are what the auth
     * result fields are compared against.
     */
    private static final String resultSuccessCode = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String resultSuccessStatus = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String resultCancelStatus = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String resultFailStatus = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String authCodeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String authSuccessValue = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String userIdKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String authResultKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * All three notify helpers ignore a null callback, so login accepts null and then simply
     * reports nothing.
     */
    private static void notifySuccess(AlipayCallback callback, AlipayAuthBean authBean) {
        if (callback != null) {
            callback.onSuccess(authBean);
        }
    }

    private static void notifyError(AlipayCallback callback, String errMsg) {
        if (callback != null) {
            callback.onError(errMsg);
        }
    }

    private static void notifyCancel(AlipayCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    public static void login(Activity activity, AlipayCallback callback) {
        try {
            // The first lambda handles a response JSON object; the second forwards the failure's
            // message, which may be null, as the error.
            AccountRequests.getInstance().sendHeartbeat(response -> {
                JSONObject jsonData = response.optJSONObject(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // A missing nested object ends the flow with an error before any authorization
                // starts.
                if ( jsonData == null) {
                    notifyError(callback, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                String orderInfo = jsonData.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                jsonData.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                if (TextUtils.isEmpty(orderInfo)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }

                // The string is Base64-decoded, passed through ByteTransformer and read back as
                // UTF-8; only the result goes to the SDK.
                orderInfo = new String(ByteTransformer.transform(android.util.Base64.decode(orderInfo, android.util.Base64.DEFAULT)), java.nio.charset.StandardCharsets.UTF_8);
                // The second argument true is the SDK's flag for showing its loading UI.
                Map<String, String> resultMap = new AuthTask(activity).authV2(orderInfo, true);
                // Fields are read through ConfigParams getters as named, with getAppId serving as
                // the result status.
                ConfigParams authResult = new ConfigParams(resultMap, true);
                String resultStatus = authResult.getAppId();
                // Success requires both the status and getAppName to match. Even then, an empty
                // user id or device model is reported as an error, not a success.
                if (TextUtils.equals(resultStatus, resultSuccessStatus)
                        && TextUtils.equals(authResult.getAppName(), authSuccessValue)) {
                    if (TextUtils.isEmpty(authResult.getUserId()) || TextUtils.isEmpty(authResult.getDeviceModel())) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        return;
                    }
                    notifySuccess(callback, new AlipayAuthBean(authResult.getUserId(), authResult.getDeviceModel()));
                } else if (TextUtils.equals(resultStatus, resultCancelStatus)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, resultFailStatus)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(authResult.getAppName(), userIdKey)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> notifyError(callback, error.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}

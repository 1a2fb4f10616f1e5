/*
 * Builds signed JSON POST requests and queues them through a lazily created singleton. Each call
 * gets its URL from DeviceInfoHelper2, uses the wrapped device info as the body, stores the
 * caller's params there as an encoded string, wraps the body again and queues a cacheable
 * JsonPostRequest2, returning a RequestHandle. postSigned also adds a security mode to the params,
 * while postSignedWithRetry sets a retry policy instead.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;


import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 签名请求客户端
 */
public class SignedRequestClient extends BaseApi {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed client
     * to other threads.
     */
    private static volatile SignedRequestClient sInstance;

    private SignedRequestClient() {
        super(AppUtils3.getApplication());
    }

    /**
     * Mutates the caller's params by adding three more fields, the last being the current time in
     * milliseconds, then serializes them, runs ByteTransformer mode 3 and Base64-encodes the
     * bytes.
     */
    private String buildSignedPayload(JSONObject params) {
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants6.stringConstant42);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getDeviceId(context));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] content = params.toString().getBytes();
            byte[] encoded = ByteTransformer.transform(content, 3);
            // NO_WRAP keeps the encoded text on one line.
            return new String(Base64.encode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the unencoded JSON text is returned, so the request is still sent.
            return params.toString();
        }
    }

    public static SignedRequestClient getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating a client.
        if (sInstance == null) {
            synchronized (SignedRequestClient.class) {
                if (sInstance == null) {
                    sInstance = new SignedRequestClient();
                }
            }
        }
        return sInstance;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 带签名的请求
     */
    public RequestHandle postSigned(JSONObject params,
            Response.Listener<JSONObject> success,
            Response.ErrorListener error) throws Exception {

        String fullurl = DeviceInfoHelper2.buildSignedValue(
                StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());

        JSONObject root = DeviceInfoHelper2.getWrappedDeviceInfo(context);

        int securityMode = AppSettings.getInstance().getPrefInt();
        // Added before buildSignedPayload so the mode travels inside the encoded payload.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), securityMode);

        String signedPayload = buildSignedPayload(params);
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signedPayload);

        JSONObject postData = DeviceInfoHelper2.wrapResult(root, DebugConfig.isDebug());

        JsonPostRequest2 request = new JsonPostRequest2(fullurl, postData, success, error);
        request.setShouldCache(true);
        RequestQueue2.enqueue(request);
        return RequestHandle.track(request);
    }

    /**
     * 带签名的请求 (带重试策略)
     */
    public RequestHandle postSignedWithRetry(JSONObject params,
            Response.Listener<JSONObject> success,
            Response.ErrorListener error) throws Exception {

        String fullurl = DeviceInfoHelper2.buildSignedValue(
                StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());

        JSONObject root = DeviceInfoHelper2.getWrappedDeviceInfo(context);

        String signedPayload = buildSignedPayload(params);
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signedPayload);

        JSONObject postData = DeviceInfoHelper2.wrapResult(root, DebugConfig.isDebug());

        JsonPostRequest2 request = new JsonPostRequest2(fullurl, postData, success, error);
        request.setShouldCache(true);

        // 设置重试策略
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0f));

        // The policy set above gives a 5000 ms timeout, no retries and no backoff.
        RequestQueue2.enqueue(request);
        return RequestHandle.track(request);
    }
}

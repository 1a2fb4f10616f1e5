/*
 * Singleton client that signs request URLs and sends device-info JSON bodies to the server as
 * POSTs. Each URL comes from DeviceInfoHelper2 combining a decoded path, getBaseUrl() and
 * DebugConfig's key. Each non-null body is passed through wrapResult with that same key before
 * sending. Most methods queue a cacheable JsonPostRequest2 on RequestQueue2 and return a
 * RequestHandle wrapping it; requestWithFlags instead posts through ApiClient2 and returns
 * nothing. Results and failures reach callers only through the Volley listeners they pass in.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class CloudApi extends BaseApi {

    private CloudApi() {
        // The application is handed to BaseApi, which is where the context field used by the
        // request methods comes from.
        super(AppUtils3.getApplication());
    }

    private Call postRequest(String url, JSONObject body,
                                      Response.Listener<JSONObject> success,
                                      Response.ErrorListener error) {
        // The okhttp Call is returned, but its only caller, requestWithFlags, drops it, so that
        // request gets no handle.
        return ApiClient2.postJson(url, body, success, error);
    }

    /**
     * Volatile so that a thread reading the field outside the lock never sees a partly built
     * instance.
     */
    private static volatile CloudApi instance;

    public static CloudApi getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (CloudApi.class) {
                if (instance == null) {
                    instance = new CloudApi();
                }
            }
        }
        return instance;
    }

    public RequestHandle requestDefault(Response.Listener<JSONObject> success,
                                        Response.ErrorListener error) throws Exception {
        String url = DeviceInfoHelper2.buildSignedValue(StringCipher.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.getKey());
        JSONObject json = DeviceInfoHelper2.wrapDeviceInfo(context, false);

        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper2.wrapResult(json, DebugConfig.getKey()), success, error);
        // Every queued request here is marked cacheable before it is added to the queue.
        request.setShouldCache(true);
        RequestQueue2.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestWithIntParam(int value, Response.Listener<JSONObject> success,
                                        Response.ErrorListener error) throws Exception {
        // The device ID is read, or created, before the body is built, and is sent beside the
        // caller's int under separate decoded keys.
        String imei = AppUtils3.getOrCreateDeviceId();
        String url = DeviceInfoHelper2.buildSignedValue(StringCipher.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.getKey());
        JSONObject json = DeviceInfoHelper2.wrapDeviceInfo(context, false);
        json.put(StringCipher.decode(new byte[]{}, new byte[]{}), imei);
        json.put(StringCipher.decode(new byte[]{}, new byte[]{}), value);

        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper2.wrapResult(json, DebugConfig.getKey()), success, error);
        request.setShouldCache(true);
        RequestQueue2.add(request);
        return RequestHandle.wrap(request);
    }

    public void requestWithFlags(boolean pause, int arg2, Response.Listener<JSONObject> success,
                               Response.ErrorListener error) throws Exception {
        // Only this method signs with buildSignatureString and a device identifier rather than
        // buildSignedValue.
        String deviceInfo = DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.getKey());
        String url = DeviceInfoHelper2.buildSignatureString(deviceInfo, StringCipher.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.getKey());
        JSONObject json = DeviceInfoHelper2.getWrappedDeviceInfo(context);

        // The boolean is sent as 1 or 0, not as a JSON boolean.
        json.put(StringCipher.decode(new byte[]{}, new byte[]{}), pause ? 1 : 0);
        json.put(StringCipher.decode(new byte[]{}, new byte[]{}), arg2);

        // The call is sent straight away and returns void, so the caller can't cancel it through a
        // handle.
        postRequest(url, DeviceInfoHelper2.wrapResult(json, DebugConfig.getKey()), success, error);
    }

    @Override
    public String getPath() {
        return StringCipher.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle requestWithStringParam(String param, Response.Listener<JSONObject> success,
                                                 Response.ErrorListener error) throws Exception {
        String url = DeviceInfoHelper2.buildSignedValue(StringCipher.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.getKey());
        // The body uses getWrappedDeviceInfo, not the wrapDeviceInfo(context, false) used by the
        // first two methods.
        JSONObject json = DeviceInfoHelper2.getWrappedDeviceInfo(context);
        json.put(StringCipher.decode(new byte[]{}, new byte[]{}), param);

        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper2.wrapResult(json, DebugConfig.getKey()), success, error);
        request.setShouldCache(true);
        RequestQueue2.add(request);
        return RequestHandle.wrap(request);
    }

    // 封装请求
    public RequestHandle requestWithAppendedAppId(Response.Listener<JSONObject> success,
                                                    Response.ErrorListener error) throws Exception {
        // The device ID sits between a decoded prefix and a decoded suffix, and the whole string
        // is signed as the path.
        String url = DeviceInfoHelper2.buildSignedValue(StringCipher.decode(new byte[]{}, new byte[]{}) +
                DeviceInfoHelper2.getDeviceId(AppUtils3.getApplication()) + StringCipher.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.getKey());
        // The body is null, so nothing is wrapped with the key.
        JsonPostRequest2 request = new JsonPostRequest2(url, null, success, error);
        request.setShouldCache(true);
        RequestQueue2.add(request);
        return RequestHandle.wrap(request);
    }

    // 封装设备信息
    public RequestHandle requestWithDeviceInfo(Response.Listener<JSONObject> success,
                                                Response.ErrorListener error) throws Exception {
        String url = DeviceInfoHelper2.buildSignedValue(StringCipher.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.getKey());
        JSONObject json = DeviceInfoHelper2.getWrappedDeviceInfo(context);
        // A throw from any step below is only printed, and the request is still sent with whatever
        // fields were added before it.
        try {
            String deviceId = DeviceUtils.getDeviceId(context);
            // A null or empty device ID leaves its field out entirely.
            if (!TextUtils.isEmpty(deviceId)) {
                // The ID's default-charset bytes are passed through ByteTransformer with argument
                // 3, then Base64-encoded and turned into text with a decoded charset name.
                byte[] encrypted = ByteTransformer.transform(deviceId.getBytes(), 3);
                // flag 2 = Base64.NO_WRAP
                String encoded = new String(Base64.encode(encrypted, 2), StringCipher.decode(new byte[]{}, new byte[]{}));
                json.put(StringCipher.decode(new byte[]{}, new byte[]{}), encoded);
            }
            ComponentManager.Companion companion = ComponentManager.Companion;
            // The channel comes from ComponentManager's app provider, so a missing provider lands
            // in the catch below.
            String channel = companion.getInstance().getAppProvider().getChannel();
            json.put(StringCipher.decode(new byte[]{}, new byte[]{}), channel);
            json.put(StringCipher.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isNotifyEnabled());
            companion.getInstance().getIdentityProvider().getAid();
            json.put(StringCipher.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvString());
            json.put(StringCipher.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvText());
            json.put(StringCipher.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvStringValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper2.wrapResult(json, DebugConfig.getKey()), success, error);
        request.setShouldCache(true);
        RequestQueue2.add(request);
        return RequestHandle.wrap(request);
    }

}

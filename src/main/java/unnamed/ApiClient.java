/*
 * Lazily created singleton that sends JSON POST requests through Volley. postJson builds a URL
 * from BaseApi's host with DeviceInfoHelper2.buildSignedValue, starts the body from the wrapped
 * device info, and adds the request's action, data and extra under three keys. It then wraps the
 * body and puts a JsonPostRequest2 on the requestQueue inherited from BaseApi. Results arrive
 * through the listeners the caller passes in.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class ApiClient extends BaseApi {


    public ApiClient() {
        super(AppUtils3.getApplication());
    }

    /**
     * Double-checked locking only works because instance is volatile, so no thread can see a
     * partly constructed client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private static volatile ApiClient instance;

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Throws if JSONObject.put or a helper fails. In that case nothing is queued and no handle is
     * returned.
     */
    public RequestHandle postJson(RequestInfo requestInfo, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {

        String apiUrl = DeviceInfoHelper2.buildSignedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper2.getWrappedDeviceInfo(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestInfo.action);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestInfo.data);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestInfo.extra);
        JsonPostRequest2 request = new JsonPostRequest2(apiUrl, DeviceInfoHelper2.wrapResult(payload, DebugConfig.isDebug()), successListener, errorListener);
        request.setShouldCache(true);
        requestQueue.add(request);

        return RequestHandle.of(request);


    }
}

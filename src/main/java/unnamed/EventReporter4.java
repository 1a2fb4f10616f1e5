/*
 * Posts event records to a remote service as signed JSON through the Volley request queue
 * inherited from BaseApi. The shared instance is created lazily under double-checked locking and
 * bound to the application from AppUtils3.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class EventReporter4 extends BaseApi {
    private static volatile EventReporter4 instance;

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static EventReporter4 getInstance() {
        if (instance == null) {
            synchronized (EventReporter4.class) {
                if (instance == null) {
                    instance = new EventReporter4();
                }
            }
        }
        return instance;
    }

    private EventReporter4() {
        super(AppUtils3.getApplication());
    }

    /**
     * Signs a target built from a decoded value, the base URL and the debug flag, and adds the
     * event name, data and type to the device-info object. The wrapped result is then queued with
     * caching enabled. A failing JSON put throws before anything is queued.
     */
    public RequestHandle sendEvent(String eventName, String eventData, int eventType, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String buildSignedValue = DeviceInfoHelper2.buildSignedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper2.getWrappedDeviceInfo(this.context);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
        JsonPostRequest2 jsonPostRequest2 = new JsonPostRequest2(buildSignedValue, DeviceInfoHelper2.wrapResult(wrappedDeviceInfo, DebugConfig.isDebug()), successListener, errorListener);
        jsonPostRequest2.setShouldCache(true);
        this.requestQueue.add(jsonPostRequest2);
        return RequestHandle.wrap(jsonPostRequest2);
    }
}

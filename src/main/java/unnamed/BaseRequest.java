package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Base of the SDK's server clients: each names its function on the server; the base builds the
 * request addresses from the host, the function and the path, and hands out request builders.
 */
public abstract class BaseRequest {
    public final Context mContext;

    public BaseRequest(Context context) {
        this.mContext = context;
    }

    /** The client's function (path segment) on the server. */
    public abstract String getFunName();

    /** The server the client talks to. */
    public String getHost() {
        return DeviceInfoHelper.getDeviceId();
    }

    /** Address of {@code path} of this client's function on its host. */
    public String getUrl(String path) {
        return DeviceInfoHelper.generateSignature(getHost(), getFunName(), path);
    }

    /** Address of {@code path} of the function {@code funName} on this client's host. */
    public String getUrl(String funName, String path) {
        return DeviceInfoHelper.generateSignature(getHost(), funName, path);
    }

    /** Address of {@code path} of this client's function on the newer gateway. */
    public String getNewUrl(String path) {
        return DeviceInfoHelper.generateSignature(DeviceInfoHelper.getAppVersion(), getFunName(), path);
    }

    /** Address of {@code path} on the statistics host. */
    public String getHostXmsensors(String path) {
        return DeviceInfoHelper.generateSignature(DeviceInfoHelper.getNetworkOperator(), getFunName(), path);
    }

    /** Address of {@code path} on the newer commerce gateway. */
    public String getHostCommerceNew(String path) {
        return getNewUrl(path);
    }

    /** A builder of a JSON request sent through the app's request queue. */
    public ApiRequest.Builder<JsonObjectRequest, JSONObject> requestBuilder() {
        return JsonObjectRequest.newBuilder(mContext);
    }
}

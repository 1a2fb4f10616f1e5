package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base of the app's server APIs: holds the context and the app's request queue and names the API's
 * path on the server. A subclass names its service (or endpoint, or base path); the others follow from it.
 */
public abstract class BaseApi {
    public final Context context;
    public final RequestQueue requestQueue;

    public BaseApi(Context context) {
        this.context = context;
        this.requestQueue = RequestQueues.getDefaultQueue(context);
    }

    /** The service's name on the server; the root service by default. */
    public String getServiceName() {
        return "";
    }

    public String getEndpoint() {
        return getServiceName();
    }

    public String getPath() {
        return getEndpoint();
    }

    public String getBaseUrl() {
        return getPath();
    }

    public String getHost() {
        return getBaseUrl();
    }
}

package unnamed;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonRequest;

/**
 * Volley's request with a text body under the name the SDK's requests use: the subclass parses the response.
 */
public abstract class BaseRequest2<T> extends JsonRequest<T> {

    private final String originUrl;

    public BaseRequest2(int method, String url, String requestBody,
                        Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.originUrl = url;
    }

    /** The url the request was made with (subclasses may send it to another one through getUrl). */
    public String getOriginUrl() {
        return originUrl;
    }

    public void applyRetryPolicy(RetryPolicy retryPolicy) {
        setRetryPolicy(retryPolicy);
    }
}

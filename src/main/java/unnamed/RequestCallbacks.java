package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley's response callbacks under the names this app uses: a request's success and error listeners, and
 * the Volley responses its parseNetworkResponse hands back.
 */
public final class RequestCallbacks {
    private RequestCallbacks() {
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return Response.success(result, cacheEntry);
    }

    public static <T> Response<T> error(VolleyError error) {
        return Response.error(error);
    }

    /** Gets the parsed response of a request. */
    public interface SuccessListener<T> extends Response.Listener<T> {
        /** Hands a response to the listener (the name some callers use for onResponse). */
        default void onSuccess(T response) {
            onResponse(response);
        }
    }

    /** Gets the error of a failed request. */
    public interface ErrorListener extends Response.ErrorListener {
        /** Hands an error to the listener (the name some callers use for onErrorResponse). */
        default void onError(VolleyError error) {
            onErrorResponse(error);
        }
    }
}

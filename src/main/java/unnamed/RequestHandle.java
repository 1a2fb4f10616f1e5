package unnamed;

import com.android.volley.Request;

/** The handle a request method hands back for the request it queued. */
public final class RequestHandle {
    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle wrap(Request<?> request) {
        return new RequestHandle(request);
    }

    public static RequestHandle of(Request<?> request) {
        return wrap(request);
    }

    public static RequestHandle track(Request<?> request) {
        return wrap(request);
    }
}

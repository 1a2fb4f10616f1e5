/*
 * Adds requests to the default Volley queue of the application; add, addRequest and enqueue are
 * interchangeable.
 */
package unnamed;

import com.android.volley.Request;

/** Queues requests on the app's shared Volley queue. */
public final class RequestQueue2 {
    private RequestQueue2() {
    }

    public static void add(Request<?> request) {
        // Looks the queue up again on every call.
        RequestQueues.getDefaultQueue(AppUtils3.getApplication()).add(request);
    }

    public static void addRequest(Request<?> request) {
        add(request);
    }

    public static void enqueue(Request<?> request) {
        add(request);
    }
}

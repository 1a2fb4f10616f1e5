/*
 * Supplies an OkHttp EventListener.Factory that gives every call its own TimingListener, which
 * stamps the start time and logs the URL with elapsed milliseconds: at debug level on success, at
 * warning level with the exception on failure.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/** OkHttp event listeners that log how long each call took and why it failed. */
public final class EventListenerProvider {

    private static final String TAG = "HttpCall";

    private EventListenerProvider() {
    }

    public static EventListener.Factory get() {
        // A new listener per call is needed because startNanos is per-instance state; one shared
        // listener would mix the times of concurrent calls.
        return call -> new TimingListener();
    }

    private static final class TimingListener extends EventListener {
        private long startNanos;

        @Override
        public void callStart(Call call) {
            startNanos = System.nanoTime();
        }

        @Override
        public void callEnd(Call call) {
            Log.d(TAG, call.request().url() + " took " + elapsedMillis() + " ms");
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            Log.w(TAG, call.request().url() + " failed after " + elapsedMillis() + " ms", ioe);
        }

        private long elapsedMillis() {
            // For example, 250,400,000 ns elapsed gives 250 ms, because integer division drops the
            // remainder.
            return (System.nanoTime() - startNanos) / 1_000_000L;
        }
    }
}

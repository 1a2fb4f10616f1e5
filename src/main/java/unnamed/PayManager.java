/*
 * Keeps one pending payment callback in a singleton; setCallback stores it and the shared result
 * handler delivers a (code, message) pair to it.
 */
package unnamed;

import android.util.Pair;

/** Holds the callback of the WeChat payment in progress and hands it the result once. */
public class PayManager {
    private PayCallback callback;
    private final ResultCallback<Pair<Integer, String>> resultHandler = result -> {
        PayCallback current = callback;
        // The field is cleared before the call, so a second result for the same payment reaches
        // nobody.
        callback = null;
        if (current != null && result != null) {
            current.onPayResult(result.first, result.second);
        }
    };

    private static final class InstanceHolder {
        private static final PayManager INSTANCE = new PayManager();
    }

    private PayManager() {
    }

    public static PayManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public ResultCallback<Pair<Integer, String>> getResultHandler() {
        return resultHandler;
    }
}

/*
 * Answers a boolean callback for a content loader. A static flag, read from cached shared
 * preferences when a preference exists, forces a true result. Otherwise the answer is the store's
 * own flag. When no preference exists, loadFlag does not read storage; it polls, waiting for the
 * static field to be set elsewhere, and so blocks the calling thread.
 */
package unnamed;

public class FeatureFlagInterceptor implements ContentLoader {

    /**
     * Shared by all instances. Null means not loaded yet, and fetch treats null the same as false.
     */
    public static Boolean enabled;

    public void loadFlag() {
        if (AppSettings.getInstance().hasPref()) {
            // Read the stored flag only once
            if (enabled == null) {
                enabled = SharedPrefs.openCache(AppUtils3.getApplication())
                        .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled;
        } else {
            // Wait up to about 1 second for the flag to be set
            for (int i = 0; enabled == null && i < 20; i++) {
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
                    // Twenty tries of 50 ms each. An interrupt is only printed, so polling goes on
                    // with the next try.
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void fetch(FlagStore store, ContentLoader.BooleanCallback callback) {
        loadFlag();
        // If already enabled, resolve immediately
        if (enabled != null && enabled) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onResult(true);
            return;
        }
        // Otherwise use the store's own flag
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + store.enabled;
        callback.onResult(store.enabled);
    }
}

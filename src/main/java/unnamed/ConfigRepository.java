/*
 * Process-wide holder of a ConfigFetcher that fetches the global config either through
 * fetchGlobalConfigPb or as JSON parsed with fastjson into ConfigResponse. Both paths forward the
 * outcome to a LoadCallback.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class ConfigRepository {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ConfigRepository instance;
    private final ConfigFetcher store;
    private static boolean requested = false;

    private ConfigRepository(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.store = new ConfigFetcher(applicationContext);
    }

    public static boolean isRequested() {
        return requested;
    }

    /**
     * Only the first caller's context is used, and later contexts are ignored.
     */
    public static ConfigRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                if (instance == null) {
                    instance = new ConfigRepository(context);
                }
            }
        }
        return instance;
    }

    public void requestConfig(final LoadCallback<ConfigResponse> callback) {
        // This is set before the fetch starts, so isRequested reports true even if the request
        // fails. It is static and is never reset.
        requested = true;
        // A failure reaches onFail only as its message text.
        this.store.fetchGlobalConfigPb(callback::onSuccess, error -> callback.onFail(error.getMessage()));
    }

    public void fetchConfig(final LoadCallback<ConfigResponse> callback) {
        this.store.fetchGlobalConfigJson(response -> callback.onSuccess(JSON.parseObject(response.toString(), ConfigResponse.class)),
                error -> callback.onFail(error.getMessage()));
    }
}

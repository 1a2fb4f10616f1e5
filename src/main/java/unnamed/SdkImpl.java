/*
 * Consent lookup that caches a boolean from a remote request and reuses it for the rest of the
 * same UTC day. requestConsent answers from the cache or sends an ApiRequest4, handleResponse
 * stores the result, and initialize clears the cache.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class SdkImpl implements ConsentManager {
    private boolean loaded = false;
    private long lastUpdateTime = 0;
    private Boolean cachedValue;

    private void handleResponse(SuccessCallback successCallback, JSONObject response) {
        boolean consent = false;
        // If the response lacks the key or holds a non-boolean value, consent stays false.
        if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            consent = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        loaded = true;
        lastUpdateTime = System.currentTimeMillis();
        cachedValue = consent;
        if (successCallback != null) {
            successCallback.onSuccess(consent);
        }
    }

    // Compares the UTC day of the current time with that of the given timestamp
    private boolean isSameDay(long timestamp) {
        long now = System.currentTimeMillis();
        // Each time is floored to a multiple of 86,400,000 ms. For example, 90,000,000 and
        // 100,000,000 both floor to 86,400,000, so they count as the same day.
        return (now - (now % 86_400_000L)) == (timestamp - (timestamp % 86_400_000L));
    }

    @Override
    public void initialize(Context context) {
        loaded = false;
        lastUpdateTime = 0L;
        cachedValue = null;
        AppInfoReporter.reportDeviceIdInfo(context);
    }

    @Override
    public void requestConsent(SuccessCallback<Boolean> successCallback) {
        // The cache is used only when it holds a value stored today and the callback is non-null.
        // Otherwise a new request is sent.
        if (loaded && cachedValue != null && lastUpdateTime > 0) {
            if (isSameDay(lastUpdateTime) && successCallback != null) {
                successCallback.onSuccess(cachedValue);
                return;
            }
        }
        new ApiRequest4(SdkBootstrap.getApplication()).sendRequest(
                response -> handleResponse(successCallback, response),
                error -> {
                    // An error reports false but leaves the cache unchanged, so the next call
                    // retries.
                    if (successCallback != null) {
                        successCallback.onSuccess(false);
                    }
                }
        );
    }
}

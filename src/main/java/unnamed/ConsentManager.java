package unnamed;

import android.content.Context;

/**
 * A interface for consent manager to apply to.
 */
public interface ConsentManager {

    /**
     * Allow to initialize the consent manager.
     *
     * @param context context.
     */
    void initialize(Context context);

    /**
     * 请求许可
     *
     * @param callback 回调的对象
     */
    void requestConsent(SuccessCallback<Boolean> callback);
}

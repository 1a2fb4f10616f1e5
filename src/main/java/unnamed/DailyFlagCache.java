package unnamed;

import android.content.Context;

/**
 * Holds the context of the reporting module and tells its privacy callback whether the user has
 * agreed to the privacy policy, as soon as both are known.
 */
public class DailyFlagCache {

    private Context context;
    private SuccessCallback<Boolean> privacyCallback;

    public void attachContext(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
        notifyPrivacy();
    }

    public void setPrivacyCallback(SuccessCallback<Boolean> callback) {
        this.privacyCallback = callback;
        notifyPrivacy();
    }

    private void notifyPrivacy() {
        if (context != null && privacyCallback != null) {
            privacyCallback.onSuccess(PrivacyPolicyManager.getInstance().isAgreed());
        }
    }
}

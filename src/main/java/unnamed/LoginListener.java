package unnamed;

import android.util.Log;

/** Result of a Weixin authorisation; subclasses override what they handle, the base logs the outcome. */
public class LoginListener implements AlipayBindCallback {

    private static final String TAG = "LoginListener";

    @Override
    public void onSuccess(AlipayResult result) {
        Log.d(TAG, "authorised");
    }

    @Override
    public void onCancel() {
        Log.d(TAG, "cancelled");
    }

    @Override
    public void onError(String message) {
        Log.w(TAG, "failed: " + message);
    }
}

/* Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app; the served AAR opens Alipay to sign in).
   No sign-in can happen here: every request comes back not authorised, in Alipay's result-map form with status
   6001 (the user left) and an empty result, so no user id or auth code is handed out. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Asks the user to authorise {@code authInfo}; here always not authorised. Keys: resultStatus, result, memo. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.cancelled("authorisation not completed: Alipay is not available");
    }
}

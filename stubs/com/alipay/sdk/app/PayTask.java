/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; the served AAR opens Alipay or its H5 cashier).
   No payment can be made here: every order comes back unpaid, in Alipay's result-map form with status 6001
   (the user left the payment), and no money moves. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's result status for "the user cancelled". */
    static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** Pays {@code orderInfo}; here always unpaid. Keys: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return cancelled("payment not completed: Alipay is not available");
    }

    static Map<String, String> cancelled(String memo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", memo);
        return result;
    }
}

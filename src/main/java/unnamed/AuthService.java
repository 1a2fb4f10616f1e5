/*
 * Module interface extending AdComponent2. Authorization reports through ResultCallback14, payment
 * reports through AdEventListener, and openUrl returns nothing to the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 支付宝授权与支付模块（由 {@link ModuleManager} 注册、创建）
 */
public interface AuthService extends AdComponent2 {

    void startAuthorization(Activity activity, boolean scopeDetailed, ResultCallback14 callback);

    void openUrl(Context context, String url);

    void startPayment(Activity activity, String orderString, String codeModel, AdEventListener listener);
}

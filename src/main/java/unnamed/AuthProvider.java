/*
 * Interface only: two methods take a bind callback and two take a plain callback, each with the
 * caller's Context.
 */
package unnamed;

import android.content.Context;

/**
 * 第三方账号授权：微信授权/解绑、带权限检查的支付宝登录
 */
public interface AuthProvider {

    void loginWithWeixin(Context context, AlipayBindCallback callback);

    void loginWithCheck(Context context, AlipayCallback callback);

    void cancelLogin(Context context, AlipayCallback callback);

    void loginWithBind(Context context, AlipayBindCallback callback);
}

package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Starts a login from a page (WeixinLogin). */
public interface LoginAction {
    void login(String page, Context context, LoginCallback callback);
}

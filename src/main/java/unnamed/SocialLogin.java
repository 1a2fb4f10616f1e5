/*
 * Login entry chosen by a type string; results go to the given LoginCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 按登录方式登录
 */
public interface SocialLogin {
    void login(String type, Context context, LoginCallback callback);
}

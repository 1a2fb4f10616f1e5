/*
 * Shared entry point for social sign-in. It resolves an Activity from the given Context, falls
 * back to the top of ActivityStack, and after a permission check hands the activity to
 * WeixinAuthHelper or AlipayAuthHelper. login is the high-level path: it reports the start to a
 * LoginCallback and maps cancel and error from loginWithBind onto that callback's onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class WeixinLogin implements AuthProvider, LoginAction, SocialLogin {


    /**
     * The holder's static field is created only when the holder class is first initialized, which
     * the JVM does once and thread-safely, so getInstance lazily yields one instance.
     */
    public static class SingletonHolder {
        private static final WeixinLogin INSTANCE = new WeixinLogin();

        private SingletonHolder() {
        }

        public static WeixinLogin getInstance() {
            return INSTANCE;
        }
    }

    private WeixinLogin() {
    }

    public static WeixinLogin getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void loginWithWeixin(Context context, AlipayBindCallback l) {
        if (context == null) {
            return;
        }

        // If the Context leads to no Activity, the top of ActivityStack is used; with neither, the
        // method returns without calling the listener, and the same holds in loginWithCheck and
        // loginWithBind.
        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        WeixinAuthHelper.revokeAuth(activity, l);
    }

    @Override
    public void loginWithCheck(Context context, AlipayCallback l) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // A missing phone permission is reported through onError and stops before
        // AlipayAuthHelper.login.
        if (!AppUtils3.isPhoneGranted()) {
            l.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.login(activity, l);
    }


    @Override
    public void cancelLogin(Context context, AlipayCallback l) {

    }

    @Override
    public void loginWithBind(Context context, AlipayBindCallback l) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Unlike loginWithCheck, this checks permissions against the resolved activity.
        if (!AppUtils3.isPermissionGrantedWithContext(activity)) {
            l.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeixinAuthHelper.getUserInfo(activity, l);
    }



    @Override
    public void login(String page, Context context, @Nullable LoginCallback cb1) {
        // Without permission the method returns silently, before onLoginStart, so cb1 hears
        // nothing.
        if (!AppUtils3.isPermissionGrantedWithContext(context)) {
            return;
        }
        if (cb1 != null) {
            cb1.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
        }
        // If loginWithBind returns early because no Activity is found, cb1 has already received
        // onLoginStart and gets no further call.
        loginWithBind(context, new LoginListener() {
            @Override
            public void onSuccess(AlipayResult result) {
                super.onSuccess(result);

            }

            @Override
            public void onCancel() {
                // Cancel and error both reach cb1 as onError with no message; success goes only to
                // the base listener.
                super.onCancel();
                if (cb1 != null) {
                    cb1.onError();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (cb1 != null) {
                    cb1.onError();
                }
            }
        });
    }
}

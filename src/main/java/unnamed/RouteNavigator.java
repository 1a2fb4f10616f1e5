/*
 * Wraps ARouter navigation: looking up a fragment by route, opening a URI route with or without
 * transition animations, and opening a fixed route that carries a parameter string and the target
 * route. Both URI navigators ignore empty routes, parse the string into a Uri, and attach a
 * NavCallback. Its onLost goes through reportLostRoute to trackLostRoute, which sends a Sensors
 * Analytics event only outside debug mode. If building or navigating throws, the error is printed
 * and a toast is posted to the main thread. That toast shows the exception message in debug mode
 * and a decoded fixed message otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 集中处理 ARouter 导航逻辑，统一提供携带参数、过渡动画与回调支持。
 */
public class RouteNavigator {
    /**
     * 根据路由路径获取对应 Fragment 实例。
     *
     * @param routeUrl ARouter 注册的 Fragment 路由
     * @return 找到的 Fragment 实例，未找到时返回 null
     */
    public static Fragment getFragment(String routeUrl) {
        // navigation() returns Object, so this cast is unchecked at compile time and holds only
        // when the route yields a Fragment or null.
        return (Fragment) ARouter.getInstance().build(routeUrl).navigation();
    }

    /**
     * 根据 Uri 进行跳转，并支持指定过渡动画。
     *
     * @param routeUrl  路由完整 Uri
     * @param context   Activity 上下文（用于执行跳转）
     * @param enterAnim 入场动画资源 Id
     * @param exitAnim  退出动画资源 Id
     */
    public static void navigateWithTransition(String routeUrl, Activity context, int enterAnim, int exitAnim) {
        if (DebugConfig.isDebug()) {
        } else {
        }
        // Null and empty routes return silently, with no toast and no tracking.
        if (TextUtils.isEmpty(routeUrl)) {
            return;
        }
        try {
            Uri uri = Uri.parse(routeUrl);
            // The activity is passed so the transition animations can be applied; onArrival does
            // nothing, and only onLost has an effect.
            ARouter.getInstance().build(uri).withTransition(enterAnim, exitAnim).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    reportLostRoute(postcard);
                }
            });

        } catch (final Exception e) {
            e.printStackTrace();
            // The toast below uses the application context taken here rather than the activity
            // itself.
            final Context appContext = context.getApplicationContext();
            if (DebugConfig.isDebug()) {
                // Posting through MainThreadPoster shows the toast on the main thread, whichever
                // thread made this call.
                MainThreadPoster.post(new Runnable() {

                    @Override
                    public void run() {
                        ToastHelper.showToast(appContext, e.getMessage());
                    }
                });
            } else {
                MainThreadPoster.post(new Runnable() {

                    @Override
                    public void run() {
                        ToastHelper.showToast(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * 非调试模式下上报未找到的路由。
     */
    private static void trackLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Tracking is skipped in debug mode and whenever the postcard carries no Uri.
        if (!DebugConfig.isDebug() && uri != null) {
            try {
                JSONObject jsonObj = new JSONObject();
                // The event carries the lost URI and one fixed decoded value, both under decoded
                // keys.
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance()
                        .track(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                jsonObj);
            } catch (JSONException exception) {
                // A JSON error only drops the analytics event; navigation has already been
                // attempted.
                exception.printStackTrace();
            }
        }
    }

    /**
     * 跳转到固定的路由页面，并携带传入的字符串参数。
     *
     * @param routeUrl  字符串参数
     * @param paramJson 字符串参数
     */
    public static void navigateWithParams(String routeUrl, String paramJson) {
        // Navigation goes to one decoded route; the caller's routeUrl travels as an extra string
        // next to paramJson and a true boolean flag, rather than being opened directly.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), paramJson).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), routeUrl).navigation();
    }

    /**
     * 按 ARouter 要求携带上下文完成跳转，可处理创建失败的情况。
     *
     * @param routeUrl 目标路由路径
     * @param context  Activity 或 Context 实例
     */
    public static void navigate(String routeUrl, Context context) {
        if (DebugConfig.isDebug()) {
        } else {
        }
        // As in navigateWithTransition, null and empty routes return silently.
        if (TextUtils.isEmpty(routeUrl)) {
            return;
        }
        try {
            Uri uri = Uri.parse(routeUrl);
            // The flow matches navigateWithTransition, but with no animations and with any Context
            // instead of an Activity.
            ARouter.getInstance().build(uri).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    reportLostRoute(postcard);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            if (DebugConfig.isDebug()) {
                MainThreadPoster.post(new Runnable() {

                    @Override
                    public void run() {
                        // Unlike navigateWithTransition, the toast uses the caller's context
                        // directly.
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                MainThreadPoster.post(new Runnable() {

                    @Override
                    public void run() {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * 路由未找到时的上报入口。
     *
     * @param postcard 路由完整信息
     */
    public static void reportLostRoute(Postcard postcard) {
        // Delegates to trackLostRoute, so the debug-mode check and the Uri check apply to every
        // report made through this entry.
        trackLostRoute(postcard);
    }
}

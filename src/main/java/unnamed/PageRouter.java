package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/** Opens an app page by its route path or route url, from the given activity. */
public final class PageRouter {
    private PageRouter() {
    }

    /** @param animated false opens the page without the window transition */
    public static void navigate(Activity activity, String route, boolean animated) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(route)) {
            return;
        }
        Postcard postcard = route.startsWith("/")
                ? ARouter.getInstance().build(route)
                : ARouter.getInstance().build(Uri.parse(route));
        if (!animated) {
            postcard.withTransition(0, 0);
        }
        postcard.navigation(activity);
    }

    public static void open(Activity activity, String route, boolean animated) {
        navigate(activity, route, animated);
    }

    public static void openUrl(Activity activity, String route, boolean animated) {
        navigate(activity, route, animated);
    }
}

/*
 * Finds the content view of the top activity, where ad views are placed. Both public methods
 * return the same container.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 找出放广告视图的地方：当前最上层页面的内容视图
 */
public final class ActivityHolder {

    private ActivityHolder() {
    }

    public static ViewGroup getContainer() {
        Activity activity = ActivityUtils.getTopActivity();
        // Null when no activity is on top. The cast relies on android.R.id.content being a
        // ViewGroup.
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    /** 开屏广告展示在最上层页面的内容视图里 */
    public static ViewGroup getTopActivity() {
        return getContainer();
    }
}

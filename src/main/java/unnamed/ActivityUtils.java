/*
 * Resolves a Context to its Activity by delegating to the utilcode library's ActivityUtils of the
 * same name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 由 Context 找到它所属的页面
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static Activity getActivity(Context context) {
        return com.blankj.utilcode.util.ActivityUtils.getActivityByContext(context);
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 工具类：提供与Activity相关的操作
 */
public final class ActivityLookup {

    @Nullable
    public static Activity getActivity(@Nullable final Context context) {
        long startTime = System.currentTimeMillis();
        final Activity activity = ActivityUtils.getActivityByContext(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }
}

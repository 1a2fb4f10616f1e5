/*
 * On Android 8.0 (API 26) only, and only for an activity whose window style counts as translucent,
 * clears the activity's requested screen orientation through reflection. isTranslucent reads the
 * window style attributes and asks a reflected static ActivityInfo method whether they describe a
 * translucent window. It answers false on any failure. resetScreenOrientation then sets the
 * screenOrientation of the activity's reflected ActivityInfo field to -1.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 屏幕方向修复工具类
 * 处理Android 8.0上透明Activity的屏幕方向问题
 */
public class OrientationFixHelper {

    /**
     * 应用屏幕方向修复
     * @param activity 目标Activity
     */
    public static void applyOrientationFix(Activity activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent(activity)) {
            resetScreenOrientation(activity);
        }
    }

    /**
     * 检测Activity是否为透明主题
     */
    private static boolean isTranslucent(Activity activity) {
        boolean translucent = false;
        try {
            Class<?> styleableClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field field = styleableClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int[] windowStyle = (int[]) field.get(null);
            TypedArray windowAttributes = activity.obtainStyledAttributes(windowStyle);
            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            method.setAccessible(true);
            // Any reflection or cast failure leaves translucent false, so the fix is skipped.
            translucent = (boolean) method.invoke(null, windowAttributes);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translucent;
    }

    /**
     * 重置屏幕方向为默认
     */
    private static boolean resetScreenOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = -1; // SCREEN_ORIENTATION_UNSPECIFIED
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            // False means the field could not be read or set, and the orientation stays unchanged.
            return false;
        }
        return true;
    }
}

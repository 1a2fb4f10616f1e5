/*
 * Static front for ToastUtils2. showToast and show skip a null context and forward everything
 * else. makeText forwards directly without that check and returns the toast it gets back.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 助手（实现见 ToastUtils2）
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        ToastUtils2.showToast(context, message);
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return ToastUtils2.makeToast(context, text, duration);
    }
}

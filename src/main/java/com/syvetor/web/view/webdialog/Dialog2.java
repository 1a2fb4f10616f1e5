/*
 * Shows a one-message dialog over an activity. It is closed by its OK button or, when duration is
 * positive, by a main-thread timer. The dismiss listener removes the pending timer however the
 * dialog closes, so a closed dialog leaves no timer behind.
 */
package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.R;

/**
 * 提示弹窗：显示一段文字，按配置的时长自动关闭，时长不大于 0 时等用户点确定
 */
public class Dialog2 {

    /**
     * 弹窗内容
     */
    public static class DialogConfig {
        /**
         * 显示时长（毫秒），不大于 0 表示不自动关闭
         */
        public int duration;

        public String message;
    }

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Dialog2(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void show(DialogConfig config) {
        // Nothing is shown without a message, without a config, or when the activity is finishing
        // or destroyed.
        if (config == null || TextUtils.isEmpty(config.message) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.basis_animation_dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.web_dialog2);
                ((TextView) findViewById(R.id.web_dialog_message)).setText(config.message);
                findViewById(R.id.web_dialog_ok).setOnClickListener(v -> dismiss());
            }
        };
        Runnable autoDismiss = () -> {
            // The timer checks again, because the dialog may already be closed or the activity
            // finishing when it fires.
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
        };
        dialog.setOnDismissListener(d -> handler.removeCallbacks(autoDismiss));
        dialog.show();
        // For example, a duration of 3000 closes the dialog after three seconds; 0 or less waits
        // for OK.
        if (config.duration > 0) {
            handler.postDelayed(autoDismiss, config.duration);
        }
    }
}

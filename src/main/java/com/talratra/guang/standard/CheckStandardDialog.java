package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** Lists the compliance items the app does not meet yet (shown in debug checks). */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showMessage(String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.g_check_standard_title)
                .setMessage(message)
                .setPositiveButton(R.string.g_ok, null)
                .show();
    }
}

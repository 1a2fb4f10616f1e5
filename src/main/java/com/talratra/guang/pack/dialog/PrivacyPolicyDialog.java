package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** Asks the user to agree to the privacy policy before the app goes on. */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows the policy; {@code onAgree} or {@code onDisagree} runs with the user's answer. */
    public void show(Runnable onAgree, Runnable onDisagree) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.g_privacy_title)
                .setMessage(R.string.g_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.g_privacy_agree, (dialog, which) -> {
                    if (onAgree != null) {
                        onAgree.run();
                    }
                })
                .setNegativeButton(R.string.g_privacy_disagree, (dialog, which) -> {
                    if (onDisagree != null) {
                        onDisagree.run();
                    }
                })
                .show();
    }
}

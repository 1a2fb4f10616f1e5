package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** Asks whether the user really withdraws consent to the privacy policy. */
public final class RevokePrivacyPolicyDialog {

    private RevokePrivacyPolicyDialog() {
    }

    /** {@code onKeep} runs when the user keeps the consent, {@code onRevoke} when it is withdrawn. */
    public static void show(Activity activity, Runnable onKeep, Runnable onRevoke) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.g_privacy_revoke_title)
                .setMessage(R.string.g_privacy_revoke_message)
                .setPositiveButton(R.string.g_privacy_revoke_keep, (dialog, which) -> {
                    if (onKeep != null) {
                        onKeep.run();
                    }
                })
                .setNegativeButton(R.string.g_privacy_revoke_confirm, (dialog, which) -> {
                    if (onRevoke != null) {
                        onRevoke.run();
                    }
                })
                .show();
    }
}

package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;

/** Tells the user the account was signed out; closing the tip closes the app's screens. */
public class LogoutTipActivity extends Activity {
    private static final String EXTRA_OPERATING = "logout_operating";

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Signs out now: the app's other screens close and the tip shows on its own. */
    public static void logoutOperating(Activity activity) {
        Intent intent = new Intent(activity, LogoutTipActivity.class);
        intent.putExtra(EXTRA_OPERATING, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean operating = getIntent().getBooleanExtra(EXTRA_OPERATING, false);
        new AlertDialog.Builder(this)
                .setTitle(R.string.g_logout_tip_title)
                .setMessage(operating ? R.string.g_logout_operating : R.string.g_logout_tip_message)
                .setCancelable(false)
                .setPositiveButton(R.string.g_ok, (dialog, which) -> {
                    ActivityUtils.finishAllActivities();
                    finish();
                })
                .show();
    }
}

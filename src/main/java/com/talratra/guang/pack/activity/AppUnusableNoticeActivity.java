package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;

/** Tells the user the app cannot be used any more; the only way on is to leave it. */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(R.string.g_app_unusable_title)
                .setMessage(R.string.g_app_unusable_message)
                .setCancelable(false)
                .setPositiveButton(R.string.g_exit, (dialog, which) -> {
                    ActivityUtils.finishAllActivities();
                    finish();
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.finishAllActivities();
        super.onBackPressed();
    }
}

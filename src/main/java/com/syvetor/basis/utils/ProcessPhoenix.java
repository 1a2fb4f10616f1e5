/*
 * Restarts the app by launching its launcher activity in a fresh task and then ending the process.
 * restart first finishes the activity's task stack and then calls triggerRebirth.
 */
package com.syvetor.basis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 重启应用：重新打开启动页并结束当前进程
 */
public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    /**
     * 关闭当前页面后重启应用
     */
    public static void restart(Activity activity) {
        // Taken before finishAffinity so that the relaunch uses a context that outlives the
        // finished activity.
        Context context = activity.getApplicationContext();
        activity.finishAffinity();
        triggerRebirth(context);
    }

    /**
     * 重启应用
     */
    public static void triggerRebirth(Context context) {
        Context appContext = context.getApplicationContext();
        Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (intent != null) {
            // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK
            // removes whatever remained in the old task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            appContext.startActivity(intent);
        }
        // Runs whether or not a launch intent was found, so without one the process ends with no
        // relaunch. startActivity must come first, since nothing runs after exit.
        Runtime.getRuntime().exit(0);
    }
}

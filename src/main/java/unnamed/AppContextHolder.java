/*
 * Eager singleton that gives the global Context (the Application from AppUtils3), the top Activity
 * as tracked by utilcode's ActivityUtils, and an app relaunch through utilcode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 应用上下文入口：全局 Context、当前前台 Activity，以及重启应用
 */
public final class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppUtils3.getApplication();
    }

    /**
     * Can be null when utilcode tracks no live activity.
     */
    public Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    /**
     * 重新启动应用（结束当前进程）
     */
    public void restart() {
        com.blankj.utilcode.util.AppUtils.relaunchApp(true);
    }
}

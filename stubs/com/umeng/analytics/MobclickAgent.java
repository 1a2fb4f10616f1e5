/* Stand-in for Umeng's analytics MobclickAgent (com.umeng.analytics; the served AAR collects over the network).
   In AUTO page mode it writes down, in memory, each activity page the user enters and leaves once UMConfigure.init
   has run; onKillProcess closes the session. Nothing is sent. */
package com.umeng.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;
    private static final List<String> records = new ArrayList<>();
    private static boolean attached;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    /** Saves the session before the app kills its own process. */
    public static void onKillProcess(Context context) {
        record("session_end");
    }

    /** Called by UMConfigure.init: starts the automatic page records. */
    public static synchronized void attach(Application application) {
        if (attached) {
            return;
        }
        attached = true;
        record("session_start");
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                if (pageMode == PageMode.AUTO || pageMode == PageMode.LEGACY_AUTO) {
                    record("page_start:" + activity.getClass().getName());
                }
            }

            @Override public void onActivityPaused(Activity activity) {
                if (pageMode == PageMode.AUTO || pageMode == PageMode.LEGACY_AUTO) {
                    record("page_end:" + activity.getClass().getName());
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** What was recorded so far (a copy). */
    public static synchronized List<String> getRecords() {
        return new ArrayList<>(records);
    }

    private static synchronized void record(String what) {
        records.add(System.currentTimeMillis() + " " + what);
    }
}

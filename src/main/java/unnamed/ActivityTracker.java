/*
 * Follows activity lifecycle callbacks to keep a weak handle on the activity most recently
 * created, started or resumed. It also counts started activities to detect when the app moves to
 * and from the foreground. When the started count rises to 1 it schedules a daily account refresh,
 * posts IntHolderTwo(1) on the default EventBus and calls logout on the UserService module; when
 * the count falls to 0 it posts IntHolderTwo(2). Create, start and stop are also forwarded to an
 * optional SessionTracker, which exists only when the config yields a non-empty fallback-locale
 * string. The activity handle is static, so getCurrentActivity reflects whichever tracker instance
 * last set it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 追踪页面状态变化
 */

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private boolean firstLaunch = true;
    /**
     * Null when the constructor got no usable file name; every forwarding call checks for null
     * first, so session tracking is skipped in that case.
     */
    private final SessionTracker tracker;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; the 0 to 1 and 1 to 0
     * transitions mark foreground and background. Example: A started (1), B started (2), A stopped
     * (1) posts nothing, and B stopped (0) posts IntHolderTwo(2).
     */
    private int startedCount;
    /**
     * Static and weak so the tracker never keeps a finished activity alive; the garbage collector
     * may clear the referent, after which get() returns null.
     */
    private static WeakReference<Activity> currentActivity;

    /**
     * A null param and an empty value from getFallbackLocale both leave tracker null, because
     * TextUtils.isEmpty treats null and empty alike.
     */
    public ActivityTracker(AdConfig4 param) {
        String logFileName = param == null ? null : param.getFallbackLocale();
        if (TextUtils.isEmpty(logFileName)) {
            this.tracker = null;
        } else {
            this.tracker = new SessionTracker(logFileName);
        }
    }

    /**
     * Replaces the reference only when it points at another activity or at nothing. If it holds A
     * and B arrives, A's reference is cleared and a new one to B is made; if it already holds B,
     * the same WeakReference object is kept.
     */
    private void setCurrentActivity(Activity activity) {
        long st = System.currentTimeMillis();

      try {
        {
          // clear old if new is different
          if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
          }
          // set new
          if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<Activity>(activity);
          }
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410524985L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    /**
     * Returns null when no activity was ever recorded, when the recorded one was destroyed, or
     * when the collector cleared it.
     */
    public static Activity getCurrentActivity() {
        long st = System.currentTimeMillis();

      try {
        {
          return currentActivity == null ? null : currentActivity.get();
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410524985L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long st = System.currentTimeMillis();

      try {

        {
          Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + activity.getLocalClassName());
          // Recording on create, start and resume keeps the handle on the newest activity
          // whichever of these callbacks arrives.
          setCurrentActivity(activity);
          if (tracker != null) {
            // The create event is passed to the tracker's onActivityStopped.
            tracker.onActivityStopped(activity);
          }
          if (firstLaunch) {
            firstLaunch = false;
          }
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410524985L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long st = System.currentTimeMillis();

      try {

        {
          Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + activity.getLocalClassName());
          setCurrentActivity(activity);
          // Pre-increment, so this block runs only for the first started activity of a foreground
          // period, when the count goes from 0 to 1.
          if (++this.startedCount == 1) {
            AccountManager.getInstance().scheduleDailyRefresh();
            EventBus.getDefault().post(new IntHolderTwo(1));
            ModuleManager.getModule(UserService.class).logout();
          }
          // 本地上报逻辑
          if (tracker != null) {
              // Receives the count after incrementing, so the first started activity reports 1.
              tracker.onActivityResumed(activity, this.startedCount);
          }
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410524985L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long st = System.currentTimeMillis();

      try {

        {
          Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + activity.getLocalClassName());
          setCurrentActivity(activity);
          // Runs on every resume, including returns from another activity of the app, so
          // incrementSecondary counts resumes rather than launches.
          StandardManager.checkStandard(activity);
          UsageCounter.getInstance().incrementSecondary();
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410524985L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long st = System.currentTimeMillis();

      try {

        {
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410524985L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long st = System.currentTimeMillis();

      try {

        {
          // The decrement happens before the tracker call, so the tracker sees 0 when the last
          // started activity stops.
          if (--this.startedCount == 0) {
              EventBus.getDefault().post(new IntHolderTwo(2));
          }
          // 本地上报逻辑
          if (tracker != null) {
              // The stop event is passed to the tracker's onActivityStarted.
              tracker.onActivityStarted(activity, startedCount);
          }
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410524985L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long st = System.currentTimeMillis();

      try {

        {
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410524985L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long st = System.currentTimeMillis();

      try {

        {
          // Only destroying the tracked activity clears the handle; destroying any other activity
          // leaves it as is. The WeakReference object stays, so getCurrentActivity returns null
          // and the next setCurrentActivity makes a new one.
          if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
          }
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410524985L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

}

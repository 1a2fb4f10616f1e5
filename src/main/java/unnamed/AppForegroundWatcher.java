/*
 * Tracks whether the app is in the foreground by counting started and stopped activities through
 * one `Application.ActivityLifecycleCallbacks` registered on the application. When the count rises
 * from zero, it resumes the usage timer and may route to a page if the time spent in the
 * background exceeds a configured limit. It then cancels background work and refreshes the
 * ORIHourViewComponent. When the count falls to zero, it pauses the timer, records the stop time,
 * may schedule a timeout task and a repeating ten-second heartbeat, and pushes state to AdRegistry
 * and the component. All state lives in one shared instance whose fields are touched only from
 * lifecycle callbacks and main-thread posts.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 前后台切换监听
 */
public class AppForegroundWatcher {

    /**
     * The outer field reads from InstanceHolder during class initialisation, so both fields hold
     * the same object, created when this class is first loaded.
     */
    private static final AppForegroundWatcher instance = InstanceHolder.getInstance();

    /**
     * 忽略的Activity
     */
    private static final List<String> ignoredActivities = new ArrayList<>();
    static {
        // Entries are matched against `getLocalClassName()` in checkIgnoredActivity; an ignored
        // activity neither triggers the background-time check nor the foreground refresh.
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 生命周期回调中，启动Activity数
    private int startedActivityCount;

    /**
     * Overwritten with wall-clock time on each background-to-foreground switch and compared
     * against stopTimeMillis.
     */
    private long launchTimeMillis = System.currentTimeMillis();
    /**
     * -1 means no background stop is pending a check; it is set on the last stop and reset after
     * the check or when MainActivity is created.
     */
    private long stopTimeMillis = -1L;

    /**
     * Grows by 10 per heartbeat tick and is not reset anywhere in this class, so it counts seconds
     * of heartbeat across all background periods.
     */
    private int tickCount = 0;

    private Runnable timeoutTask = () -> {
    };

    // 心跳检测
    private Runnable heartbeatRunnable = () -> onHeartbeat();

    /**
     * Private so that the holder's instance is the only one.
     */
    private AppForegroundWatcher() {

    }

    public static AppForegroundWatcher getInstance() {
        return instance;
    }

    /**
     * Call once per process: a second registration would add a second callback, double the
     * counting and break the one/zero transition checks.
     */
    public void registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                //####2.互斥共享逻辑
                String activityName = activity.getLocalClassName();
                // Only activities whose local name contains either marker enter ActivityStack,
                // except the one reported by the electric component.
                if (activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // An early return here also skips the MainActivity and AdRegistry steps below
                    // for that activity.
                    if (TextUtils.equals(
                            ComponentManager.Companion.getInstance().getElectricComponent().getActivityName(),
                            activityName)
                    ) {
                        //属于自身的Activity
                        return;
                    }
                    ActivityStack.getInstance().add(activity);
                }
                //####2.互斥共享逻辑

                if (activity instanceof MainActivity) {
                    // A freshly created MainActivity clears any pending stop time, so its first
                    // start never triggers the background-time routing.
                    stopTimeMillis = -1L;
                    //提前初始化化
                    if (!AppSettings.getInstance().isSettingEnabled()) {
                        AppBootstrap.getInstance().onPrivacyAgreed();
                    }
                }

                // Records are keyed by local class name, so onActivityDestroyed builds an equal
                // record to remove it.
                if (AppSettings.getInstance().isSettingEnabled()) {
                    ActivityRecord.ActivityRecordBuilder builder = new ActivityRecord.ActivityRecordBuilder();
                    builder.activityName = activity.getLocalClassName();
                    ActivityRecord activityRecord = ActivityRecord.create(builder);
                    AdRegistry.getInstance().add(activityRecord);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // Start and stop are counted per activity, so a switch between two activities (the
                // new one starts before the old one stops) never lets the count reach zero.
                startedActivityCount++;

                // Only the transition from zero to one counts as returning to the foreground.
                if (startedActivityCount == 1) {
                    // 1. 应用从后台切换到前台
                    // 恢复使用时长累计
                    UsageTimer.getInstance().resume();

                    launchTimeMillis = System.currentTimeMillis();

                    // 有上次退到后台的时间
                    if (stopTimeMillis != -1L) {
                        String checkMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + checkIgnoredActivity(activity);
                        // The ignore check runs again here, so for live-package activities the
                        // reflective call is made for each use.
                        if (!checkIgnoredActivity(activity)) {
                            // The setting is taken as seconds; for example 30 gives 30000 ms, and
                            // a 45-second absence (45000 > 30000) passes the first condition.
                            long lockTime = AppSettings.getInstance().getMemoryInt() * 1000L;
                            // A negative setting falls back to the default duration.
                            if (lockTime < 0) {
                                lockTime = AppConstants.LOCKS_DURATION;
                            }

                            // 后台时长超过设定值，跳转页面
                            if ((launchTimeMillis - stopTimeMillis) > lockTime
                                    && AppSettings.getInstance().getFlag()
                                    && AppSettings.getInstance().isSettingEnabled() && !SplashScreen.isShowing()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});

                               // Routing is skipped while the ORIHourViewComponent view is already
                               // showing.
                               if (!ComponentManager.Companion.getInstance().getORIHourViewComponent().isViewShowing()) {
                                   ARouter.getInstance()
                                           .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                           .withTransition(0, 0)
                                           .navigation(activity);
                               }
                            }
                        }

                        // Cleared whether or not routing happened, so one background period is
                        // checked at most once.
                        stopTimeMillis = -1;
                    }

                    // 2. 停止上一次根据开关的情况开启的计时
                    MainThreadPoster.removeCallbacks(timeoutTask);

                    // 将后台心跳检测清除
                    MainThreadPoster.cancel(heartbeatRunnable);

                    // Ignored activities still cancel background tasks but do not notify the
                    // component of foreground.
                    if (!checkIgnoredActivity(activity)) {
                        ComponentManager.Companion.getInstance().getORIHourViewComponent().onForeground();

                        // Throttled: repeated foreground switches within one second refresh once.
                        triggerRefresh();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                // 前台显示的Activity
                ActivityStack.getInstance().setCurrent(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // Mirrors the increment in onActivityStarted; reaching zero means no activity is
                // visible.
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    // 1. 应用从前台切换到后台

                    // 暂停使用时长计时
                    UsageTimer.getInstance().pause();

                    // Wall-clock time, compared later against launchTimeMillis in the same clock.
                    stopTimeMillis = System.currentTimeMillis();

                    // 2. 根据开关的情况开启计时
                    SharedPrefs sp = SharedPrefs.openCache(AppUtils3.getApplication());
                    boolean isAppForeground = sp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int timeInterval = sp.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String stateMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isAppForeground + timeInterval;
                    // Background tasks are scheduled only when the stored flag is false, remote is
                    // not disabled, and the interval is positive, e.g. 60 posts timeoutTask after
                    // 60000 ms and starts the heartbeat after 10 s.
                    if (!isAppForeground && !AppSettings.getInstance().isRemoteDisabled() && timeInterval > 0) {
                        MainThreadPoster.postDelayed(timeoutTask, timeInterval * 1000);

                        // 将应用心跳添加到退后台时
                        MainThreadPoster.runDelayed(heartbeatRunnable, 10 * 1000);
                    }

                    // Runs on every switch to background, regardless of the scheduling conditions
                    // above.
                    ComponentManager.Companion.getInstance().getORIHourViewComponent().onBackground();

                    // Invoked on the switch to background; it has its own one-second throttle,
                    // separate from triggerRefresh.
                    notifyForeground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                // 移除已销毁的Activity
                ActivityStack.getInstance().remove(activity);

                // Builds a record equal to the one added in onActivityCreated so AdRegistry can
                // find and remove it.
                if (AppSettings.getInstance().isSettingEnabled()) {
                    ActivityRecord.ActivityRecordBuilder builder = new ActivityRecord.ActivityRecordBuilder();
                    builder.activityName = activity.getLocalClassName();
                    ActivityRecord activityRecord = ActivityRecord.create(builder);
                    AdRegistry.getInstance().remove(activityRecord);
                }
            }
        });
    }

    /**
     * 心跳检测
     */
    private void onHeartbeat() {
        // Each tick represents the fixed 10-second delay used for posting.
        tickCount = tickCount + 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount;
        // Reposts itself, so ticks continue every 10 s until onActivityStarted cancels the
        // runnable on return to foreground.
        MainThreadPoster.runDelayed(heartbeatRunnable, 10 * 1000);
    }

    /**
     * 执行任务前，先要执行判断是否执行
     */
    private long lastRefreshTime = 0;

    /**
     * Uses `elapsedRealtime`, which wall-clock changes do not affect; 0 means never run, so the
     * first call always proceeds.
     */
    private void triggerRefresh() {
        // 距离上次执行小于1000毫秒则跳过
        if (lastRefreshTime != 0
                && SystemClock.elapsedRealtime() - lastRefreshTime < 1000) {
            // For example, a run at 5000 ms makes a call at 5600 ms return here (600 < 1000),
            // while a call at 6100 ms proceeds.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        lastRefreshTime = SystemClock.elapsedRealtime();

        ComponentManager.Companion.getInstance().getORIHourViewComponent().refresh();
    }

    private long lastCheckTime = 0;

    /**
     * Same one-second window as triggerRefresh, tracked in lastCheckTime so the two throttles do
     * not block each other.
     */
    private void notifyForeground() {
        // 距离上次执行小于1000毫秒则跳过
        if (lastCheckTime != 0
                && SystemClock.elapsedRealtime() - lastCheckTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        lastCheckTime = SystemClock.elapsedRealtime();
        // AdRegistry is updated before the component is asked to report its state.
        AdRegistry.getInstance().update();

        ComponentManager.Companion.getInstance().getORIHourViewComponent().notifyState();
    }

    /**
     * Returns true for listed local names, otherwise lets a helper class decide for activities
     * whose full class name contains the live package prefix; all others are not ignored.
     */
    private boolean checkIgnoredActivity(Activity activity) {
        // 黑名单Activity
        boolean ignored = ignoredActivities.contains(activity.getLocalClassName());
        if (ignored) {
            return true;
        }

        // 通过反射询问该页面是否需要忽略
        if (activity.getClass().getName().contains(AppConstants.LIVE_PACKAGE_PREFIX)) {
            try {
                // The helper is loaded by name, so its absence shows up as an exception caught
                // below.
                Class cls = Class.forName(AppConstants.LIVE_HELPER_CLASS);
                Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                // Invoked with a null receiver, so the looked-up method must be static and return
                // a boolean.
                boolean b = (boolean) method.invoke(null, activity);
                return b;
            } catch (Exception e) {
                e.printStackTrace();
                // Any lookup or invocation failure treats the activity as not ignored.
                return false;
            }
        }

        return false;
    }

    /**
     * 内部持有类
     */
    public static class InstanceHolder {
        /**
         * Created when the holder class is initialised, which happens during the outer class's own
         * initialisation.
         */
        private static final AppForegroundWatcher instance = new AppForegroundWatcher();

        private InstanceHolder() {
        }

        public static AppForegroundWatcher getInstance() {
            return instance;
        }
    }
}

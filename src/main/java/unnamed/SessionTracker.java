/*
 * Measures how long the user stays in the app after one named activity and keeps a per-day counter
 * in a PrefsStore. When that activity first resumes, a PeriodicTaskScheduler is created to run
 * TickTask, which saves the counters, posts a ReportTask with the elapsed time and count, then
 * schedules onTimerTick on the main thread to restart the clock. The activity callbacks read and
 * change the shared startTime, elapsed and resetPending fields, and nothing in the callbacks
 * happens until the scheduler exists. Every method except the constructor times itself and prints
 * the cost when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker {
    public static final String logTag = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String statsTag = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String storeKey = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});

    /**
     * Both intervals are passed, in order, as the second and third arguments of schedule when the
     * scheduler is created.
     */
    private static final int pollIntervalMs = 60000;
    private static final int maxIntervalMs = 180000;

    /**
     * 被忽略时长的类名
     */
    public static final String[] ignoredActivities = new String[]{
    };

    /**
     * Created in loadState during construction, so it is never null once the constructor has
     * returned.
     */
    private PrefsStore store;
    /**
     * Stays null until the target activity resumes; hasTimer() tests this field, and most callback
     * work is skipped while it is null.
     */
    private PeriodicTaskScheduler timer;
    /**
     * Compared with an activity's canonical (fully qualified) class name, not its simple name.
     */
    private final String activityName;

    /**
     * Held as one instance so the same Runnable is handed to the main thread on every tick.
     */
    private final Runnable timerTask;

    /**
     * Wall-clock millis at which the current measurement began; 0 means no clock is running, and
     * onActivityResumed then starts one.
     */
    private long startTime;
    /**
     * Last computed duration in milliseconds; it is zeroed whenever the clock is restarted.
     */
    private long elapsed;
    /**
     * Set by onActivityStarted and consumed once by updateStartTime, which then zeroes startTime
     * instead of restarting it.
     */
    private boolean resetPending;

    public SessionTracker(String activityName) {
        this.activityName = activityName;
        this.timerTask = this::onTimerTick;
        this.startTime = 0L;
        this.elapsed = 0L;
        this.resetPending = false;

        // Counters are loaded before any callback can run, so saveCounters never writes unloaded
        // values.
        loadState();
    }

    /**
     * Runs on the main thread after each TickTask flush and starts a new measurement window.
     */
    private void onTimerTick() {
        long start = System.currentTimeMillis();

        Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        updateStartTime();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The two keys here are the same ones loadState reads, keeping the persisted count and day in
     * step.
     */
    private void saveCounters() {
        long start = System.currentTimeMillis();

        store.setInt(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), dailyCount);
        store.setInt(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), lastDay);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private int elapsedSeconds() {
        long start = System.currentTimeMillis();

        // Integer division truncates; for example 59999 ms becomes 59 seconds.
        int r = (int) (elapsed / 1000);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    /**
     * The order matters: elapsed must be recomputed and the day checked before saving, so the
     * ReportTask gets the same values that were stored.
     */
    private void flushCounters() {
        long start = System.currentTimeMillis();

        elapsed = computeElapsed();
        // false means the count only resets on a new day and is not incremented here.
        updateDailyCount(false);
        saveCounters();
        TaskExecutor.post(new ReportTask(elapsed, dailyCount));

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that lets TickTask reach the private timerTask field.
     */
    public static Runnable getTimerTask(SessionTracker t) {
        long start = System.currentTimeMillis();

        Runnable r = t.timerTask;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    /**
     * Inner class so it can reach the enclosing tracker; it flushes first and then queues the
     * reset, so the reported time covers the window that just ended.
     */
    public class TickTask implements Runnable {
        @Override
        public void run() {
            long start = System.currentTimeMillis();

            SessionTracker.flushSession(SessionTracker.this);
            ThreadUtils2.runOnMainThread(SessionTracker.getTimerTask(SessionTracker.this));

            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524765L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Number of stopped visits to the target activity on the day held in lastDay.
     */
    private int dailyCount;
    /**
     * Calendar.DAY_OF_YEAR value (1 to 366) that dailyCount belongs to.
     */
    private int lastDay;

    private void loadState() {
        long start = System.currentTimeMillis();

        store = new PrefsStore(SdkBootstrap.getApplication(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        dailyCount = store.getInt(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        lastDay = store.getInt(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // If the stored day differs from today, the counter restarts at 0 for the new day; for
        // example lastDay 41 and today 42 gives dailyCount 0 and lastDay 42.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (lastDay != today) {
            dailyCount = 0;
            lastDay = today;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Milliseconds from startTime to now.
     */
    private long computeElapsed() {
        long start = System.currentTimeMillis();

        long r = System.currentTimeMillis() - startTime;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    private boolean hasTimer() {
        long start = System.currentTimeMillis();

        boolean r = timer != null;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    /**
     * With resetPending set, startTime becomes 0 so the next onActivityResumed restarts the clock
     * and calls dispatch; otherwise the new window starts now.
     */
    private void updateStartTime() {
        long start = System.currentTimeMillis();

        if (resetPending)   {
            resetPending = false;
            startTime = 0L;
        }
        else    {
            startTime = System.currentTimeMillis();
        }
        elapsed = 0L;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On a new day the count becomes 1 whatever inc is, so a flush on a new day also counts one;
     * on the same day inc adds 1, for example 3 becomes 4.
     */
    private void updateDailyCount(boolean inc) {
        long start = System.currentTimeMillis();

        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (lastDay == today)   {
            if (inc)    {
                dailyCount = dailyCount + 1;
            }
        }
        else    {
            dailyCount = 1;
            lastDay = today;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTargetActivity(Activity activity) {
        long start = System.currentTimeMillis();

        // Exact match on the canonical name, so subclasses or similarly named activities do not
        // count.
        boolean r = activity.getClass().getCanonicalName().equals(activityName);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    /**
     * Static entry point that lets TickTask run the private flushCounters.
     */
    public static void flushSession(SessionTracker t) {
        long start = System.currentTimeMillis();

        t.flushCounters();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Substring match: a name counts as ignored if any entry appears anywhere in it; with no
     * entries in ignoredActivities, this returns false.
     */
    private boolean isIgnoredName(String name)  {
        long start = System.currentTimeMillis();

        String[] ignored = ignoredActivities;
        for (String s : ignored) {
            if (name.contains(s))   {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1717410524765L) {
                    System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    public void onActivityStarted(Activity activity, int startedCount) {
        long start = System.currentTimeMillis();

        // Before the target activity has resumed once there is no scheduler, so nothing is
        // measured.
        if (!hasTimer())    {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524765L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // elapsed is refreshed before the branch, so the log line below reports time up to this
        // start.
        elapsed = computeElapsed();

        // Only when startedCount is 0 is a reset set up; other starts just log the current
        // duration.
        if (startedCount == 0)  {
            String activityName = activity.getClass().getSimpleName();
            // Ignored activities return early, so no reset is set and the measurement in progress
            // goes on.
            if (isIgnoredName(activityName))    {
                Logger.warn(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());

                long cost = System.currentTimeMillis() - start;
                if (cost > 1717410524765L) {
                    System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                return;
            }

            Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // The flag is set before execute so that updateStartTime, when it next runs, clears
            // startTime.
            resetPending = true;
            timer.execute();
        }

        Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + elapsedSeconds()
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityResumed(Activity activity, int startedCount) {
        long start = System.currentTimeMillis();

        // The scheduler is created once, and only when the target activity resumes; later resumes
        // reuse it.
        if (timer == null && isTargetActivity(activity))    {
            timer = new PeriodicTaskScheduler();
            timer.schedule(new TickTask(), pollIntervalMs, maxIntervalMs);

            Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        if (hasTimer()) {
            Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

            // A running clock is only read here; it is not restarted.
            if (startTime != 0) {
                elapsed = computeElapsed();
                Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + elapsedSeconds()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            else    {
                String activityName = activity.getClass().getSimpleName();
                if (!isIgnoredName(activityName))   {
                    // A new window starts only for activities not in the ignored list.
                    startTime = System.currentTimeMillis();

                    if (timer != null)  {
                        timer.dispatch();
                    }

                    Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                else    {
                    Logger.warn(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + activityName);
                }
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only stops of the target activity change the daily count.
     */
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();

        if (!isTargetActivity(activity))    {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524765L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Adds one visit for today (or starts today at 1), then persists it at once so the count
        // survives the process ending.
        updateDailyCount(true);
        saveCounters();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524765L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

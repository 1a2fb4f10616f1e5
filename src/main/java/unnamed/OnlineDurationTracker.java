/*
 * Tracks running time between calls and reports it in chunks of about a minute. One shared
 * instance keeps a start timestamp and a total of seconds not yet reported. The first settle only
 * starts the clock. After that, each minute tick, onPause and onStop add the elapsed seconds to
 * the total and restart or stop the clock. When at least 59 seconds are pending, or on onStop, the
 * total is sent through CloudApi, and only a successful reply takes the sent amount off the total.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

/**
 * 在线时长跟踪器
 */
public class OnlineDurationTracker {
    /**
     * Elapsed-realtime timestamp of the current interval. A value of 0 means counting has not
     * started, so the next settle only starts the clock.
     */
    private long startTime;
    /**
     * Seconds counted but not yet confirmed by a successful report.
     */
    private long totalSeconds;
    private final Runnable tickRunnable = () -> onTick();
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that first loads
     * InstanceHolder, and that thread must have one.
     */
    private final Handler handler = new Handler();
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Works out as 60000 ms / 1000 = 60 seconds.
     */
    private static final int REPORT_INTERVAL_SECONDS = (int) DateUtils.MINUTE_IN_MILLIS / 1000;

    public static class InstanceHolder {
        private static final OnlineDurationTracker INSTANCE = new OnlineDurationTracker();

        private InstanceHolder() {
        }

        public static OnlineDurationTracker getInstance() {
            return INSTANCE;
        }
    }

    private OnlineDurationTracker() {
        startTime = 0;
        totalSeconds = 0;
    }


    /**
     * When b is true the interval ends: the clock stops and the report is forced. When b is false
     * the clock restarts and a new tick is scheduled.
     */
    private void updateDuration(boolean b) {
        //未开始统计
        if (startTime == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            startTime = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }

        // Example: the clock started at 1,000,000 ms and the tick fires at 1,060,500 ms, giving 60
        // seconds. The spare 500 ms is lost when the clock restarts.
        int seconds = (int) (SystemClock.elapsedRealtime() - startTime) / 1000;
        // A gap over five minutes, or a clock reading behind the start, is thrown away instead of
        // counted. The clock restarts, but no tick is scheduled and no report is sent.
        if (seconds < 0 || seconds > 5 * 60) { //时长异常，重新计时
            startTime = SystemClock.elapsedRealtime();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return;
        }


        totalSeconds += seconds;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
        if (b) {
            startTime = 0;
        } else {
            startTime = SystemClock.elapsedRealtime();
            scheduleTick();
        }
        // Counting goes on either way; only the report is skipped unless AppSettings hasPref
        // returns true.
        if (!AppSettings.getInstance().hasPref()) {
            return;
        }
        reportDuration(b);
    }

    private void onTick() {
        updateDuration(false);
    }

    private void reportDuration(boolean force) {
        if (!force) {
            // The threshold is 59 rather than 60, so a tick that lands slightly early, at 59
            // seconds, still qualifies.
            if (totalSeconds < REPORT_INTERVAL_SECONDS - 1) { //未到时长
                return;
            }
        }

        try {
            // The sent amount is captured so both callbacks use exactly this number, even if more
            // seconds are added while the request is pending.
            int duration = (int) totalSeconds;
            CloudApi.getInstance().requestWithFlags(isLoggedInToday(), duration,
                    response -> onReportSuccess(duration, response),
                    error -> onReportError(duration, error));
        } catch (Exception e) {
        }
    }

    public static OnlineDurationTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    private void scheduleTick() {
        // Clearing first keeps at most one tick pending.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, DateUtils.MINUTE_IN_MILLIS);
    }

    /**
     * A failed report leaves totalSeconds unchanged, so those seconds go out again with the next
     * report.
     */
    private void onReportError(int duration, VolleyError error) {
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + duration + StringDecoder.decode(new byte[]{},
                new byte[]{}) + totalSeconds;
    }

    /**
     * Returns true only when account info exists and its loginTime falls on the current day.
     */
    private boolean isLoggedInToday() {
        UserInfo2 userInfo2 = ComponentManager.Companion.getInstance().getAccountProvider().getUserInfo();
        if (userInfo2 != null) {
            return DateUtils.isToday(userInfo2.loginTime);
        }
        return false;
    }

    private void onReportSuccess(int duration, JSONObject jsonObject) {
        // Subtracting instead of zeroing keeps seconds counted after the request left. Example: 60
        // were sent and the total is now 75, so 15 remain.
        totalSeconds -= duration;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + duration
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + totalSeconds;
    }


    /**
     * 暂停时结算当前时长，并继续计时
     */
    public void onPause() {
        // The pending tick is removed because updateDuration(false) schedules a fresh one a full
        // minute from now.
        handler.removeCallbacksAndMessages(null);
        updateDuration(false);
    }

    /**
     * 结束计时并强制上报
     */
    public void onStop() {
        // With the tick removed and startTime set back to 0, nothing runs until the next settle,
        // and that settle only restarts the clock.
        handler.removeCallbacksAndMessages(null);
        updateDuration(true);
    }
}

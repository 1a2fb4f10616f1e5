/*
 * Accumulates usage time into a persisted total on a dedicated handler thread. start records an
 * uptime mark and schedules run one minute later; run credits a full minute and starts again, so
 * an active session is saved minute by minute. pause credits only the partial time since the last
 * mark and cancels the pending run, while getTotalTime adds that unsaved partial time to the saved
 * total.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 累计使用时长的 timer
 */
public class UsageTimer implements UsageTimerControl, Runnable {

    static final private String totalTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    static private final int TIMEOUT_MS = 60 * 1000;

    static public class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    public static class InstanceHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private InstanceHolder() {}

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }

    static public UsageTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    private TimerHandler handler;
    private long startTime;
    private long storedTime;

    private UsageTimer() {
        // storedTime is read once here; afterwards it only grows through addStoredTime, which
        // writes it under totalTimeKey and commits.
        storedTime = SharedPrefs.openCache(AppUtils3.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }

    private void addStoredTime(long delta) {
        SharedPrefs defaultPreference = SharedPrefs.openCache(AppUtils3.getApplication());
        storedTime += delta;
        defaultPreference.putLong(totalTimeKey, storedTime);
        defaultPreference.commit2();
    }

    public long getTotalTime() {
        long currentDelta = 0L;
        // startTime is 0 while paused, so no in-progress time is added then.
        if (startTime != 0) {
            currentDelta = SystemClock.uptimeMillis() - startTime;
        }
        long life = SharedPrefs.openCache(AppUtils3.getApplication()).getLong(totalTimeKey, 0L);
        return life + currentDelta;
    }

    @Override
    public void start() {
        // uptimeMillis stops during deep sleep, so that time is not counted.
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, TIMEOUT_MS);
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void pause() {
        if (startTime != 0) {
            long delta = SystemClock.uptimeMillis() - startTime;
            startTime = 0;

            // Deltas of a full minute or more are dropped; for example, pausing 25 s after the
            // last mark adds 25000 ms.
            if (delta < TIMEOUT_MS) {
                addStoredTime(delta);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void run() {
        startTime = 0;
        addStoredTime(TIMEOUT_MS);
        start();
    }
}

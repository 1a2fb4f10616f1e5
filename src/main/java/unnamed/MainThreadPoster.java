package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

/** Posts work to the main (UI) thread. The boolean of the two-argument forms is forceEnqueue, as in HandlerPool:
 *  false runs the task at once when the caller already is on the main thread. */
public final class MainThreadPoster {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable task) {
        if (task != null) {
            HANDLER.post(task);
        }
    }

    public static void post(Runnable task, boolean forceEnqueue) {
        if (task == null) {
            return;
        }
        if (!forceEnqueue && isMainThread()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        if (task != null) {
            HANDLER.postDelayed(task, delayMillis);
        }
    }

    public static void postDelayed(Runnable task, int delayMillis) {
        postDelayed(task, (long) delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, int delayMillis) {
        postDelayed(task, (long) delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        if (task != null) {
            HANDLER.removeCallbacks(task);
        }
    }

    public static void cancel(Runnable task) {
        removeCallbacks(task);
    }

    public static void cancelPost(Runnable task) {
        removeCallbacks(task);
    }

    /** Runs the task now when on the main thread, else posts it. */
    public static void runOnMainThread(Runnable task) {
        post(task, false);
    }

    public static void runOnUiThread(Runnable task) {
        post(task, false);
    }

    public static void runInUiThread(Runnable task) {
        post(task, false);
    }

    public static void execute(Runnable task) {
        post(task, false);
    }

    public static void runOrQueue(Runnable task, boolean forceEnqueue) {
        post(task, forceEnqueue);
    }

    public static void dispatch(Runnable task, boolean forceEnqueue) {
        post(task, forceEnqueue);
    }

    public static void delay(Runnable task, boolean forceEnqueue) {
        post(task, forceEnqueue);
    }

    public static void postSafe(Runnable task, boolean forceEnqueue) {
        post(task, forceEnqueue);
    }

    /** Drops a still waiting post of the same task before posting it again. */
    public static void postOnce(Runnable task, boolean forceEnqueue) {
        removeCallbacks(task);
        post(task, forceEnqueue);
    }

    /** Runs the task once the main thread has nothing else to do. */
    public static void postIdle(final Runnable task) {
        if (task == null) {
            return;
        }
        HANDLER.post(() -> Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                task.run();
                return false;
            }
        }));
    }
}

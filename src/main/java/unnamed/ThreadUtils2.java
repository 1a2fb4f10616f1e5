/*
 * Static helpers that schedule Runnables on the main thread or on a single background
 * HandlerThread created when first needed, plus immediate dispatch through TaskExecutor. The
 * background handler is created by postDelayedBackground, and the main handler by
 * runOnMainThreadMaybeDeferred or postDelayedMain. The remove methods only cancel work on handlers
 * that already exist, and every method that takes a Runnable returns without doing anything when
 * it is null. Each method runs inside a try/finally that prints elapsed milliseconds when they
 * pass a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils2 {
    /**
     * Shared by every main-thread path and created at most once, under the class lock.
     */
    private static Handler mainHandler;
    private static Handler backgroundHandler;
    /**
     * Started once, and its looper drives backgroundHandler.
     */
    private static HandlerThread backgroundThread;

    /**
     * Hands the task to TaskExecutor instead of either handler here.
     */
    public static void execute(Runnable run) {
        long startTime = System.currentTimeMillis();
        try {
            if (run == null) {
                return;
            }
            TaskExecutor.post(run);
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410525498L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static void initBackgroundHandler() {
        long startTime = System.currentTimeMillis();
        try {
            // Double-checked: the outer check skips the lock once the handler exists, and the
            // inner check stops two threads that race past the outer check from each starting a
            // thread.
            if (null == backgroundHandler) {
                synchronized (ThreadUtils2.class) {
                    if (null == backgroundHandler) {
                        backgroundThread = new HandlerThread(NativeTool0.decode(new byte[]{}, new byte[]{}));
                        backgroundThread.start();
                        backgroundHandler = new Handler(backgroundThread.getLooper());
                        return;
                    }
                }
            }
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410525498L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void postDelayedBackground(Runnable run, long delay) {
        long startTime = System.currentTimeMillis();
        try {
            if (run == null) {
                return;
            }
            // The delay is in milliseconds, as Handler.postDelayed expects.
            initBackgroundHandler();
            backgroundHandler.postDelayed(run, delay);
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410525498L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void removeFromBackground(Runnable run) {
        long startTime = System.currentTimeMillis();
        try {
            // If the background handler was never created, nothing can have been posted to it, so
            // returning is enough.
            if (run == null || backgroundHandler == null) {
                return;
            }
            backgroundHandler.removeCallbacks(run);
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410525498L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the task inline only when deferred is false and the caller is already on the main
     * looper; otherwise it posts the task to the main queue. For example, a call from a worker
     * thread with deferred false still posts.
     */
    public static void runOnMainThreadMaybeDeferred(Runnable run, boolean deferred) {
        long startTime = System.currentTimeMillis();
        try {
            if (run == null) {
                return;
            }
            if (null == mainHandler) {
                synchronized (ThreadUtils2.class) {
                    if (null == mainHandler) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            }
            if (deferred || Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(run);
            } else {
                run.run();
            }
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410525498L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A static synchronized method locks ThreadUtils2.class, the same lock used in
     * runOnMainThreadMaybeDeferred, so both paths create mainHandler only once.
     */
    private static synchronized void initMainHandler() {
        long startTime = System.currentTimeMillis();
        try {
            if (null == mainHandler) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410525498L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void runOnMainThread(Runnable run) {
        long startTime = System.currentTimeMillis();
        try {
            // Always posts, even from the main thread, so the task runs after the current message
            // has finished.
            runOnMainThreadMaybeDeferred(run, true);
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410525498L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void postDelayedMain(Runnable run, long delay) {
        long startTime = System.currentTimeMillis();
        try {
            if (run == null) {
                return;
            }
            initMainHandler();
            mainHandler.postDelayed(run, delay);
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410525498L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void removeFromMain(Runnable run) {
        long startTime = System.currentTimeMillis();
        try {
            // As with removeFromBackground, a main handler that was never created can hold no
            // posted tasks.
            if (run == null || mainHandler == null) {
                return;
            }
            mainHandler.removeCallbacks(run);
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410525498L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

/*
 * Static entry points that each forward to ThreadUtils2. post and postToMain make the same call.
 * runOnMain and runOnMainThread share another call, passing false as its second argument. Delayed
 * posting, cancelling and background execution each map to one ThreadUtils2 method.
 */
package unnamed;

/**
 * 线程切换助手：主线程执行、延时执行与取消、后台执行（实现见 ThreadUtils2）
 */
public final class ThreadHelper {

    private ThreadHelper() {
    }

    /**
     * 投递到主线程执行
     */
    public static void post(Runnable runnable) {
        ThreadUtils2.runOnMainThread(runnable);
    }

    /**
     * Same call as post; either name works.
     */
    public static void postToMain(Runnable runnable) {
        ThreadUtils2.runOnMainThread(runnable);
    }

    /**
     * 在主线程执行：已在主线程时立即执行
     */
    public static void runOnMain(Runnable runnable) {
        ThreadUtils2.runOnMainThreadMaybeDeferred(runnable, false);
    }

    public static void runOnMainThread(Runnable runnable) {
        ThreadUtils2.runOnMainThreadMaybeDeferred(runnable, false);
    }

    /**
     * 延时在主线程执行
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.postDelayedMain(runnable, delayMillis);
    }

    /**
     * 取消尚未执行的主线程任务
     */
    public static void cancel(Runnable runnable) {
        ThreadUtils2.removeFromMain(runnable);
    }

    /**
     * 在后台线程执行
     */
    public static void execute(Runnable runnable) {
        ThreadUtils2.execute(runnable);
    }
}

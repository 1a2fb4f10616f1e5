/*
 * Same call as ThreadHelper.runOnMain: it forwards to ThreadUtils2 with false.
 */
package unnamed;

/**
 * 在主线程执行：已在主线程时立即执行
 */
public final class UiThreadRunner {

    private UiThreadRunner() {
    }

    public static void run(Runnable runnable) {
        ThreadUtils2.runOnMainThreadMaybeDeferred(runnable, false);
    }
}

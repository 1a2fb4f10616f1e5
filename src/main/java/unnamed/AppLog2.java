/*
 * Static logging facade in which each method forwards its arguments to Logger2. info and error are
 * short aliases of logInfo and logErrorMessage, so each pair logs identically.
 */
package unnamed;

/**
 * 日志入口：与 {@link Logger2} 是同一套日志，这里只把调用转给它
 */
public final class AppLog2 {

    private AppLog2() {
    }

    public static boolean isEnabled() {
        return Logger2.isEnabled();
    }

    /**
     * This sets Logger2's own switch, so the change applies to every caller that logs through
     * Logger2.
     */
    public static void setEnabled(boolean enabled) {
        Logger2.setEnabled(enabled);
    }

    public static void logDebug(String msg) {
        Logger2.logDebug(msg);
    }

    public static void logDebugWithTag(String tag, String msg) {
        Logger2.logDebugWithTag(tag, msg);
    }

    /**
     * Alias that makes the same Logger2.logInfo call as logInfo below.
     */
    public static void info(String msg) {
        Logger2.logInfo(msg);
    }

    public static void logInfo(String msg) {
        Logger2.logInfo(msg);
    }

    public static void logVerbose(String tag, String msg) {
        Logger2.logVerbose(tag, msg);
    }

    /**
     * Alias that makes the same Logger2.logErrorMessage call as logErrorMessage below.
     */
    public static void error(String msg) {
        Logger2.logErrorMessage(msg);
    }

    public static void logError(String tag, String msg) {
        Logger2.logError(tag, msg);
    }

    public static void logErrorMessage(String msg) {
        Logger2.logErrorMessage(msg);
    }

    public static void logErrorWithTrace(String msg) {
        Logger2.logErrorWithTrace(msg);
    }

    public static void logException(String tag, Throwable t) {
        Logger2.logException(tag, t);
    }

    public static void logThrowableSilently(Throwable t) {
        Logger2.logThrowableSilently(t);
    }
}

package unnamed;

/**
 * Log calls of the ad load managers, written through {@link Logger}.
 */
public final class AdLog {

    private AdLog() {
    }

    public static boolean isDebug() {
        return Logger.isEnabled();
    }

    public static void debug(String tag, String message) {
        Logger.debugSplit(tag, message);
    }

    public static void info(String tag, String message) {
        Logger.info(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Logger.error(tag, message);
        Logger.logException(tag, throwable);
    }

    /** Logs the message and, when {@code writeLog} is set, also writes it to the log file. */
    public static void log(String tag, String message, boolean writeLog) {
        Logger.infoAndWrite(tag, message, writeLog);
    }
}

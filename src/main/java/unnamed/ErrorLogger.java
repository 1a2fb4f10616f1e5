/*
 * A tag-and-message error log and a variant with a throwable, passing the arguments to LogUtils in
 * its tag, message, error order.
 */
package unnamed;

/** Error logging, through {@link LogUtils}. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(String tag, String message) {
        LogUtils.logError(tag, message);
    }

    public static void logError(String tag, Throwable error, String message) {
        LogUtils.logErrorThrowable(tag, message, error);
    }
}

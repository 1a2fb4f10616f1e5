package unnamed;

/**
 * Logs which ad source configuration values were resolved.
 */
public final class AdLogger {

    private AdLogger() {
    }

    public static void log(String tag, String message) {
        Logger.info(tag, message);
    }
}

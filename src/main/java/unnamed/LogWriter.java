package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands log messages to the adapters added at start-up (AppBootstrap); with none added nothing is written. */
public final class LogWriter {

    private static final List<LogAdapter> adapters = new CopyOnWriteArrayList<>();

    private LogWriter() {
    }

    public static void addAdapter(LogAdapter adapter) {
        if (adapter != null) {
            adapters.add(adapter);
        }
    }

    public static void debug(String message) {
        write(Log.DEBUG, message);
    }

    public static void info(String message) {
        write(Log.INFO, message);
    }

    public static void warn(String message) {
        write(Log.WARN, message);
    }

    /** Writes {@code message} followed by {@code detail} (e.g. an exception's message). */
    public static void error(String message, Object detail) {
        write(Log.ERROR, (message == null ? "" : message) + (detail == null ? "" : detail));
    }

    private static void write(int priority, String message) {
        String text = message == null ? "null" : message;
        for (LogAdapter adapter : adapters) {
            if (adapter.isLoggable(priority, null)) {
                adapter.log(priority, null, text);
            }
        }
    }
}

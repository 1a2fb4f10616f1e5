package unnamed;

import androidx.annotation.Nullable;

/** A destination of LogWriter: writes the messages it finds loggable in the format it was given. */
public class LogAdapter {

    private final LogFormatStrategy formatStrategy;

    public LogAdapter(LogFormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy != null ? formatStrategy : LogFormatStrategy.newBuilder().build();
    }

    /** @return whether messages of this priority (android.util.Log levels) and tag are written */
    public boolean isLoggable(int priority, @Nullable String tag) {
        return true;
    }

    public void log(int priority, @Nullable String tag, String message) {
        formatStrategy.log(priority, message);
    }
}

/*
 * Static wrappers around android.util.Log that drop a message unless the shared LevelConfig
 * instance accepts its level, and otherwise pass it to Log with a tag built by buildTag. Each
 * write method first calls logger.meetsLevel with its own level constant, then builds the tag and
 * calls the matching Log method. When an extra Object is passed, the tag also carries that
 * object's class name and the name of the method that called the logging method. The short
 * overloads fill in DEFAULT_TAG and delegate to the tagged versions.
 */
package unnamed;

import android.util.Log;

public final class LogUtils {
    /**
     * Tag used by the overloads that take no tag argument (logError(String), logDebug(String),
     * logException).
     */
    public static final String DEFAULT_TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * These values equal Android's Log priority constants, VERBOSE (2) through ASSERT (7), so any
     * of them can be passed straight to logPrintln and on to Log.println.
     */
    public static final int levelVerbose = 2;
    public static final int levelDebug = 3;
    public static final int levelInfo = 4;
    public static final int levelWarn = 5;
    public static final int levelError = 6;
    public static final int levelAssert = 7;

    /**
     * Shared gate for every write method; each calls meetsLevel on it before touching Log.
     */
    private static LevelConfig logger = new LevelConfig();

    /**
     * Reads the isSupported flag of the shared LevelConfig; the write methods call meetsLevel
     * instead and never call this.
     */
    public static final boolean isEnabled() {
        return logger.isSupported();
    }

    public static final void logInfo(String tag, String text, Object other) {
        if (!logger.meetsLevel(levelInfo)) {
            return;
        }
        Log.i(buildTag(tag, other), text);
    }

    public static final void logWarnThrowable(String tag, String text, Throwable throwable) {
        if (!logger.meetsLevel(levelWarn)) {
            return;
        }
        Log.w(buildTag(tag, null), text, throwable);
    }

    public static final void logVerbose(String tag, String text, Object other) {
        if (!logger.meetsLevel(levelVerbose)) {
            return;
        }
        Log.v(buildTag(tag, other), text);
    }

    public static final void logInfoThrowable(String tag, String text, Throwable throwable) {
        if (!logger.meetsLevel(levelInfo)) {
            return;
        }
        Log.i(buildTag(tag, null), text, throwable);
    }

    public static final void logError(String tag, String text) {
        if (!logger.meetsLevel(levelError)) {
            return;
        }
        Log.e(buildTag(tag, null), text);
    }

    public static final void logError(String text) {
        logError(DEFAULT_TAG, text);
    }

    public static final void logDebug(String text) {
        logDebug(DEFAULT_TAG, text, null);
    }

    /**
     * The message is String.valueOf(throwable), the throwable's toString or "null", and the same
     * throwable is passed on so Log.e appends its stack trace.
     */
    public static final void logException(Throwable throwable) {
        logErrorThrowable(DEFAULT_TAG, String.valueOf(throwable), throwable);
    }

    /**
     * Returns -1 when the level is filtered out, otherwise whatever Log.println returns, so
     * callers can tell a skipped write from a real one.
     */
    public static final int logPrintln(int level, String tag, String text) {
        if (!logger.meetsLevel(level)) {
            return -1;
        }
        return Log.println(level, buildTag(tag, null), text);
    }

    public static final void logDebugMessage(String tag, String text) {
        if (!logger.meetsLevel(levelDebug)) {
            return;
        }
        Log.d(buildTag(tag, null), text);
    }

    public static final void logErrorObject(String tag, String text, Object other) {
        if (!logger.meetsLevel(levelError)) {
            return;
        }
        Log.e(buildTag(tag, other), text);
    }

    /**
     * Skips the shared LevelConfig and asks only Android's per-tag loggable setting.
     */
    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static final void logDebugThrowable(String tag, String text, Throwable throwable) {
        if (!logger.meetsLevel(levelDebug)) {
            return;
        }
        Log.d(buildTag(tag, null), text, throwable);
    }

    /**
     * Reports the isDebugMode flag of the shared LevelConfig, which the write methods do not
     * consult.
     */
    public static final boolean isLoggingEnabled() {
        return logger.isDebugMode();
    }

    public static final void logWarnObject(String tag, String text, Object other) {
        if (!logger.meetsLevel(levelWarn)) {
            return;
        }
        Log.w(buildTag(tag, other), text);
    }

    public static final void logInfoMessage(String tag, String text) {
        if (!logger.meetsLevel(levelInfo)) {
            return;
        }
        Log.i(buildTag(tag, null), text);
    }

    public static final void logVerboseMessage(String tag, String text) {
        if (!logger.meetsLevel(levelVerbose)) {
            return;
        }
        Log.v(buildTag(tag, null), text);
    }

    public static final void logDebug(String tag, String text, Object other) {
        if (!logger.meetsLevel(levelDebug)) {
            return;
        }
        Log.d(buildTag(tag, other), text);
    }

    public static final String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * Builds the tag from a leading piece, then (only when contextualObject is non-null) the
     * object's class name, a separator, the calling method's name and another separator, and
     * finally baseTag. A null contextualObject gives the leading piece followed by baseTag.
     */
    private static final String buildTag(String baseTag, Object contextualObject) {
        String tag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        try {
            if (contextualObject != null) {

                tag += contextualObject.getClass().getName();
                tag += IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                // The Exception is created only to capture the current stack: frame 0 is buildTag
                // and frame 1 is the public logging method that called it.
                Exception exception = new Exception();
                StackTraceElement[] stackTrace = exception.getStackTrace();
                // caller of the public logging method
                StackTraceElement stackTraceElement = stackTrace[2];
                tag += stackTraceElement.getMethodName();
                tag += IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            }
            // If any earlier step throws, control jumps to the catch and the tag is returned
            // without baseTag appended.
            tag += baseTag;
        } catch (Exception e) {

        }

        return tag;
    }

    public static final void logVerboseThrowable(String tag, String text, Throwable throwable) {
        if (!logger.meetsLevel(levelVerbose)) {
            return;
        }
        Log.v(buildTag(tag, null), text, throwable);
    }

    public static final void logErrorThrowable(String tag, String text, Throwable throwable) {
        if (!logger.meetsLevel(levelError)) {
            return;
        }
        Log.e(buildTag(tag, null), text, throwable);
    }

    public static final void logWarn(String tag, String text) {
        if (!logger.meetsLevel(levelWarn)) {
            return;
        }
        Log.w(buildTag(tag, null), text);
    }
}

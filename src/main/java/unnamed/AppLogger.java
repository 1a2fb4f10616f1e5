/*
 * Provides a static logging front end. Each level method drops a null message, asks the current
 * delegate whether that level passes, and then forwards the tag and message to the delegate.
 * Filtering relies on one shared static threshold, logLevel, which holds Android Log constants and
 * defaults to INFO. BaseLogger.isLoggable lets a level through when it is at or above this
 * threshold. The delegate defaults to the AndroidLogger singleton, which writes to
 * android.util.Log, and setDelegate can replace it. The one-argument overloads all use the fixed
 * tag "Logger".
 */
package unnamed;

import android.util.Log;

public class AppLogger {

    /**
     * This threshold is shared by every caller in the process. Log constants ascend VERBOSE (2) <
     * DEBUG (3) < INFO (4) < WARN (5) < ERROR (6), so at the default INFO, debug and verbose calls
     * are dropped.
     */
    private static int logLevel = Log.INFO; // by default: info

    /**
     * @param logLevel  refer to log level of Log class, Log.VERBOSE, Log.DEBUG, etc
     */
    public static void setLogLevel(int logLevel) {
        // There is no range check. For example, Log.ASSERT (7) silences every level here, since
        // even ERROR (6) then fails isLoggable.
        AppLogger.logLevel = logLevel;
    }

    public static int getLogLevel() {
        return AppLogger.logLevel;
    }

    /**
     * True only for a VERBOSE or DEBUG threshold. It reads logLevel directly rather than asking
     * the delegate, so a delegate that overrides isLoggable does not change this answer.
     */
    public static boolean isDebugEnabled() {
        return logLevel <= Log.DEBUG;
    }

    /**
     * Keeps the text after the last dot, so "a.b.Outer$Inner" becomes "Outer$Inner". A name
     * without a dot is returned unchanged.
     */
    private static String simpleClassName(String strClassName) {
        int iLastDotIdx = strClassName.lastIndexOf('.');
        if (iLastDotIdx < 0) {
            return strClassName;
        }

        return strClassName.substring(iLastDotIdx + 1);
    }

    private static final String TAG = "Logger";

    /**
     * Frame 0 of the new exception is this method itself, so the loop starts at 1 (the direct
     * caller) and stops before min(level, depth). For example, level 3 logs frames 1 and 2 as
     * "Class.method", one per line. A level of 1 or less produces an empty string, which is still
     * passed on. Output goes out at VERBOSE, so nothing appears at the default INFO threshold.
     */
    public static void logCallerStack(String tag, int level) {
        StackTraceElement[] stack = new Exception().getStackTrace();

        StringBuilder sb = new StringBuilder();

        for (int i = 1; i < Math.min(level, stack.length); ++i) {
            if (i > 1) {
                sb.append("\n");
            }

            sb.append(simpleClassName(stack[i].getClassName()));
            sb.append(".");
            sb.append(stack[i].getMethodName());
        }

        AppLogger.verbose(tag, sb.toString());
    }

    /**
     * 打印异常堆栈，调试模式下额外输出错误日志
     *
     * @param throwable 错误日志或者报异常信息类
     */
    public static void logThrowable(Throwable throwable) {
        // A null throwable is ignored without any output.
        if (throwable == null) {
            return;
        }
        // The stack trace is printed to standard error at every log level. The extra error-level
        // entry appears only when the threshold is DEBUG or lower. The wrapping RuntimeException
        // puts this call site on top of the trace and keeps the original as its cause.
        throwable.printStackTrace();
        if (isDebugEnabled()) {
            Throwable exception = new RuntimeException("Error! Now in debug, we alert to you to correct it !", throwable);
            AppLogger.error(android.util.Log.getStackTraceString(exception));
        }
    }
    /**
     * 调试模式下输出非法状态的堆栈日志
     * @param msg 错误信息
     */
    public static void logIllegalState(String msg) {
        // The exception is never thrown; it only captures the current stack so it can be formatted
        // into the message.
        if (isDebugEnabled()) {
            Exception ex = new IllegalStateException(msg);
            AppLogger.error(android.util.Log.getStackTraceString(ex));
        }
    }

    public static void info(String msg) {
        AppLogger.info(TAG, msg);
    }


    public static void error(String msg) {
        AppLogger.error(TAG, msg);
    }

    public static void warn(String msg) {
        AppLogger.warn(TAG, msg);
    }

    /**
     * Routes through debugDeprecated, which produces no output with the default AndroidLogger
     * delegate.
     */
    @Deprecated
    public static void debugLegacy(String msg) {
        AppLogger.debugDeprecated(TAG, msg);
    }

    public static void debug(String msg) {
        AppLogger.debug(TAG, msg);
    }

    public static void verbose(String msg) {
        AppLogger.verbose(TAG, msg);
    }

    /**
     * Null messages are dropped here, before the delegate is consulted. The same two-step check
     * (null, then isLoggable) is repeated in each single-message level method below.
     */
    public static void info(String tag, String msg) {
        if (msg == null) {
            return;
        }

        if (delegate.isLoggable(Log.INFO)) {
            delegate.info(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (msg == null) {
            return;
        }

        if (delegate.isLoggable(Log.WARN)) {
            delegate.warn(tag, msg);
        }
    }

    /**
     * Unlike its siblings, this method does not drop a null message. AndroidLogger does not
     * override debugDeprecated, so with the default delegate the call reaches BaseLogger's empty
     * body and nothing is logged.
     */
    @Deprecated
    public static void debugDeprecated(String tag, String msg) {
        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.debugDeprecated(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (msg == null) {
            return;
        }

        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.debug(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (msg == null) {
            return;
        }

        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.verbose(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (msg == null) {
            return;
        }

        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error(tag, msg);
        }
    }

    /**
     * The three-argument forms skip logging only when both msg and tr are null. A null message
     * with a throwable is still forwarded.
     */
    public static void info(String tag, String msg, Throwable tr) {
        if (msg == null && tr == null) {
            return;
        }

        if (delegate.isLoggable(Log.INFO)) {
            delegate.info(tag, msg, tr);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (msg == null && tr == null) {
            return;
        }

        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error(tag, msg, tr);
        }
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (msg == null && tr == null) {
            return;
        }

        if (delegate.isLoggable(Log.WARN)) {
            delegate.warn(tag, msg, tr);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (msg == null && tr == null) {
            return;
        }

        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.debug(tag, msg, tr);
        }
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        if (msg == null && tr == null) {
            return;
        }

        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.verbose(tag, msg, tr);
        }
    }

    /**
     * Takes effect immediately for every later call from any caller. With null, the next call that
     * gets past its null-message check throws NullPointerException.
     */
    public static void setDelegate(BaseLogger delegate) {
        AppLogger.delegate = delegate;
    }

    /**
     * Initialized during class initialization, which finishes before any static method here can
     * run, so the first log call already sees the AndroidLogger singleton.
     */
    private static BaseLogger delegate = AndroidLogger.getInstance();

    /**
     * Every output method is an empty body, so a subclass overrides only the levels it wants to
     * emit. isLoggable can be overridden to filter independently of the shared threshold.
     */
    public abstract static class BaseLogger {

        /**
         * Checks to see whether or not a log is loggable at the specified level.
         * @implSpec  This implementation uses the current log level to determine whether the logging should be active.
         * @see Log
         */
        public boolean isLoggable(int level) {
            // A level passes when it is at or above the threshold. For example, with threshold
            // WARN (5), ERROR (6) passes and INFO (4) does not.
            return AppLogger.getLogLevel() <= level;
        }

        /**
         * Delegate for  {@link Log#i(String, String)}
         */
        public void info(String tag, String msg) {
        }

        /**
         * Delegate for  {@link Log#i(String, String, Throwable)}
         */
        public void info(String tag, String msg, Throwable tr) {
        }

        /**
         * Delegate for  {@link Log#w(String, String)}
         */
        public void warn(String tag, String msg) {
        }

        /**
         * Delegate for  {@link Log#w(String, String, Throwable)}
         */
        public void warn(String tag, String msg, Throwable tr) {
        }

        /**
         * Delegate for  {@link Log#d(String, String)}
         */
        public void debugDeprecated(String tag, String msg) {
        }

        /**
         * Delegate for  {@link Log#d(String, String)}
         */
        public void debug(String tag, String msg) {
        }

        /**
         * Delegate for  {@link Log#d(String, String, Throwable)}
         */
        public void debug(String tag, String msg, Throwable tr) {
        }

        /**
         * Delegate for  {@link Log#v(String, String)}
         */
        public void verbose(String tag, String msg) {
        }

        /**
         * Delegate for  {@link Log#v(String, String, Throwable)}
         */
        public void verbose(String tag, String msg, Throwable tr) {
        }

        /**
         * Delegate for  {@link Log#e(String, String)}
         */
        public void error(String tag, String msg) {
        }

        /**
         * Delegate for  {@link Log#e(String, String, Throwable)}
         */
        public void error(String tag, String msg, Throwable tr) {
        }

    }

    /**
     * Maps each level onto the matching android.util.Log call (i, w, d, v, e). The private
     * constructor limits construction to the holder below.
     */
    public static final class AndroidLogger extends BaseLogger {

        @Override
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void info(String tag, String msg, Throwable tr) {
            Log.i(tag, msg, tr);
        }

        @Override
        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void warn(String tag, String msg, Throwable tr) {
            Log.w(tag, msg, tr);
        }

        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void debug(String tag, String msg, Throwable tr) {
            Log.d(tag, msg, tr);
        }

        @Override
        public void verbose(String tag, String msg) {
            Log.v(tag, msg);
        }

        @Override
        public void verbose(String tag, String msg, Throwable tr) {
            Log.v(tag, msg, tr);
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public void error(String tag, String msg, Throwable tr) {
            Log.e(tag, msg, tr);
        }

        public static AndroidLogger getInstance() {
            return InstanceHolder.getInstance();
        }

        private AndroidLogger() {
        }

        /**
         * INSTANCE is created when InstanceHolder is first initialized, which happens on the first
         * getInstance call. JVM class initialization runs once, so exactly one AndroidLogger
         * exists.
         */
        public static class InstanceHolder {

            private static final AndroidLogger INSTANCE = new AndroidLogger();

            private InstanceHolder() {
            }

            public static AndroidLogger getInstance() {
                return INSTANCE;
            }
        }
    }

}

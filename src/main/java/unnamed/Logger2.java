/*
 * Static, app-wide debug logging that writes to Android's Log only while a shared enabled flag is
 * set. The one-argument helpers supply a fixed default tag and forward to the tagged methods. The
 * flag is checked and Log is called in logDebugWithTag, logError and logException. Each tag they
 * write passes through buildTag, which normalises it and then appends the caller's file name and
 * line, found by findCallerElement scanning the current thread's stack. Nothing is written until
 * setEnabled(true) has been called, because the flag starts false.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds only static members and is never meant to be instantiated.
 */
public final class Logger2 {

    /**
     * Shared gate read by each method that writes output. A static boolean defaults to false, so
     * logging is off from class load until setEnabled(true).
     */
    private static boolean enabled;

    private Logger2() {
        // Throwing here means Logger2 can never be instantiated, even through reflection with
        // setAccessible.
        throw new RuntimeException(Logger2.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static boolean isEnabled() {
        long startTimeMillis = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void setEnabled(boolean flag) {
        long startTimeMillis = System.currentTimeMillis();
        enabled = flag;
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logDebug(String msg) {
        long startTimeMillis = System.currentTimeMillis();
        // Goes through logDebugWithTag with a fixed default tag, so the enabled check and tag
        // building happen there. This extra frame belongs to Logger2, so it is skipped when the
        // caller is located.
        logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logInfo(String msg) {
        long startTimeMillis = System.currentTimeMillis();
        logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logVerbose(String tag, String msg) {
        long startTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logWarn(String tag, String msg) {
        long startTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logWarning(String msg) {
        long startTimeMillis = System.currentTimeMillis();
        logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logThrowableSilently(Throwable t) {
        long startTimeMillis = System.currentTimeMillis();
        logThrowableQuietly(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logThrowable(Throwable t) {
        long startTimeMillis = System.currentTimeMillis();
        logException(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logException(String tag, Throwable t) {
        long startTimeMillis = System.currentTimeMillis();
        // Checked first, so when disabled neither the message nor the stack trace is read. t must
        // be non-null, because t.getMessage() is called on it below.
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // TextUtils.isEmpty is true for a null or zero-length message, such as a bare
        // NullPointerException. In that case the stack trace goes to standard error via
        // printStackTrace, not through Log, so no built tag is attached. Otherwise only the
        // message is logged at error level, without the trace.
        if (TextUtils.isEmpty(t.getMessage())) {
            t.printStackTrace();
        } else {
            Log.e(buildTag(tag), t.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logError(String tag, String msg) {
        long startTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Log.e(buildTag(tag), msg);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logErrorWithSource(String tag, String msg) {
        long startTimeMillis = System.currentTimeMillis();
        // The toast is shown only when enabled. logError below repeats the same check, so when
        // disabled the call does nothing at all.
        if (enabled) {
            ToastUtils2.showToast(SdkBootstrap.getApplication(), msg);
        }
        logError(tag, msg);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logErrorWithTrace(String msg) {
        long startTimeMillis = System.currentTimeMillis();
        if (enabled) {
            ToastUtils2.showToast(SdkBootstrap.getApplication(), msg);
        }
        // Same flow as logErrorWithSource, but with the fixed default tag instead of a
        // caller-supplied one.
        logError(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logErrorMessage(String msg) {
        long startTimeMillis = System.currentTimeMillis();
        logError(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @NonNull
    private static String buildTag(@Nullable String tag) {
        long startTimeMillis = System.currentTimeMillis();
        // A null or empty tag is replaced by a fixed default tag. Any other tag gets a fixed
        // prefix and separator prepended unless it already begins with that prefix, so the prefix
        // is never added twice.
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(tag);
        }
        // Append the caller's file name and line number
        StackTraceElement caller = findCallerElement();
        if (caller != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(caller.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(caller.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    @Nullable
    private static StackTraceElement findCallerElement() {
        long startTimeMillis = System.currentTimeMillis();
        // Frames are matched by fully qualified class name, so only frames of this class count as
        // logger frames. A frame from any other helper class would be reported as the caller.
        String logName = Logger2.class.getName();
        boolean found = false;
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        // found records whether the previous frame was a Logger2 frame, so the loop returns the
        // first non-Logger2 frame that directly follows a run of Logger2 frames. Example: for the
        // stack Thread.getStackTrace, findCallerElement, buildTag, logError, logErrorMessage,
        // MainActivity.onCreate, the leading Thread frame leaves found false. The next four frames
        // set it true, and MainActivity.onCreate is returned.
        for (StackTraceElement element : elements) {
            boolean isLogElement = element.getClassName().equals(logName);
            if (found && !isLogElement) {
                long elapsed = System.currentTimeMillis() - startTimeMillis;
                if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return element;
            }
            found = isLogElement;
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reached only when no non-Logger2 frame follows a Logger2 frame; buildTag then leaves the
        // location out.
        return null;
    }

    public static void logDebugWithTag(String tag, String msg) {
        long startTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The tag is built only after the enabled check, so the stack walk in findCallerElement
        // costs nothing while logging is off.
        Log.d(buildTag(tag), msg);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logThrowableQuietly(String tag, Throwable t) {
        long startTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530738L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

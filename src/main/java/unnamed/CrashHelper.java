package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.Map;

/**
 * Catches the app's uncaught exceptions: asks the callback for extra data, appends a crash report to the
 * given file and hands the exception on to the handler that was there before.
 */
public final class CrashHelper {
    /** Crash type of an uncaught Java exception. */
    public static final int CRASH_TYPE_JAVA = 0;

    private static final String TAG = "CrashHelper";

    private CrashHelper() {
    }

    /** Asked for extra data to add to the report of a crash. */
    public interface CrashHandleCallback {
        Map<String, String> onCrashHandleStart2(int crashType, String errorType, String errorMessage, String errorStack);
    }

    public static void initCrashSdk(Context context, String filePath, String componentId, String model, String fileName,
                                    String version, boolean debug, CrashHandleCallback callback) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                StringWriter stack = new StringWriter();
                throwable.printStackTrace(new PrintWriter(stack));
                Map<String, String> extras = callback == null ? null : callback.onCrashHandleStart2(CRASH_TYPE_JAVA,
                        throwable.getClass().getName(), String.valueOf(throwable.getMessage()), stack.toString());
                StringBuilder report = new StringBuilder()
                        .append(new Date()).append('\n')
                        .append(context.getPackageName()).append(' ').append(version).append('\n')
                        .append(componentId).append(' ').append(model).append('\n')
                        .append(thread.getName()).append('\n')
                        .append(stack);
                if (extras != null) {
                    for (Map.Entry<String, String> entry : extras.entrySet()) {
                        report.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
                    }
                }
                if (debug) {
                    Log.e(TAG, report.toString());
                }
                File file = new File(filePath, fileName);
                File dir = file.getParentFile();
                if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
                    try (FileWriter writer = new FileWriter(file, true)) {
                        writer.write(report.append('\n').toString());
                    }
                }
            } catch (Throwable ignored) {
                // the crash report must not hide the crash
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}

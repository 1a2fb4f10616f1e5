/* Stand-in for Umeng APM's UMCrash (com.umeng.umcrash; the served AAR needs its native crash library). Once a
   callback is registered it catches uncaught exceptions, keeps a report (app version, the callback's text, stack)
   in memory and hands the crash on to the handler that was there before. Nothing is sent. */
package com.umeng.umcrash;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class UMCrash {
    private static final String TAG = "UMCrash";
    private static final List<String> reports = new ArrayList<>();
    private static String appVersion = "";
    private static String appSubVersion = "";
    private static String appBuildId = "";
    private static volatile UMCrashCallback callback;
    private static boolean installed;

    public static void setAppVersion(String version, String subVersion, String buildId) {
        appVersion = version;
        appSubVersion = subVersion;
        appBuildId = buildId;
    }

    public static synchronized void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            report(thread, error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    /** The crash reports kept so far (a copy). */
    public static synchronized List<String> getReports() {
        return new ArrayList<>(reports);
    }

    private static void report(Thread thread, Throwable error) {
        StringWriter stack = new StringWriter();
        error.printStackTrace(new PrintWriter(stack));
        String extra = "";
        UMCrashCallback cb = callback;
        if (cb != null) {
            try {
                extra = cb.onCallback();
            } catch (RuntimeException e) {
                Log.w(TAG, "crash callback failed", e);
            }
        }
        String report = "version=" + appVersion + " sub=" + appSubVersion + " build=" + appBuildId
                + " thread=" + thread.getName() + "\n" + extra + "\n" + stack;
        synchronized (UMCrash.class) {
            reports.add(report);
        }
    }
}

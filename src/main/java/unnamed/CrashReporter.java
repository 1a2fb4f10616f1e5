package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static CrashReporter instance;

    private Context context;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private static Uri reportUri;

    private Properties reportProperties = new Properties();


    /**
     * Custom data that the host application can add before any report is issued.
     */
    public Map<String, String> customData = new HashMap<>();

    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;

    private Bundle extras = new Bundle();

    private String reportDir = null;


    private static final String versionNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionCodeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String packageNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String filesDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String releaseKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String boardKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fingerprintKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String idKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceModelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String productKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tagsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String storageTotalKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageAvailableKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String customDataKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String stackTraceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String crashMarker1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String crashMarker2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String warningMarker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String externalPathKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String densityKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String heapMemKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String previousCrashKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String reportFilePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String reportFileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean crashMarkerFound = false;
    private boolean warningFound = false;

    public static final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }


    /**
     * Installs this reporter as the default handler for uncaught exceptions.
     *
     * @param context Application context
     */
    public void install(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // Set the CrashReporter catcher.
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    /**
     * Restore previous default exception handler
     */
    public void restoreDefaultHandler() {
        if (null != defaultHandler) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }


    /**
     * Reports a caught exception using the current interaction mode.
     *
     * @param e the Throwable instance to store in the report.
     */
    public void reportCaughtException(Throwable e) {
        reportException(e, interactionMode);
    }


    /**
     * Report uncaught exception.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            restoreDefaultHandler();
            reportCaughtException(e);
        } catch (Exception ignored) {
        }

        if (interactionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000L);
            } catch (InterruptedException twe) {
                LogUtils.logErrorThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), twe);
            }
        }

        // Hand over to the previous default handler.
        if (interactionMode == ReportingInteractionMode.SILENT) {
            this.defaultHandler.uncaughtException(t, e);
        } else {
            // Log the crash and restart the process.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                CharSequence applicationName = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0)
                        .loadLabel(context.getPackageManager());

                LogUtils.logErrorThrowable(TAG, applicationName
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + e.getMessage(), e);
            } catch (PackageManager.NameNotFoundException ignore) {
                LogUtils.logErrorThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), ignore);
            } finally {
                LogUtils.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + android.os.Process.myPid(), this);
                ProcessPhoenix.triggerRebirth(context);
            }

        }
    }


    /**
     * Collects device data and the stack trace of the given exception and saves them to a report file.
     *
     * @param e the exception to report; a new exception is used when null
     * @param reportingInteractionMode the interaction mode; the default mode is used when null
     */
    public void reportException(Throwable e, ReportingInteractionMode reportingInteractionMode) {
        if (null == reportingInteractionMode) {
            reportingInteractionMode = this.interactionMode;
        }

        // if the exception is null, generate a new exception to get the stacktrace
        if (null == e) {
            e = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Collect the data.
        collectDeviceInfo(context);

        // Put in the custom form data.
        reportProperties.put(customDataKey, formatCustomData());

        // Put in the exception desc.
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);

        printWriter.append(e.getMessage());
        e.printStackTrace(printWriter);
        LogUtils.getStackTraceString(e);

        Throwable cause = e.getCause();
        while (null != cause) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        reportProperties.put(stackTraceKey, result.toString());
        printWriter.close();

        // initialize flags.
        crashMarkerFound = false;
        warningFound = false;

        String reportFile = saveReportToFile();
        LogUtils.logInfo(TAG, reportFile, this);

        if (crashMarkerFound || warningFound) return;

        if (reportingInteractionMode == ReportingInteractionMode.SILENT
                || reportingInteractionMode == ReportingInteractionMode.TOAST) {
            showToast(context, null);
        }
    }

    /**
     * Reports an exception in SILENT mode and marks the report as a previous crash.
     *
     * @param e the exception to report
     */
    public void reportSilentException(Throwable e) {
        reportProperties.put(previousCrashKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportException(e, ReportingInteractionMode.SILENT);
    }

    /**
     * Delete all reports stored.
     */
    public void deleteOldReports() {
        String[] reportFileList = getReportFiles();
        if (null != reportFileList) {
            for (String report : reportFileList) {
                new File(context.getFilesDir(), report).delete();
            }
        }
    }

    /**
     * Handles a stored report file.
     */
    private void handleReportFile(Context context, String reportFuleName) {
        ImageFileUtils.readFileToString(reportFuleName);
        ImageFileUtils.getFileName(reportFuleName);
    }

    /**
     * Posts the report properties to the report URI.
     */
    private static void sendReport(Context context, Properties properties) throws UnsupportedEncodingException,
            IOException, KeyManagementException, NoSuchAlgorithmException {
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        URL reportUrl = new URL(reportUri.toString());
        LogUtils.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl.toString());
        ReportUploader.post(properties, reportUrl);
    }

    /**
     * Saves the report properties to a file in the report directory.
     *
     * @return the full path of the report file, or null on failure
     */
    private String saveReportToFile() {
        try {
            LogUtils.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long timestamp = System.currentTimeMillis();

            // write as properties
            String previous = reportProperties.getProperty(previousCrashKey);
            String reportFullFile = getReportDir() + (previous != null ? reportFilePrefix : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + reportFileSuffix;

            FileOutputStream propertiesStream = new FileOutputStream(new File(reportFullFile), true);
            LogUtils.logInfo(TAG, reportFullFile, this);

            // extract flags.
            String stacktrace = reportProperties.getProperty(stackTraceKey);
            if (stacktrace.contains(crashMarker1) && stacktrace.contains(crashMarker2)) {
                crashMarkerFound = true;
            } else if (stacktrace.contains(warningMarker)) {
                warningFound = true;
            }

            stacktrace = stacktrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            reportProperties.setProperty(stackTraceKey, stacktrace);
            writeProperties(propertiesStream, reportProperties);

            propertiesStream.flush();
            propertiesStream.close();
            return reportFullFile;
        } catch (Exception e) {
            LogUtils.logErrorThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        return null;
    }

    /**
     * Returns the report directory in the app's files folder, creating it when missing.
     */
    private String getReportDir() {
        if (reportDir == null) {
            reportDir = context.getFilesDir()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            String dirName = ConfigManager.getInstance().getConfig().getDirName();
            reportDir = reportDir + dirName + StringDecoder.decode(new byte[]{}, new byte[]{});
            reportDir = reportDir + StringDecoder.decode(new byte[]{}, new byte[]{});
            File dir = new File(reportDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return reportDir;
    }

    /**
     * Writes the properties as key=value lines, preceded by a date header.
     */
    public synchronized void writeProperties(OutputStream out, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        StringBuilder buffer = new StringBuilder(200);
        OutputStreamWriter writer = new OutputStreamWriter(out,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            buffer.append((String) entry.getKey());
            buffer.append('=');
            buffer.append((String) entry.getValue());
            buffer.append(lineSeparator);
            writer.write(buffer.toString());
            buffer.setLength(0);
        }
        writer.flush();
    }

    /**
     * Collect environment data.
     */
    private void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);

            if (null != pi) {
                reportProperties.put(versionNameKey,
                        pi.versionName == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : pi.versionName);
                reportProperties.put(versionCodeKey, "" + pi.versionCode);
            } else {
                reportProperties.put(packageNameKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reportProperties.put(packageNameKey, ctx.getPackageName());

            reportProperties.put(modelKey, android.os.Build.MODEL);
            reportProperties.put(releaseKey, android.os.Build.VERSION.RELEASE);

            reportProperties.put(boardKey, android.os.Build.BOARD);
            reportProperties.put(brandKey, android.os.Build.BRAND);
            reportProperties.put(deviceKey, android.os.Build.DEVICE);
            reportProperties.put(displayKey, android.os.Build.DISPLAY);
            reportProperties.put(fingerprintKey, android.os.Build.FINGERPRINT);
            reportProperties.put(hostKey, android.os.Build.HOST);
            reportProperties.put(idKey, android.os.Build.ID);
            reportProperties.put(deviceModelKey, android.os.Build.MODEL);

            int buildId = AppUtils4.getVersionCode(ctx, ctx.getPackageName());
            String line = android.os.Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildId;
            reportProperties.put(productKey, line);

            reportProperties.put(tagsKey, android.os.Build.TAGS);
            reportProperties.put(timeKey, "" + android.os.Build.TIME);
            reportProperties.put(typeKey, android.os.Build.TYPE);
            reportProperties.put(userKey, android.os.Build.USER);

            reportProperties.put(storageTotalKey, "" + getTotalStorageBytes());
            reportProperties.put(storageAvailableKey, "" + getAvailableStorageBytes());

            reportProperties.put(filesDirKey, ctx.getFilesDir().getAbsolutePath());
            MemoryInfoReader memInfo = new MemoryInfoReader(context);
            String desciption = memInfo.describeMemory();
            if (desciption != null) {
                reportProperties.put(externalPathKey, desciption);
            } else {
                reportProperties.put(externalPathKey,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            reportProperties.put(densityKey,
                    String.valueOf(ctx.getResources().getDisplayMetrics().density));
            reportProperties.put(heapMemKey,
                    Integer.toString((int) (Runtime.getRuntime().maxMemory() / (1024 * 1024)))
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            LogUtils.logErrorThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Lists the saved report files in the files directory.
     *
     * @return the report file names, or null when there is no context or files directory.
     */
    public String[] getReportFiles() {

        if (null == context) return null;
        File dir = context.getFilesDir();

        if (null == dir) return null;
        return dir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return null != name && name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Checks whether all given file names start with the report file prefix.
     *
     * @param reportFiles the file names to check.
     * @return true when every file is a report file.
     */
    public boolean allFilesAreReports(String[] reportFiles) {
        for (String reportFile : reportFiles) {
            if (!reportFile.startsWith(CrashReporter.reportFilePrefix)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the URI reports are posted to.
     *
     * @param uri URI of the reporting service.
     */
    public synchronized void setReportUri(Uri uri) {
        CrashReporter.reportUri = uri;
    }

    public void startSendThread() {
        new ReportSendThread().start();
    }


    /**
     * Sets the default interaction mode.
     */
    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    /**
     * Set the optional infos.
     */
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Adds an entry to the custom data included in reports.
     */
    public void setCustomData(String key, String value) {
        customData.put(key, value);
    }


    /**
     * Toast dialog to be used with ReportingInteractionMode.TOAST Interaction Style.
     */
    public void showToast(Context context, String crashReportTitle) {
    }


    /**
     * Returns the total size of the data partition.
     *
     * @return in bytes.
     */
    public static long getTotalStorageBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * Returns the available size of the data partition.
     *
     * @return in bytes.
     */
    public static long getAvailableStorageBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Formats custom data specified by setCustomData(key, value).
     *
     * @return String including custom data.
     */
    private String formatCustomData() {
        String returnValue = "";

        for (Map.Entry<String, String> currentEntry : customData.entrySet()) {
            returnValue += currentEntry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentEntry.getValue() + "\n";
        }
        return returnValue;
    }


    /**
     * This thread handles the existing report in background.
     */
    public final class ReportSendThread extends Thread {

        /**
         * Folder to be scanned.
         */
        private String reportPath = null;

        /**
         * Full name of the report to handle.
         */
        private String reportFile = null;

        /**
         * @param reportPath Folder to be scanned.
         */
        public void setReportPath(String reportPath) {
            this.reportPath = reportPath;
        }

        /**
         * @param context the context to use when none is set yet
         */
        public void ensureContext(Context context) {
            if (null == CrashReporter.this.context) {
                CrashReporter.this.context = context;
            }
        }

        /**
         * @param reportFile the full name of the report to handle
         */
        public void setReportFile(String reportFile) {
            this.reportFile = reportFile;
        }

        @Override
        public void run() {

            try {
                handleReportFile(context, reportFile);
            } catch (Exception e) {
                LogUtils.logErrorObject(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
    }
}

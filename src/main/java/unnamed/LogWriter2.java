/*
 * Writes crash text to files on device storage and registers that writing with a crash-reporting
 * SDK. sendReport installs a callback that, when debug is on, formats each crash. On Android 10
 * and later it sends the text to the Downloads collection through MediaStore, and before that to a
 * file under the external storage root. Both writers put a header and the current date before the
 * entry, and they catch every Exception so neither throws to its caller. One shared instance comes
 * from the nested holder.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * 日志写入
 */
public class LogWriter2 {

    private final static int bufferSize = 512 * 1024; //512Kb

    /**
     *  日志写入到文件
     */
    public static void logToExternalFile(LogWriter2 writer, final String log) {
        writer.writeToExternalFile(log);
    }

    /**
     * 日志写到外部存储路径
     * @param log string
     */
    private void writeToExternalFile(String log) {
        try {
            // The file name embeds the current time in milliseconds, so each call usually creates
            // a new file; append mode only matters when two calls fall in the same millisecond.
            String basePath = Environment.getExternalStorageDirectory() + File.separator + AppInfo.queryKey + File.separator
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + File.separator + StringDecoder.decode(new byte[]{},new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{},new byte[]{});
            File file = new File(basePath);
            FileUtils.createOrExistsFile(file);
            FileOutputStream fos = new FileOutputStream(file, true);
            // replaceAll treats the decoded pattern as a regular expression and turns each match
            // into a newline.
            log = log.replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), "\n");
            writeEntry(fos, log);
            fos.flush();
            fos.close();
        } catch (Exception ignore) {
        }
    }

    /**
     * 将日志写入到系统默认的下载文件目录
     * @param log string
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String log) {
        String path = Environment.DIRECTORY_DOWNLOADS + File.separator + AppInfo.queryKey + File.separator + StringDecoder.decode(new byte[]{},new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{},new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{},new byte[]{});
        try {
            Uri fileUri = MediaStoreHelper.findOrInsertDownload(fileName, fileName, path, StringDecoder.decode(new byte[]{},new byte[]{}));
            // When no Uri comes back, the log is dropped without error.
            if (fileUri != null) {
                ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
                OutputStream outputStream = new BufferedOutputStream(resolver.openOutputStream(fileUri));
                OutputStreamWriter writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
                try {
                    // 拼接数据
                    writer.write(StringDecoder.decode(new byte[]{},new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n"); // 换行
                    writer.write(log);
                    writer.flush();
                } catch (IOException ignore) {
                } finally {
                    try {
                        // Closing the writer also closes the buffered stream and the resolver
                        // stream beneath it.
                        writer.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Delegates to the holder, whose static field is created the first time the holder class is
     * loaded.
     */
    public static LogWriter2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 日志写入到下载目录
     */
    public static void logToDownloads(LogWriter2 writer, final String log) {
        writer.writeToDownloads(log);
    }

    /**
     * 日志写入到日志文件
     * @param outputStream stream
     * @param content string
     * @throws IOException exception
     */
    private void writeEntry(OutputStream outputStream, String content) throws IOException {
        // A null entry writes nothing, not even the date header.
        if (content == null) {
            return;
        }
        // The separator after the date comes from a system property and falls back to a newline
        // when that property is unset.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        OutputStreamWriter writer = new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{},new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{},new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);
        writer.write(content);
        // Flushes but leaves closing to the caller, which owns the stream.
        writer.flush();
    }

    public void sendReport(String filePath, String fileName, String version) {
        // Passes the application, its component id, the device model, the given file location and
        // version, and the debug flag to the SDK along with the callback below.
        CrashHelper.initCrashSdk(AppUtils3.getApplication(), filePath, DeviceUtils.getComponentId(AppUtils3.getApplication()), Build.MODEL, fileName, version, DebugConfig.isDebug(), new CrashHelper.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart2(int crashType, String errorType, String errorMessage, String errorStack) {
                // Crash text is written locally only when DebugConfig reports debug; otherwise the
                // callback writes nothing.
                if (DebugConfig.isDebug()) {
                    StringBuilder str = new StringBuilder();
                    str.append(errorType).append("\n");
                    str.append(errorMessage).append("\n");
                    str.append(errorStack).append("\n");
                    // Android 10 (Q) and later use MediaStore Downloads, and earlier versions
                    // write straight to external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        LogWriter2.logToDownloads(LogWriter2.this, str.toString());
                    } else {
                        LogWriter2.logToExternalFile(LogWriter2.this, str.toString());
                    }
                }
                return null;
            }
        });
    }

    /**
     * Holds the single LogWriter2; its private constructor stops the holder itself from being
     * instantiated.
     */
    public static class InstanceHolder {
        private static final LogWriter2 instance = new LogWriter2();
        private InstanceHolder() {}

        public static LogWriter2 getInstance() {
            return InstanceHolder.instance;
        }
    }
}

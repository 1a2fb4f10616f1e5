/*
 * Appends log entries to a text file in the shared Downloads area from a background thread.
 * writeLog is the entry point: when debugging is on it passes a fixed level, tag and message to
 * writeLogAsync, which queues a task on a lazily created single-thread executor, so entries are
 * written in the order they were submitted. On Android 10 and later the task finds or inserts a
 * MediaStore download entry and rewrites it through a ContentResolver. On older versions it
 * appends to a File directly. Both paths format the entry with formatTimestamp and hold the file
 * to MAX_FILE_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步日志文件写入工具类
 */
public class LogFileWriter {
    // 最大文件大小 512MB
    public static final long MAX_FILE_SIZE = 512 * 1024 * 1024;
    // 缓冲区大小 512KB
    private static final int BUFFER_SIZE = 512 * 1024;

    /**
     * Built once when the class loads, with the current millisecond time in the middle, so each
     * process run has its own file name and all of that run's entries share it.
     */
    private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{}) +
            System.currentTimeMillis() +
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String logDirPath = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants6.stringConstant42 + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    //线程池创建
    private static ExecutorService writerExecutor;

    // 异步写入实现
    private static void writeLogAsync(String level, String tag, String message) {
        if (writerExecutor == null) {
            writerExecutor = Executors.newSingleThreadExecutor();
        }
        writerExecutor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri uri =
                        MediaStoreHelper.findOrInsertDownload(logFileName, logFileName,
                                logDirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without a MediaStore entry there is nowhere to write, so this entry is dropped.
                if (uri == null) {
                    return;
                }
                ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
                InputStreamReader reader = null;
                OutputStreamWriter writer = null;
                try {
                    InputStream in = resolver.openInputStream(uri);
                    if (in != null) {
                        // Old content is carried over only when the stream reports fewer than
                        // MAX_FILE_SIZE (536,870,912) bytes available. Otherwise reader stays
                        // null, the copy loop below is skipped and only the new entry is written.
                        if (in.available() < MAX_FILE_SIZE) {
                            reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    writer = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(uri)), StandardCharsets.UTF_8);
                } catch (Exception e) {
                }
                if (writer == null) {
                    return;
                }

                String logDataStr =
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                formatTimestamp(), level, tag, message);

                try {
                    if (reader != null) {
                        char[] buffer = new char[BUFFER_SIZE];
                        int bytesRead;
                        // Copies the earlier content back in chunks of up to BUFFER_SIZE chars, so
                        // that the new entry is added after it.
                        while ((bytesRead = reader.read(buffer)) != -1) {
                            writer.write(buffer, 0, bytesRead);
                        }
                    }
                    writer.write(logDataStr);
                } catch (IOException e) {
                } finally {
                    // Closing the writer flushes its buffered output to the MediaStore entry.
                    // IOExceptions here and in the write above are swallowed, so a failed entry is
                    // lost without notice.
                    try {
                        writer.close();
                    } catch (IOException e) {
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }

            } else {
                File logFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants6.stringConstant42
                        + File.separator + logFileName);

                //如果文件长度超出最大文件大小，则重新创建文件
                if (logFile.exists() && getFileLength(logFile) > MAX_FILE_SIZE) {
                    // getFileLength returns -1 for anything that is not a regular file, so only an
                    // existing file longer than MAX_FILE_SIZE is deleted, and the append below
                    // then starts a new one.
                    FileUtils.delete(logFile);
                }
                //构建单条日志记录内容
                String logDataStr =
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                formatTimestamp(), level, tag, message);
                FileIOUtils.writeFileFromString(logFile, logDataStr, true);
            }
        });
    }

    private static String formatTimestamp() {
        // 10位时间戳 → 转为13位毫秒级长整型
        long timestamp = System.currentTimeMillis();
        // currentTimeMillis normally has 13 digits and is used as is. A shorter value is taken as
        // seconds: for example, a 10-digit value times 1000 gives a 13-digit millisecond value.
        if (String.valueOf(timestamp).length() < 13) {
            timestamp = timestamp * 1000L;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    private static long getFileLength(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }

    public static void writeLog(String tag, String message) {
        // When DebugConfig is off, the method returns at once and nothing is queued.
        if (!DebugConfig.isEnabled()) return;
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }
}

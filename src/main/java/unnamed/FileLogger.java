/*
 * Appends text lines to a log file in the app's external-or-internal files directory, doing the
 * write on the IO thread pool so callers do not block on disk. The application is fetched from the
 * SdkConfig2 module at write time, and if it is not yet available the line is dropped. A file that
 * grows past 256 MiB is deleted before the next append, so the log starts over. The background
 * task's callbacks do nothing beyond timing.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class FileLogger {

    private static final String LOG_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fileName;

    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes, which fits within int range before being widened to
     * long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;

    /**
     * A null or empty name falls back to a decoded default, so every instance holds either the
     * caller's name or that default.
     */
    public FileLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor that the anonymous task uses to read the field through FileLogger.this.
     */
    public static String getFileName(FileLogger fileLoggerHelper) {
        long startTime = System.currentTimeMillis();
        String result = fileLoggerHelper.fileName;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410525496L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns at once while the write happens later on an IO thread, and nothing here orders
     * concurrent writes from several calls.
     */
    public void appendLog(String message) {
        long startTime = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long startTime = System.currentTimeMillis();

                // Looked up on each write, so a logger created before the application is available
                // works once it becomes available.
                Application application = ModuleManager.getModule(SdkConfig2.class).getApplication();
                if (application == null) {

                    long endTime = System.currentTimeMillis();
                    long methodTime = endTime - startTime;
                    if (methodTime > 1717410525496L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }

                // The directory comes from TextUtil with a decoded subdirectory name, and the file
                // name comes from this instance.
                File writeFile = new File(TextUtil.getExternalOrInternalFilesDir(application,
                        StringDecoder.decode(new byte[]{}, new byte[]{})), getFileName(FileLogger.this));

                // For example, a 300 MB file exceeds the limit and is deleted, so this message
                // starts a fresh file; a file of exactly 268,435,456 bytes is kept because the
                // test is strictly greater.
                long fileSize = TextUtil.getSize(writeFile);
                // start over once the log file grows past the size limit
                if (writeFile.exists() && fileSize > MAX_FILE_SIZE) {
                    TextUtil.deleteFile(writeFile.getPath());
                }
                // The true flag appends the message plus a newline rather than overwriting the
                // file.
                FileIOUtils.writeFileFromString(writeFile, message + "\n", true);

                long endTime = System.currentTimeMillis();
                long methodTime = endTime - startTime;
                if (methodTime > 1717410525496L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long methodTime = endTime - startTime;
                if (methodTime > 1717410525496L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long methodTime = endTime - startTime;
                if (methodTime > 1717410525496L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long methodTime = endTime - startTime;
                if (methodTime > 1717410525496L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410525496L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

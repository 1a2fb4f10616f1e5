/*
 * Writes debug event logs as files under dated directories on external storage. logJson and
 * logIfLarge first drop events whose extracted tag is in IGNORED_TAGS, then, only when
 * DebugConfig.isDebug() is true, format a message and pass it to logInfo or logError, which differ
 * only in the level tag given to writeAsync. writeAsync does the file work off the caller's
 * thread: it builds a tag, prunes old dated directories and resolves today's one, then writes the
 * message to a file named from the tag and a time-of-day stamp.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogFileWriter2 {

    /**
     * Inclusive bound for logIfLarge: 500 is logged, 499 is not.
     */
    public static final int LARGE_LOG_THRESHOLD = 500;

    /**
     * 以下 items 过滤掉 事件日志的记录
     */
    private static final Set<String> IGNORED_TAGS = new HashSet<>();

    static {
        // Filled once during class initialization; afterwards only contains() is called on the
        // set.
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private LogFileWriter2() {
    }

    public static class InstanceHolder {
        private static final LogFileWriter2 INSTANCE = new LogFileWriter2();

        private InstanceHolder() {
        }

        public static LogFileWriter2 getInstance() {
            return INSTANCE;
        }
    }

    public static LogFileWriter2 getInstance() {
        return LogFileWriter2.InstanceHolder.getInstance();
    }

    /**
     * Filtering runs before the debug check, so ignored events are dropped in every build; obj
     * must be non-null when debug is on because toString is called on it.
     */
    public void logJson(String eventName, String params, JSONObject obj) {
        //过滤掉 事件日志的记录
        if (IGNORED_TAGS.contains(extractTag(eventName))) {
            return;
        }
        //true 输出事件日志
        if (DebugConfig.isDebug()) {
            String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, params, obj.toString());
            logInfo(eventName, log);
        }
    }

    /**
     * 参数中的数值不小于 500 时写入日志
     */
    public void logIfLarge(String eventName, String param, JSONObject jsonObject) {
        //过滤掉 事件日志的记录
        if (IGNORED_TAGS.contains(extractTag(eventName))) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value, which is below the threshold, so
        // such events are not logged.
        int size = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (size >= LARGE_LOG_THRESHOLD) {
            if (DebugConfig.isDebug()) {
                String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, param, size);
                logError(eventName, log);
            }

        }
    }

    public void logInfo(String eventName, String msg) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, msg);
    }

    public void logError(String eventName, String msg) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, msg);
    }

    /**
     * 写入本地文件
     */
    private void writeAsync(final String logTag, final String eventName, final String msg) {

        // Each call creates a new cached thread pool and submits one task, so writes from separate
        // calls can run concurrently and finish in any order.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String tagString = formatTag(LogFileWriter2.this, logTag, eventName);
                // The directory date comes from Clock.getInstance(), while the file timestamp
                // below uses System.currentTimeMillis().
                String today = DateUtils3.formatWithStyle(new Date(Clock.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD);
                String logDirectory = resolveDirectory(LogFileWriter2.this, today);
                // Null when the base directory cannot be listed; the message is then not written.
                if (logDirectory != null) {
                    String timestamp = DateUtils3.formatWithStyle(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE);
                    String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tagString, timestamp);
                    // The file name part is passed through stripIllegalChars before it is joined
                    // to the directory.
                    String fullPath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logDirectory, sanitize(LogFileWriter2.this, log));
                    TextUtil.writeToFile(fullPath, msg, false);
                }
            }
        });
    }

    //格式化 tag
    public static String formatTag(LogFileWriter2 logFileWriter, String logTag, String eventName) {
        return logFileWriter.buildTag(logTag, eventName);
    }

    /**
     * Keeps the text between a start and an end marker, beginning five characters past the start
     * marker's index; e.g. start at 2 and end at 12 gives characters 7 through 11. If either
     * marker is missing, the whole eventName is used.
     */
    private String buildTag(String logTag, String eventName) {
        int startIndex = eventName.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = eventName;
        if (startIndex != -1 && eventName.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            result = eventName.substring(startIndex + 5, eventName.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
    }

    /**
     * Same markers as buildTag but skips six characters; returns null when a marker is missing,
     * and a null tag passes the IGNORED_TAGS filter unless the set contains null.
     */
    private String extractTag(String eventName) {
        int startIndex = eventName.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1 && eventName.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            return eventName.substring(startIndex + 6, eventName.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }


    public static String sanitize(LogFileWriter2 logFileWriter, String originally) {
        return logFileWriter.stripIllegalChars(originally);
    }

    /**
     * replaceAll treats the first decoded string as a regular expression.
     */
    private String stripIllegalChars(String input) {
        return input.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns today's directory path, or null only when listing the base directory fails.
     */
    private String prepareLogFile(String today) {
        //手机外部存储目录
        String baseDirectory = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File possibleLogDirectory = new File(baseDirectory);
        if (!possibleLogDirectory.exists()) {
            possibleLogDirectory.mkdirs();
        }
        File[] logDirectories = possibleLogDirectory.listFiles();
        if (logDirectories == null) {
            return null;
        }

        //按最后修改时间升序排列
        Arrays.sort(logDirectories, new Comparator<File>() {
            @Override
            public int compare(File file, File t1) {
                long diff = file.lastModified() - t1.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }

        });

        /**
         * 1.只保留最近的三个日志目录, 其余都删除
         */
        int REMAIN_LATEST_DAYS_COUNT = 3;
        int logDirectoryCount = logDirectories.length;
        // Oldest entries sort first, so deleting the first length minus three keeps the three
        // newest; e.g. five entries delete indices 0 and 1. Plain files count too, and since
        // pruning runs before today's directory is created, four can exist afterwards.
        if (logDirectoryCount > REMAIN_LATEST_DAYS_COUNT) {
            int deleteCount = logDirectoryCount - REMAIN_LATEST_DAYS_COUNT;
            //小标是从 0 存
            for (int i = 0; i < deleteCount; ++i) {
                TextUtil.deleteFile(logDirectories[i].getAbsolutePath());
            }
        }

        //创建今日的文件目录
        File todayLogDirectory = new File(baseDirectory + StringDecoder.decode(new byte[]{}, new byte[]{}) + today);
        // The path is returned whether or not mkdirs succeeds.
        if (!todayLogDirectory.exists() && todayLogDirectory.mkdirs()) {
            return todayLogDirectory.getAbsolutePath();
        } else {
            return todayLogDirectory.getAbsolutePath();
        }
    }

    /**
     * Static forwarders like this one, formatTag and sanitize take the instance explicitly and
     * call its private helper for the anonymous Runnable.
     */
    public static String resolveDirectory(LogFileWriter2 logFileWriter, String today) {
        return logFileWriter.prepareLogFile(today);
    }


}

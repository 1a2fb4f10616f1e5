/*
 * Wraps logging behind a DEBUG flag that is read once when the class loads. debug, info and warn
 * go through the Logger library, while error uses android.util.Log with the fixed TAG; nothing is
 * logged when DEBUG is false.
 */
package unnamed;

import android.util.Log;

import com.orhanobut.logger.Logger;

/**
 * 日志工具类
 */
public class LogUtils2 {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 是否调试模式 */
    public static final boolean DEBUG = DebugConfig.isDebug();

    /** debug日志 */
    public static void debug(String msg) {
        if (DEBUG) {
            Logger.d(msg);
        }
    }

    /** info日志 */
    public static void info(String msg) {
        if (DEBUG) {
            Logger.i(msg);
        }
    }

    /** warn日志 */
    public static void warn(String msg) {
        if (DEBUG) {
            Logger.w(msg);
        }
    }

    /** error日志 */
    public static void error(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

}

/*
 * Reads the running app's channel data by finding its installed APK path through the Context's
 * ApplicationInfo.sourceDir and handing that file to ApkCommentParser. getSourceDir is the only
 * path lookup. readChannelInfo and readChannelMap call it, return null when it yields null or
 * empty, and otherwise pass a File to the parser. readChannel and lookupChannel build on those two
 * by adding a default value or a key lookup. The class keeps no state, so each call repeats the
 * lookup and the parser call, and every method except the constructor also times itself without
 * changing its result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 渠道读取入口.
 */
public final class ApkChannelReader {

    /**
     * Private so the class cannot be instantiated; all entry points are static.
     */
    private ApkChannelReader() {
    }

    /**
     * 读取渠道信息，取不到 APK 路径时返回 null.
     */
    @Nullable
    public static ChannelInfo readChannelInfo(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String apkPath = getSourceDir(context);
        // TextUtils.isEmpty catches both an empty sourceDir and the null that getSourceDir returns
        // when ApplicationInfo is missing or throws, so the parser is never given an empty path.
        if (TextUtils.isEmpty(apkPath)) {
            long endTime = System.currentTimeMillis();
            // The same timing block closes every exit of every method here: it subtracts the start
            // time from the current wall-clock time and prints the elapsed value followed by a
            // decoded string only when it exceeds this constant; the return value is the same
            // either way.
            long threshold = 1717410527537L;  
            long elapsed = endTime - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The parser gets a new File on each call, and whatever it returns, including null, is
        // passed straight through.
        ChannelInfo info = ApkCommentParser.readChannelInfo(new File(apkPath));
        long endTime = System.currentTimeMillis();
        long threshold = 1717410527537L;  
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Returns the APK path from ApplicationInfo.sourceDir, or null when getApplicationInfo returns
     * null or anything in the try throws.
     */
    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String apkPath = null;
        // Catching Throwable means a failure in getApplicationInfo or in the field read is
        // swallowed and leaves apkPath null, which callers treat the same as a missing path.
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            if (ai == null) {
                long endTime = System.currentTimeMillis();
                long threshold = 1717410527537L;  
                long elapsed = endTime - startTime;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            apkPath = ai.sourceDir;
        } catch (Throwable throwable) {
        }
        long endTime = System.currentTimeMillis();
        long threshold = 1717410527537L;  
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apkPath;
    }

    /**
     * 读取映射表（key → value），取不到 APK 路径时返回 null.
     */
    @Nullable
    public static Map<String, String> readChannelMap(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String apkPath = getSourceDir(context);
        if (TextUtils.isEmpty(apkPath)) {
            long endTime = System.currentTimeMillis();
            long threshold = 1717410527537L;  
            long elapsed = endTime - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Same guard and hand-off as readChannelInfo, but the parser returns the key-to-value map
        // instead of a ChannelInfo.
        Map<String, String> map = ApkCommentParser.readChannelMap(new File(apkPath));
        long endTime = System.currentTimeMillis();
        long threshold = 1717410527537L;  
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 读取渠道名，无渠道信息时返回 {@code defaultValue}.
     */
    @Nullable
    public static String readChannel(@NonNull Context context, @NonNull String defaultValue) {
        long startTime = System.currentTimeMillis();
        // defaultValue applies only when readChannelInfo returns null; if info exists but
        // getChannel returns null, that null is returned rather than the default.
        ChannelInfo info = readChannelInfo(context);
        if (info == null) {
            long endTime = System.currentTimeMillis();
            long threshold = 1717410527537L;  
            long elapsed = endTime - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        String channel = info.getChannel();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410527537L;  
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * 读取渠道名，无则返回 null.
     */
    @Nullable
    public static String readChannel(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Passing null as the default makes a missing APK path or a missing ChannelInfo come back
        // as null.
        String channel = readChannel(context, null);
        long endTime = System.currentTimeMillis();
        long threshold = 1717410527537L;  
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * 按 key 查询映射表中的 value，无映射表时返回 null.
     */
    @Nullable
    public static String lookupChannel(@NonNull Context context, @NonNull String key) {
        long startTime = System.currentTimeMillis();
        // A missing map and a key absent from the map both give null, so callers cannot tell them
        // apart by the result; the map is also read afresh on each call.
        Map<String, String> map = readChannelMap(context);
        if (map == null) {
            long endTime = System.currentTimeMillis();
            long threshold = 1717410527537L;  
            long elapsed = endTime - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String s = map.get(key);
        long endTime = System.currentTimeMillis();
        long threshold = 1717410527537L;  
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}

/*
 * Fills analytics events with shared report parameters taken from content settings, scene settings
 * and the device, and creates unique ids. Each add method writes key/value pairs into the
 * Analytics.EventBuilder the caller passes in, then measures its own run time and prints it only
 * when it exceeds a fixed limit. The methods are static and share no state, so they can be called
 * in any order. The device and id methods read the application context from SdkBootstrap, so it
 * must be available before they run.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
 * 填充上报事件的公共参数
 */
public final class ReportUtils {
    /**
     * Throwing here stops the class from being instantiated, even through reflection.
     */
    private ReportUtils() {
        throw new RuntimeException(ReportUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Copies nine ContentConfig values into the builder in one chain. The channel id is sent as
     * text through String.valueOf. The config is dereferenced directly, so it must not be null.
     */
    public static void addContentParams(Analytics.EventBuilder builder, ContentConfig config) {
        long startTime = System.currentTimeMillis();

        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), config.contentPosId)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), config.contentPosName)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), config.type)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), config.stgId)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), config.platform)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), config.sourceId)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(config.getChannelId()))
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), config.adPosId)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSessionId());


        long buildTime = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds go to standard output only above this fixed limit. Below it,
        // the method produces no output.
        if (buildTime > 1717410530754L) {
            System.out.println(buildTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds device and environment parameters. The application context it fetches first is used for
     * the network description, package lookup, display metrics, window service and Android id.
     */
    public static void addDeviceParams(Analytics.EventBuilder builder) {
        long startTime = System.currentTimeMillis();
        Context application = SdkBootstrap.getApplication();
        // 通用
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getDeviceToken());
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), ModuleManager.getModule(PluginInfo.class).getPluginName());
        // The fixed int 3001 is sent as a number, and it is added again under another key further
        // down.
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String osVersion = Build.VERSION.RELEASE;
        // The OS release string is trimmed. A null or empty value is replaced by a fixed fallback
        // string, and the model below is handled the same way.
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                TextUtils.isEmpty(osVersion) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVersion.trim());
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                TextUtils.isEmpty(Build.MODEL) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MODEL.trim());
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkDescriber.describeNetwork(application));
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils2.getNormalizedManufacturer());
        // Looking up this app's own package info can throw. The error is only logged, the two
        // version parameters are left out, and the remaining parameters are still added.
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
            AppLog2.logThrowableSilently(e);
        }
        // The metrics size is the starting value and stays in use if the real-size query below is
        // skipped or fails.
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) application.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            // From API 17, getRealSize replaces the metrics values with the full display size,
            // including system decoration areas. Older devices keep the metrics size.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Each of these two parameters receives the rotation together with both width and
            // height. The JsonUtils2 helpers choose which dimension is reported under each key.
            builder.addParam(StringDecoder.decode(new byte[]{73, 93, 105, 65, 91, 75, 92, 80, 95, 103, 70, 89, 82, 70, 80}, new byte[]{}),
                    JsonUtils2.pickIfNotZeroOrTwo(rotation, width, height));
            builder.addParam(StringDecoder.decode(new byte[]{73, 93, 105, 65, 91, 75, 92, 80, 95, 103, 89, 85, 95, 85, 80, 77}, new byte[]{}),
                    JsonUtils2.pickIfZeroOrTwo(rotation, width, height));
        } catch (Exception e) {
            // If getting the window service or querying the display throws, the width and height
            // held at that moment are added under separate keys instead.
            builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }
        String deviceId = DeviceInfoUtils.getAndroidId(application);
        // The Android id is added only when non-empty, so the key is absent when the id is null or
        // blank.
        if (!TextUtils.isEmpty(deviceId)) {
            builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }

        // 记录构建事件耗时
        long buildTime = System.currentTimeMillis() - startTime;
        if (buildTime > 1717410530754L) {
            System.out.println(buildTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies six SceneConfig values into the builder in one chain. The scene config must not be
     * null.
     */
    public static void addSceneParams(Analytics.EventBuilder builder, SceneConfig sceneConfig) {
        long startTime = System.currentTimeMillis();
        builder.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getId())
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getSceneId())
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlaceId())
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdId())
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdInsertId())
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlatformName());
        // 记录构建事件耗时
        long buildTime = System.currentTimeMillis() - startTime;
        if (buildTime > 1717410530754L) {
            System.out.println(buildTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String createUniqueId() {
        long startTime = System.currentTimeMillis();
        String androidId = DeviceInfoUtils.getAndroidId(SdkBootstrap.getApplication());
        UUID uuid = UUID.randomUUID();
        // Mixes the Android id, a random UUID, wall-clock milliseconds and elapsed-realtime
        // nanoseconds. Two calls on the same device therefore hash different inputs. A null
        // Android id is concatenated as the text "null".
        String source = androidId + uuid + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos();
        // The MD5 of the combined string is the returned id, so its length is fixed whatever the
        // length of the input.
        String md5 = HashUtil.stringMd5(source);
        long buildTime = System.currentTimeMillis() - startTime;
        if (buildTime > 1717410530754L) {
            System.out.println(buildTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return md5;
    }
}

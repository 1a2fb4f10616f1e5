/*
 * Helps the app handle notification permission. It opens a notification settings screen chosen by
 * device model and Android version, checks whether notifications are enabled for the app and for a
 * given channel, and calls a no-argument method on a system service through reflection.
 * openAppSettings uses isTargetModel to pick its first branch. isChannelEnabled uses
 * areNotificationsEnabled2 as a gate before it looks at the channel. All methods are static, and
 * the only shared state is the two names decoded once at class load, which only the reflective
 * pre-N permission check reads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * Names of the AppOpsManager method and static field that areNotificationsEnabled2 looks up by
     * reflection; both are decoded once, when the class loads.
     */
    private static final String appOpsMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String appOpsFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * 打开应用设置页，失败时打开应用详情设置.
     * @param context 环境.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK is needed because the context passed in may not be an Activity, and starting an
        // activity from a non-Activity context without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Branches are tried in order, so the model check wins over the version checks: on the
        // target model the URI form is used even on O and later.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Because the test is strictly greater than LOLLIPOP, this branch covers API 22 to 25
            // only; API 21 itself falls through to the last branch.
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            // Reached on API 21 and below; it identifies the app by a URI built from the package
            // name rather than by extras.
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
            intent.setData(uri);
        }
        // If starting the chosen intent fails, for example when no activity handles it, the app
        // details settings screen is opened instead; an exception from that fallback is not
        // caught.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * 是否是特定型号.
     * @return 是否是目标型号.
     */
    public static boolean isTargetModel() {
        // True only on an exact, case-sensitive match between the decoded string and Build.MODEL.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 返回通知权限是否开启.
     *
     * @param context 环境.
     * @return 权限是否开启.
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        boolean areNotificationsEnabled = true;
        // AppOpsManager only exists from KITKAT, so older versions report enabled without any
        // query.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            areNotificationsEnabled = true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // The lookup by name expects a public method taking (int, int, String) and a
                // declared field on AppOpsManager itself.
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method appOpsMethod = appOpsClass.getMethod(appOpsMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field appOpsField = appOpsClass.getDeclaredField(appOpsFieldName);
                // For a static field the argument to get is ignored; the integer read here is
                // passed as the first argument of the method call.
                int value = (Integer) appOpsField.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode the call returns is reported
                // as disabled.
                areNotificationsEnabled = ((Integer) appOpsMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                // Any reflective failure, such as a missing method or field, yields disabled
                // rather than the default true.
                areNotificationsEnabled = false;
            }
        } else {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        }
        return areNotificationsEnabled;
    }

    /**
     * 通知渠道是否开启.
     * @param context 环境.
     * @param channelId 渠道id.
     * @return 渠道是否使用.
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // A disabled app-wide switch overrides every channel, so the channel itself is not
        // consulted.
        if (!areNotificationsEnabled2(context)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            // A channel that has not been created yet counts as enabled; only IMPORTANCE_NONE
            // returns false. Before O there are no channels, so the app-level result alone
            // decides.
            if (notificationChannel == null) {
                return true;
            } else if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通过反射调用系统服务的无参方法.
     * @param context 环境
     */
    public static void invokeServiceMethod(Context context) {
        Method method;
        // Returns silently when the service is unavailable; the class loaded below must match the
        // service object's type for invoke to succeed.
        Object systemService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (systemService == null) return;
        try {
            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Picks the method name by API level, 16 and below versus 17 and above; both lookups
            // expect a method with no parameters.
            if (Build.VERSION.SDK_INT <= 16) {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            // Any lookup or invocation failure is printed and swallowed, so callers get no signal
            // of whether the call ran.
            method.invoke(systemService);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}

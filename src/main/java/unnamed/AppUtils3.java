/*
 * Static helpers for an Android app: reaching the application context, opening the system settings
 * page, checking permissions, showing permission dialogs, installing an APK, sharing text, listing
 * user-installed apps and producing a device identifier. Most helpers that start activities use
 * the application context from getApplication, which is why they set FLAG_ACTIVITY_NEW_TASK. All
 * the permission checks route through queryPermissionStatus. When DebugConfig is enabled, it can
 * answer from values stored in MediaStorePrefs before falling back to AppUtils4.hasPermission.
 * Dialog button handlers do their own work first and then report each click to
 * SensorsDataAutoTrackHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * APP相关信息获取、权限判断
 */
public class AppUtils3 {


    private AppUtils3() {
    }

    public static void openAppSettings() {
        Context appContext = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName()));
        // Android refuses to start an activity from a non-Activity context without this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public static boolean isPermissionGranted() {
        return queryPermissionStatus(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The context argument is not used. Like the other checks, this one queries the application
     * context.
     */
    public static boolean isPermissionGrantedWithContext(Context context) {
        return queryPermissionStatus(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isLocationGranted() {
        return queryPermissionStatus(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isPhoneGranted() {
        return queryPermissionStatus(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns a two-element array holding the device id and then the MAC. An entry stays null if
     * the context is null or the lookup throws. An exception from the MAC call still keeps an id
     * that was already read.
     */
    public static String[] getDeviceIdAndMac(Context mContext) {
        String[] deviceIdAndMac = new String[2];
        if (mContext != null) {
            try {
                deviceIdAndMac[0] = DeviceConfig.getDeviceId(mContext);
                deviceIdAndMac[1] = DeviceConfig.getMac(mContext);
            } catch (Exception e) {
            }
        }
        return deviceIdAndMac;
    }

    public static void showSettingsDialog(Context context, String title) {
        // Passes false, so neither button finishes the Activity behind the context.
        showAlertDialog(context, title, false);
    }

    /**
     * getApp and getContext below return this same object.
     */
    public static Application getApplication() {
        return AppContextHolder2.getInstance().getContextSource().getApplicationContext();
    }

    public static Application getApp() {
        return getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    /**
     * 安装应用
     *
     * @param filePath 文件路径
     */
    public static void installApk(String filePath, Context mContext) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(filePath);
        // The helper fills in the intent's data and type for the APK file before
        // AppUtils4.startIntent launches it with mContext.
        FileUriUtils.setFileDataAndType(mContext, intent,
                StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile, false);
        AppUtils4.startIntent(mContext, intent);
    }


    /**
     * 权限说明弹窗，配合 PermissionUtils 使用
     *
     * @param onRationaleListener 监听
     */
    public static void showRationaleDialog(
            Activity activity, String content,
            PermissionUtils.OnRationaleListener.ShouldRequest onRationaleListener) {
        final PermissionUtils.OnRationaleListener.ShouldRequest request = onRationaleListener;
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(content)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                // The boolean passed to again carries the user's choice: true from
                                // the positive button and false from the negative one. Tracking is
                                // recorded after the callback.
                                request.again(true);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                request.again(false);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                .show();
    }

    /**
     * 查询权限，预留功能开关
     */
    public static boolean queryPermissionStatus(Context context, String permission) {
        // Only when this debug switch is on can stored values override the real permission state.
        if (DebugConfig.isEnabled()) {
            String status = "";
            int index = -1;
            // Matches the permission by hash first, then confirms with equals so that a different
            // string with the same hash is not taken. Each match sets an index from 0 to 3 that
            // chooses which stored key to read. permission must be non-null, or hashCode throws.
            switch (permission.hashCode()) {
                case -973170826:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            // An unmatched permission keeps index -1, so no stored value is read and status keeps
            // its initial value.
            switch (index) {
                case 0:
                    status = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    status = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    status = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    status = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
            }


            // One stored value forces true and another forces false. Anything else falls through
            // to the real check below.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                return false;
            }
        }
        // This is also the only path when DebugConfig is disabled.
        return AppUtils4.hasPermission(context, permission);
    }

    /**
     * Maps the package name to the label of each installed non-system app. A null context gives an
     * empty map.
     */
    public static Map<String, String> getUserAppLabels(Context context) {
        Map<String, String> map = new HashMap<>();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 requests no extra package details. Only applicationInfo and packageName are
            // used.
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                // FLAG_SYSTEM is a single positive bit, so the masked value is either 0 or the
                // flag. A value of 0 means the app is not a system app and is kept.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String packageName = packageInfo.packageName;
                    CharSequence appLabel = packageManager.getApplicationLabel(packageInfos.get(i).applicationInfo);
                    // Skips apps whose label is the same string as their package name.
                    if (!appLabel.equals(packageName)) {
                        map.put(packageName, String.valueOf(appLabel));
                    }
                }
            }
        }
        return map;
    }

    /**
     * The title parameter is shown as the message, while the dialog's own title is a fixed decoded
     * string.
     */
    public static void showAlertDialog(final Context context, String title, final boolean finishActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        alertDialogBuilder.setMessage(title);
        alertDialogBuilder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // finishActivity closes the Activity found from the context. getActivityByContext
                // can return null, for example for an application context, hence the check.
                if (finishActivity) {
                    Activity topActivity = ActivityUtils.getActivityByContext(context);
                    if (topActivity != null) {
                        topActivity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, id);
            }
        });
        alertDialogBuilder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity topActivity = ActivityUtils.getActivityByContext(context);
                    if (topActivity != null) {
                        topActivity.finish();
                    }
                }
                // Settings open after the Activity is finished. They launch from the application
                // context, so they do not depend on that Activity.
                AppUtils3.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, id);
            }
        });
        // The dialog is not cancelable, so back presses and outside taps cannot close it and one
        // of the two buttons must be chosen.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }


    /**
     * Returns the stored id, or creates, stores and returns a new one when none is stored (null or
     * empty). The write is committed in the background, so the value returned here may be used
     * before it reaches disk.
     */
    public static String getOrCreateDeviceId() {
        SharedPrefs prefs = SharedPrefs.openCache(getApplication());
        String deviceId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = generateRandomId();
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            prefs.commitInBackground();
        }
        return deviceId;
    }

    /**
     * Builds the current time in milliseconds followed by five random digits, each from 0 to 9.
     * For example, time 123456789 and digits 4, 0, 7, 1, 9 give 12345678940719. Two calls in the
     * same millisecond differ only by those digits.
     */
    private static String generateRandomId() {
        StringBuilder deviceId = new StringBuilder();
        deviceId.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            deviceId.append(random.nextInt(10));
        }
        return deviceId.toString();
    }


    /**
     * 分享文本内容:
     *
     * @param sharedText 分享文本
     * @param shareTitle 分享标题
     */
    public static void shareText(String sharedText, String shareTitle) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), shareTitle);
        sendIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sharedText);
        sendIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null chooser title lets the system use its default heading. NEW_TASK is needed because
        // the chooser starts from the application context.
        Intent shareIntent = Intent.createChooser(sendIntent, null);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(shareIntent);
    }


}

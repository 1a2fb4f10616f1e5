/*
 * Sets up an ad network SDK and the OAID SDK, and decides which ad types this provider handles.
 * init2 is the entry point: it rejects a config with an empty host, gives non-main processes their
 * own WebView data directory on API 28 and later, and starts the ad SDK only in this app's own
 * processes before starting the OAID SDK. trackActivity uses the inherited enabled field as a
 * one-shot gate, so MobadsPermissionSettings flags are adjusted on at most one tracked activity
 * until enabled is set again. A stored preference makes the app-list flag a one-time step across
 * runs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

public class AdSdkInitializer extends AdBase {
    /**
     * Preference key that records that the app-list flag was already set;
     * requestDangerousPermissions reads it and writes it.
     */
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Value that getUnitId returns each time.
     */
    private static final String defaultAdTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Finds the current process name by matching Process.myPid() against the running-process list
     * from the system service. It returns null when context is null or no entry has a matching
     * pid.
     */
    private String getCurrentProcessName(Context context) {
        long startMillis = System.currentTimeMillis();
        if (context == null) {
            long delta = System.currentTimeMillis() - startMillis;
            if (delta > 1717410525199L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo process : ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses()) {
            if (process.pid == android.os.Process.myPid()) {
                String processName = process.processName;
                long delta = System.currentTimeMillis() - startMillis;
                if (delta > 1717410525199L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return processName;
            }
        }

        long delta = System.currentTimeMillis() - startMillis;
        if (delta > 1717410525199L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @TargetApi(23)
    private void requestDangerousPermissions(Activity activity) {
        long startMillis = System.currentTimeMillis();
        // Each check compares against 0 (PackageManager.PERMISSION_GRANTED), so a settings flag is
        // set only when that permission is not granted.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        // The location flag is set if either of the two checks reports not granted.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0 || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        // The app list permission is only granted the first time
        PrefsStore pm = new PrefsStore(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The preference is written before the flag is set, so after one stored true value later
        // calls skip setPermissionAppList entirely.
        if (!pm.getBooleanOr(prefKey, false)) {
            pm.setBoolean(prefKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }

        long delta = System.currentTimeMillis() - startMillis;
        if (delta > 1717410525199L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The app name comes from getDecodedVersionName and the app id from getHost, and the SDK is
     * built with the application context rather than the given one. The read-device-ID flag is
     * then set to true whatever the earlier permission checks found.
     */
    private void initBaiduAds(Context context, AdConfig4 config) {
        long startMillis = System.currentTimeMillis();
        (new BDAdConfig.Builder()).setAppName(config.getDecodedVersionName()).setAppsid(config.getHost()).build(context.getApplicationContext()).init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long delta = System.currentTimeMillis() - startMillis;
        if (delta > 1717410525199L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void trackActivity(Activity activity) {
        long startMillis = System.currentTimeMillis();
        super.trackActivity(activity);
        // Permission handling runs only while enabled is still true and the device is on API 23 or
        // later, where checkSelfPermission exists.
        if (this.enabled && Build.VERSION.SDK_INT >= 23) {
            this.requestDangerousPermissions(activity);
        }

        // enabled is cleared on every call, even on older API levels, so later activities skip the
        // permission step unless something sets enabled again.
        this.enabled = false;
        long delta = System.currentTimeMillis() - startMillis;
        if (delta > 1717410525199L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void init2(Context context, AdConfig4 strParam) {
        long startMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats null as empty too. Either way, nothing is initialized and only
        // an error is logged.
        if (TextUtils.isEmpty(strParam.getHost())) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delta = System.currentTimeMillis() - startMillis;
            if (delta > 1717410525199L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            String processName = AppUtils2.getProcessName(context);
            // Android requires a separate WebView data directory in each extra process. The suffix
            // has to be set before that process uses any WebView, which is why this step comes
            // first.
            if (Build.VERSION.SDK_INT >= 28 && !context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }

            // With a package "com.x", processes "com.x" and "com.x:remote" both pass this check,
            // while a null name is skipped. Only these processes initialize and start the ad SDK.
            if (processName != null && processName.startsWith(context.getPackageName())) {
                this.initBaiduAds(context, strParam);
                this.start();
            }

            try {
                // Initialize the OAID SDK; the callback logs the OAID when a supplier is available
                int i = MdidSdkHelper.InitSdk(SdkBootstrap.getApplication(), true, (isSupport, supplier) -> {
                    long startTimestamp = System.currentTimeMillis();
                    if (supplier != null) {
                        String oaid = supplier.getOAID();
                        Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                    }

                    long endTimestamp = System.currentTimeMillis() - startTimestamp;
                    if (endTimestamp > 1717410525199L) {
                        System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                });
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            long delta = System.currentTimeMillis() - startMillis;
            if (delta > 1717410525199L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public boolean canShow(int adType) {
        long startMillis = System.currentTimeMillis();
        // Only ad types 5 and 6 are accepted: for example, canShow(6) is true and canShow(4) is
        // false.
        boolean ok = adType == 6 || adType == 5;
        long delta = System.currentTimeMillis() - startMillis;
        if (delta > 1717410525199L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ok;
    }

    @Override
    public String getUnitId() {
        long startMillis = System.currentTimeMillis();
        String unitId = defaultAdTag;
        long delta = System.currentTimeMillis() - startMillis;
        if (delta > 1717410525199L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return unitId;
    }

    @Override
    public boolean canLoad(int v) {
        // The argument is ignored, so loading is allowed for every value.
        long startMillis = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - startMillis;
        if (delta > 1717410525199L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }
}

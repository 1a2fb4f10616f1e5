/*
 * Initializes the GDTAdSdk library and sends its result to every caller waiting on it. loadAd
 * claims the initStarted flag, takes an app id from the config token or else the first config list
 * value, applies privacy and multi-process settings, then starts the library. The start listener
 * moves to the main thread and calls runCallbacks, which releases the flag and answers the direct
 * callback, then each queued one. Callers arriving while the flag is held are answered at once if
 * isActive() is true, or else queued in pendingCallbacks. trackActivity also requests runtime
 * permissions from Android M on.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广点通
 */
public class GdtSdkInitializer extends AdBase {
    /**
     * Set in loadAd before the library starts; read by the listener logs and getAppId.
     */
    private String appId;

    /**
     * Held from the winning compareAndSet in loadAd until runCallbacks resets it, so only one
     * start runs at a time.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * Callbacks from callers that arrived during a running start, guarded by locking the set
     * itself and emptied after each result; a callback added twice is answered once.
     */
    private final Set<Callback2> pendingCallbacks = new HashSet<>();

    @Override
    public void reportState(boolean isReported) {
        // Passed straight to the library's privacy-strategy setting and not stored here.
        GlobalSetting.setAgreePrivacyStrategy(isReported);
        Logger.warn(null, getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReported);
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getPriority() {
        return 30100;
    }

    @Override
    public void trackActivity(Activity activity) {
        super.trackActivity(activity);

        // checkSelfPermission and requestPermissions exist only from API 23, matching the
        // TargetApi on requestPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
    }

    @Override
    public boolean canShow(int format) {
        return format == 6 || format == 12;
    }

    @Override
    public boolean canLoad(int format) {
        return format == 6;
    }

    @Override
    public void init2(final Context context, final AdConfig4 adConfig) {
        Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Runs loadAd with no callback, so the result reaches only queued callbacks.
        loadAd(context, adConfig, null);
    }

    // 启动广点通初始化
    @Override
    public void loadAd(Context context, AdConfig4 adConfig, final Callback2 callback) {
        // 初始化已在进行：已激活则直接回调，否则排队等待初始化结果
        if (!initStarted.compareAndSet(false, true)) {
            if (null != callback) {
                if (isActive()) {
                    callback.onResult(true, null);
                    Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same lock that runCallbacks holds while draining the set.
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }

                    Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        String lang = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The token wins; the config list under key lang is only a fallback, and only its first
        // entry is used.
        appId = adConfig.getToken();
        if (TextUtils.isEmpty(appId)) {
            List<String> values = adConfig.getValueList(lang);
            if (values != null && values.size() > 0) {
                appId = values.get(0);
            }
        }

        // With no app id, failing through runCallbacks releases the flag and gives queued callers
        // the same reason.
        if (TextUtils.isEmpty(appId)) {
            lang = StringDecoder.decode(new byte[]{}, new byte[]{});

            Logger.error(null, lang);

            runCallbacks(false, lang, callback);

            return;
        }

        // Both entries are set to FALSE and handed to the library before initialization, as is the
        // install-status collection switch.
        Map<String, Boolean> privacyPermissions = new HashMap<>();
        privacyPermissions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.FALSE);
        privacyPermissions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.FALSE);
        GlobalSetting.setAgreeReadPrivacyInfo(privacyPermissions);
        GlobalSetting.setEnableCollectAppInstallStatus(false);

        MultiProcessFlag.setMultiProcess(true);

        // initWithoutStart must come before start; the listener fires later, possibly off the main
        // thread.
        GDTAdSdk.initWithoutStart(context, appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                // The null check on getMainLooper guards the equals call; the result is true only
                // on the main looper.
                boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());

                Logger.info(null, getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppIdOf(GdtSdkInitializer.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMainThread);

                // start() runs before dispatch, so callbacks see its effects.
                Runnable runnable = () -> {
                    start();
                    dispatchResult(GdtSdkInitializer.this, true, null, callback);
                };

                if (isMainThread) {
                    runnable.run();
                } else {
                    // Off the main thread, the work goes to ThreadUtils2.runOnMainThread instead
                    // of running here.
                    ThreadUtils2.runOnMainThread(runnable);
                }
            }

            @Override
            public void onStartFailed(Exception e) {
                boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());

                // The same reason string is logged and then passed to every callback.
                String reason = getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppIdOf(GdtSdkInitializer.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMainThread;

                Logger.error(null, reason);

                Runnable runnable = () -> GdtSdkInitializer.dispatchResult(GdtSdkInitializer.this, false, reason, callback);

                if (isMainThread) {
                    runnable.run();
                } else {
                    ThreadUtils2.runOnMainThread(runnable);
                }
            }
        });
    }

    /**
     * Static bridge that lets the listener lambdas reach the private runCallbacks.
     */
    public static void dispatchResult(GdtSdkInitializer gdtSdkInitializer, boolean result, String reason, Callback2 callback) {
        gdtSdkInitializer.runCallbacks(result, reason, callback);
    }

    private void runCallbacks(boolean result, String reason, Callback2 callback) {
        if (SdkBootstrap.isDebugMode()) {
            boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());

            Logger.info(null, getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMainThread);
        }

        // The flag is reset before any callback runs, so a callback that calls loadAd again starts
        // a new attempt instead of being queued into the set being drained.
        initStarted.set(false);
        if (null != callback) {
            callback.onResult(result, reason);
        }

        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (Callback2 cb : pendingCallbacks) {
                    cb.onResult(result, reason);
                }
            }

            // Cleared under the same lock, so each queued callback receives one result.
            pendingCallbacks.clear();
        }
    }

    public static String getAppIdOf(GdtSdkInitializer gdtSdkInitializer) {
        return gdtSdkInitializer.appId;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        List<String> permList = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Only permissions not yet granted are requested; if all three are granted, nothing is
        // requested.
        if (permList.size() > 0) {
            String[] permArray = new String[permList.size()];
            permList.toArray(permArray);

            int requestCode = 1024;
            activity.requestPermissions(permArray, requestCode);
        }
    }

    /**
     * Logs and returns the id, which is null before loadAd has set one.
     */
    public String getAppId() {
        Logger.info(null, getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);

        return appId;
    }

    @Override
    public String getUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

/*
 * Connects the TTAdSdk ad library to the AdBase lifecycle. loadAd initializes and starts the SDK
 * while the initStarted flag blocks concurrent runs. It sends the outcome through dispatchResult
 * to the caller's callback and to callbacks queued in pendingCallbacks during the run. reportState
 * pushes a JSON consent entry into the SDK, and trackActivity requests missing runtime permissions
 * once while the inherited enabled flag is set. SdkCustomController supplies device identifiers to
 * the SDK.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkInitializer2 extends AdBase {

    /**
     * Callbacks from loadAd calls made while an initialization was in flight, guarded by
     * synchronizing on the set itself; as a HashSet, a callback added twice is notified once.
     */
    private final Set<Callback2> pendingCallbacks = new HashSet<>();
    /**
     * True from the moment a loadAd call wins compareAndSet until dispatchResult clears it, so
     * only one initialization runs at a time.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    @Override
    public void reportState(boolean userAuthorized) {
        // The consent flag becomes a one-element JSON array passed to the SDK as its config data;
        // if building the entry throws, an empty array "[]" is sent instead.
        String config = buildConfigJson(userAuthorized);
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(config)
                .build());
        Logger.warn(null, getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAuthorized);
    }

    @Override
    public void trackActivity(Activity activity) {
        super.trackActivity(activity);

        // Only the first tracked activity on API 23+ while enabled is set triggers the prompt;
        // enabled is cleared unconditionally, even on older APIs, so later activities skip it.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(activity);
        }

        enabled = false;
    }

    @TargetApi(23)
    private void requestMissingPermissions(Activity activity) {
        // Each of four permissions the activity lacks is collected, then all are requested in one
        // call; nothing is requested when every one is granted, and 1025 is the request code
        // passed to onRequestPermissionsResult.
        List<String> missing = new ArrayList<>();

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (!missing.isEmpty()) {
            String[] permissions = new String[missing.size()];
            missing.toArray(permissions);
            activity.requestPermissions(permissions, 1025);
        }
    }

    /**
     * One object with a fixed key/value pair plus a key whose value depends on userAuthorized;
     * exceptions from put are printed and swallowed, leaving the array empty.
     */
    private String buildConfigJson(boolean userAuthorized) {
        JSONArray deviceInfo = new JSONArray();
        try {
            JSONObject deviceInfoEntry = new JSONObject();
            deviceInfoEntry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceInfoEntry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userAuthorized ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceInfo.put(deviceInfoEntry);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfo.toString();
    }

    @Override
    public void init2(Context context, AdConfig4 config) {
        Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // No callback is passed, so the outcome reaches only callbacks already queued in
        // pendingCallbacks.
        loadAd(context, config, null);
    }

    @Override
    public boolean canShow(int type) {
        // Example: type 5 can be shown but not loaded, type 4 can be loaded but not shown, and
        // type 2 passes both checks.
        return type == 2 || type == 5;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean canLoad(int type) {
        return type == 2 || type == 4 || type == 6 || type == 8 || type == 12;
    }

    @Override
    public void loadAd(Context context, AdConfig4 config, Callback2 callback) {
        // Initialization already running or finished: answer now or queue the callback
        if (!initStarted.compareAndSet(false, true)) {
            if (callback != null) {
                // When isActive() is true the caller is answered synchronously with success;
                // otherwise it waits in pendingCallbacks for dispatchResult, and a null callback
                // is dropped.
                if (isActive()) {
                    callback.onResult(true, null);
                    Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The id comes from resolveServerUrl(); if that is empty, the first header value stored
        // under the decoded key is used instead.
        String appUrl = config.resolveServerUrl();
        if (TextUtils.isEmpty(appUrl)) {
            List<String> values = config.getHeaderValues(appId);
            if (values != null && values.size() > 0) {
                appUrl = values.get(0);
            }
        }

        // Failing through dispatchResult clears initStarted and also gives queued callbacks false
        // with the same message.
        if (TextUtils.isEmpty(appUrl)) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(null, message);
            dispatchResult(false, message, callback);
            return;
        }

        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appUrl)
                .useTextureView(true)
                .appName(config.getDecodedVersionName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isDebugEnabled())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);

        builder.customController(new SdkCustomController(context));

        // init must precede start; start reports asynchronously, and both branches end in
        // notifyInitResult, which clears initStarted and drains the queue.
        TTAdSdk.init(context, builder.build());

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // Qualified so the enclosing adapter's start() runs, and it runs before any
                // callback is notified.
                AdSdkInitializer2.this.start();
                Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyInitResult(AdSdkInitializer2.this, true, null, callback);
            }

            @Override
            public void fail(int code, String msg) {
                // The SDK error code and message are formatted with a fixed Locale, so the text
                // does not vary with the device's locale.
                String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                Logger.error(null, message);
                notifyInitResult(AdSdkInitializer2.this, false, message, callback);
            }
        });
    }

    /**
     * Static entry that forwards to the private dispatchResult of the given instance.
     */
    public static void notifyInitResult(AdSdkInitializer2 instance, boolean success, String message, Callback2 callback) {
        instance.dispatchResult(success, message, callback);
    }

    private void dispatchResult(boolean success, String message, Callback2 callback) {
        // Clearing the flag first means a loadAd issued from inside a callback starts a new
        // initialization instead of being added to the set that is about to be cleared.
        initStarted.set(false);

        // The direct caller is notified first, then every queued callback, all with the same
        // result.
        if (callback != null) {
            callback.onResult(success, message);
        }

        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (Callback2 pending : pendingCallbacks) {
                    pending.onResult(success, message);
                }
                pendingCallbacks.clear();
            }
        }
    }

    @Override
    public String getUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Supplies device data to the SDK: IMEI from DeviceInfoUtils, OAID from SdkBootstrap's extra
     * params, and false for alist and for phone-state use.
     */
    public static final class SdkCustomController extends TTCustomController {

        private Context appContext;

        private SdkCustomController(Context context) {
            // Holding the application context keeps the controller from retaining the Activity or
            // other short-lived context it was built with.
            appContext = context.getApplicationContext();
        }

        @Override
        public String getDevImei() {
            return DeviceInfoUtils.getImei(appContext);
        }

        @Override
        public String getDevOaid() {
            return SdkBootstrap.getExtraParams().getOaid();
        }

        @Override
        public boolean alist() {
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

    }

}

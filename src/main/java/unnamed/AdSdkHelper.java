/*
 * Builds and caches a single ad SDK configuration object for the whole process. getInstance
 * returns the one AdSdkHelper created by SingletonHolder. On its first call, getSdkClient fills an
 * AdConfig4 builder from the given SdkParams, AppConstants6 values, device and environment checks,
 * tracking switches and the log categories chosen by buildLogConfigs, then stores the built
 * result. Every later call returns that stored object, so parameters passed after the first call
 * have no effect.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkHelper {

    /**
     * Taken from the holder, so this field and SingletonHolder.getInstance always give the same
     * object, created when the classes are first initialized.
     */
    private static final AdSdkHelper instance = SingletonHolder.getInstance();
    /**
     * Null until the first getSdkClient call builds it; nothing shown ever clears it, so it lasts
     * for the life of the process.
     */
    private AdConfig4 cachedClient;

    /**
     * Turns the flags into log categories, keeping the order of the checks below. Null flags give
     * the default pair AD_LOAD and AD_SOURCE, while flags with every option off give an empty
     * array. For example, only user tag and push enabled gives [USER_TAG, PUSH].
     */
    private LogConfigE[] buildLogConfigs(LogConfigFlags flags) {
        if (flags == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }

        List<LogConfigE> configs = new ArrayList<>();
        if (flags.isUserTagEnabled()) configs.add(LogConfigE.USER_TAG);
        if (flags.isAdStatUploadEnabled()) configs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        if (flags.isAdStatistLogEnabled()) configs.add(LogConfigE.AD_STATIST_LOG);
        if (flags.isShowCountRecorded()) configs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        if (flags.isAdLoadLogged()) configs.add(LogConfigE.AD_LOAD);
        if (flags.isHighEcpmEnabled()) configs.add(LogConfigE.HIGH_ECPM);
        if (flags.isNetRequestEnabled()) configs.add(LogConfigE.NET_REQUEST);
        if (flags.isInnerSensorsEnabled()) configs.add(LogConfigE.INNER_SENSORS_DATA);
        if (flags.isWindControlEnabled()) configs.add(LogConfigE.WIND_CONTROL);
        if (flags.isBehaviorEnabled()) configs.add(LogConfigE.BEHAVIOR);
        if (flags.isAdSourceEnabled()) configs.add(LogConfigE.AD_SOURCE);
        if (flags.isPushEnabled()) configs.add(LogConfigE.PUSH);
        if (flags.isAdLoaderInterceptEnabled()) configs.add(LogConfigE.AD_LOADER_INTERCEPT);

        // A zero-length array argument lets toArray allocate one of exactly the list's size.
        return configs.toArray(new LogConfigE[0]);
    }

    public static AdSdkHelper getInstance() {
        return instance;
    }

    /**
     * Only the first call uses spcClientParam, for includeAll, activityClass, reverse and
     * logFlags; later calls return the cached object untouched.
     */
    public AdConfig4 getSdkClient(@NonNull SdkParams spcClientParam) {
        if (cachedClient == null) {
            // The mode flag is 0 when the identifier is unset, else 2 when it is the default, else
            // 1; the unset check wins. Cache max age is 1 only when the tracking feature is on,
            // drop-old follows the debug setting, and the log level is passed as a lambda, so it
            // is read each time it is invoked rather than fixed here.
            AdConfig4.Builder adBuilder = AdConfig4.createAdBuilder()
                    .setIncludeAll(spcClientParam.includeAll)
                    .setModeFlag(DeviceInfoHelper2.isIdentifierUnset() ? 0 : DeviceInfoHelper2.isIdentifierDefault() ? 2 : 1)
                    .setLanguage(AppConstants6.stringConstant21)
                    .setRetryCount(AppConstants6.stringConstant26)
                    .setLogTag(AppConstants6.stringConstant27)
                    .setBaseUrl(AppConstants6.stringConstant27)
                    .setTag2(StringDecoder
                            .decode(new byte[]{}, new byte[]{}))
                    .setTitle(AppConstants6.stringConstant42)
                    .setChannel(ApkChannel.getChannel(AppUtils3.getApplication()))
                    .setProxyUser(AppConstants6.stringConstant65)
                    .setMaxConnections(AppConstants6.intConstant03)
                    .setCacheSize(AppConstants6.intConstant01)
                    .setTimeZone(AppUtils3.getApplication().getResources().getString(R.string.app_name))
                    .setLogLevel(() -> ComponentManager.Companion.getInstance().getComponent().getLogLevel())
                    .setSessionKey(AppConstants6.stringConstant10)
                    .setTitle2(AppConstants6.stringConstant47)
                    .setChannelName(AppConstants6.stringConstant48)
                    .setDeviceId(AppConstants6.deviceId)
                    .setFooterText(AppConstants6.stringConstant54)
                    .setHost(AppConstants6.stringConstant55)
                    .setApiSecret(
                            AppConstants6
                                    .apiSecret)
                    .setApiKey(
                            AppConstants6.stringConstant37)
                    .setDeviceModel(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setEntryName(AppConstants6.stringConstant61)
                    .setToken(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setActivityClass(spcClientParam.activityClass)
                    .setDropOld(DebugConfig.isDebug())
                    .setForceHttps(true)
                    .setTargetClass(TargetActivity.class)
                    .setReceiverEnabled(TrackingSwitch.isAllowedProcess())
                    .setCacheMaxAge(TrackingSwitch.isFeatureEnabled() ? 1 : 0)
                    .setRetryDelay(0)
                    .setPathSegments(TrackingSwitch.getPresetKeys())
                    .setInterceptor(new FeatureFlagInterceptor())
                    .setReverse(spcClientParam.reverse)
                    .setLabel(EnvironmentChecker.resolveDeviceName(AppUtils3.getApplication()))
                    .setToken2(EnvironmentChecker.resolveBrand())
                    .setLogConfigs(buildLogConfigs(spcClientParam.logFlags));

            // Any Throwable raised while reading the constant or setting it is swallowed, and then
            // setExtra2 is simply never called.
            try {
                // Falls back to the title constant when no extra value is configured
                String extra = AppConstants6.stringConstant67;
                // TextUtils.isEmpty is true for both null and a zero-length string, so either one
                // takes the fallback.
                if (TextUtils.isEmpty(extra)) {
                    adBuilder.setExtra2(AppConstants6.stringConstant42);
                } else {
                    adBuilder.setExtra2(extra);
                }
            } catch (Throwable ignored) {
            }

            // Building happens only on this first pass, and the result is reused from then on.
            cachedClient = adBuilder.build();
        }
        return cachedClient;
    }

    /**
     * Holds the eager instance; being nested, it may call the private constructor.
     */
    public static class SingletonHolder {
        private static final AdSdkHelper instance = new AdSdkHelper();

        private SingletonHolder() {
        }

        public static AdSdkHelper getInstance() {
            return instance;
        }
    }

    /**
     * Private, so the holder's single instance is the only one.
     */
    private AdSdkHelper() {
    }
}

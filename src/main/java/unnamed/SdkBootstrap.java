/*
 * Static holder of the SDK's Application and AdConfig4, filled by init and read by the many
 * getters, plus the query ID and OAID found at run time. init runs once. It sets initializing,
 * stores app and config, registers class mappings, runs timings, and initialises modules and the
 * ad SDK, and only then sets initialized. Config getters fall back to null, false or 0 while no
 * config is stored, so calls before init do not throw. getExtraInfo turns the kept identifiers
 * into JSON.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告/内容 SDK 的全局上下文与配置：宿主启动时调用一次 {@link #init(Application, AdConfig4)}，
 * SDK 内各处再从这里读取 Application、配置与设备参数。
 */
public final class SdkBootstrap {

    /**
     * 配置里交给 SDK 的回调（如 AdConfig4.Builder.setLogLevel）
     */
    public interface Runner {
        void run();
    }

    /**
     * 渠道类回调，可当作 Runner 交给配置
     */
    public interface ChannelType extends Runner {
    }

    /**
     * 运行中得到的附加参数：数盟查询 ID（addHeaderParam）与 OAID（addStatParam）
     */
    public static final class ExtraParams {
        /**
         * volatile so values written by addHeaderParam or addStatParam on one thread are seen by
         * readers on others; the two fields are not updated together.
         */
        private volatile String queryId;
        private volatile String oaid;

        public String getQueryId() {
            return queryId;
        }

        public String getOaid() {
            return oaid;
        }

        public String getValue() {
            return queryId;
        }
    }

    private static Application application;
    private static AdConfig4 appConfig;
    /** 已开始初始化（之后保持为 true） */
    private static volatile boolean initializing;
    /** 初始化已完成 */
    private static volatile boolean initialized;
    private static final ExtraParams extraParams = new ExtraParams();

    private SdkBootstrap() {
    }

    /**
     * 初始化：保存 Application 与配置，注册并初始化各模块，启动设备标识获取
     */
    public static synchronized void init(Application app, AdConfig4 config) {
        // initializing is never cleared. If a step below throws, initialized stays false, later
        // calls return here and init is not retried.
        if (initializing || initialized) {
            return;
        }
        initializing = true;
        // Stored before the module calls, so getters already return them while those modules
        // initialise.
        application = app;
        appConfig = config;
        ClassMapping.registerAll();
        TimingBenchmark.runAllTimings();
        ModuleManager.initModules(app);
        AdSdkManager.getInstance().init(app, config);
        initialized = true;
    }

    /**
     * 内容 SDK 能否初始化：需本 SDK 已开始或完成初始化
     */
    public static boolean canInitialize(Application app) {
        // True from the moment init begins, even if it then failed.
        return app != null && (initializing || initialized);
    }

    public static boolean isInitializing() {
        return initializing;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static AdConfig4 getAppConfig() {
        return appConfig;
    }

    public static AdConfig4 getConfig() {
        return appConfig;
    }

    public static AdConfig4 getAppInfo() {
        return appConfig;
    }

    public static boolean isDebugMode() {
        return appConfig != null && appConfig.isDebugMode();
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    public static boolean isSplashReady() {
        return appConfig != null && appConfig.isSplashShown();
    }

    public static String getAppId() {
        return appConfig != null ? appConfig.getAppId() : null;
    }

    public static String getAppChannel() {
        return appConfig != null ? appConfig.getChannel() : null;
    }

    public static String getCountry() {
        return appConfig != null ? appConfig.getCountry() : null;
    }

    public static String getToken() {
        return appConfig != null ? appConfig.getToken() : null;
    }

    public static String getUserAgent() {
        return appConfig != null ? appConfig.getUserAgent() : null;
    }

    public static String getVersionName() {
        return appConfig != null ? appConfig.getAppVersion() : null;
    }

    public static int getTimeoutMillis() {
        // The config holds seconds; e.g. 15 becomes 15000 ms. With no config the result is 0.
        return appConfig != null ? appConfig.getTimeoutSeconds() * 1000 : 0;
    }

    public static boolean isAutoSyncEnabled() {
        return appConfig != null && appConfig.isSyncEnabled();
    }

    public static boolean isAutoUpload() {
        return appConfig != null && appConfig.isTrackingEnabled();
    }

    public static boolean isOfflineMode() {
        // Offline only when a config exists and reports no network; with no config this is false.
        return appConfig != null && !appConfig.isNetworkAvailable();
    }

    public static InnerBuyFunctions getInnerBuyService() {
        return ModuleManager.getModule(InnerBuyFunctions.class);
    }

    public static String getDeviceId(Context context) {
        return DeviceInfoUtils.getDeviceId(context);
    }

    public static String getDeviceToken() {
        // Null before init, otherwise the device id for the stored Application.
        return application != null ? getDeviceId(application) : null;
    }

    public static ExtraParams getExtraParams() {
        return extraParams;
    }

    /**
     * 保存数盟查询 ID，随请求头上报
     */
    public static void addHeaderParam(String queryId) {
        extraParams.queryId = queryId;
    }

    /**
     * 保存 OAID，随统计上报
     */
    public static void addStatParam(String oaid) {
        extraParams.oaid = oaid;
    }

    /**
     * Unset or empty values are left out, so the object may have no keys at all.
     */
    public static JSONObject getExtraInfo() {
        JSONObject info = new JSONObject();
        try {
            if (!TextUtils.isEmpty(extraParams.queryId)) {
                info.put("queryId", extraParams.queryId);
            }
            if (!TextUtils.isEmpty(extraParams.oaid)) {
                info.put("oaid", extraParams.oaid);
            }
        } catch (JSONException ignored) {
        }
        return info;
    }

    public static void reportEvent(String eventName, JSONObject params) {
        // Does nothing when no SdkConfig2 module is found.
        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        if (config != null) {
            config.reportEvent(eventName, params);
        }
    }
}

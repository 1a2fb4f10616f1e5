/*
 * Drives app start-up in two stages around user consent. preInit sets up MMKV, Umeng
 * pre-initialization, debug-only logging and foreground tracking. initWithConfig then stores the
 * launch config, starts stats, display, Sensors and component setup, and calls startSession at
 * once if AppSettings already reports the setting enabled. Otherwise startSession waits for
 * onPrivacyAgreed, and the static initialized flag limits it to one run per process. The session
 * path reads launchConfig, so initWithConfig has to come before onPrivacyAgreed.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 全局初始化助手
 */
public class AppBootstrap {

    /**
     * Read once when the singleton is built, which happens as soon as AppBootstrap is first
     * loaded, so AppUtils3 must already hold the Application at that point.
     */
    private final Application app = AppUtils3.getApplication();

    /**
     * 单例实现
     */
    private static final AppBootstrap instance = AppBootstrap.InstanceHolder.getInstance();

    /**
     * 标记是否已完成初始化
     */
    private static boolean initialized = false;

    /**
     * Set only by initWithConfig; setupComponents and reportLaunchEvent write activityClass into
     * it and pass it to the providers, so a null here throws if the session starts before
     * initWithConfig.
     */
    private SdkParams launchConfig;

    public static class InstanceHolder {
        private static final AppBootstrap instance = new AppBootstrap();

        private InstanceHolder() {
        }

        public static AppBootstrap getInstance() {
            return instance;
        }
    }

    private AppBootstrap() {
    }

    /**
     * 保存启动配置并进行初始化
     */
    public void initWithConfig(SdkParams config) {
        launchConfig = config;

        // openApp is called again in startSession, so a launch that starts the session calls it
        // twice.
        ComponentManager.Companion.getInstance().getStatProvider().openApp();
        //全局Display初始化
        DisplayUtil.initDisplay(app);
        AnalyticsTracker.initSensors(app);
        // Both steps are handed to MainThreadPoster instead of running inline; preload sits in a
        // further postIdle call, so it is scheduled only once the outer task runs.
        MainThreadPoster.post(() -> {
            MainThreadPoster.postIdle(() -> {
                ComponentManager.Companion.getInstance().getAppProvider().preload();
            });
            //清除多余不用的SP文件
            SharedPrefs.clearAllStores();
        });

        //第三方SDK初始化
        setupComponents();
        // Version details become Sensors super properties, attached to later events, only when a
        // version name exists; a JSONException is dropped so start-up goes on.
        try {
            int sdkVersionCode = ComponentManager.Companion.getInstance().getAdProvider().getSDKVersionCode();
            String sdkVersionName = ComponentManager.Companion.getInstance().getAdProvider().getSDKVersionName();

            if (!TextUtils.isEmpty(sdkVersionName)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVersionCode);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVersionName);
                SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
            }
        } catch (JSONException e) {
        }

        //启动时
        if (AppSettings.getInstance().isSettingEnabled()) {
            //标记已经初始化（点击了同意协议）
            initialized = true;
            //真正启动应用
            startSession();
        }

        // Runs on both paths, whether or not the session was started above.
        startDeferredInit();
    }

    /**
     * Umeng is only pre-initialized here; the full UMConfigure.init in initUmengCrash comes later,
     * once a session starts.
     */
    public void preInit() {
        //MMKV初始化
        MmkvManager.getInstance().init();
        //友盟基础功能和統計，不需要敏感权限
        initUmengAnalytics();
        initAdSdk();
        AppForegroundWatcher.getInstance().registerCallbacks(app);;
    }

    private void startDeferredInit() {
        ComponentManager.Companion.getInstance().getTaskProvider().startDeferred();
    }

    /**
     * Installs a Logger adapter with no thread info and no method lines; despite the method name,
     * nothing ad-related happens here.
     */
    private void initAdSdk() {
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int level, @Nullable String tag) {
                // Logger asks this on every log call, so output is shown only while DebugConfig
                // reports debug.
                return DebugConfig.isDebug();
            }
        });
    }

    /**
     * Completes Umeng initialization with manifest app key and APK channel, then tags crash
     * reports with version name, version code and a debug-dependent number.
     */
    private void initUmengCrash() {
        String channel = String.valueOf(ApkChannel.getChannel(AppUtils3.getApplication()));
        String appVersionName = AppUtils4.getVersionName(AppUtils3.getApplication(), AppUtils3.getApplication().getPackageName());
        String appSubversionNumber = Integer.toString(AppUtils4.getVersionCode(AppUtils3.getApplication(), AppUtils3.getApplication().getPackageName()));
        // In debug builds this is AppSettings' configured int, otherwise the fixed
        // AppConstants6.intConstant01, both turned into text.
        String debugConfigStr = Integer.toString(DebugConfig.isDebug() ? AppSettings.getInstance().getConfiguredInt() : AppConstants6.intConstant01);
        String umAppkey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(
                AppUtils3.getApplication(), //context
                umAppkey, //appkey
                channel, //channel
                1, //设备类型，1为手机
                AppConstants6.stringConstant61 //push的secret
        );

        UMCrash.setAppVersion(appVersionName, debugConfigStr, appSubversionNumber);
        // Each crash report gets a decoded prefix followed by debugConfigStr, the same value
        // passed to setAppVersion above.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            //这里可以对将要发送至服务器的数据进行补充
            @Override
            public String onCallback() {
                //返回需要附加的内容
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + debugConfigStr;
            }
        });

        // Reuses the channel, version name and debug number computed above.
        LogWriter2.getInstance().sendReport(channel, appVersionName, debugConfigStr);
    }


    /**
     * 友盟预初始化
     */
    private void initUmengAnalytics() {
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        String umAppkey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ApkChannel.getChannel(app));
        // App key comes from manifest meta-data and the channel from the APK.
        UMConfigure.preInit(app, umAppkey, channel);
        // 设置页面收集模式为自动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Runs at most once per process: a repeat call, or one after initWithConfig already started
     * the session, returns at once.
     */
    public void onPrivacyAgreed() {
        if (initialized) {
            return;//已初始化则无需再次进行
        }

        //标记已经成功初始化（点击了同意协议）
        initialized = true;

        //注意在准备进入APP时再设置为true
        AppSettings.getInstance().setFlagTrue();

        //真正启动应用
        startSession();
        // Data collection is enabled only after startSession, then the same device-based id that
        // startSession set is identified again.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(AppConstants6.stringConstant42 + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper2.getDeviceId(AppUtils3.getApplication()));
    }

    /**
     * 启动应用的各项初始化<br>
     */
    private void startSession() {
        // Launch reporting and component basic init come first, then full Umeng and crash setup.
        reportLaunchEvent();
        initUmengCrash();

        // Launch is reported only for a logged-in user (non-empty id) when AppSettings reports no
        // refresh needed.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAppProvider().getUserId()) && !AppSettings.getInstance().needsRefresh()) {
            //统计启动app
            ComponentManager.Companion.getInstance().getStatProvider().reportLaunch();
        }

        ComponentManager.Companion.getInstance().getStatProvider().openApp();
        ComponentManager.Companion.getInstance().getLaunchProvider().onLaunch();

        String deviceId = DeviceInfoHelper2.getDeviceId(AppUtils3.getApplication());
        SensorsDataAPI.sharedInstance().identify(AppConstants6.stringConstant42 + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        try {
            // 创建属性JSONObject
            JSONObject profileJson = new JSONObject();
            // The guard covers null and empty ids, where charAt(length - 1) would throw; for an id
            // ending in "F", checkDigit is 'f'.
            if (!TextUtils.isEmpty(deviceId)) {
                char checkDigit = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
                int encodedValue = TokenCodec.charToCheckDigit(checkDigit);
                int sequenceNumber = TokenCodec.parseSequenceNumber(deviceId);
                profileJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), checkDigit);
                profileJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedValue);
                profileJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sequenceNumber);
            }
            profileJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            // Any failure while building the profile is dropped so device registration below still
            // runs.
            AnalyticsTracker.setProfile(profileJson, true);
        } catch (Exception ignored) {
        }

        ComponentManager.Companion.getInstance().getDeviceProvider().register(app);
        //预先创建一次OverScroller
        OverScroller overScroller = new OverScroller(AppUtils3.getApplication());
    }

    /**
     * In debug builds a non-empty log device identifier becomes the ad test device before any
     * provider pre-init.
     */
    private void setupComponents() {
        if (DebugConfig.isDebug()) {
            String tag = DeviceInfoHelper2.getDeviceIdentifierForLog();

            if (!TextUtils.isEmpty(tag)) {
                ComponentManager.Companion.getInstance().getAdProvider().setTestDeviceId(tag);
            }
        }

        // Pre-init with true here; reportLaunchEvent repeats it with false before initBasic.
        ComponentManager.Companion.getInstance().getAdProvider().preInit(app, true);
        ComponentManager.Companion.getInstance().getContentProvider().preInit(app, true);

        InitTask umengIdTask = new InitTask();
        umengIdTask.start();

        // Both providers receive the config with MainActivity set as its activity class.
        launchConfig.activityClass = MainActivity.class;

        ComponentManager.Companion.getInstance().getAdProvider().init(app, launchConfig);
        ComponentManager.Companion.getInstance().getContentProvider().init(app, launchConfig);

        ComponentManager.Companion.getInstance().getMediaProvider().start(app);
    }

    /**
     * 上报启动成功事件
     */
    private void reportLaunchEvent() {
        // Falls back to the APK channel when the app provider has none.
        String channel = ComponentManager.Companion.getInstance().getAppProvider().getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = ApkChannel.getChannel(AppUtils3.getApplication());
        }

        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);

            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Second pre-init pass, this time with false, followed by initBasic rather than init.
        ComponentManager.Companion.getInstance().getAdProvider().preInit(app, false);
        ComponentManager.Companion.getInstance().getContentProvider().preInit(app, false);

        launchConfig.activityClass = MainActivity.class;

        ComponentManager.Companion.getInstance().getAdProvider().initBasic(app, launchConfig);
        ComponentManager.Companion.getInstance().getContentProvider().initBasic(app, launchConfig);

        ComponentManager.Companion.getInstance().getToolProvider().init(AppUtils3.getApplication());
        // Ends by resetting the media provider that setupComponents started.
        onAppExit();
    }

    public static AppBootstrap getInstance() {
        return instance;
    }

    /**
     * Called from reportLaunchEvent as well, so the reset also happens during session start.
     */
    public void onAppExit() {
        ComponentManager.Companion.getInstance().getMediaProvider().reset();
    }
}

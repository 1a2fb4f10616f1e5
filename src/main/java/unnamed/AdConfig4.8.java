package unnamed;

import android.app.Activity;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AdConfig4 {

    public static final int MODE_NONE = 0;
    public static final int MODE_AUTO = 2;
    public static final int MODE_ALTERNATE = 1;
    public static final int MODE_DEFAULT = 1;

    private int mode;
    private boolean debug;
    private String appId;
    private String appName;
    private String channel;
    private String subChannel;
    private String productId;
    private String userId;
    private String deviceId;
    private String oaid;
    private String versionName;
    private String packageName;
    private String serverUrl;
    private String wxAppId;
    private String qqAppId;
    private int versionCode;
    private int sdkVersionCode;
    private String csjAppId;
    private String gdtAppId;
    private SdkBootstrap.Runner bootstrapRunner;
    private String ksAppId;
    private String baiduAppId;
    private String sigmobAppId;
    private String sigmobAppKey;
    private String mintegralAppId;
    private String mintegralAppKey;
    private String topOnAppId;
    private String topOnAppKey;
    private String gromoreAppId;
    private boolean testMode;
    private String xiaomiAppId;
    private List<String> testDeviceIds;
    private boolean useTextureView;
    private boolean multiProcess;
    private String umengAppKey;
    private String umengChannel;
    private String buglyAppId;
    private String privacyUrl;
    private String agreementUrl;
    private String customerServiceUrl;
    private String shareUrl;
    private String feedbackUrl;
    private boolean keepAlive;
    @Deprecated
    private boolean legacyInit;
    private String wechatMiniId;
    private String backupUrl;
    private String userAgent;
    private String imei;
    private boolean canUseLocation;
    private boolean canUsePhoneState;
    private int requestTimeout;
    private boolean canUseWifiState;
    private boolean canUseAndroidId;
    private Class<? extends ScheduledTask> scheduledTaskClass;
    private ResultCallback11 resultCallback;
    private Class<? extends Activity> launchActivityClass;
    private String processName;
    private String startupActivityName;
    private boolean openLogWindow;
    private LogConfigE[] logConfigs;
    private boolean autoRequestPermission;
    private int splashTimeout;
    private List<String> blockedPages;
    private int retryCount;
    private ContentLoader contentLoader;
    private boolean enableCrashReport;
    private Map<String, List<String>> headers;

    public static class Builder {
        private LoggingAdapter loggingAdapter;
        private String serverUrl;
        private Map<String, List<String>> headers;
        private String backupUrl;
        private List<String> blockedPages;
        private boolean enableStatistics;
        private boolean autoRequestPermission;
        private String topOnAppId;
        private String deviceId;
        private String mintegralAppKey;
        private boolean showLog;
        private boolean testMode;
        private String macAddress;
        private SdkBootstrap.Runner bootstrapRunner;
        private String topOnAppKey;
        private boolean keepAlive;
        private boolean enableCrashReport;
        private String sigmobAppKey;
        private boolean enableHotUpdate;
        private Class<? extends ContextProvider> contextProviderClass;
        private int retryCount;
        private int versionCode;
        private boolean legacyInit;
        private List<String> testDeviceIds;
        private boolean multiProcess;
        private int splashTimeout;
        private int requestTimeout;
        private ContentLoader contentLoader;
        private String oaid;
        private String privacyUrl;
        private String customerServiceUrl;
        private String appName;
        private boolean canUseMacAddress;
        private LogConfigE[] logConfigs;
        private String agreementUrl;
        private String xiaomiAppId;
        private String shareUrl;
        private String buglyAppId;
        private Class<? extends Activity> launchActivityClass;
        private boolean useTextureView;
        private String gromoreAppId;
        private String mintegralAppId;
        private Class<? extends ScheduledTask> scheduledTaskClass;
        private String androidId;
        private String sigmobAppId;
        private String baiduAppId;
        private String startupActivityName;
        private boolean canUseLocation;
        private String feedbackUrl;
        private boolean canUseWifiState;
        private MapFormatter mapFormatter;
        private String umengAppKey;
        private String wxAppId;
        private int mode;
        private String processName;
        private boolean openLogWindow;
        private String channel;
        private String packageName;
        private String userAgent;
        private String appId;
        private String vivoAppId;
        private String oppoAppId;
        private boolean canUseAndroidId;
        private String ksAppId;
        private String versionName;
        private String gdtAppId;
        private String userId;
        private String qqAppId;
        private boolean debug;
        private String huaweiAppId;
        private String wechatMiniId;
        private String productId;
        private boolean enabled;
        private boolean canUsePhoneState;
        private String imei;
        private ResultCallback11 resultCallback;
        private String umengChannel;
        private int sdkVersionCode;
        private String subChannel;
        private String csjAppId;

        @Override
        public String toString() {
            long l1 = System.currentTimeMillis();
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    mode + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    debug + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    appId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    appName + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    channel + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    subChannel + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    productId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    userId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    oaid + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    versionName + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    serverUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    wxAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    qqAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    versionCode + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    sdkVersionCode + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    csjAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    gdtAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    bootstrapRunner + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    ksAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    baiduAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    sigmobAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    sigmobAppKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    mintegralAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    mintegralAppKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    topOnAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    topOnAppKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    gromoreAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    vivoAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    oppoAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    testMode + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    xiaomiAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    huaweiAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    testDeviceIds + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    useTextureView + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    multiProcess + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    umengAppKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    umengChannel + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    buglyAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    privacyUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    agreementUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    customerServiceUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    shareUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    feedbackUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    keepAlive + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    legacyInit + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    showLog + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    wechatMiniId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    backupUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    userAgent + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    imei + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    androidId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    canUseLocation + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    canUsePhoneState + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    requestTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    canUseWifiState + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    canUseAndroidId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    macAddress + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    canUseMacAddress + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    contextProviderClass + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    scheduledTaskClass + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    loggingAdapter + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    resultCallback + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    launchActivityClass + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    mapFormatter + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    processName + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    startupActivityName + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    openLogWindow + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    Arrays.deepToString(logConfigs) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    autoRequestPermission + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    splashTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    blockedPages + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    contentLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    enableCrashReport + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    enableStatistics + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    enableHotUpdate + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    headers + StringDecoder.decode(new byte[]{}, new byte[]{});

            long l2 = System.currentTimeMillis();
            long diff = l2 - l1;
            if (diff > 1717410524997L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
    }
}

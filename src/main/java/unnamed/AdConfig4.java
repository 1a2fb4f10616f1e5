package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;
import java.util.List;
import java.util.Map;

public class AdConfig4 {
    public static final int MODE_NONE = 0x0;
    public static final int MODE_AUTO = 2;
    public static final int MODE_ALTERNATE = 1;
    public static final int MODE_DEFAULT = 0x1;
    private int retryCount;
    private boolean debugEnabled;
    private String apiKey2;
    private String accessToken;
    private String userAgent;
    private String endpointUrl;
    private String accessKey;
    private String apiKey;
    private String cacheDir2;
    private String cacheDir;
    private String clientName;
    private String fallbackUrl2;
    private String cachePath2;
    private String buildType;
    private String deviceId2;
    private int connectTimeout;
    private int batchSize;
    private String channelName;
    private String channel;
    private SdkBootstrap.Runner cacheEntry;
    private String deviceId;
    private String sdkVersion;
    private String buildNumber;
    private String appName;
    private String encodedAppId;
    private String callbackToken;
    private String carrierName;
    private String deepLink;
    private String hashKey;
    private String authHeader;
    private String appId;
    private boolean autoRefresh;
    private String extraParams;
    private String launchAction;
    private List<String> blockedHosts;
    private boolean useHttps;
    private boolean compress;
    private String hostName;
    private String campaign;
    private String buildVersion2;
    private String fileName;
    private String buildVersion;
    private String action;
    private String clickId;
    private String extra;
    private boolean animated;
    private boolean bannerEnabled;
    @Deprecated
    private boolean legacyMode;
    private String cachePath;
    private String appVersion;
    private String buildId;
    private String bundleId;
    private String pageUrl;
    private boolean autoLogin;
    private boolean active;
    private int flags;
    private boolean cancelable;
    private boolean clearTop;
    private String configUrl;
    private boolean backgroundRun;
    private Class<? extends ContextProvider> serviceClass;
    private Class<? extends ScheduledTask> handlerClass;
    private ResultCallback11 listener;
    private Callback3 listener2;
    private Class<? extends Activity> activityClass;
    private ContentLoader eventHandler;
    private String baseUrl;
    private String appVersion2;
    private boolean autoRetry;
    private LogConfigE[] logConfigs;
    private boolean batchEvents;
    private int batchSize2;
    private List<String> tags;
    private int bufferSize;
    private MapFormatter adCallback;
    private boolean dryRun;
    private boolean allowCellular;
    private boolean allowEmpty;
    private Map<String, List<String>> headers;

    public AdConfig4(int retryCount, boolean debugEnabled, String apiKey2, String accessToken,
                     String userAgent, String endpointUrl, String accessKey, String apiKey, String cacheDir2,
                     String cacheDir, String clientName, String fallbackUrl2, String cachePath2,
                     String buildType, String deviceId2, int connectTimeout, int batchSize, String channelName,
                     String channel, SdkBootstrap.Runner cacheEntry, String deviceId, String sdkVersion,
                     String buildNumber, String appName, String encodedAppId, String callbackToken,
                     String carrierName, String deepLink, String hashKey, String authHeader, String appId,
                     boolean autoRefresh, String extraParams, String launchAction, List<String> blockedHosts,
                     boolean useHttps, boolean compress, String hostName, String campaign, String buildVersion2,
                     String fileName, String buildVersion, String action, String clickId, String extra, boolean animated,
                     boolean bannerEnabled, boolean legacyMode, String cachePath, String appVersion,
                     String buildId, String bundleId, String pageUrl, boolean autoLogin, boolean active, int flags,
                     boolean cancelable, boolean clearTop, String configUrl, boolean backgroundRun,
                     Class<? extends ContextProvider> serviceClass, Class<? extends ScheduledTask> handlerClass,
                     ResultCallback11 listener, Callback3 listener2, Class<? extends Activity> activityClass,
                     ContentLoader eventHandler, String baseUrl, String appVersion2, boolean autoRetry,
                     LogConfigE[] logConfigs, boolean batchEvents, int batchSize2, List<String> tags, int bufferSize,
                     MapFormatter adCallback, boolean dryRun, boolean allowCellular, boolean allowEmpty,
                     Map<String, List<String>> headers) {
        this.retryCount = retryCount;
        this.debugEnabled = debugEnabled;
        this.apiKey2 = apiKey2;
        this.accessToken = accessToken;
        this.userAgent = userAgent;
        this.endpointUrl = endpointUrl;
        this.accessKey = accessKey;
        this.apiKey = apiKey;
        this.cacheDir2 = cacheDir2;
        this.cacheDir = cacheDir;
        this.clientName = clientName;
        this.fallbackUrl2 = fallbackUrl2;
        this.cachePath2 = cachePath2;
        this.buildType = buildType;
        this.deviceId2 = deviceId2;
        this.connectTimeout = connectTimeout;
        this.batchSize = batchSize;
        this.channelName = channelName;
        this.channel = channel;
        this.cacheEntry = cacheEntry;
        this.deviceId = deviceId;
        this.sdkVersion = sdkVersion;
        this.buildNumber = buildNumber;
        this.appName = appName;
        this.encodedAppId = encodedAppId;
        this.callbackToken = callbackToken;
        this.carrierName = carrierName;
        this.deepLink = deepLink;
        this.hashKey = hashKey;
        this.authHeader = authHeader;
        this.appId = appId;
        this.autoRefresh = autoRefresh;
        this.extraParams = extraParams;
        this.launchAction = launchAction;
        this.blockedHosts = blockedHosts;
        this.useHttps = useHttps;
        this.compress = compress;
        this.hostName = hostName;
        this.campaign = campaign;
        this.buildVersion2 = buildVersion2;
        this.fileName = fileName;
        this.buildVersion = buildVersion;
        this.action = action;
        this.clickId = clickId;
        this.extra = extra;
        this.animated = animated;
        this.bannerEnabled = bannerEnabled;
        this.legacyMode = legacyMode;
        this.cachePath = cachePath;
        this.appVersion = appVersion;
        this.buildId = buildId;
        this.bundleId = bundleId;
        this.pageUrl = pageUrl;
        this.autoLogin = autoLogin;
        this.active = active;
        this.flags = flags;
        this.cancelable = cancelable;
        this.clearTop = clearTop;
        this.configUrl = configUrl;
        this.backgroundRun = backgroundRun;
        this.serviceClass = serviceClass;
        this.handlerClass = handlerClass;
        this.listener = listener;
        this.listener2 = listener2;
        this.activityClass = activityClass;
        this.eventHandler = eventHandler;
        this.baseUrl = baseUrl;
        this.appVersion2 = appVersion2;
        this.autoRetry = autoRetry;
        this.logConfigs = logConfigs;
        this.batchEvents = batchEvents;
        this.batchSize2 = batchSize2;
        this.tags = tags;
        this.bufferSize = bufferSize;
        this.adCallback = adCallback;
        this.dryRun = dryRun;
        this.allowCellular = allowCellular;
        this.allowEmpty = allowEmpty;
        this.headers = headers;
    }

    private static boolean isNotifyEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isAdLoaderReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = isLegacyMode3();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static boolean isSplashEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static boolean hasCachedConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = isAutoRefresh();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isFeedAdAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = isFeedAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isSplashAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = isSplashEnabled();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isNotifyAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = isNotifyEnabled();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = getDefaultCount();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static boolean isFeedAd() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static Builder createAdBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public static boolean isSecureModeOn() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = isSecureMode();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static int getDefaultPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return MODE_DEFAULT;
    }

    private static boolean isAutoRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static int getInvalidAdIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = getInvalidIndex();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // valueType: -1 keeps the default, 0 = appId, 1 = appKey, 2 = appSecret of the ad source's config
    private String resolveAdSourceValue(String defaultValue, String adSource, int valueType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (valueType == -1) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717410524998L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        Map<String, AdSourceIDConfig> map = AdConfigManager2.getInstance().getConfigs();
        String key = adSource.toUpperCase();
        if (map.containsKey(key)) {
            AdSourceIDConfig config = map.get(key);
            if (config != null) {
                String value = null;
                if (valueType != 0) {
                    if (valueType != 1) {
                        if (valueType == 2) {
                            value = config.appSecret;
                        }
                    } else {
                        value = config.appKey;
                    }
                } else {
                    value = config.appId;
                }
                if (!TextUtils.isEmpty(value)) {
                    AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (valueType == 2 ? "***" : value));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1717410524998L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return value;
                }
            }
        }
        AdLogger.log(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (valueType == 2 ? "***" : defaultValue));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    public static Map getAdSourceMap() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> map = createHeaderMap();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    public static int getAdTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = getFallbackIndex();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static LogConfigE[] getLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] configs = createConfigs();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    public static boolean isCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = isCacheEnabledFallback();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isAutoClose() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = isReleaseBuild();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static boolean isCacheEnabledFallback() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static boolean isLegacyMode() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}

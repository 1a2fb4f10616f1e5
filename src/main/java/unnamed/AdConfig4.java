/*
 * Holds several dozen ad settings that the nested Builder collects and hands to one long
 * positional constructor. buildConfig does the reverse: it feeds every current field back through
 * the matching Builder setter, so a changed copy can be built. Nineteen Builder options carry a
 * companion flag; when the flag was never set, build() takes that option from a static default
 * method of the outer class, which returns a constant, a new empty map, null or a decoded string.
 * Many string getters pass their field through resolveAdSourceValue, which prefers a non-empty
 * entry from AdConfigManager2's table and otherwise keeps the field's own value. Most methods read
 * System.currentTimeMillis before and after their work and print the difference only when it
 * exceeds a large fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Configuration holder. Every accessor measures the time it took and prints a
 * decoded message when that time exceeds a fixed threshold.
 */
public class AdConfig4 {
    public static final int MODE_NONE = 0x0;
    public static final int MODE_AUTO = 2;
    public static final int MODE_ALTERNATE = 1;
    /**
     * MODE_DEFAULT has the same value as MODE_ALTERNATE (both 1). getDefaultPriority returns it,
     * and through getRetryLimit it becomes retryCount whenever the builder's setModeFlag was never
     * called.
     */
    public static final int MODE_DEFAULT = 0x1;
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    /**
     * STATE_DEFAULT shares the value 1 with STATE_ON, so a stored 1 cannot tell the two apart.
     */
    public static final int STATE_DEFAULT = 1;
    /**
     * Filled from the builder's cacheDirValue by setModeFlag, or 1 through getRetryLimit when that
     * setter was skipped. getRetryCount2 returns it, and buildConfig feeds it back into
     * setModeFlag.
     */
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
    /**
     * Runner object taken from the builder's setLogLevel and returned unchanged by getCacheEntry.
     * This class never invokes it.
     */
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
    /**
     * The list reference given to setQueryKeys, stored without copying, so changes the caller
     * makes to that list later are visible through getWhitelist.
     */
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
    /**
     * Filled from setLegacyMode, or false through isFeedAdAllowed when that setter was skipped. It
     * is read by isLegacyMode2 and isRestricted.
     */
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
    /**
     * Null on a default build, because getLogConfigs returns createConfigs' null when
     * setLogConfigs was never called.
     */
    private LogConfigE[] logConfigs;
    private boolean batchEvents;
    private int batchSize2;
    private List<String> tags;
    private int bufferSize;
    private MapFormatter adCallback;
    private boolean dryRun;
    private boolean allowCellular;
    private boolean allowEmpty;
    /**
     * On a default build this is a new empty HashMap made for that build alone, so entries added
     * through getHeaders do not leak into other configs.
     */
    private Map<String, List<String>> headers;
    private int pageCount;
    private String serverUrl;
    private int versionCode;
    private String sessionId;
    private String contactEmail;
    private String fallbackLocale;

    /**
     * Assigns each argument to the field of the same name, keeping references rather than copies
     * for the lists, the map and the array. The parameter order has to match both the argument
     * list in Builder.build and the setter chain in buildConfig. Many neighbouring parameters
     * share a type, so a swapped pair would still compile and silently cross two settings.
     */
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

    /**
     * Always returns false. isNotifyAllowed passes that value on, and build uses it for cancelable
     * when setReceiverEnabled was not called.
     */
    private static boolean isNotifyEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        // The two clock reads sit back to back, so the difference is normally 0 or a few
        // milliseconds. The print runs only if the wall clock jumps forward by more than this
        // constant between them.
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Passes on isLegacyMode3's false. build uses it for allowCellular when setVerbose was not
     * called, so isAutoInitEnabled reads false on a default build.
     */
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

    /**
     * Always returns true. Through isSplashAllowed this becomes autoRefresh when setForceHttps was
     * never called, so isEnabled reports true on a default build.
     */
    private static boolean isSplashEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Passes on isAutoRefresh's true. It becomes dryRun when setReverse was skipped, which is why
     * isNetworkAvailable and isInitialized both return true on a default build.
     */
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

    /**
     * Passes on isFeedAd's false, which build stores in legacyMode unless setLegacyMode was
     * called.
     */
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

    /**
     * Wrapper that build calls for the autoRefresh default. An explicit setForceHttps(false) still
     * wins over its true, because the companion flag alone decides.
     */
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

    /**
     * Wrapper returning false that becomes cancelable on builds without setReceiverEnabled. It
     * therefore drives isSyncEnabled and isReceiverEnabled to false.
     */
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

    /**
     * Returns getDefaultCount's 0. build uses it for batchSize2 when setCacheMaxAge was not
     * called, so getMaxRetries returns 0 on a default build.
     */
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

    /**
     * Constant false at the end of the isFeedAdAllowed chain.
     */
    private static boolean isFeedAd() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns a fresh Builder with every field at its Java default and every companion flag false.
     * Calling build() on it straight away therefore takes all nineteen fallback values.
     */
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

    /**
     * Passes on isSecureMode's false, which build stores in allowEmpty when setCompress was never
     * called. isCacheEnabled2 then reads false.
     */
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

    /**
     * Returns MODE_DEFAULT, which is 1. This is the retryCount a config gets when the builder's
     * setModeFlag was skipped.
     */
    private static int getDefaultPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return MODE_DEFAULT;
    }

    /**
     * Constant true at the end of the hasCachedConfig chain, which supplies the dryRun default.
     */
    private static boolean isAutoRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns getInvalidIndex's -1. build uses it for flags unless setMaxRetries was called, so
     * getMaxRetryCount returns -1 on a default build.
     */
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
        // Looks up a per-source override in AdConfigManager2's shared table and otherwise returns
        // defaultValue. No field of this object changes, so two calls differ only if that table
        // changed in between.
        long currentTimeMillis = System.currentTimeMillis();
        // This path returns before the table is read, so here adSource is never touched and may be
        // null.
        if (valueType == -1) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717410524998L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        Map<String, AdSourceIDConfig> map = AdConfigManager2.getInstance().getConfigs();
        // Keys are compared in upper case. toUpperCase uses the default locale and throws a
        // NullPointerException when adSource is null.
        String key = adSource.toUpperCase();
        // An entry present but mapped to null passes containsKey and is then stopped by the null
        // check, ending at the default.
        if (map.containsKey(key)) {
            AdSourceIDConfig config = map.get(key);
            if (config != null) {
                String value = null;
                // A valueType other than 0, 1 or 2 leaves value null. The emptiness test below
                // then treats it like a missing entry and returns defaultValue.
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
                // TextUtils.isEmpty is true both for null and for a zero-length string, so a table
                // entry whose chosen field is blank does not override the default.
                if (!TextUtils.isEmpty(value)) {
                    // Only type 2 is masked as *** in the log; for types 0 and 1 the value itself
                    // is written out in full.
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
        // Reached when the source is absent, its entry is null, or the chosen field is empty.
        // defaultValue is returned even if it is itself null or empty, and type 2 masks it in the
        // log the same way.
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

    /**
     * Returns a new empty HashMap on each call through createHeaderMap, so two default builds
     * never share a headers map. The raw Map return type drops the generic parameters.
     */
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

    /**
     * Returns getFallbackIndex's 0. It becomes bufferSize when setRetryDelay was not called on the
     * builder.
     */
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

    /**
     * Returns null from createConfigs. That null becomes logConfigs unless setLogConfigs was
     * called, so getLogConfigs2 returns null on a default build.
     */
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

    /**
     * Passes on false from isCacheEnabledFallback. It becomes autoRetry when setUseCache was
     * skipped, so isClosable and isAutoLogin both read false.
     */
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

    /**
     * Passes on isReleaseBuild's false. It is the bannerEnabled default when setRetryOnFailure was
     * not called, read by isMetricsEnabled and isLogEnabled.
     */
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

    /**
     * Constant false behind isCacheEnabled.
     */
    private static boolean isCacheEnabledFallback() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Constant false behind isAutoMode, so backgroundRun defaults to false.
     */
    private static boolean isLegacyMode() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524998L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Constant false behind isAutoClose.
     */
    private static boolean isReleaseBuild() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Constant 0 behind getRetryCount.
     */
    private static int getDefaultCount() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Constant false behind isTrackingOn, which sets the clearTop default.
     */
    private static boolean isOfflineMode() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns loadSecretKey's decoded string. build uses it for extraParams when setToken2 was
     * never called, and getSessionId2 then returns it.
     */
    public static String getSecret2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loadSecretKey();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns loadDefaultName's decoded string. build uses it for launchAction when setLabel was
     * skipped, and getLocaleTag then returns it.
     */
    public static String getDefaultLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loadDefaultName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Passes on isLegacyMode's false. This is backgroundRun's default, so isSplashShown reads
     * false unless setAutoRetry was called.
     */
    public static boolean isAutoMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = isLegacyMode();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Constant 0 behind getAdTimeout.
     */
    private static int getFallbackIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns getDefaultPriority's 1. It is the only default here that is a positive int, and it
     * lands in retryCount.
     */
    public static int getRetryLimit() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = getDefaultPriority();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Constant -1 behind getInvalidAdIndex, which sets the flags default.
     */
    private static int getInvalidIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Constant false behind isSecureModeOn.
     */
    private static boolean isSecureMode() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Constant false behind isAdLoaderReady.
     */
    private static boolean isLegacyMode3() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Passes on isOfflineMode's false. It becomes clearTop when setNavigatorFlag was skipped, read
     * by isVerbose and isLoginDisabled.
     */
    public static boolean isTrackingOn() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = isOfflineMode();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Creates a new mutable HashMap on every call. Entries a caller adds through getHeaders on the
     * resulting config are then seen by getHeaderValues and getValueList.
     */
    private static Map<String, List<String>> createHeaderMap() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Constant false behind isReadyState.
     */
    private static boolean isPremium2() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Decodes its string on every call and keeps no cached copy.
     */
    private static String loadDefaultName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Passes on isPremium2's false. It becomes active when setClearTop was skipped, so isActive
     * and isTestMode read false by default.
     */
    public static boolean isReadyState() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = isPremium2();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns null rather than an empty array. Code that reads getLogConfigs2 on a default build
     * must handle a null array.
     */
    private static LogConfigE[] createConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Decodes on every call. Its result reaches the config only through getSecret2 as the
     * extraParams default.
     */
    private static String loadSecretKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns hostName, which build fills from the builder's referrer, that is, the value given to
     * setReferrer.
     */
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.hostName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads active, filled from setClearTop or false from isReadyState. isTestMode returns the
     * same field.
     */
    public boolean isActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.active;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the stored map itself, not a copy. Changes made through it affect getHeaderValues,
     * getValueList and any builder later made by buildConfig.
     */
    public Map<String, List<String>> getHeaders() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> map = this.headers;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Reads compress, which comes from setSecure through the builder's compressFlag. It has no
     * companion flag, so it is false unless that setter ran. isSynced returns the same field.
     */
    public boolean isLogging() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.compress;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns channel as stored, filled from setChannel through the builder's batchTag. getChannel
     * returns the same field after the source lookup.
     */
    public String getLocale() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.channel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns buildId, which build fills from the builder's pageUrl, that is, the value given to
     * setPageUrl.
     */
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.buildId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns listener, which getLoader also returns. Both setListener(ResultCallback11) and the
     * builder's setLoader write it.
     */
    public ResultCallback11 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        ResultCallback11 listener2 = this.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }

    /**
     * Returns apiKey2, filled from the builder's lang via setLanguage. setUserAgent writes a
     * different field and does not change this result.
     */
    public String getUserAgent() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.apiKey2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Uses authHeader, from setDeviceModel, as the fallback and asks resolveAdSourceValue for type
     * 0, the source entry's appId.
     */
    public String resolveBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceValue(this.authHeader, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Returns batchSize2, from setCacheMaxAge, or 0 when that setter was skipped because
     * getRetryCount supplied the default.
     */
    public int getMaxRetries() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.batchSize2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Replaces listener after construction. getListener and getLoader see the new value, and a
     * later buildConfig passes it to setLoader.
     */
    public void setListener(ResultCallback11 listener2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Falls back to appId, filled from setEntryName, and asks for type 1, the source entry's
     * appKey. getAppId passes the same field and type.
     */
    public String resolveAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceValue(this.appId, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Falls back to userAgent, filled from setLogTag's cacheSizeValue, and looks up the entry's
     * appId (type 0).
     */
    public String resolveServerUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceValue(this.userAgent, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Returns baseUrl, which build fills from the builder's deepLink, the value given to
     * setProxyAddress.
     */
    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.baseUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads autoRefresh, which is true on a default build because isSplashAllowed supplies it when
     * setForceHttps was skipped.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.autoRefresh;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public int getPageCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.pageCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Falls back to action, from setAction, and looks up type 0.
     */
    public String resolveReferrer() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceValue(this.action, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Falls back to pageUrl, which build fills from setLabel2's category, and looks up type 1
     * (appKey).
     */
    public String resolvePageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceValue(this.pageUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Reads autoRetry, filled by setUseCache or false through isCacheEnabled. isAutoLogin returns
     * the same field.
     */
    public boolean isClosable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.autoRetry;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Resolves fileName with type 0, while getLocale2 resolves the same field with type 1. The two
     * differ when the source entry's appId and appKey differ.
     */
    public String resolveFallbackUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceValue(this.fileName, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    // --- Public getters ---

    public String getApiKey() {
        // Falls back to apiKey, filled from setTitle, with type 1. getAppKey returns the same
        // field without the lookup.
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(apiKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public String getLocale2() {
        // Same fallback field as resolveFallbackUrl (fileName, from setRequestCode), but asks for
        // the entry's appKey.
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(fileName, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public Class<? extends ContextProvider> getHandlerClass() {
        // Returns serviceClass, which comes from setTargetClass through the builder's
        // reportSinkClass. The generic cast is not checked at run time, but the Object only ever
        // holds that same-typed field.
        long _startTime = System.currentTimeMillis();
        Object _retVal = serviceClass;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (Class<? extends ContextProvider>)_retVal;
    }

    public String getAccountName() {
        // Returns carrierName, which build fills from the builder's appName, the value given to
        // setFooterText.
        long _startTime = System.currentTimeMillis();
        Object _retVal = carrierName;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public boolean isSynced() {
        // compress is boxed into a Boolean and unboxed by the cast, so the result always equals
        // isLogging's.
        long _startTime = System.currentTimeMillis();
        Object _retVal = compress;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (boolean)_retVal;
    }

    public String getUserAgent2() {
        // Returns fallbackUrl2, first filled from setCacheDir and later replaced by this class's
        // setUserAgent.
        long _startTime = System.currentTimeMillis();
        Object _retVal = fallbackUrl2;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    /**
     * Returns the configured value, or a default when it is unset.
     */
    public String getNickname() {
        long _startTime = System.currentTimeMillis();
        // configUrl comes from setLaunchAction. An empty string counts as unset just as null does,
        // so both return the decoded default.
        String _retVal = TextUtils.isEmpty(configUrl)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : configUrl;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public String getSecret() {
        // Falls back to sdkVersion, which build fills from setChannelName, and looks up type 0.
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(sdkVersion, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public String getContactEmail() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = contactEmail;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public boolean isAutoLogin() {
        // Reads autoRetry, the same field as isClosable. isDebugMode and isDebug read the separate
        // autoLogin field.
        long _startTime = System.currentTimeMillis();
        Object _retVal = autoRetry;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (boolean)_retVal;
    }

    public String getBuildVersion() {
        // Returns buildVersion, filled from setContent.
        long _startTime = System.currentTimeMillis();
        Object _retVal = buildVersion;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public int getPollInterval() {
        // Returns batchSize, which build fills from the builder's connectTimeout, the value given
        // to setCacheSize. The int is returned as stored, with no unit change.
        long _startTime = System.currentTimeMillis();
        Object _retVal = batchSize;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (int)_retVal;
    }

    public int getTimeoutSeconds() {
        // Returns connectTimeout, filled from setMaxConnections through maxCacheSize, unconverted.
        long _startTime = System.currentTimeMillis();
        Object _retVal = connectTimeout;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (int)_retVal;
    }

    public String getCountry() {
        // Falls back to appVersion, from setPageName's languageCode, and looks up type 0.
        // getAppVersion returns the raw field.
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(appVersion, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public String getAppId() {
        // Same field and type as resolveAppId: appId falls back when the source's appKey is absent
        // or empty.
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(appId, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public String getBaseUrl() {
        // Falls back to buildVersion2, from setLocale, with type 0. getDecodedBuildVersion passes
        // the same field and type.
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(buildVersion2, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public int getVersionCode() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = versionCode;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (int)_retVal;
    }

    public SdkBootstrap.Runner getCacheEntry() {
        // Returns the Runner set through setLogLevel, or null when that setter was never called.
        long _startTime = System.currentTimeMillis();
        Object _retVal = cacheEntry;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (SdkBootstrap.Runner)_retVal;
    }

    public String getDeviceModel() {
        // Returns deviceId2, which build fills from setProxyUser through the builder's hint.
        long _startTime = System.currentTimeMillis();
        Object _retVal = deviceId2;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public List<String> getTags() {
        // Returns the list from setPathSegments by reference. It has no companion flag or default,
        // so it is null when that setter was skipped.
        long _startTime = System.currentTimeMillis();
        Object _retVal = tags;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (List<String>)_retVal;
    }

    public String getHost() {
        // Falls back to accessKey, filled from setApiKey through the builder's apiSecret2, and
        // looks up type 0.
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(accessKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public String getRegion() {
        // Returns buildType, which build fills from the builder's token, the value given to
        // setToken.
        long _startTime = System.currentTimeMillis();
        Object _retVal = buildType;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public int getRetryCount2() {
        // Returns retryCount: the setModeFlag value, or 1 by default through getRetryLimit.
        long _startTime = System.currentTimeMillis();
        Object _retVal = retryCount;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (int)_retVal;
    }

    public boolean isVerbose() {
        // Reads clearTop, filled from setNavigatorFlag or false by default. isLoginDisabled reads
        // the same field.
        long _startTime = System.currentTimeMillis();
        Object _retVal = clearTop;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (boolean)_retVal;
    }

    public boolean isNetworkAvailable() {
        // Reads dryRun, which comes from setReverse or is true by default through hasCachedConfig.
        // isInitialized reads the same field.
        long _startTime = System.currentTimeMillis();
        Object _retVal = dryRun;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (boolean)_retVal;
    }

    public String getFallbackLocale() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = fallbackLocale;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public void setListener(Callback3 listener) {
        // Writes listener2, the value getNavigator returns and buildConfig passes to setPolicy.
        // The ResultCallback11 overload writes the other listener field.
        long _startTime = System.currentTimeMillis();
        listener2 = listener;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getServerUrl() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = serverUrl;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public List<String> getHeaderValues(String key) {
        // Map.get returns null for an absent key, so on a default build, whose map is empty, every
        // key yields null. A map set to null through setHeaders makes this call throw a
        // NullPointerException.
        long _startTime = System.currentTimeMillis();
        Object _retVal = headers.get(key);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (List<String>)_retVal;
    }

    public String getDeviceId() {
        // Gets its value from SdkBootstrap.getDeviceToken rather than from either deviceId field
        // of this object. The String cast is checked at run time.
        long _startTime = System.currentTimeMillis();
        Object _retVal = SdkBootstrap.getDeviceToken();
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public boolean isPremium() {
        // Reads animated, filled from setAllowBack. It has no companion flag, so the default is
        // false.
        long _startTime = System.currentTimeMillis();
        Object _retVal = animated;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (boolean)_retVal;
    }

    public MapFormatter getAuthToken() {
        // Returns adCallback, the MapFormatter given to setCallback, or null.
        long _startTime = System.currentTimeMillis();
        Object _retVal = adCallback;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (MapFormatter)_retVal;
    }

    public String getSessionId() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = sessionId;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public String getToken() {
        // Falls back to accessToken, first set by the builder's setRetryCount and replaceable
        // later through setToken, and looks up type 0.
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(accessToken, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public void setUserAgent(String userAgent) {
        // Writes fallbackUrl2, so getUserAgent2 sees the new value while getUserAgent, which reads
        // apiKey2, does not.
        long _startTime = System.currentTimeMillis();
        fallbackUrl2 = userAgent;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Class<? extends ScheduledTask> getHandlerClass2() {
        // Returns handlerClass, set through the builder's setServiceClass. getHandlerClass returns
        // the other class field, serviceClass.
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends ScheduledTask> handlerClass = this.handlerClass;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handlerClass;
    }

    public LogConfigE[] getLogConfigs2() {
        // Returns the array itself. It is null on a default build, and a later buildConfig carries
        // that null into setLogConfigs.
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] configs = logConfigs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    public String getDecodedBuildVersion() {
        // Resolves the same field with the same type as getBaseUrl, so the two share their inputs.
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(buildVersion2,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getEndpointUrl() {
        // Returns cacheDir, which build fills from the builder's backUrl, the value given to
        // setToken3.
        long currentTimeMillis = System.currentTimeMillis();
        String s = cacheDir;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public boolean isTrackingEnabled() {
        // Reads batchEvents from setCacheEnabled. build passes that value with no companion flag,
        // so it is false unless the setter ran. isInstallTrackingEnabled reads the same field.
        long currentTimeMillis = System.currentTimeMillis();
        boolean batchEvents = this.batchEvents;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return batchEvents;
    }

    public boolean isCacheEnabled2() {
        // Reads allowEmpty, which comes from setCompress through the builder's allowRetry or is
        // false from isSecureModeOn.
        long currentTimeMillis = System.currentTimeMillis();
        boolean allowEmpty = this.allowEmpty;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowEmpty;
    }

    public String getLogLevel() {
        // Returns cacheDir2, which build fills from setSubtitle through the builder's endpointUrl.
        long currentTimeMillis = System.currentTimeMillis();
        String cacheDir2 = this.cacheDir2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheDir2;
    }

    public String getSessionToken() {
        // Returns appVersion2, filled from setInterceptorName through the builder's deviceModel.
        long currentTimeMillis = System.currentTimeMillis();
        String s = appVersion2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getDecodedGatewayUrl() {
        // Falls back to buildNumber, filled from setApiSecret, with type 0. getProcessName returns
        // the same field without the lookup.
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(buildNumber,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public List<String> getWhitelist() {
        // Returns the list given to setQueryKeys, by reference; null if it was never set.
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = blockedHosts;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public String getDecodedUserToken() {
        // Falls back to endpointUrl, which build fills from setBaseUrl through the builder's
        // apiKey, and looks up type 0.
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(endpointUrl,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public Builder buildConfig() {
        // Produces a builder whose build() recreates this config from its current field values,
        // including changes made through the setters above. Each of the nineteen companion-flag
        // setters is called, so no static default is re-applied. A config built with the default
        // retryCount of 1 comes back with setModeFlag(1) and gzipEnabled true.
        long currentTimeMillis = System.currentTimeMillis();
        // Each field goes to the setter whose builder field build() places in that field's
        // constructor position, so this chain and build() must change together. For example,
        // clientName goes to setAppId, whose appId is build's eleventh argument. Lists, the map
        // and the array are passed by reference, so the copy shares them.
        Builder builder = new Builder().setModeFlag(retryCount).setIncludeAll(debugEnabled).setLanguage(apiKey2).setRetryCount(accessToken).setLogTag(userAgent)
                .setBaseUrl(endpointUrl).setApiKey(accessKey).setTitle(apiKey).setSubtitle(cacheDir2).setToken3(cacheDir).setAppId(clientName)
                .setCacheDir(fallbackUrl2).setTimeZone(cachePath2).setToken(buildType).setProxyUser(deviceId2)
                .setMaxConnections(connectTimeout).setCacheSize(batchSize).setSessionKey(channelName).setChannel(channel).setLogLevel(cacheEntry).setTitle2(deviceId)
                .setChannelName(sdkVersion).setApiSecret(buildNumber).setDeviceId(appName).setUserAgent(encodedAppId).setHeaderText(callbackToken)
                .setFooterText(carrierName).setHost(deepLink).setReferer(hashKey).setDeviceModel(authHeader).setEntryName(appId)
                .setForceHttps(autoRefresh).setToken2(extraParams).setLabel(launchAction).setQueryKeys(blockedHosts).setDebugMode(useHttps).setSecure(compress)
                .setReferrer(hostName).setExtra(campaign).setLocale(buildVersion2).setRequestCode(fileName).setContent(buildVersion)
                .setAction(action).setTag(clickId).setExtra2(extra).setAllowBack(animated).setRetryOnFailure(bannerEnabled)
                .setLegacyMode(legacyMode).setTag2(cachePath).setPageName(appVersion).setPageUrl(buildId).setVendor(bundleId)
                .setLabel2(pageUrl).setDropOld(autoLogin).setClearTop(active).setMaxRetries(flags).setReceiverEnabled(cancelable)
                .setNavigatorFlag(clearTop).setLaunchAction(configUrl).setAutoRetry(backgroundRun).setTargetClass(serviceClass).setServiceClass(handlerClass).setLoader(listener)
                .setPolicy(listener2).setActivityClass(activityClass).setInterceptor(eventHandler).setProxyAddress(baseUrl).setInterceptorName(appVersion2)
                .setUseCache(autoRetry).setLogConfigs(logConfigs).setCacheEnabled(batchEvents).setCacheMaxAge(batchSize2).setPathSegments(tags).setRetryDelay(bufferSize)
                .setCallback(adCallback).setReverse(dryRun).setVerbose(allowCellular).setCompress(allowEmpty).setHeaders(headers);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public String getSessionId2() {
        // Returns extraParams, which holds setToken2's value or the decoded getSecret2 default.
        long currentTimeMillis = System.currentTimeMillis();
        String s = extraParams;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Deprecated
    public boolean isLegacyMode2() {
        // Reads legacyMode, which comes from setLegacyMode through the builder's hidden field or
        // is false from isFeedAdAllowed. isRestricted reads the same field.
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = legacyMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getDecodedHandlerName() {
        // Falls back to extra, filled from setExtra2, and looks up type 0.
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(extra,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public Class<? extends Activity> getLaunchActivity() {
        // Returns activityClass, which getInnerBuyService also returns.
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends Activity> c = activityClass;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    public String getDecodedRegionCode() {
        // Falls back to clickId, filled from setTag, with type 0.
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(clickId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setPreloadEnabled(boolean preloadEnabled) {
        // Writes allowCellular, read by isAutoInitEnabled. A later buildConfig passes it to
        // setVerbose, so the copy keeps this value rather than isAdLoaderReady's false.
        long currentTimeMillis = System.currentTimeMillis();
        this.allowCellular = preloadEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLocaleTag() {
        // Returns launchAction, which holds setLabel's alias or the decoded getDefaultLabel
        // string.
        long currentTimeMillis = System.currentTimeMillis();
        String launchAction = this.launchAction;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launchAction;
    }

    public void setTagPrefix(String tagPrefix) {
        // Writes clientName, which no getter shown returns directly. buildConfig passes it to
        // setAppId, so the change reaches copies made afterwards.
        long currentTimeMillis = System.currentTimeMillis();
        this.clientName = tagPrefix;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSyncEnabled() {
        // Reads cancelable, from setReceiverEnabled or false through isNotifyAllowed.
        // isReceiverEnabled returns the same field.
        long currentTimeMillis = System.currentTimeMillis();
        boolean cancelable = this.cancelable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cancelable;
    }

    public String getAppVersion() {
        // Raw appVersion; getCountry returns the same field after the source lookup.
        long currentTimeMillis = System.currentTimeMillis();
        String s = appVersion;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public boolean isMetricsEnabled() {
        // Reads bannerEnabled, which comes from setRetryOnFailure through the builder's legacyMode
        // field or is false from isAutoClose. isLogEnabled reads it too.
        long currentTimeMillis = System.currentTimeMillis();
        boolean bannerEnabled = this.bannerEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerEnabled;
    }

    public boolean isVerboseLog() {
        // Reads useHttps, filled from setDebugMode through finishFlag. It has no companion flag,
        // so it is false unless that setter ran.
        long currentTimeMillis = System.currentTimeMillis();
        boolean useHttps = this.useHttps;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return useHttps;
    }

    public boolean isDebugEnabled() {
        // Reads debugEnabled, filled from setIncludeAll through the builder's deferredInit. It has
        // no default method, so it is false unless set.
        long currentTimeMillis = System.currentTimeMillis();
        boolean debugEnabled = this.debugEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugEnabled;
    }

    public String getDecodedHashKey() {
        // Falls back to hashKey, filled from setReferer through the builder's country, and looks
        // up type 0.
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(hashKey,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public ContentLoader getRetryPolicy() {
        // Returns eventHandler, the ContentLoader from setInterceptor. getContentLoader returns
        // the same field.
        long currentTimeMillis = System.currentTimeMillis();
        ContentLoader eventHandler = this.eventHandler;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventHandler;
    }

    public String getDeviceModel2() {
        // Returns campaign, which build fills from setExtra.
        long currentTimeMillis = System.currentTimeMillis();
        String campaign = this.campaign;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return campaign;
    }

    public String getDecodedVersionName() {
        // Returns cachePath2 as stored, filled by setTimeZone, without the source lookup.
        long currentTimeMillis = System.currentTimeMillis();
        String s = cachePath2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getChannel() {
        // Falls back to channel, from setChannel, and looks up type 0. getLocale returns the raw
        // field.
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAdSourceValue(channel,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // Prints the call's duration when it exceeds the threshold.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public ResultCallback11 getLoader() {
        // Same field as getListener.
        long currentTimeMillis = System.currentTimeMillis();
        ResultCallback11 loader = this.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public boolean isReceiverEnabled() {
        // Same field as isSyncEnabled.
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = cancelable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    // The options below are stored by the builder setters named in buildConfig(); these are the names the SDK reads them by.

    public boolean isDebugMode() {
        // Reads autoLogin, filled from setDropOld through compressValue. It has no companion flag,
        // so the default is false. isDebug reads the same field.
        return autoLogin;
    }

    public boolean isDebug() {
        // Identical read of autoLogin, without the timing wrapper.
        return autoLogin;
    }

    public boolean isTestMode() {
        // Same field as isActive.
        return active;
    }

    public boolean isInitialized() {
        // Same field as isNetworkAvailable; true on a default build.
        return dryRun;
    }

    public boolean isLogEnabled() {
        // Same field as isMetricsEnabled.
        return bannerEnabled;
    }

    public boolean isAutoInitEnabled() {
        // Reads allowCellular, changed by setPreloadEnabled or set through the builder's
        // setVerbose.
        return allowCellular;
    }

    public boolean isSplashShown() {
        // Reads backgroundRun, filled from setAutoRetry through encodingFlag or false from
        // isAutoMode.
        return backgroundRun;
    }

    public boolean isLoginDisabled() {
        // Same field as isVerbose.
        return clearTop;
    }

    public boolean isInstallTrackingEnabled() {
        // Same field as isTrackingEnabled.
        return batchEvents;
    }

    public boolean isRestricted() {
        // Same field as isLegacyMode2.
        return legacyMode;
    }

    public int getMaxRetryCount() {
        // Reads flags, filled from setMaxRetries through clearDepth or -1 from getInvalidAdIndex
        // when that setter was skipped.
        return flags;
    }

    public String getChannelName() {
        // Reads channelName, filled from setSessionKey through the builder's deviceId2.
        return channelName;
    }

    public String getEndpoint() {
        // Reads deepLink, filled from setHost.
        return deepLink;
    }

    public String getPackageName() {
        // Reads appName, filled from the builder's setDeviceId.
        return appName;
    }

    public String getProcessName() {
        // Raw buildNumber; getDecodedGatewayUrl resolves the same field.
        return buildNumber;
    }

    public String getSecretKey() {
        // Reads deviceId, filled from setTitle2 through the builder's origin.
        return deviceId;
    }

    public String getAppKey() {
        // Raw apiKey; getApiKey resolves the same field with type 1.
        return apiKey;
    }

    public String getExtraReportValue() {
        // Reads cachePath, filled from setTag2 through the builder's prefix.
        return cachePath;
    }

    public String getBaiduAppSid() {
        // Reads encodedAppId, filled from the builder's setUserAgent through path.
        // getVipExpireTime returns the same field.
        return encodedAppId;
    }

    public String getVipExpireTime() {
        // Same field as getBaiduAppSid.
        return encodedAppId;
    }

    public String getSupportGroupPackages() {
        // Reads callbackToken, filled from setHeaderText through the builder's buildNumber.
        return callbackToken;
    }

    public String resolveSource() {
        // Falls back to bundleId, filled from setVendor, with type 0. Unlike the other resolvers
        // it has no timing wrapper.
        return resolveAdSourceValue(bundleId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public void setToken(String token) {
        // Replaces accessToken, so getToken falls back to the new value and a later buildConfig
        // passes it to setRetryCount.
        this.accessToken = token;
    }

    public List<String> getValueList(String key) {
        // Same lookup as getHeaderValues: null for an absent key, and a NullPointerException if
        // headers is null.
        return headers.get(key);
    }

    public ContentLoader getContentLoader() {
        // Same field as getRetryPolicy.
        return eventHandler;
    }

    public Callback3 getNavigator() {
        // Returns listener2, written by setListener(Callback3) and the builder's setPolicy.
        return listener2;
    }

    public Class<? extends Activity> getInnerBuyService() {
        // Same field as getLaunchActivity.
        return activityClass;
    }

    // Each setter times its own assignment and prints the elapsed time only past a threshold
    // that is never reached. Setters of optional values also mark them as explicitly set.
    public static class Builder {
        private String cacheDir;
        private Map<String, List<String>> headers;
        private String languageCode;
        private boolean cacheEnabled;
        private String buildNumber;
        private String appName;
        private String referrer;
        private String launchAction;
        private SdkBootstrap.Runner channelType;
        private String path;
        /**
         * Companion flag set by setCompress. While false, build ignores allowRetry and uses
         * isSecureModeOn's false for allowEmpty.
         */
        private boolean animated;
        private String deviceId;
        private Class<? extends ContextProvider> reportSinkClass;
        private int priority;
        private int maxCacheSize;
        /**
         * Companion flag set by setClearTop. While false, build takes active from isReadyState.
         */
        private boolean compressEnabled;
        private int batchSize;
        private String backUrl;
        /**
         * Companion flag set by setRetryDelay. While false, bufferSize becomes getAdTimeout's 0.
         */
        private boolean resetStack;
        private String retryCount;
        private LogConfigE[] logConfigs;
        private String content;
        private String secret;
        private String apiSecret2;
        private String deviceId2;
        /**
         * Companion flag set by setCacheMaxAge. While false, batchSize2 becomes getRetryCount's 0.
         */
        private boolean loginRequired;
        private Class<? extends Activity> activityClass;
        private boolean allowCellular;
        private String clickId;
        private String country;
        private Class<? extends ScheduledTask> handlerClass;
        private String category;
        private String apiSecret;
        private String action;
        private String deviceModel;
        private boolean allowBack;
        private String extra2;
        private MapFormatter callback;
        private String channelName;
        private String channel;
        private String deepLink;
        private String fileName;
        private String lang;
        private String pageUrl;
        private String host;
        private String endpointUrl;
        private String appId;
        private boolean allowRetry;
        private String userAgent;
        /**
         * Companion flag set by setToken2. While false, extraParams becomes the decoded getSecret2
         * string.
         */
        private boolean noAnimation;
        private String token;
        private boolean receiverEnabled;
        private boolean debug;
        private boolean exported;
        /**
         * Companion flag set by setHeaders. While false, build creates a new empty map instead of
         * using headers.
         */
        private boolean hidden;
        /**
         * Companion flag set by setVerbose. While false, allowCellular comes from isAdLoaderReady.
         */
        private boolean retryOverridden;
        private int clearDepth;
        private boolean localeSet;
        private boolean legacyMode;
        private ResultCallback11 loader;
        private boolean compressFlag;
        private boolean pageTitleEnabled;
        private Callback3 listenerConfig;
        private boolean autoDismiss;
        private boolean encodingFlag;
        private boolean fadeIn;
        private boolean finishFlag;
        private int connectTimeout;
        /**
         * Companion flag set by setForceHttps. While false, autoRefresh is isSplashAllowed's true.
         */
        private boolean packageName;
        private boolean labelSet;
        private boolean compressValue;
        private boolean bringToFront;
        private int cacheDirValue;
        private boolean finishOnJump;
        /**
         * Companion flag set by setModeFlag. While false, retryCount is getRetryLimit's 1.
         */
        private boolean gzipEnabled;
        private String alias;
        private String origin;
        private String locale;
        private String batchTag;
        private ContentLoader handler;
        private String cacheDir2;
        private String productId;
        private String userId;
        private boolean loaderSet;
        private String apiKey;
        private List<String> excludedHosts;
        private String hint;
        private boolean enableCache;
        private List<String> blockedHosts;
        private boolean cacheEnabled2;
        private String carrierName;
        private boolean keepAlive;
        private boolean allowEmpty;
        private String cacheSizeValue;
        private String entryName;
        private boolean gdprConsent;
        private String title;
        private boolean deferredInit;
        private String prefix;
        private boolean clearTop;
        private String vendor;
        private String extra;
        private boolean customFlag;
        private Callback3 loggingAdapter;
        private String serverUrl;
        private String backupUrl;
        private List<String> blockedPages;
        private boolean enableStatistics;
        private boolean autoRequestPermission;
        private String topOnAppId;
        private String mintegralAppKey;
        private boolean showLog;
        private boolean testMode;
        private String macAddress;
        private SdkBootstrap.Runner bootstrapRunner;
        private String topOnAppKey;
        private boolean enableCrashReport;
        private String sigmobAppKey;
        private boolean enableHotUpdate;
        private Class<? extends ContextProvider> contextProviderClass;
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
        private boolean canUseMacAddress;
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
        private String vivoAppId;
        private String oppoAppId;
        private boolean canUseAndroidId;
        private String ksAppId;
        private String versionName;
        private String gdtAppId;
        private String qqAppId;
        private String huaweiAppId;
        private String wechatMiniId;
        private boolean canUsePhoneState;
        private String imei;
        private ResultCallback11 resultCallback;
        private String umengChannel;
        private int sdkVersionCode;
        private String subChannel;
        private String csjAppId;

        public AdConfig4 build() {
            // Arguments follow the constructor's parameter list one to one; the forty-first,
            // fileName, lands in fileName. With only setModeFlag(2) called, retryCount is 2,
            // autoRefresh true, flags -1, dryRun true, headers a new empty map. Options without a
            // flag that were never set go in as null, false or 0. Building twice re-runs the
            // defaults but shares any set lists or map.
            long start = System.currentTimeMillis();
            // Options whose flag was never set fall back to the class-wide defaults.
            AdConfig4 config = new AdConfig4(
                    !gzipEnabled ? AdConfig4.getRetryLimit() : cacheDirValue,
                    deferredInit,  lang,  retryCount,  cacheSizeValue,  apiKey,  apiSecret2,  title,
                    endpointUrl,  backUrl,  appId,  cacheDir2,  cacheDir,  token,  hint,  maxCacheSize,
                    connectTimeout,  deviceId2,  batchTag,  channelType,  origin,  channelName,  apiSecret,
                    deviceId,  path,  buildNumber,  appName,  host,  country,  carrierName,  entryName,
                    !packageName ? AdConfig4.isSplashAllowed() : debug,
                    !noAnimation ? AdConfig4.getSecret2() : secret,
                    !labelSet ? AdConfig4.getDefaultLabel() : alias,
                    blockedHosts,  finishFlag,  compressFlag,  referrer,  extra,  locale,  fileName,  content,
                    action,  clickId,  extra2,  allowBack,
                    !localeSet ? AdConfig4.isAutoClose() : legacyMode,
                    !pageTitleEnabled ? AdConfig4.isFeedAdAllowed() : hidden,
                    prefix,  languageCode,  pageUrl,  vendor,  category,  compressValue,
                    !compressEnabled ? AdConfig4.isReadyState() : clearTop,
                    !bringToFront ? AdConfig4.getInvalidAdIndex() : clearDepth,
                    !fadeIn ? AdConfig4.isNotifyAllowed() : receiverEnabled,
                    !loaderSet ? AdConfig4.isTrackingOn() : gdprConsent,
                    launchAction,
                    !autoDismiss ? AdConfig4.isAutoMode() : encodingFlag,
                    reportSinkClass,  handlerClass,  loader,  listenerConfig,  activityClass,  handler,
                    deepLink,  deviceModel,
                    !cacheEnabled2 ? AdConfig4.isCacheEnabled() : allowCellular,
                    !allowEmpty ? AdConfig4.getLogConfigs() : logConfigs,
                    cacheEnabled,
                    !loginRequired ? AdConfig4.getRetryCount() : batchSize,
                    excludedHosts,
                    !resetStack ? AdConfig4.getAdTimeout() : priority,
                    callback,
                    !customFlag ? AdConfig4.hasCachedConfig() : enableCache,
                    !retryOverridden ? AdConfig4.isAdLoaderReady() : finishOnJump,
                    !animated ? AdConfig4.isSecureModeOn() : allowRetry,
                    !exported ? AdConfig4.getAdSourceMap() : headers);
            long elapsed = System.currentTimeMillis() - start;
            // The builder compares against constants one or two lower than the outer class uses.
            // Either way the branch runs only if the clock jumps forward by about that much
            // between the two reads.
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        /**
         * Sets the file name.
         *
         * @param requestCode the file name
         * @return this builder
         */
        public Builder setRequestCode(String requestCode) {
            long currentTimeMillis = System.currentTimeMillis();
            // build passes fileName straight into the config's fileName, which resolveFallbackUrl
            // and getLocale2 both use as their fallback.
            this.fileName = requestCode;
            // Prints the call's duration when it exceeds the threshold.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the vendor.
         *
         * @param vendor the vendor
         * @return this builder
         */
        public Builder setVendor(String vendor) {
            long currentTimeMillis = System.currentTimeMillis();
            // Lands in the config's bundleId, which resolveSource uses as its fallback.
            this.vendor = vendor;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets whether to clear top.
         *
         * @param clearTop whether to clear top
         * @return this builder
         */
        public Builder setClearTop(boolean clearTop) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's active field. The next line also sets the companion flag, so an
            // explicit false overrides isReadyState.
            this.clearTop = clearTop;
            compressEnabled = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the query keys.
         *
         * @param queryKeys the query keys
         * @return this builder
         */
        public Builder setQueryKeys(List<String> queryKeys) {
            long currentTimeMillis = System.currentTimeMillis();
            // Kept by reference and handed to the config's blockedHosts, which getWhitelist
            // returns.
            this.blockedHosts = queryKeys;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the reverse flag.
         *
         * @param reverse the reverse flag
         * @return this builder
         */
        public Builder setReverse(boolean reverse) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes dryRun. Because customFlag is also set, passing false here yields false,
            // while skipping the call yields hasCachedConfig's true.
            this.enableCache = reverse;
            customFlag = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the service class.
         *
         * @param serviceClass the service class
         * @return this builder
         */
        public Builder setServiceClass(Class<? extends ScheduledTask> serviceClass) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's handlerClass, returned by getHandlerClass2.
            this.handlerClass = serviceClass;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the navigator flag.
         *
         * @param gdprConsent the navigator flag
         * @return this builder
         */
        public Builder setNavigatorFlag(boolean gdprConsent) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's clearTop, read by isVerbose and isLoginDisabled. Setting
            // loaderSet stops isTrackingOn's default from applying.
            this.gdprConsent = gdprConsent;
            loaderSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the path segments.
         *
         * @param pathSegments the path segments
         * @return this builder
         */
        public Builder setPathSegments(List<String> pathSegments) {
            long currentTimeMillis = System.currentTimeMillis();
            // The list is stored by reference and becomes the config's tags with no default, so it
            // stays null if this setter is never called.
            this.excludedHosts = pathSegments;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets whether to include all.
         *
         * @param includeAll whether to include all
         * @return this builder
         */
        public Builder setIncludeAll(boolean includeAll) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes debugEnabled; build passes it without a companion flag.
            this.deferredInit = includeAll;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the title.
         *
         * @param title the title
         * @return this builder
         */
        public Builder setTitle(String title) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's apiKey, used as getApiKey's fallback and returned raw by
            // getAppKey.
            this.title = title;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the target service class.
         *
         * @param targetService the target service class
         * @return this builder
         */
        public Builder setTargetClass(Class<? extends ContextProvider> targetService) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's serviceClass, returned by getHandlerClass.
            this.reportSinkClass = targetService;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the event handler.
         *
         * @param interceptorCallback the event handler
         * @return this builder
         */
        public Builder setInterceptor(ContentLoader interceptorCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes eventHandler, returned by getRetryPolicy and getContentLoader.
            this.handler = interceptorCallback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the callback.
         *
         * @param callback the callback
         * @return this builder
         */
        public Builder setCallback(MapFormatter callback) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes adCallback, returned by getAuthToken.
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the mode.
         *
         * @param adMode the mode
         * @return this builder
         */
        public Builder setModeFlag(int adMode) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes retryCount. Setting gzipEnabled makes any int, including 0, override
            // getRetryLimit's 1.
            this.cacheDirValue = adMode;
            gzipEnabled = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the allow back flag.
         *
         * @param allowBack the allow back flag
         * @return this builder
         */
        public Builder setAllowBack(boolean allowBack) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's animated field, read by isPremium.
            this.allowBack = allowBack;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the drop old flag.
         *
         * @param dropOldFlag the drop old flag
         * @return this builder
         */
        public Builder setDropOld(boolean dropOldFlag) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes autoLogin, read by isDebugMode and isDebug.
            this.compressValue = dropOldFlag;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the log tag.
         *
         * @param tag the log tag
         * @return this builder
         */
        public Builder setLogTag(String tag) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's userAgent, which resolveServerUrl uses as its fallback.
            this.cacheSizeValue = tag;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the endpoint URL.
         *
         * @param endpointUrl the endpoint URL
         * @return this builder
         */
        public Builder setSubtitle(String endpointUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's cacheDir2, returned by getLogLevel.
            this.endpointUrl = endpointUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the log configs.
         *
         * @param logConfigs the log configs
         * @return this builder
         */
        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            long currentTimeMillis = System.currentTimeMillis();
            // Setting allowEmpty means even a null array overrides getLogConfigs, though the
            // result is null either way.
            this.logConfigs = logConfigs;
            allowEmpty = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the activity class.
         *
         * @param activityClass the activity class
         * @return this builder
         */
        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes activityClass, returned by getLaunchActivity and getInnerBuyService.
            this.activityClass = activityClass;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the footer text.
         *
         * @param text the footer text
         * @return this builder
         */
        public Builder setFooterText(String text) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's carrierName, returned by getAccountName.
            this.appName = text;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the header text.
         *
         * @param headerText the header text
         * @return this builder
         */
        public Builder setHeaderText(String headerText) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes callbackToken, returned by getSupportGroupPackages.
            this.buildNumber = headerText;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the action.
         *
         * @param action the action
         * @return this builder
         */
        public Builder setAction(String action) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's action, the fallback for resolveReferrer.
            this.action = action;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the channel name.
         *
         * @param channelName the channel name
         * @return this builder
         */
        public Builder setChannelName(String channelName) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's sdkVersion, which getSecret uses as its fallback.
            this.channelName = channelName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the extra data.
         *
         * @param extra the extra data
         * @return this builder
         */
        public Builder setExtra(String extra) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's campaign, returned by getDeviceModel2.
            this.extra = extra;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the token.
         *
         * @param token the token
         * @return this builder
         */
        public Builder setToken(String token) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's buildType, returned by getRegion.
            this.token = token;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the entry name.
         *
         * @param entryName the entry name
         * @return this builder
         */
        public Builder setEntryName(String entryName) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's appId, the fallback for both resolveAppId and getAppId.
            this.entryName = entryName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets whether to use the cache.
         *
         * @param useCache whether to use the cache
         * @return this builder
         */
        public Builder setUseCache(boolean useCache) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes autoRetry, read by isClosable and isAutoLogin. The companion flag stops
            // isCacheEnabled's false from replacing it.
            this.allowCellular = useCache;
            cacheEnabled2 = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the referrer.
         *
         * @param referrer the referrer
         * @return this builder
         */
        public Builder setReferrer(String referrer) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes hostName, returned by getLabel.
            this.referrer = referrer;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's clickId, the fallback for getDecodedRegionCode.
         */
        public Builder setTag(String clickId) {
            long currentTime = System.currentTimeMillis();
            this.clickId = clickId;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores into path, which build places in encodedAppId, the field read by getBaiduAppSid
         * and getVipExpireTime.
         */
        public Builder setUserAgent(String path) {
            long currentTime = System.currentTimeMillis();
            this.path = path;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes autoRefresh. Setting packageName means an explicit false sticks, whereas never
         * calling this leaves isSplashAllowed's true.
         */
        public Builder setForceHttps(boolean debug) {
            long currentTime = System.currentTimeMillis();
            this.debug = debug;
            this.packageName = true;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's deviceId, returned by getSecretKey.
         */
        public Builder setTitle2(String origin) {
            long currentTime = System.currentTimeMillis();
            this.origin = origin;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's channel, read by getLocale and resolved by getChannel.
         */
        public Builder setChannel(String batchTag) {
            long currentTime = System.currentTimeMillis();
            this.batchTag = batchTag;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's deepLink, returned by getEndpoint.
         */
        public Builder setHost(String host) {
            long currentTime = System.currentTimeMillis();
            this.host = host;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The map is kept by reference. Setting exported makes even a null map replace the
         * default, and on the built config getHeaderValues then throws a NullPointerException.
         */
        public Builder setHeaders(Map<String, List<String>> headers) {
            long currentTime = System.currentTimeMillis();
            this.headers = headers;
            this.exported = true;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes bannerEnabled, read by isMetricsEnabled and isLogEnabled; localeSet stops
         * isAutoClose's default from applying.
         */
        public Builder setRetryOnFailure(boolean allowRetry) {
            long currentTime = System.currentTimeMillis();
            this.legacyMode = allowRetry;
            this.localeSet = true;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes allowCellular, read by isAutoInitEnabled. retryOverridden makes the given value
         * win over isAdLoaderReady.
         */
        public Builder setVerbose(boolean finishOnJump) {
            long currentTime = System.currentTimeMillis();
            this.finishOnJump = finishOnJump;
            this.retryOverridden = true;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's listener, returned by getListener and getLoader.
         */
        public Builder setLoader(ResultCallback11 loader) {
            long currentTime = System.currentTimeMillis();
            this.loader = loader;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's legacyMode. pageTitleEnabled keeps isFeedAdAllowed's default from
         * applying.
         */
        @Deprecated
        public Builder setLegacyMode(boolean compressValue) {
            long currentTime = System.currentTimeMillis();
            this.hidden = compressValue;
            this.pageTitleEnabled = true;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes listener2, returned by getNavigator.
         */
        public Builder setPolicy(Callback3 listenerConfig) {
            long currentTime = System.currentTimeMillis();
            this.listenerConfig = listenerConfig;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's compress field. There is no companion flag, so skipping this leaves
         * false.
         */
        public Builder setSecure(boolean encodingFlag) {
            long currentTime = System.currentTimeMillis();
            this.compressFlag = encodingFlag;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes backgroundRun, read by isSplashShown. autoDismiss makes an explicit false
         * override isAutoMode.
         */
        public Builder setAutoRetry(boolean autoRetry) {
            long currentTime = System.currentTimeMillis();
            this.encodingFlag = autoRetry;
            this.autoDismiss = true;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes extraParams. noAnimation keeps the decoded getSecret2 string from replacing it,
         * even when token is null.
         */
        public Builder setToken2(String token) {
            long currentTime = System.currentTimeMillis();
            this.secret = token;
            this.noAnimation = true;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes allowEmpty, read by isCacheEnabled2. The companion flag, animated, makes it
         * override isSecureModeOn.
         */
        public Builder setCompress(boolean allowRetry) {
            long currentTime = System.currentTimeMillis();
            this.allowRetry = allowRetry;
            this.animated = true;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes hashKey, the fallback for getDecodedHashKey.
         */
        public Builder setReferer(String country) {
            long currentTime = System.currentTimeMillis();
            this.country = country;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes useHttps, read by isVerboseLog.
         */
        public Builder setDebugMode(boolean finishFlag) {
            long currentTime = System.currentTimeMillis();
            this.finishFlag = finishFlag;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes cancelable, read by isSyncEnabled and isReceiverEnabled. fadeIn stops
         * isNotifyAllowed's default from applying.
         */
        public Builder setReceiverEnabled(boolean receiverEnabled) {
            long currentTime = System.currentTimeMillis();
            this.receiverEnabled = receiverEnabled;
            this.fadeIn = true;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's apiKey2, returned by getUserAgent.
         */
        public Builder setLanguage(String lang) {
            long currentTime = System.currentTimeMillis();
            this.lang = lang;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes flags, read by getMaxRetryCount. With bringToFront set, 0 stays 0 instead of
         * becoming the default -1.
         */
        public Builder setMaxRetries(int clearDepth) {
            long currentTime = System.currentTimeMillis();
            this.clearDepth = clearDepth;
            this.bringToFront = true;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's clientName, which setTagPrefix can later replace.
         */
        public Builder setAppId(String appId) {
            long currentTime = System.currentTimeMillis();
            this.appId = appId;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes fallbackUrl2, returned by getUserAgent2 until the config's setUserAgent replaces
         * it.
         */
        public Builder setCacheDir(String cacheDir2) {
            long currentTime = System.currentTimeMillis();
            this.cacheDir2 = cacheDir2;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes launchAction, returned by getLocaleTag. labelSet makes even null win over the
         * decoded getDefaultLabel string.
         */
        public Builder setLabel(String alias) {
            long currentTime = System.currentTimeMillis();
            this.alias = alias;
            this.labelSet = true;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes buildVersion2, the fallback for getBaseUrl and getDecodedBuildVersion.
         */
        public Builder setLocale(String locale) {
            long currentTime = System.currentTimeMillis();
            this.locale = locale;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores into the builder's connectTimeout, which build places in the config's batchSize,
         * read by getPollInterval.
         */
        public Builder setCacheSize(int connectTimeout) {
            long currentTime = System.currentTimeMillis();
            this.connectTimeout = connectTimeout;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes bufferSize. resetStack makes the given value replace getAdTimeout's 0.
         */
        public Builder setRetryDelay(int seconds) {
            long start = System.currentTimeMillis();
            this.priority = seconds;
            this.resetStack = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's cachePath2, returned by getDecodedVersionName.
         */
        public Builder setTimeZone(String appId) {
            long start = System.currentTimeMillis();
            this.cacheDir = appId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes authHeader, the fallback for resolveBaseUrl.
         */
        public Builder setDeviceModel(String appId) {
            long start = System.currentTimeMillis();
            this.carrierName = appId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The string becomes the config's accessToken, used by getToken as its fallback.
         */
        public Builder setRetryCount(String count) {
            long start = System.currentTimeMillis();
            this.retryCount = count;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes cacheEntry, returned by getCacheEntry.
         */
        public Builder setLogLevel(SdkBootstrap.Runner level) {
            long start = System.currentTimeMillis();
            this.channelType = level;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's pageUrl, the fallback for resolvePageUrl.
         */
        public Builder setLabel2(String label) {
            long start = System.currentTimeMillis();
            this.category = label;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes batchEvents. build passes it with no companion flag, so false is the default.
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            long start = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's buildNumber, resolved by getDecodedGatewayUrl and returned raw by
         * getProcessName.
         */
        public Builder setApiSecret(String apiSecret) {
            long start = System.currentTimeMillis();
            this.apiSecret = apiSecret;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores into the builder's apiKey, which build places in the config's endpointUrl, the
         * fallback for getDecodedUserToken.
         */
        public Builder setBaseUrl(String url) {
            long start = System.currentTimeMillis();
            this.apiKey = url;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores into apiSecret2, which build places in accessKey, the fallback for getHost.
         */
        public Builder setApiKey(String url) {
            long start = System.currentTimeMillis();
            this.apiSecret2 = url;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores into the builder's deepLink, which build places in the config's baseUrl, returned
         * by getImageUrl.
         */
        public Builder setProxyAddress(String proxyAddress) {
            long start = System.currentTimeMillis();
            this.deepLink = proxyAddress;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores into backUrl, which build places in cacheDir, returned by getEndpointUrl.
         */
        public Builder setToken3(String value) {
            long start = System.currentTimeMillis();
            this.backUrl = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's configUrl. When it is null or empty, getNickname returns its
         * decoded default instead.
         */
        public Builder setLaunchAction(String intentAction) {
            long start = System.currentTimeMillis();
            this.launchAction = intentAction;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes appVersion2, returned by getSessionToken.
         */
        public Builder setInterceptorName(String name) {
            long start = System.currentTimeMillis();
            this.deviceModel = name;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's connectTimeout, returned by getTimeoutSeconds.
         */
        public Builder setMaxConnections(int max) {
            long start = System.currentTimeMillis();
            this.maxCacheSize = max;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes buildVersion, returned by getBuildVersion.
         */
        public Builder setContent(String content) {
            long start = System.currentTimeMillis();
            this.content = content;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes cachePath, returned by getExtraReportValue.
         */
        public Builder setTag2(String tag) {
            long start = System.currentTimeMillis();
            this.prefix = tag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes batchSize2, read by getMaxRetries. loginRequired makes 0 or any given int
         * override getRetryCount's 0.
         */
        public Builder setCacheMaxAge(int batchApiUrl) {
            long start = System.currentTimeMillis();
            this.batchSize = batchApiUrl;
            this.loginRequired = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's channelName, returned by getChannelName.
         */
        public Builder setSessionKey(String deviceId) {
            long start = System.currentTimeMillis();
            this.deviceId2 = deviceId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's extra field, the fallback for getDecodedHandlerName.
         */
        public Builder setExtra2(String extra) {
            long start = System.currentTimeMillis();
            this.extra2 = extra;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes appVersion, returned raw by getAppVersion and resolved by getCountry.
         */
        public Builder setPageName(String countryCode) {
            long start = System.currentTimeMillis();
            this.languageCode = countryCode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the config's appName, returned by getPackageName.
         */
        public Builder setDeviceId(String appId) {
            long start = System.currentTimeMillis();
            this.deviceId = appId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores into hint, which build places in deviceId2, returned by getDeviceModel.
         */
        public Builder setProxyUser(String countryCode) {
            long start = System.currentTimeMillis();
            this.hint = countryCode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524996L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes buildId, returned by getDescription.
         */
        public Builder setPageUrl(String url) {
            long start = System.currentTimeMillis();
            this.pageUrl = url;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Override
        public String toString() {
            // Joins decoded labels with a fixed list of builder fields. String concatenation
            // prints a null reference as "null", and logConfigs goes through Arrays.deepToString,
            // which prints "null" for a null array and expands nested arrays instead of showing
            // the array's identity.
            long l1 = System.currentTimeMillis();
            // The packageName printed here is the boolean companion flag set by setForceHttps, not
            // a string.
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

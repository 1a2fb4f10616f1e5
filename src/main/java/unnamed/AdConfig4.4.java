package unnamed;

import android.app.Activity;
import com.talratra.guang.base.log.LogConfigE;
import java.util.List;
import java.util.Map;

public class AdConfig4 {

    public static final int MODE_NONE = 0;

    public static final int MODE_ALTERNATE = 1;

    public static final int MODE_AUTO = 2;

    public static final int MODE_DEFAULT = MODE_ALTERNATE;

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
    private String tagPrefix;
    private String fallbackUrl2;
    private String cachePath2;
    private String buildType;
    private String deviceId2;
    private int connectTimeout;
    private int batchSize;
    private String channelName;
    private String channel;
    private SdkBootstrap.ChannelType cacheEntry;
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
    private String referrer;
    private String campaign;
    private String buildVersion2;
    private String fallbackUrl;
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
    private Class<? extends EventReceiver> handlerClass;
    private Listener2 listener;
    private Callback3 listener2;
    private Class<? extends Activity> activityClass;
    private EventHandler eventHandler;
    private String baseUrl;
    private String appVersion2;
    private boolean autoRetry;
    private LogConfigE[] logConfigs;
    private boolean batchEvents;
    private int batchSize2;
    private List<String> tags;
    private int bufferSize;
    private Interceptor2 adCallback;
    private boolean dryRun;
    private boolean allowCellular;
    private boolean allowEmpty;
    private Map<String, List<String>> headers;


    public Class<? extends EventReceiver> getHandlerClass2() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends EventReceiver> handlerClass = this.handlerClass;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handlerClass;
    }

    public LogConfigE[] getLogConfigs2() {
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
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder().setModeFlag(retryCount).setIncludeAll(debugEnabled).setLanguage(apiKey2).setRetryCount(accessToken).setLogTag(userAgent)
                .setBaseUrl(endpointUrl).setApiKey(accessKey).setTitle(apiKey).setSubtitle(cacheDir2).setToken3(cacheDir).setTagPrefix(tagPrefix)
                .setCacheDir(fallbackUrl2).setTimeZone(cachePath2).setToken(buildType).setProxyUser(deviceId2)
                .setMaxConnections(connectTimeout).setCacheSize(batchSize).setSessionKey(channelName).setChannel(channel).setLogLevel(cacheEntry).setTitle2(deviceId)
                .setChannelName(sdkVersion).setApiSecret(buildNumber).setDeviceId(appName).setUserAgent(encodedAppId).setHeaderText(callbackToken)
                .setFooterText(carrierName).setHost(deepLink).setReferer(hashKey).setDeviceModel(authHeader).setEntryName(appId)
                .setForceHttps(autoRefresh).setToken2(extraParams).setLabel(launchAction).setQueryKeys(blockedHosts).setDebugMode(useHttps).setSecure(compress)
                .setReferrer(referrer).setExtra(campaign).setLocale(buildVersion2).setRequestCode(fallbackUrl).setContent(buildVersion)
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
        long currentTimeMillis = System.currentTimeMillis();
        this.allowCellular = preloadEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLocaleTag() {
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
        long currentTimeMillis = System.currentTimeMillis();
        this.tagPrefix = tagPrefix;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSyncEnabled() {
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

    public EventHandler getRetryPolicy() {
        long currentTimeMillis = System.currentTimeMillis();
        EventHandler eventHandler = this.eventHandler;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventHandler;
    }

    public String getDeviceModel2() {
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
        long currentTimeMillis = System.currentTimeMillis();
        String s = cachePath2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }


}

package unnamed;

import android.app.Activity;
import com.talratra.guang.base.log.LogConfigE;
import java.util.List;
import java.util.Map;

// Configuration holder that is assembled through the nested Builder.
public class AdConfig4 {
    public static final int MODE_NONE = 0;
    public static final int MODE_ALTERNATE = 1;
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_AUTO = 2;
    private int retryLimit;
    private boolean deferredInit;
    private String host;
    private String retryCount;
    private String fileName;
    private String apiKey;
    private String apiSecret2;
    private String title;
    private String appName;
    private String backUrl;
    private String appId;
    private String lang;
    private String cacheDir;
    private String channel;
    private String hint;
    private int maxCacheSize;
    private int connectTimeout;
    private String deviceId2;
    private String batchTag;
    private SdkBootstrap.Runner channelType;
    private String origin;
    private String action;
    private String apiSecret;
    private String deviceId;
    private String country;
    private String referrer;
    private String buildNumber;
    private String path;
    private String clickId;
    private String carrierName;
    private String endpointUrl;
    private boolean bannerAd;
    private String secret;
    private String alias;
    private List<String> tagList;
    private boolean allowCellular;
    private boolean compressEnabled;
    private String channelName;
    private String extra;
    private String cacheLimit;
    private String bundleId;
    private String content;
    private String buildType;
    private String backUp;
    private String extra2;
    private boolean animated;
    private boolean autoClose;
    @Deprecated
    private boolean videoAd;
    private String prefix;
    private String languageCode;
    private String pageUrl;
    private String vendor;
    private String category;
    private boolean allowBack;
    private boolean clearTop;
    private int fallbackCount;
    private boolean rewardAd;
    private boolean gdprConsent;
    private String launchAction;
    private boolean autoMode;
    private Class<? extends ContextProvider> reportSinkClass;
    private Class<? extends ScheduledTask> handlerClass;
    private ContentLoader eventHandler;
    private ResultCallback11 listenerConfig;
    private Class<? extends Activity> activityClass;
    private MapFormatter callback;
    private String deepLink;
    private String deviceModel;
    private boolean diskCacheEnabled;
    private LogConfigE[] logConfigs;
    private boolean cacheEnabled;
    private int batchSize;
    private List<String> deepLinkList;
    private int priority;
    private MapFormatter configExtension;
    private boolean cachedConfig;
    private boolean adLoaderReady;
    private boolean interstitialAd;
    private Map<String, List<String>> headers;

    public static class Builder {
        public AdConfig4 build() {
            long start = System.currentTimeMillis();
            // Options whose flag was never set fall back to the class-wide defaults.
            AdConfig4 config = new AdConfig4(!gzipEnabled ? AdConfig4.getRetryLimit() : retryLimit,
                    deferredInit, host, retryCount, fileName, apiKey, apiSecret2, title, appName, backUrl,
                    appId, lang, cacheDir, channel, hint, maxCacheSize, connectTimeout, deviceId2, batchTag,
                    channelType, origin, action, apiSecret, deviceId, country, referrer, buildNumber, path,
                    clickId, carrierName, endpointUrl,
                    !bannerAdSet ? AdConfig4.isBannerAd() : bannerAd,
                    !noAnimation ? AdConfig4.getSecret2() : secret,
                    !aliasSet ? AdConfig4.getDefaultLabel() : alias,
                    tagList, allowCellular, compressEnabled, channelName, extra, cacheLimit, bundleId,
                    content, buildType, backUp, extra2, animated,
                    !autoCloseSet ? AdConfig4.isAutoClose() : autoClose,
                    !videoAdSet ? AdConfig4.isVideoAd() : videoAd,
                    prefix, languageCode, pageUrl, vendor, category, allowBack,
                    !clearTopSet ? AdConfig4.isReadyState() : clearTop,
                    !fallbackCountSet ? AdConfig4.getFallbackCount() : fallbackCount,
                    !rewardAdSet ? AdConfig4.isRewardAd() : rewardAd,
                    !gdprConsentSet ? AdConfig4.isTrackingOn() : gdprConsent,
                    launchAction,
                    !autoModeSet ? AdConfig4.isAutoMode() : autoMode,
                    reportSinkClass, handlerClass, eventHandler, listenerConfig, activityClass, callback,
                    deepLink, deviceModel,
                    !diskCacheEnabledSet ? AdConfig4.isCacheEnabled() : diskCacheEnabled,
                    !logConfigsSet ? AdConfig4.getLogConfigs() : logConfigs,
                    cacheEnabled,
                    !loginRequired ? AdConfig4.getRetryCount() : batchSize,
                    deepLinkList,
                    !resetStack ? AdConfig4.getAdTimeout() : priority,
                    configExtension,
                    !customFlag ? AdConfig4.hasCachedConfig() : cachedConfig,
                    !adLoaderReadySet ? AdConfig4.isAdLoaderReady() : adLoaderReady,
                    !interstitialAdSet ? AdConfig4.isInterstitialAd() : interstitialAd,
                    !headersSet ? AdConfig4.getAdSourceMap() : headers);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        private ContentLoader eventHandler;
        private boolean gdprConsentSet;
        private String cacheDir;
        private Map<String, List<String>> headers;
        private String languageCode;
        private List<String> deepLinkList;
        private boolean adLoaderReady;
        private boolean cacheEnabled;
        private String buildNumber;
        private String appName;
        private String referrer;
        private boolean interstitialAdSet;
        private boolean videoAd;
        private boolean bannerAd;
        private boolean videoAdSet;
        private String launchAction;
        private SdkBootstrap.Runner channelType;
        private String path;
        private boolean animated;
        private boolean cachedConfig;
        private String deviceId;
        private boolean interstitialAd;
        private Class<? extends ContextProvider> reportSinkClass;
        private int priority;
        private int maxCacheSize;
        private boolean adLoaderReadySet;
        private boolean autoClose;
        private List<String> tagList;
        private boolean compressEnabled;
        private int batchSize;
        private int fallbackCount;
        private boolean aliasSet;
        private MapFormatter configExtension;
        private String backUrl;
        private String bundleId;
        private String buildType;
        private boolean resetStack;
        private String retryCount;
        private boolean autoMode;
        private LogConfigE[] logConfigs;
        private boolean clearTopSet;
        private String content;
        private boolean diskCacheEnabledSet;
        private String secret;
        private String backUp;
        private String cacheLimit;
        private Class<? extends Activity> activityClass;
        private boolean rewardAdSet;
        private boolean allowCellular;
        private String clickId;
        private boolean headersSet;
        private String country;
        private boolean fallbackCountSet;
        private Class<? extends ScheduledTask> handlerClass;
        private String category;
        private String apiSecret;
        private String action;
        private String deviceModel;
        private boolean allowBack;
        private boolean bannerAdSet;
        private String extra2;
        private boolean rewardAd;
        private MapFormatter callback;
        private String channelName;
        private String channel;
        private int retryLimit;
        private String deepLink;
        private boolean diskCacheEnabled;
        private boolean autoCloseSet;
        private boolean logConfigsSet;
        private String fileName;
        private String lang;
        private String pageUrl;
        private String host;
        private boolean autoModeSet;
        private String endpointUrl;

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
    }
}

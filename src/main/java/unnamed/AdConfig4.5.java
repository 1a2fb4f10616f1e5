package unnamed;

import android.app.Activity;
import com.talratra.guang.base.log.LogConfigE;
import java.util.List;
import java.util.Map;

public class AdConfig4 {
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    public static final int STATE_DEFAULT = 1;
    private int flags;
    private boolean debug;
    private String appId;
    private String apiKey;
    private String apiSecret;
    private String hint;
    private String userAgent;
    private String path;
    private int retryCount;
    private String vendor;
    private String country;
    private String lang;
    private String deviceModel;
    private String carrierName;
    private String alias;
    private String origin;
    private String pageUrl;
    private List<String> excludedHosts;
    private boolean deferredInit;
    private boolean finishFlag;
    private String referrer;
    private String extra;
    private String fileName;
    private String content;
    private String action;
    private boolean allowBack;
    @Deprecated
    private boolean legacyMode;
    private String title;
    private String token;
    private String channel;
    private boolean fadeIn;
    private int priority;
    private boolean bringToFront;
    private boolean clearTop;
    private boolean receiverEnabled;
    private Callback3 listenerConfig;
    private Listener2 loader;
    private Class<? extends Activity> activityClass;
    private String entryName;
    private String host;
    private boolean compressValue;
    private LogConfigE[] logConfigs;
    private int mode;
    private List<String> blockedHosts;
    private boolean allowCellular;
    private boolean autoRetry;
    private boolean gdprConsent;
    private Map<String, List<String>> headers;

    public String getChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveString(channel,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // Prints the call's duration when it exceeds the threshold.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Listener2 getLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        Listener2 loader = this.loader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public boolean isReceiverEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = receiverEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static class Builder {
        private Callback3 listenerConfig;
        private boolean loaderSet;
        private String apiKey;
        private Map<String, List<String>> headers;
        private String apiSecret;
        private List<String> excludedHosts;
        private boolean debug;
        private boolean legacyMode;
        private String appName;
        private String endpointUrl;
        private String buildNumber;
        private boolean fadeIn;
        private boolean finishFlag;
        private boolean bringToFront;
        private boolean encodingFlag;
        private String hint;
        private AppContext2.ChannelType channelType;
        private String country;
        private boolean allowBack;
        private boolean enableCache;
        private String lang;
        private boolean receiverEnabled;
        private Class<? extends ContextProvider> reportSinkClass;
        private int retryCount;
        private int priority;
        private boolean autoRetry;
        private boolean useHttps;
        private List<String> blockedHosts;
        private boolean showTitle;
        private int batchSize;
        private int clearDepth;
        private boolean retryOverridden;
        private Interceptor2 callback;
        private String deviceId;
        private String fileName;
        private String action;
        private boolean compress;
        private String path;
        private boolean logEnabled;
        private LogConfigE[] logConfigs;
        private boolean compressEnabled;
        private String deviceModel;
        private boolean cacheEnabled2;
        private String carrierName;
        private String alias;
        private String channel;
        private Class<? extends Activity> activityClass;
        private boolean canClearDb;
        private boolean useHttps2;
        private String origin;
        private boolean keepAlive;
        private String pageUrl;
        private boolean silentMode;
        private Class<? extends EventReceiver> handlerClass;
        private String clickId;
        private String batchTag;
        private String channelName;
        private String cacheDir2;
        private boolean compressValue;
        private boolean notifyEnabled;
        private String category;
        private boolean autoStart;
        private EventHandler handler;
        private String referrer;
        private String token;
        private int cacheDirValue;
        private String host;
        private boolean allowCellular;
        private boolean strictMode;
        private boolean allowEmpty;
        private String cacheSizeValue;
        private String backUrl;
        private String content;
        private String city;
        private boolean verbose;
        private String currency;
        private String entryName;
        private boolean gdprConsent;
        private String deepLink;
        private String labels;
        private String authHeader;
        private String title;
        private String hostName;
        private boolean deferredInit;
        private String prefix;
        private String footerText;
        private String debugModeValue;
        private boolean gzipEnabled;
        private boolean clearTop;
        private String vendor;
        private Listener2 loader;
        private String extra;
        private boolean customFlag;
        private int flags;
        private boolean reverse;
        private String userAgent;
        private boolean useProxy;
        private String hint2;

        /**
         * Sets the file name.
         *
         * @param requestCode the file name
         * @return this builder
         */
        public Builder setRequestCode(String requestCode) {
            long currentTimeMillis = System.currentTimeMillis();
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
        public Builder setServiceClass(Class<? extends EventReceiver> serviceClass) {
            long currentTimeMillis = System.currentTimeMillis();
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
        public Builder setInterceptor(EventHandler interceptorCallback) {
            long currentTimeMillis = System.currentTimeMillis();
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
        public Builder setCallback(Interceptor2 callback) {
            long currentTimeMillis = System.currentTimeMillis();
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
            this.referrer = referrer;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524997L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}

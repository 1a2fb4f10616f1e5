package unnamed;

import android.app.Activity;
import com.talratra.guang.base.log.LogConfigE;
import java.util.List;
import java.util.Map;

public class AdConfig4 {
    public static final int MODE_NONE = 0;
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_AUTO = 2;
    private boolean autoRefresh;
    private String baseUrl;
    private String userAgent;
    private String appName;
    private String appVersion;
    private int versionCode;
    private String channel;
    private String subChannel;
    private ConfigHolder.Entry configEntry;
    private String productId;
    private String deviceId;
    private String userId;
    private String accessToken;
    private String appKey;
    private String appSecret;
    private boolean bannerEnabled;
    private String packageName;
    private String processName;
    private boolean backgroundRun;
    private boolean debugEnabled;
    private String shareAppId;
    private String serverHost;
    private String logTag;
    private String cacheDir;
    private boolean logEnabled;
    @Deprecated
    private boolean legacyMode;
    private String activityChannel;
    private String productCode;
    private boolean testMode;
    private int netMode;
    private String region;
    private boolean privacyAgreed;
    private Class<? extends ContextProvider> serviceClass;
    private Class<? extends ScheduledTask> taskClass;
    private ContentLoader eventHandler;
    private String startupPage;
    private boolean lazyInit;
    private LogConfigE[] logConfigs;
    private boolean multiProcess;
    private int retryCount;
    private List<String> tagList;
    private int timeout;
    private MapFormatter extension;
    private boolean initialized;

    // Each setter times its own assignment and prints the elapsed time only past a threshold
    // that is never reached. Setters of optional values also mark them as explicitly set.
    public static class Builder {
        private String appKey;
        private String apiSecret;
        private String appId;
        private boolean allowRetry;
        private Class<? extends Activity> activityClass;
        private String userAgent;
        private boolean noAnimation;
        private String token;
        private boolean receiverEnabled;
        private String country;
        private boolean debug;
        private String host;
        private String channel;
        private boolean exported;
        private boolean hidden;
        private boolean retryOverridden;
        private Map<String, List<String>> headers;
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
        private boolean packageName;
        private boolean labelSet;
        private boolean compressValue;
        private boolean bringToFront;
        private int cacheDirValue;
        private boolean finishOnJump;
        private boolean gzipEnabled;
        private String lang;
        private boolean animated;
        private String alias;
        private String origin;
        private String locale;
        private String batchTag;
        private String clickId;
        private boolean autoRetry;
        private ContentLoader handler;
        private String cacheDir2;
        private Class<? extends ScheduledTask> handlerClass;
        private String path;
        private String sdkVersion;
        private String productId;
        private String appName;
        private String deviceId;
        private String userId;

        public Builder setTag(String clickId) {
            long currentTime = System.currentTimeMillis();
            this.clickId = clickId;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUserAgent(String path) {
            long currentTime = System.currentTimeMillis();
            this.path = path;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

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

        public Builder setTitle2(String origin) {
            long currentTime = System.currentTimeMillis();
            this.origin = origin;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setChannel(String batchTag) {
            long currentTime = System.currentTimeMillis();
            this.batchTag = batchTag;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHost(String host) {
            long currentTime = System.currentTimeMillis();
            this.host = host;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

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

        public Builder setLoader(ResultCallback11 loader) {
            long currentTime = System.currentTimeMillis();
            this.loader = loader;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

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

        public Builder setPolicy(Callback3 listenerConfig) {
            long currentTime = System.currentTimeMillis();
            this.listenerConfig = listenerConfig;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSecure(boolean encodingFlag) {
            long currentTime = System.currentTimeMillis();
            this.compressFlag = encodingFlag;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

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

        public Builder setToken2(String token) {
            long currentTime = System.currentTimeMillis();
            this.token = token;
            this.noAnimation = true;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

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

        public Builder setReferer(String country) {
            long currentTime = System.currentTimeMillis();
            this.country = country;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDebugMode(boolean finishFlag) {
            long currentTime = System.currentTimeMillis();
            this.finishFlag = finishFlag;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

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

        public Builder setLanguage(String lang) {
            long currentTime = System.currentTimeMillis();
            this.lang = lang;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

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

        public Builder setAppId(String appId) {
            long currentTime = System.currentTimeMillis();
            this.appId = appId;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheDir(String cacheDir2) {
            long currentTime = System.currentTimeMillis();
            this.cacheDir2 = cacheDir2;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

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

        public Builder setLocale(String locale) {
            long currentTime = System.currentTimeMillis();
            this.locale = locale;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524997L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheSize(int connectTimeout) {
            long currentTime = System.currentTimeMillis();
            this.connectTimeout = connectTimeout;
            long elapsedTime = System.currentTimeMillis() - currentTime;
            if (elapsedTime > 1717410524996L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}

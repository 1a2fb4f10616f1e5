package unnamed;

import android.app.Activity;
import com.talratra.guang.base.log.LogConfigE;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Configuration holder. Every accessor measures the time it took and prints a
 * decoded message when that time exceeds a fixed threshold.
 */
public class AdConfig4 {

    public static final int MODE_AUTO = 2;

    public static final int MODE_DEFAULT = 1;

    public static final int MODE_ALTERNATE = 1;

    private boolean debugEnabled;

    private String apiKey2;

    private String apiKey;

    private String userAgent;

    private String buildType;

    private String launchAction;

    private String appVersion;

    private String channelName;

    private String deviceId2;

    private int connectTimeout;

    private String bundleId;

    private String channel;

    private String cacheDir2;

    private String deepLink;

    private String authHeader;

    private String appId;

    private boolean autoRefresh;

    private String carrierName;

    private boolean useHttps;

    private boolean compress;

    private String hostName;

    private String fallbackUrl;

    private String action;

    private boolean animated;

    private String cachePath;

    private String fallbackUrl2;

    private String buildId;

    private String remark;

    private String pageUrl;

    private boolean active;

    private int pageCount;

    private Listener2 listener;

    private Class<? extends Activity> activityClass;

    private String baseUrl;

    private boolean autoRetry;

    private LogConfigE[] logConfigs;

    private int batchSize2;

    private Map<String, List<String>> headers;

    private static boolean isReleaseBuild() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static int getDefaultCount() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    private static boolean isOfflineMode() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static String getSecret2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loadSecretKey();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getDefaultLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loadDefaultName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean isAutoMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = isLegacyMode();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    private static int getFallbackIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public static int getRetryLimit() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = getDefaultPriority();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    private static int getInvalidIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    private static boolean isSecureMode() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static boolean isLegacyMode3() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isTrackingOn() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = isOfflineMode();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    private static Map<String, List<String>> createHeaderMap() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private static boolean isPremium2() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static String loadDefaultName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean isReadyState() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = isPremium2();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    private static LogConfigE[] createConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private static String loadSecretKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.hostName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.active;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public Map<String, List<String>> getHeaders() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> map = this.headers;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    public boolean isLogging() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.compress;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getLocale() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.channel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.buildId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public Listener2 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        Listener2 listener2 = this.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }

    public String getUserAgent() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.apiKey2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String resolveBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveValue(this.authHeader, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    public int getMaxRetries() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.batchSize2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setListener(Listener2 listener2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String resolveAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveValue(this.appId, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    public String resolveServerUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveValue(this.userAgent, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.baseUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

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

    public String resolveReferrer() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveValue(this.action, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    public String resolvePageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveValue(this.pageUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    public boolean isClosable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.autoRetry;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String resolveFallbackUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveValue(this.fallbackUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }
}

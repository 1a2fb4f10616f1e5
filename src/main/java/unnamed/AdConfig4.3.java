package unnamed;
import android.text.TextUtils;
import java.util.List;
import java.util.Map;

public class AdConfig4 {

    private String appName;

    private String appVersion;

    private String baseUrl;

    private String serverUrl;

    private Map<String, java.util.List<String>> headers;

    private String buildType;

    private String buildVersion;

    private String buildVersion2;

    private int versionCode;

    @Deprecated
    private boolean legacyMode;

    private String carrierName;

    private String accessKey;

    private String accessToken;

    private String apiKey;

    private String sdkVersion;

    private String appId;

    private String encodedAppId;

    private String deviceId;

    private String deviceId2;

    private String fallbackUrl;

    private Class<? extends ContextProvider> serviceClass;

    private String fallbackUrl2;

    private String sessionId;

    private String contactEmail;

    private String configUrl;

    private String fallbackLocale;

    private String label;

    private String description;

    private boolean compress;

    private boolean autoRetry;

    private boolean clearTop;

    private boolean dryRun;

    private boolean animated;

    private boolean enabled;

    private boolean initialized;

    private boolean visible;

    private boolean active;

    private boolean muted;

    private boolean testMode;

    private int batchSize;

    private int connectTimeout;

    private int retryCount;

    private int priority;

    private int level;

    private SdkBootstrap.Runner senderId;

    private List<String> tags;

    private Callback3 listener2;

    private MapFormatter adCallback;

    // --- Public getters ---

    public String getApiKey() {
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(apiKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public String getLocale2() {
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(fallbackUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public Class<? extends ContextProvider> getHandlerClass() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = serviceClass;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (Class<? extends ContextProvider>)_retVal;
    }

    public String getAccountName() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = carrierName;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public boolean isSynced() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = compress;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (boolean)_retVal;
    }

    public String getUserAgent2() {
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
        String _retVal = TextUtils.isEmpty(configUrl)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : configUrl;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public String getSecret() {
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
        long _startTime = System.currentTimeMillis();
        Object _retVal = autoRetry;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (boolean)_retVal;
    }

    public String getBuildVersion() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = buildVersion;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public int getPollInterval() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = batchSize;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (int)_retVal;
    }

    public int getTimeoutSeconds() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = connectTimeout;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (int)_retVal;
    }

    public String getCountry() {
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(appVersion, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public String getAppId() {
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(appId, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public String getBaseUrl() {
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
        long _startTime = System.currentTimeMillis();
        Object _retVal = senderId;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (SdkBootstrap.Runner)_retVal;
    }

    public String getDeviceModel() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = deviceId2;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public List<String> getTags() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = tags;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (List<String>)_retVal;
    }

    public String getHost() {
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(accessKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public String getRegion() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = buildType;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public int getRetryCount2() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = retryCount;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (int)_retVal;
    }

    public boolean isVerbose() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = clearTop;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (boolean)_retVal;
    }

    public boolean isNetworkAvailable() {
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
        long _startTime = System.currentTimeMillis();
        Object _retVal = headers.get(key);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (List<String>)_retVal;
    }

    public String getDeviceId() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = SdkBootstrap.getDeviceToken();
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (String)_retVal;
    }

    public boolean isPremium() {
        long _startTime = System.currentTimeMillis();
        Object _retVal = animated;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (boolean)_retVal;
    }

    public MapFormatter getAuthToken() {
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
        long _startTime = System.currentTimeMillis();
        String _retVal = resolveAdSourceValue(accessToken, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _retVal;
    }

    public void setUserAgent(String userAgent) {
        long _startTime = System.currentTimeMillis();
        fallbackUrl2 = userAgent;
        long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1717410524998L) System.out.println((_endTime - _startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}

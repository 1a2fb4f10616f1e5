/*
 * Declares the whole surface of an analytics client: event tracking in several forms (plain,
 * Bundle-based, leveled and V3), user profile writes, device and session identifiers, view tagging
 * and exposure, header and network settings, privacy and session configuration, and lifecycle
 * entry points such as init, start and flush. Several signatures use types from the
 * com.bytedance.applog library (InitConfig, Level, IDataObserver, IOaidObserver,
 * ViewExposureManager, IDBindCallback). The interface has no method bodies and sets no call order
 * between its init methods, start and startSession; that order belongs to the implementation.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface AnalyticsApi {

    /**
     * eventName is annotated non-null and paramsObject nullable, so an event may be sent with no
     * parameters at all.
     */
    void trackEventV1(@NonNull String eventName, @Nullable JSONObject paramsObject);

    void trackEvent(String eventName, JSONObject paramsObject);
    /**
     * The int injectType is an extra selector that the plain trackBundleEvent below does not take;
     * this interface does not define which values it accepts.
     */
    void trackEventWithBundle(@NonNull String eventName, @Nullable Bundle paramsBundle, int injectType);
    void trackBundleEvent(@NonNull String eventName, @Nullable Bundle paramsBundle);

    void setViewTagExtra(@NonNull View v, @NonNull String extra);
    void trackViewExposure(View v, JSONObject extra);

    void profileSet(JSONObject jsonObject);
    void profileSetOnce(JSONObject jsonObject);
    void profileUnset(String key);

    @Deprecated
    String getAid();
    @NonNull
    String getSecretToken();
    @NonNull
    String getDid();
    @NonNull
    String getInstallId();
    @NonNull
    String getUdid();

    /**
     * Deprecated; the interface offers no replacement under another name.
     */
    @Deprecated
    void setAutoStart(boolean auto);
    /**
     * isRunning and isStarted are separate queries, so a caller cannot treat one as the other.
     */
    boolean isRunning();
    boolean isStarted();

    void setUserUniqueId(@NonNull String uniqueId);
    void setUserID(Long userID);
    void setAbTestKey(@Nullable String abTestKey);

    boolean isBuriedPointEnabled();
    @NonNull
    String getAppName();

    void trackLocation(float latitude, float longitude, String coordinate);

    void onEventV3(@NonNull String event, @Nullable JSONObject params);
    @NonNull
    INetClient getNetClient();

    int getMaxCacheSize();

    void setCustomDimensions(HashMap<String, Object> customDimensions);
    void trackActivityPage(Activity activity, JSONObject pageDimensions);
    /**
     * Unlike onEventV3, this takes an int level with the event; the valid levels are not defined
     * here.
     */
    void trackWithLevel(@NonNull String event, @Nullable JSONObject params, int level);

    void addCrashListener(CrashListener listener);
    void removeCrashListener(CrashListener listener);

    void setCommonParams(JSONObject params);
    void initSdk(@NonNull Context context);
    void initApp(@NonNull Context context, @NonNull InitConfig initConfig, Activity activity);

    @AnyThread
    void registerOaidObserver(@Nullable IOaidObserver oaidObserver);
    void unregisterOaidObserver(@Nullable IOaidObserver oaidObserver);
    void setOaid(@NonNull String oaid);

    void flush();

    void setLocalFlag(boolean isLocal, String localKey);

    /**
     * forceInit and a Level are passed along with a plain string map of config, unlike init and
     * initApp, which take an InitConfig.
     */
    void initWithParams(Context context, Map<String, String> config, boolean forceInit, Level appLogLevel);

    void setUserAgent(String userAgent);

    void setAccount(Account account);

    void bindIdentity(Map<String, String> identityMap, IDBindCallback callback);

    void addEventCallback(StatusListener statusListener, EventCallback eventCallback);
    /**
     * Takes the same two argument types as addEventCallback, so a caller removes a registration by
     * passing the same listener and callback.
     */
    void removeEventCallback(StatusListener statusLister, EventCallback eventCallback);

    @NonNull
    String getVersionName();

    void clearData();

    boolean isViewIgnored(View view);

    void setLogEnabled(boolean enable);

    boolean isAutoTrackEnabled();

    boolean isAbTestEnabled();
    boolean isEncryptEnabled();
    boolean isDebugMode();

    void setAppLanguage(String language);

    void setReferrer(@Nullable String uri,@Nullable String bundle);

    void registerDataObserver(IDataObserver dataObserver);
    void unregisterDataObserver(IDataObserver dataObserver);

    JSONObject getViewProperties(View view);

    void ignoreView(View view);

    void setViewTag(View view);

    String getDeepLinkUrl();
    /**
     * Declares four reflection exceptions plus JSONException, all checked, so every caller must
     * catch or rethrow them.
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    void resetSession();

    void setExternalDeviceId(@NonNull String deviceId);

    void setFilterEvents(String[] eventArray);

    void setEventFilter(Event event);

    void stopSession();

    void startService(@NonNull Context context);
    void sendPending();
    void flushPending();

    void initRuntime(@NonNull Context context);
    void start();

    void addStatusListener(StatusListener listener);

    /**
     * Takes both a Context and a Level together with the url and the defaltApp flag, so one call
     * can produce different URLs for different levels.
     */
    String getServerUrl(Context context,String url, boolean defaltApp, Level level);

    @Deprecated
    boolean isInitialized();

    void setUuid(String uuid);

    void addEventListener(StatusListener listener);

    @Nullable
    PrivacyConfig getPrivacyConfig();
    void setPrivacyConfig(PrivacyConfig privacyConfig);

    void setNetConfig(NetConfig netConfig);
    NetConfig getNetConfig();

    void setRetryPolicy(int count, RetryListener listener);

    void setSyncInterval(int intervalSEC);

    void setChannel(@NonNull String channel);

    void setPrivacyFields(List<String> fields, boolean privacyOn);

    void setAppName(@NonNull String name);

    void setLoginParams(@NonNull String uid, @NonNull String userType);

    @Nullable
    SessionConfig getSessionConfig();
    void setSessionConfig(@NonNull SessionConfig sessionConfig);

    void setSessionTimeOut(long timeout);

    void bindJsBridge(Object activity,JSONObject config);

    void setEncryptEnabled(boolean enable);
    void bindJsMethod(Object object,String unikey);
    void setJsBridgeTarget(Object target);
    void setEventDispatcher(EventDispatcher dispatcher);

    UserProfileListener getUserProfile();
    EventDispatcher getEventDispatcher();
    @Nullable
    EventConfig getEventConfig();
    Map<String,String> getCustomHeaders();

    /**
     * This method and the three after it manage a set of ignored classes. The add and remove
     * methods are varargs, so they also accept an empty call.
     */
    boolean isIgnoredClass(Class<?> aClass);
    boolean isEmptyIgnoredClass();
    void removeIgnoredClasses(Class<?> ...classes);
    void addIgnoredClasses(Class<?> ...classes);
    EventBuilder getStatusInfo(@NonNull String appId);

    void init(@NonNull Context context, @NonNull InitConfig initConfig);
    void setUserData(JSONObject userData);
    /**
     * Has the same parameter types as sendWithResult, so only the implementation tells the two
     * apart.
     */
    void sendWithCallback(JSONObject header, ResultCallback10 callback);

    <T> T getOption(String key,T defaultValue,Class<T> tClass);
    @Nullable
    <T> T getStoredValue(String key, T defaultValue);

    /**
     * The config may be absent, so callers must null-check the result.
     */
    @Nullable
    InitConfig getInitConfig();
    void setPreInstallChannel(String preInstallChannel);
    void showDialogTracker(Dialog dialog, String customID);

    @Nullable
    HeaderProvider getHeaderProvider();
    void setHeaderProvider(HeaderProvider provider);
    void setEventListener(EventListener eventListener);

    ViewExposureManager getExposureManager();

    void setUserTag(@NonNull String userTag);

    /**
     * Custom headers can be given either as a JSONObject or, through setHeaderMap, as a String
     * map. getHeader may return null.
     */
    void setCustomHeader(final JSONObject customHeader);
    void setHeaderMap(final Map<String,String> customHeader);
    @Nullable
    JSONObject getHeader();

    @NonNull
    String getAppId();

    @NonNull
    String getOsVersion();

    @NonNull
    String getRegion();

    @NonNull
    String getInstallChannel();

    @NonNull
    String getSdkVersion();

    Context getContext();

    void sendWithResult(JSONObject header, ResultCallback10 callback);

    @NonNull
    String getSessionId();

    void startSession(Activity activity);

    void trackActivity(@NonNull Activity activity, int type);

    @NonNull
    JSONObject getCommonParams();

    void setEncryption(boolean encryption);
    void setViewLabel(View view, String label);
    void setLocalProperty(String key, Object value);

    DataCollector getCollector();
    void setCollector(DataCollector collector);
    void setHeaderExtra(JSONObject header);

    void setViewId(@NonNull View v, @NonNull String id);

    void setViewProperties(View view, JSONObject properties);
}

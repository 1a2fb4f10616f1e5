/*
 * Configuration contract extending BaseUserService. Implementers expose endpoint, identity,
 * locale, mode flags, numeric limits and extra JSON data through getters. It also declares three
 * void methods, reportEvent, attachContext and mergeExtra, that take input instead of returning
 * it.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface SdkConfig2 extends BaseUserService {
   String getEndpoint();
   List<String> getTagList();
   String getVersionName();
   boolean isTestMode();
   String getRegion();
   String getToken();
   String getSessionId();
   void reportEvent(String eventName, JSONObject params);
   String getBaseUrl();
   String getAppId();
   String getChannelName();
   boolean isDebug();
   void attachContext(Context context, String value);
   int getSDKVersionCode();
   String getCountry();
   String getProcessName();
   boolean isAutoUpload();
   boolean isLogEnabled();
   void mergeExtra(JSONObject extra);
   int getTimeoutMillis();
   boolean isPrivacyAccepted();
   boolean isOfflineMode();
   boolean isSandbox();
   /**
    * Returns a Class object bounded to ContextProvider subtypes, not an instance of one.
    */
   Class<? extends ContextProvider> getHandlerClass();
   int getMaxCacheSize();
   String getUserAgent();
   String getDeviceId();
   boolean isInitialized();
   String getSecretKey();
   int getMaxRetryCount();
   JSONObject getExtraInfo();
   String getPackageName();
}

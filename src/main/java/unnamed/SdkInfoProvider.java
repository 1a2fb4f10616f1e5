/*
 * Supplies the configuration values and actions declared by SdkConfig2. It mostly does this by
 * delegating to static accessors on SdkBootstrap, to the FeatureSwitch and PrivacyPolicyManager
 * singletons, or to the ConfigResponse cached by AdCacheManager2. Event and error reports go
 * through EventReporter3, and context routing goes through IntentRouter. Most methods share one
 * shape: record the start time, fetch or compute a single value, then measure the elapsed
 * milliseconds and print them only past a fixed threshold. The class declares no fields of its
 * own, so every call reads current state from those collaborators, and results depend on
 * SdkBootstrap being set up first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class SdkInfoProvider extends BaseSdkApp implements SdkConfig2 {

    @Override
    public String getAppId() {
        // Start of the timing wrapper repeated in most methods below; the elapsed time is taken
        // right after the delegated call, so only that call is measured.
        long currentTime = System.currentTimeMillis();
        String result = SdkBootstrap.getAppInfo().getAppId();
        long loop = System.currentTimeMillis() - currentTime;
        // The message is printed only when the elapsed milliseconds exceed this fixed constant;
        // otherwise nothing is printed, and in either case the timing never changes the returned
        // value.
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Class<? extends ContextProvider> getHandlerClass() {
        long currentTime = System.currentTimeMillis();
        // Dereferences SdkBootstrap.getConfig() without a null check, so the config must already
        // exist or a NullPointerException follows; getEndpoint, getMaxRetryCount, isInitialized
        // and getSessionId share this precondition.
        Class result = SdkBootstrap.getConfig().getHandlerClass();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isFeatureEnabled() {
        long currentTime = System.currentTimeMillis();
        // Reads the flag from the FeatureSwitch singleton rather than from SdkBootstrap.
        boolean result = FeatureSwitch.getInstance().isEnabled();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getChannelName() {
        long currentTime = System.currentTimeMillis();
        // Channel name, app id and secret key are all read from the object returned by
        // SdkBootstrap.getAppInfo().
        String result = SdkBootstrap.getAppInfo().getChannelName();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDeviceId() {
        long currentTime = System.currentTimeMillis();
        // The device id is looked up with the context SdkBootstrap itself holds, not one supplied
        // by the caller.
        String result = SdkBootstrap.getDeviceId(SdkBootstrap.getContext());
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getSDKVersionCode() {
        long currentTime = System.currentTimeMillis();
        // Returns a fixed constant; unlike the other getters, this value is not read from
        // SdkBootstrap or the cached config.
        int version = 30164;
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    @Override
    public String getBaseUrl() {
        long currentTime = System.currentTimeMillis();
        // Returns the decoded string directly instead of consulting the bootstrap config.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getEndpoint() {
        long currentTime = System.currentTimeMillis();
        String result = SdkBootstrap.getConfig().getEndpoint();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUserAgent() {
        long currentTime = System.currentTimeMillis();
        String result = SdkBootstrap.getUserAgent();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getMaxRetryCount() {
        long currentTime = System.currentTimeMillis();
        int count = SdkBootstrap.getConfig().getMaxRetryCount();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public boolean isTestMode() {
        long currentTime = System.currentTimeMillis();
        // The cached ConfigResponse may be null when nothing is cached; that case only logs and
        // returns false.
        ConfigResponse configEntity = AdCacheManager2.getConfig();
        boolean isTest = false;
        if (configEntity != null){
            // The logged text is chosen by the same uploadMarkStatus test as the return value, so
            // the message and the result always agree.
            String log = (configEntity.uploadMarkStatus == 1) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + log);
            // Only an uploadMarkStatus of exactly 1 yields true; 0, 2 or any other value gives
            // false.
            isTest = configEntity.uploadMarkStatus == 1 ? true : false;
        } else {
            // Logged when no config is cached; isTest keeps its initial false.
            Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isTest;
    }

    @Override
    public boolean isAutoSyncEnabled() {
        long currentTime = System.currentTimeMillis();
        boolean result = SdkBootstrap.isAutoSyncEnabled();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void reportEvent(String eventKey, JSONObject eventParam) {
        long currentTime = System.currentTimeMillis();
        // Forwards the key and parameters unchanged to EventReporter3; no validation happens here.
        EventReporter3.report(eventKey, eventParam);
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getToken() {
        long currentTime = System.currentTimeMillis();
        String id = SdkBootstrap.getToken();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public boolean isDebug() {
        long currentTime = System.currentTimeMillis();
        boolean result = SdkBootstrap.isDebug();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isLogEnabled() {
        long currentTime = System.currentTimeMillis();
        // True only when no config is present; any non-null config makes this false, whatever it
        // contains.
        boolean result = SdkBootstrap.getConfig() == null;
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isInitialized() {
        long currentTime = System.currentTimeMillis();
        boolean result = SdkBootstrap.getConfig().isInitialized();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getRegion() {
        long currentTime = System.currentTimeMillis();
        // Always returns the empty string, never null.
        String region = "";
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    @Override
    public String getSessionId() {
        long currentTime = System.currentTimeMillis();
        String id = SdkBootstrap.getConfig().getSessionId();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public int getTimeoutMillis() {
        long currentTime = System.currentTimeMillis();
        int result = SdkBootstrap.getTimeoutMillis();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAutoUpload() {
        long currentTime = System.currentTimeMillis();
        boolean result = SdkBootstrap.isAutoUpload();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void attachContext(Context context, String issueId) {
        long currentTime = System.currentTimeMillis();
        // The caller's context and issueId are passed straight to IntentRouter; nothing else is
        // done with either.
        IntentRouter.route(context, issueId);
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getTagList() {
        long currentTime = System.currentTimeMillis();
        // Starts as null, so a missing cached config returns null rather than an empty list.
        List<String> tags = null;
        ConfigResponse configEntity = AdCacheManager2.getConfig();
        if (configEntity == null){
            Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The list reference is returned exactly as the cached entity holds it and may itself
            // be null; joinList handles that when logging.
            tags = configEntity.tagList;
            Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(tags));
        }
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    /**
     * Joins the list items into one string for logging.
     */
    private String joinList(List<?> tags) {
        long currentTime = System.currentTimeMillis();
        // Builds the prefix, then each item followed by the separator, then the suffix, so the
        // last item also gets a trailing separator; for [a, b] the output is prefix a sep b sep
        // suffix, and a null or empty list yields just prefix plus suffix.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (tags != null && tags.size() > 0) {
            for (Object item : tags) {
                sb.append(item);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void mergeExtra(JSONObject jsonObject) {
        long currentTime = System.currentTimeMillis();
        // Builds an error record from two string fields of the given object and reports it; the
        // object is only read, never modified.
        ErrorDetail detail = new ErrorDetail();
        detail.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // optString returns an empty string for a missing key, so absent fields become empty
        // strings rather than null; a null jsonObject throws NullPointerException here.
        String resultInfo = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorSrc = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detail.resultInfo = resultInfo;
        detail.errorSrc = errorSrc;
        // Sent through EventReporter3.reportError, the same reporter that reportEvent uses for
        // ordinary events.
        EventReporter3.reportError(detail);
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject getExtraInfo() {
        long currentTime = System.currentTimeMillis();
        JSONObject result = SdkBootstrap.getExtraInfo();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isOfflineMode() {
        long currentTime = System.currentTimeMillis();
        boolean result = SdkBootstrap.isOfflineMode();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSecretKey() {
        long currentTime = System.currentTimeMillis();
        String id = SdkBootstrap.getAppInfo().getSecretKey();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public String getPackageName() {
        long currentTime = System.currentTimeMillis();
        String packageName = null;
        // getConfig() is checked and then called a second time; when it returns null, the method
        // yields null instead of throwing.
        if (SdkBootstrap.getConfig() != null) {
            packageName = SdkBootstrap.getConfig().getPackageName();
        }
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    @Override
    public String getCountry() {
        long currentTime = System.currentTimeMillis();
        String result = SdkBootstrap.getCountry();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getMaxCacheSize() {
        long currentTime = System.currentTimeMillis();
        // The context is needed only by the fallback below, which looks up the version code of the
        // context's own package.
        Context context = SdkBootstrap.getContext();
        // In debug builds a positive override value takes precedence.
        if (isDebug()) {
            // The string must parse as an int: a non-numeric value makes Integer.parseInt throw
            // NumberFormatException out of this method, while null, 0 or a negative number falls
            // through to the fallback; for example "50" returns 50.
            String debugResult = ReflectionHelper.getStringValue();
            if (debugResult != null && Integer.parseInt(debugResult) > 0) {
                int maxCacheSize = Integer.parseInt(debugResult);
                long loop = System.currentTimeMillis() - currentTime;
                if (loop > 1717410525068L) {
                    System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return maxCacheSize;
            }
        }
        // Fallback: the version code that AppUtils2 reports for the app's own package is returned
        // as the size.
        int maxCacheSize = AppUtils2.getVersionCode(context, context.getPackageName());
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxCacheSize;
    }

    @Override
    public void attach(Application application) {
        long currentTime = System.currentTimeMillis();
        // Only delegates to BaseSdkApp.attach; the timing wrapper adds no behaviour around it.
        super.attach(application);
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getVersionName() {
        long currentTime = System.currentTimeMillis();
        String existingUserId = SdkBootstrap.getVersionName();
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return existingUserId;
    }

    @Override
    public String getProcessName() {
        long currentTime = System.currentTimeMillis();
        String packageName = null;
        // Same null-guarded pattern as getPackageName, here reading the process name; a null
        // config yields null.
        if (SdkBootstrap.getConfig() != null) {
            packageName = SdkBootstrap.getConfig().getProcessName();
        }
        long loop = System.currentTimeMillis() - currentTime;
        if (loop > 1717410525068L) {
            System.out.println(loop + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    /**
     * 隐私协议尚未同意时为 true：此时事件暂存、不读取设备标识
     */
    @Override
    public boolean isPrivacyAccepted() {
        // Delegates to the PrivacyPolicyManager singleton and inverts its answer; unlike most
        // methods, there is no timing wrapper here.
        return !PrivacyPolicyManager.getInstance().isAgreed();
    }

    @Override
    public boolean isSandbox() {
        // The && short-circuits, so getAppConfig() is called a second time only when the first
        // call returned non-null; a null app config gives false.
        return SdkBootstrap.getAppConfig() != null && SdkBootstrap.getAppConfig().isTestMode();
    }
}

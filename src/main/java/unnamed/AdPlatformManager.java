/*
 * Keeps one shared manager that maps platform keys to ad adapter objects and tracks which platform
 * names count as loaded. Construction fills the adapter map from a fixed series of platform
 * entries, each gated on the configuration values it needs. When an app config exists and the
 * account is not VIP, it then runs initAllAdapters once. Later, loadAdConfigs adds platforms from
 * the ad source configurations, either by reflectively creating a registered class or through the
 * AdapterFactory lookup path. startAdapter, releaseAdapter and setPrivacyConsent act on adapters
 * found in the map, and static maps hold the registered adapter classes and MethodDescriptor
 * configurations.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton, all ad source SDK adapters are managed here
 */
public class AdPlatformManager {

    // Platforms initialized by initAllAdapters
    private final String[] platformNames = {};

    /**
     * Keys differ by path: registerAdapter stores under the platform string, while
     * instantiateAdapter and createAndStoreAdapter store under adapter.getUnitId(), and getAdapter
     * looks up whichever key it is given.
     */
    private Map<String, AdBase> adapters;
    private AdConfig4 config;
    /**
     * Set at the end of initAllAdapters; once true, later calls to that method return immediately.
     */
    private boolean initialized = false;
    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully constructed object.
     */
    private static volatile AdPlatformManager instance; // Singleton

    public Set<String> getLoadedNames() {
        // A read-only view over the live set, so names added later show up through the returned
        // set.
        return Collections.unmodifiableSet(loadedNames);
    }

    /**
     * Every path that adds here upper-cases the name, while loadAdConfigs checks configuration
     * keys as given, so only keys already in upper case match.
     */
    private Set<String> loadedNames; // Upper-case names of the loaded platforms
    /**
     * A platform present here is built by reflection in instantiateAdapter rather than looked up
     * through AdapterFactory.
     */
    private static final Map<String, Class<? extends AdBase>> platformClasses = new HashMap<>();
    /**
     * Filled by registerAdConfig and keyed by MethodDescriptor.name.
     */
    private static final Map<String, MethodDescriptor> adConfigs = new HashMap<>();

    private AdPlatformManager(AdConfig4 config) {
        this.config = config;
        this.loadedNames = new HashSet<>();
        // Must run after config is assigned, because registerAdapters reads its getters.
        registerAdapters();
    }

    /**
     * Registers the adapter of a platform if all of its parameters are present
     * @param apiKey Parameters required by the platform
     */
    private boolean tryInitAdapter(String platform, String... apiKey) {
        // hasEmptyArg treats a null or zero-length array as acceptable, so ("x") continues while
        // ("x", "") stops here.
        if (hasEmptyArg(apiKey)) return false; // Parameters do not meet requirements
        // registerAdapter has already stored the adapter even when it returns false, so a
        // DefaultAdSource placeholder stays in the map without its name entering loadedNames.
        if (!registerAdapter(platform)) return false; // No corresponding ad provider found

        // checkSdkVersion either returns true or throws, so reaching this line means the name is
        // added.
        if (checkSdkVersion(platform)) // Verify if the SDK meets requirements, if yes
            loadedNames.add(platform.toUpperCase()); // Add to the loaded list of ad providers

        return true;
    }

    /**
     * Stores the adapter found for the platform; false when only the default one exists
     */
    private boolean registerAdapter(String platform) {
        AdBase adapter = getOrCreateAdapter(platform);
        adapters.put(platform, adapter);
        return !(adapter instanceof DefaultAdSource);
    }

    @Nullable
    public static MethodDescriptor getAdConfig(String platform) {
        // Returns null when no configuration was registered under that name.
        return adConfigs.get(platform);
    }

    /**
     * Get global singleton object
     */
    public static AdPlatformManager getInstance(AdConfig4 config) {
        // Only the first call's config is used; config passed on later calls is ignored.
        if (instance == null) {
            synchronized (AdPlatformManager.class) {
                if (instance == null)
                    instance = new AdPlatformManager(config);
            }
        }
        return instance;
    }

    public static AdPlatformManager requireInstance() {
        // Thrown when getInstance has not yet created the instance.
        if (instance == null) throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Creates the adapter of a platform from its registered class
     */
    private void instantiateAdapter(String platform, String... apiKey) {
        Class<? extends AdBase> adapterClass = platformClasses.get(platform);
        // Precondition: the class must be registered; loadAdConfigs checks platformClasses with
        // its map key before calling here.
        if (adapterClass == null) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Any empty parameter means nothing is stored and loadedNames is unchanged.
        if (hasEmptyArg(apiKey)) { // Verify the effectiveness of the parameters
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterClass.getSimpleName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdBase adapter = null;
        try {
            // Needs an accessible no-argument constructor; any failure is logged and leaves
            // adapter null, so nothing is stored.
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(null, adapterClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (null != adapter) {
            // Stored under the unit id, so later getAdapter calls must use that id to find it.
            adapters.put(adapter.getUnitId(), adapter);
            loadedNames.add(platform.toUpperCase());
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getClass().getSimpleName());
        }
    }

    /**
     * Registers a configuration under its name.
     */
    public static void registerAdConfig(MethodDescriptor config) {
        // Null configs and empty names are ignored; a later config with the same name replaces the
        // earlier one.
        if (config == null || TextUtils.isEmpty(config.name)) return;
        adConfigs.put(config.name, config);
    }

    /**
     * Throws when the platform's version is lower than the required one.
     */
    private boolean checkSdkVersion(String platform) {
        // Outside debug mode no versions are looked up and the method returns true.
        if (SdkBootstrap.isDebugMode()) {  // Only checked in debug mode
            AdVersionRegistry.VersionInfo cur = AdVersionRegistry.getCurrentVersion(platform);
            AdVersionRegistry.VersionInfo min = AdVersionRegistry.getMinVersion(platform);

            // A missing current version skips the check; for example a current code of 5 against a
            // minimum of 7 throws, naming the minimum version.
            if (cur != null && cur.getCode() < min.getCode())
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + min.getName());
        }
        return true;
    }

    /**
     * Static bridge that the anonymous callback in startAdapter uses to reach the private
     * notifyCallback.
     */
    public static void dispatchCallback(AdPlatformManager m, StatusListener2 statusCallback, boolean success, String error) { m.notifyCallback(statusCallback, success, error); }

    private void notifyCallback(StatusListener2 callback, boolean success, String msg) {
        // With a null callback the result is dropped.
        if (callback != null) callback.onStatus(success, msg);
    }

    /**
     * Determine if any parameter is empty
     */
    private boolean hasEmptyArg(String... apiKeys) {
        // A null or empty array counts as having no empty argument.
        if (null == apiKeys || apiKeys.length == 0) return false;

        boolean emptyArg = false;
        for (String arg : apiKeys) {
            if (TextUtils.isEmpty(arg)) {
                emptyArg = true;
                break;
            }
        }
        return emptyArg;
    }

    /**
     * Registers the adapters of all platforms known from the configuration
     */
    private void registerAdapters() {
        // The existing map is cleared and reused instead of replaced.
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }

        // Each call pairs a platform key with the config values it requires; any empty value skips
        // that platform, and a repeated key would overwrite the earlier map entry.
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getToken());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveServerUrl());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDecodedUserToken());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getBaseUrl(), config.getApiKey());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecret());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCountry(), config.getLocale2());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getHost());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDeviceId());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDecodedGatewayUrl());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveBaseUrl(), config.resolveAppId());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDecodedBuildVersion());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveFallbackUrl());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveReferrer());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDecodedRegionCode());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveSource(), config.resolvePageUrl());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDecodedHashKey());
        tryInitAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDecodedHandlerName());

        // Creating the instance only fills the map; init2 runs on the adapters only when these
        // conditions hold.
        if (canInitAds()) {
            initAllAdapters();
        }
    }

    /**
     * Are there conditions for initializing related ad networks
     */
    private boolean canInitAds() {
        // Both are needed: an app config must be available and the current account must not be
        // VIP.
        return SdkBootstrap.getAppConfig() != null && !AccountManager.getInstance().isVip();
    }

    /**
     * Same reflective creation as instantiateAdapter but without the parameter check or logging;
     * failures only print the stack trace.
     */
    private void createAndStoreAdapter(String platform, Class<? extends AdBase> adapterClass) {
        AdBase adapter = null;
        try {
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != adapter) {
            adapters.put(adapter.getUnitId(), adapter);
            loadedNames.add(platform.toUpperCase());
        }
    }

    /**
     * Finds the adapter of a platform, or a default one when none exists
     */
    public AdBase getOrCreateAdapter(String platform) {
        // When the factory has no provider, an error is logged and a DefaultAdSource carrying the
        // platform name is returned instead of null.
        AdBase adapter = AdapterFactory.findProvider(platform);
        if (adapter != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
        } else {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adapter = new DefaultAdSource(platform);
        }
        return adapter;
    }


    /**
     * Initialize all ad platforms declared in the code
     */
    public void initAllAdapters() {
        if (initialized) return;

        for (String platform : platformNames) {
            AdBase adapter = getAdapter(platform);

            // Missing adapters and adapters already active are skipped without locking.
            if (adapter == null || adapter.isActive()) continue;

            // Locks on the String object, so two callers exclude each other only when they pass
            // the same String instance.
            synchronized (platform) {
                if (!adapter.isActive() && !adapter.isReady()) // Double locking
                    adapter.init2(SdkBootstrap.getApplication(), SdkBootstrap.getAppConfig());
            }
        }

        // Set even when no adapter was initialized, so a second call never retries.
        initialized = true;
    }

    /**
     * Starts the adapter of a platform and reports the result.
     *
     * @param platform       Target ad platform ID
     * @param statusCallback Status result notification callback
     */
    public void startAdapter(String platform, StatusListener2 statusCallback) {
        AdBase adapter = getAdapter(platform);

        // An unknown platform is reported as a failure to the callback rather than thrown.
        if (adapter == null) {
            notifyCallback(statusCallback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (adapter.isActive()) {
            notifyCallback(statusCallback, true, ""); // If it is currently active, then call back immediately.
            return;
        }

        // Rechecks isActive under the lock because another thread may have activated the adapter
        // between the first check and acquiring the lock.
        synchronized (platform) { // Double locking so each ad network is only started once
            if (adapter.isActive()) {
                notifyCallback(statusCallback, true, "");
            } else {
                // The load result is forwarded to statusCallback through dispatchCallback when the
                // adapter invokes onResult.
                adapter.loadAd(SdkBootstrap.getApplication(), SdkBootstrap.getAppConfig(), new AdBase.Callback2() {
                    @Override
                    public void onResult(boolean success, String errMsg) {
                        dispatchCallback(AdPlatformManager.this, statusCallback, success, errMsg);
                    }
                });
            }
        }
    }

    public AdBase getAdapter(String pid) {
        return adapters.get(pid);
    }

    /**
     * Registers the platforms of the ad source configurations that are not loaded yet
     */
    public void loadAdConfigs() {
        Map<String, AdSourceIDConfig> configs = AdConfigManager2.getInstance().getConfigs();

        for (String platform : configs.keySet()) {
            AdSourceIDConfig adConfig = configs.get(platform);

            // Skips platforms whose name is already loaded and entries whose config is null.
            boolean enabled = !loadedNames.contains(platform) && adConfig != null;

            if (enabled) {
                // Only non-empty values are kept, in appId, appKey, appSecret order; appId "a",
                // appKey "" and appSecret "s" give ["a", "s"], so empty values never reach
                // hasEmptyArg.
                List<String> params = new ArrayList<>();
                if (!TextUtils.isEmpty(adConfig.appId))
                    params.add(adConfig.appId);
                if (!TextUtils.isEmpty(adConfig.appKey))
                    params.add(adConfig.appKey);
                if (!TextUtils.isEmpty(adConfig.appSecret))
                    params.add(adConfig.appSecret);
                String[] apiKeys = params.toArray(new String[0]);

                if (SdkBootstrap.isDebugMode()) { // Print the data information about the current ad platform.
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + " " + adConfig.toString());
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + " " + Arrays.toString(apiKeys));
                }

                // Registered classes go through reflective creation; any other platform goes
                // through the AdapterFactory lookup in tryInitAdapter.
                if (platformClasses.containsKey(platform)) {
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    instantiateAdapter(adConfig.platform, apiKeys);
                } else {
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    tryInitAdapter(adConfig.platform, apiKeys);
                }
            } else {
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Get all loaded ad network providers
     */
    public List<AdBase> getAdapters() {
        // Returns a copy, so callers changing the list do not change the map.
        return new ArrayList<>(adapters.values());
    }

    /**
     * Passes the flag to every adapter
     */
    public void setPrivacyConsent(boolean consent) {
        // Guards calls made before the map exists; the flag is then only logged and not passed on.
        if (this.adapters == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        for (AdBase adapter : this.adapters.values()) {
            // Every stored adapter, including DefaultAdSource placeholders, receives the consent
            // value.
            adapter.reportState(consent);
        }
    }

    /**
     * Initializes the adapter of a platform if it is not active yet
     */
    public void releaseAdapter(String platform) {
        AdBase adapter = getAdapter(platform);
        // Same check, lock, recheck pattern as initAllAdapters, so init2 is skipped for adapters
        // already active.
        if (adapter != null && !adapter.isActive()) {
            synchronized (platform) {
                if (!adapter.isActive()) { // Critical section double verification
                    adapter.init2(SdkBootstrap.getApplication(), SdkBootstrap.getAppConfig());
                }
            }
        }
    }
}

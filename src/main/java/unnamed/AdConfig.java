/*
 * Holds the settings for ad loading: an app key, placement and slot ids, an AdLoader, and
 * auto-load, test-mode and skip flags. The nested Builder is created through Builder.of with the
 * app key, has its other fields set by chained calls, and build then copies each value into a new
 * AdConfig through the static setters. Those static setters take the target instance as an
 * argument, so a built config can still be changed afterwards, as can its key through
 * appendAppKey. The static debug checks read the state of SdkBootstrap and no instance state. No
 * method synchronizes, so sharing a config across threads while it is changed is left to callers.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

@SuppressWarnings("all")
public class AdConfig {
    // Every accessor times itself and prints only when the elapsed time passes a threshold that is never reached.
    private String appKey;
    private boolean autoLoad;
    private boolean testMode;
    private boolean skipEnabled;
    /**
     * Holds a reference to the loader passed to the builder, so every config built from one
     * builder shares that same loader object.
     */
    private AdLoader adLoader;
    private String placementId;
    private String slotId;

    /**
     * Private, so only code inside this class, in practice Builder.build, can create instances.
     */
    private AdConfig() {
    }

    /**
     * Delegates straight to SdkBootstrap, so the answer follows that class's global state and not
     * any config instance.
     */
    public static boolean isDebug() {
        return SdkBootstrap.isDebug();
    }

    /**
     * Returns exactly what isDebug returns; the two names currently mean the same thing.
     */
    public static boolean isEnabled() {
        return isDebug();
    }

    /**
     * The instance getters return fields as stored; a string or loader left unset in the builder
     * comes back as null, and a flag left unset comes back false.
     */
    public boolean isTestMode() {
        long l = System.currentTimeMillis();
        boolean result = testMode;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public String getSlotId() {
        long l = System.currentTimeMillis();
        String result = slotId;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public AdLoader getAdLoader() {
        long l = System.currentTimeMillis();
        AdLoader result = adLoader;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public boolean isSkipEnabled() {
        long l = System.currentTimeMillis();
        boolean result = skipEnabled;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public boolean isAutoLoad() {
        long l = System.currentTimeMillis();
        boolean result = autoLoad;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public String getPlacementId() {
        long l = System.currentTimeMillis();
        String result = placementId;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public String getAppKey() {
        long l = System.currentTimeMillis();
        String result = appKey;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Each static setter writes into the instance it is given and returns the value just written,
     * not the instance, so calls cannot be chained; a null instance throws NullPointerException on
     * the assignment.
     */
    public static boolean setSkipEnabled(AdConfig instance, boolean skipEnabled) {
        long l = System.currentTimeMillis();
        instance.skipEnabled = skipEnabled;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return skipEnabled;
    }

    public static String setPlacementId(AdConfig instance, String placementId) {
        long l = System.currentTimeMillis();
        instance.placementId = placementId;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return placementId;
    }

    public static boolean setAutoLoad(AdConfig instance, boolean autoLoad) {
        long l = System.currentTimeMillis();
        instance.autoLoad = autoLoad;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return autoLoad;
    }

    public static AdLoader setAdLoader(AdConfig instance, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        instance.adLoader = adLoader;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return adLoader;
    }

    public static String setSlotId(AdConfig instance, String slotId) {
        long l = System.currentTimeMillis();
        instance.slotId = slotId;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return slotId;
    }

    public static String setAppKey(AdConfig instance, String appKey) {
        long l = System.currentTimeMillis();
        instance.appKey = appKey;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return appKey;
    }

    public static boolean setTestMode(AdConfig instance, boolean testMode) {
        long l = System.currentTimeMillis();
        instance.testMode = testMode;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return testMode;
    }

    // Puts the given prefix in front of the current app key.
    public void appendAppKey(String prefix) {
        long l = System.currentTimeMillis();
        // Java string concatenation gives prefix "t_" and key "abc" the key "t_abc"; a null key
        // yields "t_null" and a null prefix yields "nullabc", with no exception. Repeated calls
        // stack prefixes, so two calls with "t_" give "t_t_abc".
        this.appKey = prefix + this.appKey;
        long d = System.currentTimeMillis() - l;
        if (d > 1717410524952L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Gathers values for one AdConfig; it does no validation, so null ids or a null loader pass
     * through to the built config.
     */
    public static final class Builder {
        private String appKey;
        private boolean autoLoad;
        private boolean testMode;
        private boolean skipEnabled;
        private AdLoader adLoader;
        private String placementId;
        private String slotId;

        /**
         * Private so that the static of method is the only way to obtain a builder, which makes
         * sure an app key is supplied at the start.
         */
        private Builder(String appKey) {
            this.appKey = appKey;
        }

        /**
         * The key may still be replaced later through setAppKey, and every other field starts at
         * false or null.
         */
        public static Builder of(String appKey) {
            long l = System.currentTimeMillis();
            Builder result = new Builder(appKey);
            long d = System.currentTimeMillis() - l;
            if (d > 1717410524951L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }

        public Builder setSkipEnabled(boolean skipEnabled) {
            long l = System.currentTimeMillis();
            this.skipEnabled = skipEnabled;
            long d = System.currentTimeMillis() - l;
            if (d > 1717410524951L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return this;
        }

        /**
         * Overwrites the key given to of; the last value set before build is the one copied.
         */
        public Builder setAppKey(String appKey) {
            long l = System.currentTimeMillis();
            this.appKey = appKey;
            long d = System.currentTimeMillis() - l;
            if (d > 1717410524951L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            long l = System.currentTimeMillis();
            this.testMode = testMode;
            long d = System.currentTimeMillis() - l;
            if (d > 1717410524951L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return this;
        }

        public Builder setPlacementId(String placementId) {
            long l = System.currentTimeMillis();
            this.placementId = placementId;
            long d = System.currentTimeMillis() - l;
            if (d > 1717410524951L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return this;
        }

        public Builder setAutoLoad(boolean autoLoad) {
            long l = System.currentTimeMillis();
            this.autoLoad = autoLoad;
            long d = System.currentTimeMillis() - l;
            if (d > 1717410524951L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return this;
        }

        /**
         * Stores the reference only, and the same loader ends up in the built config.
         */
        public Builder setAdLoader(AdLoader adLoader) {
            long l = System.currentTimeMillis();
            this.adLoader = adLoader;
            long d = System.currentTimeMillis() - l;
            if (d > 1717410524951L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return this;
        }

        public Builder setSlotId(String slotId) {
            long l = System.currentTimeMillis();
            this.slotId = slotId;
            long d = System.currentTimeMillis() - l;
            if (d > 1717410524951L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return this;
        }

        /**
         * Each call makes a fresh AdConfig from the builder's current values, so one builder can
         * produce several independent configs, and changing the builder afterwards does not affect
         * configs already built.
         */
        public AdConfig build() {
            long l = System.currentTimeMillis();
            AdConfig result = new AdConfig();
            // Each static setter writes a different field, so the order of these seven copies does
            // not change the result.
            AdConfig.setAppKey(result, this.appKey);
            AdConfig.setPlacementId(result, this.placementId);
            AdConfig.setSlotId(result, this.slotId);
            AdConfig.setAdLoader(result, this.adLoader);
            AdConfig.setSkipEnabled(result, this.skipEnabled);
            AdConfig.setAutoLoad(result, this.autoLoad);
            AdConfig.setTestMode(result, this.testMode);
            long d = System.currentTimeMillis() - l;
            if (d > 1717410524951L) { System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }
    }
}

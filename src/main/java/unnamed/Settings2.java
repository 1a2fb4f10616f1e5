/*
 * Holds an enabled flag and an AppConfig2 target. Instances come only from Builder.build, because
 * the constructor is private, and build copies the builder's values in through the public static
 * setEnabled and setTarget helpers. Because those helpers are public, any code can change either
 * field of an existing instance, so a built Settings2 is not fixed. A fresh builder starts with
 * enabled false and target null, the Java field defaults.
 */
package unnamed;

public final class Settings2 {
    private boolean enabled;
    /**
     * Stays null when the builder's setTarget was never called; nothing in this class rejects
     * null.
     */
    private AppConfig2 target;

    /**
     * Setters return this for chaining; newBuilder is where builders are created, since this
     * constructor is private.
     */
    public static class Builder {
        private boolean enabled;
        private AppConfig2 target;

        private Builder() {
        }

        /**
         * 设置是否开启
         */
        public Builder setEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = enabled;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717410530739L) {
                System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }

        /**
         * Stores the reference as given, null included; the object is shared, not copied.
         */
        public Builder setTarget(AppConfig2 target) {
            long currentTimeMillis = System.currentTimeMillis();
            this.target = target;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717410530739L) {
                System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }

        /**
         * Makes a new instance on each call, so one builder can produce several; changing the
         * builder afterwards does not touch instances already built, though all of them share the
         * same target reference.
         */
        public Settings2 build() {
            long currentTimeMillis = System.currentTimeMillis();
            Settings2 settings2 = new Settings2();
            Settings2.setTarget(settings2, this.target);
            Settings2.setEnabled(settings2, this.enabled);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717410530739L) {
                System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return settings2;
        }
    }

    /**
     * Each call returns an independent builder holding the defaults false and null.
     */
    public static Builder newBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410530739L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return builder;
    }

    /**
     * 获取是否开启
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410530739L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * Returns the stored reference, which is null if no target was ever set.
     */
    public AppConfig2 getTarget() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig2 appConfig2 = this.target;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410530739L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return appConfig2;
    }

    private Settings2() {
    }

    /**
     * Returns the value just stored, not the previous one: setEnabled(s, true) returns true
     * whatever s held before. A null settings2 throws NullPointerException.
     */
    public static boolean setEnabled(Settings2 settings2, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        settings2.enabled = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410530739L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * Follows the same pattern as setEnabled: assigns, then returns the argument itself, which may
     * be null.
     */
    public static AppConfig2 setTarget(Settings2 settings2, AppConfig2 appConfig2) {
        long currentTimeMillis = System.currentTimeMillis();
        settings2.target = appConfig2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410530739L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return appConfig2;
    }
}

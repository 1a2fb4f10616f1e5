/*
 * Holds eight string settings that are filled through a nested builder and then looked up, one
 * setting at a time, in the shared PlatformKeyStore. A caller gets a builder from newBuilder, sets
 * any of the eight values with chained calls, and calls build. build creates the instance and
 * copies every builder field across through the static setters. Each build method passes two
 * decoded strings plus one stored field to a PlatformKeyStore lookup and returns that lookup's
 * result unchanged. Every method also times itself with the wall clock and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

/**
 * Instances have no public constructor and no instance setters, but their fields can still be
 * changed after build through the public static setters, which take the target instance as an
 * explicit argument.
 */
public final class AppConfig2 {
    /**
     * All eight fields stay null unless the builder set them, and nothing in this class checks for
     * null or empty values before passing them on.
     */
    private String token;
    private String host;
    private String path;
    private String region;
    private String secret;
    private String version;
    private String appId;
    private String locale;

    /**
     * Returns a fresh builder with every value null, and this is the only shown place that creates
     * one, because the builder's constructor is private.
     */
    public static AppConfigBuilder newBuilder() {
        // Start of the timing wrapper repeated in every method: the clock is read before the work,
        // and the difference afterwards is compared with a fixed constant so the print below runs
        // only when the elapsed milliseconds exceed it.
        long startTime = System.currentTimeMillis();
        AppConfigBuilder builder = new AppConfigBuilder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            // The printed line is the elapsed count followed by a decoded suffix, and the method's
            // return value does not depend on whether it prints.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Writes into the given instance and returns the same value it stored; build ignores that
     * return value, and a null config throws NullPointerException at the assignment.
     */
    public static String setToken(AppConfig2 config, String value) {
        long startTime = System.currentTimeMillis();
        config.token = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same write-then-return shape as setToken; build calls it with the builder's host.
     */
    public static String setHost(AppConfig2 config, String value) {
        long startTime = System.currentTimeMillis();
        config.host = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setPath(AppConfig2 config, String value) {
        long startTime = System.currentTimeMillis();
        config.path = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setRegion(AppConfig2 config, String value) {
        long startTime = System.currentTimeMillis();
        config.region = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same shape again; build passes the builder's secret, which may be null if setSecret was
     * never called.
     */
    public static String setSecret(AppConfig2 config, String value) {
        long startTime = System.currentTimeMillis();
        config.secret = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setVersion(AppConfig2 config, String value) {
        long startTime = System.currentTimeMillis();
        config.version = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setAppId(AppConfig2 config, String value) {
        long startTime = System.currentTimeMillis();
        config.appId = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setLocale(AppConfig2 config, String value) {
        long startTime = System.currentTimeMillis();
        config.locale = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passes two decoded strings first and the stored host last to getAppSecureKey, and returns
     * whatever the key store gives back; a null host is passed through without a check.
     */
    public String buildHostUrl() {
        long startTime = System.currentTimeMillis();
        // getInstance is called on every invocation rather than kept in a field, so each build
        // method uses whatever instance the key store hands out at call time.
        String result = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                host);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The only method that goes through getAppPartner, with the token as the third argument.
     */
    public String buildToken() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses getAppSecureKey like buildHostUrl and buildRegion, differing only in passing the locale
     * as the third argument.
     */
    public String buildLocale() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                locale);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * buildSecret, buildAppId and buildVersion all go through getAppKey with the same two decoded
     * leading arguments; only the stored field passed third differs.
     */
    public String buildSecret() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                secret);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String buildAppId() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                appId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String buildVersion() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                version);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The only method that goes through getAppId, with the path as the third argument; no result
     * is cached, so each call repeats the lookup.
     */
    public String buildPath() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String buildRegion() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                region);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private, so instances come from AppConfigBuilder.build, which as a nested class may call it;
     * all fields start null here and are filled by build right after.
     */
    private AppConfig2() {

    }

    /**
     * Mutable collector for the eight values. Each setter returns this for chaining, any setter
     * may be skipped or called again with the last value winning, and one builder can run build
     * several times to produce separate instances holding the same values.
     */
    public static class AppConfigBuilder {
        private String token;
        private String host;
        private String path;
        private String region;
        private String secret;
        private String version;
        private String appId;
        private String locale;

        private AppConfigBuilder() {

        }

        /**
         * Overwrites any earlier version; the value reaches an AppConfig2 only when build runs, so
         * later builder changes do not affect instances already built.
         */
        public AppConfigBuilder setVersion(String value) {
            long startTime = System.currentTimeMillis();
            this.version = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AppConfigBuilder setPath(String value) {
            long startTime = System.currentTimeMillis();
            this.path = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AppConfigBuilder setAppId(String value) {
            long startTime = System.currentTimeMillis();
            this.appId = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AppConfigBuilder setLocale(String value) {
            long startTime = System.currentTimeMillis();
            this.locale = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AppConfigBuilder setHost(String value) {
            long startTime = System.currentTimeMillis();
            this.host = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AppConfigBuilder setToken(String value) {
            long startTime = System.currentTimeMillis();
            this.token = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AppConfigBuilder setRegion(String value) {
            long startTime = System.currentTimeMillis();
            this.region = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new instance and copies all eight fields through the static setters without
         * validation, so unset values arrive as null.
         */
        public AppConfig2 build() {
            long startTime = System.currentTimeMillis();
            AppConfig2 config = new AppConfig2();

            // The order of these calls does not change the result, since each setter writes a
            // different field and none reads another.
            AppConfig2.setAppId(config, appId);
            AppConfig2.setHost(config, host);
            AppConfig2.setSecret(config, secret);
            AppConfig2.setRegion(config, region);
            AppConfig2.setToken(config, token);
            AppConfig2.setPath(config, path);
            AppConfig2.setLocale(config, locale);
            AppConfig2.setVersion(config, version);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return config;
        }

        /**
         * Declared after build but chains like the other setters, and build reads the secret field
         * directly.
         */
        public AppConfigBuilder setSecret(String value) {
            long startTime = System.currentTimeMillis();
            this.secret = value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}

package unnamed;

/** Name of the server environment, as sent with analytics. */
public final class EnvironmentUtils {

    public static final String PRODUCTION = "production";
    public static final String TEST = "test";

    private EnvironmentUtils() {
    }

    public static String getEnvironment(boolean isDebug) {
        return isDebug ? TEST : PRODUCTION;
    }
}

package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Debug switch of the app: on for a debuggable build, which talks to the test environment
 * and logs; off for a release build.
 */
public final class DebugConfig {

    public static final int ENV_PRODUCTION = 0;
    public static final int ENV_TEST = 1;

    /** Last value worked out by {@link #isDebug()}; Kotlin callers read it as a property. */
    public static boolean isDebug = false;

    private static Boolean resolved;

    static {
        isDebug();
    }

    private DebugConfig() {
    }

    public static boolean isDebug() {
        if (resolved == null) {
            Application app;
            try {
                app = AppUtils3.getApplication();
            } catch (RuntimeException notStartedYet) {
                app = null; // worked out on a later call
            }
            if (app == null) {
                return isDebug;
            }
            resolved = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            isDebug = resolved;
        }
        return resolved;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isLogEnabled() {
        return isDebug();
    }

    /** Whether requests are signed with the stored (debug) identifier; see DeviceInfoHelper2. */
    public static boolean getKey() {
        return isDebug();
    }

    /** {@link #ENV_TEST} while debugging, else {@link #ENV_PRODUCTION}. */
    public static int getEnvironment() {
        return isDebug() ? ENV_TEST : ENV_PRODUCTION;
    }
}

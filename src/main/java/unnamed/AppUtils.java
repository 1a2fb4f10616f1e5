/*
 * Static accessor that forwards to AppUtils3.getApplication(); the private constructor blocks
 * instances.
 */
package unnamed;

import android.app.Application;

/**
 * 应用工具：取全局 Application，同 {@link AppUtils3#getApplication()}
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static Application getApplication() {
        return AppUtils3.getApplication();
    }
}

/*
 * Static accessor forwarding to AppUtils3.getApplication(); the private constructor prevents
 * instances.
 */
package unnamed;

import android.app.Application;

/**
 * 取全局 Application，同 {@link AppUtils3#getApplication()}
 */
public final class AppHolder {

    private AppHolder() {
    }

    public static Application getApplication() {
        return AppUtils3.getApplication();
    }
}

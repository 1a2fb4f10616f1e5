/*
 * Static wrapper returning AppUtils4.launchApp's result for the given context and package name.
 */
package unnamed;

import android.content.Context;

/**
 * 按包名启动应用，同 {@link AppUtils4#launchApp}
 */
public final class AppLauncher {

    private AppLauncher() {
    }

    public static boolean launchApp(Context context, String packageName) {
        return AppUtils4.launchApp(context, packageName);
    }
}

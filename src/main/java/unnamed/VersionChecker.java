/*
 * Update-pipeline step that compares an UpdateInfo against the installed app's version code and
 * the stored list of ignored versions.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionChecker extends AdTask {

    // Accepts only newer versions that are forced or not ignored.
    @Override
    public boolean execute(UpdateInfo updateInfo) throws Exception {
        int i = getVersionCode(AppContextHolder.getInstance().getContext());
        // Ignored versions are stored as strings, hence String.valueOf; with installed 10, update
        // 12 unforced and "12" ignored gives false, a forced 12 gives true, and 10 always fails.
        if ((updateInfo.getVersionCode() <= i) || (!updateInfo.isForced() && IgnoredVersionStore.getIgnoredVersions().contains(String.valueOf(updateInfo.getVersionCode())))) {
            return false;
        }
        return true;
    }

    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // A NameNotFoundException propagates out of execute.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}

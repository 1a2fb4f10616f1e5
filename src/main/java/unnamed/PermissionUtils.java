package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import org.json.JSONException;
import org.json.JSONObject;

/** The grant state of the permissions the app asks for, for the analytics profile. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** JSON text: each requested permission mapped to whether it is granted. */
    public static String getPermissionStatus() {
        JSONObject status = new JSONObject();
        Context context = AppUtils3.getApplication();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    status.put(permission, ContextCompat.checkSelfPermission(context, permission)
                            == PackageManager.PERMISSION_GRANTED);
                }
            }
        } catch (PackageManager.NameNotFoundException | JSONException ignored) {
        }
        return status.toString();
    }
}

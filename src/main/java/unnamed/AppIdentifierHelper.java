/*
 * Static helper returning DeviceInfoUtils.getDeviceId for the given Application as the grouping
 * identifier.
 */
package unnamed;

import android.app.Application;

/**
 * 应用用来分组的标识：即设备唯一码 {@link DeviceInfoUtils#getDeviceId}
 */
public final class AppIdentifierHelper {

    private AppIdentifierHelper() {
    }

    public static String getIdentifier(Application application) {
        return DeviceInfoUtils.getDeviceId(application);
    }
}

/*
 * Static wrapper whose one method passes the context straight to AnalyticsTracker.trackDeviceInfo.
 */
package unnamed;

import android.content.Context;

/**
 * 上报设备标识信息，同 {@link AnalyticsTracker#trackDeviceInfo}
 */
public final class AppInfoReporter {

    private AppInfoReporter() {
    }

    public static void reportDeviceIdInfo(Context context) {
        AnalyticsTracker.trackDeviceInfo(context);
    }
}

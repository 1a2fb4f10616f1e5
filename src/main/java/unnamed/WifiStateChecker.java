/*
 * Condition that passes only while the device is not on Wi-Fi. accept queries the active network
 * through the app-wide context and caches the result, and isReady and isValid return the negation
 * of that cached value. They therefore reflect the last accept call and return true before any
 * call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiStateChecker extends AbstractAdCondition {

    private boolean wifiConnected;

    private boolean isWifiConnected() {
        Context autoJumpClient = AppContextHolder.getInstance().getContext();
        ConnectivityManager manager = (ConnectivityManager) autoJumpClient.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager.getActiveNetworkInfo();
        return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean isReady() {
        return !wifiConnected;
    }

    @Override
    public boolean accept(UpdateInfo updateInfo) {
        wifiConnected = isWifiConnected();
        return !wifiConnected;
    }

    @Override
    public boolean isValid() {
        return !wifiConnected;
    }
}

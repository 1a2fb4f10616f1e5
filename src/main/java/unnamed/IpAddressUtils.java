/*
 * Finds an IPv4 address of the device as text, choosing how by the type of the active network.
 * getActiveIpAddress asks the connectivity service for the active network. On a mobile connection
 * it delegates to getLocalIpAddress, which walks the network interfaces. On Wi-Fi it reads the
 * packed integer address from the Wi-Fi service and turns it into text with formatIpv4. Both
 * lookup methods return null when nothing is connected or when the network type is not one they
 * handle.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * <p>
 * 网络辅助类
 */
public class IpAddressUtils {

    /**
     * 获取本机IP地址
     *
     * @return IP地址
     */
    public static String getLocalIpAddress() {
        /* {{START:OBFUSCATING_STRING}} */
        ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils3.getApplication().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        /* {{END:OBFUSCATING_STRING}} */

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, or one that is not connected, nothing below runs and the method
        // returns null.
        if (networkInfo != null && networkInfo.isConnected()) {

            // Only a mobile connection is handled here; on any other network type this method
            // returns null.
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // Interfaces and their addresses are taken in the order the platform lists
                    // them, so the first match wins when several interfaces carry IPv4 addresses.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddress = intf.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddress.nextElement();
                            // Loopback and IPv6 addresses are skipped; only a non-loopback
                            // Inet4Address ends the search.
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    // A failure while listing interfaces is printed, and the method then falls
                    // through to return null.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * </p><p>Description: 将得到的int类型的IP转换为String类型</p>
     */
    public static String formatIpv4(int ipv4) {
        // Keeps the lowest eight bits after each shift.
        int mask = 0xff;
        /* {{START:OBFUSCATING_STRING}} */

        StringBuilder sb = new StringBuilder();

        // The int holds the first number in its lowest byte, so the bytes are printed from low to
        // high. For example, 0x0100A8C0 gives 192, 168, 0 and 1, with the decoded string appended
        // after each of the first three.
        sb.append(Integer.toString(ipv4 & mask)).append(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(Integer.toString(ipv4 >> 8 & mask)).append(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(Integer.toString(ipv4 >> 16 & mask)).append(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The shift binds tighter than the mask. The mask also drops the sign bits that the
        // arithmetic shift copies in, so a top byte of 0xC0 prints as 192, not as a negative
        // number.
        sb.append(Integer.toString(ipv4 >> 24 & mask));
        return sb.toString();
        /* {{END:OBFUSCATING_STRING}} */
    }

    /**
     * Returns the address for the active connection, or null when nothing is connected or the
     * connection is neither mobile nor Wi-Fi.
     */
    public static String getActiveIpAddress() {
        String address = null;
        /* {{START:OBFUSCATING_STRING}} */
        ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils3.getApplication().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        /* {{END:OBFUSCATING_STRING}} */

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {

            // 移动网络时获取本机IP
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile lookups reuse getLocalIpAddress, which queries the connectivity state
                // again on its own.
                return getLocalIpAddress();
            }

            // WiFi 网络时获取内网地址
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiMgr = (WifiManager) AppUtils3.getApplication().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                WifiInfo info = wifiMgr.getConnectionInfo();
                // WifiInfo reports the address as a packed int, and formatIpv4 unpacks it lowest
                // byte first.
                address = formatIpv4(info.getIpAddress());
            }
        }

        // Stays null for a connected network that is neither mobile nor Wi-Fi.
        return address;
    }
}

/*
 * Static network checks for Android. hasNetworkInterface reports whether any network interface has
 * a name equal to either of two decoded strings. isNetworkAvailable reports whether the active
 * network from the connectivity service is available. Both time themselves the same way, printing
 * the elapsed milliseconds only past a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络工具类
 */
public class NetworkUtils2 {

    /**
     * 判断是否存在特定名称的网络接口
     */
    public static boolean hasNetworkInterface() {
        long aptReportMapStartTime = System.currentTimeMillis();
        try {
            // Returns true at the first interface whose name matches. Any Throwable, including one
            // raised while listing the interfaces, is caught and printed, and the method falls
            // through to false.
            for (NetworkInterface netInf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Names are compared with equals, so the match is exact and case-sensitive.
                if (netInf.getName().equals(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                )) || netInf.getName().equals(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ))) {
                    long aptReportMapDelayTime = System.currentTimeMillis() - aptReportMapStartTime;
                    if(aptReportMapDelayTime > 1717410525496L){
                        System.out.println(aptReportMapDelayTime + StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ));
                    }

                    return true;
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        long aptReportMapDelayTime = System.currentTimeMillis() - aptReportMapStartTime;
        if(aptReportMapDelayTime > 1717410525496L){
            System.out.println(aptReportMapDelayTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }

        return false;
    }

    /**
     * 判断当前App网络是否连接
     *
     * @param context 上下文
     */
    public static boolean isNetworkAvailable(Context context) {
        long aptStartTime = System.currentTimeMillis();
        // A null context gives false before any system service is touched.
        if (context == null) {
            long aptDelayTime = System.currentTimeMillis() - aptStartTime;
            if(aptDelayTime > 1717410525496L){
                System.out.println(aptDelayTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return false;
        }

        // The service is looked up by a decoded name and cast, and a null result is answered with
        // false just below.
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
        if (connectivity == null) {
            long aptDelayTime = System.currentTimeMillis() - aptStartTime;
            if(aptDelayTime > 1717410525496L){
                System.out.println(aptDelayTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return false;
        }

        // Null when the device has no default network, which is reported as not available.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null) {
            long aptDelayTime = System.currentTimeMillis() - aptStartTime;
            if(aptDelayTime > 1717410525496L){
                System.out.println(aptDelayTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return false;
        }

        // Uses isAvailable rather than isConnected, so the result says a network could be used,
        // not that a connection is established.
        boolean isAvailable = info.isAvailable();

        long aptDelayTime = System.currentTimeMillis() - aptStartTime;
        if(aptDelayTime > 1717410525496L){
            System.out.println(aptDelayTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return isAvailable;
    }
}

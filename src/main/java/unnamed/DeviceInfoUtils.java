/*
 * Gathers device, network, screen, SIM and app-package facts for the rest of the program, each
 * through its own static method that reads a platform service, a system setting or the package
 * manager and turns failures into a fixed fallback value. Several results are remembered in the
 * static fields below, so the first successful read is returned on later calls. The device-ID,
 * Android-ID and IMEI paths also consult the SdkConfig2 module from ModuleManager, and only read
 * the platform value when its isPrivacyAccepted() returns false. Except getTotalMemory, every
 * method stamps a start time and, before each return, prints the elapsed milliseconds plus a
 * decoded suffix only when that span exceeds a fixed constant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

/**
 * A stateless-looking utility whose static fields carry caches across calls; none of the caching
 * is synchronized, so concurrent first calls may each do the platform read before one of them
 * stores its result.
 */
public class DeviceInfoUtils {

    /**
     * 是否不低于SDK 19
     */
    public static final boolean sdkAtLeast19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Both agents start null; they are filled by the task that initUserAgent submits or by the
     * public setters, and the getters simply return whatever is stored at the time.
     */
    private static String systemUserAgent, userAgent;
    /**
     * userAgentRequested stops initUserAgent from submitting a second fetch; largeScreenChecked
     * and largeScreenCached together memoize isLargeScreen, the first saying whether the second is
     * meaningful.
     */
    private static boolean userAgentRequested, largeScreenChecked, largeScreenCached;
    /**
     * Shared by getDeviceId and getAndroidId; a null value means "not read yet", so a null or
     * absent setting causes a fresh read on every call.
     */
    private static String androidIdCache;
    /**
     * Null means not yet known; getImei stores an empty string on the Android 10+ path, which then
     * counts as a cached answer.
     */
    private static String imeiCache = null;
    /**
     * Holds longitude then latitude once a last-known location has been found; stays null while no
     * location is available so later calls retry.
     */
    private static double[] cachedLocation;
    /**
     * Filled only with a non-null result of getMacAddress, so an empty string from a failed
     * interface lookup is still cached.
     */
    private static String macAddressCache = null;
    /**
     * Zero means unknown; getFirstInstallTime only returns it as a cached value when it is greater
     * than zero.
     */
    private static long firstInstallTimeCache;

    /**
     * Reads the subscriber ID only when the app's target SDK is below Android 10 and the decoded
     * permission is granted; otherwise it returns a decoded fallback string.
     */
    public static String getSubscriberId2(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Tests the app's declared targetSdkVersion from its ApplicationInfo, not the device's
        // running SDK level, so a target-Q app on an older device still takes the warning branch.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            Logger.warn(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // The decoded string is passed as the system-service name and the result is cast to
            // TelephonyManager; a null service here would throw, as nothing catches it.
            String subscriberId = ((TelephonyManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .getSubscriberId();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returned as the platform gives it, which may itself be null when no SIM is present.
            return subscriberId;
        }
        // Both the warning branch and the permission-denied branch fall through to this decoded
        // default.
        String simCardReady = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCardReady;
    }

    /**
     * Reads an integer from Settings.Secure under a decoded key and reports true for any non-zero
     * value, so both 1 and any other positive flag count as enabled.
     */
    public static boolean isAdbEnabled(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The default argument 0 is what getInt returns when the key is absent, making a
            // missing setting read as disabled.
            boolean enabled = !(Settings.Secure.getInt(
                    context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0)
                    == 0);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 获取屏幕分辨率
     */
    public static String getScreenResolution(Context context) {
        // Builds "width, separator, height" from the default display; for a 1080 by 2400 panel the
        // result is 1080, the decoded separator, then 2400.
        long currentTimeMillis = System.currentTimeMillis();
        // getMetrics fills this object in place, so a fresh instance is needed on each call; the
        // pixel values can exclude system-decor areas depending on the platform version.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        StringBuilder sb = new StringBuilder();
        sb.append(width);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(height);
        String resolution = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolution;
    }

    /**
     * Returns true only when an active network exists and reports isConnected(); a null context, a
     * missing service or any exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                // The exception is only printed; connected keeps its false value so the caller
                // still gets an answer.
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }

    /**
     * Compares a decoded manufacturer name with Build.MANUFACTURER case-insensitively after
     * trimming it, so " Xyz " and "xyz" match the same constant.
     */
    public static boolean isManufacturerMatch() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calling equalsIgnoreCase on the decoded constant rather than on Build.MANUFACTURER keeps
        // a null manufacturer from throwing; the null case is replaced by a second decoded string
        // instead.
        boolean equalsIgnoreCase = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equalsIgnoreCase(Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : Build.MANUFACTURER.trim());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equalsIgnoreCase;
    }

    /**
     * 获取cpu线程数
     *
     * @return the number of processors of the platform.
     */
    public static int getProcessorCount() {
        // availableProcessors reports the processors currently usable by the runtime, which on
        // some devices can be fewer than the physical cores because of power management.
        long currentTimeMillis = System.currentTimeMillis();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availableProcessors;
    }

    /**
     * 开发者是否打开
     *
     * @return true：已打开，false：未打开
     */
    public static boolean isDevelopmentEnabled(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Same pattern as isAdbEnabled with a different decoded Settings.Secure key: absent
            // key reads 0 and is false, any non-zero value is true, and any Throwable also yields
            // false.
            boolean enabled = !(Settings.Secure.getInt(
                    context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0)
                    == 0);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 是否是指定的厂商
     */
    public static boolean isManufacturerMatchAlt() {
        // Runs exactly the same comparison shape as isManufacturerMatch: decoded name against the
        // trimmed manufacturer, ignoring case, with a decoded substitute when the manufacturer is
        // null.
        long currentTimeMillis = System.currentTimeMillis();
        boolean equalsIgnoreCase = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equalsIgnoreCase(Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : Build.MANUFACTURER.trim());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equalsIgnoreCase;
    }

    /**
     * 获取MAC地址
     *
     * @param context 上下文
     * @return MAC地址，如果获取不到就返回空
     */
    public static String getMacAddress(Context context) {
        // Returns the cached address first; otherwise picks one of three strategies by SDK level
        // and caches any non-null result.
        long currentTimeMillis = System.currentTimeMillis();
        if (macAddressCache != null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddressCache;
        }
        String macAddress;
        // Below API 23 the WifiManager connection info is used, API 23 alone runs the shell
        // command in readShellOutput, and API 24 and up reads the named interface; for example a
        // device on API 23 always goes through readShellOutput.
        if (Build.VERSION.SDK_INT < 23) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < 24) {
            macAddress = readShellOutput();
        } else {
            macAddress = getMacFromInterface();
        }
        // A null result is not stored, so a device with no connection info tries again next time,
        // while an empty string is cached permanently.
        if (macAddress != null) {
            macAddressCache = macAddress;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    /**
     * Returns "" for a null context, null when connection info cannot be obtained, and otherwise
     * the reported address upper-cased in the English locale.
     */
    private static String getWifiMacAddress(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        WifiInfo connectionInfo;
        // The application context is used for this service lookup; the returned manager is not
        // null-checked, so a null manager would throw inside the try below and be treated as
        // missing info.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            connectionInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
            connectionInfo = null;
        }
        if (connectionInfo == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            String macAddress = connectionInfo.getMacAddress();
            // Upper-casing only happens for a non-empty value, so a null or empty address passes
            // through unchanged; "aa:bb" becomes "AA:BB".
            if (!TextUtils.isEmpty(macAddress)) {
                macAddress = macAddress.toUpperCase(Locale.ENGLISH);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        }
    }

    /**
     * 执行命令并返回第一行非空输出（去除首尾空白）
     */
    private static String readShellOutput() {
        // Runs the decoded command through Runtime.exec and returns the first line of its standard
        // output trimmed, or null if the command cannot start or prints nothing.
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        try {
            LineNumberReader lineNumberReader = new LineNumberReader(new InputStreamReader(Runtime.getRuntime()
                    .exec(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getInputStream()));
            // Seeded with an empty string so the loop runs at least once; the break after the
            // first non-null line means a blank first line yields "" rather than a later line.
            String readLine = "";
            while (readLine != null) {
                readLine = lineNumberReader.readLine();
                if (readLine != null) {
                    str = readLine.trim();
                    break;
                }
            }
        } catch (IOException e) {
            // Only IOException is caught here; other exceptions from exec, such as a security
            // failure, propagate to getMacAddress.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 从指定网络接口读取硬件地址
     */
    private static String getMacFromInterface() {
        // Scans the system's network interfaces for one whose name equals a decoded interface name
        // ignoring case, then formats its hardware address byte by byte.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (true) {
                // When the enumeration is exhausted nextElement throws NoSuchElementException
                // rather than returning null, so the search for a missing interface ends in the
                // catch below and returns "".
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (networkInterface == null) {
                    break;
                } else if (networkInterface.getName()
                        .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    // Interfaces without a hardware address, or for which it cannot be read, give
                    // an empty string immediately rather than continuing with other interfaces.
                    if (hardwareAddress == null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717410525494L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return "";
                    }
                    StringBuilder sb = new StringBuilder();
                    // Each byte is boxed so String.format receives an object argument; with a
                    // typical six-byte address the decoded pattern is applied six times and the
                    // pieces are concatenated.
                    for (Byte b : hardwareAddress) {
                        Byte value = b;
                        sb.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                    }
                    // Drops the final character of the joined text; a zero-length address leaves
                    // the builder empty, and the check keeps deleteCharAt from throwing on it.
                    if (!TextUtils.isEmpty(sb)) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    String macAddress = sb.toString();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717410525494L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return macAddress;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 获取SIM卡运营商
     */
    public static String getSimOperator2(Context context) {
        // Starts from a decoded default and replaces it with the SIM operator code when the
        // telephony service answers; a null context or any Throwable keeps the default.
        long currentTimeMillis = System.currentTimeMillis();
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                // Whatever the platform returns is kept, including an empty string when no SIM is
                // ready, since no empty check follows.
                simOperator = ((TelephonyManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .getSimOperator();
            } catch (Throwable unused) {
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simOperator;
    }

    /**
     * 判断是否联网(WiFi)
     *
     * @param context 上下文
     * @return 是否联网
     */
    public static boolean isWifiConnected(Context context) {
        // Same flow as isNetworkConnected but additionally requires the active network to be of
        // type TYPE_WIFI; an active mobile connection therefore gives false.
        long currentTimeMillis = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()
                            && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context context) {
        // Maps the active network to a decoded label: one for Wi-Fi, one of four for mobile
        // depending on its subtype, and another for any other transport type; no active network
        // gives "".
        long currentTimeMillis = System.currentTimeMillis();
        String networkType = "";
        try {
            // A null context or missing service throws inside the try and is swallowed, leaving
            // networkType as "" for the return below.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525494L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // 按移动网络子类型区分
                switch (activeNetworkInfo.getSubtype()) {
                    // Subtype codes are the TelephonyManager network-type values; 1 and 2 share
                    // one label, the long list below shares a second, 13 has its own, and every
                    // other code, such as 16 or 18 and above, gets the default label.
                    case 1:
                    case 2:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return networkType;
    }

    /**
     * 返回是否打开定位服务
     *
     * @return 是否打开定位服务
     */
    private static boolean isLocationEnabled(Context context) {
        // Reports whether either of two decoded location providers is enabled; used only by
        // getLocation before it queries last-known positions.
        long currentTimeMillis = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both providers are queried unconditionally before combining them, so an exception from
        // either, such as an unknown provider name, escapes to the caller.
        boolean isProviderEnabled = locationManager
                .isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isProviderEnabled2 = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = isProviderEnabled || isProviderEnabled2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 获取国家代码，SIM卡取不到时使用系统区域
     */
    public static String getCountryCode(Context context) {
        // Prefers the SIM's country ISO code and falls back to the default locale's country in
        // lower case; with no SIM and locale en_US the result is "us".
        long currentTimeMillis = System.currentTimeMillis();
        String simCountryIso = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                simCountryIso = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable unused) {
        }
        // Both null and empty SIM values trigger the locale fallback; if the locale has no country
        // either, the method returns "".
        if (simCountryIso == null || simCountryIso.equals("")) {
            simCountryIso = Locale.getDefault().getCountry().toLowerCase();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCountryIso;
    }

    /**
     * 获取系统当前语言环境
     */
    public static String getLocaleTag(Context context) {
        // Combines the default locale's language with a country code through a decoded format
        // pattern, taking the country from the SIM when available and from the locale otherwise.
        long currentTimeMillis = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String simCountryIso = null;
        String pattern;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                simCountryIso = telephonyManager.getSimCountryIso();
                if (simCountryIso != null) {
                    if (!simCountryIso.equals("")) {
                        pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // With language "zh" and SIM country "CN" the pattern receives "zh" and
                        // "cn"; both arguments are lower-cased before formatting.
                        simCountryIso = String.format(pattern, new Object[]{locale.getLanguage().toLowerCase(),
                                simCountryIso.toLowerCase()});
                    }
                }
            }
        } catch (Throwable unused) {
        }
        // Reached when there is no telephony service, the SIM reports null or empty, or anything
        // above threw; the locale's own country then fills the second argument.
        if (simCountryIso == null || simCountryIso.equals("")) {
            pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
            simCountryIso = String.format(pattern, new Object[]{locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase()});
        }
        if (simCountryIso == null) {
            simCountryIso = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCountryIso;
    }

    /**
     * 获取屏幕宽
     */
    public static int getScreenWidth(Context context) {
        // Reads widthPixels from the default display's metrics, the same source
        // getScreenResolution uses for its first number.
        long currentTimeMillis = System.currentTimeMillis();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * 获取屏幕高
     */
    public static int getScreenHeight(Context context) {
        // Reads heightPixels from the default display's metrics, matching the second number in
        // getScreenResolution.
        long currentTimeMillis = System.currentTimeMillis();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 获取版本号(内部识别号)
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Uses the package manager's info for the app's own package; any failure is printed and
        // the method returns 0, which callers cannot tell apart from a real version code of 0.
        long currentTimeMillis = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * 获取首次安装时间（结果会被缓存）
     */
    public static long getFirstInstallTime(Context context) {
        // The cached value is only trusted when it is positive; a failed lookup stores 0, so every
        // later call repeats the package-manager query.
        long currentTimeMillis = System.currentTimeMillis();
        long cached = firstInstallTimeCache;
        long firstInstallTime = 0L;
        if (cached > 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // firstInstallTime is in milliseconds since the epoch, as reported by PackageInfo.
            firstInstallTime = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stored before returning even when the lookup failed, which simply resets the cache to
        // its "unknown" value of 0.
        firstInstallTimeCache = firstInstallTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime;
    }

    /**
     * SIM卡状态判断
     */
    public static boolean isSimCardReady() {
        // Delegates to PhoneUtils.isSimCardReady from the utilcode library and reports true
        // whenever that call throws, so failure is read as "ready".
        long currentTimeMillis = System.currentTimeMillis();
        try {
            boolean isSimCardReady = PhoneUtils.isSimCardReady();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isSimCardReady;
        } catch (Throwable unused) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * 检查应用操作(AppOps)是否被允许
     *
     * @return 是否允许，SDK 19以下直接返回true
     */
    public static boolean isPermissionOpAllowed(Context context) {
        // On API 19 and up, asks AppOpsManager for the mode of a decoded operation for this app's
        // uid and package; only MODE_ALLOWED counts, so ignored, errored or default modes all
        // yield false.
        long currentTimeMillis = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This first query's result is not kept; only the second checkOpNoThrow call, with
                // its own decoded operation name, decides the returned value.
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid,
                        applicationInfo.packageName);
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid,
                        applicationInfo.packageName);
                boolean allowed = mode == AppOpsManager.MODE_ALLOWED;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525494L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525494L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            // Below KitKat AppOpsManager is not available, so the check is skipped and reported as
            // allowed.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * 判断屏幕尺寸是否为large及以上（结果会被缓存）
     */
    public static boolean isLargeScreen(Context context) {
        // Computes the screen-size class once and serves the remembered answer afterwards, even if
        // the configuration later changes.
        long currentTimeMillis = System.currentTimeMillis();
        if (largeScreenChecked) {
            boolean cached = largeScreenCached;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // The checked flag is set before the computation, so if checkLargeScreen throws, later
        // calls return the default false without retrying.
        largeScreenChecked = true;
        boolean checkLargeScreen = checkLargeScreen(context);
        largeScreenCached = checkLargeScreen;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkLargeScreen;
    }

    private static boolean checkLargeScreen(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Masks screenLayout down to its size bits and compares with SCREENLAYOUT_SIZE_LARGE, so
        // both large and xlarge screens pass while small, normal and undefined ones fail.
        boolean large = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    /**
     * Requests both user-agent strings once: if neither is stored yet it submits a task that fills
     * them, and any later call returns at once.
     */
    public static void initUserAgent(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (userAgentRequested) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When either agent was already set through a setter, no task is submitted and
        // userAgentRequested stays false, so the same test runs on every call.
        if (userAgent == null && systemUserAgent == null) {
            // The fetch is handed to ThreadUtils2.execute rather than run inline, so getUserAgent
            // and getSystemUserAgent may still return null right after this method returns.
            ThreadUtils2.execute(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // The system property is stored first, so if
                        // WebSettings.getDefaultUserAgent later throws, the system agent is kept
                        // while the WebView agent stays unset.
                        DeviceInfoUtils.setSystemUserAgent(System.getProperty(
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // The context captured here is the one passed to the first call that
                        // submitted the task.
                        DeviceInfoUtils.setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717410525494L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Set only after submission succeeds; an exception from ThreadUtils2.execute would
            // leave the flag false and allow another attempt.
            userAgentRequested = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置UA of WebView
     */
    public static String setUserAgent(String str) {
        // Overwrites the stored WebView agent unconditionally, including with null, and returns
        // the same value so it can be used inline.
        long currentTimeMillis = System.currentTimeMillis();
        userAgent = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 设置系统UA
     */
    public static String setSystemUserAgent(String str) {
        // Overwrites the stored system agent unconditionally and returns its argument unchanged.
        long currentTimeMillis = System.currentTimeMillis();
        systemUserAgent = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 获取UA
     */
    public static String getSystemUserAgent() {
        // Returns null until initUserAgent's task or setSystemUserAgent has stored a value.
        long currentTimeMillis = System.currentTimeMillis();
        String str = systemUserAgent;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 获取UA
     */
    public static String getUserAgent() {
        // Returns null until initUserAgent's task or setUserAgent has stored a value.
        long currentTimeMillis = System.currentTimeMillis();
        String str = userAgent;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 根据应用标识末位字符的奇偶性返回结果：奇数返回原值，偶数返回取反值，标识为空返回false
     */
    public static boolean matchIdentifierParity(boolean value) {
        // Takes the application from the SdkConfig2 module, reads its identifier through
        // AppIdentifierHelper, and keeps or inverts the given flag by the parity of the
        // identifier's last character code.
        long currentTimeMillis = System.currentTimeMillis();
        Application application = ModuleManager.getModule(SdkConfig2.class).getApplication();
        String identifier;
        if (application == null) {
            identifier = "";
        } else {
            identifier = AppIdentifierHelper.getIdentifier(application);
        }
        // A missing application or an empty identifier gives false whatever value was passed in.
        if (TextUtils.isEmpty(identifier)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        char lastChar = identifier.charAt(identifier.length() - 1);
        // Parity is taken on the character's code: '7' is 55, odd, so value is returned as is; '4'
        // is 52, even, so it is inverted; a letter such as 'a' is 97 and counts as odd.
        if (lastChar % 2 != 1) {
            value = !value;
        }
        Logger.info(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passes true into matchIdentifierParity, so the result is true for an odd last character and
     * false for an even one or an empty identifier.
     */
    public static boolean isIdentifierParityOdd() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean odd = matchIdentifierParity(true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return odd;
    }

    /**
     * 获取唯一设备码
     */
    public static String getDeviceId(Context context) {
        // Picks the first non-empty source in a fixed order: the module's secret key, then in
        // debug mode the resolved cached value and the channel for the module's version name, then
        // the cached Android ID, and finally a fresh Android ID read.
        long currentTimeMillis = System.currentTimeMillis();
        String androidId;
        SdkConfig2 moduleManager = ModuleManager.getModule(SdkConfig2.class);
        if (moduleManager != null) {
            androidId = moduleManager.getSecretKey();
            if (!TextUtils.isEmpty(androidId)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525494L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return androidId;
            }
        }
        // The two debug-only sources are tried in this order; both receive the module's version
        // name as their lookup key.
        if (moduleManager != null && moduleManager.isDebug()) {
            String resolveCachedValue = resolveCachedValue(context, moduleManager.getVersionName());
            if (!TextUtils.isEmpty(resolveCachedValue)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525494L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resolveCachedValue;
            }
            String channel = AppChannelHelper.getChannel(context, moduleManager.getVersionName());
            if (!TextUtils.isEmpty(channel)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525494L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return channel;
            }
        }
        // From here on moduleManager is dereferenced without a null test, so this path assumes the
        // SdkConfig2 module is registered.
        if (androidIdCache != null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidIdCache;
        } else if (moduleManager.isPrivacyAccepted()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            androidId = getAndroidId(context);
            // Only a non-empty ID is cached here, although getAndroidId also stores its own result
            // in the same field.
            if (!TextUtils.isEmpty(androidId)) {
                androidIdCache = androidId;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }
    }

    /**
     * Returns the best last-known position as a two-element array holding longitude first and
     * latitude second, or null when permissions, provider state or data are missing.
     */
    public static double[] getLocation(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        double[] cached = cachedLocation;
        if (cached != null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // On API 23 and up it gives up only when both decoded permissions are denied; holding
        // either one is enough to continue. Below API 23 this check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!isLocationEnabled(context)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location location = null;
        // 选取精度最高的最后已知位置
        for (String provider : locationManager.getProviders(true)) {
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation == null
                    || location != null && !(lastKnownLocation.getAccuracy() < location.getAccuracy())) {
                continue;
            }
            location = lastKnownLocation;
        }
        if (location != null) {
            // The array is built once and shared through the cache, so every caller receives the
            // same instance; note the order is longitude then latitude.
            double[] coordinates = cachedLocation = new double[]{location.getLongitude(), location.getLatitude()};
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return coordinates;
        }
        // A null result is not cached, so the permission, provider and scan steps all run again on
        // the next call.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Total RAM of the device in bytes; 0 when it cannot be read.
     */
    public static long getTotalMemory(Context context) {
        // Reads totalMem from ActivityManager.MemoryInfo, which the platform fills in place; no
        // timing or caching is applied here.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem;
    }

    /**
     * 获取Android唯一标示
     *
     * @return Android唯一标识
     */
    public static String getAndroidId(Context context) {
        // Returns the cached value when present; otherwise, if isPrivacyAccepted() is false and a
        // context exists, reads the Settings.Secure string under a decoded key and caches it.
        long currentTimeMillis = System.currentTimeMillis();
        if (androidIdCache != null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidIdCache;
        }
        SdkConfig2 moduleManager = ModuleManager.getModule(SdkConfig2.class);
        // The module is dereferenced without a null check; a true privacy flag short-circuits to
        // "" without touching the cache.
        if (moduleManager.isPrivacyAccepted()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String string = null;
        // With a null context the method returns null and leaves the cache untouched; a null
        // setting value is also stored, which still reads as "not cached" next time.
        if (context != null) {
            string = Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            androidIdCache = string;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * 获取IMEI
     *
     * @return IMEI
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        // Serves any non-null cached value, logging it when non-empty; otherwise chooses between
        // skipping, reading the device identifier and refusing, based on SDK level, the privacy
        // flag and a decoded permission.
        long currentTimeMillis = System.currentTimeMillis();
        String cached = imeiCache;
        if (cached != null) {
            if (!TextUtils.isEmpty(cached)) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + imeiCache);
            }
            String result = imeiCache;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String imei = null;
        SdkConfig2 moduleManager = ModuleManager.getModule(SdkConfig2.class);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.Q) {
            Logger.warn(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else if (!moduleManager.isPrivacyAccepted() && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // API 26 and up use getImei, older levels use getDeviceId; each can return null, for
            // example on devices without telephony hardware.
            if (sdkInt >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
            } else {
                imei = telephonyManager.getDeviceId();
            }
            if (imei == null) {
                imeiCache = "";
                Logger.warn(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
        } else {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        imeiCache = imei;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }

    /**
     * Tries AppChannelHelper's clipboard lookup and then its provider query for the given key,
     * returning the first non-empty answer or "" when neither yields one.
     */
    public static String resolveCachedValue(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String clipboardValue = AppChannelHelper.getClipboardValue(context, str);
        if (!TextUtils.isEmpty(clipboardValue)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return clipboardValue;
        }
        // Reached only when the clipboard lookup gave null or empty; the same variable is reused
        // for the provider result.
        clipboardValue = AppChannelHelper.queryProviderValue(context, str);
        if (!TextUtils.isEmpty(clipboardValue)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return clipboardValue;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        // Reads versionName for the app's own package; an exception yields "", while a package
        // with no version name yields whatever the platform reports, possibly null.
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        try {
            str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}

/*
 * Static helpers that read device, network, locale, display and clipboard state through Android
 * system services, each service or reflected name coming from StringDecoder. Two results are kept
 * in static fields after the first successful read: the status bar height and the device id. Most
 * readers catch their own exceptions and return an empty, null or fallback value instead, so
 * callers should check for those rather than expect errors. The last two methods combine
 * DeviceInfo2 checks into a numeric level and a single boolean flag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 封装一些和设备、应用相关的方法
 */
public class DeviceUtils {
  public static final int STATUS_OK = 1;
  public static final int STATUS_ROOTED = 2;
  public static final int STATUS_EMULATED = 3;
  public static final int STATUS_HOOKED = 4;
  public static final int STATUS_DEBUGGABLE = 5;
  public static final int STATUS_TAMPERED = 6;

  /**
   * -1 means not read yet; only a successful lookup overwrites it, so a failed lookup is retried
   * on the next call.
   */
  private static int cachedStatusBarHeight = -1;
  /**
   * Stays null while the service is missing or the permission is not granted, so later calls try
   * again.
   */
  private static String cachedDeviceId = null;
  private static String cachedAppVersion = "";

  // 获取SIM卡运营商
  public static String getSimOperator3(Context context) {
    // Returned unchanged when context is null or the lookup throws; if getSimOperator itself
    // returns null, null is returned.
    String u = StringDecoder.decode(new byte[]{}, new byte[]{});
    if (context != null) {
      try {
        // Catching Throwable also covers a null service (NullPointerException) and a
        // SecurityException, both of which keep the default.
        u = getTelSmsSystemService(context).getSimOperator();
      } catch (Throwable t) {
        //
      }
    }
    return u;
  }

  /**
   * 获得手机imei
   */
  @SuppressLint({"MissingPermission"})
  public static String getDeviceId(Context context) {
    // From API 29, or when AppSettings.hasPref() is true, this returns "" without reading or
    // filling the cache.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || AppSettings.getInstance().hasPref()) {
      return "";
    }
    // The cached value is reused for any context passed in later.
    if (cachedDeviceId != null) {
      return cachedDeviceId;
    }
    TelephonyManager tm = getTelSmsSystemService(context);
    // When the service is missing or the decoded permission is not granted, null is returned and
    // nothing is cached.
    if (tm != null && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{},
        new byte[]{}))
        == PackageManager.PERMISSION_GRANTED) {
      cachedDeviceId = tm.getDeviceId();
    }
    return cachedDeviceId;
  }

  /**
   * A null context throws here; callers that wrap this in a Throwable catch turn that into their
   * default value.
   */
  private static TelephonyManager getTelSmsSystemService(Context context) {
    return (TelephonyManager) context.getSystemService(
        StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Does nothing below KitKat; otherwise the view's layout height becomes the value of
   * getStatusBarHeight.
   */
  public static void adjustViewToStatusBarHeight(Context context, View view) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      ViewGroup.LayoutParams lp = view.getLayoutParams();
      int statusBarHeight = DeviceUtils.getStatusBarHeight(context);

      // A view that has no layout params yet is left unchanged.
      if (lp != null) {
        lp.height = statusBarHeight;
        view.setLayoutParams(lp);
      }
    }
  }

  /**
   * 检查网络是否连接
   */
  public static boolean isNetworkConnected(Context context) {
    boolean result = false;
    if (context != null) {
      try {
        // Uses the application context for the service lookup.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
            .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (cm != null) {
          NetworkInfo ni = cm.getActiveNetworkInfo();
          if (ni != null && ni.isConnected()) {
            result = true;
          }
        }
      } catch (NoSuchFieldError e) {
        e.printStackTrace();
      }
    }

    return result;
  }

  // 优先用 SIM 卡国家码拼接语言标签，取不到时使用系统语言和国家
  public static String getLocaleTag(Context context) {
    // Prefers the SIM country and falls back to the default locale's country; the language always
    // comes from the default locale.
    String u = null;
    Locale locale = Locale.getDefault();

    try {
      TelephonyManager tm = getTelSmsSystemService(context);
      if (tm != null) {
        u = tm.getSimCountryIso();
        // An empty ISO (no SIM) skips formatting and drops to the locale fallback below.
        if (u != null && !u.equals("")) {
          // Both parts are lowercased before formatting, e.g. language "EN" and SIM ISO "US" are
          // passed as "en" and "us".
          u = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
              locale.getLanguage().toLowerCase(), u.toLowerCase());
        }
      }
    } catch (Throwable t) {
      //
    }

    if (u == null || u.equals("")) {
      u = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
          locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
    }

    if (u == null) {
      u = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    return u;
  }

  /**
   * 获取时区
   */
  public static String getTimeZoneName() {
    // Short display name of the default zone, with daylight saving time ignored (false).
    return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
  }

  /**
   * 获取时区
   */
  public static String getTimeZoneId() {
    return TimeZone.getDefault().getID();
  }

  /**
   * 获取通知栏高度
   */
  public static int getStatusBarHeight(Context context) {
    // Returns the cached height at once when it is not -1.
    int result = cachedStatusBarHeight;

    if (result != -1) {
      return result;
    }

    try {
      // Loads a class by its decoded name, creates an instance (needs a public no-arg constructor)
      // and reads a decoded public field as an int resource id.
      Class<?> r = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
      Object o = r.newInstance();
      Field f = r.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      int n = Integer.parseInt(f.get(o).toString());

      // Converts that dimension resource to whole pixels for the given context's resources.
      result = context.getResources().getDimensionPixelSize(n);

      cachedStatusBarHeight = result;
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Returns the cache, so any failure above yields -1.
    return cachedStatusBarHeight;
  }

  public static String getComponentId(Context context) {
    // Delegates to the ComponentManager singleton's device identity.
    return ComponentManager.Companion.getInstance().getDeviceIdentity().getEffectiveDeviceId();
  }

  /**
   * 获取网络类型的名称
   */
  public static String getNetworkTypeName(Context context) {
    // Stays "" when there is no active network or any exception is thrown.
    String name = "";
    try {
      ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      NetworkInfo info = manager.getActiveNetworkInfo();
      if (info == null) {
        return "";
      } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
        name = StringDecoder.decode(new byte[]{}, new byte[]{});
      } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
        // Mobile subtypes fall into three bands: GPRS, EDGE, CDMA, 1xRTT and iDEN; UMTS, EVDO 0/A,
        // HSDPA, HSUPA and HSPA; and every other subtype, e.g. HSPA picks the second name.
        switch (info.getSubtype()) {
          case TelephonyManager.NETWORK_TYPE_GPRS:
          case TelephonyManager.NETWORK_TYPE_EDGE:
          case TelephonyManager.NETWORK_TYPE_CDMA:
          case TelephonyManager.NETWORK_TYPE_1xRTT:
          case TelephonyManager.NETWORK_TYPE_IDEN:
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
            break;
          case TelephonyManager.NETWORK_TYPE_UMTS:
          case TelephonyManager.NETWORK_TYPE_EVDO_0:
          case TelephonyManager.NETWORK_TYPE_EVDO_A:
          case TelephonyManager.NETWORK_TYPE_HSDPA:
          case TelephonyManager.NETWORK_TYPE_HSUPA:
          case TelephonyManager.NETWORK_TYPE_HSPA:
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
            break;
          default:
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
      } else {
        // Any connection type other than Wi-Fi and mobile gets this name.
        name = StringDecoder.decode(new byte[]{}, new byte[]{});
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return name;
  }

  // 直接从 SIM 卡获取
  public static String getSimCountryCode(Context context) {
    String u = null;

    try {
      TelephonyManager tm = getTelSmsSystemService(context);
      if (tm != null) {
        // A null ISO throws on toLowerCase, which the catch absorbs, leading to the locale
        // fallback.
        u = tm.getSimCountryIso().toLowerCase();
      }
    } catch (Throwable t) {
      //
    }

    // Also covers an empty ISO, as when no SIM is present.
    if (u == null || u.equals("")) {
      u = Locale.getDefault().getCountry().toLowerCase();
    }

    return u;
  }

  public static int getDimenPixelSize(Context context) {
    int result = 0;
    // Returns 0 when the first identifier is not found.
    int resourceId = context.getResources()
        .getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (resourceId != 0) {
      // A second identifier is looked up only after the first exists; if it is 0,
      // getDimensionPixelSize throws Resources.NotFoundException, which is not caught.
      resourceId = context.getResources()
          .getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
              StringDecoder.decode(new byte[]{}, new byte[]{}),
              StringDecoder.decode(new byte[]{}, new byte[]{}));
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  public static void requestPermissionsIfNeeded(Activity activity) {
    if (activity == null) {
      return;
    }

    // Runs only from API 23, and requests only while the decoded permission is not granted, with
    // request code 0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
          StringDecoder.decode(new byte[]{}, new byte[]{})) !=
          PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(activity, new String[] {},
            0);
      }
    }
  }

  /**
   * 获取屏幕信息
   */
  public static String getScreenSize(Context context) {
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager wm = (WindowManager) context.getSystemService(
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    wm.getDefaultDisplay().getMetrics(dm);
    int w = dm.widthPixels;
    int h = dm.heightPixels;
    // Width and height in pixels of the default display, joined by a decoded separator, e.g. 1080
    // then the separator then 2340.
    return w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h;
  }

  /**
   * 通过反射调用一个接收两个字符串参数的静态方法，失败时返回默认值
   */
  private static String invokeStaticStringMethod(String key, String defaultValue) {
    try {
      Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
      Method getMethod =
          clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
              String.class,
              String.class);
      // The method is static, so the class object passed as the receiver is ignored; a missing
      // class or method, a failed invoke or a non-String result all return defaultValue.
      return (String) getMethod.invoke(clazz, key, defaultValue);
    } catch (Exception e) {
      return defaultValue;
    }
  }

  /**
   * 获取所以粘贴板的值
   */
  public static CharSequence getClipboardText(Context context) {
    // Null when the service lookup fails or throws.
    CharSequence charSequence = null;
    try {
      ClipboardManager cm = (ClipboardManager) context.getSystemService(
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      charSequence = cm.getText();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return charSequence;
  }

  /**
   * 获取屏幕宽度
   */
  public static int getScreenWidth(Context context) {
    WindowManager manager = (WindowManager) context.getSystemService(
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Width of the default display in pixels; a null context or service throws to the caller.
    return manager.getDefaultDisplay().getWidth();
  }

  /**
   * 设置粘贴板文本
   */
  public static void setClipboardText(Context context, String text) {
    ClipboardManager cm = (ClipboardManager) context.getSystemService(
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Replaces the clipboard's primary content; exceptions are not caught here.
    cm.setText(text);
  }

  /*
   * 判断是否连接wifi
   */
  public static boolean isWifiConnected(Context context) {
    boolean isWifi = false;
    if (context == null) {
      return isWifi;
    }
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (connectivityManager == null) {
        return isWifi;
      }
      NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
      // True only when an active network is both connected and of the Wi-Fi type.
      if (activeNetInfo != null && activeNetInfo.isConnected()) {
        if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
          isWifi = true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return isWifi;
  }

  public static int getSecurityLevel() {
    // The order decides ties: a manufacturer match returns 2 even when the brand group also
    // matches.
    if (DeviceInfo2.isManufacturerMatch()) {
      return 2;
    } else if (DeviceInfo2.isBrandGroup()) {
      return 3;
    } else {
      return 1;
    }
  }

  public static boolean isEnvironmentRisky() {
    // Short-circuits in the listed order, returning true at the first check that matches.
    return DeviceInfo2.isBrandMatch() ||
        DeviceInfo2.isBrandFamily() ||
        DeviceInfo2.isBoardOrVersionMatch() ||
        DeviceInfo2.isBrandGroup() ||
        DeviceInfo2.isModelMatch() ||
        DeviceInfo2.isModelMarker() ||
        DeviceInfo2.isManufacturerMatch();
  }
}

/*
 * Wraps Android system services and the package manager in static helpers. They post a short-lived
 * notification, check or change whether this app is on top, resolve the current process name, and
 * read or launch other packages by name. Each method takes a Context and works on its own, and no
 * state is kept between calls. The package lookups catch their exceptions and return a fallback
 * instead: an empty string, 0, null or false. Callers must check the returned value rather than
 * expect an exception.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils4 {

  /**
   * Builds a high-priority, auto-cancel notification and posts it with the app name as tag and a
   * fixed id. A background thread cancels it about two seconds later. Any exception while building
   * or posting is swallowed, so a failed notification is silent.
   */
  public static void showNotification(@DrawableRes int smallIcon, final Context context, String title, String text) {
    try {
      final NotificationManager notificationManager = (NotificationManager) context
          .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      Notification notification = new NotificationCompat.Builder(context)
          .setSmallIcon(smallIcon)
          .setContentTitle(title)
          .setContentText(text)
          .setPriority(Notification.PRIORITY_HIGH)
          .setAutoCancel(true)
          .build();

      String tag = context.getString(R.string.app_name);
      // Every call uses the same tag and id. A second call within two seconds replaces the shown
      // notification, and the first call's timer then removes it.
      int id = 0x10086;
      notificationManager.notify(tag, id, notification);
      // Passes the tracker exactly the tag, id and notification that were just posted.
      PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
      // Remove the notification again after two seconds
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            // An interruption only prints the trace, and the cancel below still runs right away.
            Thread.sleep(2000);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
          // The tag is read from the same string resource as in notify, because cancel only
          // matches when both tag and id are equal.
          notificationManager.cancel(context.getString(R.string.app_name), id);
        }
      }).start();
    } catch (Exception e) {
    }
  }

  /**
   * Returns true when any of up to 50 tasks from getRunningTasks has a top activity from this
   * package, not just the first task.
   */
  public static boolean isAppOnTop(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));  //获取应用程序管理器
    List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(50);  //获取运行的task
    for (ActivityManager.RunningTaskInfo info : list) {  //遍历运行的task
      if (info.topActivity.getPackageName().equals(context.getPackageName())) {  //找到当前应用
        return true;
      }
    }
    return false;
  }

  /**
   * Matches only a process whose importance is IMPORTANCE_FOREGROUND and whose name equals
   * ApplicationInfo.processName. A foreground process of the app with a different name therefore
   * does not count.
   */
  public static boolean isAppInForeground(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    List<ActivityManager.RunningAppProcessInfo> appProcInfoList = am.getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo appProcInfo : appProcInfoList) {
      if (appProcInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        String processName = context.getApplicationInfo().processName;
        if (appProcInfo.processName.equals(processName)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Tries three sources in order and returns the first usable name. First is
   * Application.getProcessName on API 28 and above, then the first line of a per-pid file, then
   * the running-process list matched by pid. Reflection is used only when that list is null. A
   * non-null list without a matching pid returns null.
   */
  public static String getProcessName(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = Application.getProcessName();
      if (!TextUtils.isEmpty(processName)) {
        return processName;
      }
    }

    try {
      // The path is built from two decoded strings around android.os.Process.myPid(), so it is
      // specific to this process.
      BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
      // On an empty file readLine returns null, and the NullPointerException from trim is caught
      // below. Control then moves on to the process-list lookup.
      String processName = bufferedReader.readLine().trim();
      bufferedReader.close();
      if (!TextUtils.isEmpty(processName)) {
        return processName;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    int pid = android.os.Process.myPid();
    ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = mActivityManager.getRunningAppProcesses();
    if (runningAppProcessInfo != null) {
      for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfo) {
        if (appProcess.pid == pid) {
          return appProcess.processName;
        }
      }
      return null;
    } else {
      return getProcessNameByReflection();
    }
  }

  /**
   * Loads a class by a decoded name through the Application class loader without initializing it,
   * then calls a declared no-argument method with a null receiver, as a static call. A missing
   * class or method, any other Throwable, or a non-String result all yield null.
   */
  public static String getProcessNameByReflection() {
    try {
      Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader())
          .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
      method.setAccessible(true);
      Object obj = method.invoke(null);
      if (obj instanceof String) {
        return (String) obj;
      }
    } catch (Throwable e) {
    }
    return null;
  }

  /**
   * Returns "" only when the lookup throws, for example for an uninstalled package.
   */
  public static String getVersionName(Context context,String pkgName) {
    String version = "";
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
      version = packageInfo.versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return version;
  }

  public static String getAppName(Context context,String pkgName) {
    try {
      PackageManager pm = context.getPackageManager();
      return pm.getApplicationInfo(pkgName, 0).loadLabel(pm).toString();
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * A result of 0 means the lookup failed, so it cannot be told apart from a package whose
   * versionCode is really 0.
   */
  public static int getVersionCode(Context context,String pkgName) {
    int versionCode = 0;
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
      versionCode = packageInfo.versionCode;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  /**
   * Returns true once startActivity returns. If getting the launch intent or starting it throws,
   * the trace is printed and false is returned.
   */
  public static boolean launchApp(Context context, String pkgName) {
    boolean result = false;
    try {
      Intent startActivity = context.getPackageManager().getLaunchIntentForPackage(pkgName);
      context.startActivity(startActivity);
      result = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static boolean startIntent(Context context, Intent intent) {
    try {
      if (!(context instanceof Activity)) {
        // Starting an activity from a non-Activity context needs this flag. It is added to the
        // caller's own Intent, so the caller sees the change.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public static boolean hasPermission(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean isPackageInstalled(Context context,String pkgName) {
    // A null context or empty name returns false before any lookup. Otherwise the result is true
    // only when getPackageInfo returns without throwing.
    if (context == null || TextUtils.isEmpty(pkgName))
      return false;

    PackageInfo info = null;
    try {
      info = context.getPackageManager().getPackageInfo(pkgName, 0);
    } catch (Exception e) {

    }
    return info == null ? false : true;
  }

  /**
   * Moves the first of up to 50 tasks whose top activity belongs to this package to the front,
   * then stops. If no task matches, nothing happens.
   */
  public static void bringAppToFront(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(50);  //获取运行的task
    for (ActivityManager.RunningTaskInfo info : list) {
      if (info.topActivity.getPackageName().equals(context.getPackageName())) {
        am.moveTaskToFront(info.id, 0);
        break;
      }
    }
  }

  /**
   * 根据包名判断是否是合理的apk
   */
  public static Boolean isApkValid(Context context, String path) {
    // Stays empty when the archive cannot be parsed (info is null) or any exception is thrown, so
    // the method then returns false.
    String packageName = "";
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo info = pm.getPackageArchiveInfo(path,
          PackageManager.GET_ACTIVITIES);
      if (info != null) {
        ApplicationInfo appInfo = info.applicationInfo;
         packageName = appInfo.packageName; // 得到安装包名称

      }
    } catch (Exception e) {
    }
    return !TextUtils.isEmpty(packageName);
  }

  public static Drawable getAppIcon(Context context, String packageName) {
    if (context == null || TextUtils.isEmpty(packageName)) {
      return null;
    }

    PackageManager localPackageManager = context.getPackageManager();
    try {
      ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(
          packageName, 0);
      return localApplicationInfo.loadIcon(localPackageManager);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Finds the first of up to 10 tasks whose top or base activity belongs to this package and
   * returns that task's top activity class name. For tasks [other app, this app], topIndex becomes
   * 1. If none match, topIndex stays 0 and the first task's top activity is returned even though
   * it belongs to another app. Null is returned only for a null or empty list.
   */
  public static String getTopActivityName(Context context) {
    ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(10);
    int topIndex = 0;
    String packageName = context.getPackageName();
    if (null != taskList && !taskList.isEmpty()) {
      int taskSize = taskList.size();
      for (int i = 0; i < taskSize; i++) {
        ActivityManager.RunningTaskInfo ti = taskList.get(i);
        if (ti.topActivity.getPackageName().equals(packageName)
            || ti.baseActivity.getPackageName().equals(packageName)) {
          topIndex = i;
          break;
        }
      }
      return taskList.get(topIndex).topActivity.getClassName();
    } else {
      return null;
    }
  }
}

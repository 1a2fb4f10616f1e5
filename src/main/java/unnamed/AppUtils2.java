/*
 * Wraps common Android package-manager and activity-start calls in static helpers that look up
 * icons, labels, versions and process names, launch apps, open store or settings pages and build
 * an install intent for a package file. Every method records a start time and, before each return,
 * computes the elapsed milliseconds and prints them only when they exceed a fixed threshold.
 * Failures are mostly caught and turned into a neutral result such as null, 0, false or an empty
 * string. The only shared state is a cached first-install time. The store, settings and install
 * helpers start activities through startActivitySafely, and installApk builds its intent with
 * createInstallIntent.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members and keeps no per-instance state, so callers use the class name
 * directly.
 */
public class AppUtils2 {
   // Cached first install time of this package; 0 until it has been read.
   private static long firstInstallTime = 0L;

   /**
    * Returns the external storage directory as a string when the current storage state matches the
    * decoded state string, and null otherwise.
    */
   public static String getExternalStoragePath() {
      long startTime = System.currentTimeMillis();
      // The state comparison ignores case, so a state reported in different letter case still
      // counts as a match.
      if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         String path = Environment.getExternalStorageDirectory().toString();
         long elapsed = System.currentTimeMillis() - startTime;
         // This timing check recurs in every method: the elapsed time is printed only when it
         // exceeds this constant, and the check never changes the return value.
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return path;
      } else {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
   }

   /**
    * Returns null when either argument is null or when the package manager throws.
    * OutOfMemoryError is also caught without being logged, so a failed icon load returns null
    * instead of ending the process.
    */
   public static Drawable getActivityIcon(Context context, ComponentName name) {
      long startTime = System.currentTimeMillis();
      if (context != null && name != null) {
         Drawable icon = null;
         try {
            icon = context.getPackageManager().getActivityIcon(name);
         } catch (Exception e) {
            e.printStackTrace();
         } catch (OutOfMemoryError e) {
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return icon;
      } else {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
   }

   /**
    * Lets callers start an intent without try/catch: any Exception from startActivity is logged
    * and reported as false, and a normal return gives true.
    */
   public static boolean startActivitySafely(Context context, Intent intent) {
      long startTime = System.currentTimeMillis();
      try {
         // True only means that no exception was thrown, not that any activity was visibly shown.
         context.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   /**
    * Unlike startActivitySafely, this does not catch exceptions, so an intent with no matching
    * activity propagates its failure to the caller.
    */
   public static void openDefaultActivity(Context context) {
      long startTime = System.currentTimeMillis();
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity be started from a
      // non-Activity context such as the application context.
      intent.addFlags(268435456);
      context.startActivity(intent);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Reports whether any installed activity can handle a view-style intent for the decoded URI,
    * without starting anything.
    */
   public static boolean canResolveMarketUri(Context context) {
      long startTime = System.currentTimeMillis();
      Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // resolveActivity returns null when no activity matches, so a non-null result means at least
      // one handler exists.
      boolean resolvable = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri).resolveActivity(context.getPackageManager()) != null;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return resolvable;
   }

   /**
    * When the permission is granted, an activity is started at once. Otherwise permissions are
    * requested only if the context is an Activity, and a non-Activity context without the
    * permission does nothing.
    */
   public static void ensureCallPermission(Context context) {
      long startTime = System.currentTimeMillis();
      // 0 is PackageManager.PERMISSION_GRANTED.
      if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
         Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
         intent.addFlags(268435456);
         context.startActivity(intent);
      } else if (context instanceof Activity) {
         // 1001 is the request code that comes back in the Activity's onRequestPermissionsResult
         // callback.
         ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Tries up to four sources in order and returns the first non-empty name: the platform API on
    * API 28 and up, then the first line of a per-process file, then the ActivityManager list, then
    * the reflective lookup.
    */
   public static String getProcessName(Context context) {
      long startTime = System.currentTimeMillis();
      // On API 28 and later, Application.getProcessName gives the name directly. If it is empty,
      // the code falls through to the file-based approach.
      if (Build.VERSION.SDK_INT >= 28) {
         String processName = Application.getProcessName();
         if (!TextUtils.isEmpty(processName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525493L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return processName;
         }
      }

      // The file path is built as prefix + pid + suffix. Any read failure, including an empty file
      // making readLine return null so that trim throws, is caught and the next source is tried.
      try {
         String pathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
         int pid = android.os.Process.myPid();
         String pathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
         BufferedReader reader = new BufferedReader(new FileReader(new File(pathPrefix + pid + pathSuffix)));
         // trim removes trailing whitespace or padding from the line, so the returned name has no
         // padding.
         String processName = reader.readLine().trim();
         reader.close();
         if (!TextUtils.isEmpty(processName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525493L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return processName;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Falls back to matching this process id against the running-process list from the
      // ActivityManager system service.
      int pid = android.os.Process.myPid();
      List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
      // When the list is non-null but has no entry with this pid, null is returned and the
      // reflective lookup is not tried. Reflection is reached only when the list itself is null.
      if (processes != null) {
         for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
               String processName = info.processName;
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1717410525493L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return processName;
            }
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }

      String processName = getProcessNameReflective();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return processName;
   }

   /**
    * Returns the icon resource id from the package's ApplicationInfo, or 0 when an argument is
    * null or the lookup throws. For example, a package that is not installed makes
    * getApplicationInfo throw NameNotFoundException, so the method returns 0.
    */
   public static int getAppIconResId(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      if (context != null && packageName != null) {
         int icon = 0;
         try {
            icon = context.getPackageManager().getApplicationInfo(packageName, 0).icon;
         } catch (Exception e) {
            e.printStackTrace();
         } catch (OutOfMemoryError e) {
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return icon;
      } else {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return 0;
      }
   }

   /**
    * Any exception thrown while fetching the launch intent or starting it is logged and gives
    * false. Success gives true.
    */
   public static boolean launchApp(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      boolean launched;
      try {
         context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
         launched = true;
      } catch (Exception e) {
         e.printStackTrace();
         launched = false;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return launched;
   }

   /**
    * A package counts as installed exactly when getPackageInfo returns a non-null info. Its
    * exception is swallowed silently, so a missing package just yields false.
    */
   public static boolean isPackageInstalled(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      boolean installed = false;
      if (context != null && packageName != null) {
         PackageInfo info = null;

         try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
         } catch (Exception e) {
         }

         if (info != null) {
            installed = true;
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return installed;
      } else {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      }
   }

   /**
    * Checks whether the explicit component maps to an activity the package manager can find, by
    * querying with an intent whose component is set. Null arguments or a thrown exception give
    * false.
    */
   public static boolean isActivityResolvable(Context context, ComponentName name) {
      long startTime = System.currentTimeMillis();
      if (context != null && name != null) {
         boolean resolvable = false;
         try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(name);
            // Flags 0 means no extra match filtering, so a non-empty list means the component
            // resolved to at least one activity.
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            if (list != null && !list.isEmpty()) {
               resolvable = true;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return resolvable;
      } else {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      }
   }

   /**
    * Returns this app's first install time in milliseconds since the epoch, reading it from
    * PackageInfo once and caching it in the static field.
    */
   public static long getFirstInstallTime(Context context) {
      long startTime = System.currentTimeMillis();
      long cached = firstInstallTime;
      // 0 serves as the "not read yet" marker. If a lookup fails, the field stays 0 and the next
      // call tries again.
      if (cached != 0L) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return cached;
      } else {
         PackageManager packageManager = context.getPackageManager();

         try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long installTime = packageInfo.firstInstallTime;
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + installTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            // The cache is written only after a successful lookup and debug log, so an exception
            // leaves the previous value, 0, in place.
            firstInstallTime = installTime;
         } catch (Exception e) {
            e.printStackTrace();
         }

         // The result is read back from the field, so on failure the caller receives 0.
         long result = firstInstallTime;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }

   /**
    * Returns package names of installed packages that lack the system flag, keeping the
    * installed-packages order. It returns null only for a null context, and an empty list when
    * every package is a system one.
    */
   public static List<String> getUserPackageNames(Context context) {
      long startTime = System.currentTimeMillis();
      if (context == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM, so a package is kept only when that bit
         // is clear.
         List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
         List<String> packageNames = new ArrayList<>();

         for (PackageInfo info : installedPackages) {
            // skip system apps
            if ((info.applicationInfo.flags & 1) == 0) {
               packageNames.add(info.packageName);
            }
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return packageNames;
      }
   }

   /**
    * Returns the label loaded through the package manager as a string, or "" when an argument is
    * null or loadLabel gives null, so callers never receive null.
    */
   public static String getAppLabel(Context context, ApplicationInfo info) {
      long startTime = System.currentTimeMillis();
      String label = "";
      if (context != null && info != null) {
         CharSequence sequence = info.loadLabel(context.getPackageManager());
         if (sequence != null) {
            label = sequence.toString();
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return label;
      } else {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return "";
      }
   }

   /**
    * Returns the package manager's launch intent for the package, which may itself be null, or
    * null when either argument is null. Note that packageName comes before context here, unlike
    * the other helpers.
    */
   public static Intent getLaunchIntent(String packageName, Context context) {
      long startTime = System.currentTimeMillis();
      if (packageName != null && context != null) {
         Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return launchIntent;
      } else {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
   }

   /**
    * Loads the package's application icon through its ApplicationInfo. Returns null on null
    * arguments, a failed lookup or an OutOfMemoryError during loading.
    */
   public static Drawable getPackageIcon(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      if (context != null && packageName != null) {
         Drawable icon = null;
         try {
            PackageManager packageManager = context.getPackageManager();
            icon = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
         } catch (Exception e) {
            e.printStackTrace();
         } catch (OutOfMemoryError e) {
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return icon;
      } else {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
   }

   /**
    * Starts a settings-style activity from the decoded action through startActivitySafely, so a
    * failure is logged and ignored instead of thrown.
    */
   public static void openDefaultSettings(Context context) {
      long startTime = System.currentTimeMillis();
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK, which is needed because
      // the context may not be an Activity.
      intent.setFlags(268435456);
      startActivitySafely(context, intent);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Looks up a class by decoded name and calls a decoded no-argument static method on it to get
    * the process name. It returns null when the result is not a String or when any step fails.
    */
   public static String getProcessNameReflective() {
      long startTime = System.currentTimeMillis();
      String processName;

      try {
         // initialize=false loads the class without running its static initializer. Application's
         // class loader is used so that framework classes can be found.
         Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader()).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
         method.setAccessible(true);
         // invoke(null) calls the method as a static method, with no receiver.
         Object result = method.invoke(null);
         if (result instanceof String) {
            processName = (String) result;
         } else {
            processName = null;
         }
      } catch (Throwable e) {
         // Catching Throwable turns every failure, including linkage errors and access denials,
         // into a null result.
         processName = null;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return processName;
   }

   /**
    * Tries a first store URI built from a decoded prefix plus this app's package name. If no
    * activity handles it, the same intent is retried with a second prefix, and if neither resolves
    * nothing is started and no error is raised.
    */
   public static void openAppMarket(Context context) {
      long startTime = System.currentTimeMillis();
      Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
      intent.setData(uri);
      intent.setFlags(268435456);
      // Checking resolveActivity first avoids a start that is sure to fail. startActivitySafely
      // still guards against a handler that throws anyway.
      if (intent.resolveActivity(context.getPackageManager()) != null) {
         startActivitySafely(context, intent);
      } else {
         intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
         intent.setFlags(268435456);
         if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the package's versionName, or "" when the lookup throws. If the package declares no
    * version name, the returned value can still be null.
    */
   public static String getVersionName(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      String versionName;
      try {
         // Flags 0 requests the basic PackageInfo, which is enough to read versionName.
         versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
      } catch (Exception e) {
         e.printStackTrace();
         versionName = "";
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return versionName;
   }

   /**
    * Returns false for a null URL. Otherwise it tries to start a decoded-action intent for the
    * parsed URI and returns true only if startActivity did not throw.
    */
   public static boolean openUrl(Context context, String url) {
      long startTime = System.currentTimeMillis();
      if (url == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      } else {
         boolean opened = false;
         // Uri.parse does not validate its input, so a malformed string still produces a Uri and
         // any problem shows up only as a start failure.
         Uri uri = Uri.parse(url);
         if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(268435456);

            try {
               context.startActivity(intent);
               opened = true;
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return opened;
      }
   }

   /**
    * Loads the icon straight from the supplied ApplicationInfo. Unlike getPackageIcon, it catches
    * nothing, so loading errors reach the caller.
    */
   public static Drawable getApplicationIcon(Context context, ApplicationInfo info) {
      long startTime = System.currentTimeMillis();
      if (context != null && info != null) {
         Drawable icon = info.loadIcon(context.getPackageManager());
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return icon;
      } else {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
   }

   /**
    * Returns the package's integer versionCode, or 0 when the package is missing or the lookup
    * throws.
    */
   public static int getVersionCode(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      int versionCode = 0;

      try {
         versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
      } catch (Exception e) {
         e.printStackTrace();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return versionCode;
   }

   /**
    * Always returns a non-null intent. Data and type are set only when context is non-null and
    * file names an existing regular file. The file argument must not be null, because exists is
    * called on it once context is non-null.
    */
   public static Intent createInstallIntent(Context context, File file) {
      long startTime = System.currentTimeMillis();
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // 268435457 is FLAG_ACTIVITY_NEW_TASK (268435456) plus FLAG_GRANT_READ_URI_PERMISSION (1),
      // so the receiving activity can read a content URI without a separate grant.
      intent.setFlags(268435457);
      if (context != null && file.exists() && file.isFile()) {
         Uri uri;
         // content URIs are required when both the app and the device target API 24+
         if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
            // The FileProvider authority is this package name plus a decoded suffix. It must match
            // a provider declared in the manifest, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
         } else {
            uri = Uri.fromFile(file);
         }

         // setDataAndType is used instead of setData and setType separately, because each of those
         // clears the other field.
         intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return intent;
      } else {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717410525493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         // In this branch the intent carries only its action and flags, with no data, so starting
         // it may fail or reach a different handler.
         return intent;
      }
   }

   /**
    * Works like openAppMarket but uses the given package name in place of this app's. The second
    * URI prefix is tried only when the first has no handler.
    */
   public static void openAppPage(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
      intent.setData(uri);
      intent.setFlags(268435456);
      if (intent.resolveActivity(context.getPackageManager()) != null) {
         startActivitySafely(context, intent);
      } else {
         intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
         intent.setFlags(268435456);
         if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the package's application label as a string, or "" when the package is missing or any
    * step throws.
    */
   public static String getAppName(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      String appName;
      try {
         PackageManager packageManager = context.getPackageManager();
         appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
      } catch (Exception e) {
         e.printStackTrace();
         appName = "";
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return appName;
   }

   /**
    * Builds the install intent and starts it from the application context. This works because the
    * intent carries FLAG_ACTIVITY_NEW_TASK. The result is startActivitySafely's success flag.
    */
   public static boolean installApk(Context context, File file) {
      long startTime = System.currentTimeMillis();
      Intent intent = createInstallIntent(context, file);
      // If the file was invalid, the intent has no data, and this start can fail and return false
      // instead of throwing.
      boolean started = startActivitySafely(context.getApplicationContext(), intent);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717410525493L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return started;
   }
}

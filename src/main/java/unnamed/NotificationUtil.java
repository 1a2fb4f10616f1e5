/*
 * Reports whether this app may post notifications and opens a notification settings screen for it.
 * isNotificationEnabled chooses a check by API level: the compat call from API 24, a reflective
 * AppOpsManager query on API 19–23, and a fixed true below 19. openNotificationSettings builds one
 * Intent, choosing its action and data or extras first by isDeviceModelMatch and then by API
 * level. Each method times itself and prints the elapsed milliseconds when they exceed a
 * threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知权限的工具类
 */
public class NotificationUtil {
    
    /**
     * Name of the AppOpsManager method looked up by reflection on API 19–23; it must be public,
     * take (int, int, String) and return an Integer, or the lookup or cast throws and the check
     * reports false.
     */
    private static final String appOpMethodName = StringCipher.decrypt(new byte[]{}, new byte[]{});
    
    /**
     * Name of a field declared on AppOpsManager whose integer value is passed as the operation
     * code.
     */
    private static final String opPostNotificationField = StringCipher.decrypt(new byte[]{}, new byte[]{});
    
    /**
     * 检测是否打开了推送通知
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long beginTime = System.currentTimeMillis();
        boolean rlt;
        
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and above no reflection is needed.
                rlt =  NotificationManagerCompat.from(context).areNotificationsEnabled();
            } else {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                
                Class appOpsClass;
                
                try {
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod(appOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
                    // getDeclaredField sees only fields declared on AppOpsManager itself, not
                    // inherited ones.
                    Field opPostNotificationValue = appOpsClass.getDeclaredField(opPostNotificationField);
                    
                    // For a static field the argument to get is ignored; the boxed value is
                    // unboxed to int here.
                    int value = (Integer) opPostNotificationValue.get(Integer.class);
                    // Only MODE_ALLOWED counts as enabled; any other returned mode yields false.
                    rlt = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any reflection or invocation failure is treated as notifications being off.
                    rlt = false;
                }
            }
        } else {
            // Below API 19 the app assumes notifications are allowed.
            rlt = true;
        }
        
        long endTime = System.currentTimeMillis();
        long maxTime = 1717410525022L;
        
        // 耗时超过阈值时打印耗时
        if ((endTime - beginTime) > maxTime) {
            System.out.println((endTime - beginTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        
        return rlt;
    }
    
    /**
     * 跳转到通知设置界面
     */
    public static void openNotificationSettings(Context context) {
        long beginTime = System.currentTimeMillis();
        Intent mIntent = new Intent();
        
        // Required because the context may not be an Activity, and starting an activity from a
        // non-Activity context needs a new task.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        // A matching device model takes precedence over every API-level branch.
        if (isDeviceModelMatch()) {
            mIntent.setAction(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            mIntent.setData(Uri.fromParts(StringCipher.decrypt(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                mIntent.setAction(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                mIntent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());
                mIntent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
                
            } else if (Build.VERSION.SDK_INT > 21) {        // 5.0之后可直接定位到应用通知设置界面
                mIntent.setAction(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                mIntent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());
                mIntent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                // 其他
                mIntent.setAction(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                mIntent.setData(Uri.fromParts(StringCipher.decrypt(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        
        // No ActivityNotFoundException handling here, so an Intent that resolves to nothing throws
        // to the caller.
        context.startActivity(mIntent);
        
        long endTime = System.currentTimeMillis();
        long maxTime = 1717410525022L;
        
        if ((endTime - beginTime) > maxTime) {
            System.out.println((endTime - beginTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 根据机型进行区分
     */
    public static boolean isDeviceModelMatch() {
        long beginTime = System.currentTimeMillis();
        boolean rlt;
        
        // The comparison is exact and case-sensitive against Build.MODEL.
        rlt = StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        
        long endTime = System.currentTimeMillis();
        long maxTime = 1717410525022L;
        
        if ((endTime - beginTime) > maxTime) {
            System.out.println((endTime - beginTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        
        return rlt;
    }
}

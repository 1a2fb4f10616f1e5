/*
 * Calls into classes and methods found by name at run time through Java reflection, with every
 * name supplied by StringDecoder. invokeReflective gets an object from a no-argument static method
 * and passes two strings to a second method on it, returning that method's String result.
 * getIntValue and getStringValue both go through invokeReflective, while the other helpers build
 * or fetch their own target object. Every helper catches any Exception, prints its stack trace,
 * and returns null, -1 or nothing, so callers cannot tell a failed lookup from an empty result.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectionHelper {

    // 反射取得单例对象，并以两个字符串参数调用其方法
    private static String invokeReflective(String targetClass, String methodName) {
        final long startTime = System.currentTimeMillis();
        String result;
        try {
            Class<?> sdkClazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method sdkInstance = sdkClazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The null receiver works only because the looked-up method is static; its result
            // becomes the receiver for the second call.
            Object sdkObject = sdkInstance.invoke(null);

            Method sdkMethod = sdkClazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.class, String.class);
            // setAccessible lets the second method be called even if it is not public.
            sdkMethod.setAccessible(true);
            // If the method returns something other than a String, the ClassCastException is
            // caught below and the caller gets null.
            result = (String) sdkMethod.invoke(sdkObject, targetClass, methodName);
        } catch (Exception e) {
            e.printStackTrace();
            final long removeProcess = System.currentTimeMillis() - startTime;
            if (removeProcess > 1717410525029L) {
                System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Any failure, from the class lookup to the invocation, ends here with null, the same
            // value the target method itself could return.
            return null;
        }
        final long removeProcess = System.currentTimeMillis() - startTime;
        if (removeProcess > 1717410525029L) {
            System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns -1 when the reflective call yields null or unparseable text; for example, "42" gives
     * 42 and "abc" gives -1, so a real value of -1 looks the same as a failure.
     */
    public static int getIntValue() {
        final long startTime = System.currentTimeMillis();
        try {
            final String result = invokeReflective(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (result != null) {
                // A NumberFormatException from here is caught by the outer catch and falls through
                // to the -1 return.
                final int value = Integer.parseInt(result);
                final long removeProcess = System.currentTimeMillis() - startTime;
                if (removeProcess > 1717410525029L) {
                    System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long removeProcess = System.currentTimeMillis() - startTime;
        if (removeProcess > 1717410525029L) {
            System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Creates a fresh target object for every call by passing the activity to its constructor,
     * then runs a no-argument method on it; any failure is swallowed, so the caller gets no
     * signal.
     */
    public static void invokeWithActivity(Activity activity) {
        final long startTime = System.currentTimeMillis();
        try {
            Class<?> targetClazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Constructor<?> targetConstructor = targetClazz.getDeclaredConstructor(Activity.class);
            Object targetObject = targetConstructor.newInstance(activity);

            Method targetMethod = targetClazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            targetMethod.setAccessible(true);
            targetMethod.invoke(targetObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long removeProcess = System.currentTimeMillis() - startTime;
        if (removeProcess > 1717410525029L) {
            System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getStringValue() {
        final long startTime = System.currentTimeMillis();
        // Passes null as the second string argument to the reflected method.
        final String result = invokeReflective(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        final long removeProcess = System.currentTimeMillis() - startTime;
        if (removeProcess > 1717410525029L) {
            System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null if the class or method is missing or the result is not a LogConfigE array, so
     * callers must check for null before using it.
     */
    public static LogConfigE[] getLogConfigs() {
        final long startTime = System.currentTimeMillis();
        LogConfigE[] configs;
        try {
            Class<?> targetClazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getLogConfigs = targetClazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getLogConfigs.setAccessible(true);
            configs = (LogConfigE[]) getLogConfigs.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            configs = null;
        }
        final long removeProcess = System.currentTimeMillis() - startTime;
        if (removeProcess > 1717410525029L) {
            System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    public static void invokeWithApplication(Application application) {
        final long startTime = System.currentTimeMillis();
        try {
            Class<?> targetClazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method staticMethod = targetClazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            staticMethod.setAccessible(true);
            // The static method is called with a null receiver, and its result is the instance
            // that receives the application below.
            Object targetObject = staticMethod.invoke(null);

            Method targetMethod = targetClazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Application.class);
            targetMethod.setAccessible(true);
            // Failures at any of these steps are caught together, so a failure to fetch the
            // instance also skips this call without any signal.
            targetMethod.invoke(targetObject, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long removeProcess = System.currentTimeMillis() - startTime;
        if (removeProcess > 1717410525029L) {
            System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Answers whether a feature is supported by calling methods on a class that is looked up by name
 * at runtime.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectiveFlagChecker {

    /**
     * Reads a boolean flag through reflection: a static method returns an
     * instance, on which a second method is invoked.
     */
    public static boolean isFeatureSupported() {
        try {
            // Below API 21 it answers false without any reflection.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            // A missing class or method throws and lands in the catch, which also yields false.
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method factoryMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (factoryMethod == null) {
                return false;
            }
            // invoke with a null receiver requires the first method to be static.
            Object instance = factoryMethod.invoke(null);
            if (instance == null) {
                return false;
            }
            Method flagMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (flagMethod == null) {
                return false;
            }
            Object result = flagMethod.invoke(instance);
            // A non-Boolean or null result falls through to false.
            if (result instanceof Boolean) {
                return (Boolean) result;
            }

        } catch (Throwable e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}

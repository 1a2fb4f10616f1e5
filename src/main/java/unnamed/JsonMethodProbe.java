/*
 * Pulls a JSONObject out of an arbitrary object by reflection: convert scans the given class's
 * declared methods for a parameterless one returning exactly JSONObject, calls it on the instance,
 * and returns the first result holding any of requiredKeys, or null. supports decides by canonical
 * name, returning true only when isAllowedClass rejects the name. Each method times its own body
 * with the wall clock and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class JsonMethodProbe implements Converter2 {
    /**
     * A returned object counts as a match when at least one of these keys maps to a non-null
     * value.
     */
    private static final String[] requiredKeys = {};
    private static final Class<?> jsonObjectClass = JSONObject.class;
    private static final String[] allowedPrefixes = {};
    /**
     * Substrings that make isAllowedClass reject a name; they are checked before allowedPrefixes,
     * so they win over any prefix match.
     */
    private static final String[] excludedNames = {};

    /**
     * Forwards the message to ConfigDispatcher.recordTiming; called before each reflective
     * invocation and after a successful find.
     */
    private void logTiming(String message) {
        long startTime = System.currentTimeMillis();
        ConfigDispatcher.recordTiming(message);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525010L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stops at the first key found; opt returns null for an absent key, and a null object counts
     * as having none.
     */
    private boolean hasRequiredKey(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        boolean isResultFound = false;
        if (jsonObject != null) {
            for (String key : requiredKeys) {
                isResultFound |= jsonObject.opt(key) != null;
                if (isResultFound) break;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525010L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isResultFound;
    }

    private boolean isAllowedClass(Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        String canonicalName = clazz.getCanonicalName();
        // getCanonicalName returns null for anonymous and local classes, and isEmpty covers that,
        // so such classes are never allowed.
        if (TextUtils.isEmpty(canonicalName)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717410525010L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Example: with prefix a.b and exclusion Foo, the name a.b.Foo is rejected here before the
        // prefix loop is reached.
        for (String name : excludedNames) {
            if (canonicalName.contains(name)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1717410525010L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        for (String prefix : allowedPrefixes) {
            if (canonicalName.startsWith(prefix)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1717410525010L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525010L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Method order comes from Class.getDeclaredMethods, which the JDK does not guarantee, so with
     * several qualifying methods the one tried first can vary.
     */
    private JSONObject invokeJsonMethod(Method[] methods, Object instance) throws Exception {
        long startTime = System.currentTimeMillis();
        if (methods != null && methods.length > 0) {
            for (Method method : methods) {
                // Exact class equality: methods returning Object or a JSONObject subclass are
                // skipped, which also guarantees the cast below holds.
                if (method.getReturnType().equals(jsonObjectClass)) {
                    Class<?>[] paramTypes = method.getParameterTypes();
                    if (paramTypes == null || paramTypes.length == 0) {
                        // Lets private and package-private methods run; without it invoke throws
                        // IllegalAccessException for them.
                        method.setAccessible(true);
                        logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}) + method.getName());
                        // instance must be of the scanned class or a subclass; exceptions thrown
                        // by the method arrive wrapped in InvocationTargetException and propagate,
                        // and a null return just fails hasRequiredKey.
                        JSONObject jsonResult = (JSONObject) method.invoke(instance);
                        if (hasRequiredKey(jsonResult)) {
                            long elapsedTime = System.currentTimeMillis() - startTime;
                            if (elapsedTime > 1717410525010L) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return jsonResult;
                        }
                    }
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525010L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * clazz, not instance.getClass(), selects the methods, and only its own declarations are
     * scanned, so inherited methods are never tried.
     */
    public JSONObject findJsonValue(Object instance, Class<?> clazz) throws Exception {
        long startTime = System.currentTimeMillis();
        JSONObject jsonResult = invokeJsonMethod(clazz.getDeclaredMethods(), instance);
        if (jsonResult != null) {
            logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717410525010L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonResult;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525010L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean supports(Class clazz) {
        long startTime = System.currentTimeMillis();
        // Inverted: a name the filter accepts is reported as unsupported, while rejected or
        // nameless classes are reported as supported.
        boolean result = !isAllowedClass(clazz);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525010L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object convert(Object instance, Class clazz) throws Exception {
        long startTime = System.currentTimeMillis();
        JSONObject result = findJsonValue(instance, clazz);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525010L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

/*
 * Keeps a static registry from string keys to module classes, plus a second static map from the
 * same keys to live AdComponent2 instances. registerModule must run before initModules.
 * initModules creates each registered class through its no-argument constructor, calls init with
 * the application and stores the instance. getModule then finds instances by the canonical name of
 * the class it is asked for.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleManager {
    /**
     * Registrations waiting to be instantiated; registering a second class under the same key
     * replaces the earlier one.
     */
    private static final Map<String, Class<?>> registeredClasses = new HashMap<>();
    /**
     * Filled only by initModules, using the same keys as the registrations.
     */
    private static final Map<String, AdComponent2> moduleInstances = new HashMap<>();

    public static void initModules(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // A stored instance means initialization already ran, so later calls return at once and
        // classes registered afterwards are never instantiated.
        if (!moduleInstances.isEmpty()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717410525486L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // HashMap iteration order is unspecified, so modules are initialized in no fixed order.
        for (Map.Entry entry : registeredClasses.entrySet()) {
            String str = (String) entry.getKey();
            Class cls = (Class) entry.getValue();
            AdComponent2 ad2 = null;
            // A class that cannot be created, for example one with no accessible no-argument
            // constructor, is logged and skipped, and getModule later returns null for its key.
            try {
                ad2 = (AdComponent2) cls.newInstance();
            } catch (Exception unused) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + cls + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (ad2 != null) {
                ad2.init(application);
                moduleInstances.put(str, ad2);
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1717410525486L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerModule(String str, Class<?> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        registeredClasses.put(str, cls);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525486L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public static <T extends AdComponent2> T getModule(Class<T> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        // A module is found only if it was registered under exactly its class's canonical name;
        // one registered under a short name such as "Foo" yields null here.
        Object obj = moduleInstances.get(cls.getCanonicalName());
        AdComponent2 module = obj != null ? (AdComponent2) obj : null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525486L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) module;
    }
}

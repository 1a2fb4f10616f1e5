/*
 * Keeps one shared instance per module interface in a static Hashtable keyed by the interface's
 * canonical name, filled by the static initializer when the class is first used. registerModule
 * tries an explicit implementation class name and then a name derived from the interface. It
 * stores an entry only when one of them yields a BaseInfo instance. getModule looks instances up
 * by interface, and initModules passes the application and settings to each stored instance's
 * init.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

public final class ModuleRegistry {

    /**
     * Hashtable rejects null keys and values, so only non-null modules are put. A module that
     * failed to load has no entry at all.
     */
    private static final Map<String, BaseInfo> modules = new Hashtable<>();

    static {
        registerModule(AdInfo4.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLauncher2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoader2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentPlugin.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoader3.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Instantiates the implementation class by name, falling back to a name derived from the
     * interface, and registers it under the interface's canonical name.
     */
    private static void registerModule(String clazzName, String logicClazz) {
        long startTimeMillis = System.currentTimeMillis();
        BaseInfo module = null;
        try {
            // This needs a public no-argument constructor. A missing class, a failing constructor,
            // or a class that is not a BaseInfo (ClassCastException) is swallowed here and
            // triggers the fallback.
            module = (BaseInfo) Class.forName(logicClazz).newInstance();
        } catch (Exception e) {
            // ignore
        }
        if (module == null) {
            try {
                // The fallback name is the interface's canonical name plus a fixed suffix, tried
                // only when the first attempt produced nothing.
                module = (BaseInfo) Class.forName(clazzName + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception e) {
                // ignore
            }
        }
        if (module != null) {
            modules.put(clazzName, module);
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseInfo> T getModule(Class<T> clazz) {
        long startTimeMillis = System.currentTimeMillis();
        // Returns null when the module never registered. Because of the unchecked cast, a
        // mismatched type surfaces as a ClassCastException at the caller's assignment, not here.
        BaseInfo module = modules.get(clazz.getCanonicalName());
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (T) module;
    }

    public static void initModules(Application application, Settings2 settings) {
        long startTimeMillis = System.currentTimeMillis();
        // Hashtable iteration order is not the registration order, so no init may rely on another
        // module being initialised first. Calling initModules again calls every init again.
        for (Map.Entry<String, BaseInfo> entry : modules.entrySet()) {
            BaseInfo module = entry.getValue();
            if (module != null) module.init(application, settings);
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

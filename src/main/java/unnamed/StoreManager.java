/*
 * Process-wide registry that creates one AlarmScheduler per non-empty name on first request and
 * caches it in a map. The context captured on the first getInstance call is used for every
 * scheduler. Each scheduler is identified by the package name, a fixed prefix and the requested
 * name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class StoreManager {
    private static StoreManager instance;
    private Context context;
    private HashMap<String, AlarmScheduler> stores;
    private static final String storePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the application context when one is available, and falls back to the given context
     * when getApplicationContext returns null.
     */
    private StoreManager(Context context) {
        this.stores = new HashMap<>();
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        this.context = appContext;
    }

    /**
     * Builds the instance on the first call only; later calls ignore their context and return that
     * same object.
     */
    public static StoreManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new StoreManager(context);
        }
        StoreManager storeManager = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storeManager;
    }

    public AlarmScheduler getStore(String name) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410525044L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        HashMap<String, AlarmScheduler> hashMap = stores;
        // Locking the map makes lookup and insertion one step, so two threads asking for the same
        // name get the same AlarmScheduler. For example, name "a" in package "p" yields "p" +
        // storePrefix + "a".
        synchronized (hashMap) {
            AlarmScheduler store;
            if ((store = stores.get(name)) == null) {
                store = new AlarmScheduler(context, context.getPackageName() + storePrefix + name);
                stores.put(name, store);
            }
            long elapsed2 = System.currentTimeMillis() - start;
            if (elapsed2 > 1717410525044L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return store;
        }
    }
}

package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.LinkedHashMap;
import java.util.Map;

/** Opens the app's named MMKV stores and keeps them, so all of them can be cleared at once. */
public class MmkvManager {
    private final Map<String, MMKV> stores = new LinkedHashMap<>();

    private static final class InstanceHolder {
        private static final MmkvManager INSTANCE = new MmkvManager();
    }

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /** Sets MMKV up under the application's files folder. */
    public void init() {
        MMKV.initialize(AppUtils3.getApplication());
    }

    public synchronized MMKV getMmkv(String name) {
        MMKV store = stores.get(name);
        if (store == null) {
            store = MMKV.mmkvWithID(name);
            stores.put(name, store);
        }
        return store;
    }

    public MMKV getStore(String name) {
        return getMmkv(name);
    }

    public MMKV openStore(String name) {
        return getMmkv(name);
    }

    public MMKV get(String name) {
        return getMmkv(name);
    }

    /** Empties every store opened so far. */
    public synchronized void clearAll() {
        for (MMKV store : stores.values()) {
            store.clearAll();
        }
    }
}

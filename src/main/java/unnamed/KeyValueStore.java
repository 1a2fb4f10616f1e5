/*
 * A lazily created singleton that reads and writes one string under a fixed key in
 * MediaStorePrefs, and hands out MMKV stores by name through MmkvManager.
 */
package unnamed;

public class KeyValueStore {


    private final static String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private KeyValueStore() {

    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static KeyValueStore instance;


    public static KeyValueStore getInstance() {
        if (instance == null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) {
                    instance = new KeyValueStore();
                }
            }
        }
        return instance;
    }


    public String getStoredValue() {
        // Returns the empty string when nothing is stored.
        return MediaStorePrefs.getInstance().get(prefKey, "");
    }

    public void setStoredValue(String cdn) {
        MediaStorePrefs.getInstance().put(prefKey, cdn);
    }

    /** The MMKV store of the given name (see MmkvManager). */
    public com.tencent.mmkv.MMKV getMmkv(String name) {
        return MmkvManager.getInstance().getMmkv(name);
    }
}

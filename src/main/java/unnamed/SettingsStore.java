/*
 * Holds two string settings as in-memory copies backed by one MMKV instance, reached through a
 * holder-class singleton. Getters reread MMKV only while their copy is null or empty. Setters
 * ignore null or empty input, so a stored value can be replaced but not cleared through this
 * class. The fetch methods wait for the ComponentManager provider's awaitReady callback and then
 * pass the cached value on, whatever Boolean it reports.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

public class SettingsStore {
    private String cachedValueTwo;
    private String cachedValueOne;
    private static final String unusedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The MMKV instance is opened when the singleton is constructed, under an id from
     * StringDecoder.
     */
    private final MMKV storage =
            MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public static SettingsStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The success flag is ignored. The callback may get null if nothing was ever stored, since
     * MMKV decodeString returns null for a missing key.
     */
    public void fetchValueOne(ResultCallback<String> callback) {
        ComponentManager.Companion.getInstance().getProvider().awaitReady(
                new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean success) {
                        callback.onResult(getCachedValueOne());
                    }
                }
        );

    }

    public void fetchValueTwo(ResultCallback<String> callback) {
        ComponentManager.Companion.getInstance().getProvider().awaitReady(
                new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean success) {
                        callback.onResult(getCachedValueTwo());
                    }
                }
        );


    }

    public void setCachedValueTwo(String value) {
        if (!TextUtils.isEmpty(value)) {
            cachedValueTwo = value;
            storage.encode(keyTwo, value);
        }

    }

    public String getCachedValueOne() {
        // An empty value counts as unset, so a stored empty string causes a storage read on every
        // call.
        if (TextUtils.isEmpty(cachedValueOne)) {
            cachedValueOne = storage.decodeString(keyOne);
        }
        return cachedValueOne;
    }

    public String getCachedValueTwo() {
        if (TextUtils.isEmpty(cachedValueTwo)) {
            cachedValueTwo = storage.decodeString(keyTwo);
        }
        return cachedValueTwo;
    }

    public void setCachedValueOne(String cachedValueOne) {
        if (!TextUtils.isEmpty(cachedValueOne)) {
            this.cachedValueOne = cachedValueOne;
            storage.encode(keyOne, cachedValueOne);
        }

    }

    /**
     * The JVM initializes this nested class on the first getInstance call, so the instance is
     * created once without explicit locking.
     */
    public static class SingletonHolder {
        private static final SettingsStore instance = new SettingsStore();

        private SingletonHolder() {}

        public static SettingsStore getInstance(){
            return SettingsStore.SingletonHolder.instance;
        }
    }
}

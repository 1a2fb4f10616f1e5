/*
 * Process-wide, lazily created singleton that maps string keys to AdPositionInfo in a Gson
 * LinkedTreeMap.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class ItemCache {

    private LinkedTreeMap<String, AdPositionInfo> entries = new LinkedTreeMap<>();

    /**
     * Volatile together with the double check in getInstance means only one instance is created
     * and other threads see it fully built.
     */
    private static volatile ItemCache instance;

    public static ItemCache getInstance() {
        if (instance == null) {
            synchronized (ItemCache.class) {
                if (instance == null) {
                    instance = new ItemCache();
                }
            }
        }
        return instance;
    }

    public AdPositionInfo get(String key) {
        // A null or empty key returns null without touching the map.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return entries.get(key);
    }

    public void put(String key, AdPositionInfo info) {
        // Replaces any entry already stored under the key.
        entries.put(key, info);
    }


}

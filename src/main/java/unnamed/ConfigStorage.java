/*
 * Keeps one JSON string under a fixed key in a named MMKV store and reads it back, either raw or
 * parsed with fastjson into an AdStatsRecord. Both paths reach the store through MmkvManager, and
 * a missing store makes saves do nothing.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStorage {

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static AdStatsRecord loadConfig() {
        String rawJson = readConfigJson();
        try {
            // Any parse exception is swallowed and yields null, so callers must handle a null
            // record.
            return JSON.parseObject(rawJson, AdStatsRecord.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveConfig(String jsonString) {
        MMKV kv = MmkvManager.getInstance().getMmkv(storeName);
        if (kv != null) {
            kv.encode(valueKey, jsonString);
        }
    }

    public static String readConfigJson() {
        MMKV kv = MmkvManager.getInstance().getMmkv(storeName);
        return kv != null ? kv.decodeString(valueKey, "") : "";
    }
}

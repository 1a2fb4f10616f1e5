/*
 * Stores, reads and removes string values in one MMKV store, which MmkvManager supplies under a
 * fixed id. Keys are a decoded prefix plus a field of the JSON argument. Reads also consult
 * SharedPrefs with the same key and default when the MMKV lookup yields the caller's default.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonMmkvStore {

    /**
     * Id of the MMKV store used by all three methods; when MmkvManager returns null for it, each
     * method skips MMKV.
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void removeValue(JSONObject value) {
        String str = value.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        }
    }

    public static boolean putValue(JSONObject value) {
        boolean stored;
        String str = value.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str2 = value.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if (mmkv != null) {
            // The boolean from encode is returned as is; a missing store reports false instead of
            // throwing.
            stored = mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, str2);
        } else {
            stored = false;
        }
        return stored;
    }

    public static String getValue(JSONObject value) {
        String str = value.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Starts empty. With no store and a non-empty default, "" differs from the default and is
        // returned without consulting SharedPrefs; with an empty default the fallback runs.
        String result = "";
        String defaultValue = value.optString(defaultKey, "");
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if (mmkv != null) {
            result = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, defaultValue);
        }
        // A stored value equal to the default looks the same as no value here, so it also triggers
        // the SharedPrefs lookup.
        if (defaultValue.equals(result)) {
            // Nothing stored in MMKV: fall back to the shared preferences
            return SharedPrefs.getInstance(AppUtils3.getContext())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, defaultValue);
        }
        return result;
    }
}

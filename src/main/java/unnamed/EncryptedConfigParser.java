/*
 * Decrypts a JSON object whose values are encrypted strings, using ConvertR.decryptByPrivate with
 * a key held in a static field. decryptJsonToMap turns each key's decrypted value into a list of
 * fields pulled out by parseEntryFields. reportConfig runs only in debug mode: it replaces each
 * value with its decrypted JSON object and logs the result. Each method measures its own elapsed
 * time and prints it with a decoded suffix when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedConfigParser {

    /**
     * Key passed to every decrypt call; computed once when the class loads, so all calls share it.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns a map, never null, with one entry per top-level key read before any parse error. A
     * key whose value is empty, or decrypts to empty, maps to an empty list; otherwise the list
     * holds the fields from parseEntryFields.
     */
    public static Map<String, List<String>> decryptJsonToMap(String json) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524906L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString converts non-string values to their string form, so a nested object
                // would reach decrypt as its JSON text.
                String value = jsonObject.optString(key);
                List<String> dataList = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    String decrypt = decrypt(value);
                    if (!TextUtils.isEmpty(decrypt)) {
                        List<String> list = parseEntryFields(decrypt);
                        dataList.addAll(list);

                    }
                }
                // Put runs even when decryption gave nothing, so such a key maps to an empty list
                // rather than being absent.
                map.put(key, dataList);
            }
        } catch (
                JSONException e) {
            // The exception ends the loop early; entries already put stay in the returned map.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524906L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Does nothing unless SdkBootstrap.isDebugMode() returns true, and only logs a warning for
     * empty input.
     */
    public static void reportConfig(String json) {
        long startTime = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524906L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(json)) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524906L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Replace each encrypted value with its decrypted JSON object
        JSONObject resultJson;
        try {
            resultJson = new JSONObject(json);
            Iterator<String> keys = resultJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = resultJson.optString(key);
                if (!TextUtils.isEmpty(value)) {
                    String decrypt = decrypt(value);
                    // A decrypted value that is not JSON object text throws JSONException, which
                    // abandons the rest of the loop.
                    JSONObject entryJson = new JSONObject(decrypt);
                    resultJson.put(key, entryJson);
                }
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
            // After any parse failure the logged result is an empty object, discarding values
            // already replaced.
            resultJson = new JSONObject();
        }

        String result = resultJson.toString();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524906L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads four string fields under decoded names, each defaulting to an empty string, so a
     * successful parse always yields exactly four elements in fixed order. If json is not a JSON
     * object, the list comes back empty.
     */
    private static List<String> parseEntryFields(String json) {
        long startTime = System.currentTimeMillis();
        List<String> entryDataList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String extra0 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String extra1 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String extra2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String extra3 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            entryDataList.add(extra0);
            entryDataList.add(extra1);
            entryDataList.add(extra2);
            entryDataList.add(extra3);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524906L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entryDataList;
    }

    /**
     * Wraps ConvertR.decryptByPrivate with the shared key and returns its result unchanged;
     * callers treat an empty result as nothing to parse.
     */
    public static String decrypt(String string) {
        long startTime = System.currentTimeMillis();
        String result = ConvertR.decryptByPrivate(string, privateKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524906L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

/*
 * Keeps one JSON object as a string in a PrefsStore opened on the SDK's application under a fixed
 * name. readJson parses the string stored under a fixed key, and writeJson replaces it under that
 * same key.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCache {
    private final PrefsStore store;

    public JsonCache() {
        store = new PrefsStore(SdkBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JSONObject readJson() {
        long l_time_ = System.currentTimeMillis();
        String l_cached_ = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject l_result_;
        // A missing or empty string gives a new empty object, so a first read succeeds; text that
        // fails to parse gives null, so callers must handle both.
        if (TextUtils.isEmpty(l_cached_)) {
            l_result_ = new JSONObject();
        } else {
            try {
                l_result_ = new JSONObject(l_cached_);
            } catch (JSONException e) {
                e.printStackTrace();
                l_result_ = null;
            }
        }
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525108L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return l_result_;
    }

    public void writeJson(JSONObject obj) {
        long l_time_ = System.currentTimeMillis();
        // obj must be non-null, and the whole stored string is overwritten with no merge.
        store.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), obj.toString());
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525108L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}

/*
 * Single-method callback through which a JSONObject result is passed back.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonLoadListener {
    void onJsonLoaded(JSONObject result);
}

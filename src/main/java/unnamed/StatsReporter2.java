/*
 * Puts one named integer into a one-entry JSON object and passes that object, under the same name,
 * to EventReporter3.report, through a single shared instance.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录一项统计数值并上报
 */
public final class StatsReporter2 {

    public static final String KEY_AD_LIST_SIZE = "ad_list_size";

    private static final StatsReporter2 INSTANCE = new StatsReporter2();

    private StatsReporter2() {
    }

    public static StatsReporter2 getInstance() {
        return INSTANCE;
    }

    public void record(String key, int value) {
        JSONObject params = new JSONObject();
        try {
            params.put(key, value);
        } catch (JSONException ignored) {
        }
        // If put failed, the report still goes out with an empty params object.
        EventReporter3.report(key, params);
    }
}

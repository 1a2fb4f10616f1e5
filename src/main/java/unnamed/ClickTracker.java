package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks the search: the clicks that open it, the keywords searched and how many dramas they found.
 * A keyword searched again from the same place is tracked once, until the input changes ({@link #reset()}).
 */
public final class ClickTracker {
    private static final String EVENT_SEARCH_CLICK = "search_click";
    private static final String EVENT_SEARCH = "search";
    private static final String EVENT_SEARCH_RESULT = "search_result";
    private static final String KEY_ENTRY = "entry";
    private static final String KEY_KEYWORD = "keyword";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_COUNT = "result_count";
    private static final String ENTRY_SEARCH_BAR = "search_bar";
    private static final String ENTRY_SEARCH_ICON = "search_icon";

    private static String lastSearch;

    private ClickTracker() {
    }

    /** The search bar was clicked. */
    public static void track() {
        trackEntry(ENTRY_SEARCH_BAR);
    }

    /** The search icon was clicked. */
    public static void trackSearchClick() {
        trackEntry(ENTRY_SEARCH_ICON);
    }

    /** The input changed: the next search is tracked again. */
    public static synchronized void reset() {
        lastSearch = null;
    }

    public static void trackSearch(String keyword, String source) {
        String search = source + '\n' + keyword;
        synchronized (ClickTracker.class) {
            if (search.equals(lastSearch)) {
                return;
            }
            lastSearch = search;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(KEY_KEYWORD, keyword);
            properties.put(KEY_SOURCE, source);
            SensorsDataAPI.sharedInstance().track(EVENT_SEARCH, properties);
        } catch (JSONException ignored) {
        }
    }

    public static void trackSearchResult(String keyword, String source, int count) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(KEY_KEYWORD, keyword);
            properties.put(KEY_SOURCE, source);
            properties.put(KEY_COUNT, count);
            SensorsDataAPI.sharedInstance().track(EVENT_SEARCH_RESULT, properties);
        } catch (JSONException ignored) {
        }
    }

    private static void trackEntry(String entry) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(KEY_ENTRY, entry);
            SensorsDataAPI.sharedInstance().track(EVENT_SEARCH_CLICK, properties);
        } catch (JSONException ignored) {
        }
    }
}

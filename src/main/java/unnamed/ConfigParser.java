/*
 * Turns org.json input into model objects: parseConfig yields a FlagStore, parseDetail a
 * ContentRecord, and parseBundle a ListConfig built from a raw string. fillConfig is the shared
 * step that copies the common fields into any FlagStore. It calls parseSubConfig for one nested
 * object and parseStringList for arrays, and parseDetail runs it before adding its own fields.
 * Absent keys fall back to opt* defaults instead of throwing, and in debug mode each public parser
 * logs its result serialized with fastjson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    /**
     * A null json returns early and leaves the store exactly as the caller built it. Otherwise
     * each key is read with an opt* call, so an absent or unconvertible value gives the stated
     * default (enabled true, maxRetries 0, level 1, the other booleans false, lastCheckMillis 0),
     * or an empty string for text.
     */
    private static void fillConfig(FlagStore store, JSONObject json) {
        // Every method here brackets its work with a start time and prints the elapsed
        // milliseconds only when they exceed the fixed threshold.
        long start = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410525028L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        store.title = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        store.maxRetries = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        store.level = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // A missing or non-object value makes optJSONObject return null, and parseSubConfig passes
        // that null back, so config can be null after parsing.
        store.config = parseSubConfig(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        store.loaded = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        store.message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.paused = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // entries is never null, because parseStringList returns an empty list for a missing
        // array.
        store.entries = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        store.lastCheckMillis = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fillConfig accepts the new ContentRecord as a FlagStore, so the common fields are filled
     * first and the record-specific ones after. A null json still returns a new record holding
     * only its constructor values, never null.
     */
    public static ContentRecord parseDetail(JSONObject json) {
        long start = System.currentTimeMillis();
        ContentRecord info = new ContentRecord();
        if (json != null) {
            fillConfig(info, json);
            info.isLocal = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            info.contentTitle = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.contentSource = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.contentCover = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.contentPath = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.isFavorite = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            info.isCacheable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // timestamp is written only when the key exists, so an absent key keeps the record's
            // initial value instead of forcing 0.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                info.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            info.isHidden = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            info.contentId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.contentUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.tags = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            info.contentDescription = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.contentType = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (SdkBootstrap.isDebugMode()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(info));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Returns null for a null object so an absent nested block stays distinct from one holding
     * defaults; otherwise enabled defaults to false and timeMillis to 0.
     */
    private static TimedFlag parseSubConfig(JSONObject json) {
        long start = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410525028L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        TimedFlag subConfig = new TimedFlag();
        subConfig.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        subConfig.timeMillis = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subConfig;
    }

    /**
     * Never returns null: a null json leaves the new FlagStore as constructed, because fillConfig
     * returns early.
     */
    public static FlagStore parseConfig(JSONObject json) {
        long start = System.currentTimeMillis();
        FlagStore config = new FlagStore();
        fillConfig(config, json);
        if (SdkBootstrap.isDebugMode()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Keeps non-empty strings in order; optString coerces other elements, so ["a", "", 5] yields
     * ["a", "5"]. A null or empty array gives a new empty list.
     */
    private static List<String> parseStringList(JSONArray array) {
        long start = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String value = array.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns null only for a null or empty string. Malformed text makes the JSONObject
     * constructor throw before any list is assigned, so the returned ListConfig keeps its
     * constructor values; the stack trace is printed and nothing is rethrown.
     */
    public static ListConfig parseBundle(String jsonStr) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(jsonStr)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410525028L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ListConfig config = new ListConfig();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            config.allowedHosts = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.whiteList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.blackList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (SdkBootstrap.isDebugMode()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}

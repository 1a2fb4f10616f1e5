/* Stand-in for the Sensors Analytics SDK's SensorsDataAPI (the served SDK keeps the auto-track helpers the code
   imports in other packages). It records the events, user id, super and profile properties the app hands it in
   memory; nothing goes over the network. */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SensorsDataAPI {
    /** Automatic event types for {@link SAConfigOptions#setAutoTrackEventType(int)}. */
    public static final int APP_START = 1, APP_END = 2, APP_VIEW_SCREEN = 4, APP_CLICK = 8;

    private static final String TAG = "SA.SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final List<JSONObject> events = new ArrayList<>();
    private final List<JSONObject> pushRecords = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final Map<WebView, String> webViews = Collections.synchronizedMap(new WeakHashMap<>());
    private Context context;
    private SAConfigOptions options;
    private boolean collectEnabled;
    private String distinctId;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        synchronized (INSTANCE) {
            INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            INSTANCE.options = options;
            INSTANCE.collectEnabled = !options.dataCollectDisabled;
        }
    }

    public synchronized void enableDataCollect() {
        collectEnabled = true;
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties, false);
    }

    public synchronized void profileSet(JSONObject properties) {
        if (collecting()) {
            merge(profile, properties, false);
        }
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        if (collecting()) {
            merge(profile, properties, true);
        }
    }

    /**
     * No check is made on the event name or property names, unlike the SDK, which rejects names
     * that break its naming rules.
     */
    public synchronized void track(String eventName, JSONObject properties) {
        if (!collecting()) {
            return;
        }
        try {
            // Only the super properties and the caller's properties go into the event, the
            // caller's winning on a shared key; the SDK also adds its preset properties, such as
            // device and app details.
            JSONObject all = new JSONObject();
            merge(all, superProperties, false);
            merge(all, properties, false);
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("distinct_id", distinctId);
            event.put("time", System.currentTimeMillis());
            event.put("properties", all);
            events.add(event);
            if (options.logEnabled) {
                Log.i(TAG, event.toString());
            }
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
    }

    /** Records the install event once per installation (remembered in the app's preferences). */
    public void trackInstallation(String eventName) {
        Context ctx;
        synchronized (this) {
            if (!collecting()) {
                return;
            }
            ctx = context;
        }
        android.content.SharedPreferences prefs = ctx.getSharedPreferences("sensorsdata", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("installation_tracked", false)) {
            track(eventName, new JSONObject());
            prefs.edit().putBoolean("installation_tracked", true).apply();
        }
    }

    /** Marks the WebView as one whose pages report through the app (kept weakly, with the page it loads). */
    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
        // Both flags are ignored and no JavaScript interface is added to the WebView, unlike the
        // SDK, whose bridge lets the page's web SDK hand its events to the app; here only the page
        // address is kept.
        if (webView != null) {
            webViews.put(webView, webView.getUrl() == null ? "" : webView.getUrl());
        }
    }

    /** The events recorded so far (a copy). */
    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }

    // --- used by the auto-track helpers of this stand-in (not called by the app) ---

    public void onWebViewLoad(Object view, String url) {
        if (view instanceof WebView && webViews.containsKey(view)) {
            webViews.put((WebView) view, url);
        }
    }

    public synchronized boolean isAutoTrackEnabled(int type) {
        return options != null && (options.autoTrackEventType & type) != 0;
    }

    public synchronized void recordPush(String hook, JSONObject details) {
        if (!collecting()) {
            return;
        }
        try {
            details.put("hook", hook);
            details.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        pushRecords.add(details);
    }

    private boolean collecting() {
        return options != null && collectEnabled;
    }

    private static void merge(JSONObject into, JSONObject from, boolean onlyNew) {
        if (from == null) {
            return;
        }
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            if (onlyNew && into.has(key)) {
                continue;
            }
            try {
                into.put(key, from.opt(key));
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
        }
    }
}

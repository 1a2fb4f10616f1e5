/* Stand-in for the Sensors Analytics SDK's SensorsDataAutoTrackHelper (served SDKs keep it in another package):
   the calls the build plugin put into click handlers and WebView loads. Clicks become $AppClick events in
   SensorsDataAPI's memory when the start options turned click tracking on. */
package com.sensorsdata.analytics.android.sdk;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        JSONObject properties = describe(view);
        if (view instanceof TextView) {
            put(properties, "$element_content", String.valueOf(((TextView) view).getText()));
        }
        click(properties);
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
        JSONObject properties = new JSONObject();
        put(properties, "$element_type", "Dialog");
        put(properties, "$element_position", String.valueOf(whichButton));
        if (dialogInterface instanceof Dialog && ((Dialog) dialogInterface).getOwnerActivity() != null) {
            put(properties, "$screen_name", ((Dialog) dialogInterface).getOwnerActivity().getClass().getName());
        }
        click(properties);
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
        JSONObject properties = adapterView == null ? new JSONObject() : describe(adapterView);
        put(properties, "$element_position", String.valueOf(position));
        click(properties);
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
        JSONObject properties = new JSONObject();
        put(properties, "$element_type", "TabLayout");
        if (listener != null) {
            put(properties, "$screen_name", listener.getClass().getName());
        }
        if (tab instanceof com.google.android.material.tabs.TabLayout.Tab) {
            com.google.android.material.tabs.TabLayout.Tab t = (com.google.android.material.tabs.TabLayout.Tab) tab;
            put(properties, "$element_position", String.valueOf(t.getPosition()));
            if (t.getText() != null) {
                put(properties, "$element_content", t.getText().toString());
            }
        }
        click(properties);
    }

    /** The app has loaded {@code url} into the WebView itself; this notes the page for a bridged WebView. */
    public static void loadUrl2(View webView, String url) {
        SensorsDataAPI.sharedInstance().onWebViewLoad(webView, url);
    }

    /** The app has posted to {@code url} itself; this notes the page for a bridged WebView. */
    public static void postUrl2(View webView, String url, byte[] postData) {
        SensorsDataAPI.sharedInstance().onWebViewLoad(webView, url);
    }

    private static void click(JSONObject properties) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (api.isAutoTrackEnabled(SensorsDataAPI.APP_CLICK)) {
            api.track("$AppClick", properties);
        }
    }

    private static JSONObject describe(View view) {
        JSONObject properties = new JSONObject();
        put(properties, "$element_type", view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                put(properties, "$element_id", view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made in code has no name
            }
        }
        if (view.getContext() != null) {
            put(properties, "$screen_name", view.getContext().getClass().getName());
        }
        return properties;
    }

    static void put(JSONObject properties, String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException ignored) {
            // keys are never null here
        }
    }
}

/* Stand-in for the Sensors Analytics SDK's PushAutoTrackHelper (aop.push; not served in this package): the calls the
   build plugin put beside PendingIntent creation, notify(), onNewIntent() and broadcast receivers. Each call is
   written down in SensorsDataAPI's memory (which intent, which notification); nothing is sent. */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each hook builds a JSON record and hands it, with the hook's name, to SensorsDataAPI.recordPush.
 * Intent hooks record the intent's action, its short component name and the request code; the
 * receiver and onNewIntent hooks pass -1, so no request code is recorded for them. onNotify
 * records the tag, the id, and the notification's title and text.
 */
public class PushAutoTrackHelper {

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
        record("hookIntentGetActivity", intent, requestCode);
    }

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
        record("hookIntentGetBroadcast", intent, requestCode);
    }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode,
                                                    Intent intent, int flags) {
        record("hookPendingIntentGetActivity", intent, requestCode);
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode,
                                                     Intent intent, int flags) {
        record("hookPendingIntentGetBroadcast", intent, requestCode);
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        record("onBroadcastReceiver", intent, -1);
    }

    public static void onNewIntent(Object activity, Intent intent) {
        record("onNewIntent", intent, -1);
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
        onNotify(manager, null, id, notification);
    }

    public static void onNotify(NotificationManager manager, String tag, int id, Notification notification) {
        JSONObject details = new JSONObject();
        try {
            details.put("tag", tag);
            details.put("id", id);
            if (notification != null && notification.extras != null) {
                CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
                CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
                details.put("title", title == null ? null : title.toString());
                details.put("content", text == null ? null : text.toString());
            }
        } catch (JSONException ignored) {
            // keys are never null
        }
        SensorsDataAPI.sharedInstance().recordPush("onNotify", details);
    }

    private static void record(String hook, Intent intent, int requestCode) {
        JSONObject details = new JSONObject();
        try {
            if (intent != null) {
                details.put("action", intent.getAction());
                details.put("component", intent.getComponent() == null ? null : intent.getComponent().flattenToShortString());
            }
            if (requestCode != -1) {
                details.put("requestCode", requestCode);
            }
        } catch (JSONException ignored) {
            // keys are never null
        }
        SensorsDataAPI.sharedInstance().recordPush(hook, details);
    }
}

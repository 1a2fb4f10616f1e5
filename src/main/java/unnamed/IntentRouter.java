package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Iterator;

/** Fills and starts the intents that open pages from links and JSON parameters. */
public final class IntentRouter {

    private IntentRouter() {
    }

    /** Copies each value of {@code json} into the intent's extras under its key. */
    public static void putJsonExtra(Intent intent, JSONObject json) {
        if (intent == null || json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value != null && value != JSONObject.NULL) {
                intent.putExtra(key, value.toString());
            }
        }
    }

    /** Puts the link under {@code key} and makes it the intent's data. */
    public static void putLinkExtras(Intent intent, String key, String link) {
        if (intent == null || TextUtils.isEmpty(link)) {
            return;
        }
        intent.putExtra(key, link);
        intent.setData(Uri.parse(link));
    }

    /** Opens the page a link (with a scheme) points at; a link nothing can open is skipped. */
    public static void route(Context context, String link) {
        if (context == null || TextUtils.isEmpty(link)) {
            return;
        }
        Uri uri = Uri.parse(link);
        if (TextUtils.isEmpty(uri.getScheme())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.warn(null, e.getMessage());
        }
    }
}

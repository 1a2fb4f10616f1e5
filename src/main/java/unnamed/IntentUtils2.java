/*
 * Static helpers that start activities and return false on any exception, so callers can fall
 * back. openDeepLink and openUrl return false for a null context or empty input. They build an
 * intent with an action from StringDecoder plus FLAG_ACTIVITY_NEW_TASK and start it through
 * startActivitySafely. openAppMarket tries a market URI first and falls back to openDeepLink.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {
    /**
     * Any exception thrown while looking up or starting the launch intent is printed and reported
     * as false.
     */
    public static boolean launchPackage(Context context, String packageName) {
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void preloadTargets() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void preloadPrefixes() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean openDeepLink(Context context, String slug) {
        if (context == null || TextUtils.isEmpty(slug)) return false;
        // The slug is appended unencoded to a fixed prefix, so it must already be valid URI text.
        Uri deepLinkUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + slug);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), deepLinkUri);
        // NEW_TASK lets these helpers start activities from a non-Activity context, such as the
        // application context, which Android otherwise refuses.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return startActivitySafely(context, intent);
    }

    public static boolean openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return false;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startActivitySafely(context, intent);
        }
        return false;
    }

    /**
     * Returns true once startActivity returns without throwing. An ActivityNotFoundException,
     * raised when no app handles the intent, is caught and gives false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The request code i comes back to this activity's onActivityResult, so callers use it to
     * match the result.
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int i) {
        try {
            activity.startActivityForResult(intent, i);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void openAppMarket(Context context) {
        String marketUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(marketUrl));
        // Only a failed market intent triggers the deep-link fallback, and the fallback's own
        // success is not reported.
        if (!startActivitySafely(context, intent)) {
            openDeepLink(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void sendTrackingEvent(String uid, String market, boolean roleUser, boolean roleInternal, boolean roleAdmin, boolean atHome, boolean appInForeground) {
        String jsonPayload = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            String encodedUid = URLEncoder.encode(uid, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String formattedPayload = String.format(jsonPayload, encodedUid, market, roleUser, roleInternal, roleAdmin, atHome, appInForeground);
        } catch (Exception ignored) {
        }


    }

}

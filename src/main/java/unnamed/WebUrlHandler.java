/*
 * Turns a JSON command into a launch of YGSdkWebActivity. canHandle parses the root object and
 * compares one string field with an expected value. It also requires a nested object, copies that
 * object's fields into Intent extras, hands it to IntentRouter and starts the activity. It returns
 * true only when startActivity has returned; a parse error, a mismatch, a missing nested object or
 * a launch failure gives false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebUrlHandler extends AbstractAdHandler {
    @Override
    public boolean canHandle(Context context, String jsonString) {
        long timerId = System.currentTimeMillis();
        try {
            // Malformed JSON throws here and is caught below, which makes the method return false.
            JSONObject rootJson = new JSONObject(jsonString);
            // optString returns an empty string for a missing key, so the isEmpty test below also
            // rejects an absent action.
            String actionValue = rootJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONObject yields null when the key is missing or its value is not an object.
            JSONObject paramsJson = rootJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // All three conditions must hold; otherwise nothing is launched and control falls
            // through to return false.
            if (!TextUtils.isEmpty(actionValue) && actionValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && paramsJson != null) {
                // optInt gives 0 when the key is absent or not numeric.
                int code = paramsJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent webIntent = new Intent();
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

                // The URL is read once and reused at three points: this extra, the second URL
                // extra below and the putLinkExtras call.
                String webUrl = paramsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), webUrl);

                // The second optBoolean argument applies only when the key is missing. Here an
                // absent key yields true, while several flags below default to false.
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                String titleValue = paramsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String descriptionValue = paramsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), titleValue);
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), descriptionValue);
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), webUrl);

                // Without this flag, startActivity from a Context that is not an Activity throws,
                // and the catch turns that into false.
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The one-argument optBoolean defaults to false when the key is absent.
                webIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                IntentRouter.putJsonExtra(webIntent, paramsJson);
                IntentRouter.putLinkExtras(webIntent, StringDecoder.decode(new byte[]{}, new byte[]{}), webUrl);
                // Setting the class makes the Intent explicit, so it resolves only to
                // YGSdkWebActivity.
                webIntent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(webIntent);

                long duration = System.currentTimeMillis() - timerId;
                if (duration > 1717410525006L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // This is reached only after startActivity returned without throwing.
                return true;
            }
        } catch (Exception e) {
            // Every exception is swallowed here, including a launch failure such as
            // ActivityNotFoundException, and execution continues to the false return.
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - timerId;
        if (duration > 1717410525006L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned for non-matching input and for any failure caught above.
        return false;
    }
}

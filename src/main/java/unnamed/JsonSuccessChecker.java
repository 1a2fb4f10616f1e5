/*
 * canHandle parses s as a JSON object, reads one string field and matches only when that field is
 * non-empty and equals a fixed decoded value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonSuccessChecker extends AbstractAdHandler {

    @Override
    public boolean canHandle(Context context, String s) {
        long start = System.currentTimeMillis();
        boolean matched = false;
        try {
            // optString returns an empty string for a missing key, so an object without the field
            // is rejected by the isEmpty test.
            String optString = new JSONObject(s).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if ((!TextUtils.isEmpty(optString)) && optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                matched = true;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525007L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return matched;
        } catch (Exception e) {
            e.printStackTrace();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525007L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }
}

/*
 * Treats the url string as a JSON object. When its scheme field matches a decoded expected value,
 * it parses a params field into a ResourceInfo with fastjson. It then starts ContentActivity with
 * that info's encoding, url, cacheable and mimeType as extras. It returns false only when the
 * scheme does not match or parsing throws, and true in every other case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class ContentJumper extends AbstractAdHandler {

    @Override
    public boolean canHandle(Context context, String url) {
        long startTime = System.currentTimeMillis();
        try {
            ResourceInfo ri;
            try {
                // A url that is not valid JSON throws here, and the catch below logs it and
                // returns false.
                JSONObject object = new JSONObject(url);
                String scheme = object.optString(NativeTool0.decode(new byte[]{}, new byte[]{}));

                if (!NativeTool0.decode(new byte[]{}, new byte[]{}).equals(scheme)) {
                    return false;
                }

                String pms = object.optString(NativeTool0.decode(new byte[]{}, new byte[]{}));
                ri = JSON.parseObject(pms, ResourceInfo.class);
            } catch (Exception e) {
                AppLog2.logThrowableSilently(e);
                return false;
            }
            // A null parse result still counts as handled, but no activity is started.
            if (ri == null) {
                return true;
            }

            // A failed launch is logged but still reported as handled
            try {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra(NativeTool0.decode(new byte[]{}, new byte[]{}), ri.encoding);
                intent.putExtra(NativeTool0.decode(new byte[]{}, new byte[]{}), ri.url);
                intent.putExtra(NativeTool0.decode(new byte[]{}, new byte[]{}), ri.cacheable);
                intent.putExtra(NativeTool0.decode(new byte[]{}, new byte[]{}), ri.mimeType);

                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                AppLog2.logThrowableSilently(e);
            }

            return true;
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410525413L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

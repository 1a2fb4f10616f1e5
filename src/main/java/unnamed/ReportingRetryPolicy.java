/*
 * Volley retry policy that works like DefaultRetryPolicy but logs the retry count each time a
 * retry is granted.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

public class ReportingRetryPolicy extends DefaultRetryPolicy {

    public ReportingRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        long currentTimeMillis = System.currentTimeMillis();
        // super.retry raises the count and the timeout, then rethrows the error once attempts run
        // out, so the log below only runs for retries that go ahead and shows the new count.
        super.retry(error);
        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentRetryCount());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524783L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

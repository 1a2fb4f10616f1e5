package unnamed;

import com.android.volley.VolleyError;

public class ReportingRetryPolicy extends BaseRetryPolicy {

    public ReportingRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void onError(VolleyError error) throws VolleyError {
        long currentTimeMillis = System.currentTimeMillis();
        super.onError(error);
        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetryInfo());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524783L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

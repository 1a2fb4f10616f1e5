/*
 * Runnable that sends one analytics event carrying a timestamp and a sequence number, and skips
 * the send when the timestamp is negative.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {
    /**
     * Fixed at construction, so running the same task twice reports the same pair.
     */
    private final long timestamp;
    private final int sequence;

    public ReportTask(long timestamp, int sequence) {
        this.timestamp = timestamp;
        this.sequence = sequence;
    }

    /**
     * Puts both values into a fresh JSON object, logs them at info level and hands the object to
     * the AnalyticsTracker2 singleton; a JSONException skips the report and is only printed.
     */
    private void report() {
        long l = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.timestamp);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.sequence);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sequence);
            AnalyticsTracker2.getInstance().reportEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717410525028L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long l = System.currentTimeMillis();
        // A negative timestamp turns the task into a no-op: -1 sends nothing, while 0 still
        // reports.
        if (this.timestamp >= 0L) {
            this.report();
        }

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717410525028L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

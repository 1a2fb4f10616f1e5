/*
 * Sends small analytics events through SdkBootstrap.reportEvent, each carrying a JSONObject with a
 * key field and a value field. reportLong and reportCombined are entry points that pass one of
 * their arguments on to reportValue or reportFlag, and reportCombined first writes all three of
 * its arguments to Logger.info. statusText maps a status code to one of two display strings. Every
 * method reads System.currentTimeMillis at entry and again before returning, and compares the
 * difference with a fixed limit.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfLogger {

    /**
     * Sends duration as a long value under a fixed decoded key by delegating to reportValue, which
     * builds and sends the event.
     */
    public static void reportLong(boolean open, long duration, int type) {
        final long startTime = System.currentTimeMillis();
        reportValue(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), duration);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public static void reportValue(String key, long value) {
        final long startTime = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        try {
            // Both puts share one try block, so if the first put throws, the second is skipped;
            // the exception is only printed and the event below is still sent with whatever fields
            // were added.
            extra.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), key);
            extra.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event name is decoded on each call, and reportEvent receives the JSONObject built
        // above.
        SdkBootstrap.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), extra);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public static void reportCombined(boolean flag, int code, long value) {
        final long startTime = System.currentTimeMillis();
        // The log message puts decoded separators between flag, code and value, so all three
        // arguments appear in the log line.
        Logger.info(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + flag + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + code + StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + value);
        // Only flag goes on to reportFlag under a fixed decoded key; code and value reach only the
        // log line above.
        PerfLogger.reportFlag(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), flag);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds its event the same way reportValue does, but the value entry holds true or false
     * instead of a number.
     */
    public static void reportFlag(String key, boolean value) {
        final long startTime = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), key);
            extra.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkBootstrap.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), extra);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Status 1 selects the first string, and every other value selects the second. Example:
     * statusText(0), statusText(2) and statusText(-1) all return the same text.
     */
    public static String statusText(int status) {
        final long startTime = System.currentTimeMillis();
        String text = status == 1 ? StringDecoder.decode(
                new byte[]{},
                new byte[]{}) : StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return text;
    }
}

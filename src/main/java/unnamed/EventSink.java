/*
 * Contract for sending named events with JSON data, plus flush.
 */
package unnamed;

import org.json.JSONObject;

public interface EventSink {
    void flush();

    void report(String eventName, JSONObject data);
}

/*
 * Wraps another EventHandler and passes each event key and JSON payload straight to it, returning
 * its answer; with a null delegate every event reports false instead of throwing.
 */
package unnamed;

import org.json.JSONObject;

public class EventFilterWrapper implements EventHandler {

    private final EventHandler delegate;

    public EventFilterWrapper(EventHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handleEvent(String eventKey, JSONObject eventJson) {
        long start = System.currentTimeMillis();
        // Reading the field into a local once makes the null check and the call use the same
        // reference.
        EventHandler delegate = this.delegate;
        boolean handled = delegate != null && delegate.handleEvent(eventKey, eventJson);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }
}

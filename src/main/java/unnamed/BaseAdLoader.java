package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Collects statistic events: keeps them in the local store ({@link EventReporter6} batches them) and
 * uploads each batch to the address the subclass names; a batch that fails goes back into the store.
 */
public abstract class BaseAdLoader extends XmsensorsReporter implements EventSink, JsonLoadListener {
    private final EventReporter6 store;

    public BaseAdLoader(Context context) {
        super(context);
        store = new EventReporter6(this);
    }

    /** Address the batches of events are uploaded to. */
    public abstract String getAdSlotId();

    @Override
    public void report(String eventName, JSONObject data) {
        store.report(eventName, data);
    }

    @Override
    public void flush() {
        store.flush();
    }

    @Override
    public void onJsonLoaded(JSONObject json) {
        ApiRequest.Builder<JsonObjectRequest, JSONObject> builder = requestBuilder();
        builder.setUrl(getAdSlotId())
                .setParams(json)
                .setMethod(1)
                .setErrorListener(error -> store.enqueue(json));
        builder.self().execute();
    }
}

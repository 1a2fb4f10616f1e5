/*
 * Keeps one process-wide instance that reports events through an XmsensorsReporter and announces
 * request progress on the default EventBus. getInstance must be called first; the Context it gets
 * is used only on the first call, which builds the reporter. sendReport posts AdSlotType(1) before
 * sending, then AdSlotType(2) when a response arrives or AdSlotType(3) on a Volley error, so
 * subscribers can follow one request through those three values. sendData passes an event name and
 * payload to the reporter unchanged. Each method times itself and prints the elapsed milliseconds
 * only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EventSender {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread cannot
     * see a reference to an instance that is not fully built.
     */
    private static volatile EventSender instance;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context appContext;
    private XmsensorsReporter requester;

    private EventSender(Context appContext) {
        // Only the application context is stored, so no Activity is held. The reporter, however,
        // receives the context exactly as passed in.
        this.appContext = appContext.getApplicationContext();
        this.requester = new XmsensorsReporter(appContext);
    }

    public static EventSender getInstance(Context cx) {
        long beg = System.currentTimeMillis();
        // This first check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each building an instance. Later calls
        // ignore cx.
        if (instance == null) {
            synchronized (EventSender.class) {
                try {
                    if (instance == null) {
                        instance = new EventSender(cx);
                    }
                } catch (Throwable creationError) {
                    long end = System.currentTimeMillis() - beg;
                    if (end > 1717410524788l)
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A failed construction is rethrown and leaves instance null, so the next call
                    // tries again.
                    throw creationError;
                }
            }
        }

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524788l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    public void sendReport(String appCode) {
        long beg = System.currentTimeMillis();
        EventBus.getDefault().post(new AdSlotType(1));
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appCode);
            // Only data.put above can throw JSONException. In that case no request is sent,
            // although AdSlotType(1) has already been posted.
            requester.sendXmsensors(data, new Response.Listener() {
                public void handleResponse(final JSONObject response) {
                    long beg = System.currentTimeMillis();
                    EventBus.getDefault().post(new AdSlotType(2));

                    long end = System.currentTimeMillis() - beg;
                    if (end > 1717410524787l)
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onResponse(Object response) {
                    long beg = System.currentTimeMillis();
                    // The raw Volley response is cast to JSONObject; a response of any other type
                    // throws ClassCastException here.
                    handleResponse((JSONObject) response);

                    long end = System.currentTimeMillis() - beg;
                    if (end > 1717410524787l)
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long beg = System.currentTimeMillis();
                    EventBus.getDefault().post(new AdSlotType(3));

                    long end = System.currentTimeMillis() - beg;
                    if (end > 1717410524788l)
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } catch (JSONException jsonException) {
            Logger.logException(logTag, jsonException);
            jsonException.printStackTrace();
        }

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524788l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void sendData(String event, JSONObject data) {
        long beg = System.currentTimeMillis();
        // The event name and payload go to sendEventLocal without being checked.
        requester.sendEventLocal(event, data);

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524788l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

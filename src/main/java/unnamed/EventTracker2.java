/*
 * Collects app and ad analytics and routes them to a few delivery paths. Generic events get a JSON
 * payload with an event key, then pass through dispatchEvent. That method either queues them in
 * pendingEvents or sends them through the RemoteEventSender, depending on a flag from the
 * SdkConfig2 module, and flushPendingEvents later replays the queue. Ad lifecycle calls are handed
 * unchanged to the EventTracker singleton. A few paths go straight to SdkConfig2,
 * StatServiceLocator or EventTracker3 and skip the queue. One static pendingSource value, set
 * ahead of time, is attached to the next reportWithSource call and then cleared.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton reached through getInstance; instance methods share the queue and the
 * sender, so every caller sees the same pending events.
 */
public class EventTracker2 {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile EventTracker2 instance;
    private Context appContext;
    /**
     * Used both for event delivery in dispatchEvent and for the URL request in
     * reportUrlWithTimestamp.
     */
    private RemoteEventSender eventCache;
    /**
     * Created lazily by addPendingEvent, so it stays null until the first event is held back;
     * readers must check for null.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Static and shared by all callers: written by setPendingSource, read once and reset to null
     * by reportWithSource.
     */
    private static volatile String pendingSource;

    /**
     * Private so construction only happens through getInstance.
     */
    private EventTracker2(Context context) {
        // Keeps the application context rather than the caller's context, so the long-lived
        // singleton does not hold on to a shorter-lived one such as an Activity.
        this.appContext = context.getApplicationContext();
        this.eventCache = new RemoteEventSender(this.appContext);
    }

    /**
     * Used by reportUrlWithTimestamp to reject stale timestamps.
     */
    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        Calendar current = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timestamp);
        // Only Calendar.DAY_OF_YEAR is read from the current time and the timestamp, both in the
        // default time zone. For example, 23:59 and 00:01 on the next day give different day
        // numbers and return false.
        int currentDay = current.get(Calendar.DAY_OF_YEAR);
        int targetDay = target.get(Calendar.DAY_OF_YEAR);
        boolean result = currentDay == targetDay;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return result;
    }

    /**
     * The value is attached to the next reportWithSource call only. Calling this twice before that
     * call keeps just the second value.
     */
    public static void setPendingSource(String source) {
        long startTime = System.currentTimeMillis();
        pendingSource = source;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Tests the tag against three decoded strings in order, and the first match picks the ADN
     * constant. A null or unmatched tag falls through to ADN.other, because equals on a non-null
     * string returns false for null.
     */
    private UROIAdEnum.ADN toAdNetwork(String tag) {
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(tag)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.bytedance_pangle;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717410525389L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(tag)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.gdt;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717410525389L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(tag)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.baidu;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717410525389L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        UROIAdEnum.ADN result = UROIAdEnum.ADN.other;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists.
     * The second check inside the lock stops two racing threads from each building one. Only the
     * first caller's context is used, and the context argument is ignored on every later call.
     */
    public static EventTracker2 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventTracker2.class) {
                if (instance == null) {
                    instance = new EventTracker2(context);
                }
            }
        }
        EventTracker2 result = instance;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Called only from dispatchEvent while the flag holds. Events are appended in arrival order,
     * and the payload object is stored by reference, so later changes to it by the caller show up
     * when it is replayed.
     */
    private void addPendingEvent(String eventName, JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }
        this.pendingEvents.add(new PendingEvent(eventName, data));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Parses originalJson and finds a nested object under a decoded key, creating and attaching it
     * if it is missing. It then writes paramKey and paramValue as the values of two fixed decoded
     * keys. Example: with "{}" the result is a root holding one nested object with those two
     * entries.
     */
    public static String addCustomParams(String originalJson, String paramKey, String paramValue) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject root = new JSONObject(originalJson);
            JSONObject props = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // optJSONObject returns null both when the key is absent and when it holds a
            // non-object value. In the second case the put below replaces that value with a fresh
            // object.
            if (props == null) {
                props = new JSONObject();
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
            }

            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramKey);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramValue);

            String result = root.toString();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717410525389L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;

        } catch (Exception e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717410525389L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return originalJson;
        }
    }

    /**
     * Builds a two-entry payload and hands it to the SdkConfig2 module's reportEvent. It does not
     * go through dispatchEvent, so the pending-queue flag does not hold it back.
     */
    public void reportLaunch() {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.getModule(SdkConfig2.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Pure delegation to EventTracker.reportType0, with all arguments passed through unchanged.
     */
    public void reportAdEvent(Label label, String slotId, String adId, int eventType, @Nullable Map<String, Object> mapData, Map<String, Object> customProps) {
        long startTime = System.currentTimeMillis();
        EventTracker.getInstance(this.appContext).reportType0(label, slotId, adId, eventType, mapData, customProps);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Sends no event here. It registers the default listener from a new LoaderFactory with the
     * EventTracker3 singleton, and each call registers another listener instance.
     */
    public void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        EventTracker3.getInstance(this.appContext).attachFilter(new LoaderFactory().createDefaultListener());

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Wraps actionType under one decoded key and sends it as a decoded event name through
     * dispatchEvent, so it is subject to the queue flag.
     */
    public void reportAction(String actionType) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds a payload with the event name and, if set, the pending source. It sends that payload
     * twice: through dispatchEvent and to StatServiceLocator, which receive the same JSONObject
     * instance.
     */
    public void reportWithSource(String eventName) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);

            // TextUtils.isEmpty treats both null and "" as empty, so an empty source is neither
            // attached nor cleared.
            if (!TextUtils.isEmpty(pendingSource)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSource);
                // Clearing after use makes the source apply to exactly one event. A later call
                // without a new setPendingSource sends no source.
                pendingSource = null;
            }

            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            StatServiceLocator.getInstance().report(this.appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), payload);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Delegates to EventTracker.reportType2, passing the mode string along instead of a Label.
     */
    public void reportAdRequest(String slotId, String adId, String mode, int eventType, @Nullable Map<String, Object> mapData) {
        long startTime = System.currentTimeMillis();
        EventTracker.getInstance(this.appContext).reportType2(slotId, adId, mode, eventType, mapData);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Delegates to EventTracker.reportType6, mirroring reportAdEvent's arguments but routed to a
     * different reporter method.
     */
    public void reportAdClick(Label label, String slotId, String adId, int eventType, @Nullable Map<String, Object> mapData, Map<String, Object> customData) {
        long startTime = System.currentTimeMillis();
        EventTracker.getInstance(this.appContext).reportType6(label, slotId, adId, eventType, mapData, customData);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Sends a request to the given URL with two added query parameters, but only if the URL is
     * non-empty, the timestamp is positive, and it falls on the same day as now. Each failed check
     * logs a warning and returns without any request.
     */
    public void reportUrlWithTimestamp(String url, long timestamp) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(url) || timestamp <= 0) {
            Logger.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717410525389L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (!isSameDay(timestamp)) {
            Logger.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717410525389L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // buildUpon keeps the parsed URL's existing query, and appendQueryParameter adds to it, so
        // an existing parameter with the same name is kept alongside the new one.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The value is the send time, read fresh here; it is not the timestamp argument, which is
        // only used for the same-day check.
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        String finalUrl = uriBuilder.build().toString();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
        // Goes through the sender's fetchRemote, not dispatchEvent, so the pending-queue flag does
        // not hold this request back.
        this.eventCache.fetchRemote(finalUrl);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Both strings go into one payload under two decoded keys. A null value is not stored, because
     * JSONObject.put with null removes the key.
     */
    public void reportPair(String keyA, String keyB) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyA);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyB);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try block, so the event is dispatched even if building the payload failed
        // partway.
        this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Central routing point for the generic report methods and for flushPendingEvents. The flag is
     * read on every call, so events switch between queueing and sending as soon as the module's
     * state changes.
     */
    public void dispatchEvent(String eventName, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // While the flag is set, events are held back and replayed by flushPendingEvents
        if (ModuleManager.getModule(SdkConfig2.class).isPrivacyAccepted()) {
            this.addPendingEvent(eventName, data);

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717410525389L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // A null data value, as passed by reportDefault or reportMap with a null map, goes to
        // sendAsync as null.
        this.eventCache.sendAsync(eventName, data);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * When params is non-null it is the caller's own object, so the event-name key is added to it
     * in place and the caller's object is changed.
     */
    public void reportWithParam(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = params == null ? new JSONObject() : params;
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Delegates to EventTracker.reportType1. The eventType comes first here, unlike the
     * Label-first ad methods.
     */
    public void reportAdInfo(int eventType, String slotId, String adId, String mode, String errorInfo) {
        long startTime = System.currentTimeMillis();
        EventTracker.getInstance(this.appContext).reportType1(eventType, slotId, adId, mode, errorInfo);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * An empty or null adId returns before anything is built, so no event is sent. The source and
     * mode entries are added only when non-empty, so the payload has one to three entries.
     */
    public void reportAdUnit(String mode, String adId, String source) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(adId)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717410525389L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            if (!TextUtils.isEmpty(source)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            }
            if (!TextUtils.isEmpty(mode)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
            }
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Delegates to EventTracker.reportType1Direct, the Label-taking counterpart of reportAdInfo.
     */
    public void reportAdView(Label label, String slotId, String adId, int eventType, @Nullable Map<String, Object> mapData) {
        long startTime = System.currentTimeMillis();
        EventTracker.getInstance(this.appContext).reportType1Direct(label, slotId, adId, eventType, mapData);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Sends no event and touches no state.
     */
    public void reportNoop() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * A null map dispatches a null payload rather than an empty object. Any exception while
     * converting the map, for example an unsupported key, is caught, and the event is then not
     * dispatched.
     */
    public void reportMap(String eventName, Map<?, ?> map) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = map == null ? null : new JSONObject(map);
            this.dispatchEvent(eventName, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Dispatches a fixed decoded event name with no payload.
     */
    public void reportDefault() {
        long startTime = System.currentTimeMillis();
        this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same shape as reportAction: one decoded key holds the given name, sent under a decoded event
     * name.
     */
    public void reportSingle(String eventName) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Delegates to EventTracker.reportType0Direct, the variant of reportAdEvent without the
     * custom-properties map.
     */
    public void reportAdFill(Label label, String slotId, String adId, int eventType, @Nullable Map<String, Object> mapData) {
        long startTime = System.currentTimeMillis();
        EventTracker.getInstance(this.appContext).reportType0Direct(label, slotId, adId, eventType, mapData);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The timestamp is stored as given, with no check for zero or negative values, unlike
     * reportAdDetail.
     */
    public void reportTimed(String eventName, long timestamp) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Does nothing while isHidden is true. Otherwise it replays the queue in insertion order,
     * empties it and flushes EventTracker3. EventTracker3 is flushed even when no events were ever
     * queued.
     */
    public void flushPendingEvents(boolean isHidden) {
        long startTime = System.currentTimeMillis();
        if (!isHidden) {
            if (this.pendingEvents != null) {
                // Each replayed event goes back through dispatchEvent, so it is checked against
                // the current flag again rather than sent unconditionally.
                for (PendingEvent event : this.pendingEvents) {
                    this.dispatchEvent(event.name, event.payload);
                }
                // Cleared only after the loop finishes, so an exception during replay leaves the
                // whole queue, including events already replayed, in place.
                this.pendingEvents.clear();
            }
            EventTracker3.getInstance(this.appContext).flush();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds a payload with the event type, label content, slot, ad, the current user's city, an
     * optional timestamp, and any extra entries, then dispatches it. A null label throws
     * NullPointerException at getContent, which the JSONException handler does not catch.
     */
    public void reportAdDetail(int eventType, Label label, String slotId, String adId, long timestamp, Map<String, Object> extraMap) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label.getContent());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

            UserInfo currentUser = ModuleManager.getModule(UserService.class).getUserInfo();
            // With no user info the city is null, and JSONObject.put with a null value leaves the
            // key out instead of storing null.
            String city = currentUser != null ? currentUser.getCurrentCity() : null;
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);

            // Zero or negative timestamps are treated as absent and not written.
            if (timestamp > 0) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            }

            if (extraMap != null) {
                // Extra entries are written after the fixed keys, so an extra entry with the same
                // name as a fixed key replaces its value.
                for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }

            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Like reportWithSource: the payload is sent both through dispatchEvent and to
     * StatServiceLocator, but the extra value comes from the argument, not the shared
     * pendingSource. An empty extraData is left out.
     */
    public void reportWithOptionalExtra(String eventName, String extraData) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (!TextUtils.isEmpty(extraData)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraData);
            }
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            StatServiceLocator.getInstance().report(this.appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes the event type, slot and ad identifiers, and adds the error message only when it is
     * non-empty. A successful status therefore carries three entries and a failed one carries
     * four.
     */
    public void reportAdStatus(int eventType, String slotId, String adId, String errorMsg) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            if (!TextUtils.isEmpty(errorMsg)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            }
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same behaviour as reportWithParam: a non-null data object is changed in place with the
     * event-name key before dispatch.
     */
    public void reportWithObject(String eventName, JSONObject data) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = data == null ? new JSONObject() : data;
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525389L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Inner class, so each instance holds a reference to its EventTracker2. The fields are public
     * and mutable, and flushPendingEvents reads them directly.
     */
    public class PendingEvent {
        public String name;
        public JSONObject payload;

        public PendingEvent(String name, JSONObject payload) {
            this.name = name;
            this.payload = payload;
        }
    }
}

/*
 * Builds a one-time map of device and app attributes and sends analytics events through
 * AdRequestManager, enriching one event type with that map, persisted properties and network
 * details. While PrivacyPolicyManager reports the policy enabled, the constructor skips collecting
 * device data and dispatchEvent queues events in pendingEvents. initialize(false) then collects
 * the device id and map and replays the queue. The persisted properties live in a JsonCache, and
 * every read-modify-write of it synchronizes on that store. The single instance is reached through
 * InstanceHolder.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker2 {

    /**
     * Snapshot of one dispatch call held while the policy is enabled; it keeps the caller's
     * properties object by reference, so later changes to it show up when replayed.
     */
    public class PendingEvent {
        public String eventType;
        public String eventName;
        public JSONObject properties;

        public PendingEvent(String eventType,String eventName,JSONObject properties){
            this.eventType=eventType;
            this.eventName=eventName;
            this.properties=properties;
        }
    }

    /**
     * Three string constants decoded once when the interface is first initialized.
     */
    public interface Keys {
        
        String keyOne = StringDecoder.decode(new byte[]{}, 
            new byte[]{}
        );

        String keyTwo = StringDecoder.decode(new byte[]{}, 
            new byte[]{}
        );

        String keyThree = StringDecoder.decode(new byte[]{}, 
            new byte[]{}
        );
    }

    /**
     * Delegates to InstanceHolder; the surrounding timing only prints when the measured duration
     * exceeds the fixed constant and never changes the returned instance.
     */
    public static AnalyticsTracker2 getInstance() {
        long _now = System.currentTimeMillis();
        AnalyticsTracker2 _result = InstanceHolder.getInstance();
        long _elapsed = System.currentTimeMillis() - _now;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    private final JsonCache propertyStore;
    private final SettingsStore2 lastDateStore;
    private Map<String, Object> deviceInfo;
    private String deviceId = null;
    private SimpleDateFormat dateFormat;
    private List<PendingEvent> pendingEvents;
    private static final String TAG = StringDecoder.decode(new byte[]{}, 
        new byte[]{}
    );

    /**
     * Holder idiom: the JVM creates the instance when this class is first initialized, which
     * happens on the first getInstance call, so the constructor runs exactly once and without
     * explicit locking.
     */
    public static class InstanceHolder {
        private static final AnalyticsTracker2 instance = new AnalyticsTracker2();

        private InstanceHolder() {
        }

        public static AnalyticsTracker2 getInstance() {
            long _now = System.currentTimeMillis();
            AnalyticsTracker2 _result = InstanceHolder.instance;
            long _elapsed = System.currentTimeMillis() - _now;
            if (_elapsed > 1717410525106L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _result;
        }
    }

    /**
     * When the policy is enabled, deviceId and deviceInfo stay null here and are filled only by
     * initialize(false), so the enriched dispatch path relies on that call having happened first.
     */
    private AnalyticsTracker2() {
        if(!PrivacyPolicyManager.getInstance().isPolicyEnabled()) {
            this.deviceId = DeviceInfoUtils.getAndroidId(SdkBootstrap.getApplication());
            this.deviceInfo = buildDeviceInfo();
        }
        // The stores are created regardless of policy state, so property methods work before
        // initialize.
        this.propertyStore = new JsonCache();
        this.lastDateStore = new SettingsStore2();
    }

    /**
     * Each attribute is gathered in its own guarded step, so a failure in one lookup drops only
     * the keys that step would have added and the rest of the map is still built.
     */
    private Map<String, Object> buildDeviceInfo() {
        long _now = System.currentTimeMillis();
        Map<String, Object> info = new HashMap<String, Object>();
        info.put(StringDecoder.decode(new byte[]{}, 
            new byte[]{}
        ), StringDecoder.decode(new byte[]{}, 
            new byte[]{}
        ));
        // If the SdkConfig2 module lookup or any getter throws, none of the later puts in this
        // block run and the exception is ignored.
        try {
            SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
            info.put(StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ), config.getBaseUrl());
            info.put(StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ), config.getSDKVersionCode());
            info.put(StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ), config.getSDKVersionCode());
        } catch (Exception e) {
        }
        // A null release string is replaced by a fixed decoded fallback, so the key is always
        // present.
        String osVersion = Build.VERSION.RELEASE;
        info.put(
            StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ),
            osVersion == null ?
                StringDecoder.decode(new byte[]{}, 
                    new byte[]{}
                ) :
                osVersion
        );
        String normalizedMan = JsonUtils2.getNormalizedManufacturer();
        info.put(StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ),
            normalizedMan
            );
        String model = Build.MODEL;
        // A non-empty model is stored trimmed; an empty or null model gets a fixed fallback value
        // under the same key.
        if (!TextUtils.isEmpty(model)) {
            info.put(StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ), model.trim());
        } else {
            info.put(StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ), StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ));
        }
        // On failure the error and exception are logged and the version key is simply left out of
        // the map.
        PackageInfo packageInfo = null;
        try {
            packageInfo = SdkBootstrap.getApplication().getPackageManager().getPackageInfo(SdkBootstrap.getApplication().getPackageName(), 0);
            info.put(StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ), packageInfo.versionName);
        } catch (Exception e) {
            Logger.error(TAG, StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ));
            Logger.logException(TAG, e);
        }
        // DisplayMetrics gives the starting width and height, which are kept if the later steps
        // fail.
        DisplayMetrics displayMetrics = SdkBootstrap.getApplication().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            WindowManager wm = (WindowManager) 
                SdkBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}
                ));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            // On API 17 and above the real display size replaces the DisplayMetrics values.
            if (Build.VERSION.SDK_INT >= 17) {
                Point outPoint = new Point();
                display.getRealSize(outPoint);
                width = outPoint.x;
                height = outPoint.y;
            }
            // Rotation, width and height go to JsonUtils2 helpers, whose results fill two keys.
            info.put(StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ),
            JsonUtils2.pickIfNotZeroOrTwo(rotation, width, height));
            info.put(StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ),
            JsonUtils2.pickIfZeroOrTwo(rotation, width, height));
        } catch (Exception e) {
            // If the window manager or display lookup throws, the unrotated DisplayMetrics width
            // and height are stored directly instead.
            info.put(StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ), width);
            info.put(StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ), height);
        }

        // The device id key is added only when an id was obtained, so an empty Android id leaves
        // it absent.
        if (!TextUtils.isEmpty(deviceId)) {
            info.put(StringDecoder.decode(new byte[]{}, 
                new byte[]{}
            ), deviceId);
        }
        // The map is wrapped read-only, so callers can copy from it but cannot alter the shared
        // snapshot.
        Map<String, Object> _result = Collections.unmodifiableMap(info);
        long _elapsed = System.currentTimeMillis() - _now;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns true when no date has been stored. Otherwise it formats the given millis with a
     * pattern in the default locale and compares the text with the stored string; for example, a
     * stored value equal to today's formatted date yields true.
     */
    private boolean isSameDay(long time) {
        long TIME_LIMIT = System.currentTimeMillis();
        String lastDate = this.lastDateStore.getValue();
        if(TextUtils.isEmpty(lastDate)) {
            long _elapsed = System.currentTimeMillis() - TIME_LIMIT;
            if (_elapsed > 1717410525106L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            // The formatter is built lazily on first use and then reused.
            if(this.dateFormat == null) {
                this.dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}
                ), Locale.getDefault());
            }

            String formattedDate = this.dateFormat.format(time);
            boolean _result = lastDate.equals(formattedDate);
            long _elapsed = System.currentTimeMillis() - TIME_LIMIT;
            if (_elapsed > 1717410525106L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _result;
        }
    }

    private void sendEvent(String eventType, String eventName, JSONObject properties) {
        long _now = System.currentTimeMillis();
        dispatchEvent(eventType, eventName, properties, null, null);
        long _elapsed = System.currentTimeMillis() - _now;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The list is created lazily on the first queued event; entries keep arrival order for replay.
     */
    private void cacheEvent(String eventType, String eventName,JSONObject jsonObject){
        long TIME_LIMIT = System.currentTimeMillis();
        if(this.pendingEvents==null)
            this.pendingEvents=new ArrayList<>();

        synchronized (pendingEvents) {
            this.pendingEvents.add(new PendingEvent(eventType,eventName,jsonObject));
        }
        long _elapsed = System.currentTimeMillis() - TIME_LIMIT;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Success and error listeners are used only by the two request branches in the else part; the
     * enriched branch ignores them.
     */
    private void dispatchEvent(String eventType, String eventName,JSONObject properties,Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener){
        long TIME_LIMIT = System.currentTimeMillis();
        // While the policy is enabled, events are queued and replayed later by initialize()
        if (PrivacyPolicyManager.getInstance().isPolicyEnabled()) {
            cacheEvent(eventType,eventName,properties);
            long _elapsed = System.currentTimeMillis() - TIME_LIMIT;
            if (_elapsed > 1717410525106L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try
        {
            // Enriched path: starts from a copy of deviceInfo, then copies stored properties and
            // then the event's own properties on top, in that order.
            if(StringDecoder.decode(new byte[]{}, new byte[]{}
            ).equals(eventType)){
                JSONObject jsonObject = new JSONObject(deviceInfo);
                synchronized (this.propertyStore){
                    JsonUtils2.copyJson(this.propertyStore.readJson(), jsonObject);
                }
                JsonUtils2.copyJson(properties, jsonObject);
                // The network description is stored under one key, and a boolean recording whether
                // it equals a fixed value is stored under another.
                String type = NetworkDescriber.describeNetwork(SdkBootstrap.getApplication());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                ), type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}
                )));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                ), type);

                // Adds the isSameDay result for the current time.
                long time =System.currentTimeMillis();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                ), isSameDay(time));

                // Only when the assembled JSON already has one key and deviceInfo holds another is
                // the deviceInfo value written into the event.
                if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}
                ))&&deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}
                ))){
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}
                    )));
                }

                // In debug mode the payload is logged wrapped under the event name and
                // pretty-printed before sending.
                if(SdkBootstrap.isDebugMode()) {
                    JSONObject debugWrapper = new JSONObject();
                    debugWrapper.put(eventName, jsonObject);
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ), JsonUtils.formatJson(debugWrapper.toString()));
                }

                AdRequestManager.getInstance().sendRequest(eventName, jsonObject);
            }
            else{
                // Non-enriched path: only the caller's properties are copied, with no device data.
                // Event types matching neither branch below are dropped without a request.
                JSONObject jsonObject = new JSONObject();
                JsonUtils2.copyJson(properties, jsonObject);
                if(StringDecoder.decode(new byte[]{}, new byte[]{}
                ).equals(eventType)){
                    AdRequestManager.getInstance().requestJson(jsonObject,successListener,errorListener);
                }

                else if(StringDecoder.decode(new byte[]{}, new byte[]{}
                ).equals(eventType)){
                    AdRequestManager.getInstance().requestJsonAsync(jsonObject,successListener,errorListener);
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        long _elapsed = System.currentTimeMillis() - TIME_LIMIT;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;

    }

    /**
     * Sends an enriched event with an empty property set, so the payload carries only device,
     * stored and network data.
     */
    public void reportEvent(String eventName) {
        long _now = System.currentTimeMillis();
        this.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), eventName, new JSONObject());
        long _elapsed = System.currentTimeMillis() - _now;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A true argument does nothing. With false, the device id and map are rebuilt, then queued
     * events are replayed in insertion order through sendEvent and the queue is emptied while its
     * lock is held.
     */
    public void initialize(boolean synchronous){
        long  TIME_LIMIT=System.currentTimeMillis();
        if (!synchronous) {
            this.deviceId = DeviceInfoUtils.getAndroidId(SdkBootstrap.getApplication());
            this.deviceInfo = buildDeviceInfo();

            if (this.pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent pendingEvent : this.pendingEvents) {
                        this.sendEvent(pendingEvent.eventType, pendingEvent.eventName, pendingEvent.properties);
                    }
                    this.pendingEvents.clear();
                }
            }
        }
        long _elapsed = System.currentTimeMillis() - TIME_LIMIT;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever the store's read yields, taken under the store lock.
     */
    public JSONObject getStoredProperties() {
        long TIME_LIMIT = System.currentTimeMillis();
        JSONObject _result;
        synchronized (this.propertyStore) {
            _result = this.propertyStore.readJson();
        }
        long _elapsed = System.currentTimeMillis() - TIME_LIMIT;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Same as reportEvent, but the caller's properties are copied over the stored ones in the
     * payload.
     */
    public void reportEventWithData(String eventName, JSONObject properties) {
        long _now = System.currentTimeMillis();
        this.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), eventName, properties);
        long _elapsed = System.currentTimeMillis() - _now;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read, remove and write happen under one lock so a concurrent merge or clear cannot
     * interleave.
     */
    public void removeStoredProperty(String key) {
        long TIME_LIMIT=System.currentTimeMillis();
        synchronized(this.propertyStore) {
            JSONObject jsonObject = this.propertyStore.readJson();
            jsonObject.remove(key);
            this.propertyStore.writeJson(jsonObject);
        }
        long _elapsed = System.currentTimeMillis() - TIME_LIMIT;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null argument leaves the store untouched; otherwise JsonUtils2.mergeJson is given the
     * incoming and stored objects and the stored object is written back, all under the store lock.
     */
    public void mergeStoredProperties(JSONObject jsonObject) {
        long TIME_LIMIT = System.currentTimeMillis();
        if(jsonObject == null) {
            long _elapsed = System.currentTimeMillis() - TIME_LIMIT;
            if (_elapsed > 1717410525106L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            synchronized(this.propertyStore) {
                JSONObject stored = this.propertyStore.readJson();
                JsonUtils2.mergeJson(jsonObject, stored);
                this.propertyStore.writeJson(stored);
            }
            long _elapsed = System.currentTimeMillis() - TIME_LIMIT;
            if (_elapsed > 1717410525106L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces the persisted properties with an empty object, so later enriched events carry only
     * device and per-event data.
     */
    public void clearStoredProperties() {
        long TIME_LIMIT = System.currentTimeMillis();
        synchronized(this.propertyStore) {
            this.propertyStore.writeJson(new JSONObject());
        }
        long _elapsed = System.currentTimeMillis() - TIME_LIMIT;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatches with a null event name and passes the listeners through, so the response reaches
     * the caller when the event type selects one of the request branches.
     */
    public void sendEventWithCallback(JSONObject jsonObject,Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener){
        long _now = System.currentTimeMillis();
        this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), null,jsonObject,successListener,errorListener);
        long _elapsed = System.currentTimeMillis() - _now;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the given object with a null event name and no listeners through the same
     * queue-or-dispatch path.
     */
    public void sendProfile(JSONObject jsonObject){
        long _now = System.currentTimeMillis();
        this.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), null,jsonObject);
        long _elapsed = System.currentTimeMillis() - _now;
        if (_elapsed > 1717410525106L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

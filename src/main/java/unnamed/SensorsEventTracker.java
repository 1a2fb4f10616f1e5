/*
 * Sends analytics events through the Sensors Data SDK, one public method per numbered state. Each
 * builds a base property set, optionally adds drama, ad or popup fields, then tracks one event
 * through sendEvent. The base set holds the state number and name, a stored-value flag from
 * AppSettings, and, when DataCenter has them cached, the balance and a positive withdraw-guide
 * count. Shared static state gates the red-packet event: until markReady runs, trackRedpacket only
 * stores the latest price, and markReady replays it once. reset closes that gate again. A
 * JSONException drops the event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/** 神策埋点统一入口，负责状态流埋点。 */
public class SensorsEventTracker {

    /**
     * Holds the most recent price passed while not ready, so an earlier pending price is
     * overwritten; it is read only when markReady consumes hasPendingRedpacket.
     */
    private static double pendingRedpacketPrice;
    /**
     * Set by markReady and cleared by reset; trackRedpacket sends immediately only while this is
     * true.
     */
    private static AtomicBoolean ready = new AtomicBoolean(false);
    private static AtomicBoolean hasPendingRedpacket = new AtomicBoolean(false);

    /** 埋点:状态1，之后补发缓存的红包埋点. */
    public static void markReady() {
        try {
            sendEvent(buildProperties(1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException ignored) {
        }
        // ready is set before the pending check so the replayed trackRedpacket call sends the
        // event instead of caching it again.
        ready.set(true);
        // compareAndSet consumes the flag, so the cached event is replayed at most once even when
        // markReady runs again. Example: trackRedpacket(1.5) then trackRedpacket(2.0) before
        // ready, then markReady, sends a single red-packet event with 2.0.
        if (hasPendingRedpacket.compareAndSet(true, false)) {
            trackRedpacket(pendingRedpacketPrice);
        }
    }

    /** 埋点:状态2. */
    public static void trackState2() {
        try {
            sendEvent(buildProperties(2,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException ignored) {
        }
    }

    /** 埋点:状态3，附带剧信息. */
    public static void trackDramaState3(Drama item) {
        try {
            JSONObject properties = buildProperties(3,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null item is allowed; the event is then sent without drama fields.
            attachDramaInfo(properties, item);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /** 埋点:状态4—红包.若尚未就绪，先缓存再由markReady补发 . */
    public static void trackRedpacket(double price) {
        if (!ready.get()) {
            // The price is stored before the flag is raised so that markReady finds the price once
            // it sees the flag.
            pendingRedpacketPrice = price;
            hasPendingRedpacket.set(true);
            return;
        }
        try {
            JSONObject properties = buildProperties(4,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /** 埋点:状态5，附带剧信息. */
    public static void trackDramaItem(Drama item) {
        try {
            JSONObject properties = buildProperties(5,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, item);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /** 埋点:状态11. */
    public static void trackState11() {
        try {
            sendEvent(buildProperties(11,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException ignored) {
        }
    }

    /** 埋点:状态12—广告关闭 . */
    public static void trackAdClose(String adpos, String adClose) {
        try {
            JSONObject properties = buildProperties(12,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adpos);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adClose);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /** 埋点:状态12—广告关闭 (带操作时长) . */
    public static void trackAdCloseWithTime(String adpos, String adClose, long timeStamp) {
        try {
            JSONObject properties = buildProperties(12,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adpos);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adClose);
            // The raw timeStamp is turned into text, divided by a decoded divisor to one decimal
            // place, then formatted; the result goes into the event as a string, not a number.
            String amount = String.valueOf(timeStamp);
            amount = NumberUtils2.divideScaled(amount, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            amount = NumberUtils2.formatNumber(amount);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /** 埋点:状态13. */
    public static void trackState13() {
        try {
            sendEvent(buildProperties(13,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException ignored) {
        }
    }

    /** 埋点:状态14. */
    public static void trackState14() {
        try {
            sendEvent(buildProperties(14,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException ignored) {
        }
    }

    /** 埋点:状态50—弹窗. */
    public static void trackPopupShow(String popType, Drama item) {
        try {
            JSONObject properties = buildProperties(50,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drama fields go in before the popup type; with a null item only the popup type is
            // added to the base properties.
            attachDramaInfo(properties, item);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popType);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /** 埋点:状态51—弹窗按钮. */
    public static void trackPopupClick(String popType, String buttonType, Drama item) {
        try {
            JSONObject properties = buildProperties(51,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, item);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popType);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buttonType);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * JSONException from put propagates to every public caller, each of which catches it and drops
     * the event.
     */
    private static JSONObject buildProperties(int stateId, String stateName) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateName);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateId);
        // Every event carries the stored-value flag alongside the state name and number supplied
        // by the caller.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().hasStoredValue());

        UserProfile index = DataCenter.Companion.getInstance().getDramaIndexByCache();
        // The balance is added only when the cached profile and its balanceInfo both exist;
        // otherwise the key is simply left out.
        if (index != null && index.balanceInfo != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index.balanceInfo.balance);
        }
        int guideCount = DataCenter.Companion.getInstance().getCachedWithdrawGuideCount();
        // Zero or negative counts are left out rather than sent as 0.
        if(guideCount > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), guideCount);
        }
        return properties;
    }

    private static JSONObject attachDramaInfo(JSONObject properties, Drama item) throws JSONException {
        // A null item or null properties leaves the object unchanged; the drama id is sent as a
        // string, not a number.
        if (item != null && properties != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(item.getDramaId()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getName());
        }
        return properties;
    }

    private static void sendEvent(final JSONObject properties) {
        // Each event goes through the shared SDK instance with the name decoded here; events from
        // different states are told apart by their properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /** 重置埋点状态. */
    public static void reset() {
        // Closes the ready gate and discards any cached red-packet price that has not been
        // replayed; a red-packet call after this is cached until markReady runs again.
        ready.set(false);
        hasPendingRedpacket.set(false);
        pendingRedpacketPrice = 0;
    }

}

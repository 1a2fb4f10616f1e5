/*
 * Builds analytics event properties and sends them through the Sensors Data SDK. Each public track
 * method starts from buildProperties, which adds good-specific fields when a good config is given
 * and always adds the daily count. The method then adds an integer code and a fixed string value
 * under decoded keys, optionally the page entry or supplier return detail, and hands the object to
 * sendTrack. A JSONException at any step drops that event without a trace.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import goods.GoodConfigs;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    /**
     * Decoded once at class initialization; putPageEntry writes the page entry under this key.
     */
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passes null to buildProperties, so the only property ahead of these fields is the daily
     * count; the integer code 51 is what separates this method from the other page methods.
     */
    public static void trackPageLeave(String pageEntry) {
        // A JSONException from any put, including those inside buildProperties, skips sendTrack,
        // so nothing is tracked for this call.
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Same shape as trackPageLeave with code 1 and its own decoded string value.
     */
    public static void trackPageView(String pageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Same shape as trackPageLeave with code 55 and its own decoded string value.
     */
    public static void trackPageAction(String pageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 55);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Adds the popup name as an extra property; with org.json a null popupName removes that key
     * rather than storing null.
     */
    public static void trackPopupShow(String pageEntry, String popupName) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Like trackPopupShow with the button name added under a further key; both names are stored as
     * given, unlike the page entry, which is skipped when empty.
     */
    public static void trackPopupButtonClick(String pageEntry, String popupName, String buttonName) {
        try {
            JSONObject properties = buildProperties(null);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buttonName);
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Passes the good config so its price, unit, supplier and type fields are included, then adds
     * the supplier return detail only when it is non-empty.
     */
    public static void trackGoodReturn(String pageEntry, GoodConfigs.GoodConfig goodConfig, String supplierReturnDetail) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            putSupplierReturnDetail(properties, supplierReturnDetail);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Differs from trackGoodEvent only in the integer code (3 rather than 2) and the decoded
     * string value.
     */
    public static void trackGoodAction(String pageEntry, GoodConfigs.GoodConfig goodConfig) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Sends the same good fields as trackGoodAction, with code 2.
     */
    public static void trackGoodEvent(String pageEntry, GoodConfigs.GoodConfig goodConfig) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * The callers here always pass a fresh object from buildProperties; a null or empty page entry
     * leaves the key absent rather than storing a blank value.
     */
    private static void putPageEntry(JSONObject properties, String pageEntry) throws JSONException {
        if (properties == null) return;
        if (TextUtils.isEmpty(pageEntry)) return;
        properties.put(pageEntryKey, pageEntry);
    }

    /**
     * Same rule as putPageEntry: a null or empty detail leaves its key out of the event.
     */
    private static void putSupplierReturnDetail(JSONObject properties, String supplierReturnDetail) throws JSONException {
        if (properties == null) return;
        if (TextUtils.isEmpty(supplierReturnDetail)) return;
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), supplierReturnDetail);
    }

    /**
     * Always returns a new object that holds at least the daily count; every good field is skipped
     * when goodConfig is null.
     */
    public static JSONObject buildProperties(GoodConfigs.GoodConfig goodConfig) throws JSONException {
        JSONObject properties = new JSONObject();
        if (goodConfig != null) {
            if (!TextUtils.isEmpty(goodConfig.salePrice)) {
                try {
                    // BigDecimal keeps the exact digits and scale of the price text, so "9.90"
                    // stays 9.90; malformed text is logged and only this field is left out.
                    BigDecimal salePrice = new BigDecimal(goodConfig.salePrice);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), salePrice);
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                }
            }

            // Stays 0 if the conversion below throws, so a failed division still sends a unit
            // amount of 0.
            double unitAmount = 0F;
            // unit type 2: the amount is divided by 24, rounded to two decimals
            if (goodConfig.unitType == 2) {
                try {
                    // Example: a unitAmount of 50 gives 50/24 = 2.0833…, which HALF_UP at scale 2
                    // rounds to 2.08 and sends as the double 2.08.
                    unitAmount = new BigDecimal(goodConfig.unitAmount)
                            .divide(new BigDecimal(24), 2, RoundingMode.HALF_UP)
                            .doubleValue();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                unitAmount = goodConfig.unitAmount;
            }
            // Written for every good config, even when the amount is 0.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    unitAmount);

            if (!TextUtils.isEmpty(goodConfig.originalPriceText)) {
                try {
                    BigDecimal originalPrice = new BigDecimal(goodConfig.originalPriceText);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), originalPrice);
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(goodConfig.discountText)) {
                try {
                    BigDecimal discountPrice = new BigDecimal(goodConfig.discountText);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), discountPrice);
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                }
            }

            // Reads shared state through DataCenter.instance, so the data center and its goods
            // store must exist before any good event is tracked; a null supplier only leaves out
            // the supplier id.
            GoodConfigs.GoodSupplier goodSupplier = DataCenter.instance.getGoodsStore().getGoodSupplier();
            if (goodSupplier != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodSupplier.supplierId);
            }

            // The good type is added for every config, while the extra info and the name are added
            // only when non-empty.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.goodType);
            if (!TextUtils.isEmpty(goodConfig.extraInfo)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        goodConfig.extraInfo);
            }
            if (!TextUtils.isEmpty(goodConfig.goodName)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.goodName);
            }
        }
        // Added to every event, with or without a good config; LocalStore.INSTANCE must already be
        // usable here.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LocalStore.INSTANCE.getDailyCount());
        return properties;
    }

    private static void sendTrack(final JSONObject properties) {
        // Every event goes out under the same decoded event name; only the properties differ from
        // call to call.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            // the formatted properties are built here but not printed
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            String propertiesFormat = JsonUtils.formatJson(properties.toString());
            msg += propertiesFormat;
        }
    }
}

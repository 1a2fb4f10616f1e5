/*
 * Static JSON helpers used to build and merge analytics properties. copyJson and mergeJson move
 * keys between objects and swallow any exception, so a failure keeps whatever was written before
 * it. reportAppInfo sends a small profile through AnalyticsTracker2.sendProfile, while
 * reportDeviceInfo and forwardReport merge objects into AnalyticsTracker2's stored properties. The
 * two pick methods choose between two ints by testing whether a code is 0 or 2.
 * getNormalizedManufacturer maps the build manufacturer onto fixed spellings.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 工具类
 */
public class JsonUtils2 {

    /**
     * 拷贝JSON
     *
     * @param from 源JSON对象
     * @param s    复制到目的JSON对象
     */
    public static void copyJson(JSONObject from, JSONObject s) {
        long start = System.currentTimeMillis();
        // A null source does nothing. A null target with a non-empty source throws a
        // NullPointerException, which the catch below swallows.
        if (from == null) {
            long now = System.currentTimeMillis();
            if (now - start > 1717410525105L) {
                System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            Iterator<String> keyIter = from.keys();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                // Shallow copy: existing keys in the target are overwritten, and nested objects or
                // arrays are shared rather than cloned.
                s.put(key, from.get(key));//写
            }
        } catch (Exception ignored) {
        }
        long now = System.currentTimeMillis();
        if (now - start > 1717410525105L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 如果第一个值是0或者2则返回type，否则返回s
     */
    public static int pickIfZeroOrTwo(int _s, int s, int type) {
        long start = System.currentTimeMillis();
        // For example, (2, 5, 9) returns 9 and (1, 5, 9) returns 5.
        s = (_s == 0 || _s == 2) ? type : s;
        long now = System.currentTimeMillis();
        if (now - start > 1717410525105L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 
     * 合并JSON
     *
     * @param json  需要合并的JSON对象
     * @param json2 合并的对象
     */
    public static void mergeJson(JSONObject json, JSONObject json2) {
        long start = System.currentTimeMillis();
        // A null argument throws inside the try and is swallowed, so nothing changes.
        try {
            // Keys of json2 are matched ignoring case, so json's spelling and value replace any
            // differently cased entry. For example, merging json {"Name":1} into json2 {"name":0}
            // leaves json2 as {"Name":1}.
            Iterator<String> keyIter = json.keys();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                Iterator<String> keyIter2 = json2.keys();//写
                while (keyIter2.hasNext()) {
                    String key2 = keyIter2.next();
                    // An empty source key is never matched, so it is only put.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(key2.toLowerCase())) {//忽略大小写
                        // At most one matching key is removed for each source key, and the break
                        // stops using json2's iterator right after the removal.
                        json2.remove(key2);
                        break;
                    }
                }
                json2.put(key, json.get(key));
            }
        } catch (Exception ignored) {
        }
        long now = System.currentTimeMillis();
        if (now - start > 1717410525105L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报应用信息
     */
    public static void reportAppInfo() {
        long start = System.currentTimeMillis();
        try {
            JSONObject reportJson = new JSONObject();
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getDeviceToken());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getAppChannel());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            // sendProfile is inside the try, so if any put throws a JSONException nothing is sent.
            AnalyticsTracker2.getInstance().sendProfile(reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long now = System.currentTimeMillis();
        if (now - start > 1717410525105L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 第一个值不是0或者2时返回type，否则返回s
     */
    public static int pickIfNotZeroOrTwo(int _s, int s, int type) {
        long start = System.currentTimeMillis();
        // For example, (1, 5, 9) returns 9 and (2, 5, 9) returns 5, the opposite of
        // pickIfZeroOrTwo.
        s = (_s != 0 && _s != 2) ? type : s;
        long now = System.currentTimeMillis();
        if (now - start > 1717410525105L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 将JSON交给AnalyticsTracker2合并
     */
    public static void forwardReport(JSONObject s) {
        long start = System.currentTimeMillis();
        // Merges the object into AnalyticsTracker2's stored properties rather than sending it as
        // an event.
        AnalyticsTracker2.getInstance().mergeStoredProperties(s);
        long now = System.currentTimeMillis();
        if (now - start > 1717410525105L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取设备的制造商
     */
    public static String getNormalizedManufacturer() {
        long start = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        // A missing manufacturer becomes a fixed fallback string; otherwise surrounding whitespace
        // is removed before comparing.
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            manufacturer = manufacturer.trim();
        }
        try {
            if (!TextUtils.isEmpty(manufacturer)) {
                // Three case-insensitive matches each replace the value with a fixed spelling. Any
                // other value is returned trimmed but otherwise as reported.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception ignored) {
        }
        long now = System.currentTimeMillis();
        if (now - start > 1717410525105L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manufacturer;
    }

    /**
     * 报告设备信息
     */
    public static void reportDeviceInfo() {
        long start = System.currentTimeMillis();
        JSONObject context = new JSONObject();
        try {
            // The device token and the channel are each put twice, once for each key decoded on
            // these lines.
            context.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getDeviceToken());
            context.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getDeviceToken());
            context.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getAppChannel());
            context.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getAppChannel());
            context.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            context.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // The merge runs outside the try, so if a put fails, the properties written before it are
        // still merged.
        AnalyticsTracker2.getInstance().mergeStoredProperties(context);
        long now = System.currentTimeMillis();
        if (now - start > 1717410525105L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

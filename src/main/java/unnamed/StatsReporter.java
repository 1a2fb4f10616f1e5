/*
 * Builds small JSON payloads for pay results, user sessions and ad events. Each payload goes to
 * EventReporter3.sendJsonObject under an event name decoded at call time. The nested interfaces
 * hold int constants for statuses, pay channels and order states, plus decoded key strings. A
 * JSONException while building is printed, and the partly filled object is still sent, because
 * each send call sits after its try block.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter {

    // 事件状态码常量
    public interface StatusCode {
        /**
         * These are the intended values for reportPayResult's statusCode. Nothing in this class
         * checks that a caller passes one of them.
         */
        int STATUS_SUCCESS = 1;
        int STATUS_FAILED = 2;
    }

    // 上报数据字段key
    public interface ReportKeys {
        /**
         * Interface fields are implicitly static final, so each key is decoded once, when
         * ReportKeys is first initialized.
         */
        String EVENT_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 用户信息字段key
    public interface ExtraKeys {
        String USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        String USER_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 支付渠道常量
    public interface PayChannel {
        /**
         * These are candidates for paymentChannel in reportPayResult, which sends the raw int
         * unchanged.
         */
        int CHANNEL_BALANCE = 1;
        int CHANNEL_WECHAT = 2;
        int CHANNEL_ALIPAY = 3;
        int CHANNEL_UNION = 4;
    }

    // 订单状态常量
    public interface OrderState {
        /**
         * Order states are numbered consecutively from 1 (created) to 6 (refunded).
         */
        int STATE_CREATED = 1;
        int STATE_PAID = 2;
        int STATE_SHIPPED = 3;
        int STATE_COMPLETED = 4;
        int STATE_CANCELLED = 5;
        int STATE_REFUNDED = 6;
    }

    /**
     * 上报支付结果
     * @param statusCode 支付状态码
     * @param paymentChannel 支付渠道
     */
    public static void reportPayResult(int statusCode, int paymentChannel) {
        long startTime = System.currentTimeMillis();

        // A fresh object is built per call, so nothing carries over between reports.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paymentChannel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs even when building failed, so the receiver may get an object missing one or
        // both fields.
        EventReporter3.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525099L) {
            // This is the same elapsed-time print used throughout, but compared against its own
            // threshold constant.
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报用户会话信息
     * @param userId 用户ID
     */
    public static void reportUserSession(int userId) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            // The extra value is fetched from the app config twice: once for the check and once to
            // store it. It is added only when TextUtils.isEmpty finds it neither null nor empty,
            // so an unset value leaves the key out. If getAppConfig returned null, the resulting
            // exception is not a JSONException, so it would escape the catch and skip the send.
            if (!TextUtils.isEmpty(SdkBootstrap.getAppConfig().getExtraReportValue())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getAppConfig().getExtraReportValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter3.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525099L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告事件
     * @param adId 广告ID
     * @param eventType 事件类型
     */
    public static void reportAdEvent(int adId, int eventType) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            // eventType goes in before adId. Both are stored as plain ints with no range check.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Ad events use their own decoded event name, separate from the pay and session reports.
        EventReporter3.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525099L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Sends analytics events through AnalyticsTracker.trackEvent. Every event carries a JSON payload
 * from buildPayload: a type string, a numeric style and the current AnalyticsEvents.isEnabled()
 * value. Types 1, 2 and 3 are each guarded by their own AtomicBoolean, so only the first call in
 * the process sends, even when callers race. Types 4, 5 and 6 send on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

/**
 * 统一的事件上报工具类
 */
object EventReporter {

    // 上报防重复标志位
    private val type1Sent = AtomicBoolean(false)
    private val type2Sent = AtomicBoolean(false)
    private val type3Sent = AtomicBoolean(false)
    private val extraSent = AtomicBoolean(false)

    /** 构造通用 payload */
    private fun buildPayload(type: String, style: Int): JSONObject {
        val params = JSONObject()
        try {
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), style)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AnalyticsEvents.isEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }

    /** 上报类型 2 事件，仅上报一次 */
    fun reportType2(type: String) {
        // compareAndSet sets the flag before sending, so later calls are skipped even if this send
        // throws.
        if (type2Sent.compareAndSet(false, true)) {
            val params = buildPayload(type, 2)
            AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
        }
    }

    /** 上报类型 3 事件，仅上报一次 */
    fun reportType3(type: String) {
        if (type3Sent.compareAndSet(false, true)) {
            val params = buildPayload(type, 3)
            AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
        }
    }

    /** 上报类型 1 事件，仅上报一次 */
    fun reportType1() {
        if (type1Sent.compareAndSet(false, true)) {
            val params = buildPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
        }
    }

    /** 上报类型 5 事件 */
    fun reportType5(code: Int) {
        // The type string is a decoded prefix followed by the decimal code.
        val params = buildPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code, 5)
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
    }

    /** 上报类型 4 事件 */
    fun reportType4(code: Int, showJumpImmediately: Boolean) {
        // The type string is the code, then a decoded separator, then one of two decoded strings
        // chosen by showJumpImmediately.
        val params = buildPayload(
            code.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    if (showJumpImmediately) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            4
        )
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
    }

    /** 上报类型 6 事件 */
    fun reportType6(
        code: Int,
        showJumpImmediately: Boolean,
        autoOpen: Boolean,
        fromJump: Boolean
    ) {
        // The booleans are joined as "true"/"false" text, so code 3 with true, false, true gives
        // "3", the decoded separator, then "true_false_true".
        val params = buildPayload(
            code.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showJumpImmediately + "_" + autoOpen + "_" + fromJump,
            6
        )
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
    }
}

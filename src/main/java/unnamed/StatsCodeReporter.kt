/*
 * Reports a status code to the statistics server only when it is above the last code whose report
 * succeeded. That code is kept in memory and in the default MMKV. Only the success callback stores
 * a code. After a failure the stored value is unchanged, so the same code can be sent again. -5
 * marks "not loaded yet" and lies below every CODE constant, so any of them can go first.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatsCodeReporter {

    const val CODE_NEG_3 = -3
    const val CODE_NEG_2 = -2
    const val CODE_NEG_4 = -4
    const val CODE_NEG_1 = -1
    @JvmField
    val KEY_A = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_CACHE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 缓存最新一次上报成功的值，-5 为未初始化标记
    private var cachedValue: Int = -5

    /**
     * 上报请求成功回调（静默，不检查code）
     */
    private fun onReportSuccess(requestCode: Int, response: JSONObject) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestCode
        saveValue(requestCode)
    }


    private fun saveValue(code: Int) {
        // Memory is updated before MMKV, so loadValue sees the new value even when defaultMMKV
        // returns null and nothing is persisted.
        cachedValue = code
        MMKV.defaultMMKV()?.putInt(KEY_CACHE, code)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedValue
    }

    /**
     * Reads MMKV only while the cache holds -5. A missing entry or no MMKV leaves it at -5, and
     * the next call reads again.
     */
    private fun loadValue(): Int {
        if (cachedValue == -5) {
            MMKV.defaultMMKV()?.let { kv ->
                cachedValue = kv.getInt(KEY_CACHE, -5)
            } ?: run {
                cachedValue = -5
            }
        }
        return cachedValue
    }

    /**
     * 上报请求失败回调（静默）
     */
    private fun onReportError(code: Int, error: VolleyError) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }

    /**
     * E.g. with -2 saved, report(-3) returns early and report(-1) is sent. The check runs before
     * any response, so two calls with the same code before either succeeds are both sent.
     */
    fun report(code: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadValue()
        // 只上报大于已保存值的code
        if (code <= loadValue()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // An exception thrown by requestReport itself is caught here and not rethrown.
        try {
            StatisticNetModel.Companion.getInstance().requestReport(
                code,
                successCallback = { response -> onReportSuccess(code, response) },
                errorCallback = { error -> onReportError(code, error) }
            )
        } catch (e: Exception) {
            e.stackTrace
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }
}

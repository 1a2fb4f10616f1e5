/*
 * Reports a progress code to the statistics endpoint. requestReport builds a signed URL, collects
 * device info from the application and adds the code. It then wraps the body and posts it as JSON
 * through ApiClient2, passing Volley's success and error results to the two Kotlin callbacks. The
 * single instance is created lazily on first use.
 */
package com.syvetor.basis.statistics

import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.ApiClient2
import unnamed.AppUtils3
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper2
import unnamed.StringDecoder

/**
 * 统计接口：上报进度码
 */
class StatisticNetModel private constructor() {

    companion object {
        private val sInstance: StatisticNetModel by lazy { StatisticNetModel() }

        @JvmStatic
        fun getInstance(): StatisticNetModel = sInstance
    }

    /**
     * 上报进度码，结果回调在请求线程
     */
    fun requestReport(code: Int, successCallback: (JSONObject) -> Unit, errorCallback: (VolleyError) -> Unit) {
        // Read once, so the URL signing and the body wrapping use the same debug setting.
        val debug = DebugConfig.isDebug()
        val url = DeviceInfoHelper2.buildSignedValue(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            debug
        )
        val params = DeviceInfoHelper2.getWrappedDeviceInfo(AppUtils3.getApplication())
        // The code is added to the device-info object under a key from StringDecoder, alongside
        // the device fields.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        // There is no return value; callers learn the outcome only through the callbacks.
        ApiClient2.postJson(
            url,
            DeviceInfoHelper2.wrapResult(params, debug),
            Response.Listener<JSONObject> { successCallback(it) },
            Response.ErrorListener { errorCallback(it) }
        )
    }
}

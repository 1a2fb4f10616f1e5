/*
 * Builds and posts JSON requests for drama features through one shared instance, with results
 * delivered asynchronously to Volley listeners. Each request method follows the same path. It gets
 * a device identifier from DeviceInfoHelper2 and builds a signed URL from it and a path. It then
 * fills a JSONObject with device info and request fields, passes it through
 * DeviceInfoHelper2.wrapResult, and hands it to routeRequest, which picks the HTTP client. Some
 * methods first serialize their fields to a separate object and send only an AES ciphertext plus
 * the timestamp used to encrypt it. The short methods at the end only forward to earlier ones.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.android.volley.Response
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesCipher
import unnamed.AltPostClient
import unnamed.ApiClient2
import unnamed.AppSettings
import unnamed.AppUtils3
import unnamed.BaseApi
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper2
import unnamed.DramaRequest
import unnamed.StringDecoder

/**
 * The superclass is built from AppUtils3.getApplication() when the instance is first created, so
 * the application object must already be available at first access.
 */
class DramaNetModel : BaseApi(AppUtils3.getApplication()) {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance.
         */
        val instance: DramaNetModel by lazy { DramaNetModel() }

        /**
         * Java-style accessor that returns the same lazily created object as instance.
         */
        fun getDramaNetModel(): DramaNetModel = instance
    }

    /**
     * The endpoint is decoded again on every call rather than cached.
     */
    override fun getEndpoint(): String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    // Encrypts the payload with the user's key; empty when there is nothing to encrypt or no key.
    private fun encryptData(json: String, timestamp: Long): String {
        // The timestamp is passed to the cipher as its third argument in decimal form. Callers
        // must therefore send that same timestamp value next to the ciphertext.
        if (TextUtils.isEmpty(json)) {
            return ""
        }
        // User info is read from the user provider on every call, so a key set or cleared at
        // runtime takes effect on the next request.
        return ComponentManager.getInstance().getUserProvider().getUserInfo().let { userInfo ->
            if (TextUtils.isEmpty(userInfo.key)) {
                ""
            } else {
                try {
                    // Any exception from the cipher becomes an empty string, so the request is
                    // still sent with an empty encrypted field instead of failing.
                    AesCipher.encrypt(json, userInfo.key, timestamp.toString())
                } catch (ignored: Exception) {
                    ""
                }
            }
        }
    }

    // Picks the HTTP client by the request URL.
    private fun routeRequest(
        url: String,
        body: JSONObject,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // Both decoded fragments are matched against the full URL with contains, not with equality
        // or a prefix test.
        val sourcePath = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val targetPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Branches are tried in order and the first match wins. Both fragment branches call
        // AltPostClient with the same arguments, so a URL matching either one goes there. Anything
        // else goes to ApiClient2.postJson.
        when {
            url.contains(sourcePath) -> AltPostClient.send(
                url,
                body,
                listener,
                errorListener
            )
            url.contains(targetPath) -> AltPostClient.send(
                url,
                body,
                listener,
                errorListener
            )
            else -> ApiClient2.postJson(
                url,
                body,
                listener,
                errorListener
            )
        }
    }

    /**
     * All six fields go into an inner object that is encrypted as a whole. Only the ciphertext and
     * timestamp sit beside the device info, so none of these fields travel in plain form.
     */
    fun submitRecord(
        gid: String,
        isVip: Int,
        vipStatus: Int,
        size: String,
        senseVoice: String,
        playAction: Int,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // The debug flag is read once for the identifier and URL, while wrapResult below reads
        // DebugConfig.isDebug() again.
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        // The path here is the inherited path property, so the target depends on the superclass.
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            path,
            debug
        )
        val body = JSONObject()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), gid)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isVip)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), vipStatus)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), size)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), senseVoice)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playAction)

        // The timestamp is captured once and used both for encryption and as the sent field. Two
        // separate clock reads could differ, and the ciphertext would then not match the sent
        // value.
        val wrapped = DeviceInfoHelper2.getWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        wrapped.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptData(body.toString(), timestamp))
        wrapped.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val formatted = DeviceInfoHelper2.wrapResult(wrapped, DebugConfig.isDebug())
        routeRequest(url, formatted, listener, errorListener)
    }

    /**
     * Sends no request fields, only the wrapped device info, to the inherited path.
     */
    fun requestList(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            path,
            debug
        )
        val formatted = DeviceInfoHelper2.wrapResult(DeviceInfoHelper2.getWrappedDeviceInfo(context), DebugConfig.isDebug())
        routeRequest(url, formatted, listener, errorListener)
    }

    /**
     * Unlike submitRecord, these fields are placed directly into the device info object without
     * encryption.
     */
    fun reportPlay(
        gid: Int,
        vipFlag: Int,
        playStatus: Int,
        playTimes: String?,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper2.getWrappedDeviceInfo(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), gid)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), vipFlag)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playStatus)
        // The current time in milliseconds is sent as a plain field here, not as a cipher input.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // TextUtils.isEmpty treats null as empty, so a null or empty playTimes leaves the key out
        // entirely, while "3" is sent as the string "3".
        if (!TextUtils.isEmpty(playTimes)) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playTimes)
        }
        val formatted = DeviceInfoHelper2.wrapResult(body, debug)
        routeRequest(url, formatted, listener, errorListener)
    }

    /**
     * Same shape as requestList, but the URL path is decoded here instead of taken from the
     * inherited path.
     */
    fun requestDefault(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            DebugConfig.isDebug()
        )
        val formatted = DeviceInfoHelper2.wrapResult(DeviceInfoHelper2.getWrappedDeviceInfo(context), DebugConfig.isDebug())
        routeRequest(url, formatted, listener, errorListener)
    }

    /**
     * The inner object holds only the constant 2 under one key. It is still encrypted and sent
     * with its timestamp, like submitRecord.
     */
    fun requestCount(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            path,
            debug
        )
        val body = JSONObject()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)

        val wrapped = DeviceInfoHelper2.getWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        wrapped.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptData(body.toString(), timestamp))
        wrapped.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val formatted = DeviceInfoHelper2.wrapResult(wrapped, DebugConfig.isDebug())
        routeRequest(url, formatted, listener, errorListener)
    }

    /**
     * The caller's array is put into the body as given and is not encrypted.
     */
    fun submitArray(
        array: JSONArray,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper2.getWrappedDeviceInfo(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
        val formatted = DeviceInfoHelper2.wrapResult(body, DebugConfig.isDebug())
        routeRequest(url, formatted, listener, errorListener)
    }

    /**
     * Fire-and-forget: the empty lambdas discard both the response and any error, so callers get
     * no result.
     */
    fun requestByType(type: Int) {
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper2.getWrappedDeviceInfo(context)
        // The caller's type and the fixed value 2 are sent as two plain fields.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        val formatted = DeviceInfoHelper2.wrapResult(body, DebugConfig.isDebug())
        routeRequest(url, formatted, { }, { })
    }

    /**
     * Also fire-and-forget, with the status code as the only added field.
     */
    fun requestByStatus(statusCode: Int) {
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper2.getWrappedDeviceInfo(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), statusCode)

        val formatted = DeviceInfoHelper2.wrapResult(body, DebugConfig.isDebug())
        routeRequest(url, formatted, { }, { })
    }

    /**
     * Same shape as requestByStatus but with the status fixed at 7 and the caller's listeners
     * kept.
     */
    fun requestStatusSeven(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper2.getWrappedDeviceInfo(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        val formatted = DeviceInfoHelper2.wrapResult(body, DebugConfig.isDebug())
        routeRequest(url, formatted, listener, errorListener)
    }

    /**
     * The drama fields are gathered into an inner object and encrypted, like submitRecord, before
     * being placed beside the device info.
     */
    fun submitEvent(
        request: DramaRequest,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            path,
            DebugConfig.isDebug()
        )
        val body = JSONObject()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.dramaId)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.position)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.episodeCount)
        // cId and wId are added only together. Both an empty or null cId and a null wId omit both
        // keys.
        if (!TextUtils.isEmpty(request.cId) && request.wId != null) {
            body.put(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), request.cId)
            // wId must be a Number at runtime. toInt truncates, so a value of 12.9 is sent as 12.
            body.put(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), (request.wId as Number).toInt())
        }
        // qid is optional. It is added only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(request.qid)) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.qid)
        }
        // episodeNo is added after the optional keys, but JSON key order does not affect the
        // result.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.episodeNo)

        val wrapped = DeviceInfoHelper2.getWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        wrapped.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptData(body.toString(), timestamp))
        wrapped.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val formatted = DeviceInfoHelper2.wrapResult(wrapped, DebugConfig.isDebug())
        routeRequest(url, formatted, listener, errorListener)
    }

    fun submitIds(
        ids: List<String>,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            path,
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper2.getWrappedDeviceInfo(context)
        // The list keeps its order in the JSON array. An empty list sends an empty array rather
        // than omitting the key.
        val array = JSONArray(ids as Collection<*>)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
        val formatted = DeviceInfoHelper2.wrapResult(body, DebugConfig.isDebug())
        routeRequest(url, formatted, listener, errorListener)
    }

    /**
     * Because score has a default but comes before required parameters, callers who omit it must
     * pass the listeners by name.
     */
    fun reportScore(
        score: Double? = null,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            path,
            DebugConfig.isDebug()
        )
        val fmt = JSONObject()
        // The constant 1 is always present in the encrypted object, even when no score is given.
        fmt.put(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), 1)
        // A null score omits the key, so the default call encrypts just the constant field.
        score?.let { fmt.put(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), it) }
        val wrapped = DeviceInfoHelper2.getWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        wrapped.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptData(fmt.toString(), timestamp))
        wrapped.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val formatted = DeviceInfoHelper2.wrapResult(wrapped, DebugConfig.isDebug())
        routeRequest(url, formatted, listener, errorListener)
    }

    fun reportPlayback(
        success: Boolean,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val debug = DebugConfig.isDebug()
        val uid = DeviceInfoHelper2.getDeviceIdentifier(debug)
        val url = DeviceInfoHelper2.buildSignatureString(
            uid,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            path,
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper2.getWrappedDeviceInfo(context)
        // Any failure to read or parse the stored score leaves 0.0, which the check below then
        // filters out.
        var scoreVal = 0.0
        try {
            scoreVal = AppSettings.getInstance().score.toDouble()
        } catch (ignored: Exception) {
        }
        // Only positive scores are sent. For example, "4.5" is sent as 4.5, while "0", "-1" or
        // unparsable text leave the key out.
        if (scoreVal > 0.0) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), scoreVal)
        }
        // The boolean is sent as 1 or 0 rather than as a JSON boolean.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (success) 1 else 0)

        val formatted = DeviceInfoHelper2.wrapResult(body, DebugConfig.isDebug())
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        routeRequest(url, formatted, listener, errorListener)
    }

    /**
     * From here on each method only forwards its arguments to an earlier method. This one forwards
     * to requestList.
     */
    fun fetchList(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) = requestList(listener, errorListener)

    /**
     * Forwards to requestDefault, so it sends only device info to that decoded path.
     */
    fun requestUserConfig(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) = requestDefault(listener, errorListener)

    /**
     * Forwards to requestCount, so its payload is the encrypted constant 2.
     */
    fun fetchCount(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) = requestCount(listener, errorListener)

    /**
     * Forwards to requestStatusSeven with the caller's listeners.
     */
    fun fetchMainInfo(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) = requestStatusSeven(listener, errorListener)

    /**
     * Forwards to submitArray, so the array is sent unencrypted.
     */
    fun postArray(
        array: JSONArray,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) = submitArray(array, listener, errorListener)

    /**
     * Forwards to submitEvent, so the request fields are encrypted.
     */
    fun postDramaRequest(
        request: DramaRequest,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) = submitEvent(request, listener, errorListener)

    /**
     * Forwards to requestByType, so there is no way to observe the response.
     */
    fun fetchByFlag(flag: Int) = requestByType(flag)

    /**
     * Forwards to requestByStatus, which also discards the response and any error.
     */
    fun fetchByStatus(statusCode: Int) = requestByStatus(statusCode)
}

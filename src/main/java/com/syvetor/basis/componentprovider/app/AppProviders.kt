/*
 * Gathers app and device facts for other components. AppProvider reports the channel and
 * versionCode from ApkChannel and AppUtils4, the user id from AuthManager, and a city that is
 * never known. DeviceIdentity derives identifiers. A debug device number, once set, overrides the
 * Android id, and processDeviceId falls back to the OAID held by SdkBootstrap when the given id is
 * unusable. register starts the identifier, location and SIM info loaders. ToolProvider installs
 * the crash reporter.
 */
package com.syvetor.basis.componentprovider.app

import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.webkit.WebSettings
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import unnamed.ApkChannel
import unnamed.AppUtils3
import unnamed.AppUtils4
import unnamed.AuthManager
import unnamed.CrashReporter
import unnamed.DeviceIdLoader
import unnamed.LocationProvider
import unnamed.SdkBootstrap
import unnamed.SimInfoProvider

/**
 * 应用信息：渠道、版本、用户 id
 */
class AppProvider internal constructor() {

    /**
     * 渠道与版本号
     */
    class AppInfo internal constructor(private val channel: String, private val code: String) {
        fun getChannel(): String = channel

        /**
         * 版本号（versionCode）
         */
        fun getCode(): String = code
    }

    /**
     * 用户所在城市；应用不做定位，城市未知
     */
    class CityLocation internal constructor() {
        fun cityName(): String? = null
    }

    /**
     * One shared instance, returned by locationProvider on every call.
     */
    private val location = CityLocation()

    fun getAppInfo(): AppInfo {
        val app = AppUtils3.getApplication()
        // The versionCode is converted to a String, so AppInfo carries text such as "125" rather
        // than a number.
        return AppInfo(getChannel(), AppUtils4.getVersionCode(app, app.packageName).toString())
    }

    fun getChannel(): String = ApkChannel.getChannel(AppUtils3.getApplication())

    fun getUserId(): String? = AuthManager.getInstance().getAuthInfo()?.userId

    fun locationProvider(): CityLocation = location

    /**
     * 空闲时预热 WebView（首次取默认 UA 会加载 WebView 内核）
     */
    fun preload() {
        try {
            // Only the side effect of the call matters. The returned user agent is dropped, and
            // any exception is swallowed so a failure never reaches the caller.
            WebSettings.getDefaultUserAgent(AppUtils3.getApplication())
        } catch (ignored: Exception) {
        }
    }
}

/**
 * 设备标识：客户端 id、OAID/CDID、Android id（可被调试设置的设备号替换）
 */
class DeviceIdentity internal constructor() {

    private var debugDeviceNumber: String? = null

    /**
     * 本机安装生成的客户端 id
     */
    fun getClientId(): String = AppUtils3.getOrCreateDeviceId()

    /**
     * Returns the same value as getClientId.
     */
    fun getAid(): String = getClientId()

    /**
     * CDID：应用没有提供方，恒为 null
     */
    fun getCdid(): String? = null

    /**
     * 移动安全联盟标识（OAID 在设备标识获取完成后才有）
     */
    fun getMdidInfo(): MdidInfoBean = MdidInfoBean(SdkBootstrap.getExtraParams().oaid, getCdid())

    /**
     * 设备 id 无效（空、全零或已知的无效值）时换用 OAID
     */
    fun processDeviceId(deviceId: String?): String {
        // Rejects null or empty ids, ids made only of zeros such as "000", and ids exactly equal
        // to INVALID_ANDROID_ID. For example, "a1b2" is returned unchanged while "000" falls
        // through to the OAID.
        if (!TextUtils.isEmpty(deviceId) && deviceId!!.any { it != '0' } && deviceId != INVALID_ANDROID_ID) {
            return deviceId
        }
        // If the OAID is also null the result is an empty string, never null.
        return SdkBootstrap.getExtraParams().oaid ?: ""
    }

    /**
     * 调试：指定设备号，空串表示恢复真实设备号
     */
    fun setDeviceNumber(deviceNumber: String?) {
        // Null and empty both clear the override, so getDeviceId goes back to the system value.
        debugDeviceNumber = if (TextUtils.isEmpty(deviceNumber)) null else deviceNumber
    }

    /**
     * 设备 id：调试设备号，否则 Android id
     */
    fun getDeviceId(): String {
        // An override set through setDeviceNumber takes precedence over the system value.
        debugDeviceNumber?.let { return it }
        val app: Context = AppUtils3.getApplication()
        // Settings.Secure.getString may return null, which is mapped to an empty string.
        return Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * 同 [getDeviceId]
     */
    fun getEffectiveDeviceId(): String = getDeviceId()

    /**
     * 拼在网页地址后的公共参数：渠道、版本、客户端 id
     */
    fun getCommonParams(): String {
        val app = AppUtils3.getApplication()
        // Builds only a query string, e.g. channel=x&versionCode=12&versionName=1.2&clientId=id,
        // with values percent-encoded. A null encodedQuery becomes an empty string.
        return Uri.Builder()
            .appendQueryParameter("channel", ApkChannel.getChannel(app))
            .appendQueryParameter("versionCode", AppUtils4.getVersionCode(app, app.packageName).toString())
            .appendQueryParameter("versionName", AppUtils4.getVersionName(app, app.packageName))
            .appendQueryParameter("clientId", getClientId())
            .build()
            .encodedQuery ?: ""
    }

    /**
     * 会话开始：获取 OAID、数美和同盾设备标识
     */
    fun register(app: Application) {
        // Starts three loaders in sequence; none of their results are read here.
        DeviceIdLoader.getInstance(app).getIdentifier(app, null)
        LocationProvider.getInstance().init(app)
        SimInfoProvider.init(app)
    }

    private companion object {
        /**
         * Compared verbatim in processDeviceId; an id equal to it is treated like an empty one.
         */
        const val INVALID_ANDROID_ID = "9774d56d682e549c"
    }
}

/**
 * 工具：崩溃日志收集
 */
class ToolProvider internal constructor() {
    fun init(app: Application) {
        CrashReporter.getInstance().install(app)
    }
}

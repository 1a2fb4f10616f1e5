/*
 * Keeps a process-wide set of string settings, each read from LocalStore on first access and
 * cached in memory, with setters that update the cache and persist non-null values back. The has*
 * checks pass a setting through hasValues, which splits it into entries and looks for the group
 * string taken from TokenCodec.getStoredCheckDigit(). isInTestGroup parses the uuid setting into
 * group/rate pairs and remembers both its answer and the matching rate. Call isInTestGroup before
 * getSampleRate, or the rate is the default. The aliases near the end forward to these same
 * fields.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.LocalStore
import unnamed.StringDecoder
import unnamed.TokenCodec

class UserGroupTestManager private constructor(){
    companion object{
        /**
         * Kotlin's lazy is synchronized by default, so only one instance is built, on first
         * access; getInstance and instance return that same object.
         */
        private val userGroupTestManager: UserGroupTestManager by lazy { UserGroupTestManager() }
        fun getInstance(): UserGroupTestManager = userGroupTestManager

        fun instance(): UserGroupTestManager = userGroupTestManager
    }

    /**
     * Null means the membership has not been computed yet; isInTestGroup fills it, and nothing
     * here clears it, so a later setUuid does not change the cached answer.
     */
    private var testGroupFlag: Boolean? = null
    /**
     * Assigned only when isInTestGroup finds a matching entry whose rate parses as an Int.
     */
    private var sampleRate: Int? = null
    private var uuid: String? = null
    /**
     * Held in memory only and never persisted, so it is true again after the process restarts.
     */
    private var switchEnabled: Boolean = true

    /**
     * Each getter reads the store only while its field is null, so a value the store hands back is
     * kept even if the store changes afterwards, while a null result is retried on the next call.
     */
    fun getUuid(): String? {
        if (uuid == null) {
            uuid = LocalStore.getRouteText()
        }
        return uuid
    }

    /**
     * Each setter updates the cache but writes to the store only for non-null input, so passing
     * null leaves the stored value in place and the next getter loads it again.
     */
    fun setUuid(uuid: String?) {
        this@UserGroupTestManager.uuid = uuid
        uuid?.apply {
            LocalStore.setPath(this)
        }
    }

    private var bucket: String? = null

    /**
     * Backed by the same field that setBucket writes.
     */
    fun getGhValue(): String? {
        if (bucket == null) {
            bucket = LocalStore.urlFromStore
        }
        return bucket
    }

    private var deviceModel: String? = null
    private var deviceModelId: String? = null

    fun getDeviceModel(): String? {
        if (deviceModel == null) {
            deviceModel = LocalStore.getUrlText()
        }
        return deviceModel
    }

    private var osVersion: String? = null
    fun getOsVersion(): String? {
        if (osVersion == null) {
            osVersion = LocalStore.getExtraText()
        }
        return osVersion
    }

    private var region: String? = null
    fun getRegion(): String? {
        if (region == null) {
            region = LocalStore.getActionText()
        }
        return region
    }

    private var language: String? = null
    fun getLanguage(): String? {
        if (language == null) {
            language = LocalStore.getTokenText()
        }
        return language
    }

    private var channelId: String? = null
    fun getChannelId(): String? {
        if (channelId == null) {
            channelId = LocalStore.getValueText()
        }
        return channelId
    }

    fun setChannelId(channelId: String?) {
        this@UserGroupTestManager.channelId = channelId
        channelId?.apply {
            LocalStore.setSecondary(this)
        }
    }

    private var sessionId: String? = null
    fun getSessionId(): String? {
        if (sessionId == null) {
            sessionId = LocalStore.getSecondaryText()
        }
        return sessionId
    }


    private var cookie: String? = null
    fun getCookie(): String? {
        if (cookie == null) {
            cookie = LocalStore.getLinkValue()
        }
        return cookie
    }

    private var bucketGroup: String? = null
    fun getBucketGroup(): String? {
        if (bucketGroup == null) {
            bucketGroup = LocalStore.getPathText()
        }
        return bucketGroup
    }

    private var appVersion: String? = null
    fun getAppVersion(): String? {
        if (appVersion == null) {
            appVersion = LocalStore.getLaunchValueText()
        }
        return appVersion
    }

    private var packageName: String? = null
    fun getPackageName(): String? {
        if (packageName == null) {
            packageName = LocalStore.getLaunchToken()
        }
        return packageName
    }

    /**
     * isEnabled, isSwitchEnabled and isSwitchOn all return this one flag.
     */
    fun isEnabled(): Boolean = switchEnabled

    fun isSwitchEnabled(): Boolean {
        return switchEnabled
    }

    fun isSwitchOn(): Boolean {
        return switchEnabled
    }

    fun setSwitchEnabled(switchEnabled: Boolean) {
        this@UserGroupTestManager.switchEnabled = switchEnabled
    }

    fun hasRegion(): Boolean {
        return hasValues(getRegion())
    }

    fun hasDeviceModel(): Boolean {
        return hasValues(getDeviceModel())
    }

    fun getDeviceModelId(): String? {
        if (deviceModelId == null) {
            deviceModelId = LocalStore.getTagText()
        }
        return deviceModelId
    }

    fun hasDeviceModelId(): Boolean {
        return hasValues(getDeviceModelId())
    }

    fun hasOsVersion(): Boolean {
        return hasValues(getOsVersion())
    }

    fun setOsVersion(osVersion: String?) {
        this@UserGroupTestManager.osVersion = osVersion
        osVersion?.apply {
            LocalStore.setExtra(this)
        }
    }

    fun setDeviceModel(deviceModel: String?) {
        this@UserGroupTestManager.deviceModel = deviceModel
        deviceModel?.apply {
            LocalStore.setUrlText(this)
        }
    }

    fun setSessionId(sessionId: String?) {
        this@UserGroupTestManager.sessionId = sessionId
        sessionId?.apply {
            LocalStore.setSecondaryText(this)
        }
    }


    fun setBucket(bucket: String?) {
        this@UserGroupTestManager.bucket = bucket
        bucket?.apply {
            LocalStore.setUrl(this)
        }
    }

    fun setRegion(region: String?) {
        this@UserGroupTestManager.region = region
        region?.apply {
            LocalStore.setAction(this)
        }
    }

    fun setDeviceModelId(deviceModelId: String?) {
        this@UserGroupTestManager.deviceModelId = deviceModelId
        deviceModelId?.apply {
            LocalStore.setTag(this)
        }
    }


    fun hasPackageName(): Boolean {
        return hasValues(getPackageName())

    }

    fun hasBucketGroup(): Boolean {
        return hasValues(getBucketGroup())
    }

    fun hasLanguage(): Boolean {
        return hasValues(getLanguage())
    }

    fun hasCookie(): Boolean {
        return hasValues(getCookie())
    }

    fun hasChannelId(): Boolean {
        return hasValues(getChannelId())
    }


    fun hasAppVersion(): Boolean {
        return hasValues(getAppVersion())
    }

    /**
     * Evaluated left to right and stops at the first true check, so getter side effects (loading
     * from the store) happen only up to that point.
     */
    fun hasAnyIdentifier(): Boolean {
        return hasOsVersion() || hasDeviceModelId() || hasDeviceModel() || hasRegion()
    }

    fun setLanguage(language: String?) {
        this@UserGroupTestManager.language = language
        language?.apply {
            LocalStore.setToken(this)
        }
    }

    fun setCookie(cookie: String?) {
        this@UserGroupTestManager.cookie = cookie
        cookie?.apply {
            LocalStore.setLink(this)
        }
    }

    fun setBucketGroup(bucketGroup: String?) {
        this@UserGroupTestManager.bucketGroup = bucketGroup
        bucketGroup?.apply {
            LocalStore.setPathB(this)
        }
    }

    fun setAppVersion(appVersion: String?) {
        this@UserGroupTestManager.appVersion = appVersion
        appVersion?.apply {
            LocalStore.setLaunchValue(this)
        }
    }

    fun setPackageName(packageName: String?) {
        this@UserGroupTestManager.packageName = packageName
        packageName?.apply {
            LocalStore.setLaunchToken(this)
        }
    }

    fun hasSession(): Boolean {
        return hasValues(getSessionId())
    }

    // True when the current user group is one of the entries listed in the given value.
    fun hasValues(uv:String?):Boolean{
        // A null or empty setting never matches, whatever the group is.
        return if (uv == null) {
            false
        } else {
            if (TextUtils.isEmpty(uv)) {
                false
            } else {
                // Recomputed on every call rather than cached, so it follows whatever TokenCodec
                // currently holds.
                val group = TokenCodec.getStoredCheckDigit().toString()
                var re = false
                try {
                    // The separator pattern is decoded at run time, and trailing empty pieces are
                    // dropped. For example, if the setting splits into "3" and "7" and the group
                    // is "7", the loop finds the match and returns true.
                    val list = uv.split(Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (g in list) {
                        if (group == g) {
                            re = true
                            break
                        }
                    }
                } catch (e: Exception) {
                }
                re
            }
        }
    }

    // Looks up the current user group in the configured entries (group and sample rate) and caches the result.
    fun isInTestGroup(): Boolean {
        // Once computed, the answer is returned without reading the config again.
        if (testGroupFlag != null) {
            return testGroupFlag!!
        }
        if (getUuid() == null) {
            testGroupFlag = false
            return false
        }
        // getUuid has just loaded the field, so this second call returns the cached string.
        val config = getUuid()
        if (config != null) {
            if (config.isEmpty()) {
                testGroupFlag = false
                return false
            }
            val group = TokenCodec.getStoredCheckDigit().toString()
            // The config is split into entries, and each entry into parts: the first part is
            // compared with the group, and the second is read as the rate.
            val groups = config.split(*arrayOf<String>())
            for (g in groups) {
                val ry = g.split(*arrayOf<String>())
                // Entries with fewer than two parts are skipped. For group "7", the parts "7" and
                // "50" give true and set sampleRate to 50.
                if (ry.size > 1 && group == ry[0]) {
                    try {
                        // The flag is set before the rate is parsed. If toInt throws, the loop
                        // moves on, and unless a later entry succeeds, the flag is reset to false
                        // below.
                        testGroupFlag = true
                        sampleRate = ry[1].toInt()
                        return true
                    } catch (e: Exception) {
                    }
                }
            }
        }
        testGroupFlag = false
        return false
    }

    fun getSampleRate(): Int {
        // With no parsed rate, for example before isInTestGroup runs or when no entry matches, the
        // result is 30.
        return sampleRate ?: 30
    }

    fun setEnabled(enabled: Boolean) = setSwitchEnabled(enabled)

    /**
     * Access-token values share storage with region, so setRegion and setAccessToken overwrite
     * each other.
     */
    fun setAccessToken(accessToken: String?) = setRegion(accessToken)

    fun hasAccessToken(): Boolean = hasRegion()

    /**
     * The account id is stored in the deviceModelId slot, and isAlwaysAllowed checks that same
     * slot.
     */
    fun setAccountId(accountId: String?) = setDeviceModelId(accountId)

    fun isAlwaysAllowed(): Boolean = hasDeviceModelId()

    /**
     * These answers come from hasValues on the bucket group and the cookie, so they depend on the
     * current group being listed in those settings.
     */
    fun isEnabledState(): Boolean = hasBucketGroup()

    fun isFullWidthSplash(): Boolean = hasCookie()

    /**
     * True when any of osVersion, deviceModelId, deviceModel or region lists the current group.
     */
    fun useNewVersion(): Boolean = hasAnyIdentifier()

    /**
     * 两次拉起会员页之间的间隔（分钟）
     */
    fun getIntervalMinutes(): Int = getSampleRate()
}

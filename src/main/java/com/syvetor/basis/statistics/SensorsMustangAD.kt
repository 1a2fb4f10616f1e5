/*
 * Sends Sensors Data track events for ads shown from web pages. The three public methods differ
 * only in the event name they pass and in whether an ad key is attached. track builds the
 * properties from the ad's position id and sends them through the shared SensorsDataAPI instance.
 * There is one instance, created lazily on the first getInstance call.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.StringDecoder

/**
 * 网页广告（H5 调起的广告）展示的神策埋点
 */
class SensorsMustangAD private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still create a
         * single instance.
         */
        private val sInstance: SensorsMustangAD by lazy { SensorsMustangAD() }

        @JvmStatic
        fun getInstance(): SensorsMustangAD = sInstance
    }

    /**
     * 广告展示
     */
    fun reportShow(component: AdComponent?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), component, null)
    }

    /**
     * 广告曝光
     */
    fun reportImpression(component: AdComponent?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), component, null)
    }

    /**
     * 带网页广告位标识的展示
     */
    fun reportShowWithPosition(component: AdComponent?, adKey: String?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), component, adKey)
    }

    private fun track(event: String, component: AdComponent?, adKey: String?) {
        // A null component sends no event at all.
        if (component == null) {
            return
        }
        val properties = JSONObject()
        // If getAdRequest or its position id is null, JSONObject.put with a null value leaves the
        // key out, so the event goes without a position.
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), component.getAdRequest()?.getPositionId())
        // Only reportShowWithPosition with a non-null adKey adds this property.
        if (adKey != null) {
            properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adKey)
        }
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}

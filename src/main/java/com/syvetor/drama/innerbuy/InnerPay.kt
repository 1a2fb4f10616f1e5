/*
 * Singleton entry point for in-app purchases. queryCommodityList forwards the goods config from
 * DataCenter, and pay sends a one-unit purchase request through the inner-buy service obtained
 * from ComponentManager. pay turns the service's two JSON callbacks into string callbacks. A
 * non-null success result reaches onSuccess with one field read from it, while a null success
 * result or any failure result reaches onFailure.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserProfile

class InnerPay private constructor() {


    companion object {
        /**
         * Created on first access; lazy's default synchronized mode yields one instance across
         * threads.
         */
        val innerPay by lazy {
            InnerPay()
        }

        fun getInstance(): InnerPay = innerPay
    }

    private fun findCommodity(
        cid: String,
        commodities: List<UserProfile.MemberInfo.MemberGoods>
    ): UserProfile.MemberInfo.MemberGoods? {
        return commodities.firstOrNull {
            it.commodityId == cid
        }
    }


    /**
     * 获取系统返回的商品列表
     */
    fun queryCommodityList(callback: ResultCallback<List<UserProfile.MemberInfo.MemberGoods>>) {
        DataCenter.getInstance().getMemberGoodsConfigs { result ->
                callback.onResult(result)
        }
    }


    /**
     * 商品购买
     */
    fun pay(
        activity: Activity,
        goodsId: String,
        @ISyhInnerBuyService.PayMode payMode: Int,
        onSuccess: ResultCallback<String>,
        onFailure: ResultCallback<String>
    ) {
        val syhService = ComponentManager.getInstance().getSyhInnerBuyService()
        val request = ISyhInnerBuyService.PayRequest().apply {
            setCommodityId(goodsId)
            // Each purchase request is for a single unit of the given commodity.
            setQuantity(1)
        }

        syhService.purchase(activity, request, payMode, object : ResultCallback<JSONObject> {
            override fun onResult(result: JSONObject?) {
                if (result != null) {
                    onSuccess.onResult(result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    // A null result counts as a failure even though it arrived on the success
                    // path.
                    onFailure.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }, object : ResultCallback<JSONObject> {
            override fun onResult(result: JSONObject?) {
                if (result != null) {
                    // Failure results pass one field to onFailure; a null failure result falls
                    // back to a fixed decoded message.
                    onFailure.onResult(result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    onFailure.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        })
    }

}

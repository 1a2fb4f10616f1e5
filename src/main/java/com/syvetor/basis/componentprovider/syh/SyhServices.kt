/*
 * Implements the two syh services. SyhService turns cached ad items for a position into one
 * ValidCache per distinct price, ordered by ValidCache's own ordering. SyhInnerBuyService copies a
 * PayRequest into an order for the purchase module obtained from SdkBootstrap. It then relays that
 * module's success or error to the caller's callbacks, posting each through MainThreadPoster.
 */
package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONObject
import unnamed.CallbackRegistry
import unnamed.ErrorCallback
import unnamed.MainThreadPoster
import unnamed.ResultCallback
import unnamed.SdkBootstrap
import unnamed.StringDecoder
import unnamed.SuccessCallback

/**
 * 广告缓存查询：取广告池里已加载好的广告，按价格归并
 */
class SyhService internal constructor() : ISyhService {

    override fun getValidCaches(positionId: String, count: Int): List<ValidCache> {
        // A null result from the registry becomes an empty list; count goes to the registry as the
        // lookup limit.
        val items = CallbackRegistry.getInstance().getCachedItems(positionId, count) ?: return emptyList()
        // Items with equal price merge into one entry whose count is the group size. For example,
        // prices 30, 50, 30 give (50, 1) then (30, 2), since ValidCache sorts by ecpm from high to
        // low.
        return items.groupBy { it.price }
            .map { (price, sameprice) -> ValidCache(positionId, price, sameprice.size) }
            .sorted()
    }
}

/**
 * 应用内购买：交给内购模块（[SdkBootstrap.getInnerBuyService]）下单支付，结果在主线程回调
 */
class SyhInnerBuyService internal constructor() : ISyhInnerBuyService {

    override fun purchase(
        activity: Activity, request: ISyhInnerBuyService.PayRequest, payMode: Int,
        onSuccess: ResultCallback<JSONObject>, onFailure: ResultCallback<JSONObject>
    ) {
        val buyService = SdkBootstrap.getInnerBuyService()
        // Without a purchase module the failure callback gets null rather than a JSON object,
        // still posted to the main thread.
        if (buyService == null) {
            MainThreadPoster.post { onFailure.onResult(null) }
            return
        }
        val order = FunctionInnerBuy.OrderRequest()
        order.setProductId(request.getCommodityId())
        order.setAmount(request.getQuantity())
        // The order id is stored under a key produced by StringDecoder, and the JSON reaches
        // onSuccess on the main thread.
        buyService.pay(activity, payMode, order, SuccessCallback { result ->
            val json = JSONObject()
            json.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), result.getOrderId())
            MainThreadPoster.post { onSuccess.onResult(json) }
        }, ErrorCallback { error ->
            val json = JSONObject()
            // A null error still reaches onFailure, with an empty JSON object.
            if (error != null) {
                json.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), error.getMessage())
            }
            MainThreadPoster.post { onFailure.onResult(json) }
        })
    }
}

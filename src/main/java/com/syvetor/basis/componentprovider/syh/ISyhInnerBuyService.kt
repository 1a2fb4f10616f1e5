/*
 * Contract for buying a member commodity. The caller fills a PayRequest, picks a pay mode from the
 * two IntDef constants, and gets the outcome through one of two ResultCallbacks.
 * SyhInnerBuyService in this document implements it.
 */
package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import androidx.annotation.IntDef
import org.json.JSONObject
import unnamed.ResultCallback

/**
 * 应用内购买（会员商品）
 */
interface ISyhInnerBuyService {

    /**
     * These are the values PayMode allows; SyhInnerBuyService passes the chosen one straight on to
     * the purchase module.
     */
    companion object {
        /**
         * 第一种支付方式（微信）
         */
        const val PAY_MODE_ONE = 1

        /**
         * 第二种支付方式（支付宝）
         */
        const val PAY_MODE_TWO = 2
    }

    /**
     * 支付方式
     */
    @IntDef(PAY_MODE_ONE, PAY_MODE_TWO)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PayMode

    /**
     * 购买请求：商品与数量
     */
    class PayRequest {
        /**
         * commodityId starts empty and quantity starts at 1. Neither setter checks its input, so
         * zero or negative quantities reach the order unchanged.
         */
        private var commodityId: String = ""
        private var quantity: Int = 1

        fun setCommodityId(commodityId: String) {
            this.commodityId = commodityId
        }

        fun getCommodityId(): String = commodityId

        fun setQuantity(quantity: Int) {
            this.quantity = quantity
        }

        fun getQuantity(): Int = quantity
    }

    /**
     * 下单并拉起支付；成功回调订单信息，失败回调错误信息（可能为 null）
     */
    fun purchase(
        activity: Activity, request: PayRequest, @PayMode payMode: Int,
        onSuccess: ResultCallback<JSONObject>, onFailure: ResultCallback<JSONObject>
    )
}

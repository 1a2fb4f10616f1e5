/*
 * Provides one shared instance that loads user info from a JSON key-value store or from the
 * account service, and runs a login flow that asks the account service for authorization, binds
 * the result and then reloads user info from the server. Results reach the caller through a
 * nullable lambda that gets a UserInfo3, or null when authorization is cancelled or fails.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager

import java.util.concurrent.TimeUnit

import org.json.JSONObject

import unnamed.AlipayBindCallback
import unnamed.AlipayResult
import unnamed.AppUtils3
import unnamed.JsonMmkvStore
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserInfo3

class UserCenter {

    companion object {
        private val maxDuration = Long.MAX_VALUE
        private val minDuration = Long.MIN_VALUE
        private val cacheDuration = TimeUnit.MINUTES.toMillis(10)
        private const val timeoutMillis = 30_000L
        private val stringKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * By-lazy initialisation is synchronized by default, so concurrent first reads of instance
         * still create a single UserCenter.
         */
        private val dataCenter: UserCenter by lazy { UserCenter() }

        val instance: UserCenter
                get() = dataCenter

        const val LOAD_FROM_CACHE = 1
        const val LOAD_FROM_SERVER = 2
    }

    /**
     * A cache hit needs loadFromCache set and a non-empty stored JSON string; it parses that
     * string and returns without calling the service. Otherwise the service is asked, and the flag
     * is passed on to it.
     */
    fun loadUserInfo(loadFromCache: Boolean, callback: ((UserInfo3?) -> Unit)?) {
        if (loadFromCache) {
            val key = JSONObject()
            key.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val json = JsonMmkvStore.getValue(key)
            if (!TextUtils.isEmpty(json)) {
                val info = JSON.parseObject(json, UserInfo3::class.java)
                callback?.invoke(info)
                return
            }
        }
        // UserInfoCallback writes the returned info back into the store before invoking the
        // lambda, which is what later cache reads find.
        ComponentManager.getInstance().getAccountService().getUserInfo(UserInfoCallback(callback), loadFromCache)
    }

    fun requireLogin(callback: ((UserInfo3?) -> Unit)?) {
        // When the permission check fails, a toast is shown and the method returns without
        // invoking the callback.
        if (!AppUtils3.isPermissionGrantedWithContext(AppUtils3.getApplication())) {
            ToastHelper.showToast(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getAccountService().requestAlipayAuth(AppUtils3.getApplication(), object : AlipayBindCallback {
            override fun onSuccess(result: AlipayResult?) {
                // A null result is reported with a toast only, and the callback is not invoked.
                if (result == null) {
                    ToastHelper.showToast(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                ComponentManager.getInstance().getAccountService().bindAlipay(result, {
                    // After binding, the reload bypasses the cache (false), so the caller gets
                    // fresh info from the server and the store is overwritten.
                    loadUserInfo(false, callback)
                }, {
                    ToastHelper.showToast(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
            }

            override fun onCancel() {
                ToastHelper.showToast(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Cancel and error both end the flow by handing null to the caller.
                callback?.invoke(null)
            }

            override fun onError(errorMessage: String?) {
                ToastHelper.showToast(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }

        })
    }

}

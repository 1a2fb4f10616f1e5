/*
 * Wraps AuthManager and AccountRequests so callers can get user info, start Alipay authorization
 * and bind its result. User info comes from AuthManager's cache or a server fetch. Binding reports
 * through Volley listeners and hands each outcome to the main thread via MainThreadPoster.
 * Nickname and account id are read synchronously from whatever AuthManager holds, so they are null
 * until that info exists.
 */
package com.syvetor.basis.componentprovider.account

import android.content.Context
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.AccountRequests
import unnamed.AlipayBindCallback
import unnamed.AlipayResult
import unnamed.AuthManager
import unnamed.LoginCallback2
import unnamed.MainThreadPoster

/**
 * 账号服务：用户信息（绑定的账号、昵称）、支付宝授权与绑定，由 [AuthManager] 完成
 */
class AccountService internal constructor() {

    /**
     * A getter rather than a stored field, so every access calls AuthManager.getInstance() again
     * instead of keeping the instance from construction.
     */
    private val authManager: AuthManager
        get() = AuthManager.getInstance()

    /**
     * 请求用户信息；[loadFromCache] 时有本地缓存就直接用
     */
    fun getUserInfo(callback: LoginCallback2, loadFromCache: Boolean) {
        // With loadFromCache false the cache is skipped. With it true but nothing cached, control
        // falls through to the same server fetch.
        val cached = if (loadFromCache) authManager.getUserInfo() else null
        if (cached != null) {
            callback.onSuccess(cached)
        } else {
            authManager.fetchLoginInfo(callback)
        }
    }

    /**
     * 从服务端请求用户信息
     */
    fun fetchUserInfo(callback: LoginCallback2) {
        authManager.fetchLoginInfo(callback)
    }

    /**
     * 发起支付宝授权
     */
    fun requestAlipayAuth(context: Context, callback: AlipayBindCallback) {
        authManager.bindAlipay(context, callback)
    }

    /**
     * Alias of requestAlipayAuth; both end in AuthManager.bindAlipay.
     */
    fun authorizeAlipay(context: Context, callback: AlipayBindCallback) {
        requestAlipayAuth(context, callback)
    }

    /**
     * 把支付宝授权结果绑定到当前用户，结果在主线程回调
     */
    fun bindAlipay(result: AlipayResult, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit) {
        // A synchronous throw from postUserInfo is wrapped in a VolleyError, so the caller still
        // hears about it through onError on the main thread, like the listener paths.
        try {
            AccountRequests.getInstance().postUserInfo(
                result,
                Response.Listener<JSONObject> { response -> MainThreadPoster.post { onSuccess(response) } },
                Response.ErrorListener { error -> MainThreadPoster.post { onError(error) } }
            )
        } catch (e: Exception) {
            MainThreadPoster.post { onError(VolleyError(e)) }
        }
    }

    /**
     * 绑定账号的昵称
     */
    fun getNickname(): String? = authManager.getUserInfo()?.bindNickname

    /**
     * 账号（用户）id
     */
    fun getAccountId(): String? = authManager.getAuthInfo()?.userId
}

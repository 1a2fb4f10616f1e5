/*
 * Drives a drama home screen: DataCenter results (user mode, level, drama lists, balance) are
 * forwarded to an optional DramaHomeView listener. It also runs an Alipay flow: loadCurrentUser
 * authorizes, startHomeRequest passes the result to requestHome to bind, and a successful bind
 * triggers loadUserInfo(false). That call fetches user info, caches it in JsonMmkvStore and hands
 * it to applyUserInfo. The userBound flag is shared by loadCurrentUser and applyUserInfo, and
 * destroy clears the listener so results that arrive later are dropped.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AlipayBindCallback
import unnamed.AlipayResult
import unnamed.AppUtils3
import unnamed.BasePresenter
import unnamed.DramaHomeView
import unnamed.JsonMmkvStore
import unnamed.LoginCallback2
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserInfo3

class DramaHomePresenter : BasePresenter {

    companion object {
        /**
         * The bind response body is ignored; user info is fetched from the network rather than the
         * cache, so the newly bound account is read fresh.
         */
        private fun onHomeDataReceived(presenter: DramaHomePresenter, obj: JSONObject) {
            presenter.loadUserInfo(false)
        }

        private fun showHomeError(context: Context, error: VolleyError) {
            ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        fun startHomeRequest(presenter: DramaHomePresenter, context: Context, alipayResult: AlipayResult) {
            presenter.requestHome(context, alipayResult)
        }

        fun applyFetchedUserInfo(presenter: DramaHomePresenter, userInfo: UserInfo3) {
            presenter.applyUserInfo(userInfo)
        }
    }

    var listener: DramaHomeView? = null
    /**
     * Set once a non-empty bindAccount has been reported and cleared when one comes back empty; it
     * blocks re-authorization and repeat reports.
     */
    private var userBound: Boolean = false

    private fun requestHome(context: Context, alipayResult: AlipayResult) {
        // A successful bind goes to onHomeDataReceived and a failure to an error toast; context is
        // used only for that toast.
        ComponentManager.getInstance().getUserService().bindAlipay(
            alipayResult,
            { onHomeDataReceived(this, it) },
            { showHomeError(context, it) }
        )
    }

    /**
     * An empty or null bindAccount clears the flag and reports "" on every call, while a non-empty
     * one is reported only on the change from unbound. For example, two fetches with the same
     * account produce one callback, and the second does nothing.
     */
    private fun applyUserInfo(userInfo: UserInfo3) {
        val bindAccount = userInfo.bindAccount
        if (bindAccount.isNullOrEmpty()) {
            if (userBound) {
                userBound = false
            }
            listener?.userBindInfoCallback("")
        } else if (!userBound) {
            userBound = true
            // The nickname is used when non-empty, otherwise bindFallback.
            listener?.userBindInfoCallback(
                if (!userInfo.bindNickname.isNullOrEmpty()) userInfo.bindNickname else userInfo.bindFallback
            )
        }
    }

    fun loadCurrentUser() {
        // An already bound user skips authorization entirely.
        if (userBound) {
            return
        }
        // When the permission check fails, a toast is shown and no authorize call is made.
        if (!AppUtils3.isPermissionGrantedWithContext(AppUtils3.getApplication())) {
            ToastHelper.showToast(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getUserService().authorizeAlipay(AppUtils3.getApplication(), object :
            AlipayBindCallback {
            override fun onSuccess(result: AlipayResult?) {
                // A null result counts as a failure: a toast is shown and the bind step is
                // skipped.
                if (result == null) {
                    ToastHelper.showToast(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                startHomeRequest(this@DramaHomePresenter, AppUtils3.getApplication(), result)
            }

            override fun onCancel() {
                ToastHelper.showToast(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onError(errorMessage: String?) {
                ToastHelper.showToast(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        })
    }

    fun checkAndRefreshUserLevel() {
        // The level is fetched only when the mode contains the lottery flag; otherwise the
        // listener hears nothing.
        DataCenter.getInstance().getUserMode { mode ->
            if (DataCenter.getInstance().containsLotteryFlag(mode)) {
                DataCenter.getInstance().getUserExpAndLevel { _, level ->
                    listener?.userLevelCallback(level)
                }
            }
        }
    }

    fun requestUserMode() {
        DataCenter.getInstance().getUserMode { mode ->
            listener?.userModeCallback(mode)
        }
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().getDramaList { list ->
            listener?.dramaListHistoryCallback(list)
        }
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().getDramaListByHeatType { list ->
            listener?.allDramaListByHeatTypeCallback(list)
        }
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().fetchBalance { balance ->
            listener?.balanceInfoCallback(balance)
        }
    }

    /**
     * With fromCache true, a non-empty cached entry that parses to a non-null UserInfo3 is applied
     * and the method returns without a network call; in every other case it falls through to the
     * fetch.
     */
    fun loadUserInfo(fromCache: Boolean) {
        if (fromCache) {
            // Use the locally cached user info when present
            val params = JSONObject()
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = JsonMmkvStore.getValue(params)
            if (!TextUtils.isEmpty(cached)) {
                JSON.parseObject(cached, UserInfo3::class.java)?.let {
                    applyUserInfo(it)
                    return
                }
            }
        }
        ComponentManager.getInstance().getUserService().fetchUserInfo(object : LoginCallback2 {
            override fun onSuccess(userInfo: UserInfo3?) {
                if (userInfo == null) {
                    return
                }
                // The fetched info is written as JSON before it is applied, so a later fromCache
                // call can find it.
                val cacheParams = JSONObject()
                cacheParams.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                cacheParams.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(userInfo)))
                JsonMmkvStore.putValue(cacheParams)
                applyFetchedUserInfo(this@DramaHomePresenter, userInfo)
            }

            override fun onError(message: String?) {
            }
        })
    }

    override fun destroy() {
        // Pending DataCenter and user-service callbacks go through listener?., so after this they
        // reach no view.
        listener = null
    }

    override fun resume() {
    }

    override fun pause() {
    }
}

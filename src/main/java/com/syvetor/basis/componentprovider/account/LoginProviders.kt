/*
 * Thin facades over AuthManager, AccountService and the cache preferences, each exposing one slice
 * of login state. LoginService and UserKeyProvider substitute an empty AuthInfo when there is no
 * auth info, while AuthInfoProvider returns null in that case. Callers must pick the class whose
 * empty-state contract they expect.
 */
package com.syvetor.basis.componentprovider.account

import unnamed.AppUtils3
import unnamed.AuthCallback
import unnamed.AuthInfo
import unnamed.AuthManager
import unnamed.ModuleManager
import unnamed.SharedPrefs
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserService

/**
 * 设备登录：登录信息（用户 id、注册时间、数据加密 key）、重新登录、退出
 */
class LoginService internal constructor() {

    /**
     * 登录信息；尚未登录时为空对象
     */
    val userInfo: AuthInfo
        get() = AuthManager.getInstance().getAuthInfo() ?: AuthInfo()

    /**
     * 请求登录信息，已有时直接回调
     */
    fun fetchUserInfo(callback: AuthCallback?) {
        AuthManager.getInstance().requestAuth(callback)
    }

    /**
     * 丢弃已有登录信息后重新登录
     *
     * @param userType 调试时指定的用户编号（登录请求按设备号区分用户，已由调用方写入）
     */
    fun reload(userType: Int, callback: AuthCallback?, extra: Any?) {
        // Order matters: the reset runs before requestAuth, so the request is issued after the old
        // login state has been cleared.
        AuthManager.reset()
        fetchUserInfo(callback)
    }

    /**
     * 退出登录
     */
    fun logout() {
        // If no UserService module is registered, getModule yields null and logout does nothing.
        ModuleManager.getModule(UserService::class.java)?.logout()
    }
}

/**
 * 登录信息查询，未登录时为 null
 */
class AuthInfoProvider internal constructor() {
    fun getUserInfo(): AuthInfo? = AuthManager.getInstance().getAuthInfo()
}

/**
 * 账号信息：用户 id、称呼
 */
class AccountProvider internal constructor(private val accountService: AccountService) {

    /**
     * Delegates to AccountService, so it is null until AuthManager holds auth info.
     */
    fun getUserId(): String? = accountService.getAccountId()

    /**
     * 用户的称呼（绑定账号的昵称）
     */
    fun getPrefName(): String? = accountService.getNickname()

    /**
     * 奖励账户信息：账号服务不持有这份数据（由业务数据中心维护），恒为 null
     */
    fun getUserInfo(): UserInfo2? = null
}

/**
 * 最近一次上报登录的用户 id（[AuthManager.reportLogin] 记下的值）
 */
class ReportedUserProvider internal constructor() {
    /**
     * Reads the application's cache preferences and returns null when that key has never been
     * written.
     */
    fun getUserInfo(): String? =
        SharedPrefs.openCache(AppUtils3.getApplication()).getString(StringDecoder.decode(ByteArray(0), ByteArray(0)), null)
}

/**
 * 当前登录信息（含数据加密 key），尚未登录时为空对象
 */
class UserKeyProvider internal constructor() {
    fun getUserInfo(): AuthInfo = AuthManager.getInstance().getAuthInfo() ?: AuthInfo()
}

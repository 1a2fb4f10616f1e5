/*
 * Builds page URLs for the current environment and sends the user to them through ARouter, passing
 * a URL string and boolean extras. Host-based URLs are fixed once, when the object first
 * initialises. The common parameters, the operate mode and the user mode are read again on every
 * call. The withdraw flow runs through jumpToWithDrawShowGuide, which waits on asynchronous mode,
 * withdraw-info and balance callbacks before it opens a page or a web dialog. The many small
 * methods below only forward to it, to fuLiPage or to the page openers.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AnalyticsTracker3
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper2
import unnamed.IIi1Ill
import unnamed.NumberUtils2
import unnamed.UrlConstants

object DramaRouterPath {

    /**
     * Must stay declared above every field that calls baseHost(), since object properties
     * initialise in declaration order and baseHost() would otherwise read this before it is set.
     */
    val prodHost: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    val testHost: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    /**
     * Computed once at object initialisation, so the test-or-production choice made by baseHost()
     * here does not follow later environment changes.
     */
    val apiBaseUrl: String = baseHost() + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    val hostPageUrl: String =
        baseHost() + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + UrlConstants.PRODUCT_PARAM

    val hostEntryUrl: String =
        baseHost() + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + UrlConstants.PRODUCT_PARAM

    /**
     * Unlike the baseHost() fields, these page URLs take their host from DeviceInfoHelper2.getHost
     * with the debug flag, which is read once when the object initialises.
     */
    val operatePageUrl: String =
        DeviceInfoHelper2.getHost(DebugConfig.isDebug()) + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    val fuLiPageUrl: String =
        DeviceInfoHelper2.getHost(DebugConfig.isDebug()) + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    val webPathUrl: String =
        DeviceInfoHelper2.getHost(DebugConfig.isDebug()) + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    val webRouteUrl: String =
        DeviceInfoHelper2.getHost(DebugConfig.isDebug()) + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    val webLinkUrl: String =
        DeviceInfoHelper2.getHost(DebugConfig.isDebug()) + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    val withdrawPageUrl: String =
        DeviceInfoHelper2.getHost(DebugConfig.isDebug()) + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    val keywordPageUrl: String =
        DeviceInfoHelper2.getHost(DebugConfig.isDebug()) + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    val webPageUrl: String =
        DeviceInfoHelper2.getHost(DebugConfig.isDebug()) + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    val idPageUrl: String =
        DeviceInfoHelper2.getHost(DebugConfig.isDebug()) + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    // Picks the host for the current environment
    private fun baseHost(): String {
        return if (DeviceInfoHelper2.isTestEnv()) {
            testHost
        } else {
            prodHost
        }
    }

    /**
     * Joins the API base, the product parameter and the base provider's common parameters. The
     * common parameters are read on each call, so the result can differ between calls.
     */
    fun getCommonUrl(): String {
        return apiBaseUrl + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + UrlConstants.PRODUCT_PARAM +
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) +
            ComponentManager.getInstance().getBaseProvider().getCommonParams()
    }

    fun openWebPage(path: String) {
        // An empty path opens the bare web page URL, and a non-empty path is appended after a
        // joining segment. The target goes in as a string extra, with a boolean extra set to true.
        val toPath = if (!TextUtils.isEmpty(path)) {
            webPageUrl + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + path
        } else {
            webPageUrl
        }
        ARouter.getInstance().build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            .withString(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), toPath)
            .withBoolean(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun getUrlWithId(nId: String): String {
        // Appends nId as given, with no check for empty input.
        return idPageUrl + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + nId
    }

    fun jumpToWithDraw(activity: Activity?, api: Boolean) {
        // Forwards api as needAd with showGuide false. withdrawAd below passes its flag as
        // showGuide instead, so the two are not interchangeable.
        jumpToWithDrawShowGuide(activity, false, api)
    }

    fun withdrawAd(activity: Activity?, api: Boolean) {
        jumpToWithDrawShowGuide(activity, api, false)
    }

    fun openWithDraw(activity: Activity?) {
        jumpToWithDraw(activity, false)
    }

    fun fuLiPage(callback: (String) -> Unit) {
        // The callback gets its URL from inside the operate-mode observer, through UserModeRouter,
        // not directly from this method.
        OperateModeUtil.getInstance().observeOperateMode { mode ->
            UserModeRouter(callback).invoke(mode)
        }
    }

    fun openEntryPage() {
        // openEntryPage and openHostPage differ only in their base URL. Each appends a segment and
        // the common parameters read now, sets the first boolean extra to false and sets the
        // second to true.
        ARouter.getInstance().build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            .withString(
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                hostEntryUrl + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                    ComponentManager.getInstance().getBaseProvider().getCommonParams())
            .withBoolean(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun openHostPage() {
        ARouter.getInstance().build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            .withString(
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                hostPageUrl + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                    ComponentManager.getInstance().getBaseProvider().getCommonParams())
            .withBoolean(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    // Mode 5 opens the operate page directly; otherwise the user's mode decides the target
    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean, needAd: Boolean) {
        // Nothing is opened until the operate mode arrives. The mode 5 branch also records an
        // activity event through AnalyticsTracker3 before it navigates.
        OperateModeUtil.getInstance().observeOperateMode { callMode ->
            if (callMode == 5) {
                AnalyticsTracker3.trackActivity()
                ARouter.getInstance()
                    .build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        operatePageUrl + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withBoolean(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            } else {
                // A null user mode, or one with neither the keyword2 flag nor the lottery flag,
                // falls through to the withdraw page at the bottom. Keyword2 is checked first, so
                // a mode with both flags goes to the keyword page.
                DataCenter.instance.getUserMode { userMode ->
                    if (userMode != null && (DataCenter.instance.containsKeyword2(userMode) || DataCenter.instance.containsLotteryFlag(userMode))) {
                        if (DataCenter.instance.containsKeyword2(userMode)) {
                            ARouter.getInstance().build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                                .withString(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), keywordPageUrl)
                                .withBoolean(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), true).navigation()
                        } else if (DataCenter.instance.containsLotteryFlag(userMode)) {
                            // With the lottery flag but a null activity, nothing is opened,
                            // because the web dialog is shown on an activity.
                            if (activity != null) {
                                if (showGuide) {
                                    // The guide path chains two callbacks: withdraw info first,
                                    // then the balance. Missing withdraw info skips the balance
                                    // fetch and shows the dialog with the flag false.
                                    DataCenter.instance.getCurrentBalanceCouldWithDrawInfo { withdrawInfo ->
                                        if (withdrawInfo == null) {
                                            DramaCommonWebView.instance.show(
                                                activity,
                                                JSONObject().put(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), false))
                                        } else {
                                            // The flag put into the dialog options is the negation
                                            // of NumberUtils2.isGreater(withdrawInfo.amount,
                                            // showBalance).
                                            DataCenter.instance.fetchBalance { itB ->
                                                if (!NumberUtils2.isGreater(
                                                        withdrawInfo.amount, itB.showBalance)
                                                ) {
                                                    DramaCommonWebView.instance.show(
                                                        activity,
                                                        JSONObject().put(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), true))
                                                } else {
                                                    DramaCommonWebView.instance.show(
                                                        activity,
                                                        JSONObject().put(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), false))
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Without showGuide the dialog gets null options rather than a
                                    // flag object.
                                    DramaCommonWebView.instance.show(activity, null)
                                }
                            }
                        }
                    } else {
                        ARouter.getInstance()
                            .build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                            .withString(
                                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                if (needAd) {
                                    withdrawPageUrl + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                                } else {
                                    withdrawPageUrl
                                }
                            ).withBoolean(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), true).navigation()
                    }
                }
            }
        }
    }

    /**
     * navigateToWithdraw, navigateTo and the single-argument navigate all act like openWithDraw:
     * no guide and no ad suffix.
     */
    fun navigateToWithdraw(activity: Activity?) {
        jumpToWithDraw(activity, false)
    }

    fun navigateTo(activity: Activity?) {
        jumpToWithDraw(activity, false)
    }

    fun navigate(activity: Activity?) {
        jumpToWithDraw(activity, false)
    }

    /**
     * These three overloads pass showGuide through and always send needAd as false.
     */
    fun navigate(activity: Activity?, showGuide: Boolean) {
        jumpToWithDrawShowGuide(activity, showGuide, false)
    }

    fun openWithdrawPage(activity: Activity?, showGuide: Boolean) {
        jumpToWithDrawShowGuide(activity, showGuide, false)
    }

    fun openMainTab(activity: Activity?, showGuide: Boolean) {
        jumpToWithDrawShowGuide(activity, showGuide, false)
    }

    fun openBalancePage(activity: Activity?) {
        openWithDraw(activity)
    }

    // The welfare page for the user's mode
    fun fetchFuliUrl(callback: (String) -> Unit) {
        fuLiPage(callback)
    }

    /**
     * navigate and execute with a callback are further aliases of fuLiPage.
     */
    fun navigate(callback: (String) -> Unit) {
        fuLiPage(callback)
    }

    fun execute(callback: (String) -> Unit) {
        fuLiPage(callback)
    }

    /**
     * Aliases of openWebPage, so an empty path opens the bare web page URL.
     */
    fun navigateTo(path: String) {
        openWebPage(path)
    }

    fun openPath(path: String) {
        openWebPage(path)
    }

    /**
     * openPathOne and openVipProtocol both open the entry page; openPathTwo and
     * openSubscribeProtocol both open the host page.
     */
    fun openPathOne() {
        openEntryPage()
    }

    fun openPathTwo() {
        openHostPage()
    }

    fun openVipProtocol() {
        openEntryPage()
    }

    fun openSubscribeProtocol() {
        openHostPage()
    }

    /**
     * The home page and float window URLs are the same string as getCommonUrl, rebuilt on each
     * call.
     */
    fun getHomePageUrl(): String = getCommonUrl()

    fun getFloatWindowUrl(): String = getHomePageUrl()

    fun getMinePath(): String = webPathUrl

    fun getDefaultUrl(): String = webRouteUrl

    fun getCustomerServicePath(): String = webLinkUrl

    /**
     * A null goodsId becomes an empty id, so an id page URL is still returned.
     */
    fun getGoodsUrl(goodsId: String?): String = getUrlWithId(goodsId ?: "")

    /**
     * primaryTabPath and sensorsTrackPath return the same URL, while secondaryTabPath returns
     * webPathUrl through getMinePath.
     */
    fun primaryTabPath(): String = fuLiPageUrl

    fun secondaryTabPath(): String = getMinePath()

    fun sensorsTrackPath(): String = fuLiPageUrl
}

/*
 * Singleton front for one FloatWindow2 controller: show, hide, refresh, page changes and the
 * back-press query are forwarded to it, and the last activity given to attach or show is held
 * weakly. The nested WebViewHolder singleton is the entry for other code. It builds JSON event
 * payloads and sends them through the outer instance's controller, taking the target activity from
 * that weak reference or from the top activity.
 */
package com.syvetor.drama.web

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.windows.FloatWindow2
import java.lang.ref.WeakReference
import org.json.JSONObject
import unnamed.FloatWindowController
import unnamed.StringDecoder

/**
 * H5 悬浮窗：由 FloatWindow2 把 DramaOverallWebView 挂到当前页面上
 */
class DramaCommonWebView private constructor() {

    companion object {
        @JvmField
        val instance: DramaCommonWebView = DramaCommonWebView()

        @JvmStatic
        fun getInstance(): DramaCommonWebView = instance
    }

    /**
     * One controller for all calls, including those routed through WebViewHolder.
     */
    private val floatWindow: FloatWindowController = FloatWindow2()

    /**
     * Weak, so it does not keep a finished activity alive; get() can return null, and
     * WebViewHolder then falls back to the top activity.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * 记录悬浮窗所在的页面
     */
    fun attach(activity: Activity) {
        activityRef = WeakReference(activity)
        floatWindow.recordActivity(activity)
    }

    fun show(activity: Activity) {
        show(activity, null)
    }

    /**
     * 展示悬浮窗，有参数时一并通知页面
     */
    fun show(activity: Activity, data: JSONObject?) {
        // Recorded before showing, so later WebViewHolder.dispatchEvent calls target this
        // activity; data is dispatched only after show has been called.
        activityRef = WeakReference(activity)
        floatWindow.show(activity)
        if (data != null) {
            floatWindow.dispatchEvent(activity, data)
        }
    }

    fun hide() {
        floatWindow.hide()
    }

    fun notifyRefresh() {
        floatWindow.reloadPage()
    }

    fun onPageChange(activity: Activity, page: String) {
        floatWindow.onPageChange(activity, page)
    }

    /**
     * 页面要求接管返回键时由悬浮窗处理
     */
    fun handleBackPressed(): Boolean {
        return floatWindow.isBridgeReady()
    }

    /**
     * 给页面内的提现引导等调用的入口
     */
    class WebViewHolder private constructor() {

        companion object {
            private val holder = WebViewHolder()

            @JvmStatic
            fun getInstance(): WebViewHolder = holder

            @JvmStatic
            fun floatWindowController(): WebViewHolder = holder

            @JvmStatic
            fun getWebView(): WebViewHolder = holder
        }

        /**
         * Puts type, status and dramaId in that order; with org.json a null dramaId removes that
         * mapping instead of storing a null.
         */
        private fun eventData(type: Int, status: Int, dramaId: String?): JSONObject {
            return JSONObject()
                .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
                .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
                .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
        }

        /**
         * 通知当前页面上的悬浮窗
         */
        fun dispatchEvent(type: Int, status: Int, dramaId: String?) {
            // Prefers the activity last passed to attach or show, then the top activity; with
            // neither, the event is dropped.
            val activity = instance.activityRef?.get() ?: ActivityUtils.getTopActivity() ?: return
            instance.floatWindow.dispatchEvent(activity, eventData(type, status, dramaId))
        }

        /**
         * 在当前页面打开悬浮窗并带上提现页参数
         */
        fun openWithdrawPage(type: Int, status: Int, dramaId: String?) {
            // Reverse preference from dispatchEvent: the top activity comes first, then the
            // remembered one, and with neither nothing is shown.
            val activity = ActivityUtils.getTopActivity() ?: instance.activityRef?.get() ?: return
            instance.show(activity, eventData(type, status, dramaId))
        }

        fun show(type: Int, status: Int, dramaId: String?) {
            openWithdrawPage(type, status, dramaId)
        }

        /**
         * 打开提现引导
         */
        fun openWithdrawGuide(activity: Activity) {
            // The payload carries a single boolean field set to true.
            instance.show(activity, JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
        }

        /**
         * refresh and reload both only reload the page through notifyRefresh.
         */
        fun refresh() {
            instance.notifyRefresh()
        }

        fun reload() {
            instance.notifyRefresh()
        }

        fun preload(url: String) {
            instance.notifyRefresh()
        }

        /**
         * 页面通知的悬浮窗状态（展开、收起）
         */
        fun updateFloatState(action: String) {
            instance.floatWindow.onPlayStateChanged(action)
        }

        /**
         * 关闭指定名字的页面
         */
        fun finishActivity(simpleName: String) {
            // Matches on simple class name only, so every open activity with that name is
            // finished, however many instances exist.
            for (activity in ActivityUtils.getActivityList()) {
                if (activity.javaClass.simpleName == simpleName) {
                    activity.finish()
                }
            }
        }
    }
}

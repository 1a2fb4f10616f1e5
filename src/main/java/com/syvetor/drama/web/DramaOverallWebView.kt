/*
 * Hosts a QuanWebView that loads the home page, or a debug URL, and filters touches by areas that
 * the page reports. The page's callbacks set backPressEnabled and the area list. On each down
 * event, dispatchTouchEvent hit-tests the raw screen position and then forwards or drops the whole
 * gesture. reloadWebView loads again only after a load error.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.DebugConfig
import unnamed.DisplayUtil
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.TouchAreaReceiver

class DramaOverallWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        private val TAG = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
    }

    private var webView: QuanWebView? = null
    var backPressEnabled: Boolean = false
    /**
     * Rectangles in dp with x, y, w and h, compared against raw screen coordinates after
     * conversion.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)
        val web: QuanWebView  = findViewById(R.id.quan_web_view) as QuanWebView

        web.enablePullToRefresh(false)
        web.setCallbacks(null, object : TouchAreaReceiver{
            override fun enableOnBackPressed(enableOnBackPressed: Boolean) {
                backPressEnabled = enableOnBackPressed
            }

            override fun setDisableTouchAreas(list: List<DisableTouchAreaBean>) {
                disableTouchAreas = list
            }

        })
        web.setLoadingViewEnabled(false)
        web.setErrorViewEnabled(false)
        loadHomePage(web)
        webView = web
    }

    /**
     * Starts false, so every touch is dropped until the page reports areas and a down event lands
     * inside one.
     */
    private var touchAllowed = false

    // Touches are passed on only when the down event lands inside one of the areas reported by the page.
    private fun hitTestDisableAreas(x: Float, y: Float) {
        // When no list has arrived, the previous result is kept. For example, at a scale of 2, an
        // area with x=10 and w=100 spans 20 to 220 px, and a touch at exactly 20 misses because
        // the bounds are exclusive.
        disableTouchAreas?.let {
            touchAllowed = false
            for (item in it) {
                val left: Float = DisplayUtil.dp2px(item.x)
                val right: Float = left + DisplayUtil.dp2px(item.w)
                val top: Float = DisplayUtil.dp2px(item.y)
                val bottom: Float = top + DisplayUtil.dp2px(item.h)
                val areaText = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + left + "-" + right + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + top + "-" + bottom
                if (x > left && x < right && y > top && y < bottom) {
                    val hitText = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + left + "-" + right + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + top + "-" + bottom
                    touchAllowed = true
                    return
                }
            }
        }
    }
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x: Float = ev.rawX
        val y: Float = ev.rawY
        // Only the down event re-runs the hit test, so the moves and the up of a gesture share its
        // result.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            hitTestDisableAreas(x, y)
        }
        // Returning false on a rejected down tells the parent that this view declines the gesture.
        return if (touchAllowed) super.dispatchTouchEvent(ev)
        else false
    }

    fun setResultCallback(callback: ResultCallback<Boolean>) {
        webView?.setResultCallback(callback)
    }

    fun getWebView(): WebView? {
        return webView?.getWebView()
    }

    fun reloadWebView() {
        webView?.let {
            // A page that loaded without error is not reloaded.
            if (it.hasLoadError()) {
                loadHomePage(it)
            }
        }
    }
    private fun loadHomePage(web: QuanWebView?) {
        // In debug builds, a non-empty float-window URL replaces the home page, and an empty one
        // falls through to it.
        if (DebugConfig.isDebug()) {
            val url = DramaDebug.getFloatWindowUrl()
            if (url.isNotEmpty()) {
                web?.loadPage(url, true)
                return
            }
        }
        web?.loadPage(DramaRouterPath.getHomePageUrl(), true)
    }
}

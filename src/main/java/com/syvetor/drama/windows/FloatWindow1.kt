/*
 * Shows a DramaOverallWebView as a full-screen, translucent, dimming window attached to a host
 * activity's window. show stores the activity, creates the web view once, and schedules
 * attachWhenReady on the main thread after 100 ms. attachWhenReady keeps rescheduling itself every
 * 100 ms until the activity's decor view has a window token. It then gets the window manager, puts
 * the token into the shared layout params and calls addToWindow, whose attached flag lets the view
 * be added at most once per instance.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.FloatWindowController
import unnamed.StringDecoder

class FloatWindow1 : FloatWindowController{
    private var windowManager: WindowManager? = null
    private var activity: Activity? = null
    private var attached: Boolean = false
    /**
     * Built on first use. A width and height of -1 mean MATCH_PARENT, and NOT_TOUCH_MODAL with
     * NOT_FOCUSABLE lets outside touches and key input go to the activity's own window.
     */
    private val windowParams : WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            height = -1
            width = -1
            format = PixelFormat.TRANSLUCENT
            windowAnimations = android.R.style.Animation_Toast
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
    }
    private var webView: DramaOverallWebView? = null
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun show(activity: Activity) {
        try {
            this.activity = activity
            if (this.webView == null) {
                this.webView = DramaOverallWebView(activity)
            }
            // Clearing pending posts first means repeated show calls leave only one pending attach
            // attempt.
            this.handler.removeCallbacksAndMessages(null as Any?)
            this.handler.postDelayed(Runnable { this@FloatWindow1.attachWhenReady() }, 100L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun release() {
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun handleBackPress(activity: Activity): Boolean {
        return false
    }

    override fun hide() {
    }

    override fun onResult(code: Int, duration: Int, msg: String) {
    }

    override fun onMessage(msg: String) {
    }

    override fun onUrlChanged(url: String) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onEvent(activity: Activity, event: String) {
    }

    override fun onConfigLoaded(activity: Activity, config: JSONObject?) {
    }

    private fun attachWhenReady() {
        val token = activity?.window?.decorView?.windowToken
        if (token == null) {
            // The activity's window has no token yet; try again shortly.
            handler.removeCallbacksAndMessages(null as Any?)
            handler.postDelayed(Runnable { this@FloatWindow1.attachWhenReady() }, 100L)
        } else {
            windowManager = activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?
            windowParams.token = token
            addToWindow()
        }
    }

    private fun addToWindow() {
        try {
            if (!attached) {
                // The flag is set before addView, so even if addView throws, no later call tries
                // to add the view again.
                attached = true
                windowManager?.addView(webView, windowParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

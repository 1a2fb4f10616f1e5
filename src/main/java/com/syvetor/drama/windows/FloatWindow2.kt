/*
 * Keeps one floating web view that follows the user from activity to activity, shows it only when
 * the user mode carries a lottery flag, and pushes native events into the page by loading script
 * URLs. show builds or reloads the view, attaches it to the activity's content view after a short
 * delay and registers lifecycle callbacks. hide undoes all of this. attachActivity and showWebView
 * bracket each move with the pageChanging flag, and onPageChange calls that arrive during a move
 * are queued and replayed once the view is placed. currentPageName, set when the view lands,
 * decides which activity may receive events and ready messages.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.AppUtils3
import unnamed.AutoDialogLifecycleCallbacks
import unnamed.FloatWindowController
import unnamed.MainThreadPoster
import unnamed.PlayEvent
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.ViewDetacher
import unnamed.WebViewUtils

class FloatWindow2 : FloatWindowController {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Created on the first show and reused after that; hide sets it back to null, so every
     * dispatch method does nothing until show runs again.
     */
    private var webView: DramaOverallWebView? = null
    /**
     * Makes sure the lifecycle callbacks are registered only once per show/hide cycle, however
     * often show is called.
     */
    private var showing: Boolean = false
    /**
     * Empty means the view has not landed in any activity yet; onPageChange queues its work while
     * this is empty.
     */
    private var currentPageName = ""
    /**
     * Local class names of every activity the view was placed in; hide does not clear it, so
     * hasVisited stays true across cycles.
     */
    private val activityNames = linkedSetOf<String>()
    /**
     * Set by compareAndSet in attachActivity, so a second attach while one is in progress is
     * dropped, not queued.
     */
    private val pageChanging = AtomicBoolean(false)
    /**
     * Closures queued by onPageChange, run in insertion order and then cleared by
     * runPendingActions.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    /**
     * True until the first positive ready callback after show: that first message waits 200 ms and
     * later ones go out at once. hide sets it back to true.
     */
    private var ready: Boolean = true
    /**
     * Set by recordActivity; showWebView skips onPageChange when the new activity has this simple
     * name.
     */
    private var simpleActivityName: String? = null

    /**
     * Used only for the delayed showWebView post, so clearing all of its callbacks cancels exactly
     * those posts.
     */
    private val showHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val activityLifecycle by lazy { AutoDialogLifecycleCallbacks(this) }

    /**
     * Runs only when the user mode has the lottery flag and the main service is ready; by then the
     * activity may be destroyed, so that is checked first. Later calls reload the existing view
     * instead of creating a new one.
     */
    override fun show(activity: Activity) {
        DataCenter.instance.getUserMode {
            if (DataCenter.instance.containsLotteryFlag(it)) {
                ComponentManager.getInstance().getMainService().runWhenReady {
                    if (activity.isDestroyed) {
                        return@runWhenReady
                    }
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        webView?.reloadWebView()
                    }
                    attachActivity(activity)
                    if (!showing) {
                        showing = true
                        AppUtils3.getApplication()?.registerActivityLifecycleCallbacks(activityLifecycle)
                    }
                }
            }
        }
    }

    override fun recordActivity(activity: Activity) {
        simpleActivityName = activity::class.simpleName
    }

    /**
     * Like every loadUrl here, the script URL is also passed to the analytics helper.
     */
    override fun reloadPage() {
        webView?.getWebView()?.apply {
            try {
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(this, url)
                logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the activity whose local class name matches currentPageName gets the event. Null data
     * loads a fixed URL; otherwise the object's JSON text is placed between a prefix and a suffix.
     */
    override fun dispatchEvent(activity: Activity, data: org.json.JSONObject?) {
        if (isCurrentPage(activity)) {
            webView?.getWebView()?.apply {
                try {
                    val url = if (data == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                    loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(this, url)
                    logJson(url)
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * Puts status, result and code into a fastjson object under three keys, then wraps its JSON
     * text in a script URL; e.g. code 0, status 1, result "ok" embeds those three values.
     */
    override fun dispatchResult(code: Int, status: Int, result: String) {
        webView?.getWebView()?.apply {
            try {
                val data = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), result)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
                }
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(this, url)
                logRequest(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Wraps the message in a single-key object and closes the script call with a literal
     * parenthesis.
     */
    override fun dispatchMessage(message: String) {
        webView?.getWebView()?.apply {
            try {
                val data = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
                }
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data + ")"
                loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(this, url)
                logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends a data-less event, which is dropped unless this activity currently hosts the view.
     */
    override fun onPageShown(activity: Activity) {
        dispatchEvent(activity, null)
    }

    override fun onPageChange(activity: Activity, key: String) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageChanging.get() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName
        // Defer until the web view has been attached to an activity
        if (currentPageName.isEmpty() || pageChanging.get()) {
            // Replayed at the end of showWebView, after currentPageName has been updated, so
            // checkPageReady then compares against the new page.
            pendingActions += { checkPageReady(activity, key) }
            return
        }
        checkPageReady(activity, key)
    }

    /**
     * Any value other than the two fixed strings is ignored, and so is any page whose name does
     * not contain the play activity's simple name.
     */
    override fun onPlayStateChanged(data: String) {
        if (data == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            if (DramaPlayActivity::class.simpleName?.let { currentPageName.contains(it) } == true) {
                EventBus.getDefault().post(PlayEvent(0))
            }
        } else if (data == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            if (DramaPlayActivity::class.simpleName?.let { currentPageName.contains(it) } == true) {
                EventBus.getDefault().post(PlayEvent(1))
            }
        }
    }

    private fun isCurrentPage(activity: Activity) = currentPageName == activity.localClassName

    /**
     * Does nothing unless the activity hosts the view. It installs a callback on the view: null or
     * false results are ignored, and true sends key through dispatchMessage.
     */
    private fun checkPageReady(activity: Activity, key: String) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView?.getWebView()
        if (isCurrentPage(activity)) {
            webView?.setResultCallback(object : ResultCallback<Boolean> {
                override fun onResult(ready: Boolean?) {
                    if (ready != null) {
                        if (ready) {
                            if (this@FloatWindow2.ready) {
                                // The flag is cleared only when the delayed block runs, not when
                                // the callback fires.
                                MainThreadPoster.postDelayed({
                                    dispatchMessage(key)
                                    this@FloatWindow2.ready = false
                                }, 200L)
                            } else {
                                dispatchMessage(key)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun hasVisited(activity: Activity): Boolean {
        return activityNames.contains(activity.localClassName)
    }

    /**
     * The view is detached before its inner web view is destroyed. Clearing currentPageName makes
     * later onPageChange calls queue, and resetting ready restores the 200 ms delay for the next
     * show.
     */
    override fun hide() {
        webView?.apply {
            ViewDetacher.detach(this)
        }
        webView?.getWebView()?.destroy()
        webView = null
        currentPageName = ""

        ready = true
        showing = false

        AppUtils3.getApplication()?.unregisterActivityLifecycleCallbacks(activityLifecycle)
    }

    /**
     * True only when back press is enabled, the inner web view exists and evaluating the script
     * does not throw; the script's result is not read.
     */
    override fun isBridgeReady(): Boolean {
        return if (webView?.backPressEnabled == true && webView?.getWebView() != null) {
            try {
                WebViewUtils.evaluateScript(
                    webView?.getWebView() as BaseWebView,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                true
            } catch (e: Exception) {
                false
            }
        } else false
    }

    /**
     * If the view already sits in this activity's content view, the flag is cleared and nothing
     * moves. Otherwise the view is detached and paused, earlier posts are dropped, and showWebView
     * runs after 10 ms.
     */
    private fun attachActivity(activity: Activity) {
        val name = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
        if (pageChanging.compareAndSet(false, true)) {
            webView?.apply {
                val decorView = activity.findViewById<View>(android.R.id.content)
                if (decorView is ViewGroup && parent == decorView) {
                    pageChanging.set(false)
                    return
                }
                ViewDetacher.detach(this)
                getWebView()?.onPause()
            }
            showHandler.removeCallbacksAndMessages(null)
            showHandler.postDelayed({ showWebView(activity) }, 10L)
        }
    }

    /**
     * Fades the view in by cancelling any running animation, setting alpha to 0 and animating it
     * to 1. currentPageName is updated even when the content view is not a ViewGroup.
     */
    private fun showWebView(activity: Activity) {
        val content = activity.findViewById<View>(android.R.id.content)
        if (content is ViewGroup) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (webView != null) {
                webView?.backPressEnabled = false
                webView?.let { content.addView(it) }
                webView?.getWebView()?.onResume()
                webView?.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                webView?.alpha = 0.0f
                webView?.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                webView?.animate()?.alpha(1.0f)?.start()
            }
        }
        currentPageName = activity.localClassName
        if (activity::class.simpleName != simpleActivityName) {
            // pageChanging is still true here, so onPageChange queues this call, and
            // runPendingActions below runs it against the new currentPageName.
            onPageChange(activity, activity.javaClass.simpleName)
        }
        activityNames += activity.localClassName
        pageChanging.set(false)
        runPendingActions()
    }

    /**
     * Calls each queued action, then empties the list.
     */
    private fun runPendingActions() {
        if (pendingActions.isNotEmpty()) {
            pendingActions.forEach { it() }
            pendingActions.clear()
        }
    }

    private fun logRequest(message: String) {
    }

    /**
     * Without data it formats an empty JSON object.
     */
    private fun logJson(message: String, data: JSONObject = JSONObject()) {
        val text = message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                JsonUtils.formatJson(data.toJSONString())
    }
}

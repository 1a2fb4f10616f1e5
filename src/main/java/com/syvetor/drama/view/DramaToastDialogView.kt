/*
 * Shows a rounded, semi-transparent message box centred over an activity's decor view. show
 * resolves the activity and sets the text. After startDelay it adds this view full-screen to the
 * decor, then schedules its removal duration ms later, so the box is visible from startDelay to
 * startDelay + duration after the call. Both timers run through the decor's postDelayed.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import unnamed.DimenResolver

/**
 * 页面中间的一条提示：延迟 startDelay 毫秒出现，停留 duration 毫秒后消失
 */
class DramaToastDialogView(context: Context) : FrameLayout(context) {

    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 14f
        gravity = Gravity.CENTER
        val padding = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_12)
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8).toFloat()
        }
    }

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Left non-clickable so the full-screen overlay does not take taps itself.
        isClickable = false
    }

    fun show(text: String, startDelay: Int, duration: Long) {
        // If the context is neither an Activity nor resolvable to one, or the decor is not a
        // ViewGroup, show does nothing at all.
        val activity: Activity = (context as? Activity) ?: ActivityUtils.getActivityByContext(context) ?: return
        val decor = activity.window.decorView as? ViewGroup ?: return
        textView.text = text
        postDelayedOn(decor, startDelay.toLong()) {
            // A second show while still attached reuses the view and its new text instead of
            // adding it twice, which addView would reject; the earlier call's removal still fires
            // on its own schedule.
            if (parent == null) {
                decor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            postDelayedOn(decor, duration) { decor.removeView(this) }
        }
    }

    private fun postDelayedOn(host: ViewGroup, delay: Long, action: () -> Unit) {
        host.postDelayed({ action() }, delay)
    }
}

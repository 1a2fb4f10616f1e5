/*
 * Shows a full-screen tip overlay and reports its show and close events to DramaTracker. The init
 * block inflates the tip layout into this view, wires the close button and, when an Activity can
 * be found, sets the navigation bar colour. Closing does not remove the view: dismiss() only calls
 * the DismissListener, so the host that registered it must take the view down. Hosts can move the
 * animator view with setAnimatorTopMargin after construction.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import unnamed.Drama
import unnamed.DramaTracker
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * Called from dismiss() with this view, so the receiver can remove or hide it.
     */
    interface DismissListener {
        fun onDismiss(selfView: View)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    var dismissListener: DismissListener? = null

    private lateinit var contentView: View
    /**
     * These lazy holders are created before init runs, but they only read contentView when first
     * used, which is after inflation.
     */
    private val tipRootLazy = lazy {
        contentView.findViewById<ViewGroup>(R.id.tip_root_cl)
    }

    private val closeViewLazy = lazy {
        contentView.findViewById<View>(R.id.close_v)
    }

    private val animatorViewLazy = lazy {
        contentView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view)
    }

    init {
        // Because attachToRoot is true, inflate returns this view itself, so the lookups search
        // the inflated children.
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)

        // Consume clicks on the tip body so they do not reach views underneath
        tipRoot?.setOnClickListener { }
        // The close click is tracked first, then the listener is notified.
        closeView?.setOnClickListener {
            DramaTracker.trackPopupClick(Drama().apply { sourceType = 2 },
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "", StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dismiss()
        }

        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    private val activity: Activity?
        get() {
            // A non-Activity context, such as a wrapper, falls back to ActivityUtils resolving the
            // Activity; if that also fails, the nav bar colour is left unchanged.
            return (if (context is Activity) context as Activity else null) ?: ActivityUtils.getActivityByContext(
                context
            )
        }

    private val animatorView: KSNewUserTipAnimatorView
        get() {
            return animatorViewLazy.value
        }

    private val tipRoot: ViewGroup?
        get() {
            return tipRootLazy.value
        }

    private val closeView: View?
        get() {
            return closeViewLazy.value
        }

    fun setAnimatorTopMargin(topMargin: Int) {
        val layoutParams = (animatorView.layoutParams as ConstraintLayout.LayoutParams)
        // The stroke width is taken off the requested margin, and toInt truncates the result; for
        // example, 100 and 4.5 give 95.
        layoutParams.topMargin = (topMargin - animatorView.strokeWidth).toInt()
        animatorView.layoutParams = layoutParams
    }

    fun setOnDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    /**
     * With no listener set, nothing happens and the overlay stays visible.
     */
    fun dismiss() {
        dismissListener?.onDismiss(this)
    }

    override fun onAttachedToWindow() {
        // The show event is reported on every attach, so re-adding the view reports it again.
        super.onAttachedToWindow()
        DramaTracker.trackPopupShow(Drama().apply { sourceType = 2 }, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "", StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}

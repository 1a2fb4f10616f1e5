/*
 * A dialog that cannot be cancelled shows a red envelope that rotates without end, plus amount
 * texts taken from a ProgressRedpackBean. Each of its three buttons dismisses the dialog and then
 * calls its own optional callback. The caller sets the bean and the callbacks before showing it.
 * The animator is built in init, started in onStart after the texts are filled, and cancelled in
 * onStop. The give-up button passes the window bounds of the red pocket view to its callback.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.NumberUtils2
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsUtil

class DoubleItRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {


    /**
     * Created once in init. Each onStart starts it and each onStop cancels it, so it runs only
     * while the dialog is started.
     */
    private var animator: ValueAnimator? = null
    var closeRunnable : (()->Unit)? = null
    var watchVideoRunnable : (()->Unit)? = null
    /**
     * Gets the bounds from ViewBoundsUtil for ivRedPocket, or null when that view is not found.
     */
    var giveUpRunnable : ((IntArray?)->Unit)? = null
    /**
     * Read only in onStart, so a bean set after the dialog has started does not show until the
     * next start.
     */
    var progressRedpackBean: ProgressRedpackBean? = null
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    override fun init() {
        super.init()
        // With back and outside touches disabled, only the three buttons close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val animator = ValueAnimator.ofFloat(0.0f, 360f)

        animator.interpolator = LinearInterpolator()

        animator.repeatCount = ValueAnimator.INFINITE

        // One full turn takes 10000 ms.
        animator.duration = (10 * 1000).toLong()
        // Rotation is 360 times the fraction. For example, a fraction of 0.25 gives 90 degrees,
        // and the linear interpolator keeps the speed steady.
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator ->
            ivRedPack?.rotation = 360 * valueAnimator.animatedFraction
        })
        this.animator = animator
        findViewById<View>(R.id.red_envelope_bottom)?.apply {
            setOnClickListener {
                // The dialog is dismissed before the callback runs, and the click is tracked last.
                dismiss()
                watchVideoRunnable?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(this)
            }


        }

        findViewById<View>(R.id.iv_close)?.apply {
            setOnClickListener {
                dismiss()
                closeRunnable?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(this)
            }


        }

        tvGiveUup?.apply {
            setOnClickListener {
                // position of the red pocket view, handed to the give-up callback
                val rect = ivRedPocket?.let { ViewBoundsUtil.getRectInWindow(it) }
                // The bounds are read before dismiss is called.
                dismiss()
                giveUpRunnable?.invoke(rect)
                SensorsDataAutoTrackHelper.trackViewOnClick(this)
            }
        }

    }

    /**
     * Lazy lookups resolve on first use. This one is first read inside the update listener.
     */
    private val ivRedPack by lazy{
        findViewById<View>(R.id.iv_red_pack_ani)
    }

    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.also { bean ->
            bean.progressData.amountList?.apply {
                if (isNotEmpty()) {
                    // Only the last amount is shown. For example, with [0.5, 1.2] the balance
                    // reads "+" followed by the formatted 1.2. An empty or null list leaves the
                    // texts set in init.
                    val lastDouble = get(size - 1)
                    val moneyText = NumberUtils2.formatDouble(lastDouble)
                    tvBalanceNum?.text = "+$moneyText"
                    tvGiveUup?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moneyText + ""
                }
            }
            // Set whenever a bean exists, even if amountList is null or empty.
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils2.formatDouble(bean.amount)+""
        }
        animator?.start()
    }



    override fun onStop() {
        super.onStop()

        animator?.cancel()
    }


    private val tvBalanceNum by lazy  {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    private val tvRedEnvelopeBottom by lazy {
        findViewById<TextView>(R.id.tv_red_envelope_bottom)
    }


    /**
     * Uses the same give_up view that init labels.
     */
    private val tvGiveUup by lazy{
        findViewById<TextView>(R.id.give_up)
    }


}

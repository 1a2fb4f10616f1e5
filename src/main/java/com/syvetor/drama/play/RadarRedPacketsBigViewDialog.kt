/*
 * Shows a non-cancelable dialog that pops its content in and lets the user leave through a close
 * button or a go button. Callers set addBalance, the two callbacks and optionally xy before
 * showing it. onStart writes the balance, scales the root up around a pivot taken from xy, and
 * pops and then pulses the go button. onStop cancels both animations. Each button records the red
 * pocket view's bounds in the window, dismisses the dialog and passes those bounds to its
 * callback. The close path first shrinks the root to zero.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import kotlin.math.abs

import unnamed.StringDecoder
import unnamed.ViewBoundsUtil

class RadarRedPacketsBigViewDialog(
    context: Context
) : NavBarColor000000Dialog(
    context,
    R.style.drama_common_animation_dialog
) {
    /**
     * Read as [x, y, width, height] in onStart to place the scale pivot, so it needs at least four
     * elements.
     */
    private var xy: IntArray? = null
    private val clRoot by lazy { findViewById<View>(R.id.cl_root) }
    private val ivGo by lazy { findViewById<View>(R.id.iv_go) }

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val tvBalanceBottomDesc: TextView? by lazy { findViewById(R.id.tv_balance_bottom_desc) }

    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null

    /**
     * Stays null if the red pocket view is missing, and the callbacks then receive null.
     */
    private var ivRedPocketPosition: IntArray? = null

    override fun init() {
        super.init()
        // With both cancel paths off, only the close and go buttons dismiss the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            ivRedPocket?.let {
                // The bounds are taken before the shrink starts, so they describe the full-size
                // layout.
                ivRedPocketPosition = ViewBoundsUtil.getRectInWindow(it)
            }
            clRoot?.also {
                it.animate().setDuration(300).scaleX(0f).scaleY(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            dismissNoAnimation()
                            // ViewPropertyAnimator keeps its listener for later animations, so
                            // clearing it stops a later animate() on the root from running this
                            // callback again.
                            it.animate().setListener(null)
                            closeRunnable?.invoke(
                                ivRedPocketPosition
                            )
                        }
                    }).start()
            }
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let {
                ivRedPocketPosition = ViewBoundsUtil.getRectInWindow(it)
            }
            // Unlike close, go dismisses at once without the shrink animation.
            dismissNoAnimation()
            goRunnable?.invoke(
                ivRedPocketPosition
            )

        }
    }

    /**
     * Only read in onStart, so it must be set before the dialog is shown.
     */
    var addBalance:String? = null
    var closeRunnable: ((
        rectInWindow: IntArray?
    ) -> Unit)? = null
    var goRunnable: ((
        rectInWindow: IntArray?
    ) -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

    override fun onStart() {
        super.onStart()

        // A null balance leaves the layout's own text in place.
        addBalance?.let { tvBalanceNum?.text = it }
        clRoot?.also { cl ->
            cl?.scaleX = 0f
            cl?.scaleY = 0f
            xy?.also {
                // For xy = [100, 200, 80, 60], pivotX = 100 + 40 = 140 and pivotY = 200 + 30 =
                // 230. The abs keeps the half-size positive even if a negative size is passed.
                cl.pivotX = it[0] + (abs(it[2].toFloat()) / 2)
                cl.pivotY = 0 + it[1] + (abs(it[3].toFloat()) / 2)
            }
            clRootAni.also {
                // Cancelling the previous set keeps a repeated onStart from running two scale
                // animations on the same view.
                it?.cancel()
            }
            AnimatorSet().also {
                // With a linear interpolator over 300 ms, the scale reaches 1.2 at 150 ms and
                // settles back to 1 at 300 ms.
                val ofFloat1 = ValueAnimator.ofFloat(0f, 1.2f, 1f).also {
                    it.interpolator = LinearInterpolator()
                    it.duration = 300
                    it.addUpdateListener { animation ->
                        val animatedValue = animation.animatedValue as Float
                        clRoot?.scaleX = animatedValue
                        clRoot?.scaleY = animatedValue
                    }
                }
                it.playTogether(ofFloat1)
            }.apply {
                this.start()
                clRootAni = this
            }
        }

        ivGoAni.also {
            it?.cancel()
        }
        AnimatorSet().also {
            val ofFloat1 = ValueAnimator.ofFloat(0f, 1.2f, 1f).also {
                it.interpolator = LinearInterpolator()
                it.duration = 300
                it.addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Float
                    ivGo?.scaleX = animatedValue
                    ivGo?.scaleY = animatedValue
                }
            }
            // This 880 ms pulse repeats forever and starts together with the pop-in, and both
            // write the go button's scale. It keeps running until onStop or the next onStart
            // cancels the set.
            val ofFloat2 = ValueAnimator.ofFloat(1f, 1.2f, 1f).also {
                it.interpolator = LinearInterpolator()
                it.duration = 880
                it.repeatCount = ValueAnimator.INFINITE
                it.addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Float
                    ivGo?.scaleX = animatedValue
                    ivGo?.scaleY = animatedValue
                }
            }
            it.playTogether(ofFloat1, ofFloat2)
        }.apply {
            this.start()
            ivGoAni = this
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops the endless pulse from updating views after the dialog is hidden.
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    /**
     * Only takes effect if called before onStart, where the pivot is computed.
     */
    fun xy(xy: IntArray) {
        this.xy = xy
    }
}

/*
 * Shows a non-cancelable unlock dialog with three buttons (open, double open, close). Each button
 * stores its caller-supplied Runnable and dismisses the dialog, and callDismiss then runs that
 * Runnable. Callers set addBalance and addBalanceHalf, or jlEcpm and kpEcpm, plus the runnables,
 * then call show or show2, which differ only in needIvNoWatchA. Each time the dialog starts,
 * onStart fills tvBalanceNum and tvDouble, either from the preset balances or from the ECPM
 * values, always through DataCenter.dealShowFanli callbacks.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.Drama
import unnamed.NumberUtils2
import unnamed.PriceTextHelper
import unnamed.StringDecoder

class UnlockDramaDialog3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaItem: Drama? = null
    private var episode: Drama.Episode? = null

    /**
     * Views are looked up on first access, after the layout is set, and every use goes through ?.
     * so a missing view is skipped.
     */
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    internal val tvDouble by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }

    /**
     * Picks the tvDouble format in onStart; show sets it to true and show2 sets it to false before
     * each display.
     */
    internal var needIvNoWatchA: Boolean = true
    /**
     * Null or empty sends onStart down the ECPM branch instead of using preset balances.
     */
    var addBalance: String? = null
    /**
     * A value of zero or below makes tvBalanceNum fall back to the minimum ECPM from DataCenter.
     */
    var jlEcpm: Double = 0.0
    /**
     * A value of zero or below makes tvDouble get fixed text with no dealShowFanli call.
     */
    var kpEcpm: Double = 0.0

    // Action chosen by the clicked button, run once the dialog has been dismissed
    private var runnable: Runnable? = null

    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    /**
     * Used for tvDouble only when addBalance is set; if it is null, tvDouble keeps its earlier
     * text.
     */
    var addBalanceHalf: String? = null

    /**
     * The base dismissal runs first, then any action stored by a button; if no button set
     * runnable, nothing extra runs.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    override fun init() {
        super.init()
        // Back presses and outside touches can't close the dialog, so the three buttons below are
        // the paths that store an action before dismissing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_open)?.setOnClickListener { v ->
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener { v ->
            runnable = doubleRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        ivClose?.setOnClickListener { v ->
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTitleDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        PriceTextHelper.setPriceText(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        PriceTextHelper.setPriceText(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // Assigning text here replaces whatever the setPriceText call above put in this view.
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without a preset balance the shown amounts are derived from the ECPM values
        if (TextUtils.isEmpty(addBalance)) {
            // The minimum ECPM passed to this callback is used only when jlEcpm is zero or below.
            DataCenter.getInstance().requestMinEcpm { it ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                var str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm

                // With jlEcpm 0.0 the minimum ECPM goes to divideDefaultScale; with jlEcpm 4.0,
                // the values 4.0 and 1000.0 go to divideDefault instead.
                if (jlEcpm <= 0) {
                    val tx4 = NumberUtils2.divideDefaultScale(
                        it,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    str = (tx4).toString()

                    DataCenter.getInstance().dealShowFanli(str) {
                        // This it is the dealShowFanli result, which shadows the minimum ECPM of
                        // the outer lambda.
                        tvBalanceNum?.setText(it)
                    }
                } else {
                    str = NumberUtils2.divideDefault(jlEcpm, 1000.0).toString()
                    DataCenter.getInstance().dealShowFanli(str) {
                        tvBalanceNum?.setText(it)

                    }

                }

                if (!needIvNoWatchA) {
                    val hfStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val lf = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var str2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                if (kpEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    str2 = NumberUtils2.divideDefault(kpEcpm, 1000.0).toString()
                    DataCenter.getInstance().dealShowFanli(str2) {
                        // When true, the dealShowFanli result is appended as is; when false, it
                        // first goes through divideScaled with scale 4 and then formatNumber.
                        if (needIvNoWatchA) {
                            tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                        } else {

                            tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils2.formatNumber(
                                NumberUtils2.divideScaled(
                                    it,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    4
                                )
                            ) + ""
                        }
                    }
                }


            }
        }
        else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val hfStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            // addBalance is non-empty here, since the isEmpty check failed; let only unwraps the
            // nullable var.
            addBalance?.let {
                DataCenter.getInstance().dealShowFanli(it) {
                    tvBalanceNum?.setText(it)

                }

            }
            if (!needIvNoWatchA) {
                val hfStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val lf = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val halfStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
            addBalanceHalf?.let {
                DataCenter.getInstance().dealShowFanli(it) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""

                }
            }

        }
        // Runs on both branches whatever needIvNoWatchA is; INVISIBLE keeps the view's space in
        // the layout.
        ivNoWatchA?.visibility = View.INVISIBLE
    }


    /**
     * Stores the drama and episode and sets needIvNoWatchA to true before show(), so the next
     * onStart reads these values.
     */
    fun show(dramaItem: Drama?, episode: Drama.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Same as show except that needIvNoWatchA is false, which switches tvDouble to the
     * divideScaled format.
     */
    fun show2(dramaItem: Drama?, episode: Drama.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }

}

/*
 * Shows an unlock dialog with three tap targets (open, double-open and close), each of which
 * records its matching caller-supplied Runnable and dismisses, and the overridden callDismiss then
 * runs whichever one was recorded. Callers set the runnables and either the addBalance strings or
 * the two ecpm values, then call show or show2, which differ only in the needIvNoWatchA mode flag.
 * On start the dialog fills tvBalanceNum and tvDouble through DataCenter.dealShowFanli callbacks.
 * When addBalance is empty it takes its input from DataCenter.requestMinEcpm and the ecpm fields,
 * otherwise from the preset strings.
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
import unnamed.Drama
import unnamed.NumberUtils2
import unnamed.PriceTextHelper
import unnamed.StringDecoder

/**
 * 激励视频解锁分集弹窗
 */
class UnlockDramaDialog2(activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    var activity: Activity = activity
    /**
     * Action for the iv_open view; tapping only stores it into runnable, and it is not run until
     * callDismiss.
     */
    var openRunnable: Runnable? = null

    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaItem: Drama? = null
    private var episode: Drama.Episode? = null

    /**
     * Preset amount for tvBalanceNum in show mode when addBalance is non-empty; when null,
     * tvBalanceNum keeps what init gave it.
     */
    var addBalanceHalf: String? = null
    /**
     * When null or empty, onStart takes the requestMinEcpm path, so a non-empty value here makes
     * jlEcpm and kpEcpm unused for display.
     */
    var addBalance: String? = null
    /**
     * At or below zero, tvDouble gets fixed text and show2 mode takes the balance from the
     * requestMinEcpm value; above zero it is passed with 1000.0 to divideDefault.
     */
    var jlEcpm: Double = 0.0
    /**
     * Read only in show mode, where at or below zero the balance falls back to the requestMinEcpm
     * value.
     */
    var kpEcpm: Double = 0.0
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null

    /**
     * Holds the action picked by the last tap and is never cleared, so it keeps that choice across
     * later shows of the same dialog.
     */
    private var runnable: Runnable? = null
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }

    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    internal val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    /**
     * True after show and false after show2; it picks which branch writes tvBalanceNum in onStart
     * and whether ivNoWatchA is visible.
     */
    private var needIvNoWatchA: Boolean = true
    internal val tvDouble by lazy { findViewById<TextView>(R.id.tv_double) }

    /**
     * Runs the stored action after the base dismissal work, so the dialog is already closing when
     * the action starts.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    override fun init() {
        super.init()
        // Back presses and outside taps cannot close the dialog, which leaves the three views as
        // the only ways that set runnable.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = findViewById<View>(R.id.iv_open)
        // Each listener sets runnable before dismiss so that callDismiss finds the matching
        // action.
        view?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        val viewDouble = findViewById<View>(R.id.v_double_open)
        viewDouble?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTitleDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        PriceTextHelper.bind(tvBalanceNum, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        PriceTextHelper.bind(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // the decoded strings and messages below are built but not used
        if (TextUtils.isEmpty(addBalance)) {
            // The callback's value it is the fallback amount: show mode uses it only when kpEcpm
            // is at or below zero, and show2 mode only when jlEcpm is at or below zero.
            DataCenter.getInstance().requestMinEcpm {
                if (needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    // Example: in show mode with kpEcpm 0 the balance comes from it, while with
                    // kpEcpm 2.0 it comes from 2.0 and 1000.0 passed to divideDefault.
                    if (kpEcpm <= 0) {
                        DataCenter.getInstance().dealShowFanli(
                            NumberUtils2.divideDefaultScale(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                        ) { str ->
                            tvBalanceNum?.setText(str)
                        }
                    } else {
                        DataCenter.getInstance().dealShowFanli(
                            NumberUtils2.divideDefault(kpEcpm, 1000.0).toString()
                        ) { str ->
                            tvBalanceNum?.setText(str)
                        }
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm

                // In show mode this block never writes tvBalanceNum, since the kp branch above
                // already did; in show2 mode it is the only writer.
                if (jlEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (!needIvNoWatchA) {
                        DataCenter.getInstance().dealShowFanli(
                            NumberUtils2.divideDefaultScale(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                        ) { str ->
                            tvBalanceNum?.setText(str)
                        }
                    }
                } else {
                    DataCenter.getInstance().dealShowFanli(
                        NumberUtils2.divideDefault(jlEcpm, 1000.0).toString()
                    ) {
                        // Only in show2 mode does this result replace the balance, after
                        // divideScaled at scale 4 and formatNumber; tvDouble is updated in both
                        // modes.
                        if (!needIvNoWatchA) {
                            tvBalanceNum?.setText(
                                NumberUtils2.formatNumber(
                                    NumberUtils2.divideScaled(
                                        it,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        4
                                    )
                                )
                            )
                        }
                        tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                    }
                }
            }
        } else {
            if (needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
                // A null addBalanceHalf skips the call, leaving tvBalanceNum as init left it.
                addBalanceHalf?.let {
                    DataCenter.getInstance().dealShowFanli(it) { str ->
                        tvBalanceNum?.setText(str)
                    }
                }

            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            // addBalance is non-empty on this path, so the block runs; as in the jl branch, show2
            // mode writes the balance from the callback result and both modes write tvDouble.
            addBalance?.let { balance ->
                DataCenter.getInstance().dealShowFanli(balance) {
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.setText(
                            NumberUtils2.formatNumber(
                                NumberUtils2.divideScaled(
                                    it,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    4
                                )
                            )
                        )
                    }
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                }
            }
        }
        // INVISIBLE rather than GONE keeps the view's space in the layout in show2 mode.
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            ivNoWatchA?.visibility = View.INVISIBLE
        }

    }

    /**
     * Use this instead of the plain show so the mode flag is set; dramaItem and episode are only
     * stored.
     */
    fun show(dramaItem: Drama?, episode: Drama.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Same as show, but makes the jl value or addBalance drive the balance and hides ivNoWatchA.
     */
    fun show2(dramaItem: Drama?, episode: Drama.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}

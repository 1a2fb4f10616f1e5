/*
 * Shows a modal reward dialog with one of two layouts, exp only or exp plus balance, chosen from
 * the dialog config, and for new users closes itself after a three-second countdown. onInitViews
 * binds views and click handlers, and onStart fills titles, texts and visibility from
 * dialogConfig. onPreShow measures the visible reward icons and, when vipActive, starts the award
 * animation with those bounds. Each way of closing stores a callback in resultCallback, and
 * onDismiss measures the icons again and hands the red-pocket and ticket bounds to it. The
 * countdown subscription is shared state and is disposed on restart, on expiry and on dismiss.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimatedDialog
import unnamed.DimenResolver
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog2(activity: Activity) :
    AnimatedDialog(activity) {

    /**
     * Both groups are looked up lazily on first use through the getters below, so the lookup runs
     * only after the layout has been inflated and reading them earlier is not needed.
     */
    private val expBalanceGroupLazy = lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroupLazy = lazy { findViewById<Group>(R.id.g_exp) }

    private val expBalanceGroup: Group? get() = expBalanceGroupLazy.value
    private val expGroup: Group? get() = expGroupLazy.value

    private var balanceDescView: TextView? = null

    private var autoCloseTimeView: TextView? = null
    private var countdownDisposable: Disposable? = null

    private var containerView: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null
    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var successOverTitleView: ImageView? = null
    private var titleView: ImageView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var expNum2View: TextView? = null
    private var expUnit2View: TextView? = null
    private var ticketTitleView: TextView? = null
    private var goView: TextView? = null
    /**
     * Set just before dismiss by the close, go or countdown path, then invoked once in onDismiss
     * as (redPocketBounds, moveTicketBounds); if it is still null, dismissal reports nothing.
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null

    /**
     * Window-space bounds as [x, y, width, height], or null when the view had no size; filled in
     * onPreShow and refreshed in onDismiss.
     */
    private var redPocketBounds: IntArray? = null
    private var moveTicketBounds: IntArray? = null
    private var redPocketView: ImageView? = null
    private var moveTicketView: ImageView? = null
    private var moveTicket2View: ImageView? = null
    private var aniContainer: ViewGroup? = null


    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    override fun onInitViews() {
        super.onInitViews()
        // Back press and outside touches are disabled, so the dialog closes only through the close
        // button, the go button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerView = findViewById(R.id.container)
        successOverTitleView = findViewById(R.id.iv_success_over_title)
        titleView = findViewById(R.id.iv_title)
        moveTicketView = findViewById(R.id.iv_move_tickect)
        moveTicket2View = findViewById(R.id.iv_move_tickect2)
        redPocketView = findViewById(R.id.iv_red_pocket)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2View = findViewById(R.id.tv_exp_unit2)
        expUnit2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2View = findViewById(R.id.tv_exp_num2)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleView = findViewById(R.id.tv_tickect_title)
        balanceDescView = findViewById(R.id.tv_balance_desc)

        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setShowBalance(false)

        aniContainer = findViewById(R.id.fl_ani)

        goView = findViewById(R.id.iv_go)
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.let {
            it.setOnClickListener { view -> onGoClicked(view) }
        }

        findViewById<View>(R.id.iv_close)?.let {
            it.setOnClickListener { view -> onCloseClicked(view) }
        }

        moveTicket2View?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketView?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SensorsDataInstrumented
    private fun onCloseClicked(view: View) {
        balanceView?.visibility = View.INVISIBLE
        // Closing by hand is treated the same as the countdown running out: the positive callback
        // receives the bounds.
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onGoClicked(view: View) {
        // The go path stores the negative callback and calls dismiss directly, so
        // dismissWithResult cannot overwrite it with the positive one.
        resultCallback = getNegativeCallback()
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Any earlier countdown is disposed first, so starting twice never leaves two timers
        // ticking.
        countdownDisposable?.dispose()
        // interval emits 0 at once, then 1, 2, 3 a second apart; ticks are observed on the main
        // thread because they update a view.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onCountdownTick(it) }
    }

    private fun onCountdownTick(startTime: Long) {
        val ellipsedSeconds = startTime
        // Ticks 0, 1, 2, 3 show 3, 2, 1, 0; at tick 3 the timer is stopped and the dialog closes
        // with the positive callback, about three seconds after start.
        val nextTip = 3 - ellipsedSeconds
        autoCloseTimeView?.text = nextTip.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (ellipsedSeconds >= 3) {
            countdownDisposable?.dispose()
            dismissWithResult()
        }
    }

    private fun dismissWithResult() {
        resultCallback = getPositiveCallback()
        dismiss()
    }

    /**
     * Returns [x, y, width, height] in window coordinates, or null when the view has zero width or
     * height, such as before layout or when GONE; an INVISIBLE view keeps its size and is still
     * measured. A 120x80 view at (40, 300) gives [40, 300, 120, 80].
     */
    private fun getViewBounds(view: View): IntArray? {
        val loc = intArrayOf(0, 0)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(loc)
            return intArrayOf(loc[0], loc[1], view.width, view.height)
        }
        return null
    }

    override fun onPreShow() {
        super.onPreShow()
        // Only icons of a visible layout are measured; when only the exp group is visible,
        // moveTicketBounds comes from moveTicket2View and redPocketBounds keeps whatever it held
        // before.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketView?.let {
                moveTicketBounds = getViewBounds(it)
            }
            redPocketView?.let {
                redPocketBounds = getViewBounds(it)
            }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicket2View?.let {
                moveTicketBounds = getViewBounds(it)
            }
        }

        // The award animation runs only when vipActive and the animation container exist; either
        // bounds array may be null if its view had no size.
        dialogConfig?.takeIf { it.vipActive }?.let { config->
            aniContainer?.let { aniContainer->
                balanceView?.playAwardAnimation(aniContainer, moveTicketBounds, redPocketBounds, config)
            }
        }
    }

    override fun onDismiss() {
        // Stopping the countdown here keeps a late tick from calling dismissWithResult after the
        // dialog is gone.
        countdownDisposable?.dispose()

        // Bounds are measured again so they match the layout visible at dismissal, not the one
        // measured in onPreShow.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketView?.let {
                moveTicketBounds = getViewBounds(it)
            }
            redPocketView?.let {
                redPocketBounds = getViewBounds(it)
            }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicket2View?.let {
                moveTicketBounds = getViewBounds(it)
            }
        }

        // The stored callback runs before super.onDismiss.
        resultCallback?.invoke(redPocketBounds, moveTicketBounds)
        super.onDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without a config nothing is filled in and no countdown starts.
        val config = dialogConfig ?: return
        // Only new users see the countdown; everyone else sees no timer and has to close the
        // dialog by a button.
        if (config.newUser) {
            autoCloseTimeView?.run {
                visibility = View.VISIBLE
                startCountdown()
            }
        } else {
            autoCloseTimeView?.visibility = View.GONE
        }
        DataCenter.instance().getEpisodeBalanceAward {
            balanceDescView?.run {
                // The shown number is totalEpisodes times the per-episode award from DataCenter,
                // converted with toInt; for example 20 episodes at an award of 1.5 gives 30.
                text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (config.profile.totalEpisodes * it).toInt() + ""
            }
        }
        // vipActive is checked before isOver; the VIP and plain branches use the same 205dp title
        // image, and only isOver switches to the 175dp title and shows the over badge.
        if (config.vipActive) {
            titleView?.run {
                layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_205)
                layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleView?.visibility = View.INVISIBLE
        } else if (config.isOver) {
            titleView?.run {
                layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_175)
                layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                requestLayout()
            }
            goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleView?.visibility = View.VISIBLE
        } else {
            titleView?.run {
                layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_205)
                layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleView?.visibility = View.INVISIBLE
        }
        // Which layout is visible is decided only inside this callback, so the groups' visibility
        // seen by onPreShow and onDismiss depends on when it has run.
        DataCenter.instance().fetchBalance {
            if (config.awardBalance <= 0) {// No balance award: show only the exp layout
                moveTicketView?.visibility = View.INVISIBLE
                redPocketView?.visibility = View.INVISIBLE
                balanceNumView?.visibility = View.INVISIBLE
                balanceUnitView?.visibility = View.INVISIBLE

                ticketTitleView?.visibility = View.INVISIBLE

                // Each view is switched on its own as well as through its group, so the two
                // layouts never show at the same time.
                expBalanceGroup?.visibility = View.INVISIBLE
                expUnitView?.visibility = View.INVISIBLE
                expNumView?.visibility = View.INVISIBLE

                expGroup?.visibility = View.VISIBLE
                moveTicket2View?.visibility = View.VISIBLE
                expNum2View?.visibility = View.VISIBLE
                expUnit2View?.visibility = View.VISIBLE
            } else {// Balance award: show the exp and balance layout
                ticketTitleView?.visibility = View.INVISIBLE

                moveTicket2View?.visibility = View.INVISIBLE
                expGroup?.visibility = View.INVISIBLE
                expNum2View?.visibility = View.INVISIBLE
                expUnit2View?.visibility = View.INVISIBLE

                expBalanceGroup?.visibility = View.VISIBLE
                moveTicketView?.visibility = View.VISIBLE
                redPocketView?.visibility = View.VISIBLE
                balanceNumView?.visibility = View.VISIBLE
                balanceUnitView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
            }
            // Texts for both layouts are filled whichever one is visible, so changing the layout
            // later needs no refill.
            expNum2View?.text = "+" + config.awardExp
            expNumView?.text = "+" + config.nickname
            expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            balanceNumView?.text = "+" + config.awardExp
            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}

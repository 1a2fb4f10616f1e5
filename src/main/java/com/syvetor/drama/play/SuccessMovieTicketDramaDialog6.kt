/*
 * Shows a non-cancelable reward dialog whose title, button text and balance line depend on
 * dialogConfig, then reports where the ticket image sat when it closed. initView binds views and
 * click handlers; onStart picks the finished or normal title layout and asks DataCenter for
 * balance info to fill the reward and remaining-amount text; onShown measures the ticket image and
 * may start the balance view's animation toward it. Each close handler sets resultCallback before
 * calling dismiss(), and onDismissed measures the image again and passes both bound arrays to that
 * callback, so the callback has to be chosen before dismissal.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimatedDialog
import unnamed.DimenResolver
import unnamed.NumberUtils2
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog6(activity: Activity) : AnimatedDialog(activity) {
    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goButton: TextView? = null
    private var autoCloseTimeView: TextView? = null
    /**
     * Interval subscription for the auto-close text; disposed again in onDismissed so no tick runs
     * after the dialog is gone.
     */
    private var countdownDisposable: Disposable? = null
    private var dramaBalanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null

    private var anchorBounds: IntArray? = null

    /**
     * 图标位置
     */
    private var moveTicketBounds: IntArray? = null

    /**
     * 关闭时回调图标位置
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null

    override fun layoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog6

    override fun initView() {
        super.initView()
        // Back presses and outside touches are blocked, so closing goes through the button
        // handlers below, which choose resultCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnitView = findViewById(R.id.tv_exp_unit2)
        if (expUnitView != null) expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView = findViewById(R.id.tv_exp_num2)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        if (autoCloseTimeView != null) {
            autoCloseTimeView!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        dramaBalanceView = findViewById(R.id.drama_balance_view)
        if (dramaBalanceView != null) {
            dramaBalanceView!!.setInteractive(false)
        }
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        if (goButton != null) {
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        goButton?.setOnClickListener(
            View.OnClickListener { v: View? ->
                resultCallback = getNegativeCallback()
                if (dramaBalanceView != null) {
                    // INVISIBLE rather than GONE hides the balance view during dismissal without
                    // changing the layout around it.
                    dramaBalanceView!!.visibility = View.INVISIBLE
                }
                dismiss()
            }
        )

        val ivClose = findViewById<View>(R.id.iv_close)
        if (ivClose != null) {
            ivClose.setOnClickListener(
                View.OnClickListener { v: View? ->
                    if (dramaBalanceView != null) {
                        dramaBalanceView!!.visibility = View.INVISIBLE
                    }
                    finishWithCallback()
                }
            )
        }

        if (moveTicketImage != null) {
            moveTicketImage!!.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val userInfo = dialogConfig
        if (userInfo != null) {
            // Finished state uses a 175x40 dp title and shows the overlay image; the normal state
            // uses a 205x40 dp title and hides the overlay with INVISIBLE.
            if (userInfo.isOver) {
                if (titleImage != null) {
                    titleImage?.layoutParams?.width = DimenResolver.getDimenPx(R.dimen.gz_dp_175)
                    titleImage?.layoutParams?.height = DimenResolver.getDimenPx(R.dimen.gz_dp_40)
                    titleImage?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    // The layout params were changed in place, so a new layout pass is requested
                    // for the new size to take effect.
                    titleImage?.requestLayout()
                }
                goButton?.let {
                    it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                if (titleImage != null) {
                    titleImage?.layoutParams?.width = DimenResolver.getDimenPx(R.dimen.gz_dp_205)
                    titleImage?.layoutParams?.height = DimenResolver.getDimenPx(R.dimen.gz_dp_40)
                    titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    titleImage?.requestLayout()
                }
                if (userInfo.signedToday) {
                    if (goButton != null) {
                        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.visibility = View.INVISIBLE
            }

            // Runs with the userInfo captured here, so the reward and balance text reflect the
            // config read at start, not any later change.
            DataCenter.getInstance().fetchBalance { info ->
                moveTicketImage?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE

                expNumView?.let {
                    it.text = "+" + userInfo.nickname
                }
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Only a positive result from subtractDouble of withdrawMinMoney and the user's
                // balance shows the description; zero or negative clears the text and hides the
                // view while keeping its space.
                var balance = NumberUtils2.subtractDouble(info.withdrawMinMoney, userInfo.balance)
                if (balance > 0) {
                    balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils2.formatDouble(
                        balance
                    ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    balanceDescView?.visibility = View.VISIBLE
                } else {
                    balanceDescView?.text = ""
                    balanceDescView?.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onShown() {
        super.onShown()
        // 收集位置信息
        moveTicketImage?.let {
            // Measured only after the dialog is shown, because before layout the image has zero
            // size and getViewBounds would return null.
            moveTicketBounds = getViewBounds(it)
        }

        val userInfo = dialogConfig
        if (userInfo != null) {
            if (userInfo.signedToday) {
                // moveTicketBounds can still be null here if the image was not laid out, and it is
                // passed on to the animation as is.
                if (aniContainer != null && dramaBalanceView != null) {
                    dramaBalanceView?.showSuccessMovieTicketAni(aniContainer!!, null, moveTicketBounds, userInfo)
                }
            }
            if (userInfo.avatarUrl == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                if (aniContainer != null && dramaBalanceView != null) {
                    dramaBalanceView?.showSuccessMovieTicketAni(aniContainer!!, null, moveTicketBounds, userInfo)
                }
            }
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { seconds ->
                val remaining = 3 - seconds
                autoCloseTimeView?.text = StringBuilder().append(remaining).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()

                if (seconds >= 3) {
                    countdownDisposable?.dispose()
                    finishWithCallback()
                }
            }
    }

    /**
     * resultCallback must be set before dismiss(), because onDismissed reads it to decide which
     * callback runs.
     */
    private fun finishWithCallback() {
        resultCallback = getPositiveCallback()
        dismiss()
    }

    override fun onDismissed() {
        // The countdown is stopped before anything else so its subscriber cannot call
        // finishWithCallback on a dialog that is already closing.
        countdownDisposable?.dispose()

        // 收集结束时的位置信息
        moveTicketImage?.let {
            // Measuring again gives the caller the image's final position; if the view has no size
            // by now, null replaces the bounds taken in onShown.
            moveTicketBounds = getViewBounds(it)
        }

        // Runs before super.onDismissed, and is skipped when no close handler chose a callback.
        resultCallback?.invoke(anchorBounds, moveTicketBounds)
        super.onDismissed()
    }

    /**
     * Returns [x, y, width, height] in window coordinates; for example, a 120x80 view at window
     * position (40, 300) gives [40, 300, 120, 80].
     */
    private fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        // A zero or negative size means the view has not been laid out, so null is returned
        // instead of a zero-size box.
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]
        return intArrayOf(x, y, view.width, view.height)
    }
}

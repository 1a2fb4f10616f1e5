/*
 * Shows a dialog offering to unlock a drama episode, with one of several layouts chosen by a style
 * number. show(dramaItem, episode, style) stores its arguments before calling show(), so
 * getLayoutResource and init see the chosen style, and then calls checkStartOpenTimber, which may
 * start a one-second countdown. The open button, close button, back key and countdown expiry each
 * set the private runnable field before the dialog closes. callDismiss then stops the countdown
 * and runs that runnable, so whichever path closed the dialog decides what happens next.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import unnamed.Drama
import unnamed.IIi1Ill

/**
 * Callers assign the public Runnable fields before showing the dialog; none of them run while it
 * is open, except gotoMemberRunnable.
 */
class UnlockDramaDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    val TAG = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
    var gotoMemberRunnable: Runnable? = null

    /**
     * Read only in init, so it must be set before init runs to change whether the back key can
     * close the dialog.
     */
    var enableBackPressedCancel = false
    /**
     * 未开奖，点击关闭
     */
    var closeRunnable: Runnable? = null

    /**
     * 返回键执行
     */
    var backPressedRunnable: Runnable? = null

    /**
     * 点击开奖执行
     */
    var openRunnable: Runnable? = null

    /**
     * 点击开奖前超时执行
     */
    var openTimeOutRunnable: Runnable? = null

    /**
     * 弹窗关闭后执行
     */
    private var runnable: Runnable? = null

    /**
     * When null the money text view is left as the layout has it; an empty string selects a
     * different text than a non-empty amount.
     */
    var addBalance: String? = null
    private var episode: Drama.Episode? = null

    private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }
    private val tvSubTitle: TextView? by lazy { findViewById(R.id.tv_sub_title) }
    private val tvUnlockitle: TextView? by lazy { findViewById(R.id.tv_unlock_title) }
    private val tvTitleContent: TextView? by lazy { findViewById(R.id.tv_title_content) }
    private val ivLottieAnimationView: LottieAnimationView? by lazy { findViewById(R.id.iv_lottie_animation_view) }
    private val timberTv: TextView? by lazy { findViewById(R.id.timber_tv) }
    private val canGetMoneyTv: TextView? by lazy { findViewById(R.id.tv_can_get_money) }
    private val tvUnlockTitle1: TextView? by lazy { findViewById(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2: TextView? by lazy { findViewById(R.id.tv_unlock_title2) }
    private val ivOpen: ImageView? by lazy { findViewById(R.id.iv_open) }
    /**
     * Styles 2, 3, 4 and 7 have their own layouts and every other value uses the default one;
     * style 8 uses the default layout but gets its own texts and open image in init.
     */
    private var style = 1 // 1为默认弹窗

    override fun getLayoutResource(): Int =
        when (style) {
            2 -> R.layout.gz_drama_un_lock_drama_dialog2
            3 -> R.layout.gz_drama_un_lock_drama_dialog3
            4 -> R.layout.gz_drama_un_lock_drama_dialog4
            7 -> R.layout.gz_drama_un_lock_drama_dialog7
            else -> R.layout.gz_drama_un_lock_drama_dialog
        }

    /**
     * While true the ticker keeps running but skips its ticks, so the elapsed count stops
     * advancing.
     */
    private var pauseOpenCountDown = false
    private var countDownTotalSecond: Double = 0.0
    private var countDownSecond: Double = 0.0
    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }

    private var isEnableStartOpenTimber: Boolean = false
    private var openTimberDisposable: Disposable? = null
    /**
     * Remaining seconds are total minus one minus elapsed. With a total of 5 the view first shows
     * 5, then ticks show 4, 3, 2, 1 and 0. At 0 the dialog closes with the time-out callback after
     * about five unpaused seconds.
     */
    private fun startOpenTimber() {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val startMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { i ->
                if (!pauseOpenCountDown) {
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    val tickMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + countDownSecond
                    // toInt truncates, so a fractional total loses its fraction here.
                    val s = (countDownTotalSecond - 1 - countDownSecond).toInt()
                    timberTv?.text = s.toString() + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    if (s <= 0) {
                        // The subscription is disposed before dismiss so no further tick can run
                        // after the dialog starts closing.
                        openTimberDisposable?.dispose()
                        runnable = openTimeOutRunnable
                        dismiss()
                    } else {
                        countDownSecond++
                    }
                }
            }
    }

    /**
     * Disposing here also covers closes by button or back key, so a running countdown cannot later
     * fire the time-out callback. The callback runs after the base dismissal, and nothing runs if
     * no path set runnable.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    /**
     * 自动开奖，检查是否允许开启倒计时
     */
    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            DataCenter.instance.getFastAdConfig {
                // A null config leaves the previous total in place, which is 0 on first use, so
                // the countdown view is hidden.
                if (it != null) {
                    countDownTotalSecond = it.redPacketAutoOpenSec.toDouble()
                }

                if (countDownTotalSecond > 0) {
                    timberTv?.apply {
                        visibility = View.VISIBLE
                        text = countDownTotalSecond.toInt().toString() + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                        startOpenTimber()
                    }
                } else {
                    timberTv?.apply {
                        visibility = View.GONE
                    }
                }
            }
        } else {
            timberTv?.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Texts are chosen by the same style value that picked the layout; the views are nullable
     * because a layout may lack some ids.
     */
    override fun init() {
        super.init()
        //返回键是否可关闭由 enableBackPressedCancel 决定，点击空白处时弹窗不消失
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)
        when (style) {
            2 -> {
                tvUnlockTitle1?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                tvUnlockTitle2?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                tvSubTitle?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            }
            3 -> {
                tvUnlockTitle1?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                tvUnlockTitle2?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            }
            4 -> {
                tvTitle?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                tvSubTitle?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            }
            8 -> {
                tvUnlockTitle1?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                tvUnlockTitle2?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                tvSubTitle?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
            }
            else -> {
                tvUnlockTitle1?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                tvUnlockTitle2?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                tvSubTitle?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            }
        }
        // Each close button records its callback first; callDismiss runs it once the dialog is
        // gone.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        // Clears any pending callback and runs the member action without closing the dialog.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            runnable = null
            gotoMemberRunnable?.run()
        }
        // The ticket count arrives through a callback and is shown with toString.
        DataCenter.instance.getGlobalAdAwardTicket {
            tvUnlockitle?.text = it.toString()
        }
    }


    override fun onBackPressed() {
        // Set before super so that, if the back press closes the dialog, callDismiss runs the
        // back-pressed callback.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var dramaName = dramaItem?.name
        // Names longer than 8 characters keep their first 7 and get a suffix; a 10-character name
        // becomes 7 characters plus that suffix, while an 8-character name is kept whole.
        if (dramaName != null && dramaName.length > 8) {
            dramaName = dramaName.substring(0, 7) + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        }
        addBalance?.let {
            val canGetMoneyText = if (it == "") {
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            } else {
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + it + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            }
            // Parsed with Html.fromHtml, so markup in the text is rendered rather than shown
            // literally.
            canGetMoneyTv?.text = Html.fromHtml(canGetMoneyText)
            canGetMoneyTv?.visibility = View.VISIBLE
        }
        tvTitleContent?.text = "${dramaName} ${episode?.title}"
    }

    private var dramaItem: Drama? = null

    fun pauseOpenTimber() {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val beforeMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // Only sets the flag; the subscription stays alive, so resumeOpenTimber continues from the
        // same elapsed count.
        pauseOpenCountDown = true
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val endMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    fun resumeOpenTimber() {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val beforeMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val endMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    /**
     * Fields and style must be set before show() so the layout and texts match the style; the
     * countdown check runs after show() because it needs the inflated countdown view.
     */
    fun show(dramaItem: Drama?, episode: Drama.Episode?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        show()
        checkStartOpenTimber()
    }
}

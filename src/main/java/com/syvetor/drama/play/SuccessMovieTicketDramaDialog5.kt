/*
 * Shows the result of unlocking episodes with a movie ticket, and hands the on-screen positions of
 * the reward images to whichever close callback was chosen. onStart fills in texts and title art
 * from dialogConfig, and may start a 3-second auto-close countdown. Its fetchBalance callback then
 * picks one of two layouts: exp only, or exp plus balance. afterShow and beforeDismiss measure the
 * images of whichever group is visible. Every close path stores a positive or negative callback in
 * onDismissCallback before calling dismiss, so beforeDismiss can pass it the measured positions.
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
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimatedDialog
import unnamed.DimenResolver
import unnamed.StringDecoder

/**
 * 观看影券免费短剧集数成功 --
 */
class SuccessMovieTicketDramaDialog5(activity: Activity) : AnimatedDialog(activity) {
    private var autoCloseTimeText: TextView? = null
    /**
     * Holds the running countdown so it can be disposed when the countdown restarts and in
     * beforeDismiss.
     */
    private var countdownDisposable: Disposable? = null
    private var aniContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null
    private var titleImage: ImageView? = null
    private var successOverTitleImage: ImageView? = null
    private var containerLayout: ViewGroup? = null
    private var goButton: TextView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicket2Image: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var expNumText2: TextView? = null
    private var expUnit2Text: TextView? = null
    private var ticketTitleText: TextView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var balanceDescText: TextView? = null


    /**
     * The lookup runs on first read and lazy caches the result, including a null, so a first read
     * made before the layout is in place stays null for the dialog's lifetime.
     */
    private val expGroupLazy = lazy { findViewById<Group>(R.id.g_exp) }
    private val expBalanceGroupLazy = lazy { findViewById<Group>(R.id.g_exp_balance) }

    private val expBalanceGroup: Group? get() = expBalanceGroupLazy.value
    private val expGroup: Group? get() = expGroupLazy.value

    /**
     * Arguments are passed as (red pocket location, ticket location). It stays null until the go
     * button, the close icon or the countdown sets it.
     */
    private var onDismissCallback: ((IntArray?, IntArray?) -> Unit)? =
        null

    /**
     * Each location is [x, y, width, height] in window coordinates, or null if the view was not
     * yet measured.
     */
    private var redPocketLocation: IntArray? = null
    private var ticketLocation: IntArray? = null

    /**
     * A view with a zero width or height gives null instead of a bogus origin. For example, a view
     * drawn at (40, 300) with size 80x60 gives [40, 300, 80, 60].
     */
    private fun getLocationInfo(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }

        return null
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier timer first keeps a second onStart from running two countdowns
        // that would each close the dialog.
        countdownDisposable?.dispose()
        // interval(0, 1, SECONDS) emits 0 at once and then 1, 2, 3 about a second apart. The label
        // therefore reads 3, 2, 1, and shows 0 as the dialog closes on the fourth emission.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val elapsedSeconds = it // 已经过的时间，单位秒

                autoCloseTimeText?.text =
                    "${3 - elapsedSeconds}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) // 显示剩余时间

                // Running out the countdown counts as the positive close.
                if (elapsedSeconds >= 3) {
                    countdownDisposable?.dispose() // 停止计时器
                    closeWithCallback() // 关闭弹窗
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun afterShow() {
        super.afterShow()
        // The fetchBalance branches in onStart make these two groups opposite, so ticketLocation
        // comes from whichever layout is showing. If that callback has not run yet, both locations
        // stay as they were.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let { ticketLocation = getLocationInfo(it) }
            redPocketImage?.let { redPocketLocation = getLocationInfo(it) }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicket2Image?.let { ticketLocation = getLocationInfo(it) }
        }
        val dialogConfig = dialogConfig
        // The balance animation runs only when avatarUrl equals the decoded string and
        // aniContainer was found. The locations passed to it may still be null.
        if (dialogConfig != null && dialogConfig.avatarUrl == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            aniContainer?.let {
                balanceView?.startBalanceAnimation(it,ticketLocation,redPocketLocation, dialogConfig)
            }

        }

    }

    override fun initView() {
        super.initView()
        // With back and outside touches disabled, the dialog closes only through the go button,
        // the close icon or the countdown, and each of these sets onDismissCallback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerLayout = findViewById(R.id.container)

        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumText2 = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setInteractive(false)
        aniContainer = findViewById(R.id.fl_ani)


        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener {
            // The go button takes the negative callback, while the close icon and the timeout take
            // the positive one.
            onDismissCallback = getNegativeCallback()

            // balanceView is hidden before dismissal on both button paths.
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE

            closeWithCallback()
        }

        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

    }

    /**
     * Shared by the close icon and the countdown. The callback must be set before dismiss()
     * because beforeDismiss reads it.
     */
    private fun closeWithCallback() {
        onDismissCallback = getPositiveCallback()

        dismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without a config nothing is filled in and no countdown starts.
        val config = dialogConfig ?: return

        // Only new users get the visible auto-close countdown. Everyone else must tap a button.
        if (config.newUser) {
            autoCloseTimeText?.apply {
                visibility = View.VISIBLE

                startCountdown()
            }
        } else {
            autoCloseTimeText?.visibility = View.GONE
        }

        val dataCenter = DataCenter.getInstance()
        // The description shows the per-episode award times totalEpisodes, cut to an integer by
        // toInt(). For example, 0.5 with 7 episodes shows 3.
        dataCenter.getEpisodeBalanceAward {
            balanceDescText?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it * config.profile.totalEpisodes).toInt() + ""
        }

        // There are three title variants. VIP and not-over cases both use title2 at 205x40 dp,
        // while the over case uses a 175x40 dp title and shows the overlay image. requestLayout()
        // is needed because the layoutParams are changed in place.
        if (config.vipActive) {
            titleImage?.apply {
                layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_205)
                layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }

            // The go button text depends on whether this code passes any of the four UserUtil
            // checks.
            val code = dataCenter.getNewUserRedPocketCount()
            if (UserUtil.isCode12(code) || UserUtil.isCode13(code) || UserUtil.isCode14(code) || UserUtil.isCode15(
                    code
                )
            ) {
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            successOverTitleImage?.visibility = View.INVISIBLE
        } else {
            if (config.isOver) {
                titleImage?.apply {
                    layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_175)
                    layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }

                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.apply {
                    layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_205)
                    layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                successOverTitleImage?.visibility = View.INVISIBLE
            }
        }

        // Visibility is decided inside this callback, so the layout choice and the texts arrive
        // only after fetchBalance answers. An awardBalance of zero or less shows the exp-only
        // group with moveTicket2Image. A positive value shows the combined group with
        // moveTicketImage and redPocketImage.
        dataCenter.fetchBalance {
            if (config.awardBalance <= 0) {
                moveTicketImage?.visibility = View.INVISIBLE
                redPocketImage?.visibility = View.INVISIBLE
                balanceNumText?.visibility = View.INVISIBLE
                balanceUnitText?.visibility = View.INVISIBLE
                ticketTitleText?.visibility = View.INVISIBLE
                expBalanceGroup?.visibility = View.INVISIBLE
                expUnitText?.visibility = View.INVISIBLE
                expNumText?.visibility = View.INVISIBLE
                expGroup?.visibility = View.VISIBLE
                moveTicket2Image?.visibility = View.VISIBLE
                expNumText2?.visibility = View.VISIBLE
                expUnit2Text?.visibility = View.VISIBLE
            } else {
                ticketTitleText?.visibility = View.INVISIBLE
                moveTicket2Image?.visibility = View.INVISIBLE
                expGroup?.visibility = View.INVISIBLE
                expNumText2?.visibility = View.INVISIBLE
                expUnit2Text?.visibility = View.INVISIBLE

                expBalanceGroup?.visibility = View.VISIBLE
                moveTicketImage?.visibility = View.VISIBLE
                redPocketImage?.visibility = View.VISIBLE
                balanceNumText?.visibility = View.VISIBLE
                balanceUnitText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE

            }

            // These texts are written in both branches, so whichever layout is showing has them
            // filled in.
            expNumText2?.text = "+" + config.awardExp
            expNumText?.text = "+" + config.nickname
            expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            balanceNumText?.text = "+" + "${config.awardExp}"
            balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun beforeDismiss() {
        // Stopping the timer first keeps a later tick from calling closeWithCallback again during
        // dismissal.
        countdownDisposable?.dispose()

        // Positions are measured again here because the layout may have changed since afterShow,
        // for example once fetchBalance has answered.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let { ticketLocation = getLocationInfo(it) }
            redPocketImage?.let { redPocketLocation = getLocationInfo(it) }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicket2Image?.let { ticketLocation = getLocationInfo(it) }
        }
        // The callback runs before the base dismiss step, with whatever locations the last
        // measurement produced.
        onDismissCallback?.invoke(redPocketLocation, ticketLocation)
        super.beforeDismiss()
    }

}

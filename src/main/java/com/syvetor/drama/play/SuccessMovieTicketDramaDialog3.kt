/*
 * Shows a non-cancelable reward dialog for the movie-ticket drama. On start it fills the award
 * text and swaps title art and button text by config state, then reveals the ticket icon and
 * amounts once the balance fetch returns. The red-pocket icon's window rectangle is the end point
 * for the balance fly animation. It is also handed, with startRect, to the close callback the
 * pressed button chose: negative for go, positive for close. onDismiss stops any countdown,
 * re-measures the icon and then invokes that callback.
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
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog3(activity: Activity) : AnimatedDialog(activity) {

    // 弹窗关闭时回调，参数为起点和终点位置
    private var onCloseCallback: ((IntArray?, IntArray?) -> Unit)? = null
    /**
     * Rectangles are stored as [x, y, width, height] in window coordinates, or null when the view
     * had no size yet.
     */
    private var startRect: IntArray? = null
    private var endRect: IntArray? = null
    // ui 相关   
    private var container: ViewGroup? = null
    private var goButton: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var successOverTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    // 余额飞出的背景视图
    private var aniContainer: ViewGroup? = null
    // 红包图标，其位置作为动画终点
    private var moveTicketImage: ImageView? = null
    private var expUnitText: TextView? = null
    private var expNumText: TextView? = null
    private var balanceDescText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    /**
     * Kept so that onDismiss can stop a running timer and no tick touches views after the dialog
     * is gone.
     */
    private var countdownDisposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun initViews() {
        super.initViews()

        // 禁止手动关闭和点击外部关闭
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // balanceView 默认隐藏
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setBalanceVisible(false)
        aniContainer = findViewById<ViewGroup>(R.id.fl_ani)

        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener {
            // The go button uses the negative callback, unlike the close button, which goes
            // through closeWithCallback and the positive one.
            onCloseCallback = getNegativeCallback()
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            closeWithCallback()
        }
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun refreshData() {
        super.refreshData()

        // 刷新终点位置
        moveTicketImage?.let { endRect = computeViewRect(it) }

        dialogConfig?.let { config ->
            // 已签到时展示余额动画
            if (config.signedToday) {
                aniContainer?.let { balanceView?.startFlyAnimation(it, null, endRect, config) }
            }

            if (config.avatarUrl == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let { balanceView?.startFlyAnimation(it, null, endRect, config) }
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        dialogConfig?.let { config ->
            // 先显示奖励金额
            DataCenter.getInstance().getEpisodeBalanceAward { data ->
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (config.profile
                    .totalEpisodes * data).toInt() + ""
            }

            // An over state gets the 175dp-wide title and a visible over image. Otherwise the
            // title is 205dp wide and the over image is INVISIBLE, so it keeps its layout space.
            if (config.isOver) {
                titleImage?.apply {
                    layoutParams.width =
                        DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_175)
                    layoutParams.height =
                        DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // 直接展示 successOverTitleImage
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.apply {
                    layoutParams.width =
                        DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_205)
                    layoutParams.height =
                        DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                if (config.signedToday) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.visibility = View.INVISIBLE
            }

            // 再去显示余额
            DataCenter.getInstance().fetchBalance {
                moveTicketImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE

                // 默认设置奖励金额
                expNumText?.text = "+" + config.nickname

                // 默认设置相应文案
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            }
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        // 取消之前的倒计时
        countdownDisposable?.dispose()
        // 使用Observable.interval创建每秒执行的任务
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time ->
                autoCloseTimeText?.text =
                    "" + (3 - time) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                if (time >= 3) { // 倒计时3秒后关闭
                    // 停止定时器
                    countdownDisposable?.dispose()
                    closeWithCallback()
                }
            }
    }

    // 以 positiveCallback 作为关闭回调并关闭弹窗
    private fun closeWithCallback() {
        // This replaces any callback chosen earlier, so closing from here always reports through
        // the positive callback.
        onCloseCallback = getPositiveCallback()
        dismiss()
    }

    override fun onDismiss() {
        // 停止定时器
        countdownDisposable?.dispose()

        // The icon is measured again at dismissal so the callback receives its current position,
        // not the one recorded in refreshData.
        moveTicketImage?.let { endRect = computeViewRect(it) }

        // The callback runs before super.onDismiss, while the dialog's views can still be
        // measured.
        onCloseCallback?.invoke(startRect, endRect)
        super.onDismiss()
    }

    // 计算视图在 window 中的位置和尺寸，未完成布局时返回 null
    private fun computeViewRect(view: View): IntArray? {
        val location = IntArray(2)
        // A view that has not been laid out returns null. For example, a 60x60 icon at window
        // point (40, 900) gives [40, 900, 60, 60].
        if (view.width <= 0 || view.height <= 0) return null
        view.getLocationInWindow(location)
        return intArrayOf(
            location[0], location[1],
            view.width, view.height
        )
    }
}

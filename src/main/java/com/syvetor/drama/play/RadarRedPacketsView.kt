/*
 * Play-page overlay that connects the shared RadarRedPacketsCenter to a rotating radar view.
 * setRadarRedpackBean registers the center's changed, selected and found hooks and starts
 * scanning; destroy clears them. A found packet goes through DataCenter.dealShowFanli with
 * StartRadarSelectCallback, while a tap on the pocket first asks the host for the current ad
 * price. startRadarAnimation and showRadarRedPacket build and tear down the animated layer in
 * flAni. The doubling paths end in callDoubleItSuccessDone, and showBalanceAdd animates the
 * balance. pauseRadar and resumeRadar own the pausedByDialog flag, which blocks the other resume
 * paths.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceEventHandler
import unnamed.Drama
import unnamed.NumberUtils2
import unnamed.PlayEvent
import unnamed.RadarRedpackBean
import unnamed.ViewBoundsUtil

/**
 * 雷达红包（返利）：播放时扫描高价广告，发现后红包飞到屏幕中间弹出大红包弹窗，
 * 看大片领取返利；点红包可按当前广告价格领返利，再看视频翻倍。
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** 动画层：雷达动画时铺满并压暗 */
    val flAni: FrameLayout by lazy { findViewById(R.id.fl_ani) }

    /** 雷达上的小红包 */
    val pocketView: View by lazy { findViewById(R.id.iv_red_pocket) }

    /**
     * These child lookups are lazy: they work only after init inflates the layout, and each is
     * cached after its first access.
     */
    private val cirqueView: RadarRedPacketsCirqueView by lazy { findViewById(R.id.radar_cirque_view) }
    private val tvCount: TextView by lazy { findViewById(R.id.tv_radar_count) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val ivBalanceNum: View by lazy { findViewById(R.id.iv_balance_num) }
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }

    /**
     * Each dialog is built on first access, using this view's context.
     */
    val bigViewDialog: RadarRedPacketsBigViewDialog by lazy { RadarRedPacketsBigViewDialog(context) }
    val doubleItDialog: DoubleItRedEnvelopeView2Dialog by lazy { DoubleItRedEnvelopeView2Dialog(context) }
    val fanliSuccessDialog: FanliSuccessRedEnvelopeViewDialog by lazy { FanliSuccessRedEnvelopeViewDialog(context) }

    /** 飞到屏幕中间的大红包、背后的光、彩带 */
    var bigPocketImage: ImageView? = null
    /**
     * Set by startRadarAnimation and cleared by showRadarRedPacket, so it is null whenever the
     * animated layer is not up.
     */
    var lightImage: ImageView? = null
    var lottieView: LottieAnimationView? = null

    /** 红包飞出并转光的动画 */
    var sequenceAnimatorSet: AnimatorSet? = null

    /** 当前的红包位移动画（飞出或飞回） */
    var radarAnimatorSet: AnimatorSet? = null

    /**
     * Cancelled before a new count-up starts and when the view is detached.
     */
    private var balanceAnimatorSet: AnimatorSet? = null

    /** 大红包弹窗：展示、去领取、关闭 (金额, 个数, 是否主动) */
    var onBigViewDialogShowCallback: ((String?, String, Boolean) -> Unit)? = null
    var onRedPacketCallback: ((String?, String, Boolean) -> Unit)? = null
    var onSuccessCallback: ((String?, String, Boolean) -> Unit)? = null

    /** 返利成功弹窗：展示、关闭、去看看 (红包id, 是否主动) */
    var onWatchCallback: ((String, Boolean) -> Unit)? = null
    var onVideoCallback: ((String, Boolean) -> Unit)? = null
    var onRewardCallback: ((String, Boolean) -> Unit)? = null

    /** 翻倍弹窗：展示、放弃、看视频 (返利金额) */
    var onDoubleItCallback: ((String) -> Unit)? = null
    var onDoubleItCloseCallback: ((String) -> Unit)? = null
    var onDoubleItWatchCallback: ((String) -> Unit)? = null

    /** 发现红包 (红包id)、选中红包 */
    var onRedPacketFoundCallback: ((String?) -> Unit)? = null
    var onRedPacketSelectedCallback: ((ValidCache) -> Unit)? = null

    /** 雷达出现、点了雷达红包 */
    var onShowCallback: (() -> Unit)? = null
    var onPocketClickCallback: (() -> Unit)? = null

    /** 向宿主要当前广告的价格 */
    var onRequestAdPriceCallback: (((String) -> Unit) -> Unit)? = null

    /** 请宿主播放翻倍视频 (红包id, 看完后的流水号回调) */
    var onWatchVideoCallback: ((Int, (String) -> Unit) -> Unit)? = null

    /**
     * Null until setRadarRedpackBean is called; while it is null, playback updates leave scanning
     * and the cirque alone.
     */
    private var radarRedpackBean: RadarRedpackBean? = null
    private var currentDrama: Drama? = null
    /**
     * Only pauseRadar sets it and only resumeRadar clears it; while it is true, the other resume
     * paths do nothing.
     */
    private var pausedByDialog = false

    init {
        inflate(context, R.layout.gz_drama_view_radar_red_packets, this)
        visibility = View.INVISIBLE
        pocketView.setOnClickListener { onPocketClick() }
    }

    /**
     * 绑定雷达红包并开始扫描
     */
    fun setRadarRedpackBean(bean: RadarRedpackBean) {
        radarRedpackBean = bean
        visibility = View.VISIBLE
        // 0.6 is the idle look: a tap on the pocket raises it to 1, and showRadarRedPacket lowers
        // it again.
        alpha = 0.6f
        onShowCallback?.invoke()
        val center = RadarRedPacketsCenter.instance
        // The badge shows the packet count, for example "3" for a set of three, and is hidden when
        // the set is empty.
        center.setOnRedPacketsChanged { set ->
            tvCount.text = set.size.toString()
            tvCount.visibility = if (set.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
        center.setOnRedPacketSelected { onRedPacketSelectedCallback?.invoke(it) }
        // A found packet is reported by id. Its ecpm then goes to dealShowFanli as a string, and
        // StartRadarSelectCallback carries the priority and the center's close function.
        center.setOnRedPacketFound { priority, validCache, closeFun ->
            onRedPacketFoundCallback?.invoke(validCache.id.toString())
            DataCenter.getInstance().dealShowFanli(
                validCache.ecpm.toString(),
                StartRadarSelectCallback(this, priority, validCache, closeFun)
            )
        }
        // The cirque's callback asks the center to check for packets; the center starts scanning
        // right after.
        cirqueView.start(10, Int.MAX_VALUE) { center.checkScanRedPacket() }
        center.startScanRedPacket()
    }

    fun onDramaIndexChange(drama: Drama?) {
        currentDrama = drama
    }

    /**
     * 播放状态变化时看看有没有新红包
     */
    fun onVideoStatusChange(status: Int) {
        // The status value is not used: any change triggers a check while a packet is bound and
        // the radar is not paused.
        if (radarRedpackBean != null && !pausedByDialog) {
            RadarRedPacketsCenter.instance.checkScanRedPacket()
        }
    }

    /**
     * 视频在走，雷达跟着转
     */
    fun onVideoPositionChanged(progress: Int) {
        // Any position update resumes rotation stopped by pauseCirque, unless a dialog has paused
        // the radar.
        if (radarRedpackBean != null && !pausedByDialog) {
            cirqueView.resume()
        }
    }

    fun pauseCirque() {
        // Stops only the rotation; the center keeps scanning.
        cirqueView.pause()
    }

    fun resumeCirque() {
        if (!pausedByDialog) {
            cirqueView.resume()
        }
    }

    /**
     * 弹窗期间暂停扫描
     */
    fun pauseRadar() {
        // The flag is set first, so position updates that arrive in the meantime cannot resume the
        // cirque.
        pausedByDialog = true
        cirqueView.pause()
        RadarRedPacketsCenter.instance.pauseScan()
    }

    fun resumeRadar() {
        pausedByDialog = false
        cirqueView.resume()
        RadarRedPacketsCenter.instance.resumeScan()
    }

    fun destroy() {
        // Cancels all three animator sets and empties flAni before unhooking from the shared
        // center.
        sequenceAnimatorSet?.cancel()
        radarAnimatorSet?.cancel()
        balanceAnimatorSet?.cancel()
        cirqueView.destory()
        flAni.removeAllViews()
        val center = RadarRedPacketsCenter.instance
        // The center is a shared instance, so clearing the hooks drops its references to this
        // view.
        center.setOnRedPacketsChanged(null)
        center.setOnRedPacketSelected(null)
        center.setOnRedPacketFound(null)
        center.stopScan()
    }

    /**
     * 点雷达红包：按当前广告价格算返利，弹出翻倍弹窗
     */
    private fun onPocketClick() {
        alpha = 1f
        onPocketClickCallback?.invoke()
        // With no price callback installed, a tap only raises the alpha and notifies; no fanli is
        // calculated.
        onRequestAdPriceCallback?.invoke { price ->
            DataCenter.getInstance().dealShowFanli(price, ClickFanliAddBalanceCallback(this))
        }
    }

    /**
     * 翻倍弹窗看视频：看完后按服务端给的翻倍金额加余额
     */
    fun watchDoubleItVideo(addBalance: String) {
        onDoubleItWatchCallback?.invoke(addBalance)
        // Copied into locals so the nullable properties can be checked once.
        val bean = radarRedpackBean
        val watch = onWatchVideoCallback
        if (bean == null || watch == null) {
            // Without a bean or a video handler, the original amount is credited.
            callDoubleItSuccessDone(null, addBalance)
            return
        }
        // The host receives the bean's redpackId and answers with the doubled amount string.
        watch.invoke(bean.redpackId) { doubledBalance ->
            callDoubleItSuccessDone(null, doubledBalance)
        }
    }

    /**
     * 翻倍弹窗放弃：按原金额加余额
     */
    fun closeDoubleIt(addBalance: String) {
        onDoubleItCloseCallback?.invoke(addBalance)
        callDoubleItSuccessDone(null, addBalance)
    }

    /**
     * 雷达红包飞到屏幕中间，开始时回调 onShowDialog(红包位置, 飞回, 不飞直接收起)
     */
    fun startRadarAnimation(
        withLight: Boolean,
        onShowDialog: (IntArray, () -> Unit, () -> Unit) -> Unit,
        showRadarRedPacket: () -> Unit
    ) {
        // If either rect is missing, the method stops here without changing state or calling back.
        // Indices 2 and 3 of these rects are used as width and height.
        val start = ViewBoundsUtil.getRectInWindow(pocketView) ?: return
        val flAniRect = ViewBoundsUtil.getRectInWindow(flAni) ?: return
        // Cancels any earlier run and clears flAni, so only one animated pocket exists at a time.
        sequenceAnimatorSet?.cancel()
        radarAnimatorSet?.cancel()
        flAni.removeAllViews()
        flAni.setBackgroundColor(DIM_COLOR)
        pocketView.visibility = View.INVISIBLE

        // Example: a 40×40 pocket at window (300, 500) in a 1080×1920 flAni at (0, 0) gives size
        // 120. The start is (260, 460), so the big pocket is centered on the small one, and the
        // end is (480, 900), the center of flAni.
        val size = start[2] * 3
        val startX = (start[0] - flAniRect[0]).toFloat() - (size - start[2]) / 2f
        val startY = (start[1] - flAniRect[1]).toFloat() - (size - start[3]) / 2f
        val endX = (flAniRect[2] - size) / 2f
        val endY = (flAniRect[3] - size) / 2f

        val light = if (withLight) ImageView(context).apply {
            setImageResource(R.drawable.radar_red_packets_light)
            alpha = 0f
            // The light is twice the pocket's size and shifted back by half a size, so its center
            // matches the pocket's end center.
            translationX = endX - size / 2f
            translationY = endY - size / 2f
            flAni.addView(this, LayoutParams(size * 2, size * 2))
        } else null
        lightImage = light
        lottieView = LottieAnimationView(context).apply {
            visibility = View.INVISIBLE
            flAni.addView(this, LayoutParams(size * 2, size * 2))
        }
        // Added last, so it draws above the light and the Lottie view.
        val pocket = ImageView(context).apply {
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
            translationX = startX
            translationY = startY
            flAni.addView(this, LayoutParams(size, size))
        }
        bigPocketImage = pocket

        val fly = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(startX, endX).apply {
                    addUpdateListener { pocket.translationX = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(startY, endY).apply {
                    addUpdateListener { pocket.translationY = it.animatedValue as Float }
                }
            )
            interpolator = DecelerateInterpolator()
            duration = 500
            // Attached to the flight, with both start and end positions and both callbacks.
            addListener(
                RadarAniEndListener(onShowDialog, start, this@RadarRedPacketsView, endX, startX, endY, startY, showRadarRedPacket)
            )
        }
        radarAnimatorSet = fly
        val sequence = AnimatorSet()
        if (light != null) {
            val turn = ValueAnimator.ofFloat(0f, 360f).apply {
                interpolator = LinearInterpolator()
                duration = 3000
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    // The light stays at alpha 0 during the flight and becomes visible on the
                    // first rotation frame.
                    light.alpha = 1f
                    light.rotation = it.animatedValue as Float
                }
            }
            // The rotation repeats forever, so the sequence ends only when it is cancelled by
            // showRadarRedPacket, a new startRadarAnimation or destroy.
            sequence.playSequentially(fly, turn)
        } else {
            sequence.play(fly)
        }
        sequence.start()
        sequenceAnimatorSet = sequence
    }

    /**
     * 收起动画层，重新显示雷达上的小红包
     */
    fun showRadarRedPacket() {
        // Cancelling stops the endless light rotation before its views are removed.
        sequenceAnimatorSet?.cancel()
        flAni.setBackgroundColor(Color.TRANSPARENT)
        flAni.removeAllViews()
        bigPocketImage = null
        lightImage = null
        lottieView = null
        pocketView.visibility = View.VISIBLE
        alpha = 0.6f
    }

    /**
     * 看大片领返利
     */
    fun triggerWatchBigVideo(validCache: ValidCache, active: Boolean, closeFun: () -> Unit) {
        val activity = ActivityUtils.getActivityByContext(context)
        // With no activity behind the context, the packet is closed and scanning resumes right
        // away.
        if (activity == null) {
            closeFun.invoke()
            resumeRadar()
            return
        }
        // PlayEvent(0) is posted before the video starts; callDoubleItSuccessDone posts
        // PlayEvent(1) afterwards.
        EventBus.getDefault().post(PlayEvent(0))
        // If the bean or the drama is missing, the packet id and the episode number fall back to
        // 0.
        RadarRedPacketsCenter.instance.startWatchBigVideo(
            activity,
            validCache,
            radarRedpackBean?.redpackId ?: 0,
            currentDrama?.currentNo ?: 0,
            RadarRedPacketsViewWatchBigVideoCallback(closeFun, this, validCache, active)
        )
    }

    /**
     * 领到返利：刷新余额并播放加钱动画，恢复扫描
     */
    fun callDoubleItSuccessDone(rewards: IntArray?, addBalance: String) {
        // Posts the play and balance events, fetches the balance through ShowBalanceNumCallback
        // and resumes scanning, all in one call.
        EventBus.getDefault().post(PlayEvent(1))
        EventBus.getDefault().post(BalanceEventHandler())
        DataCenter.getInstance().fetchBalance(ShowBalanceNumCallback(this, addBalance))
        resumeRadar()
    }

    /**
     * 余额从 toValueStr 滚到 toValueStr + addValueStr，红包从 targetRect 飞到余额
     */
    fun showBalanceAdd(toValueStr: String, addValueStr: String, targetRect: IntArray?, fontSize: Float) {
        // Any running count-up is cancelled, so two count-ups never write tvBalanceNum at the same
        // time.
        balanceAnimatorSet?.cancel()
        tvBalanceNum.text = toValueStr
        tvBalanceAdd.text = "+$addValueStr"
        // The tip is made visible at alpha 0, and the first animator turns it opaque on its first
        // frame.
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        // The lift is half the tip's text size scaled by fontSize: 36px text with fontSize 2
        // starts the tip 36px lower.
        val lift = tvBalanceAdd.textSize * fontSize / 2f
        val end = ViewBoundsUtil.getRectInWindow(ivBalanceNum)
        val flAniRect = ViewBoundsUtil.getRectInWindow(flAni)
        // The flying pocket is added only when all three rects are known; the count-up runs either
        // way.
        if (targetRect != null && end != null && flAniRect != null) {
            val pocket = ImageView(context).apply {
                setImageResource(R.drawable.hh_drama_detail_red_pocket)
                translationX = (targetRect[0] - flAniRect[0]).toFloat()
                translationY = (targetRect[1] - flAniRect[1]).toFloat()
                flAni.addView(this, LayoutParams(targetRect[2], targetRect[3]))
            }
            pocket.animate()
                .translationX((end[0] - flAniRect[0]).toFloat())
                .translationY((end[1] - flAniRect[1]).toFloat())
                .scaleX(0.3f).scaleY(0.3f)
                .setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        flAni.removeView(pocket)
                    }
                })
                .start()
        }
        balanceAnimatorSet = AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofFloat(lift, 0f).apply {
                    duration = 1000
                    addUpdateListener {
                        llBalanceAddTip.alpha = 1f
                        llBalanceAddTip.translationY = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    // Second phase: a 200 ms count-up while the tip fades out.
                    duration = 200
                    // At the end, BalanceAnimatorListener writes the exact sum, so the final text
                    // does not depend on the last frame's value.
                    addListener(BalanceAnimatorListener(toValueStr, addValueStr, tvBalanceNum, ""))
                    addUpdateListener {
                        llBalanceAddTip.alpha = 1f - it.animatedFraction
                        // The shown value is the start plus add times the animated value: a start
                        // of 10.00 and an add of 2.00 at value 0.5 show 11.00, formatted by
                        // NumberUtils2.
                        tvBalanceNum.text = NumberUtils2.addAndFormat(
                            toValueStr,
                            NumberUtils2.multiplyBigDecimal(addValueStr, it.animatedValue.toString()).toString()
                        )
                    }
                }
            )
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        balanceAnimatorSet?.cancel()
    }

    companion object {
        /**
         * toInt keeps the ARGB bits of a literal that is too large for Int.
         */
        private const val DIM_COLOR = 0x99000000.toInt()
    }
}

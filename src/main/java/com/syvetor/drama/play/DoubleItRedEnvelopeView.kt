/*
 * Drives a progress-ring red-envelope widget: showRedEnvelopeBean loads a bean's counts and starts
 * the ring sweep, and each step callback advances currentCount and calls updateBalance.
 * updateBalance reports progress through DataCenter and, while the ring is not yet full, fetches
 * the balance and plays the balance-gain and flying-pocket animation. Clicks on the ring or the
 * full tip go to showRedEnvelope, which opens the claim dialog when currentCount equals totalCount
 * and otherwise flashes a remaining-count bubble. The dialog's give-up and watch-video paths fetch
 * the new balance and replay the same animation. resetView cancels the recorded animations and
 * pending bubble callbacks and drops the host callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import unnamed.DimenResolver
import unnamed.MainThreadPoster
import unnamed.NumberUtils2
import unnamed.PlayEvent
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsUtil

/**
 * @desc 类功能简述：双倍红包自定义View
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Animation durations in milliseconds: the first one is the bubble's fade in and fade out, the
     * alert one is the balance row's fade, and the hide one is the fade of the tips.
     */
    companion object {
        private const val ANIMATION_FIRST_DURATION = 100L
        private const val ANIMATION_ALERT_DURATION = 150L

        private const val ANIMATION_HIDE_DURATION = 300L
    }

    /**
     * Set on every showRedEnvelopeBean call, even when its status is not 0. The progress report
     * and both dialogs read it later.
     */
    private var redpackBean: ProgressRedpackBean? = null

    /**
     * 底层步数圆环View
     */
    private val cirqueView: DoubleItRedEnvelopeCirqueView by lazy { findViewById(R.id.`double_it_red_envelope_cirque_view`) }
    private val tvCircle: TextView by lazy { findViewById(R.id.`tv_circle`) }
    private val tvNoFullTip: TextView by lazy { findViewById(R.id.`tv_no_full_tip`) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.`tv_balance_num`) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.`tv_balance_add`) }
    private val llBalanceNum: View by lazy { findViewById(R.id.`ll_balance_num`) }

    /**
     * 余额+动画
     */
    private val llBalanceAddTip: View by lazy { findViewById(R.id.`ll_balance_add_tip`) }

    /**
     * 飞入的动画ViewGroup
     */
    private val flAni: ViewGroup by lazy { findViewById(R.id.`fl_ani`) }

    /**
     * 红包飞入的目标View
     */
    private val ivBalanceNum: View by lazy { findViewById(R.id.`iv_balance_num`) }
    private val ivRedPocket: View by lazy { findViewById(R.id.`iv_red_pocket`) }

    /**
     * 未满气泡箭头
     */
    private val tvNoFullTipArrow: View by lazy { findViewById(R.id.`tv_no_full_tip_arrow`) }
    private val ivFullTip: View by lazy { findViewById(R.id.`iv_full_tip`) }
    private val ivFullTipBg: View by lazy { findViewById(R.id.`iv_full_tip_bg`) }
    private val tvFullTip: TextView by lazy { findViewById(R.id.`tv_full_tip`) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.`tv_balance_num_unit`) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.`tv_balance_add_unit`) }

    /**
     * Posts the delayed fade-out of the not-full bubble on the main thread. showRedEnvelope clears
     * it before each post, so only one fade is pending at a time.
     */
    private val noFullTipHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val llBalanceNumHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The two counts decide whether a click opens the claim dialog or shows the bubble. Both start
     * at 0, so the ring counts as full until a bean with status 0 and non-null info sets them.
     */
    private var totalCount = 0
    private var currentCount: Int = 0
    /**
     * Each dialog is created once and reused. showRedEnvelope and requestWatchVideo assign its
     * bean and runnables again each time before showing it.
     */
    private val redEnvelopeDialog: DoubleItRedEnvelopeViewDialog by lazy {
        DoubleItRedEnvelopeViewDialog(context)
    }
    private val successRedEnvelopeDialog: DoubleItSuccessRedEnvelopeViewDialog by lazy {
        DoubleItSuccessRedEnvelopeViewDialog(context)
    }

    // 记录执行过动画的View，重置时统一取消
    private val animatedViews = linkedSetOf<View>()

    // 余额变动动画
    private var alertAnimator: AnimatorSet? = null

    /**
     * 气泡向上弹出
     */
    private var floatAnimator: AnimatorSet? = null

    /**
     * 气泡上移的起始偏移
     */
    private val ringOffsetPx = DimenResolver.toPx(R.dimen.`gz_dp_64`).toFloat()

    var onCompleteCallback: (() -> Unit)? = null

    /**
     * 满环时弹出红包弹窗前的回调
     */
    var onShowCallback: ((ProgressRedpackBean?) -> Unit)? = null

    var onCloseCallback: (() -> Unit)? = null
    var onVideoCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var onWatchClickCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var onSkipCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var onRetryCallback: (() -> Unit)? = null
    var onBalanceCallback: (() -> Unit)? = null
    /**
     * Receives the result of each progress report sent by updateBalance.
     */
    var onTextCallback: ((String?) -> Unit)? = null

    /**
     * 请求看视频，奖励金额通过传入的回调返回
     */
    var onRequestVideoCallback: (((String?) -> Unit) -> Unit)? = null

    /**
     * The layout must be inflated before initView, because the lazy findViewById properties look
     * up their children on first access. The view stays invisible until a bean with status 0
     * arrives.
     */
    init {
        // 通过inflate加载自定义布局
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        // 不显示页面
        visibility = View.INVISIBLE
        initView()
    }

    /**
     * The full tip and the ring share the same click path through showRedEnvelope. Clicking the
     * ring therefore also opens the dialog once the count is full.
     */
    private fun initView() {
        ivFullTip.setOnClickListener(this::onFullTipClick)
        cirqueView.setOnClickListener(this::onBalanceClick)
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 暂停步数圆圈动画
     */
    fun startCirqueAnimation() {
        cirqueView.pauseSweep()
    }

    /**
     * 继续步数圆圈动画
     */
    fun stopCirqueAnimation() {
        cirqueView.resumeSweep()
    }

    /**
     * The pocket and the ring are made visible before the status check, so a bean with a status
     * other than 0 shows them without making this view visible or changing the counts. For
     * example, total 5 and current 2 show "2/5", put 3 in the bubble text, and pass 5 - 2 - 1 = 2
     * to startSweep.
     */
    @SuppressLint("")
    fun showRedEnvelopeBean(bean: ProgressRedpackBean?) {
        redpackBean = bean
        ivRedPocket.visibility = View.VISIBLE
        cirqueView.visibility = View.VISIBLE
        if (redpackBean?.status != 0) {
            return
        }
        val info = redpackBean?.info ?: return
        visibility = View.VISIBLE
        totalCount = info.total
        currentCount = info.current
        tvCircle.text = "$currentCount/$totalCount"
        tvNoFullTip.text = "${
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }${totalCount - currentCount}${
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }"
        tvCircle.visibility = View.VISIBLE
        // Hides the full-tip views and makes them transparent, so a bean shown after an earlier
        // completion starts with the not-full look again.
        ivFullTip.alpha = 0f
        ivFullTipBg.alpha = 0f
        tvFullTip.alpha = 0f
        ivFullTip.visibility = View.INVISIBLE
        ivFullTipBg.visibility = View.INVISIBLE
        tvFullTip.visibility = View.INVISIBLE
        cirqueView.startSweep(info.sweepAngle, totalCount - currentCount - 1, {
            // The per-step callback adds one to the count and then calls updateBalance, which
            // reads the balance entry at the new count minus one.
            currentCount += 1
            updateBalance(info)
            tvCircle.visibility = View.VISIBLE
        }, {
            // The second callback sets the count to totalCount if the steps fell short. This makes
            // showRedEnvelope open the dialog and stops updateBalance from fetching a step reward,
            // but updateBalance still reports the full count.
            if (currentCount != totalCount) {
                currentCount = totalCount
                updateBalance(info)
            }
            // The view is at full opacity while the full tip fades in, and it dims to 0.6 fifteen
            // seconds later.
            this.alpha = 1f
            MainThreadPoster.postDelayed({
                this.alpha = 0.6f
            }, 15_000)
            tvCircle.visibility = View.INVISIBLE
            tvNoFullTip.visibility = View.INVISIBLE
            ivFullTip.alpha = 0f
            ivFullTipBg.alpha = 0f
            tvFullTip.alpha = 0f
            ivFullTip.visibility = View.VISIBLE
            ivFullTipBg.visibility = View.VISIBLE
            tvFullTip.visibility = View.VISIBLE
            // 记录这个View
            animatedViews.add(ivFullTip)
            ivFullTip.animate().setDuration(ANIMATION_HIDE_DURATION).alpha(1f).start()
            tvFullTip.animate().setDuration(ANIMATION_HIDE_DURATION).alpha(1f).start()
            ivFullTipBg.animate().setDuration(ANIMATION_HIDE_DURATION).alpha(1f).start()
        })
    }

    @SuppressLint("")
    private fun updateBalance(info: ProgressRedpackBean.ProgressInfo?) {
        if (info != null) {
            if (currentCount < totalCount) {
                // 拉取余额
                DataCenter.getInstance().fetchBalance() { balanceInfo ->
                    this@DoubleItRedEnvelopeView.alpha = 0.6f
                    // 获取本步的加钱数
                    DataCenter.getInstance()
                        .dealShowBalance(info.balances[currentCount - 1].toString()) {
                            // The pockets fly from the on-screen bounds of ivRedPocket with an
                            // overshoot tension of 8. The row starts from the fetched showBalance.
                            playRedEnvelopeAnimation(
                                balanceInfo.showBalance,
                                it,
                                ViewBoundsUtil.getRectInWindow(ivRedPocket),
                                8f
                            )
                        }
                }
            }
            // 上报当前进度
            redpackBean?.let { redpackBean ->
                DataCenter.getInstance().requestUrl(redpackBean.id, currentCount, 0) {
                    onTextCallback?.invoke(it)
                }
            }
        }

        tvCircle.text = "$currentCount/$totalCount"
        tvNoFullTip.text = "${
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }${totalCount - currentCount}${
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }"
    }

    /**
     * 重置视图状态
     */
    fun resetView() {
        // Cancels the property animators of every recorded view, then both stored animator sets
        // and the sweep. It removes the flying pockets and the pending bubble callbacks. Each host
        // callback it clears becomes a no-op for any dialog or DataCenter response that arrives
        // later, because they are all invoked with ?.invoke.
        val iterator = animatedViews.iterator()
        while (iterator.hasNext()) {
            iterator.next().animate()?.cancel()
        }
        animatedViews.clear()
        alertAnimator?.cancel()
        floatAnimator?.cancel()
        flAni.removeAllViews()
        cirqueView.cancelSweep()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onShowCallback = null
        onVideoCallback = null
        onWatchClickCallback = null
        onSkipCallback = null
        onRetryCallback = null
        onCloseCallback = null
        onCompleteCallback = null
        onBalanceCallback = null
        onTextCallback = null
    }

    /**
     * Makes the view visible and sweeps with the fixed arguments 3 and 1000. It touches neither
     * the counts nor the bean, so clicks afterwards follow whatever counts were last set.
     */
    fun showTestView() {
        visibility = View.VISIBLE
        cirqueView.startSweep(3, 1000, {
            tvCircle.visibility = View.VISIBLE
        }, {})
    }

    /**
     * 播放余额变动动画，并让红包从起始位置飞入余额
     */
    fun playRedEnvelopeAnimation(
        startAmount: String,
        other: String,
        locationInApp: IntArray?,
        heightScale: Float
    ) {
        // The timeline counts from the call. The balance row fades in over 0 to 150 ms and fades
        // out over 1150 to 1300 ms. The +amount bubble runs from 400 to 1600 ms. Three pockets fly
        // between 0 and 700 ms, and the balance bounce and roll run from 500 to 700 ms.
        tvBalanceNum.text = startAmount
        tvBalanceAdd.text = "+$other"
        //------------------------------------------------------------------加钱动画-----------------------------------------------------------------------------------------
        animatedViews.add(llBalanceNum)
        // Any earlier alert set is cancelled before it is replaced, so two quick rewards do not
        // drive the row's alpha at the same moment.
        alertAnimator?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        // 创建淡入淡出动画集合
        alertAnimator = AnimatorSet().apply {
            playTogether(
                // 1. 淡入动画
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator() // 线性插值器
                    duration = ANIMATION_ALERT_DURATION
                    addUpdateListener { animation ->
                        // 更新alpha值（0→1）
                        llBalanceNum.alpha = animation.animatedValue as Float
                    }
                },
                // 2. 淡出动画（延迟执行）
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator() // 线性插值器
                    // Both animators start together, so this delay keeps the row fully visible
                    // from 150 ms until the fade-out begins at 1150 ms.
                    startDelay = 1150L
                    duration = ANIMATION_ALERT_DURATION
                    addUpdateListener { animation ->
                        // 更新alpha值（1→0）
                        llBalanceNum.alpha = animation.animatedValue as Float
                    }
                }
            )

        }
        alertAnimator?.start()
        //------------------------------------------------------------------气泡向上动画-----------------------------------------------------------------------------------------
        floatAnimator?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        // The bubble starts ringOffsetPx below its resting place and rises to a translation of 0
        // in the middle phase of the sequence.
        llBalanceAddTip.translationY = ringOffsetPx
        floatAnimator = AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = ANIMATION_FIRST_DURATION
                    addUpdateListener { llBalanceAddTip.alpha = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(ringOffsetPx, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener { llBalanceAddTip.translationY = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = ANIMATION_FIRST_DURATION
                    addUpdateListener { llBalanceAddTip.alpha = it.animatedValue as Float }
                }
            )
            // The delay applies to the whole sequence, so the bubble ends at 400 + 100 + 1000 +
            // 100 = 1600 ms.
            startDelay = 400L
        }
        floatAnimator?.start()
        // When the start bounds or the target bounds are null, the pocket flight and the roll are
        // skipped, and tvBalanceNum keeps showing startAmount.
        val targetPosition = ViewBoundsUtil.getRectInWindow(ivBalanceNum)
        // 红包动画
        flAni.removeAllViews()
        if (locationInApp != null && targetPosition != null) {
            // Three pockets start 100 ms apart, and each one lasts 500 ms.
            flyRedPocket(this, locationInApp, targetPosition, heightScale, 0L)
            flyRedPocket(this, locationInApp, targetPosition, heightScale, 100L)
            flyRedPocket(this, locationInApp, targetPosition, heightScale, 200L)
            // 余额弹跳并滚动数字
            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        // One repeat makes two 1 → 1.2 → 1 pulses of 100 ms each, which together
                        // match the 200 ms roll.
                        repeatCount = 1
                        duration = 100L
                        addUpdateListener {
                            ivBalanceNum.scaleX = it.animatedValue as Float
                            ivBalanceNum.scaleY = it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(0f, 1f)
                        .apply {
                            interpolator = LinearInterpolator()
                            duration = 200L
                            addListener(BalanceAnimatorListener(startAmount, other, this@DoubleItRedEnvelopeView))
                            addUpdateListener {
                                // Each frame adds fraction × other to startAmount. For example,
                                // start 12.30 with other 0.50 at fraction 0.5 gives 12.30 + 0.25.
                                // If multiplyBigDecimal throws, the text keeps its previous value
                                // for that frame.
                                var result: String? = null
                                try {
                                    val multiplier = it.animatedValue.toString()
                                    result = NumberUtils2.multiplyBigDecimal(other, multiplier).toString()
                                } catch (e: Exception) {
                                }
                                if (result != null) {
                                    var balanceText = NumberUtils2.addAndFormat(startAmount, result)
                                    // 保持与起始余额相同的长度
                                    val missingLength = startAmount.length - balanceText.length
                                    if (missingLength > 0) {
                                        for (i in 0 until missingLength) {
                                            balanceText += "0"
                                        }
                                    } else {
                                        balanceText = balanceText.substring(0, startAmount.length)
                                    }
                                    tvBalanceNum.text = balanceText
                                }
                            }
                        }
                )
                startDelay = 500L
                start()
            }
        }
    }

    /**
     * 单个红包从起始位置飞到目标位置并缩小消失
     */
    private fun flyRedPocket(
        view: DoubleItRedEnvelopeView,
        startPosition: IntArray,
        targetPosition: IntArray,
        tension: Float,
        delay: Long
    ) {
        // Reads startPosition and targetPosition as x, y, width and height, and sizes the pocket
        // to the start's width and height. The end point centres the pocket on the target. For
        // example, start width 100, target width 40 and target x 300 give endX = 300 - 30 = 270.
        // Only the x motion overshoots with the given tension. The pocket shrinks to zero scale
        // and stays in flAni until the next playRedEnvelopeAnimation or resetView.
        val redPocket = ImageView(view.context)
        redPocket.scaleType = ImageView.ScaleType.FIT_XY
        redPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        view.flAni.addView(redPocket, FrameLayout.LayoutParams(startPosition[2], startPosition[3]))
        val startY = startPosition[1].toFloat()
        val endY = targetPosition[1] - (startPosition[3] - targetPosition[3]) / 2f
        val startX = startPosition[0].toFloat()
        val endX = targetPosition[0] - (startPosition[2] - targetPosition[2]) / 2f
        AnimatorSet().apply {
            redPocket.translationY = startY
            redPocket.translationX = startX
            playTogether(
                ValueAnimator.ofFloat(startY, endY).apply {
                    interpolator = LinearInterpolator()
                    duration = 500L
                    addUpdateListener { redPocket.translationY = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(startX, endX).apply {
                    interpolator = OvershootInterpolator(tension)
                    duration = 500L
                    addUpdateListener { redPocket.translationX = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 500L
                    addUpdateListener {
                        redPocket.scaleX = it.animatedValue as Float
                        redPocket.scaleY = it.animatedValue as Float
                    }
                }
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            startDelay = delay
            start()
        }
    }

    /**
     * 看视频领取奖励，成功后弹出领取成功弹窗
     */
    private fun requestWatchVideo() {
        // The host gets a lambda and calls it with the reward amount. A null amount shows nothing.
        // Closing the success dialog passes a null position, which skips the pocket flight. Its go
        // path flies the pockets from the position the dialog supplies.
        onRequestVideoCallback?.invoke { addBalance ->
            fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, balance: String) {
                EventBus.getDefault().post(PlayEvent(1))
                // The start amount is the fetched balance minus the reward, so the roll ends on
                // the fetched balance. onBalanceCallback is invoked once fetchBalance has been
                // requested.
                DataCenter.getInstance().fetchBalance() {
                    // 当前余额减去加钱数即为动画起始余额
                    val startAmount = NumberUtils2.subtractBigDecimal(
                        it.showBalance,
                        balance
                    ).toString()
                    playRedEnvelopeAnimation(
                        startAmount,
                        balance,
                        ivRedPocketPosition,
                        1f
                    )
                }
                onBalanceCallback?.invoke()
            }
            if (addBalance != null) {
                successRedEnvelopeDialog.progressRedpackBean = redpackBean
                successRedEnvelopeDialog.closeRunnable = {
                    doubleItSuccessRedEnvelopeViewDone(null, addBalance)
                }
                successRedEnvelopeDialog.goRunnable = { ivRedPocketPosition ->
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, addBalance)
                }
                // onRetryCallback is invoked before the success dialog is shown.
                onRetryCallback?.invoke()
                successRedEnvelopeDialog.show()
            }
        }
    }

    /**
     * 满了点击领取
     */
    @SensorsDataInstrumented
    private fun onFullTipClick(view: View) {
        showRedEnvelope()

        // Records the click with the analytics helper after the dialog or the bubble has been
        // handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onBalanceClick(view: View) {
        showRedEnvelope()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * On the full path, PlayEvent(0) is posted when the dialog opens. The close and give-up paths
     * post PlayEvent(1) straight away, while the watch-video path posts it only after the reward
     * is granted. The runnables are assigned again on every open, so they always use the current
     * redpackBean.
     */
    private fun showRedEnvelope() {
        if (currentCount == totalCount) {
            this.alpha = 1f
            redEnvelopeDialog.progressRedpackBean = redpackBean
            EventBus.getDefault().post(PlayEvent(0))
            redEnvelopeDialog.closeRunnable = {
                EventBus.getDefault().post(PlayEvent(1))
                onVideoCallback?.invoke(redpackBean)
            }
            // The give-up path reports the count as -1. A non-null reply is treated as the reward:
            // the balance is fetched again and the animation starts from the balance minus the
            // reward, with pockets flying from the location the dialog passed.
            redEnvelopeDialog.giveUpRunnable = { locationInScreen ->
                EventBus.getDefault().post(PlayEvent(1))
                onWatchClickCallback?.invoke(redpackBean)
                redpackBean?.let { redPackBean ->
                    DataCenter.getInstance()
                        .requestUrl(redPackBean.id, -1, 0) { addBalance ->
                            addBalance?.let {
                                DataCenter.getInstance().fetchBalance() {
                                    // 当前余额减去加钱数即为动画起始余额
                                    val startAmount = NumberUtils2.subtractBigDecimal(
                                        it.showBalance,
                                        addBalance.toString()
                                    ).toString()
                                    playRedEnvelopeAnimation(
                                        startAmount,
                                        addBalance,
                                        locationInScreen,
                                        1f
                                    )
                                }
                            }
                        }
                }
            }
            // onSkipCallback runs before the video request is forwarded to onRequestVideoCallback.
            redEnvelopeDialog.watchVideoRunnable = {
                onSkipCallback?.invoke(redpackBean)
                requestWatchVideo()
            }
            onShowCallback?.invoke(redpackBean)
            redEnvelopeDialog.show()
        } else {
            this.alpha = 1f
            // 未满
            noFullTipHandler.removeCallbacksAndMessages(null)
            // 记录这个View
            animatedViews.add(tvNoFullTip)
            // Any running fade is cancelled and alpha is set to 0 first, so a repeated tap fades
            // in again from transparent instead of continuing a fade-out.
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = View.VISIBLE
            tvNoFullTip.animate().setDuration(ANIMATION_HIDE_DURATION).alpha(1f).start()
            // 记录这个View
            animatedViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = View.VISIBLE
            tvNoFullTipArrow.animate().setDuration(ANIMATION_HIDE_DURATION).alpha(1f).start()
            // 3秒后淡出提示
            noFullTipHandler.postDelayed({
                tvNoFullTip.animate().setDuration(ANIMATION_HIDE_DURATION).alpha(0f).start()
                tvNoFullTipArrow.animate().setDuration(ANIMATION_HIDE_DURATION).alpha(0f).start()
                // The view dims back to 0.6 together with the bubble fade-out. After the fade the
                // bubble is only transparent and stays VISIBLE.
                this.alpha = 0.6f
            }, 3000L)
        }
    }
}

/*
 * Shows the viewer's balance and experience level above the drama player and animates rewards.
 * When bindData receives a UserInfo2, it updates the numbers, pulses the icons, floats "+N" tips
 * upward and flies reward icons from given window positions into the balance and level icons. The
 * flying icons are ImageViews added to a caller-supplied overlay, which bindBalanceData clears
 * first; pulse and tip animations are kept per view in runningAnimators, so a repeat call cancels
 * the previous run. refresh reloads balance, level and avatar asynchronously and wires the click
 * handlers. A guide overlay, shown after an ad is watched, redirects the withdraw tap and makes
 * back presses report as handled until hideTicketGuide runs.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.BalanceCallback
import unnamed.DimenResolver
import unnamed.DramaHolder
import unnamed.EnvironmentChecker
import unnamed.IBalanceView
import unnamed.NumberUtils2
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.ViewBoundsUtil

/**
 * Inflates its own layout in init, so it works both when declared in XML and when created in code;
 * every child view below is looked up in that layout.
 */
class DramaBalanceView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceCallback, IBalanceView {

    /**
     * Each child is resolved lazily with findViewById, which only finds it after the inflate call
     * in init; the properties are first read after that call, so the lookups succeed.
     */
    private val ticketNumLayout: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }
    private val ticketNumIcon: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    private val ticketNumText: TextView by lazy { findViewById(R.id.tv_ticket_num) }
    private val balanceNumLayout: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }
    private val balanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val expAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }
    private val expAddIcon: ImageView by lazy { findViewById(R.id.iv_exp_add) }
    private val expAddText: TextView by lazy { findViewById(R.id.tv_exp_add) }
    private val balanceAddUnitText: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    private val balanceAddIcon: ImageView by lazy { findViewById(R.id.iv_balance_add) }
    private val balanceNumIcon: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    private val balanceNumText: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val balanceNumUnitText: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val balanceAddText: TextView by lazy { findViewById(R.id.tv_balance_add) }
    private val userHeadIcon: ImageView by lazy { findViewById(R.id.user_head_iv) }
    private val withdrawalsText: TextView by lazy { findViewById(R.id.withdrawals) }
    private val ticketTitleText: TextView by lazy { findViewById(R.id.tv_ticket_title) }
    private val nextWithdrawHintLeft: TextView by lazy { findViewById(R.id.tv_next_withdraw_hint_left) }
    private val nextWithdrawHintRight: TextView by lazy { findViewById(R.id.tv_next_withdraw_hint_right) }
    private val nextWithdrawHintLayout: ViewGroup by lazy { findViewById(R.id.rl_next_withdraw_hint) }
    private val nextWithdrawHintMiddle: LinearLayout by lazy { findViewById(R.id.ll_next_withdraw_hint_middle) }
    private val guideView: GuideView2 by lazy { findViewById(R.id.guide_view2) }
    private val balanceNumBg: View by lazy { findViewById(R.id.v_balance_num) }
    private val fingerGuideView: LottieAnimationView by lazy { findViewById(R.id.finger_guide_view) }
    private val aniLeft: View by lazy { findViewById(R.id.iv_ani_left) }
    private val aniRight: View by lazy { findViewById(R.id.iv_ani_right) }

    /**
     * Gate for withdraw-text taps; onVisibilityChanged sets it, so taps while the bar is reported
     * hidden only get tracked.
     */
    private var enabled = true
    /**
     * Keyed by the animated row or tip view; animateBalanceChange cancels a view's entry before
     * replacing it, and onDetachedFromWindow cancels every stored set. Flying-icon sets are never
     * stored here.
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()
    /**
     * Created once and reused so that removeCallbacks in showWithdrawHint finds and drops the
     * fade-out posted by an earlier call.
     */
    private var hideRunnable: Runnable? = null
    /**
     * Pixel sizes for the digit images in showWithdrawHint: a decimal point is dp7 wide, other
     * characters dp14, all dp22 tall.
     */
    private val dp7 = DimenResolver.resolve(R.dimen.gz_dp_7)
    private val dp14 = DimenResolver.resolve(R.dimen.gz_dp_14)
    private val dp22 = DimenResolver.resolve(R.dimen.gz_dp_22)
    /**
     * Start offset of the floating tip as a float; moveUpAnim carries the tip from this
     * translationY back to 0.
     */
    private val dp64 by lazy {
        DimenResolver.resolve(R.dimen.dp_64).toFloat()
    }
    /**
     * Wraps balanceNumLayout with four dimension values and is handed to guideView in
     * startGuideAnimation; lazy so the layout has been inflated when it is built.
     */
    private val dramaHolder by lazy {
        DramaHolder(
            balanceNumLayout,
            intArrayOf(
                DimenResolver.resolve(R.dimen.gz_dp_8),
                DimenResolver.resolve(R.dimen.gz_dp_26),
                DimenResolver.resolve(R.dimen.gz_dp_8),
                DimenResolver.resolve(R.dimen.gz_dp_26)
            )
        )
    }
    /**
     * Set by refresh from whether the loaded user has an avatar URL; onUserHeadClick skips the
     * login request when it is true.
     */
    private var loggedIn: Boolean = false

    init {
        inflate(context, R.layout.gz_drama_balance_2, this)
        // Operate mode 5 hides the level row with INVISIBLE, keeping its space so neighbouring
        // views don't shift; any other mode shows it. bindBalanceData can show it again when
        // experience is awarded.
        OperateModeUtil.getInstance().observeOperateMode {
            if (it == 5) {
                ticketNumLayout.visibility = INVISIBLE
            } else {
                ticketNumLayout.visibility = VISIBLE
            }
        }

        // Unit and label texts are filled from StringDecoder at construction; bindBalanceData and
        // refresh set the balance unit again.
        balanceNumUnitText.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnitText.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawalsText.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        nextWithdrawHintLeft.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        nextWithdrawHintRight.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Updates balance and level texts and, given an overlay, plays the reward animations.
     * ticketLocs and walletLocs are the flight start rectangles; the targets are read here from
     * the level and balance icons in window coordinates.
     */
    private fun bindBalanceData(
        animationView: ViewGroup?,
        ticketLocs: IntArray?,
        walletLocs: IntArray?,
        userInfo: UserInfo2
    ) {
        // The targets are measured before anything else changes in this call; setting one to null
        // below stops that kind of flight in playFlyingIcons.
        var ticketLocs2 = ViewBoundsUtil.getRectInWindow(ticketNumIcon)
        var walletLocs2 = ViewBoundsUtil.getRectInWindow(balanceNumIcon)
        balanceNumText.text = userInfo.token.toString() + ""
        balanceNumUnitText.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The tip shows userInfo.nickname after a plus sign; the same value is the amount scrolled
        // onto the balance below.
        balanceAddText.text = "+" + userInfo.nickname
        balanceAddUnitText.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceAddText.setTextColor(
            Color.parseColor(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )

        // 动效资源
        balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // The experience image is used both for the level row and for the experience tip.
        ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_exp)
        expAddIcon.setImageResource(R.drawable.hh_drama_detail_exp)
        expAddText.text = "+" + userInfo.awardExp
        ticketNumText.text = userInfo.userLevel.toString()
        // Without an overlay, only the texts and icons are set; no pulse, tip or flight plays.
        if (animationView != null) {
            // An experience award shows the level row even in operate mode 5 and pulses it with
            // expAddTip floating up. fromText is empty, so updateBalanceText leaves the text alone
            // and only the pulse and tip are seen.
            if (userInfo.awardExp > 0) {
                ticketNumLayout.visibility = VISIBLE
                animateBalanceChange(
                    ticketNumLayout,
                    ticketNumIcon,
                    null,
                    "",
                    userInfo.awardExp.toString() + "",
                    expAddTip,
                    ""
                )
            } else {
                ticketLocs2 = null
            }

            // The scroll starts at formatDouble(token − nickname) as these NumberUtils2 calls are
            // used, and updateBalanceText adds nickname × fraction per frame. With token 10.5 and
            // nickname 0.3, the text runs 10.2, then 10.35 at half time, then 10.5.
            if (userInfo.awardBalance > 0) {
                animateBalanceChange(
                    balanceNumLayout,
                    balanceNumIcon,
                    balanceNumText,
                    NumberUtils2.formatDouble(NumberUtils2.subtractBigDecimal(userInfo.token, userInfo.nickname)
                        .toDouble()),
                    userInfo.nickname,
                    balanceAddTip,
                    ""
                )
            } else {
                // 余额无增加时不播放红包飞入动画
                walletLocs2 = null
            }
            // Drops the icons of a previous flight, which stay in the overlay after shrinking to
            // scale 0.
            animationView.removeAllViews()
            // 分三批错开播放图标飞入动画
            playFlyingIcons(ticketLocs, walletLocs, ticketLocs2, animationView, animationView, walletLocs2, 0)
            playFlyingIcons(ticketLocs, walletLocs, ticketLocs2, animationView, animationView, walletLocs2, 100)
            playFlyingIcons(ticketLocs, walletLocs, ticketLocs2, animationView, animationView, walletLocs2, 200)
        }
    }


    /**
     * Update helper that copies the animator's float into translationY; drives the floating tip.
     */
    private fun updateTranslationY(animator: ValueAnimator,toView:View) {
        val animatedValue = animator.animatedValue as Float
        toView.translationY = animatedValue
    }


    /**
     * Plays one row's reward effect: a pulse of fromBgView together with the number scroll in
     * toView, then the tip group floating up. fromView serves only as the runningAnimators key, so
     * a second call for the same row cancels the first.
     */
    private fun animateBalanceChange(
        fromView: View,
        fromBgView: View,
        toView: TextView?,
        fromText: String,
        toText: String,
        group: View?,
        unit: String
    ) {
        runningAnimators[fromView]?.cancel()

        val animatorSet = AnimatorSet()

        // 图标缩放动画（1.0 → 1.2 → 1.0）
        val scaleAnim = ValueAnimator.ofFloat(1f, 1.2f, 1f)
        scaleAnim.interpolator = LinearInterpolator()
        // repeatCount 1 plays the 1 → 1.2 → 1 pulse twice; with the 500 ms delay and 100 ms
        // duration, it runs from 500 ms to 700 ms after start.
        scaleAnim.repeatCount = 1
        scaleAnim.startDelay = 500
        scaleAnim.duration = 100
        val scaControl = ValueAnimator.AnimatorUpdateListener {
            pulseScale(fromBgView,it)
        }
        scaleAnim.addUpdateListener(scaControl)

        // 余额数字滚动动画
        val scrollAnim = ValueAnimator.ofFloat(0f, 1f)
        scrollAnim.interpolator = LinearInterpolator()
        scrollAnim.duration = 200 // 数字滚动动画耗时
        // BalanceAnimatorListener receives the same from, to, view and unit; what it does with
        // them is defined in that class.
        scrollAnim.addListener(BalanceAnimatorListener(fromText, toText, toView, unit))
        val scrollControl = ValueAnimator.AnimatorUpdateListener {
            updateBalanceText(fromText, toText, toView, unit, it)
        }
        scrollAnim.addUpdateListener(scrollControl)
        // 同时播放
        animatorSet.playTogether(scaleAnim, scrollAnim)
        runningAnimators[fromView] = animatorSet
        animatorSet.start()

        // 余额文案漂浮动画（向上）
        if (group != null) {
            // The tip is reset before the delay so it sits hidden at its lowest point until the
            // fade-in; a tip left half-faded by a cancelled run would otherwise show where it
            // stopped.
            group.alpha = 0f
            group.visibility = View.VISIBLE
            group.translationY = dp64
            runningAnimators[group]?.cancel()
            val fadeInAndShow = AnimatorSet()
            // 淡入动画
            val fadeInAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                val faControl = ValueAnimator.AnimatorUpdateListener {
                    fadeInAlpha(group,it)
                }
                addUpdateListener(faControl)
            }
            // 上浮动画
            val moveUpAnim = ValueAnimator.ofFloat(dp64, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                val upControl = ValueAnimator.AnimatorUpdateListener {
                    updateTranslationY(it,group)
                }
                addUpdateListener(upControl)
            }
            // 渐隐动画
            val fadeOutAnim = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                val outControl = ValueAnimator.AnimatorUpdateListener {
                    fadeOutAlpha(group,it)
                }
                addUpdateListener(outControl)
            }
            // 依次播放
            fadeInAndShow.playSequentially(fadeInAnim, moveUpAnim, fadeOutAnim)
            // With the 400 ms delay, the tip fades in at 400–500 ms, rises from 500 to 1500 ms and
            // fades out by 1600 ms; during the fade-in it still sits at dp64.
            fadeInAndShow.startDelay = 400
            runningAnimators[group] = fadeInAndShow
            fadeInAndShow.start()
        }
    }

    /**
     * Maps one character of the withdraw amount to its digit image; '.' and any other character
     * both map to the point image.
     */
    @DrawableRes
    private fun getDigitDrawable(c: Char): Int {
        return when (c) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    /**
     * Undoes the guide: hides both guide views, stops the Lottie finger, restores the hint2
     * background that startGuideAnimation swapped for hint3, and stops the balance layout taking
     * clicks.
     */
    private fun hideTicketGuide() {
        guideView.visibility = GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = GONE
        balanceNumBg.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        balanceNumLayout.isClickable = false
    }

    /**
     * A null withdraw-info result changes nothing. Otherwise the amount is rebuilt as images, e.g.
     * "1.5" gives three views of widths dp14, dp7 and dp14, and the hint fades in over 300 ms with
     * its fade-out scheduled.
     */
    override fun showWithdrawHint() {
        DataCenter.getInstance().requestWithdrawInfo {
            if (it != null) {
                val amount = it.amount
                val arr = amount.toCharArray()
                nextWithdrawHintMiddle.removeAllViews()
                for (element in arr) {
                    val imageView = ImageView(context)
                    imageView.layoutParams = LinearLayout.LayoutParams(if (element == '.') dp7 else dp14, dp22)
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    imageView.setImageResource(getDigitDrawable(element))
                    nextWithdrawHintMiddle.addView(imageView)
                }

                if (hideRunnable == null) {
                    hideRunnable = Runnable {
                        nextWithdrawHintLayout
                            .animate()
                            .alpha(0f)
                            .setDuration(300)
                            .start()
                    }
                }
                // Dropping the earlier post first makes repeated calls push the fade-out to 3 s
                // after the latest call rather than hiding early.
                nextWithdrawHintMiddle.removeCallbacks(hideRunnable)
                nextWithdrawHintMiddle.postDelayed(hideRunnable, 3000)

                nextWithdrawHintLayout
                    .animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            }
        }
    }

    override fun setBalanceEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Sets up the guide, then plays the balance update. When the caller gives no positions and the
     * user has signed in, the aniRight and aniLeft views supply the start rectangles instead.
     */
    override fun bindData(
        animationView: ViewGroup?,
        ticketLocs: IntArray?,
        walletLocs: IntArray?,
        userInfo: UserInfo2
    ) {
        // After an ad, the balance layout takes clicks, the guide and finger appear and a web view
        // is preloaded; the guide animation starts 300 ms later through guideView's queue.
        if (userInfo.hasWatchedAd) {
            balanceNumLayout.isClickable = true
            guideView.visibility = VISIBLE
            fingerGuideView.visibility = VISIBLE
            DramaCommonWebView.WebViewHolder.getWebView().preload("")
            guideView.postDelayed({
                startGuideAnimation()
            }, 300)
        } else {
            balanceNumBg.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView.visibility = GONE
        }
        // With no positions and no sign-in, null starts are passed on, so playFlyingIcons flies
        // nothing.
        if (ticketLocs == null && walletLocs == null && userInfo.hasSignedIn) {
            bindBalanceData(
                animationView,
                ViewBoundsUtil.getRectInWindow(aniRight),
                ViewBoundsUtil.getRectInWindow(aniLeft),
                userInfo
            )
        } else {
            bindBalanceData(animationView, ticketLocs, walletLocs, userInfo)
        }
    }

    /**
     * 余额条（DramaBalanceView）按 IBalanceView 调用：动画即 bindData，页面隐藏收起引导，可见性即能否点击
     */
    override fun showSuccessMovieTicketAni(decorView: ViewGroup?, from: IntArray?, to: IntArray?, userInfo: UserInfo2) {
        bindData(decorView, from, to, userInfo)
    }

    /**
     * Closing the guide when the page is hidden also restores the hint2 background.
     */
    override fun onPageHidden() {
        hideTicketGuide()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        setBalanceEnabled(visible)
    }

    /**
     * Reports back as handled while the guide shows; the guide itself stays until hideTicketGuide
     * runs.
     */
    override fun onBackPressed(): Boolean {
        if (guideView.visibility == VISIBLE) {
            return true
        } else {
            return false
        }
    }

    /**
     * Cancels every stored animator set so no more updates reach these views after detach; flight
     * sets are not in the map and keep running.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runningAnimators.entries.forEach {
            it.key
            it.value.cancel()
        }
    }

    /**
     * Balance, level and user info arrive through callbacks whose timing is up to DataCenter and
     * UserCenter; the click listeners are set on every call.
     */
    override fun refresh() {
        DataCenter.getInstance().fetchBalance {
            balanceNumText.text = it.showBalance
            balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        DataCenter.getInstance().getUserExpAndLevel { exp, level ->
            ticketNumText.text = level.toString()
        }

        UserCenter.instance.loadUserInfo(true) { userInfo ->
            userInfo?.let {
                // An empty avatarUrl counts as logged out. Otherwise Glide loads primaryAvatarUrl,
                // or fallbackAvatarUrl when that is null or empty, cropped to a circle.
                if (it.avatarUrl.isNullOrEmpty()) {
                    loggedIn = false
                    userHeadIcon.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    loggedIn = true
                    val ctx = userHeadIcon.context
                    Glide.with(ctx)
                        .load(
                            it.primaryAvatarUrl.takeIf {
                                !it.isNullOrEmpty()
                            } ?: it.fallbackAvatarUrl
                        )
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(userHeadIcon)
                }
            }
        }
        // setOnClickListener replaces any earlier listener, so repeated refresh calls leave a
        // single handler on each view.
        userHeadIcon.setOnClickListener {
            onUserHeadClick(it)
        }
        withdrawalsText.setOnClickListener {
            onBalanceClick(it)
        }
    }

    /**
     * Both alpha helpers copy the animator's float straight to alpha; they differ only in which
     * animator feeds them.
     */
    private fun fadeInAlpha(view2:View,animI:ValueAnimator){
        view2.alpha = animI.animatedValue as Float
    }
    private fun fadeOutAlpha(view2:View,animI:ValueAnimator){
        view2.alpha = animI.animatedValue as Float
    }

    /**
     * Sets both axes to the same value so the icon grows evenly around its pivot.
     */
    private fun pulseScale(view2:View,animI:ValueAnimator){
        val scale = animI.animatedValue as Float
        view2.scaleX = scale
        view2.scaleY = scale
    }

    /**
     * Builds the frame text as fromText plus toText × fraction via NumberUtils2, then pads with
     * trailing zeros or cuts it to fromText's length: with "10.20", "10.3" becomes "10.30" and
     * "10.345" becomes "10.34". An empty fromText skips the update.
     */
    private fun updateBalanceText(
        fromText: String,
        toText: String,
        textRight: TextView?,
        unit: String,
        anim: ValueAnimator
    ) {
        if (TextUtils.isEmpty(fromText)) {
            return
        }
        var newText =
            NumberUtils2.addAndFormat(fromText, NumberUtils2.multiplyBigDecimal(toText,anim.getAnimatedValue().toString()).toString())
        val diff = fromText.length - newText.length
        if (diff > 0) {
            repeat(diff) {
                newText += "0"
            }
        } else {
            newText = newText.substring(0, fromText.length)
        }
        textRight?.text = newText+unit
    }

    /**
     * Flight helpers that copy the animator value into the flying icon's scale or translation.
     */
    private fun updateScaleXY(view:ImageView,animator:ValueAnimator){
        view.scaleX = animator.animatedValue as Float
        view.scaleY= animator.animatedValue as Float
    }

    private fun updateTranslationYImage(view:ImageView,animator:ValueAnimator){
        view.translationY = animator.animatedValue as Float
    }
    private fun updateTranslationX(view:ImageView,animator:ValueAnimator){
        view.translationX = animator.animatedValue as Float
    }

    /**
     * For a logged-in user, only the click is tracked. Otherwise login is requested unless the
     * package check passes and the app channel equals the decoded value; the click is tracked
     * either way.
     */
    private fun onUserHeadClick(view: View) {
        if (loggedIn) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        val channel = ComponentManager.getInstance().getAppProvider().getAppInfo().getChannel()
        val isRealDevice = EnvironmentChecker.isDefaultPackage(context)
        val needLogin = if (
            isRealDevice &&
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel
            ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            false
        } else {
            true
        }
        if (needLogin) {
            UserCenter.instance.requireLogin(LoginCallback(this))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * When disabled or without an activity, only tracking happens. With the guide showing, the tap
     * opens the withdraw page and closes the guide; otherwise it opens the balance page.
     */
    private fun onBalanceClick(v: View) {
        if (enabled) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                if (guideView.visibility == VISIBLE) {
                    DramaRouterPath.openWithdrawPage(activity, true)
                    hideTicketGuide()
                } else {
                    DramaRouterPath.openBalancePage(activity)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Switches the balance background to hint3 and starts the guide and finger animations;
     * hideTicketGuide reverses the background.
     */
    private fun startGuideAnimation() {
        balanceNumBg.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        guideView.bindHolder(dramaHolder)
        guideView.startAnimation()
        fingerGuideView.playAnimation()
    }

    /**
     * Adds one icon per kind to viewGroup and animates it from start to target while shrinking it
     * to scale 0; each rectangle is read as x, y, width, height. A kind flies only when both its
     * start and target are non-null, and animationView supplies only the context.
     */
    private fun playFlyingIcons(
        ticketLocs: IntArray?,
        walletLocs: IntArray?,
        ticketLocs2: IntArray?,
        animationView: ViewGroup,
        viewGroup: ViewGroup,
        walletLocs2: IntArray?,
        startDelay: Long
    ) {
        val ticket2Loc = ticketLocs2
        val wallet2Loc = walletLocs2
        if (ticketLocs != null && ticket2Loc != null) {

            // The ticket icon is built inside the operate-mode callback, so it is added when that
            // callback runs; modes 4 and 5 use the experience image, others the ticket image.
            OperateModeUtil.getInstance().observeOperateMode {
                val flyingIcon = ImageView(animationView.context)
                val iconParams = LayoutParams(ticketLocs[2], ticketLocs[3])
                flyingIcon.scaleType = ImageView.ScaleType.FIT_XY
                if (it == 4 || it == 5) {
                    flyingIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    flyingIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                viewGroup.addView(flyingIcon, iconParams)

                // 计算动画起点/终点（窗口坐标）
                val fromX = ticketLocs[0].toFloat()
                val fromY = ticketLocs[1].toFloat()
                // Shifting by half the size difference lines up the centres. A 60 px start over a
                // 40 px target gives adjustRect 10, so the icon's left goes to target x − 10 and
                // its centre lands on the target's centre.
                val adjustRect = (ticketLocs[2] - ticket2Loc[2]) / 2f
                val toX = ticket2Loc[0].toFloat() - adjustRect
                val adjustRect2 = (ticketLocs[3] - ticket2Loc[3]) / 2f
                val toY = ticket2Loc[1].toFloat() - adjustRect2
                flyingIcon.translationX = fromX
                flyingIcon.translationY = fromY


                val flyAnimatorSet = AnimatorSet()
                val translateX = ValueAnimator.ofFloat(fromX, toX)
                // Tension 20 makes the horizontal move overshoot strongly before settling while
                // the vertical move stays linear, so the icon swings past the target sideways
                // during its 800 ms flight.
                translateX.interpolator = OvershootInterpolator(20f)
                translateX.duration = 800
                val updateX = ValueAnimator.AnimatorUpdateListener { updateTranslationX(flyingIcon,it) }
                translateX.addUpdateListener(updateX)
                val translateY = ValueAnimator.ofFloat(fromY, toY)
                translateY.interpolator = LinearInterpolator()
                translateY.duration = 800
                val updateY = ValueAnimator.AnimatorUpdateListener { updateTranslationYImage(flyingIcon,it) }
                translateY.addUpdateListener(updateY)
                // 缩放渐隐（持续到动画结束）
                val scaleFade = ValueAnimator.ofFloat(1f, 0f)
                scaleFade.interpolator = LinearInterpolator()
                scaleFade.duration = 800
                val updateScale = ValueAnimator.AnimatorUpdateListener { updateScaleXY(flyingIcon,it) }
                scaleFade.addUpdateListener(updateScale)
                flyAnimatorSet.playTogether(translateX, translateY, scaleFade)
                flyAnimatorSet.startDelay = startDelay
                flyAnimatorSet.start()
            }
        }
        // The wallet flight uses the same centring but always the red-pocket image, a shorter 500
        // ms and a mild overshoot of tension 1.
        if (walletLocs != null && wallet2Loc != null) {
            // 动画飞图
            val flyingIcon = ImageView(animationView.context)
            val iconParams1 = LayoutParams(walletLocs[2], walletLocs[3])
            flyingIcon.scaleType = ImageView.ScaleType.FIT_XY
            flyingIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            viewGroup.addView(flyingIcon, iconParams1)

            // 计算动画起点/终点（窗口坐标）
            val fromX1 = walletLocs[0].toFloat()
            val fromY1 = walletLocs[1].toFloat()
            val adjustRect = (walletLocs[2] - wallet2Loc[2]) / 2f
            val toX1 = wallet2Loc[0].toFloat() - adjustRect
            val adjustRect2 = (walletLocs[3] - wallet2Loc[3]) / 2f
            val toY1 = wallet2Loc[1].toFloat() - adjustRect2
            flyingIcon.translationX = fromX1
            flyingIcon.translationY = fromY1


            val flyAnimatorSet = AnimatorSet()
            val translateX = ValueAnimator.ofFloat(fromX1, toX1)
            translateX.interpolator = OvershootInterpolator(1f)
            translateX.duration = 500
            val updateX = ValueAnimator.AnimatorUpdateListener { updateTranslationX(flyingIcon,it) }
            translateX.addUpdateListener(updateX)
            val translateY = ValueAnimator.ofFloat(fromY1, toY1)
            translateY.interpolator = LinearInterpolator()
            translateY.duration = 500
            val updateY = ValueAnimator.AnimatorUpdateListener { updateTranslationYImage(flyingIcon,it) }
            translateY.addUpdateListener(updateY)
            // 缩放渐隐（持续到动画结束）
            val scaleFade = ValueAnimator.ofFloat(1f, 0f)
            scaleFade.interpolator = LinearInterpolator()
            scaleFade.duration = 500
            val updateScaleXY = ValueAnimator.AnimatorUpdateListener { updateScaleXY(flyingIcon,it) }
            scaleFade.addUpdateListener(updateScaleXY)
            flyAnimatorSet.playTogether(translateX, translateY, scaleFade)
            flyAnimatorSet.startDelay = startDelay
            flyAnimatorSet.start()
        }
    }

}

/*
 * Builds an overlay shown after a new-user red packet is claimed: it inflates its layout into
 * itself, fills fixed labels, plays a looping Lottie animation and can run a countdown that ends
 * by invoking the action callback. Attaching to a window starts the animation and registers a
 * callback with the red-pocket component, and only when that callback runs does the countdown read
 * its length from DataCenter's fast-ad config. The go button and the countdown end share
 * actionListener, while the close icon uses closeListener. stopAnimation and hide dispose the
 * timer, so a pending countdown cannot fire afterward.
 */
package com.syvetor.drama.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.IIi1Ill
import unnamed.NumberUtils

/**
 * 新人红包领取成功浮层
 *
 * 交互：
 * - 点击 iv_go → actionListener
 * - 点击关闭图标 → closeListener
 * - 倒计时结束 → actionListener
 */
class NewUserRedPocketSuccessView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
    }

    /**
     * Because inflate is called with attachToRoot true, it returns this view, so lookups through
     * rootView and through findViewById on this search the same tree.
     */
    private lateinit var rootView: View

    private var closeListener: (() -> Unit)? = null
    private var actionListener: (() -> Unit)? = null

    /**
     * Holds the running countdown subscription, which startCloseTimber replaces and stopAnimation
     * disposes.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Each view is looked up on first access, which must come after init assigns rootView; a
     * missing id yields null and every ?. call then skips that view.
     */
    private val animationView: LottieAnimationView? by lazy { rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val ivGo: RegularTextView? by lazy { rootView.findViewById<RegularTextView>(R.id.iv_go) }
    private val ivClose: ImageView? by lazy { rootView.findViewById<ImageView>(R.id.iv_close) }
    private val tvBalanceNumDesc: TextView? by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val autoCloseTimeTv: TextView? by lazy { findViewById<TextView>(R.id.auto_close_time_tv) }

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)
        tvBalanceNumDesc?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        ivGo?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        autoCloseTimeTv?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        // 拦截浮层上的点击，防止穿透到下层
        rootView.setOnClickListener {
        }
        ivGo?.setOnClickListener {
            actionListener?.invoke()
        }
        ivClose?.setOnClickListener {
            closeListener?.invoke()
        }
    }

    @SuppressLint("")
    private fun startCloseTimber() {
        DataCenter.getInstance().getFastAdConfig { config ->
            if(config == null) return@getFastAdConfig
            val autoCLoseTime = config.redPacketAutoOpenSec
            // A null config or a setting of zero or below means no countdown runs and the overlay
            // waits for a tap.
            if (autoCLoseTime > 0) {
                // Disposing any earlier subscription first keeps repeated callback invocations
                // from running two countdowns at once.
                timerDisposable?.dispose()
                // interval emits 0 at once and then 1, 2 and so on each second; with
                // redPacketAutoOpenSec = 3 the label shows 3, 2, 1, 0 and the action fires on tick
                // 3, about three seconds in.
                timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    autoCloseTimeTv?.text = "${NumberUtils.formatDecimal(autoCLoseTime - it)}${IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())}"
                    if(it >= autoCLoseTime) {
                        timerDisposable?.dispose()
                        // The listener is read when the countdown ends, so a listener set after
                        // the countdown began is the one invoked.
                        getActionListener()?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to resolve
     * one from the wrapped context.
     */
    private fun getActivity(): Activity? = (if (context is Activity) context as Activity else null) ?: ActivityUtils.getActivityByContext(context)

    fun startAnimation() {
        animationView?.apply {
            setAnimation(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            // Restarts from the first frame on every loop until stopAnimation cancels it.
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
        }
        animationView?.playAnimation()
    }

    fun stopAnimation() {
        timerDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    /** 用户按返回离开（改由挽留广告接手）：不再自动走“去提现” */
    fun addExitRecall() = stopAnimation()

    fun hide() {
        // Stopping before detaching ensures no countdown tick invokes the action after removal;
        // removal is skipped when the parent is not a ViewGroup.
        stopAnimation()
        visibility = GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    fun setCloseListener(listener: (() -> Unit)?) {
        this.closeListener = listener
    }

    fun getCloseListener(): (() -> Unit)? = this.closeListener

    fun setActionListener(listener: (() -> Unit)?) {
        this.actionListener = listener
    }

    fun getActionListener(): (() -> Unit)? = this.actionListener

    /**
     * 更新页面上展示的余额数值
     */
    fun setAutoCloseTimeText(text: String) {
        tvBalanceNum?.text = text
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
        // The countdown is not started here; it begins only when the red-pocket component invokes
        // this callback.
        ComponentManager.getInstance().redpocketComponent().registerStartCloseTimer {
           startCloseTimber()
        }
    }

}

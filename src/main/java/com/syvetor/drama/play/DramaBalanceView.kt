/*
 * A FrameLayout that picks one of two balance-bar views at runtime and forwards IBalanceView calls
 * to it. In init it chooses from the operate mode and, otherwise, from a lottery and withdraw
 * check, then adds the chosen view as both child and delegate. Until that callback runs, the
 * delegate is null and forwarded calls do nothing. While attached, the view listens on EventBus
 * and refreshes on balance events. It keeps the enabled flag so that a child added later gets it
 * through onViewAdded. Several public methods are aliases that forward to setBalanceEnabled or
 * showSuccessMovieTicketAni.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BalanceCallback
import unnamed.BalanceEventHandler
import unnamed.UserInfo2
import unnamed.IBalanceView

class DramaBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IBalanceView {

    /**
     * Stays null until the mode or check callback adds a style view.
     */
    private var delegate: IBalanceView? = null
    /**
     * Defaults to clickable; this value is given to each child as it is added.
     */
    private var balanceEnabled = true

    init {
        OperateModeUtil.getInstance().observeOperateMode {
            // Mode 5 always uses DramaBalanceView2. Any other mode uses it only when the check
            // returns invisible with type 2. For example, invisible=true with type=1 gives
            // DramaBalanceView1.
            if (it == 5) {
                DramaBalanceView2(context).also { view -> delegate = view; addView(view) }
            } else {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw { invisible, type ->
                    if (invisible && type == 2) {
                        DramaBalanceView2(context).also { view -> delegate = view; addView(view) }
                    } else {
                        DramaBalanceView1(context).also { view -> delegate = view; addView(view) }
                    }
                }
            }
        }
    }

    override fun showSuccessMovieTicketAni(
        decorView: ViewGroup?,
        from: IntArray?,
        to: IntArray?,
        userInfo: UserInfo2
    ) {
        // The container is made visible first so that the delegate's animation can be seen.
        visibility = View.VISIBLE
        delegate?.showSuccessMovieTicketAni(decorView, from, to, userInfo)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to the window attachment and paired with unregister in
        // onDetachedFromWindow, so a detached view gets no events.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 收到余额刷新事件时刷新本地余额显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: BalanceEventHandler) {
        // Runs on the main thread because of ThreadMode.MAIN.
        refresh()
    }

    override fun refresh() {
        delegate?.refresh()
    }

    override fun onPageHidden() {
        delegate?.onPageHidden()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        delegate?.onVisibilityChanged(isVisible)
    }

    /**
     * 从提现引导回来时提示下一档可提现金额
     */
    fun showBalanceAnimation() {
        (delegate as? DramaBalanceView2)?.showWithdrawHint()
    }

    override fun onBackPressed(): Boolean {
        // Returns false when there is no delegate, so the back press is not consumed.
        return delegate?.onBackPressed() ?: false
    }

    /**
     * 余额条能否点击（弹窗里的余额条不可点击）；各弹窗用的名字都交给它
     */
    fun setBalanceEnabled(enabled: Boolean) {
        // The flag is stored first so that a style view added later still gets it. The current
        // delegate gets it only if it implements BalanceCallback.
        balanceEnabled = enabled
        (delegate as? BalanceCallback)?.setBalanceEnabled(enabled)
    }

    /**
     * 样式视图异步加入时沿用已设的可点击状态
     */
    override fun onViewAdded(child: View?) {
        // This covers the case where the delegate is added after setBalanceEnabled was called.
        super.onViewAdded(child)
        (child as? BalanceCallback)?.setBalanceEnabled(balanceEnabled)
    }

    /**
     * This and the next two methods are aliases with the same effect as setBalanceEnabled.
     */
    fun setShowBalance(enabled: Boolean) = setBalanceEnabled(enabled)

    fun setBalanceVisible(enabled: Boolean) = setBalanceEnabled(enabled)

    fun setInteractive(enabled: Boolean) = setBalanceEnabled(enabled)

    /**
     * 弹窗关闭时的奖励动画，即 showSuccessMovieTicketAni
     */
    fun playAwardAnimation(decorView: ViewGroup?, from: IntArray?, to: IntArray?, userInfo: UserInfo2) =
        showSuccessMovieTicketAni(decorView, from, to, userInfo)

    /**
     * This and startBalanceAnimation behave the same as showSuccessMovieTicketAni.
     */
    fun startFlyAnimation(decorView: ViewGroup?, from: IntArray?, to: IntArray?, userInfo: UserInfo2) =
        showSuccessMovieTicketAni(decorView, from, to, userInfo)

    fun startBalanceAnimation(decorView: ViewGroup?, from: IntArray?, to: IntArray?, userInfo: UserInfo2) =
        showSuccessMovieTicketAni(decorView, from, to, userInfo)

}

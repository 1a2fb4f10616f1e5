/*
 * Hosts the main screen: a one-row tab bar, a ViewPager2 of tab fragments, and full-screen
 * overlays stacked on the root view for the new-user reward, guide, unlock and in-app purchase
 * flows. The presenter starts the work from onViewCreated and then calls back through the
 * DramaMainView methods, for example showTabPage once the tabs are loaded and showNewUserTip or
 * receiveAward as the reward flow advances. EventBus subscriptions switch pages, show or hide the
 * tab mask, and trigger the guide; registration happens in onViewCreated and ends in onDestroy.
 * Each overlay field is non-null only while that overlay exists, and onBackPressed reads these
 * fields in a fixed priority order to decide which overlay consumes the key. Most view work is
 * posted through MainThreadPoster, so presenter callbacks may arrive on any thread.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdListener
import unnamed.AdResultData
import unnamed.AnalyticsReporter
import unnamed.AppUtils3
import unnamed.AwardBean
import unnamed.BalanceEventHandler
import unnamed.DramaDataProvider
import unnamed.DramaHolder
import unnamed.DramaMainView
import unnamed.DramaPlayEventHandler
import unnamed.FragmentStateUtil
import unnamed.MainTab
import unnamed.MainThreadPoster
import unnamed.MembershipTips
import unnamed.DramaEventHandler
import unnamed.NewUserRedPocketSuccessDialog
import unnamed.ProgressRedpackBean
import unnamed.ResultCallback
import unnamed.SensorsEventTracker
import unnamed.StatusBarUtils2
import unnamed.StringDecoder
import unnamed.UserInfo2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The route path lets ARouter create this fragment by path. The class acts as both the presenter's
 * view and the owner of every overlay added to its root ViewGroup.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), DramaMainView {

    /**
     * Set to true at the end of every showNewUserTip call. After that, each onResume refreshes the
     * float window for the current page, but only while no tip view is present.
     */
    private var checkTipShowFinish = false
    /**
     * Built on first use by getHideTabMaskAnimationListener and reused by every later hide
     * animation.
     */
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null
    /**
     * Built on first use by getShowTabMaskAnimationListener and reused after that.
     */
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null
    /**
     * Non-null only while the ad-loading overlay is attached to the root view.
     * showAdLoadingAnimatorView sets it and dismissAdLoadingAnimatorView clears it.
     */
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    /**
     * Created in showTabPage. showShortDramaTabCash and refreshTabUI refresh its items through
     * this field.
     */
    private var tabAdapter: MainTabAdapter? = null
    /**
     * Index of the page the pager last reported as selected. Back handling, the float-window
     * refresh and the tab-mask check all use it to find the current tab fragment.
     */
    private var selectedPosition: Int = 0
    /**
     * Non-null from the moment showNewUserTip builds the tip until its listener's onResult runs.
     * While set, the back key dismisses the tip instead of going further down the chain.
     */
    private var newUserTipView: NewUserTipView? = null
    /**
     * Non-null while the unlock-success overlay is attached. Its dismiss listener clears it.
     */
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    /**
     * Built once by showNewUserRedPocketDialog and then reused. The open-timer controls and
     * newUserRedPocketDialogIsDismiss all act on this single instance.
     */
    private var newUserRedPocketDialog: UnlockDramaDialog? = null
    /**
     * Non-null while the reward-success view is attached. While set, the back key takes the
     * exit-recall path in onBackPressed.
     */
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    /**
     * Built on the first showDoubleItSuccessRedEnvelopeViewDialog call and then reused, so its
     * settings come from that first call.
     */
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null
    @JvmField var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null
    /**
     * External code can set this so that the next onResume clears it and runs showNewUserTip(true)
     * once.
     */
    @JvmField var needShowNewUserTip = false
    /**
     * Created once by showGuideViewFragment. Back handling sends the key to it while it is added
     * and not being removed.
     */
    private var guideViewFragment: GuideViewFragment? = null
    /**
     * Caches the purchase fragment between the innerBuyFragment builder and goToInnerBuyPage. The
     * close callback clears it, so the next open builds a fresh one.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null
    /**
     * Three states: null means no answer has arrived yet, and true or false is the cached answer
     * that checkShowSwitchAd reuses on later page switches.
     */
    private var needShowSwitchAd: Boolean? = null
    /**
     * Each lazy lookup caches its first result, including null. These three views must therefore
     * first be read after the view exists, and the cached reference is not reset if the view is
     * recreated.
     */
    private val viewPager: ViewPager2? by lazy { view?.findViewById(R.id.view_pager) }
    private val weatherTabContainer: RecyclerView? by lazy { view?.findViewById(R.id.weather_tab_container) }
    private val tabContainerMask: View? by lazy { view?.findViewById(R.id.tab_container_mask) }

    /**
     * Removes the ad-loading overlay from the root and drops the reference. It does nothing when
     * no overlay is attached. Unlike the other dismiss methods, it runs immediately instead of
     * posting.
     */
    fun dismissAdLoadingAnimatorView() {
        if (dramaAdLoadingView != null) {
            (view as? ViewGroup)?.removeView(dramaAdLoadingView)
            dramaAdLoadingView = null
        }
    }

    /**
     * The removal is posted to the main thread, so the presenter may call this from any thread.
     * The null check runs inside the posted block, so a view created before that block runs is the
     * one removed.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        MainThreadPoster.post {
            newUserRedPocketLoadingView?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView = null
            }
        }
    }

    override fun dismissNewUserRedPocketLoadingView2() {
        MainThreadPoster.post {
            newUserRedPocketLoadingView2?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * Builds a new loading view each call, stores it in the field, adds it full-screen on the root
     * and starts its animation, then tracks a popup-show event. The whole step is posted and is
     * skipped when the root is not a ViewGroup or the fragment has no context.
     */
    override fun showNewUserRedPocketLoadingView() {
        MainThreadPoster.post {
            if (view is ViewGroup) {
                context?.let { context ->
                    newUserRedPocketLoadingView = NewUserRedPocketLoadingView(context)
                    val rlp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView, rlp)
                    newUserRedPocketLoadingView?.playAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    SensorsEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                }
            }
        }
    }

    /**
     * Same flow as showNewUserRedPocketLoadingView, but for the second loading view, which starts
     * with playLoadingAnimation.
     */
    override fun showNewUserRedPocketLoadingView2() {
        MainThreadPoster.post {
            if (view is ViewGroup) {
                context?.let { context ->
                    newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(context)
                    val rlp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView2, rlp)
                    newUserRedPocketLoadingView2?.playLoadingAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    SensorsEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                }
            }
        }
    }

    fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        weakNetEarnNewUserRedPocketSuccessView?.let { view ->
            MainThreadPoster.post {
                view.visibility = View.GONE;
                (this@DramaMainFragment.view as? ViewGroup)?.removeView(view)
                weakNetEarnNewUserRedPocketSuccessView = null
            }
        }
    }

    /**
     * Returns one cached listener whose onAnimationEnd runs the runnable passed on the first call.
     * Runnables passed on later calls are not stored. Every hide passes the same mask-to-GONE
     * action, so the result is the same each time.
     */
    private fun getHideTabMaskAnimationListener(runnable: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    runnable()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            }
        }
        return hideTabMaskAnimationListener!!
    }

    /**
     * Returns one cached listener whose onAnimationStart runs the runnable passed on the first
     * call. As with the hide listener, runnables from later calls are not kept.
     */
    private fun getShowTabMaskAnimationListener(runnable: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    runnable()
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            }
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * Public accessor for the lazily built success dialog. The first access calls requireActivity,
     * so it throws if the fragment is not attached to an activity at that moment.
     */
    fun getNewUserRedPocketSuccessDialog(): NewUserRedPocketSuccessDialog = newUserRedPocketSuccessDialog
    /**
     * Gives this property's JVM getter a name distinct from the public function above, which has
     * the same default JVM name.
     */
    @get:JvmName("newUserRedPocketSuccessDialogLazy")
    private val newUserRedPocketSuccessDialog: NewUserRedPocketSuccessDialog by lazy {
        NewUserRedPocketSuccessDialog(requireActivity())
    }

    /**
     * Returns the cached purchase fragment, or builds one through ARouter when none is cached. The
     * build picks a scene id by isNewUser and picks the B variant when the user-group test reports
     * the new version. isNewUser only matters when building; while a fragment is cached, a
     * different flag is ignored. The navigation result is cast to the concrete class, so a route
     * that returns another type throws ClassCastException.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val sceneId: String
            if (isNewUser) {
                sceneId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                sceneId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (UserGroupTestManager.instance().useNewVersion()) {
                innerBuyFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sceneId)
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                        .navigation() as DramaInnerBuyFragmentB
            } else {
                innerBuyFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sceneId)
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                        .navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    /**
     * Fades the tab mask out and sets it to GONE when the animation ends, and sets the navigation
     * bar to the white colour. cancel() first stops any running mask animation so the new alpha
     * target takes over. A non-empty colour string goes through Color.parseColor, which throws
     * IllegalArgumentException for an unparseable value.
     */
    private fun hideTabMask(navigationBarColor: String?, animatorDuration: Long) {
        tabContainerMask?.let { mask ->
            if (!navigationBarColor.isNullOrEmpty()) {
                mask.setBackgroundColor(Color.parseColor(navigationBarColor))
            }
            activity?.let { BarUtils.setNavBarColor(it, ContextCompat.getColor(mask.context, R.color.color_ffffff)) }
            val animator: ViewPropertyAnimator? = mask.animate()
            animator?.run {
                cancel()
                alpha(0f)
                setListener(getHideTabMaskAnimationListener {
                    mask.visibility = View.GONE
                })
                // Comes from the event's duration. A value of 0 makes the alpha change and the
                // GONE callback happen almost at once.
                duration = animatorDuration
                interpolator = DecelerateInterpolator(1f)
                start()
            }
        }
    }

    /**
     * Makes the mask visible before fading it in linearly to full opacity, so the fade can be
     * seen, and sets the navigation bar to black. The listener is cleared so that the hide
     * listener's GONE action does not run at the end of a show animation.
     */
    private fun showTabMask(navigationBarColor: String?, animatorDuration: Long) {
        tabContainerMask?.let { mask ->
            if (!navigationBarColor.isNullOrEmpty()) {
                mask.setBackgroundColor(Color.parseColor(navigationBarColor))
            }
            mask.visibility = View.VISIBLE
            activity?.let { BarUtils.setNavBarColor(it, ContextCompat.getColor(mask.context, R.color.color_000000)) }
            val animator: ViewPropertyAnimator? = mask.animate()
            animator?.run {
                cancel()
                alpha(1f)
                setListener(null)
                duration = animatorDuration
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * Because the subscription is sticky, it also receives the last event of this type posted
     * before registration. It moves to page 0, 1 or 2 without smooth scrolling, depending on which
     * marker the path contains. The checks run in order and the first match wins; a path that
     * matches none leaves the page as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun mainTransitEvent(event: DramaPlayEventHandler) {
        when {
            event.path.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(0, false)
            }
            event.path.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(1, false)
            }
            event.path.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(2, false)
            }
        }
    }

    /**
     * True when the dialog was never built or is not currently showing.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return newUserRedPocketDialog == null || !newUserRedPocketDialog!!.isShowing
    }

    /**
     * Starts the guide for a DramaHolder event. Nothing happens for a null event, while this
     * fragment is in the back stack, or once the guide has been shown. The user state is fetched
     * asynchronously. Users whose state delays the guide wait for checkShowGuide, and users whose
     * state skips the guide get nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(event: DramaHolder?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (event == null) {
            return
        }
        if (FragmentStateUtil.inBackStack(this)) {
            return
        }
        if (hasShowGuideViewFragment) {
            return
        }
        DataCenter.getInstance().requestUserState { userState ->
            if (UserUtil.shouldDelayGuide(userState)) {
                // Locks the same monitor as checkShowGuide so the gate check and the stored holder
                // cannot interleave. If the event arrives first, the holder is stored and
                // checkShowGuide later shows it. If checkShowGuide runs first, the gate is already
                // open and the guide shows immediately.
                synchronized(this) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(event)
                    } else {
                        mDramaHolderBUIDone = event
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else if (!UserUtil.shouldSkipGuide(userState)) {
                showGuideViewFragment(event)
            }
        }
    }

    /**
     * Offers the back key to handlers in a fixed order, and the first one that applies consumes it
     * by returning true. The order is: the reward-success view, the guide fragment, the web float
     * window, the purchase fragment, the new-user tip, the unlock-success view, and then the
     * current tab fragment. If none of them takes it, the base class handles it.
     */
    override fun onBackPressed(): Boolean {
        // Records the exit recall, removes the view and tracks the click, then shows an ad for the
        // membership-tips position. The new-user tip comes back whether the ad closes, fails to
        // load or fails to show, so the flow continues in every ad outcome.
        if (weakNetEarnNewUserRedPocketSuccessView != null) {
            weakNetEarnNewUserRedPocketSuccessView?.addExitRecall()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            SensorsEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )

            activity?.let {
                CPOnSPage.showAd(it, MembershipTips.getPositionId(), object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        showNewUserTip(true)
                    }

                    override fun onAdFailed(errorType: String?) {
                        super.onAdFailed(errorType)
                        showNewUserTip(true)
                    }

                    override fun onAdShowFailed(adResultData: AdResultData?) {
                        super.onAdShowFailed(adResultData)
                        showNewUserTip(true)
                    }
                })
            }

            return true
        }
        // Only a guide that is currently added and not being removed gets the key. A guide that is
        // already leaving lets it fall through to the next handler.
        if (guideViewFragment != null && guideViewFragment!!.isAdded && !guideViewFragment!!.isRemoving) {
            guideViewFragment!!.onBackPressed()
            return true
        }
        if (DramaCommonWebView.getInstance().handleBackPressed()) {
            return true
        }
        if (innerBuyFragment != null && innerBuyFragment!!.isAdded && !innerBuyFragment!!.isRemoving) {
            innerBuyFragment!!.onBackPressed()
            return true
        }
        // The tip is dismissed at once. The presenter's back-pressed flag is set later, and only
        // for users whose state unlocks on this back action, because the state arrives
        // asynchronously.
        if (newUserTipView != null) {
            DataCenter.getInstance().requestUserState { userState ->
                if (UserUtil.unlocksOnTipBack(userState)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.setBackPressed(true)
                }
            }
            SensorsEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            newUserTipView!!.dismiss(false)
            return true
        }
        if (newUserTipUnlockSuccessView != null) {
            newUserTipUnlockSuccessView!!.dismiss()
            return true
        }
        // The current tab fragment gets the key only if it is a LayoutBaseFragment, and only a
        // true result from it stops the chain.
        val adapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
        val fragment = adapter?.getFragment(selectedPosition)
        if (fragment is LayoutBaseFragment) {
            if (fragment.onBackPressed()) {
                return true
            }
        }
        return super.onBackPressed()
    }

    /**
     * Unregisters from EventBus, pairing with the registration in onViewCreated, then hides the
     * shared web float window and destroys the presenter before the base class tears down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getInstance().hide()
        presenter.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the float window for the current page only after a tip flow has finished and
        // no tip is on screen, so a visible tip keeps the float window state unchanged.
        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    /**
     * EventBus registration happens before the presenter loads anything, so events raised by that
     * loading reach this fragment. Swiping is disabled, so pages change only through tab clicks,
     * events and code. Steps that need an activity run only when the fragment has one: attaching
     * the web float window, binding, loading data and preparing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComponentManager.getInstance().getSdkService().init(AppUtils3.getApp())
        EventBus.getDefault().register(this)
        StatusBarUtils2.initStatusBarHeight(activity)
        viewPager?.isUserInputEnabled = false
        tabContainerMask?.setOnClickListener {
            // 拦截点击，避免穿透到下方的 Tab
        }
        presenter.loadTabs()
        activity?.let {
            DramaCommonWebView.getInstance().attach(it)
            presenter.bindActivity(it)
            presenter.loadData()
            presenter.prepareActivity(it)
        }
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * Takes the accepted path to the success dialog, with the withdraw option for ad-free users,
     * and the other path to the in-page success view. The choice is made after the user state
     * arrives asynchronously.
     */
    override fun receiveAward(accept: Boolean, awardBean: AwardBean?) {
        DataCenter.getInstance().requestUserState { userState ->
            if (accept) {
                showStrongNetEarnNewUserRedPocketSuccessDialog(awardBean, UserUtil.isAdFreeUser(userState))
            } else {
                showWeakNetEarnNewUserRedPocketSuccessView(awardBean)
            }
        }
    }

    /**
     * Shows the shared web float window over the current activity. Nothing happens when the
     * fragment is detached.
     */
    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.getInstance().show(it)
        }
    }

    /**
     * Both page styles end the same way: the presenter is asked to show the tabs.
     */
    override fun initPageNewStyle() = presenter.showTabs()

    override fun initPageOldStyle() = presenter.showTabs()

    /**
     * Stores the flag so an adapter created later by showTabPage starts with it, and updates an
     * existing adapter by refreshing only item 0.
     */
    override fun showShortDramaTabCash(show: Boolean) {
        shortDramaTabCash = show
        tabAdapter?.let {
            it.showCash = show
            it.notifyItemChanged(0)
        }
    }

    private var shortDramaTabCash = false

    /**
     * Puts the tabs in one row by using a grid with one column per tab. The list must be
     * non-empty, because a span count or page limit below one is rejected. offscreenPageLimit
     * equals the tab count, so every page stays created once reached. A tab click switches pages
     * without animation and reports its position.
     */
    override fun showTabPage(tabs: List<MainTab>) {
        weatherTabContainer?.run {
            layoutManager = GridLayoutManager(context, tabs.size)
            tabAdapter = MainTabAdapter()
            tabAdapter?.showCash = shortDramaTabCash
            (tabAdapter as MainTabAdapter).setOnItemClickListener { adapter, view, position ->
                viewPager?.setCurrentItem(position, false)
                AnalyticsReporter.reportPosition(position)
            }
            adapter = tabAdapter
            (tabAdapter as? MainTabAdapter)?.setNewData(tabs)
        }

        viewPager?.run {
            offscreenPageLimit = tabs.size
            adapter = TabNewsFragmentFragmentStateAdapter(this@DramaMainFragment, tabs)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                // Belongs to this callback instance. It stays false through the first
                // onPageSelected, which ViewPager2 sends when the adapter is set, and is true for
                // every later selection.
                private var viewpageInitFinish = false

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Runs on every selection, including the first, so the tab highlight and
                    // selectedPosition always match the pager. The float-window refresh, the
                    // switch ad and the tracking run only on real switches after that.
                    refreshTabUI(tabs, position)
                    selectedPosition = position
                    // 首次回调时只做标记
                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)

                    }

                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }

            })
        }
    }

    /**
     * Tracks a popup-show event when the fragment at this position has the same simple class name
     * as DramaFuliFragment. Other tabs are not tracked.
     */
    private fun checkSensorsTrack(position: Int) {
        val fragment =
            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
        val className = fragment?.javaClass?.simpleName ?: ""
        if (className == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.execute {
                SensorsEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * Position 0 marks the first tab as selected. Any higher position clears that mark and may
     * show a switch ad. The first switch away asks TabSwitchUtil asynchronously and caches the
     * answer, and later switches reuse the cached answer without asking again. For example, a
     * first switch to page 2 asks and gets true, so the ad shows; a later switch to page 1 shows
     * the ad straight from the cache. A cached false shows nothing.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position > 0) {
            TabSwitchUtil.getInstance().setFirstTabSelected(false)
            val needShowSwitchAd = this.needShowSwitchAd
            if (needShowSwitchAd == null) {
                TabSwitchUtil.getInstance().checkNeedShowSwitchAd { needShow ->
                    this.needShowSwitchAd = needShow
                    if (needShow) {
                        val fragment =
                            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                        activity?.let {
                            TabSwitchUtil.getInstance().showSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                        }
                    }
                }
            } else if (needShowSwitchAd == true) {
                val fragment =
                    (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                activity?.let {
                    TabSwitchUtil.getInstance().showSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                }
            }
        } else if (position == 0) {
            TabSwitchUtil.getInstance().setFirstTabSelected(true)
        }
    }

    /**
     * Asks the presenter whether the float window is enabled. Only when it is, the float window is
     * told which page is current, by the simple class name of the fragment at selectedPosition.
     * Nothing happens when there is no activity.
     */
    fun pageChangeForFloatWindow() {
        presenter.checkFloatWindowEnabled {
            val isNewVersionInitFinish = it
            if (isNewVersionInitFinish) {
                activity?.let { activity ->
                    val fragment =
                        (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                            selectedPosition
                        )
                    if (fragment != null) {
                        DramaCommonWebView.getInstance()
                            .onPageChange(activity, fragment.javaClass.simpleName)
                    }
                }
            }
        }
    }

    /**
     * Always hides the mask on a hide event. A show event for the primary or secondary tab path is
     * dropped unless the current fragment's lowercased class name contains that path's marker, so
     * those masks only cover their own tab. Show events for other paths, or with no path, show the
     * mask unconditionally, with the event's colour and duration applied either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: DramaEventHandler) {
        if (event.show) {
            val adapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
            val currentClassName =
                (adapter?.getFragment(selectedPosition)?.javaClass?.simpleName ?: "").lowercase()
            val normalPath = event.path ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (DramaRouterPath.primaryTabPath() == normalPath && !currentClassName.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                return
            }
            if (DramaRouterPath.secondaryTabPath() == normalPath && !currentClassName.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                return
            }
            showTabMask(event.color, event.duration)
        } else {
            hideTabMask(event.color, event.duration)
        }
    }

    /**
     * Refreshes only the items whose selection actually changed. For example, moving from page 0
     * to page 2 refreshes items 0 and 2 and leaves the rest alone.
     */
    private fun refreshTabUI(tabs: List<MainTab>, position: Int) {
        tabs.forEachIndexed { index, dramaTab ->
            val lastSelectStatus = dramaTab.isSelected()
            val currentSelectStatus = index == position
            dramaTab.setSelected(currentSelectStatus)
            if (lastSelectStatus != currentSelectStatus) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Ad-free users unlock straight through the presenter with no overlay. Other users get a
     * full-screen loading overlay whose result callback is bound to this fragment. The root and
     * context checks happen before the asynchronous user-state request, and the overlay is added
     * when the answer arrives.
     */
    private fun showAdLoadingAnimatorView() {
        if (view is ViewGroup) {
            context?.let { context ->
                DataCenter.getInstance().requestUserState { userState ->
                    if (UserUtil.isAdFreeUser(userState)) {
                        presenter.unlockWithoutAd()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        dramaAdLoadingView = DramaAdLoadingView(context)
                        dramaAdLoadingView!!.resultCallback = DramaMainFragmentShowAdLoadingAnimatorView111(this)
                        val rlp = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        (view as ViewGroup).addView(dramaAdLoadingView, rlp)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }


        }
    }

    /**
     * Builds the dialog only on the first call, so the amount shown is taken from the first
     * awardBean (0.0 when it is null) and later calls reuse it. Close and go both track a click,
     * then show the float window after a data request. Every call tracks a show, shows the dialog,
     * and posts a balance refresh event 300 ms later.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(awardBean: AwardBean?) {
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let { context ->
                doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(context)
                doubleItSuccessRedEnvelopeViewDialog!!.goTvText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val tempProgressRedpackBean = ProgressRedpackBean()
                tempProgressRedpackBean.amount = awardBean?.amount ?: 0.0
                doubleItSuccessRedEnvelopeViewDialog!!.progressRedpackBean = tempProgressRedpackBean
                doubleItSuccessRedEnvelopeViewDialog!!.closeRunnable = { locations ->
                    SensorsEventTracker.trackPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.getInstance().requestData {
                        showFloatWindow()
                    }
                }
                doubleItSuccessRedEnvelopeViewDialog!!.goRunnable = { locations ->
                    SensorsEventTracker.trackPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.getInstance().requestData {
                        showFloatWindow()
                    }
                }
            }
        }
        SensorsEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        MainThreadPoster.postDelayed({ EventBus.getDefault().post(BalanceEventHandler()) }, 300)
    }


    /**
     * Set only after the guide transaction is committed. Once true, later DramaHolder events are
     * ignored.
     */
    private var hasShowGuideViewFragment = false


    /**
     * Opened by checkShowGuide. A guide request from a delayed-guide user shows right away only
     * when this gate is open.
     */
    private var isCanShowGuide = AtomicBoolean(false)

    /**
     * Holds the event from a delayed-guide user that arrived before the gate opened, so
     * checkShowGuide can show it later.
     */
    private var mDramaHolderBUIDone: DramaHolder? = null

    /**
     * Shows the stored guide event if one arrived earlier, and otherwise opens the gate for the
     * next one. Both branches hold the same lock as newUserRedPocketMaskEvent.
     */
    fun checkShowGuide() {
        synchronized(this) {
            val dramaHolder = mDramaHolderBUIDone
            if (dramaHolder != null) {
                showGuideViewFragment(dramaHolder)
            } else {
                isCanShowGuide.set(true)
            }
        }
    }

    /**
     * Builds the guide fragment once, then waits until the user-load service is ready before
     * adding it to fra_container in the parent fragment manager. The fragment is capped at RESUMED
     * and committed allowing state loss, and nothing is added while this fragment is in the back
     * stack. In operate mode, and for strict, locked or full guide users, back-press and mask-tap
     * dismissal are turned off.
     */
    private fun showGuideViewFragment(dramaHolder: DramaHolder) {
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance(object : ResultCallback<Boolean> {
                // In operate mode, and for strict, locked or full guide users, the float window
                // appears only when the guide reports false. For all other users it appears on any
                // result.
                override fun onResult(openTimber: Boolean) {

                    if (OperateModeUtil.getInstance().isOperateMode()) {
                        if (!openTimber) {
                            showFloatWindow()
                        }
                    } else {
                        DataCenter.getInstance().getUserState().let { userState ->
                            if (UserUtil.isStrictGuideUser(userState) || UserUtil.isLockedGuideUser(userState) || UserUtil.isFullGuideUser(
                                    userState
                                )
                            ) {
                                if (!openTimber) {
                                    showFloatWindow()
                                }
                            } else {
                                showFloatWindow()
                            }
                        }
                    }
                }
            })
            if (OperateModeUtil.getInstance().isOperateMode()) {
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }
            DataCenter.getInstance().getUserState().let { userState ->
                if (UserUtil.isStrictGuideUser(userState) || UserUtil.isLockedGuideUser(userState) || UserUtil.isFullGuideUser(
                        userState
                    )
                ) {
                    guideViewFragment?.setEnableBackPressed(false)
                    guideViewFragment?.setEnableDismissByClickTheMask(false)
                }
            }
        }
        ComponentManager.getInstance().getUserLoadService().runWhenReady {
            guideViewFragment?.let {
                if (!FragmentStateUtil.inBackStack(this)) {
                    it.setDramaHolderBUIDone(dramaHolder)
                    parentFragmentManager.beginTransaction()
                        .add(R.id.fra_container, it).setMaxLifecycle(it, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    hasShowGuideViewFragment = true
                }
            }
        }
    }

    /**
     * With isShow true, builds a tip view in a posted block and wires its listener. Prepare opens
     * the red-pocket dialog with its open timer enabled, start-click opens it with the timer
     * disabled, and cancel shows the unlock-success tip. With isShow false, only the float window
     * is refreshed, 1000 ms later. checkTipShowFinish becomes true right away in both cases,
     * before any posted work runs.
     */
    override fun showNewUserTip(isShow: Boolean) {
        if (isShow) {
            if (view is ViewGroup) {
                context?.let { context ->
                    MainThreadPoster.post {
                        newUserTipView = NewUserTipView(context)
                        newUserTipView!!.setListener(object : NewUserTipView.TipListener {
                            override fun onPrepare() {
                                DataCenter.getInstance().requestUserState {
                                    showNewUserRedPocketDialog(true)
                                }
                            }

                            override fun onCancel() {
                                showNewUserUnLockSuccessTip()
                            }

                            // The clickable layer is added full-screen on the root view. The
                            // onResult callback hides it and removes it.
                            override fun onShown(unlockClickView: View) {
                                val rlp = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                (view as? ViewGroup)?.addView(unlockClickView, rlp)
                            }

                            // Clears newUserTipView, which ends the tip's turn in back handling.
                            // The float window is refreshed only when the user did not choose the
                            // unlock click, because the click path moves on to other dialogs.
                            override fun onResult(unlockClickView: View, unlockClick: Boolean) {
                                unlockClickView.visibility = View.GONE
                                if (!unlockClick) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    pageChangeForFloatWindow()
                                }
                                (view as? ViewGroup)?.removeView(unlockClickView)
                                newUserTipView = null
                            }

                            override fun onClickStart() {
                                DataCenter.getInstance().requestUserState {
                                    showNewUserRedPocketDialog(false)
                                }
                            }

                        })
                    }
                }
            }
        } else {
            MainThreadPoster.runDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000)
        }
        checkTipShowFinish = true
    }

    /**
     * Posted to the main thread, and skipped if the fragment has lost its activity by then. The
     * dialog and its three runnables are built once. Each call updates whether the open timer may
     * start, then shows the dialog with 7 for ad-free users and 4 otherwise, and tracks a show.
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        MainThreadPoster.post {
            if (activity == null) return@post

            if (newUserRedPocketDialog == null) {
                newUserRedPocketDialog = UnlockDramaDialog(activity!!)
                newUserRedPocketDialog!!.run {

                    // 处理返回键点击
                    enableBackPressedCancel = true

                    // Opening and timing out both track their own click and then go to the
                    // ad-loading step, so both lead to the same unlock path.
                    openRunnable = Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        SensorsEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        showAdLoadingAnimatorView()
                    }
                    openTimeOutRunnable = Runnable {  //广告超时了
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        SensorsEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        showAdLoadingAnimatorView()
                    }

                    backPressedRunnable = Runnable {  //返回键点击
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        SensorsEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        // Marks the back press on the presenter, then reopens this same dialog
                        // with the open timer enabled once the user state arrives.
                        presenter.setBackPressed(true)
                        DataCenter.getInstance().requestUserState {
                            showNewUserRedPocketDialog(true)
                        }
                    }
                }
            }
            newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val userState = DataCenter.getInstance().getUserState()
            if (UserUtil.isAdFreeUser(userState)) {
                newUserRedPocketDialog?.show(null, null, 7)
            } else {
                newUserRedPocketDialog?.show(null, null, 4)
            }

            SensorsEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        }
    }


    /**
     * Adds a full-screen unlock-success overlay. When the first tab's fragment provides a positive
     * top for its drama data, the overlay's animation margin is aligned to it. The cast to the tab
     * adapter requires showTabPage to have set an adapter. The dismiss listener hides and removes
     * the overlay and clears the field.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view is ViewGroup) {
            context?.let { context ->
                MainThreadPoster.post {
                    newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(context)
                    viewPager?.run {
                        val fragment =
                            (adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0)
                        if (fragment is DramaDataProvider) {
                            val top = (fragment as DramaDataProvider).getDramaDataTop()
                            if (top > 0) {
                                newUserTipUnlockSuccessView!!.setAnimatorTopMargin(top)
                            }
                        }
                    }
                    newUserTipUnlockSuccessView!!.setOnDismissListener(object : NewUserTipUnlockSuccessView.DismissListener {
                        override fun onDismiss(selfView: View) {
                            selfView.visibility = View.GONE;
                            (view as? ViewGroup)?.removeView(selfView)
                            newUserTipUnlockSuccessView = null
                        }
                    })
                    val rlp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as? ViewGroup)?.addView(newUserTipUnlockSuccessView, rlp)
                }
            }
        }
    }

    /**
     * Builds the success view when none is held, with close and action both showing the float
     * window. It then sets its text from the award amount (empty when missing) and adds it
     * full-screen. The popup-show tracking waits for the user-load service. A balance refresh
     * event is posted 300 ms later even when the root or context check skips the view.
     */
    fun showWeakNetEarnNewUserRedPocketSuccessView(awardBean: AwardBean?) {
        if (view is ViewGroup) {
            context?.let { context ->
                MainThreadPoster.post {
                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                    if (weakNetEarnNewUserRedPocketSuccessView == null) {
                        weakNetEarnNewUserRedPocketSuccessView =
                            NewUserRedPocketSuccessView(context)
                        weakNetEarnNewUserRedPocketSuccessView?.setCloseListener {
                            showFloatWindow()
                        }
                        weakNetEarnNewUserRedPocketSuccessView?.setActionListener {
                            showFloatWindow()
                        }
                    }
                    weakNetEarnNewUserRedPocketSuccessView?.setAutoCloseTimeText(
                        awardBean?.amount?.toString() ?: ""
                    )
                    ComponentManager.getInstance().getUserLoadService().runWhenReady {
                        SensorsEventTracker.trackPopupShow(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                    }
                    (view as? ViewGroup)?.addView(
                        weakNetEarnNewUserRedPocketSuccessView, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )

                    activity?.let {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val positionId = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + MembershipTips.getPositionId()

                        // Preloads an ad for the same membership-tips position that onBackPressed
                        // shows when this view is exited.
                        CPOnSPage.preloadAd(it, MembershipTips.getPositionId())
                    }

                }
            }
        }

        MainThreadPoster.postDelayed({ EventBus.getDefault().post(BalanceEventHandler()) }, 300)
    }

    /**
     * Copies the award into a fresh AwardBean, replacing missing numbers with 0 and keeping
     * missing texts as null, and hands it to the lazily built dialog. With showWithDraw, both
     * buttons track a click, the dialog shows at once, and a balance event follows 300 ms later.
     * Without it, the go text depends on an asynchronous enabled check, the buttons do not track,
     * the dialog shows only after that check, and no balance event is posted.
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(awardBean: AwardBean?, showWithDraw: Boolean) {
        // Shared by both buttons in both branches: show the float window once the user state
        // arrives.
        fun closeOrGoRunnable() {
            DataCenter.getInstance().requestUserState {
                showFloatWindow()
            }
        }

        getNewUserRedPocketSuccessDialog().run {
            val prepared = AwardBean()
            prepared.title = awardBean?.title
            prepared.subtitle = awardBean?.subtitle
            prepared.coin = awardBean?.coin ?: 0L
            prepared.totalCoin = awardBean?.totalCoin ?: 0L
            prepared.type = awardBean?.type ?: 0
            prepared.amount = awardBean?.amount ?: 0.0
            prepared.totalAmount = awardBean?.totalAmount ?: 0.0
            prepared.withdrawAmount = awardBean?.withdrawAmount ?: 0.0
            prepared.extra = awardBean?.extra
            prepared.status = awardBean?.status ?: 0
            setData(prepared)
        }
        if (showWithDraw) {
            getNewUserRedPocketSuccessDialog().setShowWithdraw(true)
            getNewUserRedPocketSuccessDialog().setWithdrawText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            getNewUserRedPocketSuccessDialog().setGoText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            getNewUserRedPocketSuccessDialog().setOnCloseListener { v1, v2 ->
                SensorsEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }
            getNewUserRedPocketSuccessDialog().setOnGoListener { v1, v2 ->
                SensorsEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }
            SensorsEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            getNewUserRedPocketSuccessDialog().show()
            MainThreadPoster.postDelayed({ EventBus.getDefault().post(BalanceEventHandler()) }, 300)
        } else {
            getNewUserRedPocketSuccessDialog().setShowWithdraw(false)
            DataCenter.getInstance().requestEnabled {
                if (it) {
                    getNewUserRedPocketSuccessDialog().setGoText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    getNewUserRedPocketSuccessDialog().setGoText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                DramaUtil.execute {
                    getNewUserRedPocketSuccessDialog().setOnCloseListener { v1, v2 ->
                        closeOrGoRunnable()
                    }
                    getNewUserRedPocketSuccessDialog().setOnGoListener { v1, v2 ->
                        closeOrGoRunnable()
                    }
                    getNewUserRedPocketSuccessDialog().show()
                }
            }
        }

    }

    /**
     * Enables the open timer on the existing dialog and then asks it to start if its conditions
     * are met. Nothing happens before showNewUserRedPocketDialog has built the dialog.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        MainThreadPoster.post {
            newUserRedPocketDialog?.apply {
                enableStartOpenTimber(true)
                checkStartOpenTimber()
            }
        }
    }

    /**
     * Pauses the dialog's open timer on the main thread. Nothing happens if no dialog exists yet.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        MainThreadPoster.post {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    /**
     * Resumes the paused open timer on the main thread. Nothing happens if no dialog exists yet.
     */
    override fun resumeNewUserRedPocketDialogOpenTimber() {
        MainThreadPoster.post {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * Adds the purchase fragment to fra_container, capped at RESUMED and committed allowing state
     * loss, using the fragment manager captured at this call. On close, the presenter is told the
     * page closed unless the fragment is going on to another activity. The fragment is then
     * removed and the cache cleared, so the next call builds a new one for its own isNewUser
     * value.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val fm: FragmentManager = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val innerBuyFragment = innerBuyFragment(isNewUser)
        this.innerBuyFragment = innerBuyFragment;
        innerBuyFragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onClose(fragment: Fragment, isShowGoToActivity: Boolean) {
                if (!isShowGoToActivity) {
                    presenter.onInnerBuyPageClosed()
                }
                fm.beginTransaction().remove(innerBuyFragment).commitAllowingStateLoss()
                this@DramaMainFragment.innerBuyFragment = null
            }
        })
        fm.beginTransaction().add(R.id.fra_container, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    /**
     * Pages come straight from the tab list. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment, private val tabs: List<MainTab>
    ) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return tabs[position].getFragment()
        }

        /**
         * Makes the same MainTab.getFragment call that createFragment makes. It therefore reaches
         * the pager's own page instance only when MainTab returns the same fragment each time.
         */
        fun getFragment(position: Int): Fragment {
            return tabs[position].getFragment()
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getTabs(): List<MainTab> {
            return tabs
        }

    }

    /**
     * Attaches this fragment as the presenter's view before returning it, so the presenter can
     * call back from its first use.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        val dramaMainPresenter = DramaMainPresenter()
        dramaMainPresenter.attachView(this)
        return dramaMainPresenter
    }

}

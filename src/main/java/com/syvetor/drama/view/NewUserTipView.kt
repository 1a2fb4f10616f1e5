/*
 * Shows a horizontally paged carousel of recommended dramas with a start button and an optional
 * countdown that starts playback by itself. The host calls setListener, which triggers
 * requestData. requestData fetches the recommendations, splits their ids into two groups and loads
 * one group as Drama objects through loadDefaultEpisodes. showEpisodes then builds the pager,
 * reports onShown and posts page-show tracking, which starts the countdown. A button tap, a card
 * tap or the end of the countdown all pass through checkNeedAd. That leads either to showDramaA,
 * which loads an ad once at a time under showGuard and shows a delayed loading dialog, or to
 * goToWatch, which opens playback and reports through onResult. items sets the page count, and
 * episodes is read at the same index, giving null when it is shorter.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.Drama
import unnamed.DramaTracker
import unnamed.DimenResolver
import unnamed.MainThreadPoster
import unnamed.MediaLoader
import unnamed.SensorsEventTracker
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 新人提示视图。
 */
class NewUserTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Host callbacks: onResult comes through notifyListener, onPrepare fires when the countdown
     * ends, onShown fires once the pager is built, onCancel comes from goToWatch when the source
     * type is not 1, and onClickStart fires on button or card taps.
     */
    interface TipListener {
        fun onResult(view: View, hasData: Boolean)
        fun onPrepare()
        fun onShown(view: View)
        fun onCancel()
        fun onClickStart()
    }

    private var listener: TipListener? = null
    private lateinit var rootView: View
    /**
     * Each lazy lookup reads rootView, so it must not be touched before init assigns it; an id
     * missing from the layout yields null, which is why every use goes through a safe call.
     */
    private val tipRootCl: ViewGroup? by lazy { rootView.findViewById(R.id.tip_root_cl) }
    private val viewPager: ViewPager2? by lazy { rootView.findViewById(R.id.view_pager) }
    private val freeGetBtnCl: View? by lazy { rootView.findViewById(R.id.free_get_btn_cl) }
    private val freeGetTv: TextView? by lazy { rootView.findViewById(R.id.free_get_tv) }
    private val dramaTitleTv: TextView? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl1) }
    private val videoIconIv: ImageView? by lazy { rootView.findViewById(R.id.video_icon_iv) }
    private val titleCl: ViewGroup? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl) }
    private val timeOutTv: TextView? by lazy { rootView.findViewById(R.id.free_get_btn_time_out_tv) }

    /**
     * Recommendation entries; their count is the adapter's page count and they are replaced only
     * when requestData receives a non-empty list.
     */
    private val items: MutableList<UserProfile.ActivityConfig.RecommendDrama> = ArrayList()
    /**
     * Drama objects loaded for the ids of one group; read by currentIndex or adapter position, and
     * an index past its end is treated as a null drama rather than an error.
     */
    val episodes: MutableList<Drama?> = ArrayList()
    /**
     * Page index kept in sync by onPageSelected; every tap, countdown, tracking call and goToWatch
     * reads it, and tracking reports it 1-based.
     */
    private var currentIndex = 0
    private var recyclerView: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    /**
     * Lets the first onPageSelected pass without click tracking; every later selection is tracked
     * as a user action.
     */
    private var autoScrollEnabled = true
    /**
     * Initial page for setCurrentItem, 1 by default and replaced by the index of the last
     * recommendation whose center equals 1.
     */
    private var startPosition = 1
    private var timeOutEnabled = false
    private var tickDisposable: Disposable? = null
    /**
     * Countdown length from the fast-ad config's autoPlayDramaSec; when the config comes back
     * null, the previous value is kept.
     */
    private var countdownSeconds = 0.0
    /**
     * Appended after the remaining-seconds number; the companion's setCountdownSuffix can replace
     * it.
     */
    private var countdownSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var delayDisposable: Disposable? = null
    /**
     * Set when an ad load starts so that repeated taps cannot start a second load; cleared by
     * releaseShowGuard or by a load failure.
     */
    private val showGuard = AtomicBoolean(false)
    private var adController: AdLoader2? = null
    private var loadingDialog: CoverPageLoadingDialog? = null
    /**
     * Created on first need inside showCloseDialog and reused afterwards.
     */
    private var closeDialogView: DramaCloseDialogView? = null

    init {
        // Inflation must come first because every lazy view lookup below depends on rootView.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_tip, this, true)
        freeGetTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        dramaTitleTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Registering a listener makes the backdrop clickable, so taps outside the cards are
        // consumed here and only passed to auto-tracking.
        tipRootCl?.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        // The button label depends first on the source type and, for type 1, on which of the codes
        // 1101 to 1104 the withdraw-guide test returns.
        DataCenter.getInstance().requestDramaSourceType { sourceType ->
            if (sourceType == 1) {
                DataCenter.getInstance().getWithdrawGuideTest { code: Int ->
                    freeGetTv?.text = when {
                        UserUtil.isCode1101(code) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        UserUtil.isCode1102(code) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        UserUtil.isCode1103(code) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        UserUtil.isCode1104(code) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // A separate query of the same test decides the countdown and the title background: 1004
        // enables the countdown with bg2, 1101 to 1104 enable it with the default background, and
        // anything else disables it.
        DataCenter.getInstance().getWithdrawGuideTest { code: Int ->
            if (UserUtil.isCode1004(code)) {
                setTimeOutEnabled(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else if (UserUtil.isCode1101(code) || UserUtil.isCode1102(code)
                || UserUtil.isCode1103(code) || UserUtil.isCode1104(code)
            ) {
                setTimeOutEnabled(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            } else {
                setTimeOutEnabled(false)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }
        // The video icon is shown only for codes that route taps through an ad.
        checkNeedAd { need: Boolean ->
            videoIconIv?.visibility = if (need) View.VISIBLE else View.GONE
        }
        freeGetBtnCl?.setOnClickListener { view ->
            cancelTick()
            listener?.onClickStart()
            val drama = if (currentIndex < episodes.size) episodes[currentIndex] else null
            DramaTracker.trackButtonClick(
                drama, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1,
                "", StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            SensorsEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), drama,
            )
            // The same dispatch is used by card taps and by the countdown's end: when an ad is
            // needed, showDramaA runs, otherwise goToWatch.
            checkNeedAd { need: Boolean ->
                if (need) showDramaA() else goToWatch()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The navigation bar is black while the tip is up; goToWatch switches it to white.
        if (context is Activity) {
            BarUtils.setNavBarColor(context, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    // -- Getters / Setters --
    fun getListener(): TipListener? = listener

    /**
     * Data is loaded only while items is empty, so the first call starts the request, and later
     * calls report onResult(false) right away without reloading.
     */
    fun setListener(listener: TipListener?) {
        this.listener = listener
        if (items.isEmpty()) {
            requestData()
        } else {
            notifyListener(false)
        }
    }

    fun setTimeOutEnabled(enabled: Boolean) {
        timeOutEnabled = enabled
    }

    /**
     * Disposes the countdown and the pending loading-dialog timer so that neither fires on a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTick()
        dismissLoading()
    }

    /**
     * An empty result reports onResult(false). Otherwise, for example, with three entries where
     * index 2 has center 1, startPosition becomes 2. Ids are split by DramaUtil.hasPrefix into
     * ogIds and shortIds.
     */
    private fun requestData() {
        DataCenter.getInstance().getNewUserRecommend { dramas ->
            if (dramas.isEmpty()) {
                notifyListener(false)
                return@getNewUserRecommend
            }
            items.clear()
            items.addAll(dramas)
            val shortIds = mutableListOf<String>()
            val ogIds = mutableListOf<String>()
            for ((index, drama) in dramas.withIndex()) {
                if (DramaUtil.hasPrefix(drama.id)) {
                    ogIds.add(drama.id)
                } else {
                    shortIds.add(drama.id)
                }
                if (drama.center == 1) {
                    startPosition = index
                }
            }
            // Episodes load only when all ids fall into the group that matches the source type:
            // type 1 needs shortIds empty and loads ogIds, and any other type needs ogIds empty
            // and loads shortIds. When both groups are non-empty, this method goes no further.
            DataCenter.getInstance().requestDramaSourceType { sourceType ->
                if (sourceType == 1) {
                    if (shortIds.isEmpty()) {
                        loadDefaultEpisodes(ogIds, DramaSourceUtils.convertTypeToDramaSource(sourceType))
                    }
                } else {
                    if (ogIds.isEmpty()) {
                        loadDefaultEpisodes(shortIds, DramaSourceUtils.convertTypeToDramaSource(sourceType))
                    }
                }
            }
        }
    }

    /**
     * Replaces episodes wholesale and converts the source back to its int type, which
     * updateTopMargin compares against 1.
     */
    private fun loadDefaultEpisodes(ids: List<String>, dramaSourceType: DramaSource) {
        DramaManager.getInstance().getDefaultDrama(ids, dramaSourceType) { _, dramaList ->
            episodes.clear()
            episodes.addAll(dramaList)
            showEpisodes(DramaSourceUtils.convertDramaSourceToType(dramaSourceType), items)
        }
    }

    /**
     * The pager is built before onShown so that the host receives a populated view. The page-show
     * tracking is posted, capturing the drama at currentIndex as it is at call time.
     */
    private fun showEpisodes(
        showType: Int,
        dramas: List<UserProfile.ActivityConfig.RecommendDrama>,
    ) {
        setupViewPager()
        updateTopMargin(showType, dramas)
        listener?.onShown(this)
        val drama = if (currentIndex < episodes.size) episodes[currentIndex] else null
        ComponentManager.getInstance().getMainService().postTask(
            Runnable { onPageDone(drama) }
        )
    }

    /**
     * A 70dp horizontal padding on ViewPager2's inner RecyclerView, with clipToPadding off, lets
     * neighbouring pages show at the sides; offscreenPageLimit 1 keeps them laid out so the
     * transformer can scale them.
     */
    private fun setupViewPager() {
        viewPager?.let { vp ->
            vp.offscreenPageLimit = 1
            // ViewPager2 的第一个子 View 是其内部的 RecyclerView
            val rv = vp.getChildAt(0) as RecyclerView
            val dimen = DimenResolver.getDimenPx(R.dimen.gz_dp_70)
            rv.setPadding(dimen, 0, dimen, 0)
            rv.clipToPadding = false
            recyclerView = rv
            vp.setPageTransformer(ViewPagerTransformer())
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The old page's cover background is hidden at once. The new one is looked up
                    // in a post because its holder may not be found until the pending layout has
                    // run.
                    val oldPos = currentIndex
                    currentIndex = position
                    recyclerView?.let { rv ->
                        val holder = rv.findViewHolderForAdapterPosition(oldPos) as? NewUserTipHolder
                        holder?.hideCoverBg()
                        rv.post {
                            (rv.findViewHolderForAdapterPosition(currentIndex) as? NewUserTipHolder)?.showCoverBg()
                        }
                    }
                    val drama = if (currentIndex < episodes.size) episodes[currentIndex] else null
                    if (autoScrollEnabled) {
                        autoScrollEnabled = false
                    } else {
                        DramaTracker.trackButtonClick(
                            drama, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1,
                            "", StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        )
                        SensorsEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), drama,
                        )
                    }
                    // Show tracking is posted and reads currentIndex when it runs, so a fast
                    // second swipe can change the reported index.
                    ComponentManager.getInstance().getMainService().postTask(
                        Runnable {
                            DramaTracker.trackDramaShow(
                                drama, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1,
                            )
                        }
                    )
                }
            })
            // The page count comes from items; a position without a matching episode binds a null
            // drama.
            adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    return NewUserTipHolder(view)
                }
                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val drama = when {
                        position < episodes.size -> episodes[position]
                        else -> null
                    }
                    // The listener captures the bind-time position for the clicked drama, but
                    // tracking reports currentIndex + 1.
                    holder.itemView.setOnClickListener { view ->
                        cancelTick()
                        listener?.onClickStart()
                        val clickDrama = when {
                            position < episodes.size -> episodes[position]
                            else -> null
                        }
                        DramaTracker.trackDramaClick(
                            clickDrama, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1,
                        )
                        SensorsEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), clickDrama,
                        )
                        checkNeedAd { need: Boolean ->
                            if (need) showDramaA() else goToWatch()
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                    holder.onBind(items[position], drama)
                }
                override fun getItemCount(): Int { return items.size }
            }
            vp.adapter = adapter
            // Jumps to startPosition without animation; any onPageSelected this causes is the one
            // autoScrollEnabled lets pass.
            vp.setCurrentItem(startPosition, false)
        }
    }

    /**
     * Example: if every recommendation is empty, the margin is 0 unless showType is 1 and some
     * episode has a title, in which case it is 20dp. So the margin follows whether any card can
     * show text, since cards fall back to the title.
     */
    private fun updateTopMargin(
        showType: Int,
        dramas: List<UserProfile.ActivityConfig.RecommendDrama>,
    ) {
        val allEmpty = dramas.all { TextUtils.isEmpty(it.recommendation) }
        val hasTitle = episodes.any { !TextUtils.isEmpty(it?.title) }
        val invisible = allEmpty && !(showType == 1 && hasTitle)
        freeGetBtnCl?.let { container ->
            val lp = container.layoutParams as ViewGroup.MarginLayoutParams
            if (invisible) {
                lp.topMargin = 0
            } else {
                lp.topMargin = DimenResolver.getDimenPx(R.dimen.gz_dp_20)
            }
            container.setLayoutParams(lp)
        }
    }

    /**
     * Runs after the pager is shown; it reports the page display and then may start the countdown.
     */
    private fun onPageDone(currentDrama: Drama?) {
        DramaTracker.trackPageShow(
            currentDrama, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1,
            "", StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        SensorsEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentDrama)
        updateTimeOutButton()
    }

    /**
     * Example: with autoPlayDramaSec 5, the label reads 5 followed by the suffix and the countdown
     * starts; a value of 0 or less hides the label even when the countdown is enabled.
     */
    private fun updateTimeOutButton() {
        if (timeOutEnabled) {
            DataCenter.getInstance().getFastAdConfig { config ->
                config?.let { countdownSeconds = it.autoPlayDramaSec }
                if (countdownSeconds > 0) {
                    timeOutTv?.let { tv ->
                        tv.visibility = View.VISIBLE
                        tv.text = countdownSeconds.toInt().toString() + countdownSuffix
                        startCountdown()
                    }
                } else {
                    timeOutTv?.visibility = View.GONE
                }
            }
        } else {
            timeOutTv?.visibility = View.GONE
        }
    }

    private fun startCountdown() {
        // The interval emits tick 0 one second after subscribing, and its values drive
        // updateCountdownText on the main thread.
        tickDisposable = Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick -> updateCountdownText(tick) }
    }

    /**
     * Example with countdownSeconds 5: tick 0 shows 4, tick 3 shows 1 and tick 4 reaches 0, which
     * stops the timer and finishes about five seconds after the start.
     */
    private fun updateCountdownText(tick: Long) {
        val remaining = ((countdownSeconds - 1) - tick).toInt()
        timeOutTv?.text = remaining.toString() + countdownSuffix
        if (remaining <= 0) {
            cancelTick()
            onCountdownFinished()
        }
    }

    /**
     * Disposing twice has no effect, so any tap path can call this whether or not a countdown is
     * running.
     */
    private fun cancelTick() {
        tickDisposable?.dispose()
    }

    /**
     * Tells the host through onPrepare and then takes the same tracking and ad-or-watch path as a
     * button tap.
     */
    private fun onCountdownFinished() {
        listener?.onPrepare()
        val drama = if (currentIndex < episodes.size) episodes[currentIndex] else null
        DramaTracker.trackButtonClick(
            drama, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1,
            "", StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        SensorsEventTracker.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), drama,
        )
        checkNeedAd { need: Boolean ->
            if (need) showDramaA() else goToWatch()
        }
    }

    /**
     * Publishes the selected drama to DataCenter first. Codes 1002, 1107 and 1004 go straight to
     * goToWatch after fetching the config; the remaining codes build an AdRequest, and the codes
     * 1101 to 1104 choose a different position.
     */
    private fun showDramaA() {
        if (episodes.size > currentIndex) {
            DataCenter.getInstance().setCurrentDrama(episodes[currentIndex])
        }
        DataCenter.getInstance().getWithdrawGuideTest { code: Int ->
            if (UserUtil.isCode1002(code) || UserUtil.isCode1107(code) || UserUtil.isCode1004(code)) {
                DataCenter.getInstance().getFastAdConfig { goToWatch() }
            } else {
                val request = AdRequest()
                request.setActivity(getActivity())
                val pos = if (UserUtil.isCode1101(code) || UserUtil.isCode1102(code)
                    || UserUtil.isCode1103(code) || UserUtil.isCode1104(code)
                ) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf())
                request.setPosition(pos)
                adController = AdLoader2(request)
                // compareAndSet lets only the first caller start a load; later taps while the
                // guard is set do nothing.
                if (showGuard.compareAndSet(false, true)) {
                    scheduleLoadingDialog()
                    val controller = adController!!
                    controller.setListener(showDramaListener(controller, code))
                    controller.loadAdDefault()
                }
            }
        }
    }

    /**
     * Passes true only for the codes 1002, 1107, 1004 and 1101 to 1104, and false for any other
     * code.
     */
    private fun checkNeedAd(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().getWithdrawGuideTest { code: Int ->
            val need = UserUtil.isCode1002(code) || UserUtil.isCode1107(code)
                || UserUtil.isCode1004(code) || UserUtil.isCode1101(code)
                || UserUtil.isCode1102(code) || UserUtil.isCode1103(code) || UserUtil.isCode1104(code)
            callback.invoke(need)
        }
    }

    private fun getActivity(): Activity? {
        // Falls back to ActivityUtils when the context is a wrapper and not an Activity itself;
        // the result can still be null.
        return if (context is Activity) context as Activity else ActivityUtils.getActivityByContext(context)
    }

    private fun scheduleLoadingDialog() {
        // The dialog appears only if 500ms pass before dismissLoading disposes this timer, so fast
        // loads never flash it.
        delayDisposable = Observable.timer(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLoadingDialog(it) }
    }

    /**
     * The dialog is built once and reused; building it needs an Activity, and the non-null
     * assertion throws if none is found.
     */
    private fun showLoadingDialog(tick: Long) {
        if (loadingDialog == null) {
            loadingDialog = CoverPageLoadingDialog(
                getActivity()!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), true, false,
            )
        }
        loadingDialog?.show()
    }

    /**
     * Clears the ad guard and hides any loading UI; used after an ad is dismissed and by the
     * same-package entry points.
     */
    private fun releaseShowGuard() {
        showGuard.set(false)
        dismissLoading()
    }

    /**
     * Acts only when the config has a non-empty secondAdToast. Example: with selectDramaAdCloseSec
     * 3, the toast uses 1000 and 3000ms, and after 3000ms the close view is created once and given
     * onClose. Without a close time, the toast shows for 3000ms and onClose is never attached.
     */
    private fun showCloseDialog(onClose: Runnable) {
        DataCenter.getInstance().getFastAdConfig { config ->
            val toast = config?.secondAdToast
            if (config != null && !toast.isNullOrEmpty()) {
                val toastDialog = DramaToastDialogView(context)
                val closeSec = config.selectDramaAdCloseSec
                if (closeSec != null) {
                    val delay = closeSec * 1000L
                    toastDialog.show(toast, 1000, delay)
                    MainThreadPoster.postDelayed({
                        if (closeDialogView == null) {
                            closeDialogView = DramaCloseDialogView(context, config.selectDramaAdCloseType)
                        }
                        closeDialogView?.setCloseListener(onClose)
                    }, delay)
                } else {
                    toastDialog.show(toast, 1000, 3000)
                }
            }
        }
    }

    /**
     * Shows secondAdToast briefly when the config has one; otherwise it does nothing.
     */
    private fun showToastIfAny() {
        DataCenter.getInstance().getFastAdConfig { config ->
            val toast = config?.secondAdToast
            if (!toast.isNullOrEmpty()) {
                DramaToastDialogView(context).show(toast, 1000, 1000)
            }
        }
    }

    /**
     * Cancels the pending 500ms timer as well as hiding a dialog that is already showing, covering
     * both stages of scheduleLoadingDialog.
     */
    private fun dismissLoading() {
        delayDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * unlockClick is passed on as the hasData flag of onResult.
     */
    fun dismiss(unlockClick: Boolean) = notifyListener(unlockClick)

    // -- 给同包回调用的入口 --
    val itemList: List<UserProfile.ActivityConfig.RecommendDrama>
        get() = items

    fun getActivityOf(): Activity? = getActivity()

    fun getAdController(): AdLoader2? = adController

    fun getCloseDialogView(): DramaCloseDialogView? = closeDialogView

    /**
     * Wraps the Kotlin lambda in a Runnable for showCloseDialog.
     */
    fun showCloseDialogOf(onClose: () -> Unit) = showCloseDialog(Runnable { onClose() })

    fun resetAndDismissFor() = releaseShowGuard()

    fun showEpisodesOf(showType: Int, dramas: List<UserProfile.ActivityConfig.RecommendDrama>) = showEpisodes(showType, dramas)

    fun notifyListener(hasData: Boolean) {
        listener?.onResult(this, hasData)
    }

    /**
     * Playback starts only for source type 1 with a valid currentIndex; a null drama id becomes 0,
     * and the episode index passed is 1-based. Other types call onCancel. Either way the
     * navigation bar turns white and onResult reports whether playback started.
     */
    fun goToWatch() {
        DataCenter.getInstance().requestDramaSourceType { sourceType ->
            var success = false
            if (sourceType == 1) {
                if (currentIndex < episodes.size) {
                    val drama = episodes[currentIndex]
                    val dramaId = (drama?.dramaId ?: 0).toString()
                    val dramaSourceId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val idx = currentIndex + 1
                    DramaPlayActivity.startDramaPlay(dramaId, dramaSourceId, idx, "", context)
                    success = true
                }
            } else {
                listener?.onCancel()
            }
            if (context is Activity) {
                BarUtils.setNavBarColor(context as Activity, ContextCompat.getColor(context, R.color.color_ffffff))
            }
            notifyListener(success)
        }
    }

    // -- PageTransformer --
    class ViewPagerTransformer : ViewPager2.PageTransformer {
        /**
         * Pages at the edges shrink to 70% of full size; the page in the centre stays at full
         * size.
         */
        private val mDefaultScale = 1f
        private val mMinScale = 0.7f
        /**
         * Example: at position -0.5, the scale is 0.5 * 0.3 + 0.7 = 0.85, pivoted on the right
         * edge so the page shrinks toward the centre. At position 1 it reaches 0.7, pivoted on the
         * left. Beyond plus or minus 1 it stays at 0.7.
         */
        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.getWidth()
            page.pivotY = (page.getHeight() / 2).toFloat()
            page.pivotX = (pageWidth / 2).toFloat()
            if (position < -1) {
                page.scaleX = mMinScale
                page.scaleY = mMinScale
                page.pivotX = pageWidth.toFloat()
            } else if (position <= 1) {
                if (position < 0) {
                    val score = (position + 1) * (mDefaultScale - mMinScale) + mMinScale
                    page.scaleX = score; page.scaleY = score
                    page.pivotX = pageWidth.toFloat()
                } else {
                    val score = (1 - position) * (mDefaultScale - mMinScale) + mMinScale
                    page.scaleX = score; page.scaleY = score
                    page.pivotX = 0F
                }
            } else {
                page.pivotX = 0F
                page.scaleX = mMinScale
                page.scaleY = mMinScale
            }
        }
    }

    // -- ViewHolder --
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up lazily from the item view the first time they are used, and stay
         * null if an id is absent.
         */
        private val descTv: TextView? by lazy { itemView.findViewById(R.id.desc) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById(R.id.cover_bg_v) }
        /**
         * The cover loads only when a drama exists, with a null url passed as an empty string. The
         * text prefers the recommendation and falls back to the drama title; with neither, the
         * text view is hidden.
         */
        fun onBind(data: UserProfile.ActivityConfig.RecommendDrama, drama: Drama?) {
            drama?.let { MediaLoader.loadImageDefault(itemView.getContext(), coverRiv, it.url ?: "") }
            val desc = when {
                !TextUtils.isEmpty(data.recommendation) -> data.recommendation
                drama != null && !TextUtils.isEmpty(drama.title) -> drama.title
                else -> ""
            }
            descTv?.let { tv ->
                if (!TextUtils.isEmpty(desc)) { tv.text = desc; tv.visibility = View.VISIBLE }
                else tv.visibility = View.GONE
            }
        }
        /**
         * INVISIBLE keeps the background's space in the layout, so switching pages does not change
         * the card size.
         */
        fun hideCoverBg() { coverBgV?.visibility = View.INVISIBLE }
        fun showCoverBg() { coverBgV?.visibility = View.VISIBLE }
    }

    // -- 内部类 --
    inner class showDramaListener(
        private val loader: AdLoader2,
        private val code: Int,
    ) : AdLoader2.AdLoadListener {
        /**
         * Hides loading at once. If the loader is already showing, it returns with the guard still
         * set. Otherwise goToWatch runs in every case, the toast appears only when checkNeedAd
         * says an ad is needed, and the guard is cleared.
         */
        override fun onAdLoadFail(ad: AdLoader2?) {
            dismissLoading()
            if (loader.isShow()) return
            checkNeedAd { need: Boolean -> if (need) showToastIfAny(); goToWatch() }
            showGuard.set(false)
        }
        override fun onAdClick(ad: AdLoader2?) {}
        override fun onAdShow(ad: AdLoader2?) {}
        /**
         * Closing the ad releases the guard and reports onResult(true) to the host.
         */
        override fun onAdDismiss(ad: AdLoader2?) { releaseShowGuard(); notifyListener(true) }
        /**
         * Codes 1002 and 1107 show the close dialog before the ad. Other codes reschedule the
         * loading dialog and show the ad at once, which needs a non-null Activity.
         */
        override fun onAdLoadSuccess(ad: AdLoader2?, p1: Int) {
            if (UserUtil.isCode1002(code) || UserUtil.isCode1107(code)) {
                showAfterCloseDialog(ad)
            } else {
                scheduleLoadingDialog()
                ad?.showAdDefault(getActivity()!!)
            }
        }
        /**
         * The ad is shown only when the close dialog's listener runs the Runnable passed here.
         */
        private fun showAfterCloseDialog(ad: AdLoader2?) {
            dismissLoading()
            showCloseDialog(Runnable { ad?.showAdDefault(getActivity()!!) })
        }
    }

    /**
     * Static accessors let Java callers reach private state and helpers of a given instance.
     */
    companion object {
        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        fun resetAndDismissFor(tipView: NewUserTipView) = tipView.releaseShowGuard()

        @JvmStatic
        fun checkShowToastOf(tipView: NewUserTipView) = tipView.showToastIfAny()

        @JvmStatic
        fun getVideoIconIvOf(tipView: NewUserTipView): ImageView? = tipView.videoIconIv

        @JvmStatic
        fun setCountdownSuffix(tipView: NewUserTipView, suffix: String) {
            // The new suffix is used from the next label or countdown update onward; text already
            // on screen is not changed.
            tipView.countdownSuffix = suffix
        }

        @JvmStatic
        fun getFreeTvOf(tipView: NewUserTipView): TextView? = tipView.freeGetTv
    }
}

/*
 * Home screen for dramas: a fragment driven by DramaHomePresenter, which fills the user card,
 * balance, recent-watch strip and a tab-plus-pager of per-type lists through the callback methods
 * below. onViewCreated wires the views, shows the loading overlay and calls requestData, and later
 * data arrives through the *Callback methods. Pull-to-refresh sets isRefresh, and whichever
 * callback runs checkRefresh first ends the refresh animation. onResume re-requests balance,
 * history and user data on every resume. dramaListByHeatList is shared by the tabs, the pager
 * adapter and every detail fragment, and pageItemViewHolder tracks the recent-watch holders that
 * get scroll-stop and resume signals.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnalyticsEvents
import unnamed.BalanceEventHandler
import unnamed.ClickTracker
import unnamed.DimenResolver
import unnamed.Drama
import unnamed.DramaDataProvider
import unnamed.DramaHomeView
import unnamed.DramaSummary
import unnamed.DramaTracker
import unnamed.EnvironmentChecker
import unnamed.MediaLoader
import unnamed.SensorsEventTracker
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 剧集首页
 */
class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(),
    DramaHomeView, DramaDataProvider {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view is looked up lazily from the fragment's root view on first access; lazy keeps its
     * first result, so a read before the view exists would store null for this fragment instance.
     */
    private val refreshLayout by lazy {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    }



    private val searchLl by lazy {
        view?.findViewById<LinearLayout>(R.id.search_ll)
    }
    private val searchTv by lazy {
        view?.findViewById<TextView>(R.id.search_tv)
    }
    private val amountTv by lazy {
        view?.findViewById<TextView>(R.id.amount_tv)
    }
    private val recentWatchTitleTv by lazy {
        view?.findViewById<TextView>(R.id.recent_watch_title_tv)
    }
    private val recentWatchRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
    }
    private val dramaViewPager by lazy {
        view?.findViewById<ViewPager2>(R.id.drama_view_pager)
    }
    private val tabLayout by lazy {
        view?.findViewById<TabLayout>(R.id.drama_tab_layout)
    }
    private val withdrawTv by lazy {
        view?.findViewById<TextView>(R.id.withdraw_tv)
    }
    private val pageLoadingView by lazy {
        view?.findViewById<View>(R.id.page_loading)
    }
    private val userLevelCl by lazy {
        view?.findViewById<ViewGroup>(R.id.user_level_cl)
    }
    private val userHeadIv by lazy {
        view?.findViewById<ImageView>(R.id.user_head_iv)
    }
    private val userLevelNumTv by lazy {
        view?.findViewById<TextView>(R.id.user_level_num_tv)
    }
    private val userLevelTextTv by lazy {
        view?.findViewById<TextView>(R.id.user_level_text_tv)
    }
    private val myPocketTextTv by lazy {
        view?.findViewById<TextView>(R.id.my_pocket_text_tv)
    }
    private val amountUnitTv by lazy {
        view?.findViewById<TextView>(R.id.amount_unit_tv)
    }
    /**
     * Stays null until initRecentWatchRecyclerView runs, so the notify calls in
     * dramaListHistoryCallback are skipped before then through the safe calls.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolderDrama>? = null
    /**
     * Backing data for the recent-watch adapter, read live by getItemCount and onBindViewHolder
     * and replaced as a whole in dramaListHistoryCallback.
     */
    private val recentWatchList: MutableList<Drama> = mutableListOf()


    /**
     * Set by the pull-to-refresh listener; checkRefresh clears it, so only the first data callback
     * after a refresh calls finishRefresh.
     */
    private var isRefresh: Boolean = false //下拉刷新
    /**
     * Per-type summaries from the presenter; its size gives the tab count and the pager item
     * count, and the same list object is handed to each detail fragment.
     */
    private val dramaListByHeatList: MutableList<DramaSummary> = mutableListOf()
    /**
     * Looked up by pager position in getCacheFragment.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragment> = hashMapOf()
    /**
     * Tab widths set in the tab configuration: dp80 for the first tab, dp49 for the last, dp69 for
     * the rest.
     */
    private val dp80 = DimenResolver.getPixelSize(R.dimen.gz_dp_80)
    private val dp69 = DimenResolver.getPixelSize(R.dimen.gz_dp_69)
    private val dp49 = DimenResolver.getPixelSize(R.dimen.gz_dp_49)

    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }
        val titleTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }
        val watchedNoTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.watched_no_tv)
        }
        val totalNoTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.total_no_tv)
        }
        // Sets the module order as 1-based and fills cover, title and episode counts; the click
        // handler tracks a resume event and opens the player for this drama. For example, position
        // 0 gives moduleOrder 1 and passes 1 as the position to both the tracker and the player.
        @SuppressLint("") override fun onBind(item: Drama, position: Int) {
            super.onBind(item, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleOrder = position + 1
            MediaLoader.loadImageDefault(itemView.context, coverRiv, item.url)
            titleTv?.text = item.name
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +item.lastViewNo+""
            totalNoTv?.text = ""+item.totalEpisodes+""
            val dramaSummary = item
            // The tag holds the 0-based position, while currentPosition below is 1-based.
            itemView.setTag(position)
            // Captured at bind time, so a click reports the position the item had when it was last
            // bound.
            val currentPosition = position + 1
            itemView.setOnClickListener {
                val dramaNo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.trackDramaResume(dramaSummary, dramaNo, currentPosition)
                it?.let {
                    val playSource = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaPlayActivity.startDramaPlay(
                        dramaSummary.dramaId, playSource, currentPosition, "", itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * Points the presenter's listener at this fragment so the presenter can call back into it.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.listener = this
        return presenter
    }

    /**
     * Called at the start of the balance, history and heat-type callbacks; the flag check stops
     * finishRefresh from running again for the same refresh.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Returns the map entry for the position if one exists; otherwise it builds a detail fragment
     * for that type and gives it the shared list. Position must be below dramaListByHeatList.size,
     * or get throws.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var dramaSourceFragment: DramaHomeDetailFragment? = fragments[position]
        if (dramaSourceFragment == null) {
            val typeName = dramaListByHeatList.get(position).typeName
            dramaSourceFragment = DramaHomeDetailFragment.newInstance(typeName)
            dramaSourceFragment.dramaList = dramaListByHeatList
            //以下是test ab 实验使用
            if (UserGroupTestManager.instance().hasAppVersion()) {
                // Only the first page gets recommendations, and only when UserGroupTestManager
                // reports hasAppVersion; every other case sets false.
                dramaSourceFragment.userByRecommend = position == 0
            } else {
                dramaSourceFragment.userByRecommend = false
            }
        }
        return dramaSourceFragment
    }

    /**
     * Builds a horizontal, non-reversed list whose adapter reads recentWatchList directly.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolderDrama>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                // A recycled holder is removed from pageItemViewHolder, so off-screen items do not
                // get onScrollStop or onResume.
                override fun onViewRecycled(holder: RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }

                override fun onBindViewHolder(holder: RecentWatchHolderDrama, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps one entry per holder, even when a holder is
                    // bound again without being recycled.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup, viewType: Int
                ): RecentWatchHolderDrama {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val holder = RecentWatchHolderDrama(itemView)
                    // Registered on creation too; the remove-then-add in onBindViewHolder stops
                    // this from making a duplicate.
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = recyclerView
                    return holder
                }

            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // Tells every tracked holder the scroll has stopped, but only when the state
                // enters IDLE from some other state. DRAGGING, SETTLING, IDLE fires once, and a
                // repeated IDLE does not. The last state starts at -1, so the first IDLE also
                // fires.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        for (dizhu in pageItemViewHolder) {
                            dizhu.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            recyclerView.adapter = recentWatchAdapter

            // Tells RecyclerView that adapter content changes do not change its own size, so
            // inserts and removals do not force a layout of the parent.
            recyclerView.setHasFixedSize(true)
            val normalSpaceDp8 = DimenResolver.getPixelSize(R.dimen.gz_dp_8)
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    normalSpaceDp8, DimenResolver.getPixelSize(R.dimen.gz_dp_12), normalSpaceDp8
                )
            )
        }
    }

    private fun initTabLayout() {
        // Adds one tab per summary; the long-click listener returns true so a long press is
        // consumed and does nothing more.
        tabLayout?.let { tabLayout ->
            for (number in 0 until dramaListByHeatList.size) {
                val tab = tabLayout.newTab()
                tab.view.setOnLongClickListener { true }
                tab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                tabLayout.addTab(tab)
            }
        }
        dramaViewPager?.let { dramaViewPager ->
            dramaViewPager.offscreenPageLimit = 1
            // The adapter is hosted by this fragment, so pages live in its child fragment manager;
            // item count and fragments both come from dramaListByHeatList.
            dramaViewPager.adapter = object : FragmentStateAdapter(this@DramaHomeFragment) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }
        // Tabs and pager are linked only when both views were found.
        if (tabLayout != null && dramaViewPager != null) {
            // Runs once per position when the mediator fills the tabs, setting gravity, width and
            // underline by position. With three types, tab 0 is left-aligned at dp80 with its line
            // shown, tab 2 is right-aligned at dp49 with its line hidden, and tab 1 is centred at
            // dp69. With one type, position 0 takes the first branch, because it is checked before
            // the last-tab case.
            val tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy =
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.text = dramaListByHeatList.get(position).typeName
                    tab.setCustomView(R.layout.gz_drama_home_tab)
                    tab.customView?.run {
                        val tabContent =
                            findViewById<RelativeLayout>(R.id.tab_content)
                        val underLine = findViewById<View>(R.id.line)
                        if (position == 0) {
                            //处理第一个
                            val lp = tabContent.layoutParams as FrameLayout.LayoutParams
                            lp.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                            layoutParams.width = dp80
                            underLine.visibility = View.VISIBLE
                        } else if (position == dramaListByHeatList.size - 1) {
                            //处理最后一个
                            val lp = tabContent.layoutParams as FrameLayout.LayoutParams
                            lp.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                            layoutParams.width = dp49
                            underLine.visibility = View.INVISIBLE
                        } else {
                            //中间的
                            val lp = tabContent.layoutParams as FrameLayout.LayoutParams
                            lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                            layoutParams.width = dp69
                            underLine.visibility = View.VISIBLE
                        }
                        // The layout params were changed in place, so a new layout pass is needed
                        // for them to take effect.
                        requestLayout()
                    }

                    //默认tab0为选中态
                    if (position == 0) {
                        updateTabTextView(tab, true)
                    } else {
                        updateTabTextView(tab, false)
                    }
                }

            // attach fills the tabs from the pager adapter and keeps the selected tab and the
            // current page in step.
            val mediator = TabLayoutMediator(tabLayout!!, dramaViewPager!!, tabConfigurationStrategy)
            mediator.attach()

            // Restyles tabs when the selection changes; reselecting the current tab changes
            // nothing.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(tab, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                @SensorsDataInstrumented
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        //设置当前tab字体加粗
                        updateTabTextView(tab, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)

                }

            })
        }
    }

    /**
     * TabLayout writes the tab text into the custom view's android.R.id.text1 view. This method
     * only changes that view's weight and colour and shows or hides under_line: bold with the line
     * visible when selected, normal with the line invisible otherwise.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.run {
            if (isSelect) {
                val underLine = findViewById<View>(R.id.under_line)
                val textView = findViewById<TextView>(android.R.id.text1)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val textView = findViewById<TextView>(android.R.id.text1)
                val findViewById = findViewById<View>(R.id.under_line)
                findViewById.visibility = View.INVISIBLE
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Sets the static labels, the refresh header and the click handlers, then builds the
     * recent-watch list.
     */
    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.let {
            it.setRefreshHeader(ClassicsHeader(context))
            // A pull reloads user mode and heat-type lists; the flag lets the next data callback
            // end the refresh animation.
            it.setOnRefreshListener {
                requestData()
                isRefresh = true
            }
        }

        searchLl?.let {
            it.setOnClickListener { view ->
                ClickTracker.track()
                // Opens search only while the fragment is attached to an activity.
                activity?.let { it1 ->
                    DramaSearchActivity.startActivity(it1)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        userLevelCl?.let {
            // Loads the current user unless EnvironmentChecker reports a special environment and
            // the location provider's city equals a decoded string. With no activity attached, the
            // check is skipped and the user is loaded.
            it.setOnClickListener { view ->
                var isEnableLogin = true
                activity?.let { activity ->
                    val cityName =
                        ComponentManager.instance.appProvider().locationProvider()
                            .cityName()
                    if (EnvironmentChecker.isSpecialEnvironment(
                            activity
                        ) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == cityName
                    ) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        isEnableLogin = false
                    }
                }
                if (isEnableLogin) {
                    presenter.loadCurrentUser()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        withdrawTv?.let {
            it.setOnClickListener { view ->
                DataCenter.instance.requestUserMode(DramaHomeUserModeAction(this@DramaHomeFragment))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        initRecentWatchRecyclerView()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration lets refreshBalanceEvent receive balance events on the main thread.
        EventBus.getDefault().register(this)

        initView()

        // The overlay stays up until allDramaListByHeatTypeCallback calls hideLoading.
        showLoading()
        //执行请求
        requestData()
        AnalyticsEvents.endSession()

        // The Runnable runs when the analytics provider reports ready, and then marks the tracker
        // ready.
        ComponentManager.instance
            .analyticsProvider()
            .runOnReady(Runnable {
                SensorsEventTracker.markReady()
            })

    }

    /**
     * Shared by the first load and pull-to-refresh; the type-list result rebuilds tabs and pager
     * through allDramaListByHeatTypeCallback.
     */
    private fun requestData() {
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Any BalanceEventHandler event posted to the default bus triggers a new balance request,
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: BalanceEventHandler) {
        presenter?.requestBalanceInfo()
    }

    /**
     * Every resume reloads balance, watch history, user info and level, then forwards onResume to
     * each tracked recent-watch holder.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.loadUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        for (dizhu in pageItemViewHolder) {
            dizhu.onResume()
        }
    }

    override fun showLoading() {
        pageLoadingView?.let { it.visibility = View.VISIBLE }
    }

    override fun hideLoading() {
        pageLoadingView?.let { it.visibility = View.GONE }
    }

    /**
     * The user level card is shown only when DataCenter approves the mode; a null mode is passed
     * on unchanged.
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.instance.shouldShowUserLevel(userMode)) {
            userLevelCl?.let { it.visibility = View.VISIBLE }
        } else {
            userLevelCl?.let { it.visibility = View.GONE }
        }
    }

    /**
     * A null or empty URL shows the bundled default head; any other URL is loaded with Glide and
     * cropped to a circle.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.let { it.setImageResource(R.drawable.drama_user_head_default_icon) }
        } else {
            userHeadIv?.let {
                Glide
                    .with(it.context)
                    .load(userIconUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(it)
            }
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.let { it.text = "$userLevel" }
    }

    override fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        amountTv?.let { it.text = balanceInfo.showBalance }
    }

    /**
     * Replaces the recent-watch items and shows or hides the strip to match.
     */
    override fun dramaListHistoryCallback(dramaList: List<Drama>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        // Only the newest entry is compared: if the first items share dramaId and currentNo, the
        // update is skipped even when later items differ. Old [A ep3, B], new [A ep3, C] stays
        // unchanged.
        if (dramaList.isNotEmpty()&&recentWatchList.size>0) {
            if (recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].currentNo == dramaList[0].currentNo) {
                return
            }
        }
        // Clears everything first and reports the whole removed range, so the adapter's count
        // matches the empty list before the insert below.
        if (recentWatchList.isNotEmpty()) {
            val removeCount = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, removeCount)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        // An empty history hides both the title and the list; any items show both.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.let { it.visibility = View.GONE }
            recentWatchRecyclerView?.let { it.visibility = View.GONE }
        } else {
            recentWatchTitleTv?.let { it.visibility = View.VISIBLE }
            recentWatchRecyclerView?.let { it.visibility = View.VISIBLE }
        }
    }

    /**
     * Replaces the summaries, builds tabs and pager from them, removes the loading overlay and
     * sets the search hint from the first drama.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaSummary>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        setNumOneDramaName(dramaTypeList)
    }

    /**
     * Takes the first drama of the first type, stores its name as the current source and shows it
     * in the search bar. It returns without changes when the type list, that type's dramas or the
     * name is null or empty.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaSummary>) {
        if (dramaTypeList.isEmpty()) {
            return
        }
        val firstDramaSummary = dramaTypeList[0]
        val list = firstDramaSummary.dramas
        if (list == null || list.isEmpty()) {
            return
        }
        val firstDram = list[0]
        val name = firstDram.name
        if (name == null || name.isEmpty()) {
            return
        }
        DramaUtil.setCurrentSource(name)
        searchTv?.let { it.text = name }
    }

    /**
     * Holders that get onScrollStop and onResume; filled when the adapter creates and binds
     * holders, and trimmed when they are recycled.
     */
    private val pageItemViewHolder: MutableList<DramaBaseViewHolder> = mutableListOf()

    /**
     * 滚动状态
     */
    private var recyclerViewOnScrollStateChangedLastState: Int = -1

    /**
     * Adds each view's top, which is measured from its own parent and not from the screen, using 0
     * for a missing view. A refresh layout top of 40 and a title top of 300 return 340.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }


}

/*
 * Runs a drama home screen: a pull-to-refresh page with a horizontal recent-watch strip above a
 * tab bar and a ViewPager2 of per-category detail pages. A DramaHomePresenter, created in
 * newBasePresenter with this fragment as its listener, fetches data and answers through the
 * callbacks near the end. onViewCreated wires the views and asks for the category list. Its
 * callback fills dramaListByHeatList and, once the operate-mode lookup answers, builds the tabs
 * and pages from that list. onResume refetches the watch history, which replaces recentWatchList,
 * and passes resume to every holder in pageItemViewHolder, which also gets onScrollStop when the
 * strip settles.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.UserProfile
import unnamed.AnalyticsEvents
import unnamed.ClickTracker
import unnamed.DimenResolver
import unnamed.DramaDataProvider
import unnamed.Drama
import unnamed.DramaHomeView
import unnamed.DramaSummary
import unnamed.DramaTracker
import unnamed.MediaLoader
import unnamed.SensorsEventTracker
import unnamed.StatusBarUtils
import unnamed.StatusBarUtils2
import unnamed.StringDecoder

/**
 * Serves as the presenter's view (DramaHomeView) and as a DramaDataProvider; the user and balance
 * callbacks at the end do nothing here.
 */
class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(),
    DramaHomeView,
    DramaDataProvider {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each lazy lookup reads the fragment's root view, so it must first be touched after the view
     * exists; a lookup made earlier caches null for good.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy {
        view?.findViewById(R.id.refresh_layout)
    }

    private val searchIconV: View? by lazy {
        view?.findViewById(R.id.search_icon_v)
    }

    private val recentWatchTitleTv: TextView? by lazy {
        view?.findViewById(R.id.recent_watch_title_tv)
    }

    private val recentWatchRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recent_watch_recycler_view)
    }

    private val dramaViewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.drama_view_pager)
    }
    private val tabLayout: TabLayout? by lazy {
        view?.findViewById(R.id.drama_tab_layout)
    }
    private val pageLoadingView: View? by lazy {
        view?.findViewById(R.id.page_loading)
    }
    private val dramaBalanceView: DramaBalanceView? by lazy {
        view?.findViewById(R.id.drama_balance_view)
    }

    /**
     * Set by the pull-to-refresh listener and cleared by checkRefresh, which either data callback
     * calls, so the refresh header closes on the first answer after a pull.
     */
    private var isRefresh = false

    private val recentWatchList: MutableList<Drama> = arrayListOf()
    /**
     * The holder type is the one nested in DramaHomeFragment.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>? = null

    private val dramaListByHeatList: MutableList<DramaSummary> = arrayListOf()
    /**
     * Keyed by ViewPager2 page position and read by getCacheFragment.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragmentB> = hashMapOf()
    /**
     * dp73 and dp56 are the fixed widths of the first tab and of the other tabs when the adaptive
     * tab layout does not apply.
     */
    private val dp73 = DimenResolver.getDimen(R.dimen.gz_dp_73)
    private val dp56 = DimenResolver.getDimen(R.dimen.gz_dp_56)
    private val dp49 = DimenResolver.getDimen(R.dimen.gz_dp_49)
    /**
     * Recent-watch holders currently created or bound; they receive onResume from onResume and
     * onScrollStop from the strip's scroll listener, and leave the list when recycled.
     */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()
    /**
     * Starts at -1 rather than IDLE, so the first report of SCROLL_STATE_IDLE already counts as a
     * scroll stop.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Only acts when a pull-to-refresh is pending, so plain data loads leave the header alone.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.listener = this
        return presenter
    }


    /**
     * Returns the fragment stored for this position when there is one; otherwise builds a detail
     * fragment from that category's title and position. position must be below
     * dramaListByHeatList.size, or the index read throws. The new fragment gets the same list
     * object, not a copy, and only page 0 is marked for recommendation, and only when
     * hasAppVersion is true.
     */
    private fun getCacheFragment(position: Int): Fragment {
        val fragment = fragments[position]
        if (fragment != null) return fragment
        val newFragment = DramaHomeDetailFragmentB.newInstance(
            dramaListByHeatList[position].title,
            position
        )
        newFragment.dramaList = dramaListByHeatList
        if (UserGroupTestManager.getInstance().hasAppVersion()) {
            newFragment.userByRecommend = position == 0
        } else {
            newFragment.userByRecommend = false
        }
        return newFragment
    }

    /**
     * Builds the tab bar and pager from dramaListByHeatList, so the list must be filled before
     * this runs.
     */
    internal fun initTabLayout() {
        tabLayout?.apply {
            val count = dramaListByHeatList.size
            for (i in 0 until (count)) {
                val tab = this.newTab()
                // Consuming the long click means a long press on a tab triggers no action.
                tab.view.setOnLongClickListener {
                    // 防止长按
                    return@setOnLongClickListener true
                }
                tab.view.setOnClickListener { v ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                this.addTab(tab)
            }
        }

        dramaViewPager?.apply {
            // Keeps one page on each side of the current page created.
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun createFragment(position: Int): Fragment {
                    return this@DramaHomeFragmentB.getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }
        // For at most five categories, the titles are measured at 15dp text size and the width
        // left over is split equally, one share per tab. Example: tab bar 1000px wide, titles
        // 600px in total, 4 tabs gives a margin of (1000 - 600) / 4 = 100px. If the tab bar has
        // not been laid out yet, its width is 0, the margin turns negative and the fixed-width
        // branch below is used.
        if (tabLayout != null && dramaViewPager != null) {
            val itemCount = dramaListByHeatList.size
            // 动态计算TabMargin
            var margin = 0
            val scrollViewWidth: Int = tabLayout?.width ?: 0
            var textSum = 0.0f
            if (itemCount <= 5) {
                val paint = TextPaint()
                paint.textSize = DimenResolver.getDimen(R.dimen.gz_dp_15).toFloat()
                for (summary in dramaListByHeatList) {
                    textSum += paint.measureText(summary.title)
                }
                // 计算Margin
                margin = if (itemCount > 0) {
                    ((scrollViewWidth - textSum) / itemCount).toInt()
                } else {
                    0
                }
            }
            val tabMargin = margin // 供下方lambda使用的不可变副本
            val sum = textSum
            TabLayoutMediator(
                tabLayout!!, dramaViewPager!!
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = dramaListByHeatList[position].title
                tab.setCustomView(R.layout.gz_drama_home_tab)
                val view: View? = tab.customView
                if (view != null) {
                    // 添加布局参数设置
                    val tabContent: RelativeLayout = view.findViewById(R.id.tab_content)
                    val indicateLine: View = view.findViewById(R.id.line)
                    // The layout's own line stays hidden; the selection mark is under_line, which
                    // updateTabTextView toggles.
                    indicateLine.visibility = View.GONE
                    val params: FrameLayout.LayoutParams
                    // Adaptive layout: tabs wrap their text, and every tab after the first gets
                    // the computed left margin. Otherwise the first tab is 73dp wide and
                    // left-aligned, and the others are 56dp and centered.
                    if (itemCount <= 5 && tabMargin > 0 && sum > 0) {
                        // 自适应宽度的顶部Tab
                        if (position == 0) {
                            params =
                                tabContent.layoutParams as FrameLayout.LayoutParams
                            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                        } else {
                            params =
                                tabContent.layoutParams as FrameLayout.LayoutParams
                            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                            params.leftMargin = tabMargin
                        }
                    } else {
                        // 流动宽度的顶部Tab, 主页第一个不能流动
                        if (position == 0) {
                            params =
                                tabContent.layoutParams as FrameLayout.LayoutParams
                            params.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                            view.layoutParams.width = dp73
                        } else {
                            params =
                                tabContent.layoutParams as FrameLayout.LayoutParams
                            params.gravity = Gravity.CENTER
                            view.layoutParams.width = dp56
                        }
                    }
                    // The layout params were changed in place, so a new layout pass is needed for
                    // the changes to show.
                    view.requestLayout()
                }

                // Tab 0 is styled as selected at start, matching the pager's initial page 0.
                updateTabTextView(tab, position == 0)
            }.attach()
            // Keeps the bold text and the underline in step with the selection; reselecting a tab
            // changes nothing.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        updateTabTextView(this, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        updateTabTextView(this, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }
    }

    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Reads recentWatchList directly, so any change to that list must be followed by one
            // of the notify calls in dramaListHistoryCallback.
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolderDrama, position: Int) {
                    val dramaItem = recentWatchList[position]
                    holder.onBind(dramaItem, position)
                    // Removing before adding keeps a rebound holder in the list only once and
                    // moves it to the end.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup, viewType: Int
                ): DramaHomeFragment.RecentWatchHolderDrama {
                    val inflate = LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_holder_recent_watch, parent, false
                    )
                    val recentWatchHolderDrama = DramaHomeFragment.RecentWatchHolderDrama(inflate)
                    pageItemViewHolder.add(recentWatchHolderDrama)
                    // The holder is given the strip's RecyclerView it lives in.
                    recentWatchHolderDrama.recyclerView = this@apply
                    return recentWatchHolderDrama
                }

                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }


            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on the change into IDLE, so a repeated IDLE report does not call
                    // onScrollStop twice.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { holder ->
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            adapter = recentWatchAdapter
            // Tells RecyclerView that the strip's own size does not depend on the adapter
            // contents.
            setHasFixedSize(true)
            addItemDecoration(
                SpaceItemDecoration(
                    DimenResolver.getDimen(R.dimen.gz_dp_8),
                    DimenResolver.getDimen(R.dimen.gz_dp_12),
                    DimenResolver.getDimen(R.dimen.gz_dp_8),
                )
            )
        }
    }

    /**
     * Binds one recent-watch card: cover image, name, last-viewed episode and total episodes, plus
     * a click that resumes playback.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint(
            ""
        )
        /**
         * moduleOrder and the click's order are 1-based: the item at position 0 reports order 1,
         * both to DramaTracker.trackDramaResume and to DramaPlayActivity.startDramaPlay.
         * itemView.tag keeps the 0-based position.
         */
        override fun onBind(dramaItem: Drama, i: Int) {
            super.onBind(dramaItem, i)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleOrder = i + 1
            MediaLoader.loadImageDefault(itemView.context, coverRiv, dramaItem.url)
            titleTv?.apply { text = dramaItem.name }
            watchedNoTv?.apply { text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.lastViewNo}" }
            totalNoTv?.apply { text = "${dramaItem.totalEpisodes}" }
            // 点击事件
            itemView.tag = i
            itemView.setOnClickListener { v ->
                val contentName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val order = i + 1
                DramaTracker.trackDramaResume(
                    dramaItem, contentName,
                    order
                )
                if (v != null) {
                    // 跳转到剧集播放界面
                    DramaPlayActivity.startDramaPlay(
                        dramaItem.dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        order,
                        "", itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * Only works on tabs with a custom view, which must contain android.R.id.text1 (where
     * TabLayout puts the tab text) and R.id.under_line.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.apply {
            if (isSelect) {
                val textView = this.findViewById<TextView>(android.R.id.text1)
                val underLine = this.findViewById<View>(R.id.under_line)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val textView = this.findViewById<TextView>(android.R.id.text1)
                val underLine = this.findViewById<View>(R.id.under_line)
                // INVISIBLE rather than GONE keeps the underline's space, so the text does not
                // shift when the selection changes.
                underLine.visibility = View.INVISIBLE
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * A pull only re-requests the category list; the history is refreshed in onResume.
     */
    private fun initView() {
        recentWatchTitleTv?.apply { this.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener { v ->
            ClickTracker.trackSearchClick()
            activity?.apply {
                DramaSearchActivity.startActivity(this)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        initRecentWatchRecyclerView()
        // Moves the balance view down by the status bar height; the cast requires its parent to be
        // a ConstraintLayout.
        dramaBalanceView?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).topMargin =
                StatusBarUtils2.getStatusBarHeight(activity)
            requestLayout()
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    /**
     * Runs on every resume, so the recent-watch strip reloads each time the screen returns to the
     * front.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        pageItemViewHolder.forEach {
            it.onResume()
        }
        dramaBalanceView?.refresh()
    }

    /**
     * initView runs before requestData so the adapter and listeners exist before any callback
     * arrives; the loading view stays up until the category callback hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
        ComponentManager.getInstance().getProvider().execute {
            SensorsEventTracker.markReady()
        }
        AnalyticsEvents.endSession()
    }

    override fun showLoading() {
        pageLoadingView?.apply { this.visibility = View.VISIBLE }
    }

    override fun hideLoading() {
        pageLoadingView?.apply { this.visibility = View.GONE }
    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Replaces the contents in place rather than the list object, so detail fragments holding this
     * same list see the new categories.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaSummary>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        //请求运营位
        OperateModeUtil.getInstance().getAllOperateMode { operateMode, userMode ->
            //请求用户类型
            if (userMode == 5) {
                DataCenter.getInstance().loadUserType {
                    initTabLayout()
                    hideLoading()
                }
            } else {
                if (operateMode == 4) {

                }
                initTabLayout()
                hideLoading()
            }
        }
    }

    /**
     * Replaces the recent-watch list, unless the newest entry is unchanged.
     */
    override fun dramaListHistoryCallback(dramaList: List<Drama>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 刷新的回调
        checkRefresh()
        // Only the first item is compared: if both lists start with the same dramaId and
        // currentNo, the whole update is skipped, even if later items differ.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0) {
            if (recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].currentNo == dramaList[0].currentNo) {
                // 无需刷新
                return
            }
        }
        // The strip is emptied and then refilled with two range notifications, matching the list
        // sizes before and after. Example: 3 old items and 5 new items give
        // notifyItemRangeRemoved(0, 3) and then notifyItemRangeInserted(0, 5).
        if (!recentWatchList.isNullOrEmpty()) {
            val beforeSize = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.apply {
                notifyItemRangeRemoved(0, beforeSize)
            }
        }
        val newListHistorySize = dramaList.size
        if (newListHistorySize != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.apply {
                notifyItemRangeInserted(0, newListHistorySize)
            }
        }

        // The title and the strip are hidden together when there is no history, so an empty
        // heading is never shown.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.apply { this.visibility = View.GONE }
            recentWatchRecyclerView?.apply { this.visibility = View.GONE }
        } else {
            recentWatchTitleTv?.apply { this.visibility = View.VISIBLE }
            recentWatchRecyclerView?.apply { this.visibility = View.VISIBLE }
        }
    }

    /**
     * Adds the refresh layout's top to the recent-watch title's top, using 0 for a view that is
     * missing.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun balanceInfoCallback(info: UserProfile.BalanceInfo) {
        // DramaHomeFragmentB无使用
    }

    override fun userLevelCallback(userLevel: Int) {
        // DramaHomeFragmentB无使用
    }

    override fun userModeCallback(userMode: String?) {
        // DramaHomeFragmentB无使用
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
        // DramaHomeFragmentB无使用
    }
}

/*
 * Builds a bottom dialog for picking an episode of a drama: it fills the header from the Drama,
 * splits the episode list into pages of 21 and shows each page as a fragment in a ViewPager2 with
 * a matching TabLayout. The starting page is the one that holds the current episode. The caller
 * gets results through three callbacks: an episode pick, a tap on the ticket area and a tab
 * change. Cancelling the dialog reports a null episode through the same pick callback. The base
 * AnimationDialog supplies the layout and the slide animations through the overrides at the end.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationHelper
import unnamed.Drama
import unnamed.ListUtils
import unnamed.PlayEvent
import unnamed.StringDecoder

/**
 * The three callbacks are vars, so a holder of the dialog can swap them after it is shown. The
 * episode callback gets null when the dialog is cancelled instead of picked.
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: Drama,
    var onEpisodeClickListener: (Drama.Episode?) -> Unit,
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener: () -> Unit
) :
    AnimationDialog(activity,/*主题*/R.style.drama_common_animation_dialog) {

    /**
     * Kept as a field so the mediator created in init stays referenced for the dialog's lifetime.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    class TabItem(
        var title: String,
        var fragment: TabEpisodePageFragment
    )

    /**
     * createFragment returns the fragment already built in init for that position, so each page
     * reuses the instance that was given its episodes and listener.
     */
    class TabPagerAdapter(
        fa: FragmentActivity,
        var tabs: List<TabItem> = listOf()
    ) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }

    companion object {
        /**
         * Creates and shows the dialog in one call and returns it so the caller can dismiss it or
         * change its callbacks later.
         */
        fun showDialog(
            activity: FragmentActivity,
            dramaItem: Drama,
            onEpisodeClickListener: (Drama.Episode?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(
                activity,
                dramaItem,
                onEpisodeClickListener,
                onTicketContentClickListener,
                onTabChangeClickListener
            )
            dialog.show()
            return dialog
        }
    }


    @SuppressLint("")
    override fun init() {

        // Sets the navigation bar colour and hides the bar while the dialog's window is up.
        window?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(it.context, R.color.color_ffffff)
            )
            BarUtils.setNavBarVisibility(it, false)
        }

        // Defaults that stay in place when sourceType is neither 1 nor 3: no drama id and current
        // episode 1.
        var currentDramaId: String = ""
        var currentIndex = 1

        //显示剧集信息
        var dramaTitle: TextView? = findViewById(R.id.drama_title)
        var dramaEpisodeSize: TextView? = findViewById(R.id.drama_episode_total)
        var currentTicketCount: TextView? = findViewById(R.id.current_tickect_count)
        val dramaTabLayout: TabLayout? = findViewById(R.id.tab_episode_layout)
        val tabViewPager: ViewPager2? = findViewById(R.id.tab_episode_view_pager)
        var groupTicket: Group? = findViewById(R.id.g_tickect)
        var tvMine: TextView? = findViewById(R.id.drama_mine_desc)
        tvMine?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        var tvMoreTicketDesc: TextView? = findViewById(R.id.tv_more_tickect_desc)
        tvMoreTicketDesc?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }


        // Source type 1 reads the top-level Drama fields, and gzdpStatus 0 picks one of two
        // total-count formats. Source type 3 reads everything from gzZpDrama. Any other value
        // leaves the title and count views untouched.
        when (dramaItem.sourceType) {
            1 -> {
                dramaTitle?.text = dramaItem.name
                dramaEpisodeSize?.text =
                    if (dramaItem.gzdpStatus == 0) "${dramaItem.totalEpisodes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" else "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.totalEpisodes}集"
                currentDramaId = dramaItem.dramaId
                currentIndex = dramaItem.currentNo
            }
            3 -> {
                dramaTitle?.text = dramaItem.gzZpDrama.dramaName
                dramaEpisodeSize?.text = "${dramaItem.gzZpDrama.maxEpisodeNo}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                currentDramaId = dramaItem.gzZpDrama.dramaId
                currentIndex = dramaItem.gzZpDrama.current
            }
        }

        val ticketContent: View? = findViewById(R.id.ticket_content)
        // Dismisses first, then notifies the caller, posts PlayEvent(1) on the EventBus and routes
        // away. The route's string argument joins the value handed to the navigate lambda with
        // currentDramaId.
        ticketContent?.setOnClickListener {
            dismiss()
            onTicketContentClickListener.invoke()
            EventBus.getDefault().post(PlayEvent(1))
            DramaRouterPath.navigate {
                ARouter
                    .getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentDramaId
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }
        }

        // 根据运营模式切换观影券区域的显示
        OperateModeUtil.getInstance()
            .observeOperateMode { isTicketMode ->
                groupTicket?.visibility = if (isTicketMode != 5) View.VISIBLE else View.GONE
            }

        // Only the first value of the callback is used, written as the ticket count.
        DataCenter.getInstance()
            .requestUserMovieTicket { movieTicketCount, _ ->
                currentTicketCount?.text = "${movieTicketCount}"
            }

        // 数字段落
        var episodes = dramaItem.episodes // 完整数字集
        // For example, 50 episodes become pages of 21, 21 and 8. With indexes 1 to 50 the titles
        // are 1-21, 22-42 and 43-50. A page of one episode is titled with that index alone.
        val episodeTabPages = episodes.chunked(21) // 切割 21 集一个分页

        val tabItems = ArrayList<TabItem>()
        var selectTabIndex = 0 // 默认第一个分页选中
        episodeTabPages.forEach {
            val firstEpisode = it.first()
            val lastEpisode = it.last()
            val endIndex = lastEpisode.index
            val title = if (it.size > 1) {
                var startIndex = firstEpisode.index
                "$startIndex" + "-" + "${endIndex}"
            } else {
                "${firstEpisode.index}"
            }
            // Counts the pages that end before the current episode, which gives the starting tab
            // when pages run in ascending order. With currentIndex 30, page one ends at 21 and
            // adds 1, page two ends at 42 and adds nothing, so tab index 1 is selected.
            if (endIndex < currentIndex) {
                selectTabIndex++
            }
            // Each page fragment gets its own list copy and the shared currentIndex. Its click
            // closes the dialog without the out-animation and then passes the chosen episode on.
            val tabEpisodePageFragment = TabEpisodePageFragment()
            val episodeList = ArrayList<Drama.Episode>()
            episodeList.addAll(it)
            tabEpisodePageFragment.episodes = episodeList
            tabEpisodePageFragment.currentIndex = currentIndex
            tabEpisodePageFragment.onItemClickListener = {
                dismissNoAnimation()
                onEpisodeClickListener.invoke(it)
            }
            tabItems.add(TabItem(title, tabEpisodePageFragment))
        }
        val pagerAdapter = TabPagerAdapter(activity, tabItems)
        tabViewPager?.adapter = pagerAdapter

        // Both views must exist in the layout because of the non-null assertions. Each tab uses a
        // custom view, which updateTabTextView depends on, and is styled selected only at
        // selectTabIndex.
        tabLayoutMediator = TabLayoutMediator(
            dramaTabLayout!!,
            tabViewPager!!,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
                    updateTabTextView(tab, selectTabIndex == position)
                    tab.text = tabItems[position].title
                    tab.view.setOnLongClickListener {
                        true // 禁止长按
                    }
                    // Replacing the tab view's click listener keeps a tap from switching pages, so
                    // pages change only by swiping the pager.
                    tab.view.setOnClickListener {
                        // 屏蔽点击切换
                    }
                }
            }).apply {
            attach()
        }
        // Posted so the jump to the starting page runs after the pager is laid out. The selection
        // listener is added after that jump is requested.
        tabViewPager.post {
            tabViewPager.setCurrentItem(selectTabIndex)
            dramaTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    // Called on every later tab selection, whether from a swipe or a code change.
                    onTabChangeClickListener.invoke()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }

        // Back press or an outside touch reaches the caller as a null episode.
        setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }
    }

    /**
     * Requires the tab's custom view with text1 and under_line. A selected tab gets bold text and
     * a visible underline. An unselected tab gets normal text and an INVISIBLE underline, which
     * keeps its space so the tab height stays fixed.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val tabView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            tabView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.VISIBLE
        } else {
            val tabView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.INVISIBLE
        }
    }

    /**
     * Layout the base dialog inflates before init runs.
     */
    override fun getLayoutResource(): Int =
        R.layout.gz_drama_detail_select_episode_dialog

    /**
     * Slide animations the base dialog plays on show and on animated dismiss. dismissNoAnimation
     * in the episode pick skips the out-animation.
     */
    override fun getInAnimation(): AnimationSet? =
        AnimationHelper.createSlideInAnimation(context)

    override fun getOutAnimation(): AnimationSet? =
        AnimationHelper.createSlideOutAnimation(context)
}

/*
 * Shows one page of a drama's episodes as a three-column grid and passes taps back to the host.
 * The host sets currentIndex, episodes and onItemClickListener; onViewCreated then asks DataCenter
 * to refresh data, and only inside that callback builds the adapter, decides whether every cell
 * renders as unlocked, and attaches decoration, layout manager and adapter to the RecyclerView.
 * The adapter highlights the episode whose index equals currentIndex.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DimenResolver
import unnamed.Drama
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {
    /**
     * Read only once, when the adapter is built in the refresh callback, so it must be set before
     * the view is created; later changes do not move the highlight.
     */
    var currentIndex: Int? = null
    /**
     * The same list feeds both the adapter data and the click lookup, so grid position i and
     * episodes[i] always refer to the same episode.
     */
    var episodes: List<Drama.Episode?>? = null
    /**
     * Receives the tapped episode, or null when episodes is null or holds null at that position.
     */
    var onItemClickListener: ((Drama.Episode?) -> Unit)? = null
    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null

    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent: RecyclerView = view.findViewById(R.id.rv_content)

        // Everything below runs in the refresh callback; its Boolean argument becomes the
        // adapter's memberUserWhetherItWorks unless one of the redPocketCount checks matches, in
        // which case true is passed instead.
        DataCenter.getInstance().refreshData {
            val redPocketCount = DataCenter.getInstance().newUserRedPocketCount
            // These states show every episode as unlocked
            tabEpisodePageAdapter = if (UserUtil.isCode1102(redPocketCount) || UserUtil.isCode1103(redPocketCount)
                || UserUtil.isCode1107(redPocketCount) || UserUtil.isCode1106(redPocketCount)
                || UserUtil.isCode1108(redPocketCount) || UserUtil.isCode1104(redPocketCount)){
                TabEpisodePageAdapter(currentIndex,true)
            }else{
                TabEpisodePageAdapter(currentIndex,it)
            }
            tabEpisodePageAdapter?.setNewData(episodes)

            // Adds 8dp of spacing on each side; the span count of 3 has to match the
            // GridLayoutManager set below, or the spacing is laid out for the wrong number of
            // columns.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenResolver.dpToPx(R.dimen.gz_dp_8),
                    DimenResolver.dpToPx(R.dimen.gz_dp_8),
                    DimenResolver.dpToPx(R.dimen.gz_dp_8),
                    DimenResolver.dpToPx(R.dimen.gz_dp_8)
                )
            )

            // Position i indexes the fragment's episodes list rather than the adapter's data,
            // which is valid because setNewData above received that same list.
            tabEpisodePageAdapter?.setOnItemClickListener { baseQuickAdapter, view1, i ->
                onItemClickListener?.invoke(episodes?.get(i))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }
    }


    /**
     * Renders one episode cell; currentIndex is copied from the fragment when the adapter is built
     * and memberUserWhetherItWorks is either the refresh result or forced true.
     */
    class TabEpisodePageAdapter constructor(
        val currentIndex: Int?,
        val memberUserWhetherItWorks: Boolean
    ) :
        BaseQuickAdapter<Drama.Episode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {

        /**
         * A null item renders nothing, so a recycled view keeps its previous content. The
         * currentIndex check comes first, so the highlighted episode gets the select drawable
         * whatever its lock state; every other cell gets the unlock drawable, with text color
         * chosen by memberUserWhetherItWorks and then by locked.
         */
        public override fun convert(helper: BaseViewHolder, item: Drama.Episode?) {
            item?.let {
                // The title is only written when non-null, so a recycled cell can keep an earlier
                // episode's title.
                item.title?.let { it1 -> helper.setText(R.id.tv_title, it1) }

                if (it.index == currentIndex) {
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    if (memberUserWhetherItWorks) {
                        helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        helper.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    } else {
                        if (it.locked) {
                            helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            helper.setBackgroundRes(
                                R.id.fl_item,
                                R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )
                        } else {
                            helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            helper.setBackgroundRes(
                                R.id.fl_item,
                                R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )
                        }
                    }
                }
            }
        }
    }
}

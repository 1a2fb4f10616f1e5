/*
 * Shows one category of dramas as a two-column grid whose background fades in as the user scrolls,
 * filled from a presenter in one of two modes. onViewCreated reads the type name from the
 * arguments, builds the RecyclerView and adapter, then calls requestData. In recommend mode, pages
 * arrive through fillDramaByRecommend and load-more asks for the next page. Otherwise it uses a
 * preset or fetched list of summaries and keeps only the one whose typeName matches. The fragment
 * and the adapter share one list of item holders, which gets the scroll-stop and resume events.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration

import java.util.Objects

import unnamed.DimenResolver
import unnamed.Drama
import unnamed.DramaSummary
import unnamed.DramaTracker
import unnamed.LoadMoreFooterView
import unnamed.MediaLoader
import unnamed.NumberUtils2
import unnamed.StringDecoder

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {

    companion object Factory {
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Puts the type string in the arguments bundle so onViewCreated can read it back after the
         * fragment is recreated.
         */
        fun newInstance(type: String): DramaHomeDetailFragment {
            val fragment = DramaHomeDetailFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Looked up on each access, so this is null before the view exists and after it is destroyed;
     * every use is null-safe and then does nothing.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    private var mTypeName = ""
    private var mAdapter : DramaHomeDetailAdapter? = null
    private val pageItemViewHolder : MutableList<DramaHolderDrama> = mutableListOf()


    /**
     * Starts at -1, which matches no RecyclerView state, so the first idle state still counts as a
     * change to idle.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Running total of dy, which tracks the list's vertical offset only as long as this listener
     * sees every scroll.
     */
    private var recyclerViewScrollY: Int = 0

    private val gradientHeight = DimenResolver.getPixelSize(R.dimen.gz_dp_584)

    private fun initRecyclerView() {
        mRecyclerView?.let {
            mAdapter = DramaHomeDetailAdapter().apply {
                setLoadMoreView(LoadMoreFooterView().apply {
                    setNoMoreText(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                })
                pageItemViewHolder = this@DramaHomeDetailFragment.pageItemViewHolder
                // Copied once here, so mTypeName must already be read from the arguments before
                // this runs.
                typeName = mTypeName
            }
            it.layoutManager = getGridLayoutManager(2)
            val marginHorizontal = DimenResolver.getPixelSize(R.dimen.gz_dp_12)
            val marginBottom = DimenResolver.getPixelSize(R.dimen.gz_dp_12)
            it.addItemDecoration(GridSpaceItemDecoration(2,
                DimenResolver.getPixelSize(R.dimen.gz_dp_10),
                DimenResolver.getPixelSize(R.dimen.gz_dp_4),
                marginHorizontal,
                marginBottom))
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    recyclerViewScrollY += dy
                    // Fade the list background in over the first gradientHeight pixels of scrolling
                    val alpha = if (recyclerViewScrollY <= gradientHeight) {
                        ((recyclerViewScrollY * 255) / gradientHeight)
                    } else 255
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val scrollLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    // For example, with gradientHeight 600 and a total scroll of 300, alpha is
                    // 300*255/600 = 127, using integer division.
                    recyclerView.background?.alpha = alpha
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Reacts only to the change into idle, so the holders get one onScrollStop per
                    // settled fling or drag, not one per repeated idle callback.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { item ->
                            item.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            // Starts the background fully transparent to match a scroll offset of zero.
            mRecyclerView?.background?.alpha = 0
            mAdapter?.bindToRecyclerView(mRecyclerView)
            it.adapter = mAdapter
        }
    }


    
    class DramaHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        private val coverRiv by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        private val hotTv by lazy { itemView.findViewById<TextView>(R.id.hot_tv) }
        private val noV by lazy { itemView.findViewById<View>(R.id.no_v) }
        private val tipTv by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        private val titleTv by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        private val descTv by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }
        @SuppressLint("")
        fun onBind(item: Drama, moduleName: String, position: Int) {
            super.onBind(item, position)
            this.moduleName = moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }
            noV?.let {
                DramaUtil.showBadgeByRank(it, position)
            }
            tipTv?.let { DramaUtil.bindTypeTip(it, item.gzType, item.coverImage) }
            MediaLoader.loadImageDefault(
                itemView.context,
                coverRiv,
                item.url
            )
            hotTv?.text = NumberUtils2.formatCount(item.heatNum)
            titleTv?.text = item.name
            descTv?.let {
                val title = item.title
                val searchWord =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // When the title contains the decoded word, the description line shows the name
                // instead.
                it.text = if (title.contains(searchWord)) item.name else item.title
            }


            // Records the tap for tracking first, then opens the player with the drama id and the
            // same module name and 1-based order.
            itemView.setOnClickListener { view ->
                DramaTracker.trackDramaResume(item, moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                view?.let {
                    DramaPlayActivity.startDramaPlay(item.dramaId, moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }
            }

        }
    }

    private var currentPage = 1
    /**
     * Only a summary whose typeName equals mTypeName is used, and Objects.equals treats two nulls
     * as equal. A null or empty drama list leaves the current data alone, and if several summaries
     * match, the last non-empty one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaSummary>) {
        dramaList.forEach {
            if (Objects.equals(it.typeName, mTypeName)) {
                val allDrama = it.dramas
                if (!allDrama.isNullOrEmpty()) mAdapter?.setNewData(allDrama)
            }
        }
    }

    /**
     * When currentPageAdd is true, the page is appended and loading ends, with an empty page
     * reported as a load-more failure. Otherwise the page replaces all data.
     */
    override fun fillDramaByRecommend(dramaItem: List<Drama>, currentPageAdd: Boolean) {
        if (currentPageAdd) {
            mAdapter?.addData(dramaItem)
            if (dramaItem.isEmpty()) {
                mAdapter?.loadMoreFail()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            mAdapter?.setNewData(dramaItem)
        }
    }

    /**
     * If set before the view is created, this list is used instead of asking the presenter for
     * heat-type data.
     */
    var dramaList: List<DramaSummary>? = null;
    var userByRecommend = false;

    override fun layoutResID() = R.layout.gz_drama_home_detail_fragment


    private fun requestData() {
        if (userByRecommend) {
            // The listener increments currentPage before each request, so the first load-more asks
            // for page 2.
            mAdapter?.setEnableLoadMore(true)
            mAdapter?.setOnLoadMoreListener({
                currentPage++
                presenter.requestAllDramaByRecommend(currentPage)
            }, mRecyclerView)

            // Resets to page 1 so that reopening the view starts paging from the beginning.
            currentPage = 1
            presenter.requestAllDramaByRecommend(currentPage)
            return
        }

        // Heat-type data arrives all at once, so load-more is turned off.
        mAdapter?.setEnableLoadMore(false)
        if (dramaList != null) {
            dramaList?.let {
                allDramaListByHeatTypeCallback(it)
            }
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val allDramaListByHeatTypeCacheName =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The result is expected back through allDramaListByHeatTypeCallback, which does the type
        // filtering.
        presenter.requestAllDramaListByHeatType()
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        // Stores the presenter in the inherited field and links it back to this fragment, so its
        // callbacks reach the overrides above.
        presenter = DramaHomeDetailPresenter()
        presenter.view = this
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }

        // Must run before requestData, because that method and the callbacks do nothing while
        // mAdapter is null.
        initRecyclerView()
        requestData()
    }

    override fun onResume() {
        super.onResume()
        val tracker = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Passes resume on to every holder in the shared list.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }
}

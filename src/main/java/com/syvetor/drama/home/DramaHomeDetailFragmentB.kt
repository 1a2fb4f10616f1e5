/*
 * Shows one drama category as a two-column grid and feeds it from one of two sources chosen by
 * `userByRecommend`: paged recommendation requests through the presenter, or a heat-type list
 * filtered down to this fragment's type name. The RecyclerView must be set up before data is
 * requested, because every adapter call goes through a nullable `mAdapter`. Item holders are
 * collected in a list shared with the adapter, so the fragment can pass resume and scroll-stop
 * events to them. Scrolling fades the list background in, and each holder binds one drama, handles
 * clicks, and may post a one-time event for the new-user animation.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DimenResolver
import unnamed.DramaHolder
import unnamed.Drama
import unnamed.DramaSummary
import unnamed.DramaTracker
import unnamed.LoadMoreFooterView
import unnamed.MediaLoader
import unnamed.SensorsEventTracker
import unnamed.StringDecoder

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    /**
     * Looked up on every access, so it is null before the view exists and after it is destroyed,
     * and callers must tolerate that.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    private var mAdapter: DramaHomeDetailAdapterB? = null
    private var mTypeName: String = ""
    private var mTypeOrder: Int = 0
    /**
     * This same list instance is handed to the adapter in initRecyclerView. The fragment forwards
     * onResume and scroll-stop to whatever holders it contains at that moment.
     */
    private val pageItemViewHolder: MutableList<DramaHolderBDrama> = mutableListOf()
    /**
     * Read only when the view is created, so it has an effect only if it is set before that point.
     * A non-null value skips the heat-type network request.
     */
    var dramaList: List<DramaSummary>? = null
    var userByRecommend = false
    private var recyclerViewScrollY: Int = 0
    /**
     * Starts at -1 rather than an idle value, so the first change into the idle state is still
     * reported.
     */
    private var recyclerViewOnScrollStateChangedLastState: Int = -1
    private val gradientHeight: Int = DimenResolver.resolve(R.dimen.gz_dp_584)

    companion object {

        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Kept in the companion, so a single flag is shared by every fragment instance and holder.
        // Once it is set, no holder checks the new-user animation again.
        var isCheckNewUserAnimator = false

        // Puts the type name and order into the fragment arguments; onViewCreated reads them back.
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            return DramaHomeDetailFragmentB().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
                    putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeOrder)
                }
            }
        }
    }

    override fun layoutResID(): Int = R.layout.gz_drama_home_detail_fragment

    /**
     * The arguments have to be read before initRecyclerView, because the adapter copies mTypeName
     * and mTypeOrder when it is built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            mTypeName = this.getString(TYPE_NAME, "")
            mTypeOrder = this.getInt(TYPE_ORDER, 0)
        }
        initRecyclerView()
        // Runs after initRecyclerView. If the order were reversed, mAdapter would still be null
        // and the load-more listener and first results would be silently skipped.
        requestData()
    }

    override fun onResume() {
        super.onResume()
        val tip = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    private fun requestData() {
        if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            // Each load-more trigger advances the page before requesting it, so after the initial
            // page 1 the requests go for pages 2, 3 and so on.
            mAdapter?.setOnLoadMoreListener({
                currentPage++
                presenter.requestAllDramaByRecommend(currentPage)
            }, mRecyclerView)
            currentPage = 1
            presenter.requestAllDramaByRecommend(currentPage)
        } else {
            // Returns early with data that was supplied in advance, so no heat-type request is
            // made in that case.
            dramaList?.let {
                allDramaListByHeatTypeCallback(it)
                return
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var tip = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            presenter.requestAllDramaListByHeatType()
        }

    }

    /**
     * Goes through every summary. Each entry whose typeName matches and has non-empty dramas
     * replaces the adapter data, so if several entries match, the last one wins. If nothing
     * matches, the current contents stay as they are.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaSummary>) {
        for (it in dramaList) {
            if (it.typeName == mTypeName) {
                if (!it.dramas.isNullOrEmpty()) {
                    mAdapter?.setNewData(it.dramas)
                }
            }
        }
    }

    /**
     * currentPageAdd separates an appended load-more page from a full reload. An empty appended
     * page ends the load-more state through loadMoreFail, and any other appended page ends it
     * through loadMoreComplete.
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

    private var currentPage = 1

    private fun initRecyclerView() {
        mRecyclerView?.run {
            mAdapter = DramaHomeDetailAdapterB().apply {
                val loadMoreFooterView = LoadMoreFooterView()
                loadMoreFooterView.setNoMoreText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setLoadMoreView(loadMoreFooterView)
                pageItemViewHolder = this@DramaHomeDetailFragmentB.pageItemViewHolder
                typeName = mTypeName
                typeOrder = mTypeOrder
            }
            layoutManager = getGridLayoutManager(2)
            addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenResolver.resolve(R.dimen.gz_dp_10),
                    DimenResolver.resolve(R.dimen.gz_dp_4),
                    DimenResolver.resolve(R.dimen.gz_dp_12),
                    DimenResolver.resolve(R.dimen.gz_dp_12)
                )
            )

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // newState 0 is the idle state. Holders are told only on the change into idle,
                    // not on repeated idle callbacks.
                    if (newState == 0 && recyclerViewOnScrollStateChangedLastState != 0) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The offset is built up from the per-event dy values rather than read from
                    // the view, so it depends on seeing every scroll event from the top.
                    recyclerViewScrollY += dy
                    // The list background fades in over the first gradientHeight pixels of scrolling.
                    val rate = if (recyclerViewScrollY <= gradientHeight) {
                        (255 * recyclerViewScrollY) / gradientHeight
                    } else {
                        // As an example, if gradientHeight resolved to 1000 px and the offset were
                        // 250 px, the rate would be 255*250/1000 = 63 after integer division. Any
                        // offset past gradientHeight clamps to fully opaque.
                        255
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tip = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rate
                    val background = recyclerView.background
                    background?.alpha = rate
                }
            })
            // Starts fully transparent to match the zero scroll offset that the fade is based on.
            mRecyclerView?.background?.alpha = 0
            mAdapter?.bindToRecyclerView(mRecyclerView)
            adapter = mAdapter
        }
    }

    /**
     * Created on first use and needs the fragment to be attached to an activity. It cannot be
     * cancelled by the user.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(activity!!, ContextCompat.getColor(activity!!, com.syvetor.drama.R.color.color_ffffff)).apply {
            setCancelable(false)
        }
    }

    /**
     * Clears any pending show first, so only the latest hint appears, and only after 300 ms. Any
     * exception is swallowed.
     */
    private fun showLoading( hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            },300L)
        }catch (e:Exception) {

        }
    }

    /**
     * Removing pending callbacks means a show that has not fired yet will never appear after this
     * call.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        }catch (e:Exception) {

        }
    }

    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }


    /**
     * Stores the presenter in the inherited field and points it back at this fragment, so its
     * callbacks reach the overrides above.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        presenter.view = this
        return presenter
    }

    class DramaHolderBDrama(itemView: View) : DramaBaseViewHolder(itemView) {


        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.mov_iv) }
        val noV: View? by lazy { itemView.findViewById(R.id.no_v) }
        val getMoneyDescTv: TextView? by lazy { itemView.findViewById(R.id.get_money_desc_tv) }
        val tipTv: TextView? by lazy { itemView.findViewById(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById(R.id.desc_tv) }


        /**
         * The shared flag is set before the asynchronous user-status check. Because of that, only
         * the first card of the first category in the process ever runs the check, whatever the
         * result is. The event is posted only when the user is new and the status equals 2.
         */
        private fun checkNewUserAnimator(typeOrder: Int, position: Int) {
            if (isCheckNewUserAnimator) return
            if (typeOrder == 0 && position == 0) {
                isCheckNewUserAnimator = true
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.onUserStatus { isNewUser: Boolean, userStatus: Int ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tip = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isNewUser
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tip1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userStatus
                    if (isNewUser && userStatus == 2) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The event carries the card's view and an offset taken from a dimension
                        // resource, converted to an integer.
                        EventBus.getDefault().post(DramaHolder(itemView, DimenResolver.resolveFloat(R.dimen.gz_dp_8).toInt()))
                    }
                }
            }
        }

        @SuppressLint("")
        fun onBind(item: Drama, typeStr: String, typeOrder: Int, position: Int) {
            super.onBind(item, position)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var tip = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + typeStr
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var tip1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + typeOrder
            // The first card of the first category is cached together with its type string.
            if (typeOrder == 0 && position == 0) {
                DramaUtil.setCachedPair(Pair(item, typeStr))
            }
            moduleName = typeStr + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Position is zero-based, so the reported module order is one-based. For example, the
            // third card reports 3.
            moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }
            noV?.run {
                DramaUtil.showBadgeByRank(this,position)
            }
            tipTv?.run {
                DramaUtil.bindTypeTip(this,item.gzType,item.coverImage)
            }
            val context = itemView.context
            MediaLoader.loadImageDefault(context, coverRiv, item.url)
            titleTv?.text = item.name
            descTv?.run {
                // If the title contains the decoded substring, the description shows the drama
                // name in place of the title.
                text = if (item.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ignoreCase = false)) {
                    item.name
                } else {
                    item.title
                }
            }
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Tracking runs before the player is started, and it uses the same one-based
                    // position that is passed to the player.
                    DramaTracker.trackDramaResume(item, typeStr + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                    SensorsEventTracker.trackDramaState3(item)
                    v?.let {
                        DramaPlayActivity.startDramaPlay(item.dramaId, typeStr + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1,"", itemView.context)
                    }

                }

            })

            // The reward text is filled in asynchronously. It is the item's red-packet rate times
            // the award value, truncated to an integer. For example, a rate of 0.25 with an award
            // of 10 shows 2.
            DataCenter.getInstance().getEpisodeBalanceAward {
                getMoneyDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (item.redpacketRate() * it).toInt() + ""
            }

            // Runs last, after all the view bindings for this card are done.
            checkNewUserAnimator(typeOrder, position)


        }

    }

}

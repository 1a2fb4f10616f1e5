/*
 * Drives a drama search screen that switches among three panes: a recommend pane with
 * search-record tags and recommended lists, a live tip list while typing, and a search result
 * pane. Text typed into the input box goes through a TextWatcher that records the key and asks the
 * presenter for tips. Confirming, tapping a tag or falling back to the hint asks the presenter for
 * full results and shows a loading dialog. The presenter answers through the SearchView callbacks,
 * which fill the matching DramaSearchAdapter and, for tips and results, then change panes through
 * switchShow, the only place that changes curShowType. Scroll-stop and resume events are forwarded
 * to the adapters of the pane being shown.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.Drama
import unnamed.DimenResolver
import unnamed.MainThreadPoster
import unnamed.MathUtil
import unnamed.SearchView
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import unnamed.ClickTracker

/**
 * Acts as the presenter's SearchView. Every callback reads the adapter back from its RecyclerView
 * and does nothing unless it is a DramaSearchAdapter, so a callback that arrives before initView
 * attaches the adapters leaves the lists untouched.
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), SearchView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Replaces the whole all-see list with the presenter's data; unlike the tip and result
     * callbacks, it does not change which pane is visible.
     */
    override fun allSeeDramaListCallback(allSeeList: List<Drama?>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allSeeList.size
        val adapter = allSeeRecyclerView.adapter
        if (adapter is DramaSearchAdapter) {
            adapter.setNewData(allSeeList)
        }
    }

    /**
     * Replaces the guestYouLike list wholesale and leaves the current pane as it is.
     */
    override fun guestYouLikeDramaListCallback(dramaList: List<Drama?>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaList.size
        val adapter = guestYouLikeRecyclerView.adapter
        if (adapter is DramaSearchAdapter) {
            adapter.setNewData(dramaList)
        }
    }

    /**
     * Holds one of the SHOW_TYPE_ constants once switchShow has run. The starting 0 matches none
     * of them, so the first switchShow(SHOW_TYPE_RECOMMEND) in initView is never skipped, and
     * onResume forwards nothing before that call.
     */
    private var curShowType = 0
    /**
     * Each view is looked up by findViewById on first access, so none of these may be read before
     * the content view is in place.
     */
    private val backV: View by lazy { findViewById<View>(R.id.back_v) }
    private val inputEt: EditText by lazy { findViewById<EditText>(R.id.input_et) }
    private val clearSearchKeyV: View by lazy { findViewById<View>(R.id.clear_search_key_v) }
    private val searchConfirmTv: TextView by lazy { findViewById<TextView>(R.id.search_confirm_tv) }
    private val searchRecordTextTv: TextView by lazy { findViewById<TextView>(R.id.search_record_text_tv) }
    private val recommendScrollView: ScrollStateScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view) }
    private val deleteRecordV: View by lazy { findViewById<View>(R.id.delete_record_v) }
    private val searchRecordEmptyTextTv: TextView by lazy { findViewById<TextView>(R.id.search_record_empty_text_tv) }
    private val guestYouLikeTextTv: TextView by lazy { findViewById<TextView>(R.id.guest_you_like_text_tv) }
    private val searchResultTextTv: TextView by lazy { findViewById<TextView>(R.id.search_result_text_tv) }
    private val searchRecordCfl: SearchFlowLayout by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl) }
    private val guestYouLikeRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.guest_you_like_recycler_view) }
    private val inputtingRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.inputting_recycler_view) }
    private val searchResultScrollView: ScrollStateScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.search_result_scrollView) }
    private val searchResultNumberTv: TextView by lazy { findViewById<TextView>(R.id.search_result_number_tv) }
    private val searchResultRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.search_result_recycler_view) }
    private val allSeeRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.all_see_recycler_view) }
    private val noResultTv: TextView by lazy { findViewById<TextView>(R.id.no_result_tv) }
    private val allSeeTextTv: TextView by lazy { findViewById<TextView>(R.id.all_see_text_tv) }
    /**
     * Last non-blank text seen by the input watcher. Every presenter search call sends this value
     * rather than reading the EditText, so it has to be updated through setSearchKey before a
     * search starts.
     */
    private var mSearchKey = ""
    // 程序内部设置输入框文字时，不触发输入提示搜索
    private var isIgnoreInputChange = AtomicBoolean(false)

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }


    /**
     * Wires the listeners and builds the adapters, then shows the recommend pane before asking the
     * presenter for records and recommendations, so the callbacks find their adapters already
     * attached.
     */
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        backV.setOnClickListener(View.OnClickListener { view: View? ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })
        initInputEditText()
        // Clearing the text already makes onTextChanged switch to the recommend pane; the
        // following switchShow then returns early because curShowType already matches.
        clearSearchKeyV.setOnClickListener(View.OnClickListener { view: View? ->
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })

        searchConfirmTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        searchRecordTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        searchRecordEmptyTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        guestYouLikeTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        searchResultTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        noResultTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        allSeeTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Three outcomes: non-blank text searches with mSearchKey; blank text with a non-empty
        // hint searches with the hint; otherwise only the click is tracked.
        searchConfirmTv.setOnClickListener(View.OnClickListener { view: View? ->
            if (!inputEt.getText().isNullOrEmpty() && inputEt.getText().isNotBlank()) {
                KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
                showLoading()
                presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The tag is added in a later main-thread message. saveSearchRecords runs only
                // when addTag returns true, and it receives the whole tag list.
                MainThreadPoster.post(Runnable {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveSearchRecords(searchRecordCfl.tags)
                    }
                })
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@OnClickListener
            }
            // 输入为空时，使用提示词搜索
            if (!TextUtils.isEmpty(inputEt.getHint())) {
                KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
                // Order matters: the flag is raised before setText, so onTextChanged stores the
                // hint as mSearchKey through setSearchKey but skips the tip request. The search
                // below then sends that new key.
                isIgnoreInputChange.set(true)
                inputEt.setText(inputEt.getHint())
                presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                isIgnoreInputChange.set(false)
                showLoading()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })

        // Updates the views at once and clears the stored records asynchronously. It then empties
        // the tag layout so that later switchShow calls also find no tags.
        deleteRecordV.setOnClickListener(View.OnClickListener { view: View? ->
            showSearchRecordNoDataView(true)
            presenter.clearSearchRecordsAsync()
            searchRecordCfl.setTags(emptyList<String?>())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })

        // Follows the same sequence as the hint branch: the tag text becomes mSearchKey through
        // the watcher, no tip request is made, and the result search is sent with that key.
        searchRecordCfl.setOnTagClickListener { tagStr ->
            KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
            isIgnoreInputChange.set(true)
            inputEt.setText(tagStr)
            presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        // The adapters must exist before switchShow and the presenter loads below.
        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        switchShow(SHOW_TYPE_RECOMMEND)

        presenter.loadSearchRecords()
        presenter.loadRecommendDramaList()
    }

    /**
     * The hint comes from DramaUtil.getCurrentSource() and is the fallback query when the confirm
     * button is pressed on blank input.
     */
    private fun initInputEditText() {
        inputEt.setHint(DramaUtil.getCurrentSource())
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Runs on every edit, including programmatic setText calls. Empty text hides the clear
            // button. Blank text returns to the recommend pane without touching mSearchKey. Other
            // text updates mSearchKey and, unless isIgnoreInputChange is set, requests tips.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.setVisibility(View.VISIBLE)
                } else {
                    clearSearchKeyV.setVisibility(View.GONE)
                }
                // For "  " the clear button stays visible because the text is not empty, yet the
                // recommend pane is shown.
                if (s.isBlank()) {
                    // 提示词为空，展示推荐列表
                    switchShow(SHOW_TYPE_RECOMMEND)
                } else {
                    // Called before the ignore check, so programmatic text still becomes the key
                    // used by the next search.
                    setSearchKey(s.toString())
                    if (isIgnoreInputChange.get()) {
                        return
                    }
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                    if (TextUtils.isEmpty(s)) {
                        val adapter = inputtingRecyclerView.adapter
                        if (adapter is DramaSearchAdapter) {
                            adapter.clearData()
                        }
                        inputEt.post(Runnable { this@DramaSearchActivity.switchShow(SHOW_TYPE_RECOMMEND) })
                    } else {
                        ClickTracker.reset()
                        // Tips come back through searchDramaTipCallback, which switches to the
                        // inputting pane.
                        presenter.searchDramaTip(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * The tip list is the only list here that scrolls by itself, so it tracks its own scroll stop
     * instead of relying on a ScrollStateScrollView.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.setLayoutManager(LinearLayoutManager(this))
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = inputtingRecyclerView
        adapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        adapter.needSpannableString = true
        inputtingRecyclerView.setAdapter(adapter)
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenResolver.resolve(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        // Reports a scroll stop only on a move into idle. The adapter stores the previous state,
        // so DRAGGING, SETTLING, IDLE calls onScrollStop once, and a repeated IDLE report does not
        // call it again.
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (recyclerView.getAdapter() is DramaSearchAdapter) {
                    if (((recyclerView.getAdapter() ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as DramaSearchAdapter
                        ).recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        // 滚动停止
                        ((recyclerView.getAdapter()
                            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as DramaSearchAdapter).onScrollStop()
                    }
                    ((recyclerView.getAdapter()
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState =
                        newState
                }
            }
        })
    }

    /**
     * canScrollVertically returns false, so these lists never scroll themselves; their scroll
     * stops arrive through the ScrollStateScrollView listeners set up in initScrollView.
     */
    private fun initRecommendRecyclerView() {
        guestYouLikeRecyclerView.setLayoutManager(object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = guestYouLikeRecyclerView
        adapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeRecyclerView.setAdapter(adapter)
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenResolver.resolve(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )

        allSeeRecyclerView.setLayoutManager(object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        val adapterAllSee = DramaSearchAdapter()
        adapterAllSee.recyclerView = allSeeRecyclerView
        adapterAllSee.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeRecyclerView.setAdapter(adapterAllSee)
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenResolver.resolve(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * The result list also cannot scroll itself; its height is set explicitly in
     * searchDramaResultCallback from the item count.
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.setLayoutManager(object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = searchResultRecyclerView
        adapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        adapter.needSpannableString = true
        searchResultRecyclerView.setAdapter(adapter)
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenResolver.resolve(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * The scroll views, not the lists, report when scrolling stops. Each listener passes the stop
     * on: recommendScrollView to the guestYouLike adapter, and searchResultScrollView to both the
     * result and all-see adapters.
     */
    private fun initScrollView() {
        recommendScrollView.setOnScrollStateListener(object :
            ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (guestYouLikeRecyclerView.getAdapter() is DramaSearchAdapter) {
                    ((guestYouLikeRecyclerView.getAdapter()
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }
        })

        searchResultScrollView.setOnScrollStateListener(object :
            ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (searchResultRecyclerView.getAdapter() is DramaSearchAdapter) {
                    ((searchResultRecyclerView.getAdapter()
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.getAdapter() is DramaSearchAdapter) {
                    ((allSeeRecyclerView.getAdapter()
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }
        })
    }

    /**
     * Only a changed key is copied into the tip and result adapters, the two created with
     * needSpannableString set; the recommend adapters never receive it.
     */
    private fun setSearchKey(key: String) {
        if (mSearchKey != key) {
            mSearchKey = key
            val adapter = inputtingRecyclerView.getAdapter()
            if (adapter is DramaSearchAdapter) {
                adapter.mSearchKey = mSearchKey
            }
            val adapter1 = searchResultRecyclerView.getAdapter()
            if (adapter1 is DramaSearchAdapter) {
                adapter1.mSearchKey = mSearchKey
            }
        }
    }

    /**
     * Shows exactly one of the three panes. A call with the current type returns at once, so the
     * recommend branch's record check reruns only when that pane is entered from another one. An
     * unknown type changes nothing.
     */
    private fun switchShow(showType: Int) {
        if (curShowType == showType) {
            return
        }
        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.setVisibility(View.VISIBLE)
                inputtingRecyclerView.setVisibility(View.GONE)
                searchResultScrollView.setVisibility(View.GONE)
                // Chooses between the tag layout and the empty text by the tags currently held;
                // for example, after deleteRecordV clears them, the no-data view is shown.
                if (searchRecordCfl.getTags().size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }

            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.setVisibility(View.GONE)
                inputtingRecyclerView.setVisibility(View.VISIBLE)
                searchResultScrollView.setVisibility(View.GONE)
                curShowType = SHOW_TYPE_INPUTTING
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.setVisibility(View.GONE)
                inputtingRecyclerView.setVisibility(View.GONE)
                searchResultScrollView.setVisibility(View.VISIBLE)
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    /**
     * An empty list only shows the no-data view; any tags already in searchRecordCfl are left in
     * place.
     */
    override fun searchRecordListCallback(records: List<String?>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + records
        if (records.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.setTags(records)
        }
    }

    /**
     * Toggles three views together: the empty text is visible exactly when the tag layout and the
     * delete button are hidden.
     */
    private fun showSearchRecordNoDataView(noData: Boolean) {
        if (noData) {
            searchRecordCfl.setVisibility(View.GONE)
            searchRecordEmptyTextTv.setVisibility(View.VISIBLE)
            deleteRecordV.setVisibility(View.GONE)
        } else {
            searchRecordCfl.setVisibility(View.VISIBLE)
            searchRecordEmptyTextTv.setVisibility(View.GONE)
            deleteRecordV.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The pane switch is posted to run after the current message, once the adapter already holds
     * the tips.
     */
    override fun searchDramaTipCallback(tipList: List<Drama?>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tipList.size
        val adapter = inputtingRecyclerView.getAdapter()
        if (adapter is DramaSearchAdapter) {
            adapter.setNewData(tipList)
        }
        inputtingRecyclerView.post(Runnable { switchShow(SHOW_TYPE_INPUTTING) })
    }

    /**
     * Closes the loading dialog opened by the search triggers and sets the count text. It then
     * shows either noResultTv or the filled list before posting the switch to the result pane.
     */
    @SuppressLint("")
    override fun searchDramaResultCallback(searchResultList: List<Drama>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchResultList.size
        hideLoading()
        searchResultNumberTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchResultList.size + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // An empty result hides the list but leaves its previous data and height as they were.
        if (searchResultList.isEmpty()) {
            noResultTv.setVisibility(View.VISIBLE)
            searchResultRecyclerView.setVisibility(View.GONE)
        } else {
            noResultTv.setVisibility(View.GONE)
            searchResultRecyclerView.setVisibility(View.VISIBLE)
            val adapter = searchResultRecyclerView.getAdapter()
            if (adapter is DramaSearchAdapter) {
                adapter.setNewData(searchResultList)
            }
            // 按条目数计算列表高度：条目高度加分割线高度
            (searchResultRecyclerView.getLayoutParams()).height = (DimenResolver.resolve(
                R.dimen.gz_dp_101
            )
                    * searchResultList.size
                    + DimenResolver.resolve(R.dimen.gz_dp_0_5) * MathUtil.max(searchResultList.size - 1, 0))
            // Since the list cannot scroll itself, it must be given its full height here. For
            // example, 3 results give 3 × gz_dp_101 plus 2 × gz_dp_0_5, and 1 result gives
            // gz_dp_101 with no divider because max(0, 0) is 0.
            searchResultRecyclerView.requestLayout()
        }
        searchResultRecyclerView.post(Runnable { switchShow(SHOW_TYPE_SEARCH_RESULT) })
    }

    /**
     * Any exception from show or dismiss is caught and dropped, so the search triggers and the
     * result callback carry on even when the dialog cannot be shown or closed.
     */
    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (ex: java.lang.Exception) {
        }
    }

    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Created on first use by showLoading or hideLoading. setCancelable(false) keeps the back key
     * from closing it, so hideLoading in searchDramaResultCallback is what closes it.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this, ContextCompat.getColor(this, R.color.color_000000)).apply {
            setCancelable(false)
        }
    }

    /**
     * Supplies the presenter, passing this activity as the SearchView it reports back to.
     */
    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * Forwards resume only to the adapters of the pane in curShowType. Recommend resumes the
     * guestYouLike adapter, inputting resumes the tip adapter, and search result resumes both the
     * result and all-see adapters. The starting value 0 matches no branch.
     */
    override fun onResume() {
        super.onResume()
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.getAdapter() is DramaSearchAdapter) {
                    ((guestYouLikeRecyclerView.getAdapter()
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as DramaSearchAdapter).onResume()
                }
            }

            SHOW_TYPE_INPUTTING -> if (inputtingRecyclerView.getAdapter() is DramaSearchAdapter) {
                ((inputtingRecyclerView.getAdapter()
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as DramaSearchAdapter).onResume()
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.getAdapter() is DramaSearchAdapter) {
                    ((searchResultRecyclerView.getAdapter()
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as DramaSearchAdapter).onResume()
                }

                if (allSeeRecyclerView.getAdapter() is DramaSearchAdapter) {
                    ((allSeeRecyclerView.getAdapter()
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as DramaSearchAdapter).onResume()
                }
            }
        }
    }

    companion object {
        /**
         * The three values must stay distinct and differ from curShowType's starting 0; otherwise
         * the first switchShow call could return early without showing any pane.
         */
        const val SHOW_TYPE_RECOMMEND: Int = 1
        const val SHOW_TYPE_INPUTTING: Int = 2
        const val SHOW_TYPE_SEARCH_RESULT: Int = 3

        /**
         * A non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK,
         * because Android allows starting an activity without it only from an Activity.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

/*
 * Runs a full-screen in-app purchase page: a looping drama carousel with a blurred backdrop, a
 * three-column grid of member goods, a pay-type picker, and a pulsing confirm button that starts a
 * purchase through DramaInnerBuyPresenter. The presenter feeds data back through
 * carouselDramasCallback, goodsListCallback and orderWithCommodityCallback. Picking a goods item
 * sets selectedGoodsConfig, chooses a pay type by clicking the matching pay row, and fills the
 * confirm price. Confirming sets payMode, locks isPaying and shows an animated loading dialog
 * until the order result arrives. Leaving the page goes through onCloseCallback, or first through
 * a one-time stay dialog for users in the test group.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.UserProfile.MemberInfo.MemberGoods
import unnamed.AppUtils3
import unnamed.BlurHelper
import unnamed.Drama
import unnamed.DimenResolver
import unnamed.DramaInnerBuyContract
import unnamed.LocalStore
import unnamed.NumberUtils2
import unnamed.RouteNavigator
import unnamed.SensorsTracker
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.ToastHelper

@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), DramaInnerBuyContract {

    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry: String = ""

    /**
     * Each of these lazy lookups caches its first result, so reading one before the fragment's
     * view exists would cache null for good; they are first read from onViewCreated onward.
     */
    private val backView by lazy {
        view?.findViewById<View>(R.id.back_view)
    }
    private val customerServiceView by lazy {
        view?.findViewById<View>(R.id.customer_service_view)
    }
    private val dramaCoverBgIv by lazy {
        view?.findViewById<ImageView>(R.id.drama_cover_bg_iv)
    }
    private val viewPager by lazy {
        view?.findViewById<ViewPager2>(R.id.view_pager)
    }
    private val dramaNameTv by lazy {
        view?.findViewById<TextView>(R.id.drama_name_tv)
    }
    private val dramaDescTv by lazy {
        view?.findViewById<TextView>(R.id.drama_desc_tv)
    }

    private val goodsRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.goods_recycler_view)
    }

    private val payWayOneAlipayCl by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl)
    }
    private val payWayOneWechatCl by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl)
    }

    private val payWayTwoLl by lazy {
        view?.findViewById<LinearLayout>(R.id.pay_way_two_ll)
    }
    private val payWayTwoAlipayCl by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl)
    }
    private val payWayTwoWechatCl by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl)
    }

    private val payWayTwoAlipaySelectV by lazy {
        view?.findViewById<View>(R.id.pay_way_two_alipay_select_v)
    }
    private val payWayTwoWechatSelectV by lazy {
        view?.findViewById<View>(R.id.pay_way_two_wechat_select_v)
    }

    private val confirmTv by lazy {
        view?.findViewById<TextView>(R.id.confirm_tv)
    }

    private val protocolTextTv by lazy {
        view?.findViewById<TextView>(R.id.protocol_text_tv)
    }

    /**
     * 商品的描述信息
     */
    private val productDescTv by lazy {
        view?.findViewById<TextView>(R.id.product_desc_tv)
    }

    private val tvZfb1 by lazy {
        view?.findViewById<TextView>(R.id.tv_zfb1)
    }

    private val tvZfb2 by lazy {
        view?.findViewById<TextView>(R.id.tv_zfb2)
    }

    private val tvWx1 by lazy {
        view?.findViewById<TextView>(R.id.tv_wx1)
    }

    private val tvWx2 by lazy {
        view?.findViewById<TextView>(R.id.tv_wx2)
    }

    /**
     * A view in the layout, not a window dialog; its hide() result tells onBackPressed whether it
     * consumed the back press.
     */
    private val dramaCustomer1Dialog by lazy {
        view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog)
    }

    /**
     * Backs the carousel adapter; replaced in place by carouselDramasCallback so the adapter keeps
     * reading the same list.
     */
    private val mDramaItemList = mutableListOf<Drama>()
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    private var blurHelper: BlurHelper? = null
    /**
     * True until the first onPageSelected finishes; that first call posts its cover update because
     * the page holder may not be laid out yet.
     */
    private var isInitSelected = true
    /**
     * Holds PAY_TYPE_ONE or PAY_TYPE_TWO once a pay row is clicked; read by the confirm button and
     * the customer dialog callback.
     */
    private var selectedPayType: Int = 0
    var stayDialog: DramaInnerBuyStayDialog? = null
    private var selectedGoodsConfig: MemberGoods? = null
    /**
     * Makes the stay dialog appear at most once per fragment, whether from the back key or the
     * back view.
     */
    private var isHadShowStayDialog = false
    /**
     * Set on a successful order, after which back and the back view close the page directly
     * instead of offering the stay dialog.
     */
    private var isPaySuccess = false
    /**
     * Called for each goods selection after selectedGoodsConfig is set, so selectedGoodsConfig and
     * goodConfig are the same item here. It picks which pay rows show and clicks one, so the row's
     * listener, not this method, writes the final selectedPayType.
     */
    private fun checkPayTypeViewShow(goodConfig: MemberGoods) {
        val payType1Support = goodConfig.containsPayTypeOne()
        val payType2Support = goodConfig.containsPayTypeTwo()
        if (payType1Support && payType2Support) {//两种支付方式都支持
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE

            // A defaultPayType of 0 keeps the previous selectedPayType, so switching goods keeps
            // the user's last choice when the new item has no default.
            if (selectedGoodsConfig != null && selectedGoodsConfig?.defaultPayType != 0) {
                selectedPayType = selectedGoodsConfig!!.resolvePayType()
                if (selectedPayType == MemberGoods.PAY_TYPE_ONE
                    && !AppUtils3.isPermissionGrantedWithContext(context)
                    && selectedGoodsConfig!!.payTypes.contains(MemberGoods.PAY_TYPE_TWO)
                ) {
                    //支持 type2保底，当前选择type1，但是权限没开，则选择type2
                    selectedPayType = MemberGoods.PAY_TYPE_TWO
                }
            }
            // Any value matching neither constant falls back to PAY_TYPE_ONE, so the click below
            // always lands on a row.
            if (selectedPayType != MemberGoods.PAY_TYPE_TWO && selectedPayType != MemberGoods.PAY_TYPE_ONE) {
                selectedPayType = MemberGoods.PAY_TYPE_ONE
            }

            // Clicking the row runs its listener, which both stores the type and swaps the
            // selected and unselected indicator backgrounds.
            if (selectedPayType == MemberGoods.PAY_TYPE_ONE) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (payType2Support) {
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (payType1Support) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * Both the close-page paths and the pay-success dialog end here; the page-leave event is
     * tracked first, then the host callback from the base class, if set, is told whether payment
     * succeeded.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        SensorsTracker.trackPageLeave(activityPageEntry)
        mInnerBuyCallback?.onClose(this, isPaySuccess)
    }

    /**
     * Backs the goods grid; goodsListCallback replaces its contents, and showStayDialog searches
     * it for a price.
     */
    private val mGoodsList = mutableListOf<MemberGoods>()
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    /**
     * Adapter position of the highlighted goods cell, or -1 before any cell is clicked.
     */
    private var mGoodsSelectedPosition = -1
    /**
     * Guards against starting a second purchase while one is in flight; set in onConfirmClick and
     * cleared only in orderWithCommodityCallback.
     */
    private val isPaying = AtomicBoolean(false)

    /**
     * Common entry for the confirm button, the customer dialog and the stay dialog. A null
     * goodConfig or a detached fragment does nothing.
     */
    private fun onConfirmClick(type: Int, goodConfig: MemberGoods?) {
        // A new attempt supersedes any delayed membership check scheduled by onResume.
        onResumesCheckPayRunnable?.let { ThreadHelper.cancel(it) }
        // Type one needs the permission checked by AppUtils3; without it the user gets a toast and
        // no purchase or loading dialog starts.
        if (type == MemberGoods.PAY_TYPE_ONE && !AppUtils3.isPermissionGrantedWithContext(context)) {
            ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        val act = activity
        if (act != null) {
            goodConfig?.let {
                // A type matching neither constant leaves payMode as it was, so before any valid
                // type the -1 start value blocks the purchase below.
                if (type == MemberGoods.PAY_TYPE_TWO) {
                    payMode = 2
                } else if (type == MemberGoods.PAY_TYPE_ONE) {
                    payMode = 1
                }
                // compareAndSet lets only the first of several quick taps through; later taps do
                // nothing until the order callback resets the flag.
                if (payMode != -1 && isPaying.compareAndSet(false, true)) {
                    val commodityId = it.commodityId
                    presenter.purchase(act, commodityId, payMode)
                    showLoading()
                }
            }
        }
    }

    /**
     * An empty list is ignored, so the carousel keeps its previous items. The center position is
     * stored before setUpViewPager because that method opens on dramaDefaultSelectedPosition.
     */
    override fun carouselDramasCallback(dramaItemList: List<Drama>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            // The looper is started from the shared executor; its ticks are observed on the main
            // thread regardless.
            ComponentManager.getInstance().executor.post {
                startDramaLoop()
            }
        }
    }

    /**
     * After the grid is built, the post waits for a layout pass so the holder at position 0
     * exists. Its click then selects the first item just as a user tap would. An empty list leaves
     * the grid unchanged.
     */
    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.let { recyclerView ->
                recyclerView.post {
                    recyclerView.findViewHolderForAdapterPosition(0)?.let {
                        if (it is InnerBuyGoodsHolder) {
                            it.itemView.performClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every goods click and stores the item for confirm, tracking and the customer dialog.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)
        // A non-empty firstPrice is shown ahead of unitPrice; when both are missing the price part
        // is empty and only the decoded suffix shows.
        var price = if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) selectedGoodsConfig.firstPrice else selectedGoodsConfig.unitPrice
        if (price == null) {
            price = ""
        }
        confirmTv?.text = price + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Member goods with memberType 1 get the combined protocol text, hidden when
        // isAlwaysAllowed is true. All other goods always show the path-one text.
        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.getInstance().isAlwaysAllowed()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.apply {
                text = DramaStringUtil.createCombinedText()
                // LinkMovementMethod makes the spans in the protocol text clickable, and the
                // transparent highlight stops a tapped link from being tinted.
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(Color.TRANSPARENT)
            }
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.apply {
                text = DramaStringUtil.createPathOneText()
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(Color.TRANSPARENT)
            }
        }
        if (TextUtils.isEmpty(selectedGoodsConfig.subDesc).not()) {
            productDescTv?.text = selectedGoodsConfig.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }
        ComponentManager.getInstance().executor.post {
            SensorsTracker.trackGoodEvent(
                activityPageEntry,
                selectedGoodsConfig
            )
        }
    }

    /**
     * Builds the goods grid once the list arrives. The layout manager refuses vertical scrolling,
     * so the grid never scrolls on its own. Spacing comes from GridSpaceItemDecoration2 with the
     * same dimension for both gaps and a span count matching the 3 columns.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.apply {
            layoutManager = object : GridLayoutManager(this.context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenResolver.resolve(R.dimen.gz_dp_12),
                    DimenResolver.resolve(R.dimen.gz_dp_12)
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // The listener captures position at bind time. Clicking highlights this cell
                    // and updates the page, then un-highlights the earlier cell only if its holder
                    // is still attached, and finally records this cell as selected.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            findViewHolderForAdapterPosition(mGoodsSelectedPosition)?.let {
                                if (it is InnerBuyGoodsHolder) {
                                    it.setSelected(false)
                                }
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])

                    // Only the first goods cell in the test group reports its countdown text to
                    // the fragment.
                    if (UserGroupTestManager.getInstance().isInTestGroup()) {
                        if (position == 0) {
                            holder.expireTimeCallback = DramaInnerBuyFragmentExpireTimeFunction(this@DramaInnerBuyFragment)
                        }
                    }
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    return InnerBuyGoodsHolder(view)
                }

                // The goods countdown timer lives only while a cell is on screen: attaching starts
                // it and detaching disposes it.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            adapter = goodsAdapter
        }
    }

    /**
     * Sets up the carousel with item 0 of ViewPager2's children, which is its internal
     * RecyclerView. Equal left and right padding with clipToPadding off lets the neighbouring
     * pages peek in on both sides of the centered page.
     */
    private fun setUpViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            val recyclerView = getChildAt(0) as RecyclerView
            val padding = DimenResolver.resolve(R.dimen.gz_dp_85)
            recyclerView.setPadding(padding, 0, padding, 0)
            recyclerView.clipToPadding = false
            viewPagerRecyclerView = recyclerView
            setPageTransformer(InnerBuyViewPagerTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Dragging pauses the auto-loop; touchTimeMillis also holds the loop off for 3
                    // seconds after the drag starts.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    val listSize = viewPagerAdapter?.itemCount ?: 0
                    // Once scrolling settles near either end of a list of six or more, the pager
                    // jumps without animation to a matching inner page so the carousel seems
                    // endless. With 10 items, 0 goes to 6, 1 to 7, 8 to 2 and 9 to 3. The jump
                    // only looks seamless if those pairs show the same drama.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (listSize >= 6) {
                            if (dramaCurPosition == 0) {
                                setCurrentItem(listSize - 4, false)
                            } else if (dramaCurPosition == 1) {
                                setCurrentItem(listSize - 3, false)
                            } else if (dramaCurPosition == listSize - 2) {
                                setCurrentItem(2, false)
                            } else if (dramaCurPosition == listSize - 1) {
                                setCurrentItem(3, false)
                            }
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // dramaCurPosition still holds the previous page here, so its holder loses the
                    // cover highlight before the new page gets it.
                    val oldPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.apply {
                        findViewHolderForAdapterPosition(oldPosition)?.let { viewHolder ->
                            if (viewHolder is InnerBuyDramaHolder) {
                                viewHolder.hideCoverBg()
                            }
                        }
                        if (isInitSelected) {
                            post {
                                findViewHolderForAdapterPosition(dramaCurPosition)?.let { viewHolder ->
                                    if (viewHolder is InnerBuyDramaHolder) {
                                        viewHolder.showCoverBg()
                                    }
                                }
                            }
                        } else {
                            findViewHolderForAdapterPosition(dramaCurPosition)?.let { viewHolder ->
                                if (viewHolder is InnerBuyDramaHolder) {
                                    viewHolder.showCoverBg()
                                }
                            }
                        }
                    }
                    // The bound check skips the text and backdrop update for a position past the
                    // list, leaving the previous drama's details.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val currentDrama = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = currentDrama.getName() ?: ""
                        dramaDescTv?.text = currentDrama.getTitle() ?: ""
                        dramaCoverBgIv?.let { iv ->
                            if (!TextUtils.isEmpty(currentDrama.getCoverImage())) {
                                blurHelper?.loadBlur(iv, currentDrama.getCoverImage()!!)
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            viewPagerAdapter = object :
                RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    // Positions past the list bind null, which InnerBuyDramaHolder.onBind ignores.
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    return InnerBuyDramaHolder(view)
                }

            }
            adapter = viewPagerAdapter
            // Opens without animation on the presenter's center position, or on 1 if none was
            // given, before the page callback reads that position.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }


    /**
     * 1 for PAY_TYPE_ONE, 2 for PAY_TYPE_TWO, -1 until a purchase is first attempted; onResume
     * checks it for the payMode 1 follow-up.
     */
    private var payMode = -1

    override fun layoutResID() = R.layout.gz_drama_inner_buy_fragment

    /**
     * Always returns true, so the host never handles back itself. An open customer dialog is
     * closed first. Test-group users who have not paid see the stay dialog once, and every other
     * case closes the page as unpaid.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.hide() == true) {
            return true
        }
        if (UserGroupTestManager.getInstance().isInTestGroup() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        } else {
            onCloseCallback(false)
            return true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LocalStore counters are bumped once when the view is created and once more at the end of
        // this method.
        LocalStore.incrementDailyCounter()

        // An empty listener makes the root view consume taps so they do not reach views under this
        // full-screen fragment.
        view.setOnClickListener {
            //避免点击事件穿透
        }
        activity?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(it, R.color.color_000000)
            )
        }

        ComponentManager.getInstance().executor.post {
            SensorsTracker.trackPageView(activityPageEntry)
        }

        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        // Same rule as onBackPressed, minus the customer-dialog check.
        backView?.setOnClickListener {
            if (UserGroupTestManager.getInstance().isInTestGroup() && !isHadShowStayDialog && !isPaySuccess) {

                isHadShowStayDialog = true
                showStayDialog()

            } else {
                onCloseCallback(false)
            }
        }

        customerServiceView?.setOnClickListener {
            RouteNavigator.navigateWithParams(DramaRouterPath.getCustomerServicePath(), null)
        }

        // The single-row listeners only store the type; only the two-row layout has selection
        // indicators to update.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_TWO
        }
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_TWO
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_ONE
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_ONE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }
        // memberType 1 goods under isAlwaysAllowed go through the customer dialog first, whose
        // confirm action was registered below. All other goods start payment directly. Nothing
        // happens before a goods item is selected, apart from the tracking call.
        confirmTv?.setOnClickListener {
            SensorsTracker.trackGoodAction(activityPageEntry, selectedGoodsConfig)

            selectedGoodsConfig?.let { goodsConfig ->
                if (goodsConfig.memberType == 1 && UserGroupTestManager.getInstance()
                        .isAlwaysAllowed()
                ) {
                    dramaCustomer1Dialog?.bind(selectedGoodsConfig, activityPageEntry)
                } else {
                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                }
            }
        }
        // setOnClickListener replaces any earlier listener on the same view, so this one, not the
        // navigation set above, is what customer_service_view runs.
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.openPath(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // Shared by the backdrop and the carousel holders; released in onDestroy.
        blurHelper = BlurHelper(8f, 0.8f)

        // Both requests answer through the contract callbacks above, which build the carousel and
        // the grid.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
        startConfirmBtnAnimator()


        activity?.let {
            // The lambda reads selectedPayType and selectedGoodsConfig when it runs, so it pays
            // for whatever is selected at that moment.
            dramaCustomer1Dialog?.showOneFragment(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        LocalStore.incrementIntCounter()

    }

    /**
     * Stops everything that could outlive the view: the blur helper, the button pulse, the
     * carousel interval, pending loading-dialog ticks and the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.release()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    private var dramaCurPosition = 0

    /**
     * Inner so bound carousel pages can share the fragment's blurHelper.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? = itemView.findViewById(R.id.play_count_tv)
        private val coverRiv: RoundImageView? = itemView.findViewById(R.id.cover_riv)
        private val coverBgV: View? = itemView.findViewById(R.id.cover_bg_v)

        /**
         * A null drama leaves the holder showing whatever it last bound. The play count is always
         * refreshed, while the cover loads only when its URL is non-empty.
         */
        fun onBind(drama: Drama?) {
            drama?.let {
                val coverUrl = drama.getCoverImage()
                if (!TextUtils.isEmpty(coverUrl)) {
                    coverRiv?.let {
                        blurHelper?.load(itemView.context, it, coverUrl)
                    }
                }
                playCountTv?.text = NumberUtils2.formatCount(it.heatNum)
            }
        }

        /**
         * INVISIBLE keeps the layout space, so highlighting pages never shifts them.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }
    }

    interface InnerBuyCloseCallback {
        fun onInnerBuyClose(fragment: Fragment, isPaySuccess: Boolean)
    }

    /**
     * A goods grid cell that shows name, price and an optional tag, plus a countdown or an
     * original price in goodsOriginPriceTv. The countdown runs only while the cell is attached.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val goodsPriceSignTv: TextView? = itemView.findViewById(R.id.goods_price_sign_tv)
        private val goodsTagTv: TextView? = itemView.findViewById(R.id.goods_tag_tv)
        private val itemBgCl: ConstraintLayout? = itemView.findViewById(R.id.item_bg_cl)
        private val goodsNameTv: TextView? = itemView.findViewById(R.id.goods_name_tv)
        private val goodsPriceTv: TextView? = itemView.findViewById(R.id.goods_price_tv)
        private val goodsOriginPriceTv: TextView? = itemView.findViewById(R.id.goods_origin_price_tv)
        /**
         * Both colors are parsed once per holder when it is created and reused by setSelected.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private var mBean: MemberGoods? = null
        private var timberDisposable: Disposable? = null
        /**
         * Set by the adapter only on the test-group cell at position 0; it receives each countdown
         * string and the final expired text.
         */
        var expireTimeCallback: ((String) -> Unit)? = null

        /**
         * The tag text gets a leading icon only when the item's icon equals a decoded marker.
         * Otherwise the drawables are cleared, because recycled holders may still carry the icon.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: MemberGoods) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            this.mBean = mBean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null,
                    null,
                    null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
            if (TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = mBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }
            // Prefers the display name over the raw name when it is non-empty.
            goodsNameTv?.text = if (!TextUtils.isEmpty(mBean.showCommodityName)) mBean.showCommodityName else mBean.commodityName
            var price = if (!TextUtils.isEmpty(mBean.firstPrice)) mBean.firstPrice else mBean.unitPrice
            if (price == null) {
                price = ""
            }
            goodsPriceTv?.text = price
        }


        /**
         * Outside the test group the countdown runs against the item's own expireTime. A missing
         * time counts as 0, which is already past, so the original price shows at once instead.
         */
        private fun checkExpireTimber() {
            val time = mBean?.expireTime ?: 0
            if (time <= System.currentTimeMillis()) {
                stopTimber()
                // Without an original price the flags are cleared and a decoded text shows. With
                // one, it is struck through behind a decoded prefix.
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            } else {
                startTimber(mBean?.expireTime ?: 0)
            }
        }

        /**
         * In the test group, memberType 1 cells count down to a session expiry kept in LocalStore
         * rather than the item's own time. Other cells show the original price as in
         * checkExpireTimber.
         */
        private fun checkExpireTimber2() {
            if (mBean?.memberType == 1) {
                var expireTime = LocalStore.getSessionExpiry()
                // If 10 minutes or less remain, including an expiry already past, the expiry is
                // extended and read again, so this countdown keeps restarting instead of reaching
                // zero.
                val gapTime = expireTime - System.currentTimeMillis()
                if (gapTime <= 600000L) {
                    //剩余时间不超过10分钟时，重新设置过期时间
                    LocalStore.extendExpiry()
                    expireTime = LocalStore.getSessionExpiry()
                }
                startTimber(expireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            }
        }

        /**
         * Ticks once a second, with the first tick after one second, and renders the time left as
         * HH:MM:SS with days dropped. A gap of 90,061,000 ms gives day 1, hour 25-24=1, min
         * 1501-1440-60=1 and s 90061-86400-3600-60=1, so the cell shows 01:01:01.
         */
        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val gapTime = expireTime - System.currentTimeMillis()
                    if (gapTime > 0) {
                        val day = gapTime / (1000 * 60 * 60 * 24)
                        val hour = gapTime / (1000 * 60 * 60) - day * 24
                        val min = gapTime / (1000 * 60) - day * 24 * 60 - hour * 60
                        val s =
                            gapTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
                        val formatTime =
                            (if (hour < 10) "0$hour" else hour.toString()) + ":" +
                                    (if (min < 10) "0$min" else min.toString()) + ":" +
                                    if (s < 10) "0$s" else s.toString()
                        // Clears any strike-through left from an earlier original-price display.
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = formatTime
                        if (UserGroupTestManager.getInstance().isInTestGroup()) {
                            expireTimeCallback?.invoke(formatTime)
                        }
                    } else {
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (UserGroupTestManager.getInstance().isInTestGroup()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().isInTestGroup()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }

        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Handles only the visuals; the fragment's adapter tracks which cell is selected.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * Page opened by setUpViewPager when the presenter gives no center position.
     */
    private var dramaDefaultSelectedPosition: Int = 1
    private var dramaLooper: Disposable? = null
    private var isDramaDragging = false
    private var touchTimeMillis: Long = 0

    /**
     * Disposes any earlier loop, then every 3 seconds, after a first wait of 3 seconds, moves one
     * page forward with animation. Ticks are skipped while dragging or within 3 seconds of the
     * last drag start. With six or more items the end-jump in onPageScrollStateChanged keeps the
     * loop going; shorter lists stop at their last page.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe {
            // 拖动中或最近 3 秒内触摸过时不自动轮播
            if (!isDramaDragging
                && (touchTimeMillis <= 0 || System.currentTimeMillis() - touchTimeMillis >= 3000)
            ) {
                val nextPos = dramaCurPosition + 1
                if (nextPos < (viewPagerAdapter?.itemCount ?: 0)) {
                    viewPager?.setCurrentItem(nextPos, true)
                }
            }
        }
    }

    /**
     * A pulse from 100% to 105% scale around the view's center, 300 ms each way and reversing
     * forever. It is created once and restarted from the beginning on later calls.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.apply {
            if (animation == null) {
                val scaleAnimation = ScaleAnimation(
                    1.0f, 1.05f,
                    1.0f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )

                scaleAnimation.duration = 300
                scaleAnimation.repeatMode = Animation.REVERSE
                scaleAnimation.repeatCount = Animation.INFINITE
                animation = scaleAnimation
            }
            if (animation.hasStarted())
                animation.cancel()
            animation.start()
        }
    }

    /**
     * Creates the presenter bound to this fragment as its contract and attaches the view before
     * first use.
     */
    override fun newBasePresenter() = DramaInnerBuyPresenter(this).apply {
        attachView(this@DramaInnerBuyFragment)
    }

    private var loadingV2DialogTitleNew = ""

    /**
     * Built on first use and throws if the fragment has no context at that moment.
     */
    private val loadingV2Dialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false)
    }
    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Every 300 ms appends a dot to the title, or resets it to a decoded text once it contains a
     * decoded marker, shows the dialog and schedules itself again. The chain runs until
     * hideLoading or onDestroy clears the handler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed(
            {
                if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew += "."
                }
                loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
                loadingV2Dialog.show()
                loadingV2DialogTitle()
            },
            300
        )
    }

    private fun showLoading() {
        showLoadingWithAni()
    }

    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    /**
     * The dialog first appears on the first 300 ms tick, so a result that comes back faster never
     * shows it. Any exception while setting it up is swallowed.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }

    }

    private var paySuccessDialog: DramaPaySuccessDialog? = null
    /**
     * Ends every purchase attempt: it drops the pending resume check, stops the loading dialog and
     * clears isPaying so confirm works again. Success marks the page paid and swaps the stay
     * dialog for the success dialog. Failure shows the presenter's message, or a decoded fallback
     * when that is empty, and the same text is sent to tracking.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.let { ThreadHelper.cancel(it) }
        val errorMsg: String
        hideLoading()
        if (success) {
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            errorMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (TextUtils.isEmpty(value)) {
                ToastHelper.showToast(
                    context,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                errorMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastHelper.showToast(
                    context,
                    value
                )
                errorMsg = value ?: ""
            }
        }
        isPaying.set(false)
        SensorsTracker.trackGoodReturn(activityPageEntry, selectedGoodsConfig, errorMsg)
    }

    /**
     * Created once on first success. Its close action ends the page with a paid result. If the
     * fragment has no activity then, nothing is shown.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let { act ->
                paySuccessDialog = DramaPaySuccessDialog(act)
                paySuccessDialog?.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Built once with the activity. The "open now" price comes from the first memberType 1 goods,
     * or from the first goods when none exists. Its pay button always buys that item with
     * PAY_TYPE_TWO, whatever row is currently selected. Each button is tracked before it acts.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let { act ->
                stayDialog = DramaInnerBuyStayDialog(act)
                var openNowGoodConfig: MemberGoods? = null
                for (i in 0.until(mGoodsList.size)) {
                    val good = mGoodsList[i]
                    if (good.memberType == 1) {//寻找会员商品，作为立即开通弹窗里的价格
                        openNowGoodConfig = good
                        break
                    }
                }
                // With no goods loaded, no price is set and the pay button does nothing.
                if (openNowGoodConfig == null && mGoodsList.isNotEmpty()) {
                    openNowGoodConfig = mGoodsList[0]
                }
                openNowGoodConfig?.let {
                    stayDialog!!.setOpenNowPrice((if (!TextUtils.isEmpty(it.firstPrice)) it.firstPrice else it.unitPrice) ?: "")
                }
                stayDialog!!.onPayCallback = Runnable {
                    SensorsTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    openNowGoodConfig?.let {
                        onConfirmClick(MemberGoods.PAY_TYPE_TWO, it)
                    }
                }
                stayDialog!!.onLeaveCallback = Runnable {
                    SensorsTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    onCloseCallback(false)
                }
                stayDialog!!.onCloseCallback = Runnable {
                    SensorsTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                stayDialog!!.onShowCallback = Runnable {
                    SensorsTracker.trackPopupShow(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
        stayDialog?.show()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    private var onResumesCheckPayRunnable: Runnable? = null

    override fun onResume() {
        super.onResume()
        //type==1 微信的兼容逻辑
        if (payMode == 1) {
            // When returning to the page during a payMode 1 purchase still in flight, membership
            // is polled after 2 seconds unless the order callback or a new confirm cancels it
            // first, or isPaying has been cleared by then.
            onResumesCheckPayRunnable?.let { ThreadHelper.cancel(it) }
            //type==1 微信的兼容逻辑
            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable({
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimer("")
                    }
                })
                ThreadHelper.postDelayed(onResumesCheckPayRunnable, 2000L)
            }
        }
    }

}

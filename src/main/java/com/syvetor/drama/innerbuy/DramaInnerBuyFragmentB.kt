/*
 * Runs an in-app membership purchase page with a looping drama carousel, three comment rows, a
 * three-column goods grid, pay-method rows, a protocol checkbox and a pulsing buy button.
 * onViewCreated asks the presenter for data, and the answers come back through
 * carouselDramasCallback and goodsListCallback. The first goods cell is then clicked in code, so
 * goodsSelectedCallback sets selectedGoodsConfig, picks the pay method and lays out the protocol
 * area. The buy button passes group-test checks into onConfirmClick, which lets one order through
 * at a time via isPaying and shows an animated loading dialog until orderWithCommodityCallback
 * answers. Leaving may first show a one-time stay dialog, then reports to mInnerBuyCallback
 * whether payment happened.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.AppUtils3
import unnamed.BlurHelper
import unnamed.DimenResolver
import unnamed.DisplayUtil
import unnamed.Drama
import unnamed.DramaInnerBuyContract
import unnamed.LocalStore
import unnamed.MainThreadPoster
import unnamed.NumberUtils2
import unnamed.PriceTextHelper
import unnamed.RouteNavigator
import unnamed.SensorsTracker
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserProfile.MemberInfo.MemberGoods

@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), DramaInnerBuyContract {

    /**
     * Read only in orderWithCommodityCallback, together with hasRegion, to decide whether a failed
     * order opens dramaInnerPlayStayDialog.
     */
    @Autowired(name = "isNewUser")
    @JvmField
    var isNewUser: Boolean = false
    /**
     * Page entry tag passed as the first argument to the SensorsTracker calls and to
     * dramaCustomer1Dialog.bind. It stays empty when the route carries no value.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""
    /**
     * Built once by showStayDialog and reused afterwards; hideStayDialog dismisses it when an
     * order succeeds.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * Created on the first failed order that meets the new-user and region checks. A later
     * successful order dismisses it without animation.
     */
    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null
    /**
     * Set true on a successful order; from then on, back navigation skips the stay dialog and
     * closes directly.
     */
    private var isPaySuccess = false
    /**
     * Time the user last began dragging the carousel. The auto-advance loop skips ticks until 3000
     * ms have passed since it; 0 means no drag yet.
     */
    private var touchTimeMillis: Long = 0
    /**
     * Each lazy lookup runs once on first access and caches its result, including null. These are
     * first read after the view exists, in onViewCreated and later callbacks; a read before that
     * would keep null for good.
     */
    private val backView: View? by lazy { view?.findViewById<View>(R.id.back_view) }
    private val customerServiceView: View? by lazy { view?.findViewById<View>(R.id.customer_service_view) }
    private val dramaCoverBgIv: ImageView? by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }
    private val viewPager: ViewPager2? by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val dramaNameTv: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }
    private val dramaDescTv: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }
    private val userCommentRecyclerView: RecyclerView? by lazy { view?.findViewById<RecyclerView>(R.id.user_comment_rv) }
    private val goodsRecyclerView: RecyclerView? by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }
    private val payWayOneAlipayCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl: LinearLayout? by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV: View? by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV: View? by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }
    private val confirmTv: TextView? by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }
    private val protocolTextTv: TextView? by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }
    private val productDescTv: TextView? by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }
    private val productDescTv2: TextView? by lazy { view?.findViewById<TextView>(R.id.product_desc_tv_2) }
    private val vProtocolSelect: View? by lazy { view?.findViewById<View>(R.id.v_protocol_select) }
    private val tvAlipay: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_alipay) }
    private val tvWechat: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_wechat) }
    private val tvAlipay1: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_alipay1) }
    private val tvWechat1: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_wechat1) }
    /**
     * This dialog is a view inside the layout, not a window. Its hide() returning true lets
     * onBackPressed consume back just to close it.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }
    /**
     * Created in onViewCreated with 8f and 0.8f, released in onDestroy. While it is null, carousel
     * holders and onPageSelected skip image loading.
     */
    private var blurHelper: BlurHelper? = null
    /**
     * Set by setUpViewPager; the auto-advance loop and the idle-jump logic read its itemCount.
     */
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    /**
     * Backs the carousel adapter; carouselDramasCallback replaces its contents wholesale.
     */
    private var mDramaItemList: MutableList<Drama> = ArrayList()
    /**
     * True until the first onPageSelected. That first selection shows the cover background in a
     * post, because the selected holder may not be laid out yet.
     */
    private var isInitSelected = true
    private var dramaCurPosition = 0
    /**
     * Page to select first when the carousel is built; overwritten by centerPosition from the
     * presenter before setUpViewPager runs.
     */
    private var dramaDefaultSelectedPosition = 1
    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null
    private var mCommentList: MutableList<InnerBuyCommentBean> = ArrayList()
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private var mGoodsList: MutableList<MemberGoods> = ArrayList()
    /**
     * Adapter position of the highlighted goods cell, -1 while none is chosen; used to clear the
     * old cell's highlight when another is clicked.
     */
    private var mGoodsSelectedPosition = -1
    private var selectedGoodsConfig: MemberGoods? = null
    /**
     * Starts at 0, which is neither pay type. checkPayTypeViewShow turns any such value into
     * PAY_TYPE_ONE when both types are offered.
     */
    private var selectedPayType = 0
    /**
     * Mapped in onConfirmClick: PAY_TYPE_TWO becomes 2, PAY_TYPE_ONE becomes 1, and -1 blocks
     * ordering. onResume polls the result only when it is 1.
     */
    private var payMode = -1
    /**
     * compareAndSet in onConfirmClick admits one order at a time. orderWithCommodityCallback
     * clears it at its end, and the onResume runnable checks it again before refreshing.
     */
    private val isPaying = AtomicBoolean(false)
    private var paySuccessDialog: DramaPaySuccessDialog? = null
    /**
     * Pending delayed refresh from onResume. It is removed before each new order and when the
     * order result arrives, so an old check cannot fire afterwards.
     */
    private var onResumesCheckPayRunnable: Runnable? = null
    /**
     * Auto-advance subscription; disposed before a restart in startDramaLoop and in onDestroy.
     */
    private var dramaLooper: Disposable? = null
    /**
     * Makes the stay dialog a one-time offer per fragment instance, for both the back key and the
     * back view.
     */
    private var isHadShowStayDialog = false

    /**
     * Reset to false in onViewCreated. It is toggled by the checkbox and set true by the tip
     * dialog's agree action; the buy button requires it only on the goodsType 1
     * enabled-with-channel path.
     */
    private var isAgreeProtocol = false
    private var dramaPlayTipDialog: DramaPlayTipDialog? = null
    /**
     * True while the carousel is in SCROLL_STATE_DRAGGING; any other state clears it. The
     * auto-advance loop skips ticks while it is set.
     */
    private var isDramaDragging = false

    /**
     * Chooses which pay rows to show for the given goods. It then fires a row's click listener, so
     * selectedPayType and the row indicators are set by the same code as a user tap. If the goods
     * offers neither type, nothing changes.
     */
    private fun checkPayTypeViewShow(memberGoods: MemberGoods) {
        if (memberGoods.containsPayTypeOne() && memberGoods.containsPayTypeTwo()) {
//微信支付宝
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE

            // goodsSelectedCallback assigns selectedGoodsConfig before calling here, so this reads
            // the goods being shown.
            if (selectedGoodsConfig != null) {
                // With firstDeductionType 0, the previous selectedPayType is kept, so the user's
                // earlier choice carries over to newly selected goods. Otherwise the goods decides
                // through resolvePayType.
                if (selectedGoodsConfig!!.firstDeductionType != 0) {
                    selectedPayType = selectedGoodsConfig!!.resolvePayType()

                    // Falls back to PAY_TYPE_TWO when the goods prefers PAY_TYPE_ONE but the
                    // permission check fails and TWO is offered. onConfirmClick would otherwise
                    // reject the ONE attempt with a toast.
                    if (selectedPayType == MemberGoods.PAY_TYPE_ONE && !AppUtils3.isPermissionGrantedWithContext(context)
                        && selectedGoodsConfig!!.payTypes.contains(MemberGoods.PAY_TYPE_TWO)
                    )
                        selectedPayType = MemberGoods.PAY_TYPE_TWO
                }
            }
            // Example: on the first selection, with firstDeductionType 0, selectedPayType is still
            // 0, so it becomes PAY_TYPE_ONE and the wechat row below is clicked.
            if (selectedPayType != MemberGoods.PAY_TYPE_TWO && selectedPayType != MemberGoods.PAY_TYPE_ONE) {
                selectedPayType = MemberGoods.PAY_TYPE_ONE
            }

            if (selectedPayType == MemberGoods.PAY_TYPE_ONE) {
//选择微信支付
                payWayTwoWechatCl?.performClick()
            } else {
//选择支付宝
                payWayTwoAlipayCl?.performClick()
            }
        } else if (memberGoods.containsPayTypeOne()) {
//仅支付宝
            payWayOneAlipayCl?.visibility = View.VISIBLE
            // performClick runs the listener set in onViewCreated, so this must follow that setup;
            // goods arrive later through goodsListCallback.
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (memberGoods.containsPayTypeTwo()) {
//仅微信支付
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment_b
    }

    /**
     * Order of handling: close the in-layout customer dialog, else offer the stay dialog once to
     * test-group users who have not paid, else close as unpaid. Every path returns true, so the
     * host never handles back itself for this page.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.hide() == true) {
            return true
        }
        if (UserGroupTestManager.getInstance().isInTestGroup() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)
        return true
    }

    /**
     * The presenter gets both the contract view and the fragment before it is returned to the base
     * class.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        val presenter = DramaInnerBuyPresenter(this)
        presenter.attachFragment(this)
        return presenter
    }

    /**
     * Stops the pay-loading title loop by clearing its handler, and dismisses the success dialog
     * so no window outlives the fragment. It also releases the blur helper, the button animation
     * and the carousel loop.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.release()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)

        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    override fun onResume() {
        super.onResume()
        // 从外部支付返回后延迟查询支付结果
        if (payMode == 1) {
            // Removing the previous runnable first keeps repeated resumes from stacking several
            // refreshes.
            onResumesCheckPayRunnable?.let { MainThreadPoster.removeCallbacks(it) }
            // isPaying still true means the order result has not arrived. Example: resume at time
            // t posts a check for t+2000 ms, and the check calls refreshMemberUser only if the
            // flag is still set then.
            if (isPaying.get()) {
                val checkPayRunnable = Runnable {
                    if (isPaying.get()) presenter.refreshMemberUser("")
                }
                onResumesCheckPayRunnable = checkPayRunnable
                MainThreadPoster.postDelayed(checkPayRunnable, 2000L)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The daily counter is incremented here and saved with saveDailyCounter at the end of this
        // method, so the setup between them runs with the incremented value.
        LocalStore.incrementDailyCounter()

        //屏蔽view点击事件穿透的方法
        view.setOnClickListener { v: View? ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }


        /**
         * 设置底部导航栏颜色
         * */
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry

        //打开内购时
        ComponentManager.getInstance().getTaskProvider().runTask(Runnable {
            // Page-view tracking is handed to the component task provider instead of running
            // inline in view setup.
            SensorsTracker.trackPageView(
                activityPageEntry
            )
        })

        // Pay-method labels for both the single-row and two-row layouts come from StringDecoder
        // strings, not from layout resources.
        tvAlipay?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAlipay1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())



        // Agreement does not persist across view creation; each new view starts unchecked with the
        // unselected drawable.
        isAgreeProtocol = false
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        // Tapping flips the agreement and its drawable. Only a change to agreed is reported with
        // trackPageAction.
        vProtocolSelect?.setOnClickListener { v: View? ->
            isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(if (isAgreeProtocol) R.drawable.drama_inner_buy_protocol_select else R.drawable.drama_inner_buy_protocol_unselect)
            if (isAgreeProtocol) {
                SensorsTracker.trackPageAction(
                    activityPageEntry
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        /**
         * 点击返回按钮
         */
        backView?.setOnClickListener { v: View? ->
            if (UserGroupTestManager.getInstance().isInTestGroup() && !isHadShowStayDialog && !isPaySuccess) {
                // Same rule as onBackPressed, without the customer-dialog step. Click tracking
                // runs on both paths because the early return skips the last line.
                isHadShowStayDialog = true
                showStayDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            onCloseCallback(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        /**
         * 点击联系客服
         */
        customerServiceView?.setOnClickListener { view1: View? ->
            RouteNavigator.navigate(DramaRouterPath.getCustomerServicePath(), null)
            SensorsDataAutoTrackHelper.trackViewOnClick(view1)
        }
        /**
         * 选择支付方式 1选 -> 支付宝
         */
        payWayOneAlipayCl?.setOnClickListener { view2: View? ->
            selectedPayType = MemberGoods.PAY_TYPE_TWO
            // The single-row listeners set only selectedPayType; they have no indicator to update.
            SensorsDataAutoTrackHelper.trackViewOnClick(view2)
        }

        /**
         * 选择支付方式 2选 -> 支付宝
         */
        payWayTwoAlipayCl?.setOnClickListener { view3: View? ->
            selectedPayType = MemberGoods.PAY_TYPE_TWO
            // The two-row listeners also swap the selected and unselected indicator drawables.
            // checkPayTypeViewShow relies on this when it clicks a row.
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            SensorsDataAutoTrackHelper.trackViewOnClick(view3)
        }

        /**
         * 选择支付方式 1选 -> 微信支付
         */
        payWayOneWechatCl?.setOnClickListener { view4: View? ->
            selectedPayType = MemberGoods.PAY_TYPE_ONE
            SensorsDataAutoTrackHelper.trackViewOnClick(view4)
        }
        /**
         * 选择支付方式 2选 -> 微信支付
         */
        payWayTwoWechatCl?.setOnClickListener { view5: View? ->
            selectedPayType = MemberGoods.PAY_TYPE_ONE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            SensorsDataAutoTrackHelper.trackViewOnClick(view5)
        }
        /**
         * 点击立即购买
         */
        confirmTv?.setOnClickListener { view6: View? ->
            SensorsTracker.trackGoodAction(activityPageEntry, selectedGoodsConfig)
            val goods = selectedGoodsConfig
            if (goods != null) {
                // goodsType 1 passes through group-test checks. When enabled with a channel id,
                // protocol agreement is required. When enabled without one, the goods goes to
                // dramaCustomer1Dialog. When not enabled, and for any other goodsType, the order
                // starts directly.
                if (goods.goodsType == 1) {
                    if (UserGroupTestManager.getInstance().isEnabledState()) {
                        if (UserGroupTestManager.getInstance().hasChannelId()) {
                            // 已勾选协议则直接支付，否则先弹出协议提示
                            if (isAgreeProtocol) {
                                onConfirmClick(selectedPayType, selectedGoodsConfig)
                            } else {
                                // The tip dialog is created once, but its runnables are reassigned
                                // on every tap. Each run therefore calls onConfirmClick with the
                                // selection current at that time.
                                if (dramaPlayTipDialog == null) {
                                    dramaPlayTipDialog =
                                        activity?.let { DramaPlayTipDialog(it) }
                                }
                                dramaPlayTipDialog?.cancelRunnable = Runnable {
                                    SensorsTracker.trackPopupButtonClick(
                                        activityPageEntry,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                }
                                dramaPlayTipDialog?.agreeRunnable = Runnable {
                                    SensorsTracker.trackPopupButtonClick(
                                        activityPageEntry,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    // Agreeing in the dialog also ticks the on-page checkbox, so
                                    // the next tap on the button orders without the dialog.
                                    isAgreeProtocol = true
                                    vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)
                                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                                }
                                SensorsTracker.trackPopupShow(
                                    activityPageEntry,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                dramaPlayTipDialog?.show()
                            }
                        } else {
                            // The order is not started here; the in-layout dialog's confirm action
                            // was wired in onViewCreated through showOneFragment and calls
                            // onConfirmClick.
                            dramaCustomer1Dialog?.bind(selectedGoodsConfig, activityPageEntry)
                        }
                    } else {
                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                    }
                } else {
                    onConfirmClick(selectedPayType, goods)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view6)
        }
        /**
         * 联系客服
         */
        view.findViewById<View>(R.id.customer_service_view)
            .setOnClickListener { v: View? ->
                DramaRouterPath.navigateTo(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        // Must be assigned before carousel data arrives, because holders and onPageSelected skip
        // images while blurHelper is null.
        blurHelper = BlurHelper(8f, 0.8f)
        // Both requests answer asynchronously through the contract callbacks, such as
        // goodsListCallback and carouselDramasCallback.
        presenter.getRefreshLimit()
        presenter.loadGoodsList()
        //立即购买按钮缩放动画
        startConfirmBtnAnimator()

        // The lambda reads selectedPayType and selectedGoodsConfig when it runs, not when it is
        // registered, so it uses the current selection.
        activity?.let {
            dramaCustomer1Dialog?.showOneFragment(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        //展示3个用户评论
        setUpUserCommentRecyclerView()
        // Pairs with incrementDailyCounter at the start of this method.
        LocalStore.saveDailyCounter()
    }

    /**
     * 初始化广告
     */
    private var dramaA: AdLoader2? = null
    /**
     * The request is bound to the current activity and a StringDecoder position, and the loader
     * keeps that request.
     */
    private fun initDramaA() {
        val dramaInitBuilder = AdRequest()
        dramaInitBuilder.setActivity(activity)
        dramaInitBuilder.setPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        dramaA = AdLoader2(dramaInitBuilder)
    }
    /**
     * 展示广告
     */
    private fun showDramaA() {
        // Nothing happens while dramaA is null. The listener is set before preloadAd so the load
        // result is delivered to it.
        dramaA?.let {
            it.setListener(object : AdListener() {
                // On load, the loading dialog is hidden, the ad is shown, and the page immediately
                // reports a close with isPay true, without waiting for onAdClosed.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    hideLoading()
                    it.showAd(activity)
                    onCloseCallback(true)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                }
                // On failure, the loading dialog is replaced by a hint that hideLoading removes
                // after 1000 ms.
                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    hideLoading()
                    showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                override fun onAdClosed() {
                    super.onAdClosed()
                }

            })
            it.preloadAd()
        }
    }
    /**
     * 点击立即支付按钮
     */
    private fun onConfirmClick(payType: Int, goods: MemberGoods?) {
        // Any pending resume-time result check is dropped before a new attempt, so it cannot
        // refresh in the middle of the new order.
        onResumesCheckPayRunnable?.let { MainThreadPoster.removeCallbacks(it) }
        // PAY_TYPE_ONE requires the permission check to pass; otherwise a toast is shown and no
        // order is placed.
        if (payType == MemberGoods.PAY_TYPE_ONE && !AppUtils3.isPermissionGrantedWithContext(context)) {
            ToastHelper.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        val activity: FragmentActivity? = activity
        // If payType is neither constant, payMode keeps its previous value. A first call of that
        // kind places no order, because payMode is still -1.
        if (activity != null && goods != null) {
            if (payType == MemberGoods.PAY_TYPE_TWO) {
                payMode = 2
            } else if (payType == MemberGoods.PAY_TYPE_ONE) {
                payMode = 1
            }
            // compareAndSet lets one order through; more taps do nothing until
            // orderWithCommodityCallback resets isPaying. The loading dialog starts after the
            // request is sent.
            if (payMode != -1 && isPaying.compareAndSet(false, true)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.orderWithCommodity(activity, goods.commodityId, payMode)
                showPayLoading()
            }
        }
    }

    /**
     * 启动3秒轮询
     */
    private fun startDramaLoop() {
        // Disposing first means a restart from a new carousel callback never leaves two loops
        // advancing the pager.
        dramaLooper?.dispose()
        // First tick after 3000 ms, then every 3000 ms. Ticks are handled on the main thread
        // because they move the ViewPager2.
        dramaLooper = Observable.interval(3 * 1000L, 3 * 1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _: Long ->
                if (!isDramaDragging && (touchTimeMillis <= 0 || System.currentTimeMillis() - touchTimeMillis >= 3 * 1000L)) {
                    // Example: a drag starting at time t makes the ticks at t+1 s and t+2 s skip;
                    // the first tick at t+3 s or later advances one page. While the user is
                    // dragging, every tick skips.
                    val nextPosition = dramaCurPosition + 1
                    val adapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = viewPagerAdapter
                    val itemCount = adapter?.itemCount ?: 0
                    // The loop never goes past the last page; wrapping around depends on the idle
                    // jumps in setUpViewPager.
                    if (nextPosition < itemCount) {
                        viewPager?.setCurrentItem(nextPosition, true)
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
                }
            }
    }

    /**
     * An empty list leaves the current carousel and loop untouched.
     */
    override fun carouselDramasCallback(dramaItemList: List<Drama>, centerPosition: Int) {
        if (!dramaItemList.isEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            // The loop is started through the task provider after the pager is set up, so its
            // first advance finds viewPagerAdapter in place.
            ComponentManager.getInstance().getTaskProvider().runTask(Runnable { startDramaLoop() })
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * 展示剧集轮播
     */
    private fun setUpViewPager() {
        // Without the pager view nothing is set up and no adapter is created, so the loop finds
        // itemCount 0 and never advances.
        val pager = viewPager ?: return
        pager.offscreenPageLimit = 1
        // ViewPager2's first child is its internal RecyclerView. Padding of gz_dp_92 on both
        // sides, with clipToPadding false, lets neighbouring pages show beside the centred one.
        val recyclerView = pager.getChildAt(0) as RecyclerView
        val padding = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_92)
        recyclerView.setPadding(padding, 0, padding, 0)
        recyclerView.clipToPadding = false
        viewPagerRecyclerView = recyclerView
        pager.setPageTransformer(InnerBuyViewPagerTransformerB())
        //剧集滚动时，切文本
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Any drag start is stamped in touchTimeMillis for the loop's 3 s pause.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    isDramaDragging = true
                    touchTimeMillis = System.currentTimeMillis()
                } else {
                    isDramaDragging = false
                }
                val adapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = viewPagerAdapter
                var itemCount = 0
                if (adapter != null) {
                    itemCount = adapter.itemCount
                }
                // 首尾位置无动画跳转，实现循环轮播
                if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                    // With at least 6 items, landing idle near either end jumps to the matching
                    // page away from the edge. Example with 10 items: 0→6, 1→7, 8→2, 9→3. The jump
                    // has no animation, so it is unnoticeable only if those pages show the same
                    // dramas.
                    if (dramaCurPosition == 0) {
                        pager.setCurrentItem(itemCount - 4, false)
                    } else if (dramaCurPosition == 1) {
                        pager.setCurrentItem(itemCount - 3, false)
                    } else if (dramaCurPosition == itemCount - 2) {
                        pager.setCurrentItem(2, false)
                    } else if (dramaCurPosition == itemCount - 1) {
                        pager.setCurrentItem(3, false)
                    }
                }
            }

            // Moves the cover background from the old page to the new one, then shows the new
            // drama's name, title and blurred cover. Out-of-range positions leave the texts
            // unchanged.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val oldSelectedIndex: Int = dramaCurPosition
                dramaCurPosition = position
                val pagerRecyclerView = viewPagerRecyclerView
                if (pagerRecyclerView != null) {
                    val oldViewHolder =
                        pagerRecyclerView.findViewHolderForAdapterPosition(oldSelectedIndex)
                    if (oldViewHolder is InnerBuyDramaHolder) {
                        oldViewHolder.hideCoverBg()
                    }
                    // On the first selection, the holder lookup is posted until after layout,
                    // because the holder may not exist yet. Later selections look it up at once.
                    if (isInitSelected) {
                        pagerRecyclerView.post(Runnable {
                            val holder =
                                pagerRecyclerView.findViewHolderForAdapterPosition(dramaCurPosition)
                            if (holder is InnerBuyDramaHolder) {
                                holder.showCoverBg()
                            }
                        })
                    } else {
                        val holder =
                            pagerRecyclerView.findViewHolderForAdapterPosition(dramaCurPosition)
                        if (holder is InnerBuyDramaHolder) {
                            holder.showCoverBg()
                        }
                    }
                }
                // Null name or title become empty text. The background blur is loaded only with a
                // non-empty cover URL and a ready blurHelper.
                if (dramaCurPosition < mDramaItemList.size) {
                    val dramaItem = mDramaItemList.get(dramaCurPosition)
                    if (dramaNameTv != null) {
                        dramaNameTv!!.text = if (dramaItem.getName() != null) dramaItem.getName() else ""
                    }
                    if (dramaDescTv != null) {
                        dramaDescTv!!.text = if (dramaItem.getTitle() != null) dramaItem.getTitle() else ""
                    }
                    if (dramaCoverBgIv != null && !TextUtils.isEmpty(dramaItem.getCoverImage()) && blurHelper != null) {
                        blurHelper!!.loadBlur(dramaCoverBgIv!!, dramaItem.getCoverImage())
                    }
                }
                if (isInitSelected) {
                    isInitSelected = false
                }
            }
        })
        // Binds a null drama for positions beyond the list, and the holder then leaves its views
        // unchanged.
        viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyDramaHolder {
                return InnerBuyDramaHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                )
            }

            override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                val dramaItem: Drama? = if (position < mDramaItemList.size) mDramaItemList[position] else null
                holder.onBind(dramaItem)
            }

            override fun getItemCount(): Int {
                return mDramaItemList.size
            }
        }
        pager.adapter = viewPagerAdapter
        // Selects the default page without animation, so the carousel starts there rather than at
        // 0.
        pager.setCurrentItem(dramaDefaultSelectedPosition, false)

    }

    /**
     * Builds three comment entries, each with a head drawable, two StringDecoder strings, and
     * yesterday's date plus a StringDecoder suffix. The date pattern is a StringDecoder string
     * formatted in the default locale.
     */
    private fun setUpUserCommentRecyclerView() {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_YEAR, -1)
        val sf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
        val date: String = sf.format(c.time)
        mCommentList.clear()
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_1,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                date + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_2,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                date + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_3,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                date + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        val commentRecyclerView = userCommentRecyclerView
        if (commentRecyclerView != null) {
            // Vertical scrolling is turned off so the list does not scroll inside the page on its
            // own.
            commentRecyclerView.layoutManager = object : LinearLayoutManager(commentRecyclerView.context) {
                override fun canScrollVertically(): Boolean = false
            }
            // Adds a vertical divider built from 1 dp, two 16 dp values and a StringDecoder color.
            commentRecyclerView.addItemDecoration(
                RecycleViewDivider(
                    commentRecyclerView.context,
                    RecyclerView.VERTICAL,
                    DisplayUtil.dp2px(1f),
                    DisplayUtil.dp2px(16f), DisplayUtil.dp2px(16f),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
            commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyCommentHolder {
                    return InnerBuyCommentHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_user_comment_holder, parent, false)
                    )
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList.get(position))
                }

                override fun getItemCount(): Int {
                    return mCommentList.size
                }
            }
            commentRecyclerView.adapter = commentAdapter
        }
    }

    /**
     * 展示商品列表
     */
    private fun setUpGoodsRecyclerView() {
        // Three-column grid with scrolling disabled and gz_dp_12 spacing. The adapter reads
        // mGoodsList, which goodsListCallback fills before calling here.
        val recyclerView = goodsRecyclerView
        if (recyclerView != null) {
            val context = recyclerView.context
            recyclerView.layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration2(
                    3, DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_12), DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_12)
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_goods_holder_b, parent, false)
                    )
                }

                // The countdown runs only while a cell is attached: attaching starts it and
                // detaching disposes it, so recycled cells do not keep ticking.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    holder.itemView.setOnClickListener { view: View? ->
                        holder.setSelected(true)
                        // A click highlights this cell and runs goodsSelectedCallback with the
                        // goods at the bound position. It then clears the old cell if it is a
                        // different, still-visible holder and records this cell's current adapter
                        // position.
                        goodsSelectedCallback(mGoodsList[position])
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val oldHolder =
                                recyclerView.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (oldHolder is InnerBuyGoodsHolder) {
                                oldHolder.setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                    holder.onBind(mGoodsList[position])

                    // In the test group, only the first cell gets the expire-time function.
                    // Outside it, every bound cell gets the play variant, and the countdown calls
                    // whichever function is set.
                    if (UserGroupTestManager.getInstance().isInTestGroup() && position == 0) {
                        holder.expireTimeCallback = DramaInnerBuyFragmentBExpireTimeFunction(this@DramaInnerBuyFragmentB)
                    } else if (!UserGroupTestManager.getInstance().isInTestGroup()) {
                        holder.expireTimeCallback = DramaInnerBuyFragmentBPlayExpireTimeFunction(this@DramaInnerBuyFragmentB)
                    }
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }
            }
            recyclerView.adapter = goodsAdapter
        }
    }

    /**
     * An empty list changes nothing. Otherwise the grid is rebuilt and, after layout, the first
     * cell is clicked so its goods becomes the default selection through the normal click path.
     */
    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        if (!goodsList.isEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            val recyclerView = goodsRecyclerView
            if (recyclerView != null) {
                recyclerView.post(Runnable {
                    val holder = recyclerView.findViewHolderForAdapterPosition(0)
                    if (holder is InnerBuyGoodsHolder) {
                        holder.itemView.performClick()
                    }
                })
            }
        }
    }

    /**
     * 选中商品后刷新支付方式与协议展示
     */
    fun goodsSelectedCallback(selectedGoodsConfig: MemberGoods) {
        // Stores the goods before checkPayTypeViewShow, which reads selectedGoodsConfig to resolve
        // the pay type.
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)
        // Price fallback: salePrice if non-empty, else price, else empty. Example: salePrice ""
        // and price "9.9" gives "9.9" followed by the StringDecoder suffix on the button.
        val priceStr =
            if (!selectedGoodsConfig.salePrice.isNullOrEmpty()) selectedGoodsConfig.salePrice else selectedGoodsConfig.price ?: ""
        confirmTv?.text =
            "$priceStr${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"

        // For goodsType 1, when the group test is enabled with a channel id, or not enabled, the
        // checkbox and protocol text show, and the description goes in productDescTv2. Enabled
        // without a channel id hides both, and the description goes in productDescTv.
        if (selectedGoodsConfig.goodsType == 1) {
            if (UserGroupTestManager.getInstance().isEnabledState()) {
                // INVISIBLE on productDescTv2 keeps its space in the layout when there is no
                // description, while productDescTv is set GONE.
                if (UserGroupTestManager.getInstance().hasChannelId()) {
                    protocolTextTv?.visibility = View.VISIBLE
                    vProtocolSelect?.visibility = View.VISIBLE
                    productDescTv?.visibility = View.GONE
                    if (!TextUtils.isEmpty(selectedGoodsConfig.productDesc)) {
                        productDescTv2?.text = selectedGoodsConfig.productDesc
                        productDescTv2?.visibility = View.VISIBLE
                    } else {
                        productDescTv2?.visibility = View.INVISIBLE
                    }

                } else {
                    protocolTextTv?.visibility = View.GONE
                    vProtocolSelect?.visibility = View.GONE
                    if (!TextUtils.isEmpty(selectedGoodsConfig.productDesc)) {
                        productDescTv?.text = selectedGoodsConfig.productDesc
                        productDescTv?.visibility = View.VISIBLE
                    } else {
                        productDescTv?.visibility = View.GONE
                    }
                    productDescTv2?.visibility = View.INVISIBLE
                }
            } else {
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE
                productDescTv?.visibility = View.GONE
                if (!TextUtils.isEmpty(selectedGoodsConfig.productDesc)) {
                    productDescTv2?.text = selectedGoodsConfig.productDesc
                    productDescTv2?.visibility = View.VISIBLE
                } else {
                    productDescTv2?.visibility = View.INVISIBLE
                }
            }
            // The linked text needs LinkMovementMethod for its spans to respond to taps. A
            // transparent highlight hides the tap flash.
            protocolTextTv?.let {
                it.text = DramaStringUtil.createLinkedText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        } else {
            // For other goodsType values, the protocol text shows with its own linked text, but
            // the checkbox is hidden, matching the buy button, which orders these goods without an
            // agreement check.
            productDescTv?.visibility = View.GONE
            productDescTv2?.visibility = View.INVISIBLE
            protocolTextTv?.visibility = View.VISIBLE
            vProtocolSelect?.visibility = View.GONE
            protocolTextTv?.let {
                it.text = DramaStringUtil.createPathOneText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        }

        // Selection tracking goes through the task provider, and the lambda captures the goods
        // passed in, not the field.
        ComponentManager.getInstance().getTaskProvider().runTask(Runnable {
            SensorsTracker.trackGoodEvent(
                activityPageEntry,
                selectedGoodsConfig
            )
        })
    }


    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        // Drops any pending resume check and hides the pay loading before the result is handled,
        // whether the order succeeded or failed.
        onResumesCheckPayRunnable?.let { MainThreadPoster.removeCallbacks(it) }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hidePayLoading()
        var errorMsg: String = ""
        if (success) {
            isPaySuccess = true
            // Success closes both stay dialogs and shows the success dialog, whose close reports
            // isPay true. errorMsg is set to a StringDecoder string for tracking.
            if (dramaInnerPlayStayDialog != null && dramaInnerPlayStayDialog!!.isShowing) {
                dramaInnerPlayStayDialog!!.dismissNoAnimation()
            }
            hideStayDialog()
            showPaySuccessDialog()
            errorMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // Failure shows the presenter's message, or a StringDecoder default when the message
            // is empty. The same text goes into errorMsg for trackGoodReturn.
            if (TextUtils.isEmpty(value)) {
                ToastHelper.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                errorMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastHelper.show(context, value)
                errorMsg = value ?: ""
            }

            /**
             * 展示 dramaInnerPlayStayDialog
             */
            if (UserGroupTestManager.getInstance().hasRegion() && isNewUser) {
                // The play stay dialog is offered only when the failed selection has goodsType 1;
                // the checks around this block require hasRegion and isNewUser.
                val goods = selectedGoodsConfig
                if (goods != null && goods.goodsType == 1) {

                    // The dialog and the ad loader are created together the first time this branch
                    // runs, then reused.
                    if (dramaInnerPlayStayDialog == null) {
                        activity?.let { dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(it) }
                        initDramaA()
                    }
                    // Open-now price comes from the first goodsType 1 goods in the list, or from
                    // the first goods if none matches, using the same salePrice-then-price
                    // fallback.
                    var aopenNowPrice: MemberGoods? = null
                    for (memberGoods in mGoodsList) {
                        if (memberGoods.goodsType == 1) {
                            aopenNowPrice = memberGoods
                            break
                        }
                    }
                    if (aopenNowPrice == null && mGoodsList.isNotEmpty()) {
                        aopenNowPrice = mGoodsList[0]
                    }
                    aopenNowPrice?.let {
                        dramaInnerPlayStayDialog!!.setOpenNowPrice(
                            if (!it.salePrice.isNullOrEmpty()) it.salePrice else it.price
                                ?: ""
                        )
                    }

                    val shoppingPrice =
                        if (!goods.salePrice.isNullOrEmpty()) goods.salePrice else goods.price
                            ?: ""

                    dramaInnerPlayStayDialog?.onCloseCallback = Runnable {
                        SensorsTracker.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    // Retry pays with PAY_TYPE_TWO for the current selection; the ad action shows
                    // the animated loading, then loads and shows the ad.
                    dramaInnerPlayStayDialog?.onPayCallback = Runnable {
                        SensorsTracker.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        onConfirmClick(MemberGoods.PAY_TYPE_TWO, selectedGoodsConfig)
                    }
                    dramaInnerPlayStayDialog?.onLookGGUseCallback = Runnable {
                        SensorsTracker.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        showLoadingWithAni()
                        showDramaA()
                    }
                    dramaInnerPlayStayDialog?.onShowCallback = Runnable {
                        SensorsTracker.trackPopupShow(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                    // Button text is a StringDecoder prefix plus the price of the goods that
                    // failed.
                    dramaInnerPlayStayDialog?.setButtonDesc(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shoppingPrice)
                    dramaInnerPlayStayDialog?.show()
                }
            }

        }
        // Cleared last on both paths, so a retry started from a dialog opened above still passes
        // compareAndSet.
        isPaying.set(false)
        SensorsTracker.trackGoodReturn(activityPageEntry, selectedGoodsConfig, errorMsg)
    }

    /**
     * Tracks the page leave before notifying the host. With no mInnerBuyCallback set, only the
     * tracking happens.
     */
    private fun onCloseCallback(isPay: Boolean) {
        SensorsTracker.trackPageLeave(activityPageEntry)
        val mCallback = mInnerBuyCallback
        mCallback?.onClose(this, isPay)
    }

    /**
     * Declared inner so bound items can use the fragment's blurHelper.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? by lazy { itemView.findViewById(R.id.play_count_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById(R.id.cover_bg_v) }
        /**
         * 初始化各个变量，并绑定view的内容
         */
        fun onBind(dramaItem: Drama?) {
            // A cover image loads only with a non-empty URL, a view and a blur helper. The
            // play-count text is currentNo formatted by NumberUtils2.
            if (dramaItem != null) {
                val coverImage = dramaItem.getCoverImage()
                if (!TextUtils.isEmpty(coverImage)) {
                    val coverRiv1 = coverRiv
                    val blurHelper1 = blurHelper
                    if (coverRiv1 != null && blurHelper1 != null) {
                        blurHelper1.loadCover(itemView.context, coverRiv1, coverImage)
                    }
                }
                playCountTv?.setText(NumberUtils2.formatCount(dramaItem.currentNo.toLong()))

            }
        }

        //隐藏封面背景
        fun hideCoverBg() {
            // INVISIBLE keeps the background's space, so pages keep their size when the highlight
            // moves.
            if (coverBgV != null) {
                coverBgV!!.setVisibility(View.INVISIBLE)
            }
        }

        //显示封面背景
        fun showCoverBg() {
            if (coverBgV != null) {
                coverBgV!!.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Plain binder that copies the bean's head drawable, name, comment and time into the row.
     */
    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val userHeadIv: ImageView? by lazy { itemView.findViewById(R.id.user_head_iv) }
        private val userNameTv: TextView? by lazy { itemView.findViewById(R.id.user_name_tv) }
        private val userCommentTv: TextView? by lazy { itemView.findViewById(R.id.user_comment_tv) }
        private val timeTv: TextView? by lazy { itemView.findViewById(R.id.time_tv) }

        fun onBind(bean: InnerBuyCommentBean) {
            userHeadIv?.setImageResource(bean.headResId)
            userNameTv?.text = bean.name
            userCommentTv?.text = bean.comment
            timeTv?.text = bean.time
        }
    }

    /**
     * Holds the bound goods and a one-second countdown shown in goodsOriginPriceTv. The countdown
     * starts on attach and stops on detach.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mBean: MemberGoods? = null
        private val goodsTagTv: TextView? by lazy { itemView.findViewById(R.id.goods_tag_tv) }
        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById(R.id.item_bg_cl) }
        private val goodsNameTv: TextView? by lazy { itemView.findViewById(R.id.goods_name_tv) }
        private val goodsPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_tv) }
        private val goodsOriginPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_origin_price_tv) }
        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_sign_tv) }
        /**
         * Both colors are parsed from StringDecoder strings when each holder is constructed.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * Used outside the test group. A missing expireTime counts as 0 and is therefore expired.
         * Expired goods show originPrice struck through after a StringDecoder prefix, or plain
         * StringDecoder text when originPrice is empty; otherwise the countdown starts.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originPrice
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * Ticks every second on the main thread, first at one second, so the field keeps its
         * earlier text until then. The countdown ends by disposing itself once the time has run
         * out.
         */
        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _: Long ->
                    val startMs = System.currentTimeMillis()
                    // Example: 90,061,000 ms left gives dd=1, hh=25-24=1, mm=1501-1440-60=1, ss=1,
                    // so the text is "01:01:01". The day count is left out of the text.
                    val leftTime = expireTime - startMs
                    if (leftTime > 0) {
                        //HH:mm:ss
                        val dd = leftTime / (1000 * 60 * 60 * 24)
                        val hh = leftTime / (1000 * 60 * 60) - dd * 24
                        val mm = leftTime / (1000 * 60) - dd * 24 * 60 - hh * 60
                        val ss =
                            leftTime / 1000 - dd * 24 * 60 * 60 - hh * 60 * 60 - mm * 60
                        val countdown = pad2(hh) + ":" + pad2(mm) + ":" + pad2(ss)
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = countdown
                        // The test group always receives each countdown string; other users
                        // receive it only when hasRegion is true.
                        if (UserGroupTestManager.getInstance().isInTestGroup()) {
                            expireTimeCallback?.invoke(countdown)
                        }
                        else{
                            if (UserGroupTestManager.getInstance().hasRegion()) {
                                expireTimeCallback?.invoke(countdown)
                            }
                        }
                    } else {
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (UserGroupTestManager.getInstance().isInTestGroup()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        else{
                            if (UserGroupTestManager.getInstance().hasRegion()) {
                                expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        }
                        timberDisposable?.dispose()
                    }
                }
        }

        /**
         * Test-group variant: goodsType 1 counts down to the stored session expiry instead of
         * expireTime. Example: 5 minutes left extends the expiry and counts to the new value; 20
         * minutes left counts to the stored value.
         */
        private fun checkExpireTimber2() {
            if (mBean != null && mBean!!.goodsType == 1) {
                var freeCountTime = 0L
                val sessionExpiry = LocalStore.getSessionExpiry()
                val timeDiff = sessionExpiry - System.currentTimeMillis()
                if (timeDiff <= 600000) {//剩余时间不超过10分钟时延长有效期
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    LocalStore.extendExpiry()
                    freeCountTime = LocalStore.getSessionExpiry()
                } else {
                    freeCountTime = sessionExpiry
                }
                startTimber(freeCountTime)
            } else {
                // Other goods show the original price, struck through with a StringDecoder prefix,
                // or StringDecoder text when originPrice is empty, as in checkExpireTimber.
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originPrice
                }
            }
        }

        /**
         * The hot drawable is shown only when tagType equals a StringDecoder string, and an empty
         * tagText hides the tag. The name prefers displayName; the price prefers salePrice, then
         * price, and is then styled by PriceTextHelper.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: MemberGoods) {
            this.mBean = mBean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.tagType){
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null)
            }else{
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            if (TextUtils.isEmpty(mBean.tagText)) goodsTagTv?.visibility = View.GONE
            else {
                goodsTagTv?.text = mBean.tagText
                goodsTagTv?.visibility = View.VISIBLE
            }
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            goodsNameTv?.text = if (!mBean.displayName.isNullOrEmpty()) mBean.displayName else mBean.name
            val priceStr = if (!mBean.salePrice.isNullOrEmpty()) mBean.salePrice else mBean.price ?: ""
            goodsPriceTv?.text = priceStr ?: ""
            PriceTextHelper.setPriceStyle(
                goodsPriceTv,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        private var timberDisposable: Disposable? = null
        /**
         * Picks the countdown source by test group when the cell is attached.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().isInTestGroup()){
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Set by the adapter in onBindViewHolder; receives each countdown string, and a
         * StringDecoder string once time runs out.
         */
        var expireTimeCallback: ((String) -> Unit)? = null

        /**
         * Swaps the cell background and the original-price color. onBindViewHolder calls it with
         * true on click and with false on the previous cell.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }


        /**
         * Pads to two digits: 7 becomes "07", 12 stays "12".
         */
        private fun pad2(v: Long): String {
            return if (v < 10) "0$v" else v.toString()
        }
    }

    private var loadingV2PayDialogTitleNew = ""
    /**
     * Created on first use; context!! throws if the fragment is detached by then. Callers in
     * showLoadingPayWithAni catch that.
     */
    private val loadingPayV2Dialog: CoverPageLoadingDialog by lazy { CoverPageLoadingDialog(context!!,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false) }
    /**
     * Handler() takes the looper of the thread that first reads this property. onDestroy and
     * hidePayLoading clear it to end the title loop.
     */
    private val loadingPayV2DialogHandler: Handler by lazy { Handler() }
    /**
     * Every 300 ms, resets the title to a StringDecoder base when it contains a StringDecoder
     * marker, and otherwise appends a dot. It then shows the dialog and schedules itself again, so
     * the loop runs until the handler is cleared.
     */
    private fun loadingPayV2DialogTitle() {
        loadingPayV2DialogHandler.postDelayed({
            if (loadingV2PayDialogTitleNew.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2PayDialogTitleNew = "$loadingV2PayDialogTitleNew."
            }
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2Dialog.show()
            loadingPayV2DialogTitle()
        }, 300)
    }

    /**
     * Seeds the title and starts the loop. The dialog first appears on the first tick, 300 ms
     * later. Exceptions are swallowed, so a failure leaves no loading shown.
     */
    private fun showLoadingPayWithAni() {
        try {
            loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (e: Exception) {

        }
    }

    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    /**
     * Clears the loop before dismissing; otherwise the next tick would show the dialog again.
     */
    private fun hidePayLoading() {
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        loadingPayV2Dialog.dismiss()
    }

    /**
     * Created once while an activity is available; its close reports the page as paid. Without an
     * activity, nothing is shown.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            val act: FragmentActivity? = activity
            if (act != null) {
                paySuccessDialog = DramaPaySuccessDialog(act)
                paySuccessDialog!!.closeRunnable = Runnable { onCloseCallback(true) }
            }
        }
        if (paySuccessDialog != null) {
            paySuccessDialog!!.show()
        }
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Pulses the button between 100% and 105% around its centre, 300 ms each way, reversing
     * forever. A started animation is cancelled and restarted so the pulse begins fresh.
     */
    private fun startConfirmBtnAnimator() {
        val confirmTv1 = confirmTv
        if (confirmTv1 != null) {
            if (confirmTv1.animation == null) {
                confirmTv1.animation = ScaleAnimation(
                    1.0f, 1.05f, 1.0f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                confirmTv1.animation.duration = 300L
                confirmTv1.animation.repeatMode = Animation.REVERSE
                confirmTv1.animation.repeatCount = Animation.INFINITE
            }
            if (confirmTv1.animation.hasStarted()) {
                confirmTv1.animation.cancel()
            }
            confirmTv1.animation.start()
        }
    }

    private var loadingV2DialogTitleNew = ""
    private val loadingV2DialogHandler: Handler by lazy { Handler() }
    /**
     * Same 300 ms dot loop as the pay title, driving loadingV2Dialog. It runs until hideLoading
     * clears loopHandler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = "$loadingV2DialogTitleNew."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }
    private val loadingV2DialogNoADHandler: Handler by lazy { Handler() }
    /**
     * Created on first use with a black tint and not cancellable, so back does not close it while
     * an ad loads.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        (LoadingV2Dialog(context!!,
            ContextCompat.getColor(context!!, R.color.color_000000)))
            .apply { setCancelable(false) }
    }

    /**
     * Clears pending loop ticks, then shows the given hint after 300 ms.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {

        }
    }

    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {

        }
    }
    /**
     * A separate handler hides the hint after 1000 ms, so restarting the timer does not touch the
     * 300 ms show.
     */
    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }
    /**
     * Stops the loop, blanks the hint and dismisses; exceptions are swallowed.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {

        }
    }

    /**
     * Built once: the open-now price and the goods for paying are taken from the list at creation.
     * A later goods list does not change them.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            val act: FragmentActivity? = activity
            if (act != null) {
                stayDialog = DramaInnerBuyStayDialog(act)
                var o: MemberGoods? = null
                for (memberGoods in mGoodsList) {
                    if (memberGoods.goodsType == 1) {
                        o = memberGoods
                        break
                    }
                }
                if (o == null && mGoodsList.isNotEmpty()) {
                    o = mGoodsList[0]
                }
                if (o != null) {
                    stayDialog!!.setOpenNowPrice(
                        if (!o.salePrice.isNullOrEmpty()) o.salePrice else
                            o.price ?: ""
                    )
                }
                val aopenNowPrice: MemberGoods? = o
                stayDialog!!.onPayCallback = Runnable { onStayPay(aopenNowPrice) }
                stayDialog!!.onLeaveCallback = Runnable { onStayLeave() }
                stayDialog!!.onCloseCallback = Runnable { onStayClose() }
                stayDialog!!.onShowCallback = Runnable { onStayShow() }
            }
        }
        if (stayDialog != null) {
            stayDialog!!.show()
        }
    }

    private fun onStayShow() {
        SensorsTracker.trackPopupShow(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onStayClose() {
        SensorsTracker.trackPopupButtonClick(
            activityPageEntry,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    private fun onStayLeave() {
        SensorsTracker.trackPopupButtonClick(
            activityPageEntry,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        onCloseCallback(false)
    }

    /**
     * With no goods captured, only the tracking runs; otherwise it orders that goods with
     * PAY_TYPE_TWO.
     */
    private fun onStayPay(memberGoods: MemberGoods?) {
        SensorsTracker.trackPopupButtonClick(
            activityPageEntry,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (memberGoods != null) {
            onConfirmClick(MemberGoods.PAY_TYPE_TWO, memberGoods)
        }
    }
}

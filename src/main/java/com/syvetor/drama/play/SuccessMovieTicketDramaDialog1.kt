/*
 * Shows a reward dialog whose content depends on two inputs: the operate mode reported by
 * OperateModeUtil and whether dialogConfig.awardBalance is above zero. initView binds the views,
 * sets texts from StringDecoder, and picks drawables and top margins by mode. onStart sizes the
 * title and shows one of four view groups, filling its numbers from dialogConfig and from the
 * balance that DataCenter fetches. The go and close buttons each store a callback in
 * dismissCallback before calling dismiss. callDismiss then measures the window rectangles of the
 * visible images, passes them to that callback in an order set by the mode, and only then runs the
 * base dismissal.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.AnimatedDialog
import unnamed.DimenResolver
import unnamed.NumberUtils2
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog1(activity: Activity):
        AnimatedDialog(activity) {

    /**
     * onStart resizes this view and swaps its drawable, depending on dialogConfig.isOver and the
     * operate mode.
     */
    private var titleImage: ImageView? = null

    /**
     * The unsuffixed pair belongs to the exp-plus-balance layout. The pair ending in 2 belongs to
     * the exp-only layout.
     */
    private var expNum: TextView? = null
    private var expUnit: TextView? = null
    private var expNum2: TextView? = null
    private var expUnit2: TextView? = null


    /**
     * Both ticketNum fields show dialogConfig.awardMovieTicket. The unsuffixed views belong to the
     * ticket-plus-balance layout, and the views ending in 2 belong to the ticket-only layout.
     */
    private var ticketNum: TextView? = null
    private var ticketNum2: TextView? = null
    private var ticketTitle: TextView? = null
    private var ticketTitle2: TextView? = null
    private var ticketDesc: TextView? = null
    private var ticketDesc2: TextView? = null

    /**
     * In modes other than 4 and 5, balanceDesc shows the gap to balance.withdrawMinMoney when that
     * gap is positive. Otherwise it is left empty.
     */
    private var balanceNum: TextView? = null
    private var balanceUnit: TextView? = null
    private var balanceDesc: TextView? = null
    /**
     * In modes 4 and 5 this view shows the red pocket drawable, while redPocketImage shows the exp
     * drawable. In other modes both views ending in Image show the movie ticket drawable.
     * callDismiss measures these views.
     */
    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var goButton: TextView? = null
    private var container: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var redPocketImage: ImageView? = null
    /**
     * 关闭时影藏红包的显示位置动画
     */
    private var redPocketRect: IntArray? = null

    /**
     * 关闭时影藏电影票的显示位置动画
     */
    private var ticketRect: IntArray? = null

    /**
     * 关闭时赠送电影票+余额的group
     */
    private val balanceGroupLazy: Group? by lazy {
        findViewById<Group>(R.id.g_tickect_balance)
    }

    /**
     * 关闭时赠送现金+经验的group
     */
    private val expBalanceGroupLazy: Group? by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }

    /**
     * 关闭时赠送经验的group
     */
    private val expGroupLazy: Group? by lazy {
        findViewById<Group>(R.id.g_exp)
    }

    /**
     * 关闭时赠送电影票的group
     */
    private val ticketGroupLazy: Group? by lazy {
        findViewById<Group>(R.id.g_tickect)
    }


    /**
     * The go and close listeners set this just before dismiss. callDismiss invokes it with two
     * rects, each either [x, y, width, height] or null. If neither button set it, the null-safe
     * invoke skips it.
     */
    private var dismissCallback: ((IntArray?, IntArray?) -> Unit)? = null

    /**
     * 返回 [x, y, width, height]，view 尚未测量时返回 null
     */
    private fun computeViewRect(view: View): IntArray? {
        // getLocationInWindow fills only x and y, so width and height are appended afterwards.
        // Example: a 120x80 view at window position (40, 600) gives [40, 600, 120, 80]. A zero
        // width or height, as before layout or when GONE, gives null. An INVISIBLE view keeps its
        // size and still gets a rect.
        val rect = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(rect)
            return intArrayOf(rect[0], rect[1], view.width, view.height)
        }
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    override fun initView() {
        super.initView()
        // The back key and outside taps do not close the dialog. The two button listeners below
        // are the paths shown here that set dismissCallback before dismissing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById<ViewGroup>(R.id.container)
        successOverTitle = findViewById<ImageView>(R.id.iv_success_over_title)
        titleImage = findViewById<ImageView>(R.id.iv_title)

        moveTicketImage = findViewById<ImageView>(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById<ImageView>(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)


        ticketNum = findViewById<TextView>(R.id.tv_tickect_num)
        ticketNum2 = findViewById<TextView>(R.id.tv_tickect_num2)
        ticketTitle2 = findViewById<TextView>(R.id.tv_tickect_title2)
        // These texts are decoded once at bind time. onStart overwrites some of them, such as
        // goButton and the exp and balance units.
        ticketTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketDesc2 = findViewById<TextView>(R.id.tv_tickect_desc2)
        ticketDesc2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        expNum = findViewById<TextView>(R.id.tv_exp_num)
        expUnit = findViewById<TextView>(R.id.tv_exp_unit)
        expUnit?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expUnit2 = findViewById<TextView>(R.id.tv_exp_unit2)
        expUnit2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expNum2 = findViewById<TextView>(R.id.tv_exp_num2)

        balanceNum = findViewById<TextView>(R.id.tv_balance_num)
        balanceUnit = findViewById<TextView>(R.id.tv_balance_unit)
        balanceUnit?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        balanceDesc = findViewById<TextView>(R.id.tv_balance_desc)

        ticketDesc = findViewById<TextView>(R.id.tv_tickect_desc)
        ticketDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitle = findViewById<TextView>(R.id.tv_tickect_title)
        ticketTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton = findViewById<TextView>(R.id.iv_go)
        goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The callback must be assigned before dismiss(), because callDismiss reads
        // dismissCallback during the dismissal. The click is reported to Sensors analytics after
        // the dismissal is started.
        goButton?.setOnClickListener { v ->
            dismissCallback = getNegativeCallback()
            this@SuccessMovieTicketDramaDialog1.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // The close icon mirrors the go button but stores the positive callback instead of the
        // negative one.
        findViewById<View?>(R.id.iv_close)?.setOnClickListener { v ->
            dismissCallback = getPositiveCallback()
            this@SuccessMovieTicketDramaDialog1.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Modes 4 and 5 use the exp and red pocket drawables with the gz_dp_100 top margin. Every
        // other mode uses the movie ticket and red pocket drawables with gz_dp_88.
        OperateModeUtil.getInstance().observeOperateMode {
                operateMode ->  if (operateMode == 4 || operateMode == 5) {
            moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
            redPocketImage?.setImageResource( R.drawable.hh_drama_detail_exp)
            moveTicketImage?.setImageResource( R.drawable.hh_drama_detail_red_pocket)
            // The cast requires both images to be direct children of a ConstraintLayout, or it
            // throws. The params object is changed in place rather than reassigned, so the new
            // margin applies at the view's next layout pass.
            moveTicketImage?.layoutParams?.let {
                val layoutParams = it as ConstraintLayout.LayoutParams
                layoutParams.topMargin = DimenResolver.getDimensionPx(R.dimen.gz_dp_100)
            }

            redPocketImage?.layoutParams?.let {
                val layoutParams = it as ConstraintLayout.LayoutParams
                layoutParams.topMargin = DimenResolver.getDimensionPx(R.dimen.gz_dp_100)
            }
        } else {
            moveTicketImage2?.setImageResource( R.drawable.hh_drama_detail_move_tickect)
            moveTicketImage?.setImageResource( R.drawable.hh_drama_detail_move_tickect)
            redPocketImage?.setImageResource( R.drawable.hh_drama_detail_red_pocket)
            moveTicketImage?.layoutParams?.let {
                val layoutParams = it as ConstraintLayout.LayoutParams
                layoutParams.topMargin = DimenResolver.getDimensionPx(R.dimen.gz_dp_88)
            }
            redPocketImage?.layoutParams?.let {
                val layoutParams = it as ConstraintLayout.LayoutParams
                layoutParams.topMargin = DimenResolver.getDimensionPx(R.dimen.gz_dp_88)
            }
        }
        }

    }

    /**
     * Rects are measured here, before super.callDismiss, while the views are still laid out. When
     * either balance group is visible, both the ticket rect and the red pocket rect are taken.
     * When the exp group is visible, moveTicketImage2 overwrites ticketRect. The fields are never
     * reset, so a layout that measures nothing passes on earlier values, or null on first use.
     */
    override fun callDismiss() {
        if (balanceGroupLazy?.visibility == View.VISIBLE || expBalanceGroupLazy?.visibility == View.VISIBLE) {
            moveTicketImage?.let { ticketRect = computeViewRect(it) }
            redPocketImage?.let { redPocketRect = computeViewRect(it) }

        }
        if (expGroupLazy?.visibility == View.VISIBLE) {
            moveTicketImage2?.let { ticketRect = computeViewRect(it) }

        }
        // In modes 4 and 5 the two rects go to the callback in swapped order, with redPocketRect
        // first. super.callDismiss runs inside this observer, after the callback, so the callback
        // sees the dialog before the base dismissal.
        OperateModeUtil.getInstance().observeOperateMode {
            if(it == 4 || it == 5){
                dismissCallback?.invoke(redPocketRect, ticketRect)
            }else{
                dismissCallback?.invoke(ticketRect, redPocketRect)
            }
            super.callDismiss()
        }

    }

    /**
     * With no dialogConfig, nothing below runs and the views keep the state initView left them in.
     */
    override fun onStart() {
        super.onStart()
        val dialogConfig = dialogConfig
        if (dialogConfig != null) {
            // A finished state uses a fixed gz_dp_175 by gz_dp_40 title and the over title
            // drawable. It also shows successOverTitle, which the other branch hides.
            if (dialogConfig.isOver) {
                titleImage?.let {
                    it.layoutParams.width = DimenResolver.getDimensionPx(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenResolver.getDimensionPx(R.dimen.gz_dp_40)
                    it.requestLayout()
                }
                titleImage?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                successOverTitle?.visibility = View.VISIBLE
            } else {
                // The height is gz_dp_40 in both modes. Only the width (gz_dp_205 in modes 4 and
                // 5, gz_dp_142 otherwise) and the drawable differ. requestLayout is needed because
                // layoutParams were changed in place.
                OperateModeUtil.getInstance().observeOperateMode { operateMode ->
                    titleImage?.let { view ->
                        view.layoutParams.height = DimenResolver.getDimensionPx(R.dimen.gz_dp_40)
                        if (operateMode == 4 || operateMode == 5) {
                            view.layoutParams.width = DimenResolver.getDimensionPx(R.dimen.gz_dp_205)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        } else {
                            view.layoutParams.width = DimenResolver.getDimensionPx(R.dimen.gz_dp_142)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                        }
                        view.requestLayout()
                    }
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // INVISIBLE keeps the view's space in the layout, so the title area does not shift
                // between the two states.
                successOverTitle?.visibility = View.INVISIBLE
            }

            // Four layouts are possible. Modes 4 and 5 with awardBalance <= 0 show the exp group,
            // and with a positive awardBalance they show the exp-plus-balance group. Other modes
            // show the ticket group when awardBalance <= 0 and the ticket-plus-balance group
            // otherwise. Example: mode 3 with awardBalance 0 shows only the ticket group.
            DataCenter.getInstance().fetchBalance { balance ->
                OperateModeUtil.getInstance().observeOperateMode { operateMode ->
                    if (operateMode == 4 || operateMode == 5) {
                        // Each branch sets the visibility of every group and its member views
                        // explicitly. The shown layout therefore never depends on what an earlier
                        // call left visible.
                        if (dialogConfig.awardBalance <= 0) {
                            balanceGroupLazy?.visibility = View.INVISIBLE
                            moveTicketImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE
                            expBalanceGroupLazy?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE



                            ticketGroupLazy?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            // Only the exp-only views end up visible in this case. This is also
                            // the layout that callDismiss measures through moveTicketImage2.
                            expGroupLazy?.visibility = View.VISIBLE
                            moveTicketImage2?.visibility = View.VISIBLE
                            expNum2?.visibility = View.VISIBLE
                            expUnit2?.visibility = View.VISIBLE
                        } else {
                            balanceGroupLazy?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE
                            ticketGroupLazy?.visibility = View.INVISIBLE
                            moveTicketImage2?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE
                            expGroupLazy?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            // In this branch the balance views are shown alongside the exp views,
                            // but balanceGroupLazy itself stays INVISIBLE. callDismiss still
                            // measures both images, because expBalanceGroupLazy is VISIBLE.
                            expBalanceGroupLazy?.visibility = View.VISIBLE
                            moveTicketImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE

                            expUnit?.visibility = View.VISIBLE
                            expNum?.visibility = View.VISIBLE

                        }

                        // These texts are set in both awardBalance cases, so hidden views also get
                        // values. Each value is prefixed with "+".
                        expNum2?.text = "+" + dialogConfig.awardExp
                        expNum?.text = "+" + dialogConfig.nickname
                        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceNum?.text = "+" + dialogConfig.awardExp
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    } else {
                        if (dialogConfig.awardBalance <= 0) {
                            balanceGroupLazy?.visibility = View.INVISIBLE
                            moveTicketImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE
                            expBalanceGroupLazy?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            // This is the ticket-only layout for modes other than 4 and 5 when no
                            // balance is awarded. The callDismiss check on expGroupLazy does not
                            // cover it.
                            ticketGroupLazy?.visibility = View.VISIBLE
                            moveTicketImage2?.visibility = View.VISIBLE
                            ticketNum2?.visibility = View.VISIBLE
                            ticketTitle2?.visibility = View.VISIBLE
                            ticketDesc2?.visibility = View.VISIBLE

                            expGroupLazy?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE
                        } else {
                            ticketGroupLazy?.visibility = View.INVISIBLE
                            moveTicketImage2?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE
                            expGroupLazy?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE
                            expBalanceGroupLazy?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            // This is the full ticket-plus-balance layout. balanceGroupLazy being
                            // VISIBLE here makes callDismiss measure both moveTicketImage and
                            // redPocketImage.
                            balanceGroupLazy?.visibility = View.VISIBLE
                            moveTicketImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            ticketTitle?.visibility = View.VISIBLE
                            ticketNum?.visibility = View.VISIBLE
                            balanceDesc?.visibility = View.VISIBLE
                            ticketDesc?.visibility = View.VISIBLE

                        }


                        // The ticket count is shown without a "+" prefix, unlike the exp and
                        // balance numbers.
                        ticketNum?.text = dialogConfig.awardMovieTicket.toString()
                        ticketNum2?.text = dialogConfig.awardMovieTicket.toString()
                        balanceNum?.text = "+" + dialogConfig.nickname
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        // diff comes from NumberUtils2.subtractDouble, applied to the fetched
                        // balance.withdrawMinMoney and dialogConfig.balance. The result decides
                        // whether balanceDesc carries a message.
                        val diff = NumberUtils2.subtractDouble(
                            balance.withdrawMinMoney,
                            dialogConfig.balance
                        )
                        // A positive diff is formatted by NumberUtils2.formatDouble and placed
                        // between two decoded strings. Zero or a negative diff clears the text, so
                        // no earlier message remains.
                        if (diff > 0) {
                            balanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils2.formatDouble(
                                diff
                            ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            balanceDesc?.text = "";
                        }
                    }

                }
            }
        }
    }
}

/*
 * A non-cancelable dialog that shows the amount of a doubled red-envelope reward, the user's total
 * balance and how much is still needed to reach the withdrawal minimum. The caller sets goTvText,
 * progressRedpackBean and the two callbacks before showing it. init fills the fixed labels and
 * wires the close and go buttons. onStart writes the reward amount and then fetches the balance
 * asynchronously. Both buttons read the window rect of the red-pocket view before dismissing, then
 * pass it to their callback.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsUtil
import unnamed.NumberUtils2

class DoubleItSuccessRedEnvelopeViewDialog(
    context: Context
) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        super.init()

        // Back presses and outside taps are disabled, so the dialog leaves only through the close
        // or go button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The rect is read before dismiss() so that it reflects the view while the dialog is
            // still showing; it is null if iv_red_pocket is absent from the layout.
            val parentRect: IntArray? = ivRedPocket?.let { ViewBoundsUtil.getRectInWindow(it) }
            dismiss()
            closeRunnable?.invoke(parentRect)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val parentRect: IntArray? = ivRedPocket?.let { ViewBoundsUtil.getRectInWindow(it) }
            dismiss()
            goRunnable?.invoke(parentRect)
        }
    }

    override fun onStart() {
        super.onStart()

        // An empty goTvText keeps the label that init set.
        if (goTvText.isNotEmpty()) {
            findViewById<TextView>(R.id.iv_go)?.text = goTvText
        }
        // If no bean is set, tv_balance_num keeps its layout text.
        progressRedpackBean?.let {
            tvBalanceNum?.text = NumberUtils2.formatDouble(it.amount).toString()
        }
        // The callback fills the total balance and the remaining-amount text once the balance
        // arrives.
        DataCenter.getInstance().fetchBalance {
            tvTotalBalanceNum?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.showBalance}"
            // The subtraction is done in BigDecimal on strings: withdrawMinMoney 0.3 and
            // showBalance "0.12" give 0.18, which appears in the description.
            val leftMoney =
                NumberUtils2.subtractBigDecimal(it.withdrawMinMoney.toString(), it.showBalance).toDouble()
            if (leftMoney > 0) {
                tvTotalBalanceDesc?.text =
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${NumberUtils2.formatDouble(
                        leftMoney
                    )}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            } else {
                // A balance at or above the minimum gives leftMoney <= 0, which clears the hint.
                tvTotalBalanceDesc?.text = ""
            }
        }
    }

    /**
     * Each view is looked up lazily on first use, after the layout is inflated; a missing id
     * yields null and its update is skipped.
     */
    private val ivRedPocket: View? by lazy {
        findViewById(R.id.iv_red_pocket)
    }
    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvTotalBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc: TextView? by lazy {
        findViewById(R.id.tv_total_balance_desc)
    }
    private val tvBalanceNumUnitLeft: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_left)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumDesc: TextView? by lazy {
        findViewById(R.id.tv_balance_num_desc)
    }
    private val ivGo: TextView? by lazy {
        findViewById(R.id.iv_go)
    }

    /**
     * Both callbacks receive the red-pocket rect captured before dismissal, or null.
     */
    var closeRunnable: ((parentRect: IntArray?) -> Unit)? = null
    var goRunnable: ((parentRect: IntArray?) -> Unit)? = null
    var goTvText = ""
    var progressRedpackBean: ProgressRedpackBean? = null
}

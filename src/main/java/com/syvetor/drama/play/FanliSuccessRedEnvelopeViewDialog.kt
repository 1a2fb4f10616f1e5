/*
 * Shows a non-cancelable red-envelope dialog that fills its labels from decoded strings, shows the
 * award amount and the fetched balance, and hands the red-pocket view's window bounds to a caller
 * callback when either the close or the go button is pressed. Callers set awardNumber and the two
 * callbacks before the dialog starts, because onStart reads awardNumber and the click handlers
 * read the callbacks at click time.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.NumberUtils2
import unnamed.StringDecoder
import unnamed.ViewBoundsUtil

class FanliSuccessRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Each view is looked up lazily on first access, so these are only read from init() or later,
     * once the layout is in place; a missing id gives null and the matching update is skipped.
     */
    private val ivRedPocket: View? by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }

    /**
     * Called after dismiss with the red pocket's window bounds, or null when that view is absent;
     * a null callback means the click only dismisses.
     */
    var goRunnable: ((IntArray?) -> Unit)? = null
    var closeRunnable: ((IntArray?) -> Unit)? = null
    /**
     * Read on every onStart; when it is null, the award label keeps whatever text it already has.
     */
    var awardNumber: String? = null


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    override fun init() {
        super.init()
        // With back and outside touches both blocked, the two buttons below are the only ways this
        // code closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.let {
            it.setOnClickListener {
                // The bounds are read before dismiss() so the pocket view is still attached when
                // it is measured.
                val rec = ivRedPocket?.let { pocket -> ViewBoundsUtil.getRectInWindow(pocket) }
                dismiss()
                closeRunnable?.invoke(rec)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        findViewById<View>(R.id.iv_go)?.let {
            it.setOnClickListener {
                val rec = ivRedPocket?.let { pocket -> ViewBoundsUtil.getRectInWindow(pocket) }
                dismiss()
                goRunnable?.invoke(rec)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        awardNumber?.let { tvBalanceNum?.text = it }
        // A balance is fetched on each start, so the totals are refreshed every time the dialog is
        // shown again.
        DataCenter.getInstance()
            .fetchBalance { userBalanceInfo ->
                tvTotalBalanceNum?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userBalanceInfo.showBalance + ""
                // amount still missing up to the minimum withdrawal
                val mins = NumberUtils2.subtractBigDecimal(
                    userBalanceInfo.withdrawMinMoney.toString(),
                    userBalanceInfo.showBalance
                ).toDouble()
                // With withdrawMinMoney 10 and showBalance "3.5", mins is 6.5, so the hint shows
                // the formatted 6.5 between two decoded strings; with a balance of "12" the value
                // is -2.
                if (mins > 0) {
                    tvTotalBalanceDesc?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils2.formatDouble(
                            mins
                        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    // Zero or a negative shortfall means the minimum is already reached, so the
                    // hint is cleared.
                    tvTotalBalanceDesc?.text = ""
                }
            }
    }

}

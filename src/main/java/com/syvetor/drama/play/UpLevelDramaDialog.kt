/*
 * Dialog that compares the user's level with the first withdraw condition and reports to the
 * caller whether the withdraw page should open. refreshWithdrawInfo has to be called before the
 * dialog starts, because onStart reads the stored info, fills the target amount and level from
 * DataCenter's level, and sets gotoWithdrawPage when the level reaches the target. Each of the two
 * buttons picks which callback callDismiss invokes with that flag.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.PriceTextHelper
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 快速升级，判断是否可以提现并跳转
 */
class UpLevelDramaDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Set only by the close and confirm click handlers, so it stays null until the first button
     * tap and keeps the last choice afterwards.
     */
    private var runnable: ((Boolean) -> Unit)? = null
    var closeRunnable: ((Boolean) -> Unit)? = null
    var iSeeRunnable: ((Boolean) -> Unit)? = null

    private var ivClose: View? = null
    private var tvLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    private var tvTargetLevel: TextView? = null
    private var tvDesc: TextView? = null

    private var tvISee: TextView? = null
    private var withdrawInfo: UserProfile.WithdrawInfo? = null

    /**
     * Reset to false in onStart, so each showing starts false until the level check passes.
     */
    private var gotoWithdrawPage = false

    /**
     * The chosen callback runs before the dialog is dismissed and receives the flag computed in
     * onStart.
     */
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun getLayoutResource(): Int =
        R.layout.up_level_drama_dialog

    override fun init() {
        // With cancel disabled, back press and outside taps do not close the dialog, leaving the
        // two buttons as the user's way out.
        setCancelable(false)
        
        tvLevel = findViewById<TextView>(R.id.tv_level)
        PriceTextHelper.bind(tvLevel, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTargetLevel = findViewById<TextView>(R.id.tv_target_level)
        tvTargetQian = findViewById<TextView>(R.id.tv_target_qian)
        tvDesc = findViewById<TextView>(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ivClose = findViewById<View>(R.id.iv_close)
        // runnable must be assigned before dismiss so that callDismiss invokes the close callback.
        ivClose?.setOnClickListener { v ->
            runnable = closeRunnable
            dismiss()
        }

        // Same ordering as the close button, here selecting the confirm callback.
        tvISee?.setOnClickListener { v ->
            runnable = iSeeRunnable
            dismiss()
        }
    }


    @SuppressLint
    override fun onStart() {
        super.onStart()
        gotoWithdrawPage = false
        DataCenter.getInstance().getUserExpAndLevel { userProfile, level ->
                tvLevel?.text = level.toString() + ""
        }
        // Without withdrawInfo only the current level is filled in.
        withdrawInfo?.let { info ->
            tvTargetQian?.setText(info.amount.toString() + "")
        DataCenter.getInstance().getUserExpAndLevel() { userProfile, level ->
            val list = info.withdrawConditions
            list?.let { it ->
                if(it.isNotEmpty()){
                    // Only the first condition is used; an empty or null list leaves the target
                    // texts as set in init.
                    val conditions = it[0]
                    tvTargetLevel?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + conditions.targetNum
                    // Example: targetNum 5 and level 3 puts 2 in the description and leaves the
                    // flag false; a level of 5 or more sets it true.
                    if (level >= conditions.targetNum) {
                        tvDesc?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.amount + ""
                        tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        gotoWithdrawPage = true
                    } else {
                        tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        gotoWithdrawPage = false
                        tvDesc?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (conditions.targetNum - level) +  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.amount + ""
                    }
                }
            }
        }
    }
    }

    /**
     * Only stores the info; it is shown on the next onStart.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserProfile.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }

}

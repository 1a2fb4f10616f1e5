/*
 * When an animation ends, writes the exact sum of the start and added amounts into the TextView,
 * formatted by NumberUtils2 and followed by the unit suffix. This replaces whatever the last
 * animation frame showed.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.TextUtils
import android.widget.TextView
import com.syvetor.drama.R
import unnamed.NumberUtils2

/**
 * 余额数字滚动结束时，把最终余额（起始余额 + 增加金额）写回文字
 */
class BalanceAnimatorListener(
    private val fromText: String,
    private val addText: String,
    private val toView: TextView?,
    private val unit: String
) : AnimatorListenerAdapter() {

    /**
     * Looks up tv_balance_num inside the red envelope view and uses no unit.
     */
    constructor(startAmount: String, addAmount: String, view: DoubleItRedEnvelopeView) :
        this(startAmount, addAmount, view.findViewById<TextView>(R.id.tv_balance_num), "")

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // With an empty start amount, the text is left unchanged.
        if (TextUtils.isEmpty(fromText)) {
            return
        }
        toView?.text = NumberUtils2.addAndFormat(fromText, addText) + unit
    }
}

/*
 * Shows a modal tip dialog whose title, body and two buttons show decoded strings. The body is
 * rich text with two colored links, without underlines, that open the VIP and monthly-subscription
 * protocol pages. Each button dismisses the dialog and stores cancelRunnable or agreeRunnable in
 * runnable, which callDismiss runs after the base dismissal. A tap whose runnable is still null
 * only closes the dialog.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {

    /**
     * Holds the action chosen by the last button tap; it stays null until a button is tapped, so
     * dismissing without a tap runs nothing.
     */
    private var runnable: Runnable? = null

    /**
     * Run on dismissal after the cancel button is tapped; agreeRunnable below plays the same role
     * for the agree button.
     */
    var cancelRunnable: Runnable? = null

    var agreeRunnable: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    /**
     * Runs the base dismissal first, then whichever runnable a button stored, skipping it when
     * null.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun init() {
        // The back key can't close the dialog, so the user has to leave through one of the two
        // buttons.
        setCancelable(false)

        // Each lookup may return null, so every use below goes through ?. and a missing view is
        // skipped.
        val tvContent: TextView? = findViewById(R.id.tv_content)
        val tvCancel: TextView? = findViewById(R.id.tv_cancel)
        val tvAgree: TextView? = findViewById(R.id.tv_agree)
        val tvTitle: TextView? = findViewById(R.id.tv_title)

        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAgree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvContent?.let {
            // Replaces the plain content text set above with the linked rich text; the getter
            // builds a new SpannableString on each read.
            it.text = vipAndSubscribeProtocolSpanB
            //必须设置后才会有用,否则文字不会点击
            it.movementMethod = LinkMovementMethod.getInstance()

            //取消点击影响的背景颜色
            it.highlightColor = Color.TRANSPARENT
        }

        tvCancel?.setOnClickListener {
            dismiss()
            // The chosen action is kept here for callDismiss to run.
            runnable = cancelRunnable
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        tvAgree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    //注意此处设置的是富文本B
    private val vipAndSubscribeProtocolSpanB: SpannableString
        get() {
            // Holds the whole body text; the spans below mark ranges inside it.
            val spanStr = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // Link bounds are lengths of decoded leading text, so the link covers [vipStart,
            // vipEnd): with 12 characters before the link and 20 through its end, characters 12 to
            // 19 become clickable. setSpan throws if start exceeds end or end exceeds the text
            // length.
            val vipStart: Int = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            val vipEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            // The click handler, the underline removal and the text color all share the same
            // range.
            spanStr.setSpan(
                VipProtocolSpan(),
                vipStart,
                vipEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //删除下划线
            spanStr.setSpan(
                DramaStringUtil.NoUnderlineSpan(),
                vipStart,
                vipEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
            // color string.
            spanStr.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                vipStart,
                vipEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            // The subscription link range is found the same way and must keep the same start <=
            // end <= length order.
            val subScribeStart: Int =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            val subScribeEnd: Int =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            spanStr.setSpan(
                SubscribeProtocolSpan(), subScribeStart,
                subScribeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //删除下划线
            spanStr.setSpan(
                DramaStringUtil.NoUnderlineSpan(),
                subScribeStart,
                subScribeEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spanStr.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                subScribeStart,
                subScribeEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spanStr
        }

    /**
     * VIP用户服务协议
     */
    private class VipProtocolSpan : ClickableSpan() {
        @Override
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // Opens the VIP protocol page, then reports the click to the analytics helper.
            DramaRouterPath.openVipProtocol()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * 连续包月协议
     */
    private class SubscribeProtocolSpan : ClickableSpan() {
        @Override
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // Opens the monthly-subscription protocol page, then reports the click to the
            // analytics helper.
            DramaRouterPath.openSubscribeProtocol()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
}

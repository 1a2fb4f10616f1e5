/*
 * Shows a purchase-retention dialog that fills its texts in init and routes its three buttons to
 * callbacks the caller supplies. Callers assign the callbacks and call setExpireTime and
 * setOpenNowPrice. Those values are kept in fields so init can apply them if they arrive before
 * the views are looked up. Once init has found the views, the setters also write to them directly.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class DramaInnerBuyStayDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    
    private var openNowPriceTv: TextView? = null
    private var titleDescTv: TextView? = null
    var onCloseCallback: Runnable? = null
    var onPayCallback: Runnable? = null
    var onLeaveCallback: Runnable?=null
    private var freeDramaNumTv: TextView?=null


    var onShowCallback: Runnable? = null

    /**
     * Kept so init can apply a price set before the views exist. It stays empty until
     * setOpenNowPrice runs.
     */
    private var openNowPrice: String = ""

    /**
     * An empty string means no expiry was set. In that case init leaves the expiry and
     * title-description texts as written above.
     */
    private var expireTime: String = ""
    private var expireTimeTv: TextView? = null

    
    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        // Back presses and outside touches can close the dialog, but this class attaches none of
        // its callbacks to those exits.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_desc)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        expireTimeTv = this.findViewById<TextView>(R.id.expire_time_tv)
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        freeDramaNumTv = this.findViewById<TextView>(R.id.free_drama_num_tv)
        freeDramaNumTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        titleDescTv = this.findViewById<TextView>(R.id.title_desc_tv)
        openNowPriceTv = this.findViewById<TextView>(R.id.open_now_price_tv)

        
        // Only a non-empty stored expiry replaces the default expiry text and picks the title
        // description.
        if (expireTime != "") {
            
            expireTimeTv?.text = expireTime
            
            // One particular expiry value leaves the title description empty
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        openNowPriceTv?.text = openNowPrice
        
        
        val closeIv = findViewById<View>(R.id.close_iv)
        // Close dismisses first, then notifies the caller, then reports the click to the analytics
        // helper.
        closeIv?.setOnClickListener { 
            dismiss()
            onCloseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        
        val sureTv = findViewById<View>(R.id.sure_tv)
        // Unlike close and cancel, the pay button does not dismiss, so the caller's callback
        // decides whether the dialog stays open.
        sureTv?.setOnClickListener { 
            onPayCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        
        val cancelTv = this.findViewById<TextView>(R.id.cancel_tv)
        cancelTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Cancel also dismisses but runs onLeaveCallback rather than onCloseCallback, so callers
        // can tell these two exits apart.
        cancelTv?.setOnClickListener { 
            dismiss()
            onLeaveCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    
    
    /**
     * Repeats init's title-description choice so a call after init updates the views at once.
     * Before init the views are null, the safe calls do nothing, and init applies the stored value
     * later. Unlike init, an empty value is written too.
     */
    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime
    }

    fun setOpenNowPrice(price: String) {
        this.openNowPrice = price
        this.openNowPriceTv?.text = price
    }
    
    /**
     * The callback runs after super.show, so the dialog is already showing when it runs.
     */
    override fun show() {
        super.show()
        onShowCallback?.run() 
    }
}

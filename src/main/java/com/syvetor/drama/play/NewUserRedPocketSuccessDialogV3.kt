/*
 * Shows the new-user red pocket success dialog and sends analytics events for its display and its
 * buttons. When shown, it tracks a popup-show event, and on start it fills in the auto-close time
 * from receiveAwardBean. The close and action buttons on the embedded view each track a click,
 * navigate through DramaRouterPath, stop the view's animation and dismiss the dialog, then post
 * PlayEvent(1) on EventBus after 300 ms. The back key does the same but skips navigation and posts
 * the event at once.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import org.greenrobot.eventbus.EventBus
import unnamed.AwardBean
import unnamed.MainThreadPoster
import unnamed.PlayEvent
import unnamed.SensorsEventTracker
import unnamed.StringDecoder

public class NewUserRedPocketSuccessDialogV3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * Read only in onStart, so it must be set before the dialog starts or the auto-close text is
     * never filled in.
     */
    var receiveAwardBean: AwardBean? = null
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v3
    }

    override fun init() {
        super.init()
        // The back key can close the dialog but an outside touch cannot, so each way out posts
        // PlayEvent(1).
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // If the layout has no success_View, this is null and the safe calls below do nothing.
        weakNetEarnNewUserRedPocketSuccessView =
            findViewById(R.id.success_View)
        weakNetEarnNewUserRedPocketSuccessView?.apply {
            setCloseListener {
                SensorsEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                )
                DramaRouterPath.navigate(this@NewUserRedPocketSuccessDialogV3.activity, true)
                stopAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                // Post the event once the dialog has gone
                MainThreadPoster.postDelayed(Runnable {
                    EventBus.getDefault().post(PlayEvent(1))
                }, 300L)
            }
            // Runs the same steps as the close listener.
            setActionListener {
                SensorsEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                )
                DramaRouterPath.navigate(this@NewUserRedPocketSuccessDialogV3.activity, true)
                stopAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                MainThreadPoster.postDelayed(Runnable {
                    EventBus.getDefault().post(PlayEvent(1))
                }, 300L)
            }
        }
    }


    public override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        weakNetEarnNewUserRedPocketSuccessView?.stopAnimation()
        dismissWeakNetEarnNewUserRedPocketSuccessView()
        SensorsEventTracker.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
        )
        // Posted right away, unlike the 300 ms delay used by both button listeners.
        EventBus.getDefault().post(PlayEvent(1))

    }

    @SuppressLint("")
    public override fun onStart() {
        super.onStart()
        val s = receiveAwardBean
        if (s != null) {
            // An autoCloseTime of 5 shows as "5". This runs on each onStart, so showing the dialog
            // again refreshes the text.
            weakNetEarnNewUserRedPocketSuccessView?.setAutoCloseTimeText(s.autoCloseTime.toString())
        }
    }

    public override fun show() {
        super.show()
        // Tracked only after super.show() has returned.
        SensorsEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
    }
}

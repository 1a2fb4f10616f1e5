package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class AnimatedDialog(activity: Activity) : NavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    var dialogConfig: UserInfo2? = null
    private var positiveCallback: TwoArgCallback<in IntArray, in IntArray, Unit>? = null
    private var negativeCallback: TwoArgCallback<in IntArray, in IntArray, Unit>? = null

    fun setPositiveCallback(callback: TwoArgCallback<in IntArray?, in IntArray?, Unit>?) {
        positiveCallback = callback
    }

    fun getPositiveCallback(): TwoArgCallback<IntArray?, IntArray?, Unit>? {
        return positiveCallback as TwoArgCallback<IntArray?, IntArray?, Unit>?
    }

    fun setNegativeCallback(callback: TwoArgCallback<in IntArray?, in IntArray?, Unit>?) {
        negativeCallback = callback
    }

    fun getNegativeCallback(): TwoArgCallback<IntArray?, IntArray?, Unit>? {
        return negativeCallback as TwoArgCallback<IntArray?, IntArray?, Unit>?
    }

}

/*
 * Base for dialogs built with a fixed animation style. It holds an optional config object and two
 * optional callbacks, each taking two int arrays. Callers store handlers through the setters and
 * read them back through the getters.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class AnimatedDialog(activity: Activity) : NavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    var dialogConfig: UserInfo2? = null
    private var positiveCallback: ((IntArray, IntArray) -> Unit)? = null
    private var negativeCallback: ((IntArray, IntArray) -> Unit)? = null

    fun setPositiveCallback(callback: ((IntArray?, IntArray?) -> Unit)?) {
        positiveCallback = callback
    }

    fun getPositiveCallback(): ((IntArray?, IntArray?) -> Unit)? {
        // The field's type takes non-null arrays, so the getter casts it back to the
        // nullable-parameter type the setter accepted.
        return positiveCallback as ((IntArray?, IntArray?) -> Unit)?
    }

    fun setNegativeCallback(callback: ((IntArray?, IntArray?) -> Unit)?) {
        negativeCallback = callback
    }

    fun getNegativeCallback(): ((IntArray?, IntArray?) -> Unit)? {
        return negativeCallback as ((IntArray?, IntArray?) -> Unit)?
    }

}

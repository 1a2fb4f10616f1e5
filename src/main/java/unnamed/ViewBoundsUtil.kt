/*
 * Gives a view's bounds in window coordinates as [x, y, width, height].
 */
package unnamed

import android.view.View

object ViewBoundsUtil {
    fun getRectInWindow(view: View): IntArray? {
        // Returns null until the view has been laid out with a positive width and height, so
        // callers must check for null.
        if (view.width <= 0 || view.height <= 0) {
            return null
        }

        val location = IntArray(2)
        view.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], view.width, view.height)
    }
}

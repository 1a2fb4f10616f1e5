/*
 * Activity lifecycle listener that reacts only to resume events, asking the given controller to
 * show its window on the resumed activity. Other lifecycle events do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

class AutoDialogLifecycleCallbacks(private val dialogManager: FloatWindowController) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // shouldShow decides the normal case, so the controller's own rules are checked on every
        // resume.
        if (dialogManager.shouldShow(activity)) {
            dialogManager.show(activity)
        } else {
            // 备用检查
            if (activity is BaseTitleBarActivity &&
                activity.javaClass.name?.contains(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), true) == true) {
                // Reached when shouldShow is false but the activity is a BaseTitleBarActivity
                // whose class name contains the given text, compared ignoring case.
                dialogManager.show(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

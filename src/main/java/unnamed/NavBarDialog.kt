/*
 * Base dialog that overrides setupNavBarColor to paint the navigation bar with the color_000000
 * resource through BarUtils. When the dialog has no window, the call does nothing.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

/**
 *@Description 包含底部导航栏的dialog
 */
abstract class NavBarDialog : AnimationDialog2 {

    constructor(context: Context, theme: Int) : super(context, theme)

    override fun setupNavBarColor() {
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
    }
}

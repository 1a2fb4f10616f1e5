/*
 * Hosts a fragment supplied by the draw-widget provider inside this fragment's container. Once the
 * view exists, the provider is asked for a widget, and its callback stores the returned fragment
 * and swaps it into the container. Pause and resume reach that stored fragment only as
 * hidden-state changes, so they do nothing until the callback has run.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import unnamed.DrawWidgetHandler

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment: LayoutBaseFragment() {
    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }


    /**
     * Null until the provider callback delivers a fragment, and while it is null onVideoPause and
     * onVideoResume skip it.
     */
    private var csjFragment: Fragment? = null

    private fun addFragment(fragment: Fragment) {
        // setMaxLifecycle lets the child reach RESUMED, and commitAllowingStateLoss keeps the
        // commit from throwing if the callback lands after the host's state was saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    private fun buildDrawWidget() {
        ComponentManager.instance.drawWidgetProvider().createDrawWidget(context, true, 2, DrawAdCallback()
        ) { csjFragment, info ->
            this.csjFragment = csjFragment
            addFragment(csjFragment)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }


    fun onVideoPause() {
        csjFragment?.onHiddenChanged(true)

    }

    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)
    }

    /**
     * Handler that gives createView a bare FrameLayout and ignores every other event.
     */
    class DrawAdCallback : DrawWidgetHandler {
        override fun createView(parent: ViewGroup): View {
            return FrameLayout(parent.context)
        }

        override fun bindView(
            view: View,
            info: MutableList<String>,
            product: Int,
            position: Int,
            action: DrawWidgetHandler.DrawAdAction,
            extra: Map<String, Any>
        ) {

        }


        override fun onDataLoaded(extra: Map<String, Any>) {

        }

        override fun onAdError(errCode: Int, extra: Map<String, Any>?) {}

        override fun onAdClick(extra: Map<String, Any>?) {}

        override fun onReport(extra: Map<String, Any>) {}

        override fun onClose() {

        }

    }
}

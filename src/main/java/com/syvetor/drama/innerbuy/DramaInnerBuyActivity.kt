/*
 * Hosts the in-app purchase popup as one fragment and sends back presses to it. onCreate injects
 * the route extra, picks fragment B or the default fragment by the user-group check, passes it the
 * page entry and attaches it. The fragment's close callback removes the fragment and then falls
 * through to the default back handling.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityDestroyedEvent
import unnamed.StringDecoder

@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {

    //内购弹窗逻辑封装的Fragment
    lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>

    /**
     * Set only by the close callback; once true, back presses skip the fragment and reach the
     * default handling.
     */
    var isRemovedFragment = false

    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry = ""

    override fun onBackPressed() {
        // Both checks are needed: back is not forwarded to the fragment before it is attached or
        // after the close callback has removed it.
        if (innerBuyFragment.isAdded && !isRemovedFragment) {
            //innerBuyFragment 已经添加 && 没有移除
            innerBuyFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the fragment is built below, because activityPageEntry is read
        // there.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.common_include_fragment_activity)
        // When the user-group manager reports any identifier, DramaInnerBuyFragmentB is used;
        // otherwise DramaInnerBuyFragment is used. Both receive activityPageEntry as a string
        // argument.
        if (UserGroupTestManager.getInstance().hasAnyIdentifier()) {
            //B逻辑
            innerBuyFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                .navigation() as DramaInnerBuyFragmentB
        } else {
            innerBuyFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                .navigation() as DramaInnerBuyFragment
        }

        innerBuyFragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onClose(fragment: Fragment, animated: Boolean) {
                supportFragmentManager.beginTransaction().remove(innerBuyFragment)
                    .commitAllowingStateLoss()
                // The flag must be set before onBackPressed; otherwise that call would go back to
                // the fragment instead of reaching super.onBackPressed.
                isRemovedFragment = true
                onBackPressed()
            }
        })
        // commitAllowingStateLoss lets this commit run even after instance state was saved, and
        // the fragment's lifecycle is capped at RESUMED.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_fl, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }


    override fun onDestroy() {
        // Listeners receive the event before the base class tears down.
        EventBus.getDefault().post(ActivityDestroyedEvent())
        super.onDestroy()
    }
}

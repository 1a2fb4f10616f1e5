/*
 * Embeds a drama content page from the drama service and shows the user's wallet balance above it.
 * On view creation it fills the header labels, shows loading, then nests two DataCenter calls
 * whose results set how many episodes the page unlocks. The presenter fetches the balance on each
 * resume and returns it through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.AccountManager
import unnamed.DramaDataProvider
import unnamed.DramaKSHomeView
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaKSHomeView,DramaDataProvider {

    /**
     * Set only once requestData builds the page, so onResume forwards nothing before then.
     */
    private var ksTubePageFragment: Fragment? = null
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * A lazy value caches its first result, so reading it before the view exists caches null for
     * good.
     */
    private val myPocketTextTv: TextView? by lazy { view?.findViewById(R.id.my_pocket_text_tv) }
    private val amountTv: TextView? by lazy { view?.findViewById(R.id.amount_tv) }
    private val amountUnitTv: TextView? by lazy { view?.findViewById(R.id.amount_unit_tv) }
    private val withdrawTv: TextView? by lazy { view?.findViewById(R.id.withdraw_tv) }
    private val containerLayout: View? by lazy { view?.findViewById(R.id.container_layout) }
    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }

    /**
     * Links both ways; the presenter's destroy clears its view reference.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        return DramaKSHomePresenter().also {
            presenter = it
            it.view = this
        }
    }

    override fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfo.showBalance
    }

    override fun getDramaDataTop(): Int {
        // Falls back to 0 while the container is not found.
        return containerLayout?.top?:0
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun layoutResID(): Int = R.layout.gz_drama_ks_home_fragment

    override fun onResume() {
        super.onResume()
        if (ksTubePageFragment != null && ksTubePageFragment!!.isAdded) {
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.setUserVisibleHint(true);
        }
        // Re-requested on every resume, so the shown amount refreshes each time the fragment
        // returns.
        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.setOnClickListener {
            DramaRouterPath.navigate(activity)
        }

    }

    private fun requestData() {
        // The page is built only after both callbacks arrive; if either never calls back, loading
        // stays visible.
        DataCenter.getInstance().fetchUnlockEpisode { unlockSet ->
            DataCenter.getInstance().refreshData { hasHas ->
                try {
                    // For example, hasHas false with unlockSet 3 passes 3; hasHas true passes
                    // Int.MAX_VALUE.
                    var set: Int = 0
                    // Int.MAX_VALUE lifts the episode unlock limit
                    if (hasHas) {
                        set = Int.MAX_VALUE
                    } else {
                        set = unlockSet
                    }
                    // The callback opens playback only for a non-null item and only while the
                    // fragment still has a context.
                    var dramaPageModel: GZKsContentPage.DramaKSPageModel = ComponentManager.getInstance().dramaKsService.createContentPage(context, AccountManager.getInstance().getUser().getUserId(), set, 1) {
                        if (it != null) {
                            context?.let { ctx -> DramaPlayActivity.startDramaPlayFromData(ctx, it) }
                        }
                    }
                    ksTubePageFragment = dramaPageModel.fragment
                    if (ksTubePageFragment != null) {
                        // Allowing state loss keeps a late callback from throwing after state has
                        // been saved.
                        childFragmentManager.beginTransaction().replace(R.id.container_layout, ksTubePageFragment!!).commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                }
                // Runs after the catch, so a failure while building the page still hides loading
                // and leaves the container empty.
                hideLoading()
            }
        }
    }

}

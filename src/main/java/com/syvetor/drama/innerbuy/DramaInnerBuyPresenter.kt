/*
 * Loads the data for an in-app purchase screen and reports it to a DramaInnerBuyContract view: a
 * carousel of dramas with a centered entry, a goods list, and the outcome of a purchase. Carousel
 * loading is a chain of callbacks: requestCarouselDramas reads the configured items,
 * SourceTypeCallback fetches the source type, and CarouselDramaCallback assembles, pads and
 * indexes the list before handing it to the view. A purchase starts a 500 ms polling timer that
 * checks user status until it succeeds or hits refreshLimit. All results go through the nullable
 * view, so nothing reaches the screen after destroy.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.Drama
import unnamed.DramaInnerBuyContract
import unnamed.MainThreadPoster
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaInnerBuyPresenter(var view: DramaInnerBuyContract?) : BasePresenter {

    val key= StringDecoder.decode(byteArrayOf(),byteArrayOf())
    /**
     * Number of counted status checks after which polling stops even without a positive result.
     */
    private val refreshLimit = 3
    private var refreshCount = 0
    /**
     * The running polling subscription; it is kept so a new purchase or a finished check can
     * cancel it.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Finds the position of the configured center drama in a padded carousel list, matching by
     * drama id string or by name, and returns 0 if nothing matches.
     */
    private fun findCurrentIndex(items: List<UserProfile.ActivityConfig.RecommendDrama>, list: List<Drama?>): Int {
        var currentIndex = 0
        val totalItems = items.size
        var dramaId = ""
        var dramaName = ""
        // The first config item with center == 1 supplies the target; run plus return@run stops
        // the scan there.
        run {
            items.forEach {
                if (it.center == 1) {
                    dramaId = it.id ?: ""
                    dramaName = it.dramaName ?: ""
                    return@run
                }
            }
        }
        val totalDramas = list.size
        run {
            list.forEachIndexed { index, it ->
                if (totalDramas >= 6) {
                    if (index <= 1 || index >= totalDramas - 2) {
                        return@forEachIndexed
                    }
                }
                if (it?.dramaId.toString() == dramaId || it?.name == dramaName) {
                    currentIndex = index
                    return@run
                }
            }
        }
        return currentIndex
    }

    /**
     * Pads a carousel so it can wrap around: with [a,b,c] the result is [b,c,a,b,c,a,b], count + 4
     * entries. Lists under 2 are returned unpadded.
     */
    private fun buildCarouselList(carouselDramas:List<Drama>):List<Drama>{
        val totalList = mutableListOf<Drama>()
        val count = carouselDramas.size
        if (count >= 2) {
            totalList.add(carouselDramas[count - 2])
            totalList.add(carouselDramas[count - 1])
            totalList.addAll(carouselDramas)
            totalList.add(carouselDramas[0])
            totalList.add(carouselDramas[1])
        } else {
            totalList.addAll(carouselDramas)
        }
        return totalList
    }

    /**
     * Receives the source type, then fetches the dramas for the collected ids and passes
     * everything on to CarouselDramaCallback.
     */
    private class SourceTypeCallback(private val ids: MutableList<String>,
                                     private val items: List<UserProfile.ActivityConfig.RecommendDrama>,
                                     private val presenter: DramaInnerBuyPresenter) : (Int) -> Unit {
        override fun invoke(sourceType: Int) {
            DataCenter.getInstanceHolder().fetchCarouselDramas(ids, CarouselDramaCallback(items, sourceType, ids, presenter))
        }
    }

    /**
     * Rebuilds the carousel in config order: items without an id become locally built entries,
     * items with an id take the first fetched drama whose dramaId matches, and unmatched ids are
     * dropped.
     */
    private class CarouselDramaCallback(private val items: List<UserProfile.ActivityConfig.RecommendDrama>,
                                        private val sourceType: Int,
                                        private val ids: MutableList<String>,
                                        private val presenter: DramaInnerBuyPresenter) : (List<Drama>?) -> Unit {
        override fun invoke(carouselDramas: List<Drama>?) {
            val carousels = mutableListOf<Drama>()
            items.forEach {
                if (TextUtils.isEmpty(it.id)) {
                    val item = DramaUtil.buildDramaItem(sourceType, it)
                    carousels.add(item)
                } else {
                    if (!carouselDramas.isNullOrEmpty()) {
                        run {
                            carouselDramas.forEach { drama ->
                                if (drama != null && it.id == drama.dramaId) {
                                    carousels.add(drama)
                                    return@run
                                }
                            }
                        }
                    }
                }
            }
            // Fewer assembled entries than ids sends ids and the partial list to
            // DramaUtil.requestDramasInfo; its result is padded and indexed the same way as in the
            // else branch.
            if (ids.size > carousels.size) {
                // decoded results are not used
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaUtil.requestDramasInfo(ids, carousels) {
                    val totalList = presenter.buildCarouselList(it)
                    val centerIndex = presenter.findCurrentIndex(items, totalList)
                    presenter.view?.carouselDramasCallback(totalList, centerIndex)
                }
            } else {
                val totalList = presenter.buildCarouselList(carousels)
                val centerIndex = presenter.findCurrentIndex(items, totalList)
                presenter.view?.carouselDramasCallback(totalList, centerIndex)
            }
        }
    }

    /**
     * Clearing view turns every later view?. call into a no-op, so pending callbacks and the timer
     * cannot reach a destroyed screen.
     */
    override fun destroy() {
        view=null
    }

    override fun pause() {

    }

    override fun resume() {

    }


    /**
     * With no configured items the view gets an empty list and index 0 at once; otherwise only
     * non-empty ids are collected for the fetch.
     */
    fun requestCarouselDramas() {
        DataCenter.getInstanceHolder().getCarouselDramas { items ->
            if (items.isNullOrEmpty()) {
                view?.carouselDramasCallback(emptyList(), 0)
                return@getCarouselDramas
            }
            val ids = mutableListOf<String>()
            items.forEach {
                if (!TextUtils.isEmpty(it.id)) {
                    ids.add(it.id)
                }
            }
            DataCenter.getInstanceHolder().requestDramaSourceType(SourceTypeCallback(ids, items, this@DramaInnerBuyPresenter))
        }
    }

    /**
     * A null result is reported as an empty list, so the view always receives a list.
     */
    fun loadGoodsList() {
        InnerPay.getInstance().queryCommodityList(object : ResultCallback<List<UserProfile.MemberInfo.MemberGoods>> {
            override fun onResult(result: List<UserProfile.MemberInfo.MemberGoods>?) {
                if (result == null) {
                    view?.goodsListCallback(emptyList())
                    return
                }
                view?.goodsListCallback(result)
            }
        })
    }

    /**
     * The first callback given to pay starts status polling with its result string; the second
     * reports false with its result on the UI thread.
     */
    fun purchase(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.getInstance().pay(activity, commodityId, payMode, object : ResultCallback<String> {
            override fun onResult(result: String?) {
                startRefreshMemberUserTimber(result)
            }
        }, object : ResultCallback<String> {
            override fun onResult(result: String?) {
                MainThreadPoster.runOnUiThread {
                    view?.orderWithCommodityCallback(false, result)
                }
            }
        })
    }

    fun attachView(view: DramaInnerBuyContract) {
        this.view = view
    }

    /**
     * These wrappers only forward to attachView, purchase and startRefreshMemberUserTimber.
     */
    fun attachFragment(view: DramaInnerBuyContract) = attachView(view)

    fun getRefreshLimit(): Int = refreshLimit

    fun orderWithCommodity(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int) =
        purchase(activity, commodityId, payMode)

    fun refreshMemberUser(result: String?) = startRefreshMemberUserTimber(result)

    fun startRefreshMemberUserTimer(result: String?) = startRefreshMemberUserTimber(result)

    fun startRefreshMemberUserTimber(result: String?) {
        // Disposing first keeps only one polling timer running when a purchase starts again.
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                DataCenter.getInstanceHolder().checkNewUserAfterDelay {
                    // Each completed check counts; with refreshLimit 3 the view is told the
                    // outcome on the third check at the latest, or earlier once it reports true.
                    refreshCount++
                    if (it || refreshCount >= refreshLimit) {
                        timerDisposable?.dispose()
                        MainThreadPoster.runOnUiThread {
                            view?.orderWithCommodityCallback(it, result)
                        }
                    }
                }
            }
    }

}

/*
 * Drives a drama search screen by fetching data off the presenter and handing results to a
 * nullable SearchView. Search history lives in LocalStore: it is read on an IO thread and
 * delivered on the main thread, and it is saved or cleared through MainThreadPoster. Full searches
 * and type-ahead tips both query DataCenter and log the query and its result count through
 * ClickTracker. Recommended lists are requested, enriched with details, and passed to DramaUtil
 * when some details are missing. destroy ends both subscriptions and drops the view, so later
 * callbacks do nothing.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.BasePresenter
import unnamed.ClickTracker
import unnamed.Drama
import unnamed.LocalStore
import unnamed.MainThreadPoster
import unnamed.SearchView
import unnamed.StringDecoder

class DramaSearchPresenter(private var view: SearchView? = null) : BasePresenter {

    /**
     * Kept so destroy can cancel them; tipDisposable is also replaced on each new tip query.
     */
    private var recordDisposable: Disposable? = null
    private var tipDisposable: Disposable? = null

    fun loadSearchRecords() {
        // Emits the stored list once and never completes; the read runs on the IO scheduler and
        // the view callback runs on the main thread.
        recordDisposable = Observable
            .create(ObservableOnSubscribe<List<String>> {
                it.onNext(LocalStore.getStringList())
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.searchRecordListCallback(it)
            }
    }

    /**
     * 请求电视剧数据
     */
    fun searchDramaResult(dramaName: String, source: String) {
        // Blank input, whether empty or only whitespace, returns an empty list at once, with no
        // tracking and no DataCenter query.
        if (dramaName.isBlank()) {
            view?.searchDramaResultCallback(emptyList())
            return
        }
        ClickTracker.trackSearch(dramaName, source)
        DataCenter.instance.searchDrama(dramaName) {
            ClickTracker.trackSearchResult(dramaName, source, it.size)
            view?.searchDramaResultCallback(it)
        }
    }

    fun searchDramaTip(dramaName: String) {
        // Disposing first means an older query that answers late is ignored, because an RxJava
        // create emitter drops onNext after disposal; typing "ab" then "abc" shows only the "abc"
        // tips.
        tipDisposable?.dispose()
        if (dramaName.isBlank()) {
            view?.searchDramaTipCallback(emptyList())
            return
        }
        ClickTracker.trackSearch(dramaName, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tipDisposable =
            Observable.create(ObservableOnSubscribe<List<Drama>> {
                // There is no subscribeOn, so this runs on the caller's thread, and the view is
                // called on whatever thread DataCenter uses for its callback.
                DataCenter.instance.searchDrama(dramaName) { dramaList ->
                    it.onNext(dramaList)
                }
            }).subscribe {
                ClickTracker.trackSearchResult(
                    dramaName,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    it.size
                )
                view?.searchDramaTipCallback(it)
            }
    }

    fun clearSearchRecordsAsync() {
        // The clear is posted, so it runs later and not before this method returns.
        MainThreadPoster.post {
            clearSearchRecords()
        }
    }

    fun loadRecommendDramaList() {
        DataCenter.instance.requestDramaList({ allSeeDramaList ->
            DataCenter.instance.requestDetails(allSeeDramaList) { realAllSeeList ->
                val allSeeSize = allSeeDramaList.size
                val realSize = realAllSeeList.size
                // When fewer details come back than dramas were requested, for example 10 against
                // 8, both lists go to fetchUpDpDramaAtTheEnd with 1; equal sizes go straight to
                // the view.
                if (allSeeSize > realSize) {
                    DramaUtil.instance
                        .fetchUpDpDramaAtTheEnd(
                            allSeeDramaList,
                            realAllSeeList,
                            1
                        ) {
                            view?.allSeeDramaListCallback(it)
                        }
                } else {
                    view?.allSeeDramaListCallback(realAllSeeList)
                }
            }
        }, { guessYouLikeDramaList ->
            DataCenter.instance.requestDetails(guessYouLikeDramaList) { realGuessYouLikeList ->
                val guessYouLikeSize = guessYouLikeDramaList.size
                val realSize = realGuessYouLikeList.size
                // Same rule for the guess-you-like list, passing 2 instead of 1.
                if (guessYouLikeSize > realSize) {
                    DramaUtil.instance
                        .fetchUpDpDramaAtTheEnd(
                            guessYouLikeDramaList,
                            realGuessYouLikeList,
                            2
                        ) {
                            view?.guestYouLikeDramaListCallback(it)
                        }
                } else {
                    view?.guestYouLikeDramaListCallback(realGuessYouLikeList)
                }
            }
        })
    }

    fun saveSearchRecords(searchRecords: List<String>) {
        MainThreadPoster.post {
            storeSearchRecords(searchRecords)
        }
    }

    companion object {

        /**
         * Companion helpers touch only LocalStore, never presenter state.
         */
        private fun clearSearchRecords() {
            LocalStore.setStringList(emptyList())
        }

        private fun storeSearchRecords(searchRecords: List<String>) {
            LocalStore.setStringList(searchRecords)
        }
    }

    override fun pause() {

    }

    override fun resume() {

    }

    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        // With the view nulled, any DataCenter callback still pending reaches only null-safe calls
        // and is dropped.
        view = null
    }
}

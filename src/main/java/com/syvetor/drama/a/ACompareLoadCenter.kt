/*
 * Loads one ad per page name in a request at the same time, records how each load ends, and shows
 * the loaded ad whose raw price times weight is highest. loadAd builds an AdLoader2 and a
 * Candidate for each entry of Request.items and stores the candidates in mLoaders under that
 * Request. Each loader's loaded or failed callback goes to dispatchResult, which marks the
 * candidate and, once no other candidate is pending, tells the request's listener on the main
 * thread. showAd then picks the best candidate and shows it, or reports a show failure. Other
 * loader callbacks go straight to the request's listener.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.AdResultData
import unnamed.MainThreadPoster
import unnamed.NumberUtils2
import unnamed.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The private constructor leaves the companion's instance as the only object; instanceLazy,
 * getInstance, newInstance and get all return that same eagerly built instance.
 */
class ACompareLoadCenter private constructor() {

    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val instance: ACompareLoadCenter = ACompareLoadCenter()

        val instanceLazy: ACompareLoadCenter by lazy { instance }

        fun getInstance() = instanceLazy

        fun newInstance() = instanceLazy

        fun get() = instanceLazy
    }

    /**
     * Describes one compare-load: activity goes into every AdRequest and into showTip, items lists
     * the pages to compare, and listener receives the combined results.
     */
    open class Request {

        var activity: Activity? = null

        /**
         * pageName,score
         */
        var items: Map<String, Score>? = null

        var listener: AdListener? = null

        /**
         * level picks how the winner is shown, and weight scales its raw price during comparison.
         */
        open class Score {
            companion object {

                //直接展示页面
                const val LEVEL_DIRECT = 1
            }

            /**
             * Only LEVEL_DIRECT (1) sends showAd to CPOnSPage; -1 or any other value shows through
             * the loader's showTip.
             */
            var level = -1

            //权重
            var weight: Double = 1.0

            override fun toString(): String {
                return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$level${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$weight)"
            }
        }

    }

    class Request2 : Request() {
        class Score : Request.Score()
    }

    /**
     * Request subtype that adds firstAdTimeoutSec; it can be passed to any method here that takes
     * a Request.
     */
    class CompareLoadConfig : Request() {
        var firstAdTimeoutSec: Double = 0.0

        class LoadRule : Request.Score()
    }

    /**
     * One load inside a request. state is 0 until loadAd sets it to 1 (loading), then
     * dispatchResult sets 2 (has a source id) or 3 (none).
     */
    open class Candidate {
        var state: Int = 0
        var score: Request.Score? = null
        var pageName: String? = null
        var adLoader: AdLoader2? = null

    }

    /**
     * 开始子task列表进行loaded的结果通知给上级（request的拥有对象）
     */
    private fun dispatchResult(pageName: String, r: Request, task: AdLoader2) {
        // Callbacks for a request removed through removeRequest find no entry and are ignored.
        if (mLoaders.containsKey(r)) {
            val mNextLoaders = mLoaders[r]
            var mSuccessMsg: String
            val adResultData = task.adInfo
            var success: Boolean
            // Success depends on whether the loader's adInfo has a non-empty sourceId, not on
            // which callback fired, so onAdLoaded with an empty sourceId counts as a failure.
            if (!TextUtils.isEmpty(adResultData.sourceId)) {
                success = true
                mSuccessMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$pageName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adResultData.rawPrice}"
            } else {
                success = false
                mSuccessMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$pageName"
            }
            // The reporting candidate is not checked for state 1, so finished turns false only
            // while some other candidate is still loading. Example: A done, B reporting, C still
            // at 1 gives false; when C reports later, it gives true.
            var finished = true
            mNextLoaders?.forEach {
                if (task == it.adLoader) {
                    if (success) {
                        it.state = 2
                    } else {
                        it.state = 3
                    }
                } else {
                    if (it.state == 1) {
                        finished = false
                    }
                }
            }

            // Once all candidates are settled, every further callback for this request runs this
            // branch and notifies the listener again.
            if (finished) {
                val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${r.items}"
                // A non-null result means at least one candidate is in state 2 with a non-empty
                // sourceId.
                if (pickBestCandidate(r) != null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Posting means the listener runs on the main thread, whatever thread
                    // dispatchResult ran on.
                    MainThreadPoster.post {
                        r.listener?.onAdLoaded()
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    MainThreadPoster.post {
                        r.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            } else {
                val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${r.items}"
            }
        }
    }

    /**
     * Maps each Request object to its candidates. Request defines no equals or hashCode, so each
     * key is the object itself. CopyOnWriteArrayList lets dispatchResult iterate while loadAd
     * appends.
     */
    private val mLoaders = ConcurrentHashMap<Request, CopyOnWriteArrayList<Candidate>>()

    /**
     * 选出加权价格最高的已加载广告
     */
    private fun pickBestCandidate(r: Request, isShowAd: Boolean = false): Candidate? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // isShowAd only chooses which decode call runs; it does not change the result.
        if (isShowAd) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val itemsMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${r.items}"

        val r2 = mLoaders[r]
        var best: Candidate? = null
        if (mLoaders.containsKey(r) && r2 != null) {
            for (i in r2) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adLoader = i.adLoader
                // Only candidates in state 2 with a non-empty sourceId can win.
                if (i.state == 2) {
                    val adResultData = adLoader?.adInfo
                    if (!TextUtils.isEmpty(adResultData?.sourceId)) {
                        val candidateMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${i.pageName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adResultData?.rawPrice}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${i.score?.weight}」"
                        // The first eligible candidate becomes best without any price comparison.
                        if (best == null) {
                            val firstMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${i.pageName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adResultData?.rawPrice}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${i.score?.weight}」"
                            best = i
                        } else {
                            val pricej = best.adLoader?.adInfo?.rawPrice
                            val pricei = adResultData?.rawPrice
                            // If either price is null, the current best is kept.
                            if (pricei != null && pricej != null) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // A missing score counts as weight 1.0. Example: best priced 10 at
                                // weight 1.0 gives 10; a rival priced 8 at weight 1.5 gives 12 and
                                // takes over.
                                val priceBestWeighted = NumberUtils2.multiplyDouble(pricej, best.score?.weight ?: 1.0)
                                val bestMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${best.pageName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$pricej${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${best.score?.weight}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$priceBestWeighted」"
                                val priceWeighted = NumberUtils2.multiplyDouble(pricei, i.score?.weight ?: 1.0)
                                val currentMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${i.pageName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$pricei${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${i.score?.weight}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$priceWeighted」"
                                // The comparison is strict, so on a tie the earlier candidate in
                                // list order keeps the lead.
                                if (priceWeighted > priceBestWeighted) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${i.pageName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$pricei${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${i.score?.weight}」"
                                    best = i
                                } else {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${best.pageName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$pricej${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${best.score?.weight}」"
                                }
                            }
                        }
                    }
                }
            }
        }

        if (best == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val adResultData = best.adLoader?.adInfo
            val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${best.pageName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adResultData?.rawPrice}」"
        }

        if (isShowAd) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return best
    }

    /**
     * Shows the best candidate. Any gap (no winner, null score, no top activity or page name for a
     * direct page, or no adLoader) falls through to the posted onAdShowFailed with code -1.
     */
    fun showAd(r: Request) {
        //选择一个价格最好的页面展示
        val tmp = pickBestCandidate(r, true)
        val score = tmp?.score
        if (tmp != null && score != null) {
            val adLoader = tmp.adLoader
            when (score.level) {
                Request.Score.LEVEL_DIRECT -> {
                    // A direct page is opened from the current top activity, not from r.activity.
                    ActivityUtils.getTopActivity()?.let {
                        tmp.pageName?.let { pageName ->
                            CPOnSPage.start(it, pageName, r.listener)
                            // The return skips the failure callback below.
                            return
                        }
                    }
                }
                else -> {
                    adLoader?.let {
                        // Shows through the loader with the request's own activity, which may be
                        // null.
                        it.showTip(r.activity)
                        return
                    }
                }
            }
        }
        MainThreadPoster.post {
            r.listener?.onAdShowFailed(AdResultData(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }

    /**
     * After this, late load callbacks for r are ignored, and showAd(r) finds no candidate and
     * reports a show failure.
     */
    fun removeRequest(r: Request) {
        mLoaders.remove(r)
    }

    /**
     * 刷新广告，请求广告
     */
    fun loadAd(r: Request, maxLength: Long? = null) {
        // An empty map fails at once, posted to the main thread.
        if (r.items?.isEmpty() == true) {
            MainThreadPoster.post {
                r.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            return
        }
        // Each entry starts its own load. The captured pageName, weight and eachLoader tie every
        // callback back to its own candidate.
        r.items?.forEach { (pageName, score) ->
            val weight = score.weight
            val adRequest = AdRequest().apply {
                setActivity(r.activity)
                setPosId(pageName)
            }

            val eachLoader = AdLoader2(adRequest)
            eachLoader.setListener(object : AdListener() {
                // Apart from loaded and failed, callbacks are passed on at once and are not posted
                // to the main thread.
                override fun onAdClicked() {
                    super.onAdClicked()
                    r.listener?.onAdClicked()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    r.listener?.onAdClosed()
                }

                // Loaded and failed both go to dispatchResult, which decides success from the
                // sourceId.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val loadedMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$pageName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$weight"
                    dispatchResult(pageName, r, eachLoader)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    r.listener?.onAdShowed()
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val failedMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$pageName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$weight"
                    dispatchResult(pageName, r, eachLoader)
                }

                override fun onStimulateSuccess() {
                    super.onStimulateSuccess()
                    r.listener?.onStimulateSuccess()
                }

                override fun onAdRendered() {
                    super.onAdRendered()
                    r.listener?.onAdRendered()
                }

                override fun onSkippedVideo() {
                    super.onSkippedVideo()
                    r.listener?.onSkippedVideo()
                }

                override fun onAdExposed() {
                    super.onAdExposed()
                    r.listener?.onAdExposed()
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    r.listener?.onVideoFinish()
                }

                override fun onAdShowFailed(data: AdResultData?) {
                    super.onAdShowFailed(data)
                    r.listener?.onAdShowFailed(data)
                }
            })
            // Calling loadAd again with the same Request adds new candidates to the existing list
            // and keeps the old ones.
            val tmpLoaders = if (mLoaders.containsKey(r)) mLoaders[r] else CopyOnWriteArrayList()
            if (tmpLoaders != null) {
                // The candidate is stored before its load starts, so that loader's callback always
                // finds its own entry.
                val item = Candidate().apply {
                    state = 1
                    adLoader = eachLoader
                    this.pageName = pageName
                    this.score = score
                }
                tmpLoaders.add(item)
                mLoaders[r] = tmpLoaders
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$pageName"
            // A positive maxLength goes to the loader; null, zero or negative uses loadAdDefault.
            if (maxLength != null && maxLength > 0) {
                eachLoader.loadAd(maxLength)
            } else {
                eachLoader.loadAdDefault()
            }

        }
    }

    /**
     * Skips comparison entirely: a new loader for the given position id is shown at once, with no
     * listener and nothing stored in mLoaders.
     */
    fun showAdForce(vars: String, mActivity: Activity) {
        AdRequest().apply {
            setActivity(mActivity)
            setPosId(vars)
        }.let {
            AdLoader2(it).showAd()
        }
    }

    /**
     * Another name for showAdForce.
     */
    fun loadDirect(positionId: String, activity: Activity) = showAdForce(positionId, activity)

    /**
     * scheduleLoads, startLoad and loadBest all call loadAd; only scheduleLoads passes maxLength.
     */
    fun scheduleLoads(r: Request, maxLength: Long? = null) = loadAd(r, maxLength)

    fun startLoad(r: Request) = loadAd(r)

    fun loadBest(r: Request) = loadAd(r)

    /**
     * openBest and show both call showAd.
     */
    fun openBest(r: Request) = showAd(r)

    fun show(r: Request) = showAd(r)
}

/*
 * Builds news-feed fragments from the DP SDK factory and sends an analytics event carrying a
 * ContentConfig each time one is created. Both builders give the SDK a NewsListenerWrapper. The
 * single-tab builder also gives it an AdListenerWrapper. These wrappers receive SDK callbacks,
 * pass most of them on to a delegate listener, and add analytics or sharing around selected ones.
 * Each wrapper holds the passed ContentConfig by reference, so events sent later from callbacks
 * use whatever state that object has at that moment.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class NewsFragmentFactory {

    /**
     * Builds the tabbed news fragment. The ad listener here is a bare IDPAdListener, so ad
     * callbacks from this fragment reach no wrapper and send no analytics.
     */
    fun createNewsTabsFragment(config: ContentConfig): Fragment {
        val fragment = DPSdk.factory().createNewsTabs(
            DPWidgetNewsParams.obtain()
                .listener(NewsListenerWrapper(config, object : IDPNewsListener() {}))
                .adListener(object : IDPAdListener() {})
        ).fragment
        // The creation event is sent once per call, after the SDK has returned the fragment and
        // before the caller can attach or show it.
        Analytics.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContent(config).send()
        return fragment
    }

    /**
     * Builds a fragment for a single channel category, with the refresh animation enabled and ad
     * callbacks routed through AdListenerWrapper so ad shows are reported against config.
     */
    fun createSingleTabFragment(channel: String, config: ContentConfig): Fragment {
        val fragment = DPSdk.factory().createNewsOneTab(
            DPWidgetNewsParams.obtain()
                .channelCategory(channel)
                .showRefreshAnim(true)
                .listener(NewsListenerWrapper(config, object : IDPNewsListener() {}))
                .adListener(AdListenerWrapper(config, object : IDPAdListener() {}))
        ).fragment
        Analytics.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContent(config).send()
        return fragment
    }

    /**
     * Wraps a news listener so that selected feed callbacks also send analytics tagged with
     * config. Most other callbacks pass straight to delegate and return its result unchanged.
     */
    class NewsListenerWrapper(
        var config: ContentConfig,
        var delegate: IDPNewsListener,
    ) : IDPNewsListener() {
        // 刷新上报只报第一次
        private var reportPending = true
        /**
         * Handles sharing itself and never calls the delegate. It reads two entries from the map
         * and hands them as strings to AppUtils3.shareText. Any failure is swallowed, such as a
         * non-String value making the cast throw. True is returned in every case, including a null
         * map.
         */
        override fun onDPNewsClickShare(map: MutableMap<String, Any>?): Boolean {
            map?.let {
                try {
                    val content = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                    AppUtils3.shareText(it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?, content as String?)
                } catch (ignored: Exception) {
                }
            }
            return true
        }

        override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailEnter(map)
        }

        override fun onDPNewsDetailExit(map: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExit(map)
        }

        override fun onDPNewsDetailExitOnce(map: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(map)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(map: MutableMap<String, Any>?, nativeData: IDPNativeData?) {
            delegate.onDPNewsFavor(map, nativeData)
        }

        override fun onDPNewsFilter(list: MutableList<MutableMap<String, Any>>?): MutableList<Long>? {
            return delegate.onDPNewsFilter(list)
        }

        /**
         * Each item click sends an analytics event and records the click with ItemClickTracker
         * before the delegate sees it. Both of these happen whatever the delegate then does with
         * the click.
         */
        override fun onDPNewsItemClick(map: MutableMap<String, Any>?) {
            Analytics.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(config)
                .send()
            ItemClickTracker.track(config)
            delegate.onDPNewsItemClick(map)
        }

        override fun onDPNewsLike(map: MutableMap<String, Any>?, nativeData: IDPNativeData?) {
            delegate.onDPNewsLike(map, nativeData)
        }

        override fun onDPNewsOtherA(map: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherA(map)
        }

        override fun onDPNewsOtherB(map: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherB(map)
        }

        override fun onDPNewsOtherC(map: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherC(map)
        }

        override fun onDPNewsOtherD(map: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherD(map)
        }

        override fun onDPNewsOtherE(map: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherE(map)
        }

        override fun onDPNewsScrollTop(map: MutableMap<String, Any>?) {
            delegate.onDPNewsScrollTop(map)
        }

        override fun onDPNewsVideoDetailOrientation(map: MutableMap<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(map)
        }

        /**
         * The flag belongs to this wrapper instance. Each factory call creates a new wrapper, so
         * every created fragment reports its own first finished refresh once.
         */
        override fun onDPRefreshFinish() {
            // 刷新只报第一次
            if (reportPending) {
                // The flag is cleared before sending. If the send throws, the next refresh still
                // won't produce a second report.
                reportPending = false
                Analytics.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withContent(config)
                    .send()
            }
            // The delegate is told about every finished refresh, including the first one, after
            // the one-time report.
            delegate.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(map: MutableMap<String, Any>?) {
            delegate.onDPRelatedNewsClick(map)
        }

        override fun onDPStickView(context: Context, viewGroup: ViewGroup?): View? {
            return delegate.onDPStickView(context, viewGroup)
        }

        override fun onDPVideoContinue(map: MutableMap<String, Any>?) {
            delegate.onDPVideoContinue(map)
        }

        override fun onDPVideoOver(map: MutableMap<String, Any>?) {
            delegate.onDPVideoOver(map)
        }

        override fun onDPVideoPause(map: MutableMap<String, Any>?) {
            delegate.onDPVideoPause(map)
        }

        override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
            delegate.onDPVideoPlay(map)
        }

    }

    /**
     * Passes each ad callback to the base IDPAdListener implementation and then, in most cases, to
     * delegate. Of these callbacks, only onDPAdShow sends an analytics event.
     */
    class AdListenerWrapper(
        var config: ContentConfig,
        var delegate: IDPAdListener,
    ) : IDPAdListener() {
        override fun onDPAdClicked(map: MutableMap<String, Any>?) {
            super.onDPAdClicked(map)
            delegate.onDPAdClicked(map)
        }

        override fun onDPAdFillFail(map: MutableMap<String, Any>?) {
            super.onDPAdFillFail(map)
            delegate.onDPAdFillFail(map)
            map?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        override fun onDPAdPlayComplete(map: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(map)
            delegate.onDPAdPlayComplete(map)
        }

        override fun onDPAdPlayContinue(map: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(map)
            delegate.onDPAdPlayContinue(map)
        }

        override fun onDPAdPlayPause(map: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(map)
            delegate.onDPAdPlayPause(map)
        }

        override fun onDPAdPlayStart(map: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(map)
            delegate.onDPAdPlayStart(map)
        }

        override fun onDPAdRequest(map: MutableMap<String, Any>?) {
            super.onDPAdRequest(map)
            map?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        override fun onDPAdRequestFail(id: Int, msg: String?, map: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(id, msg, map)
            delegate.onDPAdRequestFail(id, msg, map)
            map?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            }
        }

        override fun onDPAdRequestSuccess(map: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(map)
            delegate.onDPAdRequestSuccess(map)
            map?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        /**
         * The ad-show event reports a sourceId taken from the callback map when that entry is a
         * String; otherwise the previous sourceId is kept. Because apply writes into config
         * itself, the new sourceId stays on that shared object. It then appears in every later
         * event sent with it, including events from a NewsListenerWrapper holding the same config.
         */
        override fun onDPAdShow(map: MutableMap<String, Any>?) {
            super.onDPAdShow(map)
            delegate.onDPAdShow(map)
            Analytics.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(config.apply {
                    sourceId = (map?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? String) ?: sourceId
                })
                .send()
        }
    }
}

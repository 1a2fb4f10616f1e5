/*
 * Builds short-drama list items and styles their ranking badges and type tips. Badge and tip
 * helpers pick a drawable by rank or by the tip text, and apply the view changes inside
 * ThreadHelper.runOnMainThread blocks. buildDramaItem and buildDramaItems turn recommended-drama
 * config entries into Drama objects of source type 1 or 2. The two fetchUp methods fill a list up
 * to the size of searchIds with summaries from DataCenter, either into missing positions or at the
 * end. A Drama/String pair is cached once through setCachedPair, and callbacks that onReady
 * registers before then are held under one lock until it arrives.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppContext
import unnamed.Drama
import unnamed.DramaInfo
import unnamed.DramaEpisode
import unnamed.MathUtil
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserProfile

/**
 * 短剧工具类
 */
object DramaUtil {
    /**
     * Only the first non-null setCachedPair sets this. getCachedPair reads it without the lock,
     * while onReady reads it under the lock.
     */
    private var cachedPair: Pair<Drama, String>? = null
    /**
     * Holds the callbacks onReady registered before the pair existed. Being copy-on-write, forEach
     * in flushPendingCallbacks walks a snapshot of it.
     */
    private val pendingCallbacks =
        CopyOnWriteArrayList<(Drama, String) -> Unit>()
    /**
     * Makes the check-then-add in onReady and the assign-then-flush in setCachedPair exclusive.
     * Each callback either runs at once or is queued and later flushed.
     */
    private val lock = Any()
    /**
     * The JvmName annotations name the Java accessors currentSourceValue. This keeps them from
     * clashing with the explicit getCurrentSource and setCurrentSource functions below.
     */
    @get:JvmName("currentSourceValue")
    @set:JvmName("currentSourceValue")
    var currentSource: String = ""

    /**
     * Lets Java callers reach the object as DramaUtil.instance as well as DramaUtil.INSTANCE.
     */
    @JvmField
    val instance: DramaUtil = this


    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Each badge helper makes the view visible and swaps its background to that rank's drawable,
     * loaded against AppContext.app.
     */
    private fun showNo1Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppContext.app, R.drawable.drama_no1_bg)
    }

    private fun showNo2Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppContext.app, R.drawable.drama_no2_bg)
    }

    private fun showNo3Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppContext.app, R.drawable.drama_no3_bg)
    }

    private fun hideTextView(view: TextView) {
        view.visibility = View.GONE
    }

    /**
     * Each type-tip helper sets the background, then a text colour parsed from a decoded string,
     * then visibility. Color.parseColor throws IllegalArgumentException for text it cannot parse
     * as a colour.
     */
    private fun showTypeTip4(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppContext.app, R.drawable.drama_type_tip_bg_4)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun showTypeTip3(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppContext.app, R.drawable.drama_type_tip_bg_3)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun showTypeTip2(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppContext.app, R.drawable.drama_type_tip_bg_2)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun showTypeTip1(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppContext.app, R.drawable.drama_type_tip_bg_1)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun showDefaultTypeTip(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppContext.app, R.drawable.drama_type_tip_bg_default)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    /**
     * 根据排名显示徽标
     * @param view 要设置的徽标视图
     * @param rank 排名（0=第1名，1=第2名，2=第3名）
     */
    fun showBadgeByRank(view: View, rank: Int) {
        // Ranks 0, 1 and 2 get the first, second and third badge. Any other rank, including
        // negatives, hides the view; for example, rank 3 hides it.
        when (rank) {
            0 -> ThreadHelper.runOnMainThread {
                showNo1Badge(view)
            }

            1 -> ThreadHelper.runOnMainThread {
                showNo2Badge(view)
            }

            2 -> ThreadHelper.runOnMainThread {
                showNo3Badge(view)
            }

            else -> ThreadHelper.runOnMainThread {
                hideView(view)
            }
        }
    }

    /**
     * A styled tip is shown only when freeCount is exactly 0. Any other count, negatives included,
     * hides the TextView.
     */
    fun bindTypeTip(tv: TextView, freeCount: Int, freeText: String) {
        if (freeCount == 0) {
            // The text is set at once on the calling thread, while styling and visibility go
            // through ThreadHelper.runOnMainThread.
            tv.text = freeText
            // freeText is compared with four decoded strings in order, and the first equal one
            // wins. Text that matches none gets the default style.
            when (freeText) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadHelper.runOnMainThread {
                        showTypeTip3(tv)
                    }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadHelper.runOnMainThread {
                        showTypeTip2(tv)
                    }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadHelper.runOnMainThread {
                        showTypeTip1(tv)
                    }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadHelper.runOnMainThread {
                        showTypeTip4(tv)
                    }
                }
                else -> {
                    ThreadHelper.runOnMainThread {
                        showDefaultTypeTip(tv)
                    }
                }
            }
        } else {
            ThreadHelper.runOnMainThread {
                hideTextView(tv)
            }
        }
    }

    /**
     * Only the first non-null pair is kept, and null or later pairs are ignored. The assignment
     * and the flush both happen inside the lock, so onReady cannot queue a callback between them.
     */
    fun setCachedPair(pair: Pair<Drama, String>?) {
        if (cachedPair == null && pair != null) {
            synchronized(lock) {
                cachedPair = pair
                flushPendingCallbacks()
            }
        }
    }

    /**
     * Returns null until setCachedPair has stored a pair.
     */
    fun getCachedPair(): Pair<Drama, String>? = cachedPair

    /**
     * If the pair is cached, the callback runs at once on the caller's thread while the lock is
     * held. Otherwise it is queued for flushPendingCallbacks.
     */
    fun onReady(pair: (Drama, String) -> Unit) {
        synchronized(lock) {
            val d = this.cachedPair
            if (d != null) {
                pair.invoke(d.first, d.second)
            } else {
                pendingCallbacks.add(pair)
            }
        }
    }

    /**
     * Runs only from setCachedPair, with the lock held and cachedPair already set, which the !!
     * relies on. Callbacks run in registration order, and the list is then emptied so none runs
     * twice.
     */
    private fun flushPendingCallbacks() {
        val list = pendingCallbacks
        if (list.isNotEmpty()) {
            list.forEach { it.invoke(cachedPair!!.first, cachedPair!!.second) }
            list.clear()
        }
    }

    /**
     * fetchUpDpDramaByIndex uses this to skip summaries whose dramaId starts with the decoded
     * prefix.
     */
    fun hasPrefix(source: String): Boolean {
        return source.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * dramaType 1 builds a DramaInfo-backed item with sourceType 1. Type 3 returns a bare Drama,
     * and every other value builds a DramaEpisode-backed item with sourceType 2.
     */
    fun buildDramaItem(dramaType: Int, item: UserProfile.ActivityConfig.RecommendDrama): Drama {
        val dramaItem = Drama()
        when (dramaType) {
            1 -> {
                val gzdpDrama = DramaInfo()
                // A null id falls back to a decoded default string.
                gzdpDrama.dramaId = item.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                gzdpDrama.coverImage = item.coverUrl
                val name = item.dramaName
                gzdpDrama.title = name
                gzdpDrama.description = item.recommendation

                dramaItem.sourceType = 1
                dramaItem.gzdpDrama = gzdpDrama
                val heatNum = item.heatNum
                // A heat of 0 is replaced by Drama.hashBucket of the name's hashCode, and any
                // non-zero heat is kept as given.
                dramaItem.heatNum = if (heatNum == 0L) Drama.hashBucket(name.hashCode()) else heatNum
            }

            // Type 3 returns the Drama as freshly constructed, with no source or heat assigned
            // here.
            3 -> {

            }

            else -> {
                val detail = DramaEpisode.EnvelopeBuilder()
                // If the id or its fallback is not a valid Long, the NumberFormatException is
                // swallowed and detail.id keeps the builder's starting value.
                try {
                    detail.id = (item.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
                } catch (e: NumberFormatException) {
                }
                detail.coverUrl = item.coverUrl
                detail.dramaName = item.dramaName
                detail.recommendation = item.recommendation

                val ksDrama = DramaEpisode()
                ksDrama.detail = detail

                dramaItem.sourceType = 2
                dramaItem.gzKsDrama = ksDrama
                var heatNum = item.heatNum
                if (heatNum == 0L) {
                    // A null dramaName is hashed as 0 before bucketing.
                    heatNum = Drama.hashBucket(detail.dramaName?.hashCode() ?: 0)
                }
                dramaItem.heatNum = heatNum
            }
        }
        return dramaItem
    }

    /**
     * 找出 searchIds 中在 drama 里缺失的位置，拉取短剧后依次插入到这些位置。
     */
    fun fetchUpDpDramaByIndex(
        searchIds: List<String>,
        drama: List<Drama>,
        callback: ((List<Drama>) -> Unit)?
    ) {
        // Counts the missing slots: 5 searchIds and 3 dramas give 2. When drama is as long or
        // longer, the list is returned as is and nothing is loaded.
        val needUpCount = MathUtil.max(searchIds.size - drama.size, 0)
        if (needUpCount <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(drama)
            return
        }
        // The caller's list is copied, and all inserts go into this copy.
        val destList = drama.toMutableList()
        DataCenter.instance.loadDramaSummaries { mlogDramas ->
            val indexes = mutableListOf<Int>()
            // Within the loop, tail - 1 is the zero-based position of the current id in searchIds.
            var tail = 0
            searchIds.forEach {
                tail++
                val containsItem = destList.any { dl -> dl.dramaId == it }
                // An id with no matching dramaId in destList records its position as a slot to
                // fill. For example, searchIds [a,b,c] with only a and c present gives indexes
                // [1].
                if (!containsItem) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + (tail - 1) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    indexes.add(tail - 1)
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + (tail - 1) + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                }
            }
            // Only the items of the first summary group are used. No group or no items means
            // destList comes back unchanged.
            val detailDramas = mlogDramas.firstOrNull()?.items ?: emptyList()
            if (detailDramas.isNotEmpty() && indexes.size > 0) {
                var insertedIndex = 0
                run loop@{
                    detailDramas.forEachIndexed { idx, dd ->
                        val isNotIad = !hasPrefix(dd.dramaId)
                        // Summaries are skipped if their id has the hasPrefix prefix or is already
                        // in searchIds.
                        if (isNotIad) {
                            val exclude = !searchIds.contains(dd.dramaId)
                            if (exclude) {
                                // Inserts go in ascending slot order, and each one shifts later
                                // items right. For example, searchIds [A,B,C] with drama [B] gives
                                // indexes [0,2]; X goes in at 0 to make [X,B], then Y at 2 to make
                                // [X,B,Y].
                                destList.add(indexes[insertedIndex], dd)
                                ++insertedIndex
                                if (insertedIndex >= indexes.size) {
                                    // Stops once every recorded slot is filled. A short summary
                                    // list leaves the remaining slots unfilled.
                                    return@loop
                                }
                            }
                        }
                    }
                }
            }
            // Called from inside the loadDramaSummaries callback, not on the thread that called
            // this method.
            callback?.invoke(destList)
        }
    }

    /**
     * 拉取短剧并追加到 originList 末尾，最多补齐 searchIds 与 originList 的数量差。
     * addType：1=取奇数位，2=取偶数位，3=依次取。
     */
    fun fetchUpDpDramaAtTheEnd(
        searchIds: List<String>,
        originList: List<Drama>,
        addType: Int = 3,
        callback: ((List<Drama>) -> Unit)?
    ) {
        // Uses the same shortfall as fetchUpDpDramaByIndex: the size difference clamped at 0, with
        // no load when nothing is missing.
        val fetchUpTotal = MathUtil.max(searchIds.size - originList.size, 0)
        if (fetchUpTotal <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(originList)
            return
        }
        DataCenter.instance.loadDramaSummaries { detailDramas ->
            val mutableRaws = originList.toMutableList()
            val dd = detailDramas.firstOrNull()?.items ?: emptyList()
            if (dd.isNotEmpty()) {
                // addType 1 takes only odd summary indexes, 2 only even ones, and 3 all of them;
                // any other value appends nothing. For example, with fetchUpTotal 2 and addType 1,
                // indexes 1 and 3 are appended if their ids are not in searchIds.
                when (addType) {
                    1 -> {
                        var insertedIndex = 0
                        run loop@{
                            dd.forEachIndexed { index, drama ->
                                if (index % 2 != 0 && !searchIds.contains(drama.dramaId.toString())) {
                                    // Appends stop at fetchUpTotal, and ids already in searchIds
                                    // are skipped. Unlike the by-index variant, prefixed ids are
                                    // not filtered out here.
                                    mutableRaws.add(drama)
                                    ++insertedIndex
                                    if (insertedIndex >= fetchUpTotal) {
                                        return@loop
                                    }
                                }
                            }
                        }
                    }

                    2 -> {
                        var insertedIndex = 0
                        run loop@{
                            dd.forEachIndexed { index, drama ->
                                if (index % 2 == 0 && !searchIds.contains(drama.dramaId.toString())) {
                                    mutableRaws.add(drama)
                                    ++insertedIndex
                                    if (insertedIndex >= fetchUpTotal) {
                                        return@loop
                                    }
                                }
                            }
                        }
                    }

                    3 -> {
                        var insertedIndex = 0
                        run loop@{
                            dd.forEachIndexed { index, drama ->
                                if (!searchIds.contains(drama.dramaId.toString())) {
                                    mutableRaws.add(drama)
                                    ++insertedIndex
                                    if (insertedIndex >= fetchUpTotal) {
                                        return@loop
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // With no summaries, this returns an unchanged copy of originList.
            callback?.invoke(mutableRaws)
        }
    }

    /**
     * Keeps the input order, producing one Drama per entry through buildDramaItem with the same
     * dramaType.
     */
    fun buildDramaItems(
        dramaType: Int,
        recommendedDramas: List<UserProfile.ActivityConfig.RecommendDrama>
    ): List<Drama> {
        val items = mutableListOf<Drama>()
        recommendedDramas.forEach {
            val dramaItem = buildDramaItem(dramaType, it)
            items.add(dramaItem)
        }
        return items
    }

    fun getCurrentSource(): String = currentSource

    fun setCurrentSource(source: String) {
        currentSource = source
    }

    /**
     * 在主线程执行
     */
    fun execute(block: () -> Unit) {
        ThreadHelper.runOnMainThread { block() }
    }

    /**
     * Delegates to fetchUpDpDramaByIndex, so missing positions are filled in place rather than
     * appended at the end.
     */
    fun requestDramasInfo(searchIds: List<String>, drama: List<Drama>, callback: ((List<Drama>) -> Unit)?) =
        fetchUpDpDramaByIndex(searchIds, drama, callback)
}

/*
 * Shows drama search results in a RecyclerView. Each holder loads a cover, a title, a description
 * and an episode count, and a click opens the play screen. The adapter keeps pageItemViewHolder,
 * the holders currently bound, so it can pass onResume and onScrollStop on to each of them.
 * Holders join that list when created and when bound, and leave it when recycled. Set recyclerView
 * before holders are created, because each holder copies it only once.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.Drama
import unnamed.DramaTracker
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolderDrama>() {
    /**
     * Contains no nulls, because setNewData filters them out before adding.
     */
    private var mList: MutableList<Drama> = ArrayList()
    /**
     * Each holder appears in this list at most once, because onBindViewHolder removes a holder
     * before adding it again.
     */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()

    var recyclerView: RecyclerView? = null
    var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * When true, onBind colours the first match of mSearchKey in the title.
     */
    var needSpannableString = false
    var mSearchKey = ""
    var adapterModuleName = ""

    /**
     * Notifies only when something was removed, which avoids a full rebind of an already empty
     * list.
     */
    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun onResume() {
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    fun onScrollStop() {
        pageItemViewHolder.forEach {
            it.onScrollStop()
        }
    }

    /**
     * Replaces the contents and drops nulls, so [a, null, b] leaves two items. It always notifies,
     * even when both lists are empty.
     */
    fun setNewData(newList: List<Drama?>) {
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList.filterNotNull())
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHolderDrama, position: Int) {
        val drama = mList[position]
        if (drama != null) {
            holder.onBind(drama, position)
            // A newly created holder is already in the list from onCreateViewHolder, so removing
            // it first prevents a duplicate entry.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolderDrama {
        return SearchHolderDrama(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_search_holder, parent, false)).apply {
            pageItemViewHolder.add(this)
            // This is a one-time copy, so reassigning the adapter's recyclerView later does not
            // reach holders that already exist.
            this.recyclerView = this@DramaSearchAdapter.recyclerView
        }
    }

    override fun onViewRecycled(holder: SearchHolderDrama) {
        super.onViewRecycled(holder)
        // Recycled holders stop receiving the forwarded lifecycle callbacks.
        pageItemViewHolder.remove(holder)
    }

    companion object {}

    inner class SearchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        val coverRiv: RoundImageView by lazy {
            itemView.findViewById(R.id.cover_riv)
        }
        val titleTv: TextView by lazy {
            itemView.findViewById(R.id.title_tv)
        }
        val descTv: TextView by lazy {
            itemView.findViewById(R.id.desc_tv)
        }
        val totalNoTv: TextView by lazy {
            itemView.findViewById(R.id.total_no_tv)
        }
        val goToWatchTv: TextView by lazy {
            itemView.findViewById(R.id.go_to_watch_tv)
        }

        override fun onBind(drama: Drama, position: Int) {
            super.onBind(drama, position)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleName = adapterModuleName
            // The order is 1-based, so position 0 becomes 1. The tracker and the play screen use
            // the same value.
            moduleOrder = position + 1
            MediaLoader.loadImageDefault(itemView.context, coverRiv, drama.url)

            val name = drama.name
            if (needSpannableString) {
                // Highlight the first occurrence of the search key in the title
                val index = name.indexOf(mSearchKey)
                // The match is case-sensitive. For example, with the name "Moon Love" and the key
                // "Love", index is 5 and the span covers 5 to 9.
                if (index == -1) {
                    titleTv.text = name
                } else {
                    val spannableString = SpannableString(name)
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), index, index + mSearchKey.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    titleTv.text = spannableString
                }
            } else {
                titleTv.text = name
            }

            // When title contains the decoded marker, the description shows the name instead.
            descTv.text = if (drama.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                drama.name
            } else {
                drama.title
            }

            // Status 0 picks a fixed suffix, and any other status appends totalEpisodes to a
            // different prefix.
            val episodesDesc = if (drama.gzdpStatus == 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.totalEpisodes + ""
            }
            // The leading "" makes the whole expression string concatenation.
            totalNoTv.text = "" + drama.totalEpisodes + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episodesDesc
            // The listener is replaced on every bind, so a click uses the drama and position
            // captured here and not stale ones.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Tracking runs before navigation, and navigation happens only when the view
                    // is non-null because it supplies the Context.
                    DramaTracker.trackDramaResume(drama, adapterModuleName, position + 1)
                    v?.let {
                        DramaPlayActivity.startDramaPlay(drama.dramaId, adapterModuleName, position + 1, mSearchKey, it.context)
                    }
                }
            })
        }
    }


}

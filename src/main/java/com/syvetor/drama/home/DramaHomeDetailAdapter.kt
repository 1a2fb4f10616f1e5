/*
 * Binds Drama items into DramaHolderDrama rows of the home detail list. Before each holder's
 * onBind, it copies page-level data onto the holder: the adapter's RecyclerView, module name and
 * 1-based position. When a pageItemViewHolder list is supplied, it tracks the holders that are
 * currently bound and drops them on recycling.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R

import unnamed.Drama
import unnamed.StringDecoder

class DramaHomeDetailAdapter : BaseQuickAdapter<Drama, DramaHomeDetailFragment.DramaHolderDrama>(R.layout.gz_drama_holder_home_detail) {

    var typeName: String? = null
    var pageItemViewHolder : MutableList<DramaHomeDetailFragment.DramaHolderDrama>? = null

    override fun convert(holder: DramaHomeDetailFragment.DramaHolderDrama, item: Drama?) {
        // Removing before adding keeps a rebound holder listed once, at the end.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)
        if (item != null) {
            holder.recyclerView = recyclerView
            holder.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // layoutPosition starts at 0, so the first row reports order 1.
            holder.moduleOrder = holder.layoutPosition + 1
            holder.dramaItem = item
            holder.onBind(item, typeName ?: "", holder.layoutPosition)
        }
    }

    override fun onViewRecycled(holder: DramaHomeDetailFragment.DramaHolderDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }
}

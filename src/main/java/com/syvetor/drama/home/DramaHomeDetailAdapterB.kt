/*
 * Binds Drama items into DramaHolderBDrama rows for the B layout of the home detail list. It
 * copies the adapter's RecyclerView, the module name and the 1-based position onto each holder,
 * then calls onBind with the type name and type order. An optional pageItemViewHolder list tracks
 * the holders that are currently bound and loses each one when it is recycled.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R

import unnamed.Drama
import unnamed.StringDecoder

class DramaHomeDetailAdapterB : BaseQuickAdapter<Drama, DramaHomeDetailFragmentB.DramaHolderBDrama>(
    R.layout.gz_drama_holder_home_detail_b
) {
    var typeName: String? = null
    /**
     * Passed to onBind as -1 while unset.
     */
    var typeOrder: Int? = null
    var pageItemViewHolder: MutableList<DramaHomeDetailFragmentB.DramaHolderBDrama>? = null

    override fun convert(holder: DramaHomeDetailFragmentB.DramaHolderBDrama, item: Drama?) {
        // Removing before adding stops a rebound holder from appearing twice in the list.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)
        if (item != null) {
            holder.recyclerView = recyclerView
            holder.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A holder at layoutPosition 0 gets moduleOrder 1.
            holder.moduleOrder = holder.layoutPosition + 1
            holder.dramaItem = item//记录item
            holder.onBind(item, typeName ?: "", typeOrder ?: -1, holder.layoutPosition)
        }
    }

    override fun onViewRecycled(holder: DramaHomeDetailFragmentB.DramaHolderBDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }
}

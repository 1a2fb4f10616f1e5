/*
 * Holds the shared list logic for a home detail fragment whose list can end with a full-width
 * case-number row. When the drama config enables case numbers, checkCaseNumberItemAdd appends an
 * empty Drama to mDramaList. From then on, the last index of that list gets a span covering all
 * columns and its own view type. The inner holder fills that row from a UserSettings listener. The
 * placeholder must be added after the real items, because every check finds the footer by the
 * position size - 1.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.Drama
import unnamed.DramaHomeDetailView
import unnamed.StringDecoder
import unnamed.UserSettings

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(),DramaHomeDetailView {
    //案件
    val holderTypeCaseNumber = 2
    /**
     * Kept distinct from holderTypeCaseNumber (2) so the adapter can send the trailing row to
     * DramaCaseNumberHolderDrama.
     */
    val holderTypeDefault = 1

    //视频流数据
    val mDramaList = mutableListOf<Drama>()

    //案件编号Item的底部显示
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.getInstance().getDramaConfig().isCaseNumberEnabled()) {
            // The empty Drama only reserves the last position; its fields are never read by the
            // case-number holder.
            mDramaList.add(Drama())
        }
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): DramaBaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.gz_drama_holder_home_detail_case_number, parent,
            false
        )
        return DramaCaseNumberHolderDrama(view)
    }

    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        // With the flag off, no lookup is set, so every item keeps the default span of one column.
        if (ComponentManager.getInstance().getDramaConfig().isCaseNumberEnabled()) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With spanCount 3 and 7 entries, position 6 takes all 3 columns and positions
                    // 0 to 5 take one each.
                    return if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                        gridLayoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
        }

        return gridLayoutManager
    }

    fun getRecyclerViewItemViewType(position: Int): Int {
        return if (ComponentManager.getInstance().getDramaConfig().isCaseNumberEnabled()) {
            // Uses the same last-index rule as the span lookup: with 5 entries, position 4 gets
            // type 2 and positions 0 to 3 get type 1.
            if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                holderTypeCaseNumber
            } else {
                holderTypeDefault
            }
        } else {
            holderTypeDefault
        }
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }

    inner class DramaCaseNumberHolderDrama(itemView: View) :
        DramaBaseViewHolder(itemView) {
        /**
         * Looked up once, on first access; the optional calls below do nothing if the layout lacks
         * tv_case_number.
         */
        val caseNumberTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.tv_case_number)
        }

        override fun onBind(drama: Drama, pos: Int) {
            super.onBind(drama, pos)
            // The text and click handler are set only when UserSettings calls back, with the
            // delivered value placed between two decoded strings.
            UserSettings.getInstance().addListener {
                caseNumberTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener {
                    // A click first lets UserSettings route, then reports the click to Sensors
                    // analytics.
                    UserSettings.getInstance().openRouteIfNeeded()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }
}

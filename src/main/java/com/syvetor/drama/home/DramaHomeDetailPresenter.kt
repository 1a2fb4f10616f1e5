/*
 * Fetches drama lists from DataCenter and hands them to the attached view. The recommend request
 * is paged: page 1 first shows up to four dramas from the first type summary, records their
 * titles, then asks for recommendations with those titles. Later pages send the same stored
 * titles, so page 1 must run before them. Clearing the view in destroy makes later callbacks do
 * nothing.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.Drama
import unnamed.DramaHomeDetailView
import unnamed.DramaSummary
import unnamed.MainThreadPoster

/**
 * @description
 *  概览页面的Presenter
 */
class DramaHomeDetailPresenter: BasePresenter {
    var view: DramaHomeDetailView? = null
    /**
     * Titles of the dramas shown on page 1; empty until a page-1 request finds a non-empty type
     * list.
     */
    private val titles = mutableListOf<String>()

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        view = null
    }

    /**
     * 根据热度请求所有剧集
     */
    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().getAllDramaListByHeatType { list ->
            view?.allDramaListByHeatTypeCallback(list)
        }
    }

    /**
     * 根据推荐请求剧集
     */
    fun requestAllDramaByRecommend(page: Int) {
        if (page == 1) {
            DataCenter.getInstance().getAllDramaTypeList { list ->
                if (list.isNotEmpty()) {
                    val dramaSummary = list[0]
                    var newDrama = dramaSummary.dramas
                    // 首页最多展示4部
                    if (newDrama.size > 4) {
                        // Six dramas, for example, leave only indices 0 to 3.
                        newDrama = dramaSummary.dramas.subList(0, 4)
                    }
                    titles.clear()
                    for (drama in newDrama) {
                        titles.add(drama.gzdpDrama.title.toString())
                    }
                    MainThreadPoster.runInUiThread (Runnable {
                        view?.fillDramaByRecommend(newDrama, false)
                        DataCenter.getInstance().getDramaByRecommend(page, titles) { list ->
                            if (list.isEmpty()) {
                                // With no recommendations, falls back to the whole first summary's
                                // list, not just the four shown.
                                view?.fillDramaByRecommend(dramaSummary.dramas, false)
                            } else {
                                view?.fillDramaByRecommend(list, true)
                            }
                        }
                    })
                } else {
                    view?.fillDramaByRecommend(mutableListOf(), false)
                }
            }
        } else {
            DataCenter.getInstance().getDramaByRecommend(page, titles) { list ->
                view?.fillDramaByRecommend(list, true)
            }
        }
    }

}

/*
 * Type vocabulary for KS drama pages: views that expose a Fragment, page and video event
 * listeners, a contract for unlocking locked episodes, and click callbacks. The event listeners
 * pair each long method name with a short alias that forwards to it by default, so an implementer
 * only has to write the long methods. Several empty subinterfaces just rename a parent, so any of
 * them can be passed wherever the parent is expected.
 */
package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.app.Activity
import androidx.fragment.app.Fragment
import unnamed.DataListener
import unnamed.DramaEpisode

/**
 * 快手短剧内容页（剧集播放页、短剧列表页）的类型
 */
interface GZKsContentPage {

    /**
     * 已创建的内容页，取其 Fragment 放进页面
     */
    interface ContentPage {
        val fragment: Fragment
    }

    /**
     * 短剧列表页，Fragment 可能未创建成功
     */
    interface DramaKSPageModel {
        val fragment: Fragment?
    }

    /**
     * 内容组件创建的页面
     */
    interface Widget : ContentPage, DramaKSPageModel {
        /**
         * Overriding the property with a non-null type reconciles the two parents, so a Widget
         * yields a Fragment even though DramaKSPageModel allows null.
         */
        override val fragment: Fragment
    }

    /**
     * Page and PageHolder add no members; they are Widgets under other names.
     */
    interface Page : Widget

    interface PageHolder : Page

    /**
     * 剧集页面的进入、离开等事件
     */
    interface PageListener {
        fun onPageEnter(episode: DramaEpisode?)

        fun onPageResume(episode: DramaEpisode?)

        fun onPageLeave(episode: DramaEpisode?)

        fun onPagePause(episode: DramaEpisode?)

        /**
         * Overriding a short alias stops it from forwarding to the matching long method.
         */
        fun onEnter(episode: DramaEpisode?) = onPageEnter(episode)

        fun onResume(episode: DramaEpisode?) = onPageResume(episode)

        fun onLeave(episode: DramaEpisode?) = onPageLeave(episode)

        fun onPause(episode: DramaEpisode?) = onPagePause(episode)
    }

    /**
     * TopBarProvider and DirectScreenListener add nothing to PageListener; createKsContentPage
     * takes a DirectScreenListener.
     */
    interface TopBarProvider : PageListener

    interface DirectScreenListener : TopBarProvider

    /**
     * 剧集视频的播放事件
     */
    interface VideoListener {
        fun onVideoPlayStart(episode: DramaEpisode?)

        fun onVideoPlayPaused(episode: DramaEpisode?)

        fun onVideoPlayResume(episode: DramaEpisode?)

        fun onVideoPlayCompleted(episode: DramaEpisode?)

        /**
         * onError passes errorCode and extra on untouched.
         */
        fun onVideoPlayError(episode: DramaEpisode?, errorCode: Int, extra: Int)

        fun onStart(episode: DramaEpisode?) = onVideoPlayStart(episode)

        fun onPaused(episode: DramaEpisode?) = onVideoPlayPaused(episode)

        fun onResume(episode: DramaEpisode?) = onVideoPlayResume(episode)

        fun onCompleted(episode: DramaEpisode?) = onVideoPlayCompleted(episode)

        fun onError(episode: DramaEpisode?, errorCode: Int, extra: Int) = onVideoPlayError(episode, errorCode, extra)
    }

    /**
     * SourceInfo and RequestListener add nothing to VideoListener; createKsContentPage takes a
     * RequestListener.
     */
    interface SourceInfo : VideoListener

    interface RequestListener : SourceInfo

    /**
     * 锁定剧集的解锁交互
     */
    interface InteractListener {
        /**
         * 剧集被锁时调用：需要时展示激励广告，结果经 [callback] 回传
         */
        fun showAdIfNeeded(activity: Activity?, episode: DramaEpisode?, callback: RewardCallback?)

        /**
         * 该剧集是否需要解锁
         */
        fun isNeedBlock(episode: DramaEpisode?): Boolean

        /**
         * onRewardArrived reports the reward; onRewardFail carries an Int error code.
         */
        interface RewardCallback {
            fun onRewardArrived()

            fun onRewardFail(errorCode: Int)
        }
    }

    /**
     * 短剧列表页上点击了一部剧
     */
    fun interface PageInteractListener {
        fun onItemClick(drama: DataListener?)
    }

    fun interface TubePageCallback : PageInteractListener

    /**
     * Each of these fun interfaces inherits the single onItemClick, so a lambda taking a nullable
     * DataListener can stand for any of them.
     */
    fun interface DrawItemClickListener : TubePageCallback
}

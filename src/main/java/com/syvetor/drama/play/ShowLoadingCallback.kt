/*
 * When invoked, hides the activity's loading dialog so the ad shows unobstructed.
 */
package com.syvetor.drama.play

/**
 * 红包视频广告加载好、马上展示：收起加载框，不挡住广告
 */
class ShowLoadingCallback(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}

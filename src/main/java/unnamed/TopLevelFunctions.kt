/*
 * Lets a nullable Drama call DramaTracker.trackQuitState on itself, passing the receiver first.
 */
package unnamed

/**
 * 上报退出播放页时的状态（见 DramaTracker.trackQuitState）
 */
fun Drama?.trackQuitState(from: String?, moduleOrder: Int, keyword: String?, virtualTheatre: String?) {
    DramaTracker.trackQuitState(this, from, moduleOrder, keyword, virtualTheatre)
}

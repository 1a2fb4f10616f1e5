package unnamed

/**
 * 上报退出播放页时的状态（见 DramaTracker.trackQuitState）
 */
fun Drama?.trackQuitState(from: String?, moduleOrder: Int, keyword: String?, virtualTheatre: String?) {
    DramaTracker.trackQuitState(this, from, moduleOrder, keyword, virtualTheatre)
}

/**
 * 高价值判定（见 RuleChecker.passesRule）
 */
fun List<VideoStats>?.passesRule(scrollStats: ScrollStats?, ecpm: String): Boolean {
    return RuleChecker.passesRule(this, scrollStats, ecpm)
}

/**
 * 尺寸资源 id 转为像素
 */
fun Int.resolverDimen(): Int {
    return AppUtils3.getApplication().resources.getDimensionPixelSize(this)
}

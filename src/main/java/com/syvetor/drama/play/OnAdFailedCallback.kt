package com.syvetor.drama.play

/**
 * 广告失败后补发的解锁请求：结果已由 presenter 通知页面，这里不再处理
 */
object OnAdFailedCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // 页面已由 addMovieTicketSuccess/addMovieTicketError 更新
    }
}

package com.syvetor.drama.play

/**
 * 激励视频看完后按券 id 解锁：结果已由 presenter 通知页面，这里不再处理
 */
object UnlockAdClosedLambda : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // 页面已由 addMovieTicketSuccess/addMovieTicketError 更新
    }
}

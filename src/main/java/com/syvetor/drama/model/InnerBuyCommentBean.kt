package com.syvetor.drama.model

/**
 * 会员页的用户评论
 */
data class InnerBuyCommentBean(
    val headResId: Int,
    val name: String,
    val comment: String,
    val time: String
)

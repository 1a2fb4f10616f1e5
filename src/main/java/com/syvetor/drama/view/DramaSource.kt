/*
 * Drama sources, each tagged with the integer type used when converting to and from ints.
 */
package com.syvetor.drama.view

/**
 * 剧目来源：穿山甲、快手、自有
 */
enum class DramaSource(val type: Int) {
    CSJ(1),
    KS(2),
    INNER(3),
}

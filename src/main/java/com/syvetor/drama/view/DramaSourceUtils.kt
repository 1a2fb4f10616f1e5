/*
 * Maps int type values to DramaSource and back; for example 2 gives KS, while an unknown value
 * such as 0 or 7 gives CSJ.
 */
package com.syvetor.drama.view

/**
 * 剧目来源与来源类型值互转；不认识的类型按穿山甲
 */
object DramaSourceUtils {

    @JvmStatic
    fun convertTypeToDramaSource(sourceType: Int): DramaSource =
        DramaSource.values().firstOrNull { it.type == sourceType } ?: DramaSource.CSJ

    @JvmStatic
    fun convertDramaSourceToType(source: DramaSource): Int = source.type
}

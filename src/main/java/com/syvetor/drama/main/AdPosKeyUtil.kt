/*
 * Builds per-slot preference keys by appending a suffix to an ad position key, and clears them
 * from the SPUtils default store.
 */
package com.syvetor.drama.main

import com.blankj.utilcode.util.SPUtils

/** 启动提现类广告位的键 */
const val ALL_DRAMA_LOCK_START_UP_4_5_CASH = "all_drama_lock_start_up_4_5_cash"
const val ALL_LOCK_START_UP_CASH = "all_lock_start_up_cash"

/**
 * 广告位的选取次数与时间记录
 */
object AdPosKeyUtil {
    private const val SELECT_COUNT = "_select_count"
    private const val SELECT_TIME = "_select_time"

    /**
     * 清掉某个广告位记下的选取次数和时间，下次从头计
     */
    @JvmStatic
    fun removeSelectCountAndTime(adPosKey: String) {
        // For "all_lock_start_up_cash", this removes "all_lock_start_up_cash_select_count" and
        // "all_lock_start_up_cash_select_time"; removing a missing key does nothing.
        SPUtils.getInstance().remove(adPosKey + SELECT_COUNT)
        SPUtils.getInstance().remove(adPosKey + SELECT_TIME)
    }
}

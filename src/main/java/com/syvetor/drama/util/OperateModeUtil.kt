/*
 * Works out and caches two user mode numbers, one from DataCenter's user mode and one from its
 * real user mode, and answers mode questions through callbacks. The lookups getOperateMode and
 * getRealOperateMode ask DataCenter only until a value is stored. After that they hand back the
 * cached number. Each result goes out through MainThreadPoster.post. The is...() helpers with no
 * arguments read the caches directly, so they return false until a lookup has finished.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class OperateModeUtil {

    /**
     * With SOURCE retention and a TYPE target, this marker leaves nothing at runtime and does not
     * limit which numbers may be used.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

    /**
     * Holds the one instance that getInstance and INSTANCE return. The class still has a public
     * constructor, but the mode caches live in the companion, so every instance shares them.
     */
    object Holder {
        private val value = OperateModeUtil()
        fun getInstance(): OperateModeUtil {
            return value
        }
    }

    companion object {
        // 不同模式值
        const val MODE_1 = 1
        const val MODE_2 = 2
        const val MODE_3 = 3
        const val MODE_4 = 4
        const val MODE_5 = 5
        const val MODE_6 = 6
        const val MODE_7 = 7

        /**
         * Both caches start at 0, and the lookups treat 0 as "not fetched yet". No branch ever
         * stores 0.
         */
        private const val MODE_NONE = 0  // 默认值，表示尚未获取

        // 不同模式，1到5其中的一种
        private var operateMode = MODE_NONE
        // 真实模式，1，3，4，5，6，7
        private var realOperateMode = MODE_NONE

        fun getInstance(): OperateModeUtil {
            return Holder.getInstance()
        }

        val INSTANCE: OperateModeUtil
            get() = Holder.getInstance()
    }

    /**
     * 判断是不是大额提现模式
     */
    fun isOperateModeBigCashBack(function: ((Boolean) -> Unit)) {
        getRealOperateMode {
            function(it == MODE_6)
        }
    }

    /**
     * 判断是不是弱网赚钱模式
     */
    fun isOperateModeWeakNetEarn(function: (Boolean) -> Unit) {
        getRealOperateMode {
            function(it == MODE_7)
        }
    }



    /**
     * 是否是模式6
     */
    fun isOperateModeSix() = realOperateMode == MODE_6
    /**
     * Reads the cache only. Before getRealOperateMode has stored a value, this is false.
     */
    fun isOperateModeSeven() = realOperateMode == MODE_7


    /**
     * 是否是模式5
     */
    fun isOperateModeFive() = operateMode == MODE_5


    /**
     * 一个获取operateMode，一个获取realOperateMode
     */
    fun getAllOperateMode(callback: ((Int, Int) -> Unit)? = null){
        // The value passed on as the second argument is read from the field. That field is written
        // before getRealOperateMode calls back, so it matches the looked-up value.
        getOperateMode { operateMode ->
            getRealOperateMode {
                callback?.invoke(operateMode, realOperateMode)
            }
        }
    }

    /**
     * 模式1
     */
    fun isOperateModeOne(operateMode: Int) = operateMode == MODE_1
    /**
     * 模式5
     */
    fun isOperateModeFive(operateMode: Int) = operateMode == MODE_5
    /**
     * 模式4
     */
    fun isOperateModeFour(operateMode: Int) = operateMode == MODE_4

    /**
     * 模式4，且数据已加载
     */
    fun isOperateModeFour() = operateMode == MODE_4 && DataCenter.getInstance().isLoaded()

    /**
     * 是否是VIP模式
     */
    fun isOperateModeVIP(function: ((Boolean) -> Unit)) {
        getOperateMode {
            function(it == MODE_2)
        }
    }

    /**
     * 是否是抽奖等级提现模式
     */
    fun isOperateModeLotteryAndLevelWithdraw(function: ((Boolean) -> Unit)) {
        getOperateMode {
            function(it == MODE_4)
        }
    }

    /**
     * 是否是抽奖等级提现模式，且档位为1
     */
    fun isOperateModeLotteryAndLevelWithdraw1(function: ((Boolean) -> Unit)) {
        // Does not use either cached mode. It is true only when DataCenter reports the flag and
        // money equals 1.
        DataCenter.getInstance().checkLotteryAndLevelWithdraw{lotteryAndLevelWithdraw,money->
            if (lotteryAndLevelWithdraw && (money == 1)){
                function?.invoke(true)
            }else{
                function?.invoke(false)
            }
        }
    }

    /**
     * 是否是抽奖等级提现模式，且档位为2
     */
    fun isOperateModeLotteryAndLevelWithdraw2(function: ((Boolean) -> Unit)) {
        // Same check as the level 1 variant, with money required to equal 2.
        DataCenter.getInstance().checkLotteryAndLevelWithdraw{lotteryAndLevelWithdraw,money->
            if (lotteryAndLevelWithdraw && (money == 2)){
                function?.invoke(true)
            }else{
                function?.invoke(false)
            }
        }
    }

    /**
     * 是否是大额返现试玩模式
     */
    fun isBigCashbackTryOutMode(function: ((Boolean) -> Unit)) {
        getOperateMode {
            function(it == MODE_5)
        }
    }

    /**
     * 获取operateMode，已获取过则直接回调缓存值
     */
    fun getOperateMode(function: ((Int) -> Unit)) {
        // Cached values are still posted through MainThreadPoster rather than invoked inline, so
        // the callback path matches the first lookup.
        if (operateMode != MODE_NONE) {
            MainThreadPoster.post(Runnable {
                function(operateMode)
            }, false)
            return
        }
        // Until a value is stored, each call asks DataCenter again.
        DataCenter.getInstance().getUserMode { userMode ->
            MainThreadPoster.post(Runnable {
                // An empty mode string falls back to the membership check. That check is the only
                // way to get mode 2: a member gives 2, anyone else gives 1.
                if (userMode.isNullOrEmpty()) {
                    DataCenter.getInstance().checkMemberUser { isMember ->
                        if (isMember) {
                            operateMode = MODE_2
                            function?.invoke(MODE_2)
                        } else {
                            operateMode = MODE_1
                            function?.invoke(MODE_1)
                        }
                    }
                } else if (userMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_3
                    function?.invoke(MODE_3)
                } else if (userMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_4
                    function?.invoke(MODE_4)
                } else if (userMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_5
                    function?.invoke(MODE_5)
                } else {
                    operateMode = MODE_1
                    function?.invoke(MODE_1)
                }
            }, false)
        }
        // 同时拉取真实模式
        getRealOperateMode()
    }


    /**
     * 获取realOperateMode，已获取过则直接回调缓存值
     * 无论返回什么，都会得到一个模式值
     */
    fun getRealOperateMode(function: ((Int) -> Unit)? = null) {
        // The callback is optional, which lets getOperateMode call this only to fill the cache.
        if (realOperateMode != MODE_NONE) {
            MainThreadPoster.post(Runnable {
                function?.invoke(realOperateMode)
            }, false)
            return
        }
        DataCenter.getInstance().getRealUserMode { userMode ->
            MainThreadPoster.post(Runnable {
                // An empty real mode becomes 3, not the 1 used when nothing matches.
                if (userMode.isNullOrEmpty()) {
                    // 默认是3模式
                    realOperateMode = MODE_3
                    function?.invoke(MODE_3)
                } else if (userMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_6
                    function?.invoke(MODE_6)
                } else if (userMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_7
                    function?.invoke(MODE_7)
                } else if (userMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_3
                    function?.invoke(MODE_3)
                } else if (userMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_4
                    function?.invoke(MODE_4)
                } else if (userMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_5
                    function?.invoke(MODE_5)
                } else {
                    realOperateMode = MODE_1
                    function?.invoke(MODE_1)
                }
            }, false)
        }
    }

    /**
     * Simply forwards to getOperateMode and keeps no subscription here. The two aliases below do
     * the same.
     */
    fun observeOperateMode(function: (Int) -> Unit) = getOperateMode(function)

    fun fetchOperateMode(function: (Int) -> Unit) = getOperateMode(function)

    fun operateMode(function: (Int) -> Unit) = getOperateMode(function)

    /**
     * 是否是运营模式（模式5）
     */
    fun isOperateMode() = isOperateModeFive()
}

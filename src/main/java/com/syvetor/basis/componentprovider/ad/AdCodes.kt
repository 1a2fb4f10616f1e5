/*
 * Exposes one ad result code, 200, through an instance method that reads a private constant.
 */
package com.syvetor.basis.componentprovider.ad

/**
 * 广告结果码
 */
class AdCodes internal constructor() {

    /**
     * 成功
     */
    fun getSuccessCode(): Int = SUCCESS

    private companion object {
        const val SUCCESS = 200
    }
}

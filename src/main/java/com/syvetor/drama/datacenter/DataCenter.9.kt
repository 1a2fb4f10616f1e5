package com.syvetor.drama.datacenter

import com.android.volley.VolleyError
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.MainThreadPoster
import unnamed.NumberUtils2
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter {

    private var cachedTag: String? = null
    private var awardConfig: UserProfile.ActivityConfig? = null

    /**
     * 计算价格
     */
    private fun calculatePrice(currentBalance: UserProfile.BalanceInfo, value: String): String {
        var newPrice = value
        val tag = cachedTag
        // 没有标签，按照正常逻辑处理
        if (tag == null) {
            return NumberUtils2.formatNumber(
                newPrice
            )
        }
        if (tag.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            || tag.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
        ) {
            val configId = currentBalance.userWithdrawInfo?.configId
            // 找不到配置Id，按照正常逻辑处理
            configId ?: return NumberUtils2.formatNumber(newPrice)
            // 按照配置Id处理
            val configIdText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configId
            val originPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice

            // 按配置去找
            val confList = currentBalance.withdrawBalanceRatioConfigs
            if (confList != null) {
                confList.forEach {
                    if (it != null && it.configId == configId) {
                        val findConfigText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it

                        // 优先使用用户自定义的分成比例
                        val cashbackRatioBigDecimal = if (currentBalance.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE) {
                            BigDecimal(currentBalance.userWithdrawInfo.cashbackRatio).multiply(BigDecimal(0.01))
                        } else {
                            BigDecimal(it.cashbackRatio).multiply(BigDecimal(0.01))
                        }
                        val withdrawRatioValueBigDecimal = BigDecimal(it.withdrawRatio).multiply(BigDecimal(0.01))

                        val cashbackRatioText =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackRatioBigDecimal
                        val withdrawRatioText =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatioValueBigDecimal

                        val minConfig = awardConfig
                        if (minConfig != null) {
                            // 前置检测下当前首选的价格是否低于了最低限(minEcpm)
                            // 如果低于，拿最低限去计算
                            val withdrawRatioV = NumberUtils2.divideDefaultScale(
                                minConfig.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            if (NumberUtils2.isGreater(value, withdrawRatioV).not()) {
                                newPrice = withdrawRatioV
                            }
                        }

                        val basePriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice

                        // 用收益*分成比例去计算
                        newPrice = BigDecimal(
                            newPrice
                        ).multiply(cashbackRatioBigDecimal).setScale(4, RoundingMode.HALF_UP)
                            .toString()

                        val cashbackPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice

                        // 上限保护
                        val maxConfig = awardConfig
                        if (maxConfig != null && NumberUtils2.isGreater(
                                newPrice, maxConfig.maxBalanceAward
                            )
                        ) {
                            newPrice = maxConfig.maxBalanceAward
                        }

                        val constrainedPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice

                        // 根据可提现的额度反推广告价格
                        val newBalanceBigDecimal = BigDecimal(newPrice)
                            .divide(
                                withdrawRatioValueBigDecimal, 4, RoundingMode.HALF_UP
                            )
                        newPrice = newBalanceBigDecimal.toString()

                        val withdrawPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice

                        return NumberUtils2.formatNumber(newPrice)
                    }
                }
            }
        } else if (containsLotteryFlag(cachedTag)) {
            val tagText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedTag
            val originPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice
            val cashbackRatioBigDecimal =
                BigDecimal(currentBalance.cashbackRate).multiply(BigDecimal(0.01))
            val cashbackRatioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackRatioBigDecimal
            newPrice = BigDecimal(newPrice).multiply(cashbackRatioBigDecimal)
                .setScale(4, RoundingMode.HALF_UP).toString()
            val cashbackPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice

            // 按第一档满足当前广告次数的倍率调整价格
            val redpackRateReverses = currentBalance.adTimesRedpackRateReverses
            if (redpackRateReverses != null) {
                for (redpackRateReverse in redpackRateReverses) {
                    if (currentBalance.adTimes + 1 >= redpackRateReverse.adTimes) {
                        val redpackRate = BigDecimal(redpackRateReverse.redpackRate)
                        val redpackRateText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackRate
                        val reversedPrice = BigDecimal(newPrice)
                            .multiply(redpackRate)
                            .setScale(4, RoundingMode.HALF_UP).toString()
                        val reversedPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reversedPrice
                        newPrice = NumberUtils2.multiplyBigDecimal(
                            reversedPrice, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()

                        val newPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice
                        val tagPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice
                        break
                    }
                }
            }

            return NumberUtils2.formatNumber(
                newPrice
            )
        }
        return NumberUtils2.formatNumber(newPrice)
    }

    companion object {
        const val MIN_LONG = Long.MIN_VALUE
        const val MAX_LONG = Long.MAX_VALUE

        private fun onVolleyError(
            callback: (UserProfile?) -> Unit,
            error: VolleyError
        ) {
            MainThreadPoster.post {
                callback(null)
            }
        }
    }

}

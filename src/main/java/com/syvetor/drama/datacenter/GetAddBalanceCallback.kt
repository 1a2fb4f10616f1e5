/*
 * Draws a random balance increment from the stair tier that contains the current balance, and
 * reports it together with that amount divided by noAdDivide. Tiers come from
 * balanceConfig.stairConfigs and are checked in list order, and the first tier whose inclusive
 * range holds the balance wins. The callback fires once: with the two strings on a match, or with
 * two nulls when the config, the tiers or a matching tier is absent.
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random
import unnamed.StringDecoder
import unnamed.UserProfile

class GetAddBalanceCallback(
    private val callback: (String?, String?) -> Unit,
    private val dataCenter: DataCenter
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        balanceInfo.balanceStairConfig?.apply {
            this@GetAddBalanceCallback.dataCenter.let {
                val rh = callback
                this.stairConfigs?.let { list ->
                    val bdb: BigDecimal = balanceInfo.balance.toBigDecimal()
                    // Descriptive texts below are built but not used further
                    val text1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val text2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bdb
                    for (element in list) {
                        // Both bounds are inclusive, so a balance of 10 fits both a 5–10 tier and
                        // a 10–20 tier; the one earlier in the list is used.
                        if (bdb >= element.currBalanceMin.toBigDecimal() && element.currBalanceMax.toBigDecimal() >= bdb) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val text4: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    element.currBalanceMin + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    element.currBalanceMax
                            val add1Min = element.addBalanceMin.toBigDecimal()
                            val add1Max = element.addBalanceMax.toBigDecimal()
                            var random: BigDecimal = add1Min
                            // When min equals max, the increment is that fixed value. Otherwise a
                            // uniform draw is scaled into the range, e.g. min 0.10, max 0.30 and a
                            // draw of 0.5 give 0.20, then rounded half-up to the scale
                            // resolveLevel returns for add1Min.
                            if (add1Min.compareTo(add1Max) != 0) {
                                val jd = dataCenter.resolveLevel(add1Min)
                                random = BigDecimal.valueOf(Random().nextDouble())
                                    .multiply(add1Max.subtract(add1Min)).add(add1Min)
                                    .setScale(jd, RoundingMode.HALF_UP)

                            }

                            var adDivideParam: BigDecimal? = null
                            val adDivide = this.noAdDivide
                            if (adDivide != null) {
                                // BigDecimal.divide without a scale throws ArithmeticException for
                                // a zero divisor or a non-terminating quotient such as 1 divided
                                // by 3.
                                adDivideParam = random.divide(
                                    adDivide.toBigDecimal()
                                )

                                // The quotient is rounded half-up to the scale that resolveLevel
                                // returns for the quotient itself.
                                adDivideParam = adDivideParam?.setScale(
                                    dataCenter.resolveLevel(adDivideParam),
                                    RoundingMode.HALF_UP
                                )

                            }

                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val text6: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + random
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val text8: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    this.noAdDivide + "" + adDivideParam
                            rh(
                                random.toString(),
                                adDivideParam?.toString()
                            )
                            // Returning skips the null, null report below.
                            return
                        }
                    }
                }
            }
        }
        callback(null, null)
    }
}

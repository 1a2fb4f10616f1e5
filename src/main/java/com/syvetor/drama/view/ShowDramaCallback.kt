/*
 * Builds a Request2 whose items map scores two entries, with weights picked by the withdraw-guide
 * test code. It then attaches the activity and a DramaAdListener and hands the request to
 * ACompareLoadCenter.loadBest. In both branches the first entry gets weight 1.0 and the second a
 * value parsed from rewardVideoEcpmDiscount. The two branches pass different second arguments to
 * parseSegment, 1 or 0. A code matching neither branch sends an empty items map.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.Request2
import com.syvetor.drama.a.ACompareLoadCenter.Request2.Score
import com.syvetor.drama.util.UserUtil
import unnamed.UserProfile.FastAdConfig
import unnamed.SafeDoubleParser
import unnamed.StringDecoder

internal class ShowDramaCallback(
    private val tipView: NewUserTipView, private val withdrawGuideTest: Int
) : Function1<FastAdConfig?, Unit> {
    override fun invoke(p1: FastAdConfig?) {
        val request = Request2()
        val items: MutableMap<String, Score> = mutableMapOf()
        if (UserUtil.isCode1002(withdrawGuideTest) || UserUtil.isCode1107(withdrawGuideTest)) {
            items[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Score().apply {
                weight = 1.0
            }
            items[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Score().apply {
                // p1 may be null, in which case null is what reaches parseSegment.
                weight =
                    SafeDoubleParser.parseSegment(p1?.rewardVideoEcpmDiscount, 1)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    SafeDoubleParser.parseSegment(p1?.rewardVideoEcpmDiscount, 1)
        } else if (UserUtil.isCode1004(withdrawGuideTest)) {
            items[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Score().apply {
                weight = 1.0
            }
            items[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Score().apply {
                weight =
                    SafeDoubleParser.parseSegment(p1?.rewardVideoEcpmDiscount, 0)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    SafeDoubleParser.parseSegment(p1?.rewardVideoEcpmDiscount, 0)
        }
        request.items = items
        request.activity = tipView.getActivityOf()
        // The listener holds this same request so it can open and then remove it once an ad loads.
        request.listener = DramaAdListener(tipView, request)
        ACompareLoadCenter.instance.loadBest(request)
    }
}

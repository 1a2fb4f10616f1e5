/*
 * Picks a tip code string for the play, unlock, ad and coin cases from three inputs: the cached
 * drama index's ad config, a user-group cookie check and a stored count per code. Each getter
 * reads shared singletons on every access, so its result can change between calls. The checks run
 * in a fixed order. An interaction ad type of 1 wins, then a cookie, then the fallback. The play
 * tip adds a new-user step before its fallback.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object MembershipTips {
    private val guestTipCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val memberTipCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val playTipCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val defaultPlayTip = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipPlayTip = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val groupPlayTip = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val adTipCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val fallbackUnlockTip = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val unlockTipCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipUnlockTip = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val groupUnlockTip = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val coinTipCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val rewardTipCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val fallbackCoinTip = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipCoinTip = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val groupCoinTip = StringDecoder.decode(byteArrayOf(), byteArrayOf());
    @JvmField val shareTipCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val tipList = arrayListOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    /** The position of the main flow's (new user's) ad: the ad tip. */
    fun getPositionId(): String = adTip

    /**
     * Returns the same value as getPositionId, since both delegate to adTip.
     */
    fun getTipId(): String = adTip

    /**
     * With no cookie and an ad type other than 1, a red pocket count of exactly 7 returns
     * guestTipCode until the stored count for that code reaches 1, and returns defaultPlayTip
     * after that. Any other count also gives defaultPlayTip.
     */
    val playTip: String get() {
        val i = DataCenter.getInstance().getDramaIndexByCache()
        // A null index or null ad config makes this comparison false, so the check falls through
        // to the cookie test.
        if (i?.fastAdConfig?.interactionAdType == 1) {
            return vipPlayTip
        }
        if (UserGroupTestManager.getInstance().hasCookie()) {
            return groupPlayTip
        }
        if (DataCenter.getInstance().getNewUserRedPocketCount() == 7) {
            if (LocalStore.getCountFor(guestTipCode) >= 1) {
                return defaultPlayTip
            }
            return guestTipCode
        }
        return defaultPlayTip
    }

    val unlockTip: String get() {
        val i = DataCenter.getInstance().getDramaIndexByCache()
        if (i?.fastAdConfig?.interactionAdType == 1) {
            return vipUnlockTip
        }
        if (UserGroupTestManager.getInstance().hasCookie()) {
            return groupUnlockTip
        }
        return fallbackUnlockTip
    }

    /**
     * Unlike the other getters, this one ignores the ad config and branches only on the cookie.
     */
    val adTip: String get() {
        if (UserGroupTestManager.getInstance().hasCookie()) {
            return memberTipCode
        }
        return guestTipCode
    }

    val coinTip: String get() {
        val i = DataCenter.getInstance().getDramaIndexByCache()
        if (i?.fastAdConfig?.interactionAdType == 1) {
            return vipCoinTip;
        }
        if (UserGroupTestManager.getInstance().hasCookie()) {
            return groupCoinTip;
        }
        return fallbackCoinTip;
    }
}

/*
 * Keeps per-process user state in a singleton: the test group number, red-pocket eligibility, the
 * new-user flag, guide status and a first-launch flag. Asynchronous queries answer from these
 * cached fields when they can. Otherwise they call DataCenter's checkNewUserRedPocket or
 * checkNewUser, store what comes back and report it through callbacks. The guide decision in
 * needShowNewUserGuide combines operate mode, eligibility and test group, and many public entry
 * points near the end simply delegate to needShowNewUserRedPocket or needShowNewUserGuide, sharing
 * their cache.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {
    /**
     * -1 means no group has been fetched yet; every checkNewUserRedPocket callback in this object
     * overwrites it with the latest value.
     */
    private var testGroup = -1
    private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Changed only through setNewUserGuideShown; while true, needShowNewUserGuide answers
     * immediately without checking operate mode or the network.
     */
    private var newUserGuideShown = false
    /**
     * Null means unknown, which makes isNewUser fetch; after the first answer the cached value is
     * reused.
     */
    private var newUser: Boolean? = null

    /**
     * Stays null until a check result arrives; the callbacks below store a result only while it is
     * still null, so the first fetched value sticks unless setRedPocketEligible replaces it.
     */
    private var redPocketEligible: Boolean? = null

    /**
     * Starts at 0, the same value as OPERATE_NORMAL, and is written only by needShowNewUserGuide
     * or setGuideStatus.
     */
    private var guideStatus: Int = 0

    /**
     * Status values sent as the Int argument of the needShowNewUserGuide callback; no status 1 is
     * defined here.
     */
    const val OPERATE_NORMAL = 0
    const val OPERATE_NEW_USER_GUIDE = 2
    const val OPERATE_HISTORY_USER_GUIDE = 3

    /**
     * Each isCode predicate returns true only when its argument equals exactly the number in its
     * name.
     */
    fun isCode1002(test:Int):Boolean{
        return test==1002
    }
    fun isCode1101(test:Int):Boolean{
        return test==1101
    }
    fun isCode1003(test:Int):Boolean{
        return test==1003
    }
    fun isCode1103(test:Int):Boolean{
        return test==1103
    }
    fun isCode1004(test:Int):Boolean{
        return test==1004
    }
    fun isCode1102(test:Int):Boolean{
        return test==1102
    }
    fun isCode1005(test:Int):Boolean{
        return test==1005
    }
    fun isCode1106(test:Int):Boolean{
        return test==1106
    }
    fun isCode1001(test:Int):Boolean{
        return test==1001
    }
    fun isCode1104(test:Int):Boolean{
        return test==1104
    }
    fun isCode1105(test:Int):Boolean{
        return test==1105
    }
    fun isCode1107(test:Int):Boolean{
        return test==1107
    }
    fun isCode1108(test:Int):Boolean{
        return test==1108
    }
    fun isCode1(test:Int):Boolean{
        return test==1
    }
    fun isCode2(test:Int):Boolean{
        return test==2
    }
    fun isCode4(test:Int):Boolean{
        return test==4
    }

    fun isCode6(test:Int):Boolean{
        return test==6
    }
    fun isCode7(test:Int):Boolean{
        return test==7
    }
    fun isCode8(test:Int):Boolean{
        return test==8
    }
    fun isCode9(test:Int):Boolean{
        return test==9
    }
    fun isCode10(test:Int):Boolean{
        return test==10
    }
    fun isCode11(test:Int):Boolean{
        return test==11
    }
    fun isCode12(test:Int):Boolean{
        return test==12
    }
    fun isCode13(test:Int):Boolean{
        return test==13
    }
    fun isCode14(test:Int):Boolean{
        return test==14
    }
    fun isCode15(test:Int):Boolean{
        return test==15
    }
    fun isCode2001(test: Int):Boolean{
        return test==2001
    }
    fun isCode5(test: Int):Boolean{
        return test==5
    }
    fun isCode3(test:Int):Boolean{
        return test==3
    }
    /**
     * Answers true for test groups 1 to 4 only, so group 3 gives true and group 5 false. Any
     * cached group other than -1 is used synchronously; otherwise the group is fetched and cached
     * first, and the isSuccess flag is ignored.
     */
    fun isWithdrawGuideTestGroup(callback: (Boolean) -> Unit){
        if(testGroup != -1){
            val showNewUserGuide = isCode1(testGroup) || isCode2(testGroup) || isCode3(testGroup) || isCode4(testGroup)
            callback(showNewUserGuide)
        }else{
            DataCenter.getInstance().checkNewUserRedPocket { isSuccess, test ->
                testGroup = test
                val showNewUserGuide = isCode1(testGroup) || isCode2(testGroup) || isCode3(testGroup) || isCode4(testGroup)
                callback(showNewUserGuide)
            }
        }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit){
        // A cached answer needs both a known eligibility and a group above 0, so a group of 0 or
        // below always triggers a new fetch.
        if(redPocketEligible != null && testGroup>0){
            callback.invoke(redPocketEligible!!,testGroup)
        }else{
            DataCenter.getInstance().checkNewUserRedPocket { isNewUser, test ->
                if(getRedPocketEligible() == null){
                    setRedPocketEligible(isNewUser)
                }
                testGroup = test
                // The callback receives the freshly fetched flag even when the stored one was
                // kept. If true is stored and the fetch returns false, the field stays true but
                // the callback gets false.
                callback.invoke(isNewUser,test)
            }
        }
    }

    fun setRedPocketEligible(redPocketEligible: Boolean?) {
        this.redPocketEligible = redPocketEligible
    }

    fun getRedPocketEligible(): Boolean? {
        return redPocketEligible
    }

    fun setNewUserGuideShown(newUserGuideShown: Boolean) {
        this.newUserGuideShown = newUserGuideShown
    }

    fun setNewUser(newUser: Boolean?) {
        this.newUser = newUser
    }

    fun getGuideStatus(): Int {
        return guideStatus
    }


    fun getNewUser(): Boolean?{
        return newUser
    }

    fun isNewUserGuideShown(): Boolean{
        return newUserGuideShown
    }

    /**
     * Reports whether to show the new-user guide and which OPERATE status applies. Operate mode 5
     * decides by eligibility alone, mode 4 by eligibility and test group, and any other mode gives
     * false with OPERATE_NORMAL. This method never sets newUserGuideShown itself.
     */
    fun needShowNewUserGuide(callback: (Boolean, Int) -> Unit){
       if(newUserGuideShown){
            callback.invoke(false, OPERATE_HISTORY_USER_GUIDE)
        }else{
            OperateModeUtil.getInstance().observeOperateMode {
                when(it){
                    5->{
                        //运营模式
                        DataCenter.getInstance().checkNewUserRedPocket { isEligible,test ->
                            if(getRedPocketEligible() == null){
                                setRedPocketEligible(isEligible)
                            }
                            testGroup = test
                            if(isEligible){
                                setGuideStatus(OPERATE_NEW_USER_GUIDE)
                                callback.invoke(true, getGuideStatus())
                            }else{
                                //新用户无资格时是否进入首页流程
                                setGuideStatus(OPERATE_HISTORY_USER_GUIDE)
                                callback.invoke(false, getGuideStatus())
                            }
                        }
                    }
                    4->{
                        //运营模式
                        DataCenter.getInstance().checkNewUserRedPocket { isEligible,test ->
                            if(getRedPocketEligible() == null){
                                setRedPocketEligible(isEligible)
                            }
                            testGroup = test
                            // Starts true, and only the ineligible branch and the branches for
                            // groups 1, 5, 6, 7 and 15 clear it.
                            var showGuide = true
                            val eligible = isEligible
                            // the guide is shown only for eligible users outside test groups 1, 5, 6, 7 and 15
                            if (eligible){
                                // Example: an eligible user in group 8 gets OPERATE_NEW_USER_GUIDE
                                // and true, group 6 gets OPERATE_HISTORY_USER_GUIDE and false, and
                                // an unlisted group such as 20 falls to the final else and gets
                                // the guide.
                                if (isCode1(testGroup)){
                                    setGuideStatus(OPERATE_HISTORY_USER_GUIDE)
                                    showGuide = false
                                }else if(isCode4(testGroup) || isCode9(testGroup) || isCode13(testGroup) || isCode11(testGroup) || isCode12(testGroup) || isCode10(testGroup) || isCode14(testGroup)){
                                    setGuideStatus(OPERATE_NEW_USER_GUIDE)
                                }else if(isCode5(testGroup) || isCode6(testGroup) || isCode7(testGroup)){
                                    setGuideStatus(OPERATE_HISTORY_USER_GUIDE)
                                    showGuide = false
                                }else if(isCode8(testGroup)){
                                    setGuideStatus(OPERATE_NEW_USER_GUIDE)
                                }else if(isCode15(testGroup)){
                                    setGuideStatus(OPERATE_HISTORY_USER_GUIDE)
                                    showGuide = false
                                }else{
                                    setGuideStatus(OPERATE_NEW_USER_GUIDE)
                                }
                            }else{
                                setGuideStatus(OPERATE_HISTORY_USER_GUIDE)
                                showGuide = false
                            }
                            callback.invoke(showGuide, getGuideStatus())
                        }
                    }
                    else->{
                        // guideStatus is left unchanged here, so getGuideStatus can still return a
                        // value from an earlier mode 4 or 5 check.
                        callback.invoke(false, OPERATE_NORMAL)
                    }
                }
            }
        }
    }

    fun setGuideStatus(guideStatus: Int) {
        this.guideStatus = guideStatus
    }

    /**
     * The result is cached only when the fetch answers, so calls made before the first answer each
     * start their own checkNewUser request.
     */
    fun isNewUser(callback: (Boolean) -> Unit) {
        if(newUser == null){
            DataCenter.getInstance().checkNewUser { result ->
                setNewUser(result)
                callback.invoke(result)
            }
        }else{
            callback.invoke(newUser!!)
        }
    }

    fun getLogTag(): String {
        return logTag
    }

    /**
     * True for each new process until setFirstLaunch changes it; nothing else in this object reads
     * or writes it.
     */
    private var firstLaunch = true

    fun setFirstLaunch(firstLaunch: Boolean) {
        this.firstLaunch = firstLaunch
    }

    fun isFirstLaunch(): Boolean {
        return firstLaunch
    }

    // 与 needShowNewUserGuide 相同的一组新手引导用户
    fun isExtraCode(test: Int): Boolean = isCode11(test)

    /**
     * Covers test group 0 and every negative value, including the unfetched -1.
     */
    fun isCommonUser(test: Int): Boolean = test <= 0

    fun isAdFreeUser(test: Int): Boolean = isCode7(test)

    // 解锁时看广告可得余额的几组用户
    fun isRewardGroup(test: Int): Boolean = isCode1102(test)

    fun isBalanceGroup(test: Int): Boolean = isCode1103(test)

    fun isWithdrawGroup(test: Int): Boolean = isCode1104(test)

    fun isCashGroup(test: Int): Boolean = isCode1106(test)

    // 提现引导页的几组用户
    fun isStrictGuideUser(test: Int): Boolean = isCode12(test)

    fun isLockedGuideUser(test: Int): Boolean = isCode13(test)

    fun isFullGuideUser(test: Int): Boolean = isCode14(test)

    fun shouldDelayGuide(test: Int): Boolean = isCode15(test)

    fun shouldSkipGuide(test: Int): Boolean = isCode1(test) || isCode5(test) || isCode6(test)

    fun unlocksOnTipBack(test: Int): Boolean = isCode8(test)

    /**
     * Reads the cached group rather than fetching, so this stays false until a red-pocket check
     * has stored 1105.
     */
    fun isCanFullScreenVideo(): Boolean = isCode1105(testGroup)

    /**
     * Delegates the whole check to DataCenter.containsLotteryFlag.
     */
    fun isLotteryUser(userMode: String?): Boolean = DataCenter.getInstance().containsLotteryFlag(userMode)

    // 按用户类型区分的广告分组
    fun isUserGroupA(type: Int): Boolean = type == 1
    fun isUserGroupB(type: Int): Boolean = type == 2
    fun isUserGroupC(type: Int): Boolean = type == 3
    fun isUserGroupD(type: Int): Boolean = type == 4
    fun isUserGroupE(type: Int): Boolean = type == 5
    fun isUserGroupF(type: Int): Boolean = type == 6
    fun isUserGroupG(type: Int): Boolean = type == 7
    fun isUserGroupH(type: Int): Boolean = type == 8
    fun isUserGroupI(type: Int): Boolean = type == 9
    fun isUserGroupJ(type: Int): Boolean = type == 10
    fun isUserGroupK(type: Int): Boolean = type == 11
    fun isUserGroupL(type: Int): Boolean = type == 12
    fun isUserGroupM(type: Int): Boolean = type == 13
    fun isUserGroupN(type: Int): Boolean = type == 14
    fun isUserGroupO(type: Int): Boolean = type == 15
    fun isUserGroupP(type: Int): Boolean = type == 16

    fun isFreeUnlockGroup(type: Int): Boolean = type == 17

    fun isTieredUnlockGroup(type: Int): Boolean = type == 18

    /**
     * The range is inclusive, so types 1 and 11 give true and type 12 gives false.
     */
    fun isNeedShowUnLockSuccessSplashAd(type: Int): Boolean = type in 1..11

    /**
     * Same caching and fetching as isNewUser.
     */
    fun queryNewUser(callback: (Boolean) -> Unit) = isNewUser(callback)

    /**
     * Same cache rule as needShowNewUserRedPocket, which needs a group above 0 to skip the fetch.
     */
    fun queryGuide(callback: (Boolean, Int) -> Unit) = needShowNewUserRedPocket(callback)

    fun hasReceivedNewUserAward(callback: (Boolean) -> Unit) {
        // Inverts isNewUser, so it may start a checkNewUser fetch when the flag is still unknown.
        isNewUser { isNew -> callback(!isNew) }
    }

    fun isShowFloatWindow(callback: (Boolean) -> Unit) {
        // Inverts the guide decision and discards the status; running it can still fetch data and
        // change guideStatus and testGroup.
        needShowNewUserGuide { showGuide, _ -> callback(!showGuide) }
    }

    fun checkHasWithdrawRecord(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().fetchBalance { info ->
            callback((info.userWithdrawInfo?.withdrawTimes ?: 0) > 0)
        }
    }

    /**
     * These five aliases share the cache and fetch behaviour of needShowNewUserRedPocket and
     * return the same pair of eligibility and test group.
     */
    fun queryDialogUser(callback: (Boolean, Int) -> Unit) = needShowNewUserRedPocket(callback)

    fun queryWithdrawStatus(callback: (Boolean, Int) -> Unit) = needShowNewUserRedPocket(callback)

    fun receiveNewUsersRedPack(callback: (Boolean, Int) -> Unit) = needShowNewUserRedPocket(callback)

    fun observeUserStatus(callback: (Boolean, Int) -> Unit) = needShowNewUserRedPocket(callback)

    fun checkUserStatus(callback: (Boolean, Int) -> Unit) = needShowNewUserRedPocket(callback)

    /**
     * Unlike the aliases above it, this goes through needShowNewUserGuide, so its Int argument is
     * an OPERATE status, not a test group.
     */
    fun onUserStatus(callback: (Boolean, Int) -> Unit) = needShowNewUserGuide(callback)
}

/*
 * Maps a main-flow status code to the step that runs after a new-user query. As an (Int) -> Unit
 * callback, invoke tests the code against UserUtil's predicates and some literal values. It builds
 * the matching MainFlowStep object from the presenter and/or activity it holds and passes it to
 * UserUtil.queryNewUser. A code that no branch accepts falls back to the presenter's new-user tip.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 主流程状态码处理闭包
 * 按状态码分发到对应的新用户查询回调
 */
class MainFlowCodeHandler(
    private val presenter: DramaMainPresenter,
    private val mActivity: Activity
) : (Int) -> Unit {

    /**
     * Branches are tested from top to bottom and only the first match runs. The literal
     * 1001/1005/1004/1003 checks are reached only when none of the UserUtil predicates above has
     * accepted the code.
     */
    override fun invoke(result: Int) {
        val statusCode = result
        when {
            UserUtil.isCode1002(statusCode) || UserUtil.isCode1107(statusCode)
                    || UserUtil.isCode1108(statusCode) || UserUtil.isCode1105(statusCode) -> {
                if (UserUtil.isCode1002(statusCode) || UserUtil.isCode1108(statusCode) || UserUtil.isCode1107(statusCode)) {
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                if (UserUtil.isCode1105(statusCode)) {
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                // All four codes in this branch get the same MainFlowStepDefault, which needs only
                // the presenter.
                UserUtil.queryNewUser(MainFlowStepDefault(presenter))
            }
            UserUtil.isCode1101(statusCode) || UserUtil.isCode1102(statusCode)
                    || UserUtil.isCode1103(statusCode) || UserUtil.isCode1106(statusCode)
                    || UserUtil.isCode1104(statusCode) -> {
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The code itself is passed on, so the shared step can act on which of the five
                // codes arrived.
                UserUtil.queryNewUser(MainFlowStepCode(statusCode, mActivity, presenter))
            }
            statusCode == 1001 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.queryNewUser(MainFlowStep1001(presenter, mActivity))
            }
            statusCode == 1005 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.queryNewUser(MainFlowStep1005(presenter, mActivity))
            }
            statusCode == 1004 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.queryNewUser(MainFlowStep1004(presenter, mActivity))
            }
            statusCode == 1003 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.queryNewUser(MainFlowStep1003(presenter))
            }
            // 其他情况
            else -> presenter.showNewUserTipIfNeeded()
        }
    }
}

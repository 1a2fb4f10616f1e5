/*
 * Mode constants that alias OperateModeUtil's values, so each pair always compares equal.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.OperateModeUtil

/**
 * 主页面按运营模式分流时用到的模式值
 */
object DramaMainActivity {
    const val MODE_1 = OperateModeUtil.MODE_1
    const val MODE_4 = OperateModeUtil.MODE_4

    /** 运营模式 5：B 版首页关闭，走运营页 */
    const val B_MODE_OFF = OperateModeUtil.MODE_5
}

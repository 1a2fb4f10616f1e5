/*
 * Initialises the content SDK once privacy consent is known. preInit stores the flag, and
 * initBasic and init both run the same check. The SDK is initialised only if consent was recorded
 * or AppSettings reports its setting enabled.
 */
package com.syvetor.basis.componentprovider.content

import android.app.Application
import unnamed.AdSdk
import unnamed.AppSettings
import unnamed.DebugConfig
import unnamed.LaunchConfig
import unnamed.Settings2

/**
 * 内容模块（资讯、内容场景）的初始化：同意隐私协议后才初始化
 */
class ContentProvider internal constructor() {

    @Volatile
    private var privacyAgreed = false

    /**
     * 记下隐私授权状态
     */
    fun preInit(app: Application, privacyAgreed: Boolean) {
        this.privacyAgreed = privacyAgreed
    }

    fun initBasic(app: Application, config: LaunchConfig) {
        initContent(app)
    }

    fun init(app: Application, config: LaunchConfig) {
        initContent(app)
    }

    private fun initContent(app: Application) {
        if (privacyAgreed || AppSettings.getInstance().isSettingEnabled()) {
            // The settings' enabled flag follows DebugConfig.isDebug().
            AdSdk.initialize(app, Settings2.newBuilder().setEnabled(DebugConfig.isDebug()).build())
        }
    }
}

/*
 * Holds host-set configuration for components: keyed boolean switches in a concurrent map, several
 * volatile override fields, and pass-through reads of the log level and of the main business
 * module's audit state and debug menu. The module is fetched through the supplied function on each
 * call, so the result can be null.
 */
package com.syvetor.basis.componentprovider.config

import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.talratra.guang.debugtools.model.DebugModel
import java.util.concurrent.ConcurrentHashMap
import unnamed.AppLogger

/**
 * 宿主对组件行为的配置：开关、覆盖值（未设置时各调用方用自己的默认逻辑）、日志级别、调试菜单
 */
class ConfigProvider internal constructor(private val mainBusiness: () -> IMainBusinessService?) {

    /**
     * A concurrent map, so switches can be set and read on different threads without locking.
     */
    private val switches = ConcurrentHashMap<String, Boolean>()

    /**
     * 埋点开关的覆盖值，null 表示按渠道决定
     */
    @Volatile
    var trackingSwitch: Boolean? = null

    /**
     * 设置开关的覆盖值，null 表示用本地存储的值
     */
    @Volatile
    var switchOverride: Boolean? = null

    /**
     * 开屏广告位的指定 id，null 表示按配置选择
     */
    @Volatile
    var configuredId: String? = null

    /**
     * 是否停用开屏广告位
     */
    @Volatile
    var blocked: Boolean = false

    fun setEnabled(key: String, enabled: Boolean) {
        switches[key] = enabled
    }

    /**
     * 配置开关，未设置时为关
     */
    fun isEnabled(key: String): Boolean = switches[key] ?: false

    /**
     * Returns the same value as reading the blocked property.
     */
    fun isBlocked(): Boolean = blocked

    /**
     * 首页列表底部是否展示备案号（审核模式下展示）
     */
    fun isCaseNumberEnabled(): Boolean = mainBusiness()?.isAuditEnabled() ?: false

    fun getLogLevel(): Int = AppLogger.getLogLevel()

    /**
     * 主业务模块的调试菜单
     */
    fun getDebugModel(): DebugModel? = mainBusiness()?.getDebugModel()
}

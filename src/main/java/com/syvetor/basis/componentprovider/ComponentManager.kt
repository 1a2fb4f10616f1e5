/*
 * Single shared registry through which modules reach app-wide services. Every service held in a
 * field is created once, in declaration order, when the single instance is built. Many getters are
 * aliases that return the same object under different names or types. The main business service
 * and the third-party content SDK service are looked up through ARouter by path, and the SDK
 * service is cached after its first successful lookup. Content components report themselves and a
 * content position through notifyComponent, and getContentPosId runs the SDK lookup while no
 * position is known.
 */
package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.account.AccountProvider
import com.syvetor.basis.componentprovider.account.AccountService
import com.syvetor.basis.componentprovider.account.AuthInfoProvider
import com.syvetor.basis.componentprovider.account.LoginService
import com.syvetor.basis.componentprovider.account.ReportedUserProvider
import com.syvetor.basis.componentprovider.account.UserKeyProvider
import com.syvetor.basis.componentprovider.ad.AdCodes
import com.syvetor.basis.componentprovider.ad.AdProvider
import com.syvetor.basis.componentprovider.ad.AdService
import com.syvetor.basis.componentprovider.ad.RewardWaitService
import com.syvetor.basis.componentprovider.app.AppProvider
import com.syvetor.basis.componentprovider.app.DeviceIdentity
import com.syvetor.basis.componentprovider.app.MediaProvider
import com.syvetor.basis.componentprovider.app.SessionProvider
import com.syvetor.basis.componentprovider.app.StatProvider
import com.syvetor.basis.componentprovider.app.ToolProvider
import com.syvetor.basis.componentprovider.config.ConfigProvider
import com.syvetor.basis.componentprovider.content.ConfigService
import com.syvetor.basis.componentprovider.content.ContentComponent
import com.syvetor.basis.componentprovider.content.ContentProvider
import com.syvetor.basis.componentprovider.content.DramaService
import com.syvetor.basis.componentprovider.content.DrawWidgetProvider
import com.syvetor.basis.componentprovider.content.KsDramaService
import com.syvetor.basis.componentprovider.content.SdkService
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.componentprovider.main.StartupProvider
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.SyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.SyhService
import com.syvetor.basis.componentprovider.task.TaskProvider
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.view.HostViewComponent
import com.syvetor.basis.componentprovider.view.MainProvider
import com.syvetor.basis.componentprovider.view.RedPocketComponent
import com.syvetor.basis.componentprovider.view.StatusNotifier

/**
 * 组件服务的入口：各模块经它取得应用自己的服务实现。
 * 业务模块以 ARouter 服务提供（主业务 [IMainBusinessService.PATH]、第三方内容 SDK [IThirdGGSdkService.PATH]），
 * 其余服务由本类持有，委托给应用里做这些事的类。
 */
class ComponentManager private constructor() {

    /**
     * INSTANCE, getInstance, instance and getAppComponent all yield the same object, and the
     * annotations expose it to Java as a static field, static methods and instanceValue().
     */
    companion object {
        /**
         * 唯一实例
         */
        @JvmField
        val INSTANCE: ComponentManager = ComponentManager()

        /**
         * 取实例的入口（Java 经它调用 getInstance()）
         */
        @JvmField
        val holder: Companion = this

        @JvmStatic
        fun getInstance(): ComponentManager = INSTANCE

        /**
         * JvmName renames this getter so it does not clash on the JVM with the getInstance()
         * function declared above.
         */
        @get:JvmName("instanceValue")
        val instance: ComponentManager
            get() = INSTANCE

        @JvmStatic
        fun getAppComponent(): ComponentManager = INSTANCE
    }

    /**
     * These initializers run top to bottom in the constructor. A provider that takes another
     * service receives a field built above it, so each one must stay below the services it takes.
     */
    private val taskProvider = TaskProvider()
    private val startupProvider = StartupProvider()
    private val loginService = LoginService()
    private val accountService = AccountService()
    private val accountProvider = AccountProvider(accountService)
    private val authInfoProvider = AuthInfoProvider()
    private val userKeyProvider = UserKeyProvider()
    /**
     * The ReportedUserProvider built here is held only by sessionProvider.
     */
    private val sessionProvider = SessionProvider(loginService, ReportedUserProvider())
    private val deviceIdentity = DeviceIdentity()
    private val appProvider = AppProvider()
    private val statProvider = StatProvider()
    private val toolProvider = ToolProvider()
    /**
     * The lambdas run the ARouter lookup on each call, so building these two providers does not
     * perform a lookup.
     */
    private val mediaProvider = MediaProvider { getMainBusinessService() }
    private val configProvider = ConfigProvider { getMainBusinessService() }
    private val adService = AdService()
    private val adProvider = AdProvider()
    private val adCodes = AdCodes()
    private val rewardWaitService = RewardWaitService()
    private val statusNotifier = StatusNotifier()
    /**
     * These receive the manager while it is still being constructed, so fields declared below them
     * are not yet set at that moment.
     */
    private val sdkService = SdkService(this)
    private val dramaService = DramaService(this)
    private val contentComponent = ContentComponent()
    private val contentProvider = ContentProvider()
    private val drawWidgetProvider = DrawWidgetProvider(this)
    private val ksDramaService = KsDramaService(this)
    private val configService = ConfigService()
    private val syhService = SyhService()
    private val syhInnerBuyService = SyhInnerBuyService()
    private val mainProvider = MainProvider()
    /**
     * Shares the same startupProvider instance that the main-service getters return.
     */
    private val redPocketComponent = RedPocketComponent(startupProvider)
    private val hostViewComponent = HostViewComponent()

    /**
     * Result of the first successful SDK lookup, volatile so that a value stored on one thread is
     * visible to others.
     */
    @Volatile
    private var thirdSdkService: IThirdGGSdkService? = null

    /**
     * The last component passed to notifyComponent; getCurrentComponent returns it only while no
     * SDK service is cached.
     */
    @Volatile
    private var currentComponent: Any? = null

    /**
     * Position from notifyComponent; 0 means none has been reported yet.
     */
    @Volatile
    private var contentPosId: Int = 0

    // ---- ARouter 提供的业务服务 ----

    /**
     * 主业务服务
     */
    fun getMainBusinessService(): IMainBusinessService? =
        ARouter.getInstance().build(IMainBusinessService.PATH).navigation() as? IMainBusinessService

    /**
     * 第三方内容 SDK 服务；首次取得时由它登记自己
     */
    fun getThirdSdkService(): IThirdGGSdkService? {
        // Once cached, the service is returned without another ARouter lookup.
        thirdSdkService?.let { return it }
        // as? gives null when navigation finds nothing or returns another type. A null result is
        // not cached, so the next call looks it up again.
        val service = ARouter.getInstance().build(IThirdGGSdkService.PATH).navigation() as? IThirdGGSdkService
        if (service != null) {
            thirdSdkService = service
            // The service is notified right after it is cached, so later calls return it from the
            // cache without notifying it again.
            service.notifyComponentManager()
        }
        return service
    }

    /**
     * 当前的内容组件（第三方内容 SDK 服务）
     */
    fun getCurrentComponent(): Any? = thirdSdkService ?: currentComponent

    /**
     * 内容组件登记自己和它的内容位
     */
    fun notifyComponent(component: Any?, posId: Int) {
        // Each call replaces the previous component and position rather than adding to them.
        currentComponent = component
        contentPosId = posId
    }

    /**
     * 内容组件登记的内容位
     */
    fun getContentPosId(): Int {
        // A 0 position triggers the SDK lookup first. The field is read after the lookup, so a
        // position reported during it is returned; otherwise 0 comes back.
        if (contentPosId == 0) {
            getThirdSdkService()
        }
        return contentPosId
    }

    // ---- 任务与启动状态 ----

    val executor: TaskProvider
        get() = taskProvider

    /**
     * executor, threadHelper, getTaskProvider and getTaskExecutor all return the one taskProvider.
     */
    val threadHelper: TaskProvider
        get() = taskProvider

    fun getTaskProvider(): TaskProvider = taskProvider

    fun getTaskExecutor(): TaskProvider = taskProvider

    /**
     * JvmName makes the Java getter mainService() instead of getMainService(), which would clash
     * with the function below.
     */
    @get:JvmName("mainService")
    val mainService: IMainService
        get() = startupProvider

    /**
     * These three functions and the mainService property return the same startupProvider, typed as
     * IMainService.
     */
    fun getMainService(): IMainService = startupProvider

    fun getUserLoadService(): IMainService = startupProvider

    fun getColdBootService(): IMainService = startupProvider

    fun getStartupProvider(): StartupProvider = startupProvider

    fun redpocketComponent(): RedPocketComponent = redPocketComponent

    /**
     * getProvider, sdkProvider, analyticsProvider and getLaunchProvider all return the one
     * sessionProvider.
     */
    fun getProvider(): SessionProvider = sessionProvider

    fun sdkProvider(): SessionProvider = sessionProvider

    fun analyticsProvider(): SessionProvider = sessionProvider

    fun getLaunchProvider(): SessionProvider = sessionProvider

    // ---- 账号 ----

    fun login(): LoginService = loginService

    /**
     * login and getAccountComponent return the same loginService, which sessionProvider also
     * holds.
     */
    fun getAccountComponent(): LoginService = loginService

    fun getAccountService(): AccountService = accountService

    /**
     * getAccountService and getUserService return the same accountService, which accountProvider
     * also wraps.
     */
    fun getUserService(): AccountService = accountService

    fun getAccountProvider(): AccountProvider = accountProvider

    fun getAuthPermissionManagerProxy(): AuthInfoProvider = authInfoProvider

    fun getUserProvider(): UserKeyProvider = userKeyProvider

    // ---- 应用与设备 ----

    fun getAppProvider(): AppProvider = appProvider

    fun appProvider(): AppProvider = appProvider

    /**
     * These six getters and getDeviceIdentity below all return the one deviceIdentity.
     */
    fun getAppService(): DeviceIdentity = deviceIdentity

    fun getMdidService(): DeviceIdentity = deviceIdentity

    fun getDeviceComponent(): DeviceIdentity = deviceIdentity

    fun getDeviceProvider(): DeviceIdentity = deviceIdentity

    fun getIdentityProvider(): DeviceIdentity = deviceIdentity

    fun getBaseProvider(): DeviceIdentity = deviceIdentity

    /**
     * 同 [getDeviceComponent]
     */
    fun getDeviceIdentity(): DeviceIdentity = deviceIdentity

    fun getStatProvider(): StatProvider = statProvider

    fun getToolProvider(): ToolProvider = toolProvider

    fun getMediaProvider(): MediaProvider = mediaProvider

    fun getMainProvider(): MainProvider = mainProvider

    /**
     * Both names return the one hostViewComponent.
     */
    fun getORIHourViewComponent(): HostViewComponent = hostViewComponent

    fun getElectricComponent(): HostViewComponent = hostViewComponent

    // ---- 配置 ----

    fun configProvider(): ConfigProvider = configProvider

    /**
     * configProvider() and these five getters all return the same configProvider, whose main
     * business lookup runs only when it calls the lambda.
     */
    fun getConfigProvider(): ConfigProvider = configProvider

    fun getSwitchProvider(): ConfigProvider = configProvider

    fun getDramaConfig(): ConfigProvider = configProvider

    fun getComponent(): ConfigProvider = configProvider

    fun getComponentProvider(): ConfigProvider = configProvider

    fun getConfigService(): ConfigService = configService

    // ---- 广告 ----

    fun getAdService(): AdService = adService

    fun getAdProvider(): AdProvider = adProvider

    fun getCodes(): AdCodes = adCodes

    fun getRewardService(): RewardWaitService = rewardWaitService

    fun getNotifyService(): StatusNotifier = statusNotifier

    /**
     * getSyhService and getCacheComponent return the same syhService, typed as ISyhService.
     */
    fun getSyhService(): ISyhService = syhService

    fun getCacheComponent(): ISyhService = syhService

    fun getSyhInnerBuyService(): ISyhInnerBuyService = syhInnerBuyService

    // ---- 内容 ----

    fun getSdkService(): SdkService = sdkService

    fun getDramaService(): DramaService = dramaService

    /**
     * Returns the same dramaService as getDramaService.
     */
    fun getDramaComponent(): DramaService = dramaService

    fun getContentComponent(): ContentComponent = contentComponent

    fun getContentProvider(): ContentProvider = contentProvider

    fun drawWidgetProvider(): DrawWidgetProvider = drawWidgetProvider

    fun ksDramaService(): KsDramaService = ksDramaService

    /**
     * Property form of ksDramaService(), returning the same object.
     */
    val dramaKsService: KsDramaService
        get() = ksDramaService
}

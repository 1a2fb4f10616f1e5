package com.syvetor.drama.router

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.talratra.guang.debugtools.model.DebugModel

import java.lang.ref.WeakReference
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.ActivityRecord
import unnamed.AdComponent
import unnamed.AdRegistry
import unnamed.ApkChannel
import unnamed.AppConstants6
import unnamed.AppSettings
import unnamed.AppUtils3
import unnamed.AppUtils4
import unnamed.DateUtils2
import unnamed.DebugConfig
import unnamed.DramaPlayEventHandler
import unnamed.EnvironmentChecker
import unnamed.HTWidget
import unnamed.LocalStore
import unnamed.MainThreadPoster
import unnamed.PermissionCallback
import unnamed.PlaybackProgressCache
import unnamed.ResultCallback
import unnamed.ResumeCallback
import unnamed.RouteTarget
import unnamed.RouterInitializer
import unnamed.SensorsEventTracker
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.UserComplianceReporter
import unnamed.UserExtInfo

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {

    private var inBackground = false
    private var buyScheduled = false
    private var pendingUrl: String? = null
    private var alarmRunnable: Runnable? = null
    private var pendingPosted = false
    private var resumeCallback: ResumeCallback? = null

    private val openNotificationNotifyMaxHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Elapsed realtime of the last relaunch alarm attempt, -1 if none is pending
     */
    private var lastAlarmTime: Long = -1

    override fun init(context: Context?) {}

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
        pendingPosted = false
        pendingUrl = activity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onActivityCreated(
        activity: Activity?,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityResumed(activity: Activity?) {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            DramaNotificationManagement.getInstance().setupNotification()
        }
        val record = LocalStore.dailyRecord
        if (record != null && record.count > 0) {
            UserUtil.setFirstLaunch(false)
        }
        LocalStore.incrementDailyRecord()
    }

    override fun onMainExit() {

    }

    override fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onDramaActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onPrivacyChanged(compliant: Boolean) {
    }

    override fun isNotLoggedIn(value: String?): Boolean {
        return !AppSettings.getInstance().isFeatureEnabled()
    }

    override fun isLaunchedFromCategory(): Boolean {
        return false
    }

    override fun handleExit(activity: Activity?, confirm: Runnable?, cancel: Runnable?) {
    }

    override fun isSettingEnabled(): Boolean {
        return false
    }

    override fun initVideoPlayer() {
        SensorsEventTracker.reset()
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isLogEnabled())
                .setPlayerFactory(IjkPlayerFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .setProgressManager(PlaybackProgressCache.getInstance())
                .build()
        )
    }

    override fun isServiceEnabled(): Boolean {
        return false
    }

    fun scheduleSplashAlarm() {
        if (null == alarmRunnable) {
            alarmRunnable = Runnable { scheduleAlarm(this) }
        }
        MainThreadPoster.removeCallbacks(alarmRunnable)
        MainThreadPoster.postDelayed(alarmRunnable, 1000)
    }

    override fun onResumeTracking() {
        super.onResumeTracking()
        inBackground = false

        if (AppSettings.getInstance().isSettingEnabled()) {
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            openNotificationNotifyMaxHandler.postDelayed({
                if (!inBackground) {
                    DramaNotificationManagement.getInstance().subscribeVibrateSwitch()
                }
            }, 5000)

        }


        val now = System.currentTimeMillis()
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatMillis(now)
        LocalStore.setTimestamp(now)
        val adRecord: ActivityRecord = AdRegistry.getInstance().getCurrentRecord()
        if (adRecord.isValid() && adRecord.adSource.adSourceType == AInfoAdSourceType.SPLASH) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            if (UserGroupTestManager.getInstance().hasAccessToken()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val record = LocalStore.dailyRecord
                if (record != null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + record.count
                    if (record.count > 1) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (DebugConfig.isLogEnabled() && record.count == 2) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            scheduleSplashAlarm()
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        scheduleSplashAlarm()
                    }
                }
            }
        }
    }

    override fun onCreateActivity(activity: Activity?) {

    }

    override fun initRouterService() {
        val application = AppUtils3.getApplication()
        RouterInitializer.Builder(application)
            .setPath(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .build()
        RouterInitializer.start()
    }

    override fun isAdBlocked(): Boolean {
        return true
    }

    override fun checkRouteSupported(): Boolean? {
        when (AppConstants6.intConstant01) {
            274 -> {
                if (AppConstants6.queryKey == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    && EnvironmentChecker.matchesGroupFour(AppUtils3.getApplication())
                ) {
                    return true
                }
            }

            275 -> {
                when (AppConstants6.queryKey) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (EnvironmentChecker.matchesGroupFour(AppUtils3.getApplication())) {
                            return true
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (EnvironmentChecker.matchesGroupFour(AppUtils3.getApplication())) {
                            return true
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (EnvironmentChecker.matchesGroupFour(AppUtils3.getApplication())) {
                            return true
                        }
                        if (EnvironmentChecker.matchesGroupFive(AppUtils3.getApplication())) {
                            return true
                        }
                    }
                }
            }
        }
        return null
    }

    override fun getResumeCallback(): ResumeCallback? {
        return resumeCallback
    }

    override fun onStopTracking() {
        inBackground = true
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        jumpToDramaInnerBuyActivity()

        // Going to the background shortly after the relaunch alarm was scheduled
        if (lastAlarmTime != -1L && SystemClock.elapsedRealtime() - lastAlarmTime <= 3000) {
            SensorsEventTracker.trackState14()
            lastAlarmTime = -1
        }
    }

    override fun openMainPage(): Boolean {
        if (null == resumeCallback) {
            resumeCallback = ResumeCallback { resetBuyState(this) }
        }
        MainThreadPoster.runDelayed({ navigateToMain() }, 100)
        buyScheduled = true
        return true
    }

    override fun postNotify(activity: Activity?) {
        if (!pendingPosted) {
            Handler(Looper.getMainLooper()).post {
                postPendingUrl(this)
            }
            pendingPosted = true
        }
    }

    private fun jumpToDramaInnerBuyActivity() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (buyScheduled) {
            return
        }
        if (AppSettings.getInstance().isSettingEnabled()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DataCenter.getInstance().checkInnerBuyAvailable { available ->
                if (available) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (UserGroupTestManager.getInstance().isInTestGroup()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DataCenter.getInstance().checkNewUserAfterDelay { isVip ->
                            if (!isVip) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val lastActivationTime = LocalStore.timestamp
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatMillis(lastActivationTime)
                                val dt = UserGroupTestManager.getInstance().getIntervalMinutes()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dt
                                val timeCurrentMillis = System.currentTimeMillis()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatMillis(timeCurrentMillis)
                                // dt is an interval in minutes
                                if (timeCurrentMillis - lastActivationTime >= dt * 60 * 1000) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    ComponentManager.getInstance().threadHelper.postToMain {
                                        MainThreadPoster.post {
                                            if (!ActivityUtils.isActivityExistsInStack(
                                                    DramaInnerBuyActivity::class.java
                                                )
                                            ) {
                                                var prevActivity: Activity? = null

                                                val activities = ActivityUtils.getActivityList()
                                                if (!activities.isEmpty()) {
                                                    if (activities.size > 1) {
                                                        prevActivity =
                                                            activities.get(activities.size - 2)
                                                    } else {
                                                        prevActivity = activities.get(0)
                                                    }
                                                }

                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                                ARouter.getInstance()
                                                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                    .withString(
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    )
                                                    .navigation(prevActivity)
                                            }
                                        }
                                    }
                                }
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun getRouteTarget(): String {
        return if (AppConstants6.queryKey == StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) else ""
    }

    override fun onConfigReceived(source: JSONObject?) {
    }

    override fun handleWidgetInit(widget: HTWidget?) {
    }

    override fun getMdaResult(): UserExtInfo? {
        return null
    }

    override fun getDebugModel(): DebugModel? {
        return DramaDebug.buildDebugModel()
    }

    override fun routeToFragment(activity: Activity?, routeInfo: RouteTarget?, callback: IMainBusinessService.Callback?) {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            routeInfo?.let {
                it.routePath?.let { path ->
                    if (path.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        (ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                            .navigation() as? LayoutBaseFragment)?.let { fragment ->
                            callback?.onFragment(fragment)
                            return
                        }
                    }
                }
                (ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation() as? LayoutBaseFragment)?.let { fragment ->
                    callback?.onFragment(fragment)
                }
            }
        } else {
            routeInfo?.routeUrl?.let { url ->
                if (!url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    && !url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    (ARouter.getInstance().build(Uri.parse(routeInfo.routeUrl))
                        .navigation() as? LayoutBaseFragment)?.let { fragment ->
                        callback?.onFragment(fragment)
                    }
                } else {
                    (ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routeInfo.routeUrl)
                        .navigation() as? LayoutBaseFragment)?.let { fragment ->
                        callback?.onFragment(fragment)
                    }
                }
            }
        }
    }

    override fun requestPermissionThen(callback: PermissionCallback?) {
        if (DramaCheckPermissionActivity.needRequestPermission(AppUtils3.getApplication())) {
            callback?.onRequest()
            DramaCheckPermissionActivity.requestPermission(com.syvetor.drama.router.DramaMainBusinessService.PermissionRequestListener(callback))
        } else {
            callback?.onGranted()
        }
    }

    override fun isDramaMode(): Boolean {
        return EnvironmentChecker.queryUserType(AppUtils3.getApplication())
                && AppConstants6.queryKey.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun isTargetChannel(): Boolean {
        val channel = ApkChannel.getChannel(AppUtils3.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        return false
    }

    override fun runAfterPermission(
        activity: Activity,
        runnable: Runnable
    ) {
        runnable.run()
    }

    override fun applyUserTestConfig(obj: JSONObject?) {
        obj?.apply {

            optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                UserGroupTestManager.getInstance()
                    .setLanguage(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance()
                    .setAccessToken(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance()
                    .setDeviceModel(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance()
                    .setUuid(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance()
                    .setPackageName(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance()
                    .setOsVersion(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance()
                    .setAccountId(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance()
                    .setChannelId(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance()
                    .setBucket(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance()
                    .setCookie(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance()
                    .setAppVersion(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance()
                    .setSessionId(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
            }
        }
    }

    override fun applyUserGroupConfig(obj: JSONObject?) {
        obj?.apply {
            optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                UserGroupTestManager.getInstance()
                    .setEnabled(it.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
                if (AppSettings.getInstance().isFeatureEnabled()) {
                    if (UserGroupTestManager.getInstance().isEnabled()) {
                        UserComplianceReporter.setComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        UserComplianceReporter.setComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                } else {
                    UserComplianceReporter.setComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    override fun restoreStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity);
    }

    override fun applyImmersiveBar(activity: Activity) {
        StatusBarUtils.applyNotchCompat(activity);
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff));
    }

    override fun onUserInfoUpdated(adComponent: AdComponent?) {
        super.onUserInfoUpdated(adComponent)
        var plId = adComponent?.request?.positionId
        SensorsEventTracker.trackAdClose(plId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onUserInfoChanged(adComponent: AdComponent?) {
        super.onUserInfoChanged(adComponent)
        var plId = adComponent?.request?.positionId
        SensorsEventTracker.trackAdClose(plId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun isCustomEnabled(): Boolean? {
        return null
    }

    override fun getCustomTitle(): String? {
        return null
    }

    override fun getCustomTabPath(): String? {
        return null
    }

    override fun getCustomHomePath(): String? {
        return null
    }

    override fun isSupported(): Boolean {
        return false
    }

    override fun isGuideEnabled(): Boolean {
        return false
    }

    override fun isAuditEnabled(): Boolean {
        return false
    }

    override fun createFragment(routeInfo: RouteTarget?): LayoutBaseFragment? {
        return null
    }

    override fun getLaunchCallback(): ResultCallback<Boolean>? {
        return null
    }

    class PermissionRequestListener(callback: PermissionCallback?) : DramaCheckPermissionActivity.PermissionCallback {

        private val weakReference = WeakReference(callback)

        override fun onRejected() {
            weakReference.apply {
                get()?.onDenied()
            }
            clear()
        }

        override fun onAllowed() {
            weakReference.apply {
                get()?.onGranted()
            }
            clear()
        }

        fun clear() {
            weakReference.apply {
                get()?.clear()
                clear()
            }
        }
    }

    private fun postPendingUrl(main: DramaMainBusinessService) {
        main.pendingUrl?.let {
            EventBus.getDefault().postSticky(DramaPlayEventHandler(it))
        }
    }

    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        private fun navigateToMain() {
            (ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withTransition(0,0)).navigation()
        }

        private fun scheduleAlarm(main: DramaMainBusinessService) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            SensorsEventTracker.trackState13()

            main.apply {
                lastAlarmTime = SystemClock.elapsedRealtime()
            }
            val settings = LocalStore

            if (settings.isBoolFlagSet) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            try {
                if (Build.VERSION.SDK_INT < 29) {
                    AppUtils4.launchApp(AppUtils3.getApplication(), AppUtils.getAppPackageName())
                } else {
                    val intent = AppUtils3.getApplication().packageManager
                        .getLaunchIntentForPackage(AppUtils.getAppPackageName())
                    val application = AppUtils3.getApplication()
                    PushAutoTrackHelper.hookIntentGetActivity(application, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    val pendingIntent = PendingIntent.getActivity(application, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    (AppUtils3.getApplication().getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as AlarmManager)
                        .setExact(AlarmManager.RTC_WAKEUP, Calendar.getInstance().timeInMillis, pendingIntent)
                }
                settings.markFlagSet()
            } catch (ignored: Exception) {
            }
        }

        private fun resetBuyState(main: DramaMainBusinessService) {
            main.apply {
                buyScheduled = false
                resumeCallback = null
                jumpToDramaInnerBuyActivity()
            }
        }
    }
}

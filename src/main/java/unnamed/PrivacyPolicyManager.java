/*
 * Keeps the app's privacy-consent state and decides at launch whether to continue at once, accept
 * consent on the user's behalf, or show a consent dialog. launchPrivacyFlow is the entry point. It
 * checks the notice manager, the stored agreed flag, the app config and the account state, then
 * either calls callback.onShown directly or goes through showPrivacyDialog, whose accept path
 * stores agreement and then calls setPolicyEnabled. The constructor loads agreed and configUrl
 * from PrefsStore once; instances come only from getInstance. The revoke path runs
 * showRevokeDialog, then logout, then performLogout, which clears stored state, finishes all
 * activities and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * 隐私政策管理器
 * 功能：
 * 1. 检查和记录隐私协议同意状态
 * 2. 管理隐私政策弹窗的显示
 * 3. 处理隐私政策改变通知
 */
public class PrivacyPolicyManager {
    // 单例实例
    private static volatile PrivacyPolicyManager instance;
    
    // 本地存储
    private PrefsStore storage;
    
    // 隐私政策启用状态
    private boolean policyEnabled = false;
    
    // 用户账号管理器
    private AccountManager accountManager = AccountManager.getInstance();
    
    // 存储的设备ID
    private String cachedId;
    
    // 是否已同意隐私政策
    private boolean agreed;
    
    // 配置检查参数
    private String configUrl;

    /**
     * 私有构造函数，初始化本地存储和同意状态
     */
    private PrivacyPolicyManager() {
        Application app = SdkBootstrap.getApplication();
        storage = new PrefsStore(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The agreed field is set from storage only here and in saveAgreement, so the in-memory
        // flag and the stored flag can differ after performLogout until the process exits.
        agreed = storage.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        configUrl = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理配置检查响应
     * @param activity 当前Activity
     * @param json 配置检查响应的JSON数据
     */
    private void handleConfigResponse(Activity activity, JSONObject json) {
        // 解析是否需要提示用户
        boolean showNotice = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // 获取更新后的配置
        String newConfig = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 获取提示信息
        String noticeText = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 保存新的配置
        configUrl = newConfig;
        
        // 如果需要提示用户，显示配置更改弹窗
        if (showNotice) {
            // configUrl is already replaced in memory at this point. A missing field gives an
            // empty string from optString, and that empty value is also written to storage below.
            PrivacyPolicyVChangeDialog.show(activity, noticeText);
        }
        
        // 将新的配置保存到本地
        storage.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), newConfig);
    }

    /**
     * 标记用户同意隐私政策
     * @param manager 隐私政策管理器实例
     */
    public static void markAgreedStatic(PrivacyPolicyManager manager) {
        // Static forwarder used from the dialog and login callbacks. It only calls saveAgreement,
        // so manager must be non-null.
        manager.saveAgreement();
    }

    /**
     * 显示隐私政策弹窗
     * @param activity 当前Activity
     * @param callback 回调接口，用于处理用户的选择
     */
    private void showPrivacyDialog(Activity activity, AdEventListener3 callback) {
        // requireAccess answers through the callback. True hands the callback to the notice
        // manager; false shows this class's own dialog. onFinished is ignored.
        AppNoticeManager.getInstance().requireAccess(new StateCallback() {
            @Override
            public void onStateChanged(boolean state) {
                if (state) {
                    AppNoticeManager.getInstance().register(activity, callback);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // The callback gets 0 before the dialog opens, then 1 and onShown on accept,
                    // or only 2 on decline, so onShown is never reached after a decline.
                    callback.onStateChanged(0);
                    dialog.show(() -> {
                        markAgreedStatic(PrivacyPolicyManager.this);
                        // setPolicyEnabled acts only when policyEnabled was true before. Since the
                        // field starts false, this call has no further effect unless something
                        // enabled the policy earlier.
                        setPolicyEnabled(false,true);
                        callback.onStateChanged(1);
                        callback.onShown();
                    }, new Runnable() {
                        @Override
                        public void run() {
                            callback.onStateChanged(2);
                        }
                    });
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 保存用户同意隐私政策的状态
     */
    private void saveAgreement() {
        // The field and the stored flag are set together, so isAgreed and the next constructor run
        // both see agreement.
        agreed = true;
        storage.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * 处理用户登出
     * @param manager 隐私政策管理器实例
     * @param activity 当前Activity
     */
    public static void logout(PrivacyPolicyManager manager, Activity activity) {
        manager.performLogout(activity);
    }

    /**
     * 显示隐私政策弹窗
     * @param manager 隐私政策管理器实例
     * @param activity 当前Activity
     * @param callback 回调接口
     */
    public static void runPrivacyDialog(PrivacyPolicyManager manager, Activity activity, AdEventListener3 callback) {
        manager.showPrivacyDialog(activity, callback);
    }

    /**
     * 获取单例实例
     * @return PrivacyPolicyManager 实例
     */
    public static PrivacyPolicyManager getInstance() {
        // Double-checked locking. The volatile field makes a fully built instance visible to
        // threads that read it outside the lock.
        if (instance != null) {
            return instance;
        } else {
            synchronized(PrivacyPolicyManager.class) {
                if (instance != null) {
                    return instance;
                } else {
                    // The object is fully constructed before it is published to instance.
                    PrivacyPolicyManager manager = new PrivacyPolicyManager();
                    instance = manager;
                    return manager;
                }
            }
        }
    }

    /**
     * 执行用户登出操作
     * @param activity 当前Activity
     */
    private void performLogout(Activity activity) {
        // 清除本地存储的状态
        storage.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Only storage is cleared, not the fields. The process ends shortly after, so the next
        // start reads the cleared values.
        storage.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        
        AppNoticeManager.getInstance().setNoticeShown(false);
        AppNoticeManager.getInstance().unregister(false);
        ActivityUtils.finishAllActivities();
        
        // 延迟100ms后终止应用程序
        ThreadUtils2.postDelayedMain(() -> System.exit(0), 100);
    }

    /**
     * 检查用户是否同意隐私政策
     * @return 是否已同意
     */
    public boolean isAgreed() {
        return agreed;
    }

    /**
     * 设置隐私政策启用状态
     * @param enabled 是否启用
     * @param param 是否获取登录信息
     */
    public void setPolicyEnabled(boolean enabled,boolean param) {
        // Example: policyEnabled true, then setPolicyEnabled(false, true). wasEnabled is true and
        // enabled is false, so the analytics and event trackers receive false. If the cached
        // account flag is false, a login result is also requested and its result ignored. Any
        // other change only stores the new value.
        boolean wasEnabled = policyEnabled;
        policyEnabled = enabled;
        
        // 如果从启用变为禁用，通知分析服务
        if (wasEnabled && !enabled) {
            AnalyticsTracker2.getInstance().initialize(enabled);
            EventTracker2.getInstance(SdkBootstrap.getApplication()).flushPendingEvents(enabled);
            if (param && !AccountManager.getInstance().getCachedFlag()) {
                AccountManager.getInstance().getLoginResult(new ResultCallback2() {
                    @Override
                    public void onResult(FlagStore result) {
                    }
                },true);
            }
        }
    }

    /**
     * 获取隐私政策启用状态
     * @return 是否启用
     */
    public boolean isPolicyEnabled() {
        return policyEnabled;
    }

    /**
     * 请求隐私政策同意
     * 通过配置检查确定是否需要显示配置更改弹窗
     * @param activity 当前Activity
     */
    public void requestPrivacyConsent(Activity activity) {
        // Sends the stored configUrl. Errors are ignored, so on failure configUrl keeps its old
        // value.
        StandardManager.markChecked(1);
        StatReporter.getInstance().queryConfig(configUrl, json -> handleConfigResponse(activity, json), error -> {
        });
    }

    /**
     * 检查配置是否允许继续执行
     * @param result 回调结果
     * @return 是否允许继续
     */
    public boolean checkConfigAllowed(FlagStore result) {
        // Matches the no-token branch of launchPrivacyFlow: it returns true exactly when that
        // branch would show the dialog. That is the case when the user is not allowed, or is
        // allowed and the result is enabled. It returns false once consent is stored.
        if (agreed) {
            return false;
        } else if (isUserAllowed()) {
            return result.isEnabled();
        } else {
            return true;
        }
    }

    /**
     * 显示撤销隐私政策弹窗
     * @param activity 当前Activity
     */
    public void showRevokeDialog(Activity activity) {
        // The first action does nothing. The second runs the configured navigator, if there is
        // one, and then logs out, which ends the process.
        RevokePrivacyPolicyDialog.show(activity, () -> {
        }, new Runnable() {
            @Override
            public void run() {
                AdConfig4 config = SdkBootstrap.getAppConfig();
                if (config != null && config.getNavigator() != null) {
                    config.getNavigator().execute();
                }
                logout(PrivacyPolicyManager.this, activity);
            }
        });
    }

    /**
     * 检查用户是否被允许使用
     * @return 是否允许使用
     */
    public boolean isUserAllowed() {
        // With no config the user counts as allowed. Otherwise a token equal to any tag returns
        // false, and if none matches the user is allowed only when getMaxRetries() is 0. Example:
        // tags ["a","b"] with token "b" gives false; token "c" with maxRetries 3 gives false;
        // token "c" with maxRetries 0 gives true.
        AdConfig4 config = SdkBootstrap.getAppConfig();
        if (config != null) {
            // 检查用户标签是否在黑名单中
            if (config.getTags() != null && !TextUtils.isEmpty(this.accountManager.getToken())) {
                for (String str : config.getTags()) {
                    if (accountManager.getToken().equals(str)) {
                        return false;
                    }
                }
            }
            return 0 == config.getMaxRetries();
        }
        return true;
    }

    /**
     * 获取设备唯一标识
     * @return 设备ID
     */
    public String getDeviceId() {
        // 如果缓存为空，从存储中读取
        if (TextUtils.isEmpty(cachedId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            // 如果存储中也没有，生成新的设备ID并保存
            cachedId = IdGenerator.generateUniqueId();
            // The new ID is stored, so later calls and later launches return the same value.
            // Storage is read again on every call and overwrites cachedId.
            storage.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedId);
        }
        return cachedId;
    }

    /**
     * 获取当前状态
     * @return 状态码
     */
    public int getStatus() {
        // Returns 0 in every state; no field affects it.
        return 0;
    }

    /**
     * Checks run in order. An already shown notice goes to the notice manager. Stored agreement
     * continues at once. The config flag forces the dialog. Otherwise the account decides.
     */
    public void launchPrivacyFlow(Activity activity, AdEventListener3 callback) {
        if (AppNoticeManager.getInstance().isNoticeShown()) {
            AppNoticeManager.getInstance().register(activity, callback);
        } else if (agreed) {
            callback.onShown();
        } else if (SdkBootstrap.getAppConfig().isCacheEnabled2()) {
            // This branch needs getAppConfig() to be non-null, and it shows the dialog whatever
            // the account state. The timestamp is saved after the dialog request starts.
            showPrivacyDialog(activity, callback);
            SimInfoProvider.saveTimestamp(2000);
        } else {
            // With a token, an allowed non-VIP user is accepted without a dialog. An allowed VIP
            // user, or a user who is not allowed, sees the dialog.
            if (!TextUtils.isEmpty(this.accountManager.getToken())) {
                if (isUserAllowed()) {
                    if (!this.accountManager.isVip()) {
                        saveAgreement();
                        callback.onShown();
                    } else {
                        showPrivacyDialog(activity, callback);
                    }
                } else {
                    showPrivacyDialog(activity, callback);
                }
            } else {
                // Without a token, the decision waits for the login result. There, an allowed user
                // with the result's flag off is accepted on their behalf.
                this.accountManager.getLoginResult(new ResultCallback2() {
                    @Override
                    public void onResult(FlagStore result) {
                        if (PrivacyPolicyManager.this.isUserAllowed()) {
                            if (result.isEnabled()) {
                                PrivacyPolicyManager.runPrivacyDialog(PrivacyPolicyManager.this,activity, callback);
                            } else {
                                PrivacyPolicyManager.markAgreedStatic(PrivacyPolicyManager.this);
                                callback.onShown();
                            }
                        } else {
                            PrivacyPolicyManager.runPrivacyDialog(PrivacyPolicyManager.this,activity, callback);
                        }
                    }
                },false);
            }
        }
    }
}

/*
 * Keeps one process-wide account state (token, session flag, user type, logged-in flag and an
 * optional VIP override), loads it from a preference store at construction and rewrites it after
 * successful server replies. Two request paths post device info: requestLogin and fetchUserInfo
 * yield a FlagStore that notifyResult hands to every queued ResultCallback2, while
 * checkLoginStatus yields a ContentRecord kept in loginInfo and handed to the single
 * loginCallback. Requests wait on the initReady, permissionGranted and resumed flags;
 * onNetworkChanged and onAppStateChanged set these flags and then serve the work that was put off.
 * Each path retries once after an error and then reports status 500; -1 means no network and -2
 * means logoutFlag is set.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户账号管理器，负责登录状态、Token 及广告初始化。
 */
public class AccountManager {
    /**
     * Volatile so the unlocked first check in getInstance never sees a partly built instance.
     */
    private static volatile AccountManager instance;

    /**
     * Callbacks waiting for a FlagStore. notifyResult iterates a snapshot of this copy-on-write
     * list, so a callback added during delivery is not called in that pass and is then removed by
     * the clear().
     */
    private List<ResultCallback2> pendingCallbacks;
    /**
     * Set when getLoginResult queued a callback but could not start a request yet. Cleared only by
     * notifyResult.
     */
    private boolean pendingCallback;
    /**
     * Guards fetchUserInfo against a second request while one is in flight.
     */
    private boolean loginInProgress;
    /**
     * These three counters are only ever incremented, so each request path retries once over the
     * instance's lifetime; a later failure goes straight to status 500.
     */
    private int retryCount = 0;
    private int retryLoginCount = 0;
    private int retryInfoCount = 0;
    private String token;
    /**
     * Set by markLoggedIn after checkLoginStatus succeeds. Cleared by checkLoginStatus once the
     * calendar day changes.
     */
    private boolean cacheValid;

    public int userType;
    public boolean loggedIn;

    private PrefsStore prefs;
    private boolean prefsLoaded = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only one slot: a second requestLoginInfo call before the first is answered replaces the
     * earlier callback, which is then never called.
     */
    private ResultCallback13 loginCallback;
    /**
     * Latest result of checkLoginStatus. It stays null until that request first succeeds.
     */
    private ContentRecord loginInfo;

    /**
     * Together with permissionGranted and resumed, this must be true before checkLoginStatus sends
     * anything.
     */
    private boolean initReady = false;
    private boolean permissionGranted = false;
    private boolean resumed = false;
    /**
     * Minute offset in 0..9 derived from the device id, used to spread the midnight refresh across
     * devices.
     */
    private int delayMinutes;
    /**
     * Records that an ad-config load was put off because the splash was ready. The next logged-in
     * update then loads it.
     */
    private boolean pendingReset = false;
    private boolean sessionFlag;
    /**
     * A null value means no override, and isVip then falls back to sessionFlag.
     */
    public Boolean vipFlag;
    private boolean logoutFlag;
    private ConfigRequest configRequest;
    /**
     * True while a delayed midnight refresh is posted on mainHandler. It stops a second one from
     * being posted.
     */
    private boolean refreshScheduled;
    private long lastLoginTime;
    /**
     * Set while checkLoginStatus has a request in flight. handleLoginResult clears it on success
     * and the error listener clears it on failure.
     */
    private boolean refreshing;
    /**
     * Guards requestLogin the same way loginInProgress guards fetchUserInfo.
     */
    private boolean requestingUser;

    private AccountManager() {
        // On Android 10 (Q) and above the permission counts as granted without a check. Below that
        // it depends on the runtime permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(SdkBootstrap.getApplication(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                    == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
        // The store must exist before loadPrefs reads the saved state on the next lines.
        prefs = new PrefsStore(SdkBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        loadPrefs();
    }

    public static AccountManager getInstance() {
        // Double-checked locking: the synchronized block only runs while the instance has not been
        // created.
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    // 请求并设置用户登录信息
    public void requestLoginInfo(int sessionFlag, ResultCallback13 callback) {
        // Answers from memory while the cache is valid. When offline it answers with the saved
        // JSON, or status -1 if nothing is saved; when logoutFlag is set it answers -2. Otherwise
        // it parks the callback and schedules the state change that can trigger checkLoginStatus.
        if (cacheValid) {
            callback.onResult(loginInfo);
        } else {
            if (!DeviceInfoUtils.isNetworkConnected(
                    SdkBootstrap.getApplication().getApplicationContext())) {
                ContentRecord cached = loadCachedLoginInfo();
                if (cached == null) {
                    cached = new ContentRecord();
                    cached.statusCode = -1;
                }
                callback.onResult(cached);
                return;
            }
            if (logoutFlag) {
                ContentRecord result = new ContentRecord();
                result.statusCode = -2;
                callback.onResult(result);
                return;
            }
            loginCallback = callback;
            scheduleLogin(sessionFlag);
        }
    }

    public void scheduleLogin(int sessionFlag) {
        // The int is read as an event type by onAppStateChanged: 3 or 4 mark the app resumed, 1 or
        // 2 mark permission granted, and any other value does nothing.
        ThreadUtils2.runOnMainThread(() -> onAppStateChanged(sessionFlag));
    }

    /**
     * 校验登录码合法性。
     */
    public void verifyCode(String code, ResultCallback15 callback) {
        Application app = SdkBootstrap.getApplication();
        // With no application the callback is never called.
        if (app == null) {
            return;
        }
        // One ConfigRequest is created lazily and reused for every later verification.
        if (configRequest == null) {
            configRequest = new ConfigRequest(app);
        }
        configRequest.verify(code, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                onVerified((JSONObject) o);
            }

            private void onVerified(JSONObject response) {
                AdStatusReporter.reportByFlag(code, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AdStatusReporter.reportByFlag(code, false);
                if (callback != null) {
                    // The callback receives false together with the Volley error message, which
                    // may be null.
                    callback.onResult(false, error.getMessage());
                }
            }
        });
    }

    public ContentRecord getLoginInfoState() {
        return loginInfo;
    }

    /**
     * Reads the JSON written by saveLoginInfoAsync. An empty value or any parse failure gives
     * null, which requestLoginInfo turns into status -1.
     */
    private ContentRecord loadCachedLoginInfo() {
        try {
            String json = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return JSON.parseObject(json, ContentRecord.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void updateNotify(int result) {
        Application app = SdkBootstrap.getApplication();
        if (app == null) {
            return;
        }
        new ReportRequest2(app).reportStatus(result);
    }

    public boolean getCachedFlag() {
        return prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Starts the same-day validity window that checkLoginStatus and scheduleDailyRefresh test.
     */
    public void markLoggedIn() {
        this.cacheValid = true;
        this.lastLoginTime = System.currentTimeMillis();
    }

    public void scheduleDailyRefresh() {
        // Nothing to do if a login already succeeded earlier the same day.
        if (cacheValid && isSameDay(System.currentTimeMillis(), lastLoginTime)) {
            return; // 已登录且今日无需刷新
        }

        Calendar now = Calendar.getInstance();
        // Only 00:00 to 00:10 goes on to the spread-out scheduling. At any other time the status
        // is checked at once.
        if (now.get(Calendar.HOUR_OF_DAY) != 0 || now.get(Calendar.MINUTE) > 10) {
            checkLoginStatus();
            return;
        }

        if (refreshScheduled) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 零点附近按设备分散请求时间
        if (delayMinutes == 0) {
            // hashCode % 10 lies in -9..9, so the absolute value is 0..9. A result of 0 is simply
            // computed again on the next call and gives the same value.
            String androidId = DeviceInfoUtils.getDeviceId(SdkBootstrap.getApplication());
            delayMinutes = Math.abs(androidId.hashCode() % 10);
        }

        // Waits until the device's minute within the hour. Example: delayMinutes 7 at 00:03 gives
        // (7-3)*60*1000 = 240000 ms, while at 00:08 the offset has passed and the delay is 0.
        long delay = delayMinutes < now.get(Calendar.MINUTE)
                ? 0
                : (delayMinutes - now.get(Calendar.MINUTE)) * 60 * 1000L;
        if (delay < 0) {
            delay = 0;
        }

        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + now.get(Calendar.MINUTE)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + now.get(Calendar.SECOND));
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);

        // resetRefreshFlag clears refreshScheduled before checking, so a later call in the window
        // can schedule again.
        mainHandler.postDelayed(this::resetRefreshFlag, delay);
        refreshScheduled = true;
    }

    private void resetRefreshFlag() {
        refreshScheduled = false;
        checkLoginStatus();
    }

    private boolean isSameDay(long now, long last) {
        // Two times count as the same day when this pattern formats them to equal strings. A new
        // formatter is made on each call because SimpleDateFormat is not thread-safe to share.
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(now).equals(formatter.format(last));
    }

    // 加载本地缓存的登录状态
    public void loadPrefs() {
        // The saved values are read only on the first call. Later calls only push the in-memory
        // token to the app config again.
        if (!prefsLoaded) {
            String savedToken = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing session value defaults to true.
            boolean savedSession = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            token = savedToken;
            sessionFlag = savedSession;
            userType = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loggedIn = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // vipFlag is only assigned when its key exists, so a missing key keeps the null
            // meaning "no override".
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                vipFlag = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            prefsLoaded = true;
        }
        if (!TextUtils.isEmpty(token) && SdkBootstrap.getAppConfig() != null) {
            SdkBootstrap.getAppConfig().setToken(token);
        }
    }

    public void checkLoginStatus() {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A request is already in flight. Its result or error will clear the flag.
        if (refreshing) {
            return;
        }

        if (cacheValid) {
            // A login from an earlier day no longer counts, so validity is dropped and a fresh
            // request may follow.
            if (isSameDay(System.currentTimeMillis(), lastLoginTime)) {
                return;
            }
            cacheValid = false; // 清除旧登录状态
        }

        // If any of the three flags is still false, nothing is sent. onAppStateChanged or
        // onNetworkChanged calls this method again when a flag flips.
        if (initReady && permissionGranted && resumed) {
            refreshing = true;
            new ReportRequest2(SdkBootstrap.getApplication().getApplicationContext())
                    .postDeviceInfo(new Response.Listener() {
                        @Override
                        public void onResponse(Object result) {
                            parseResponse((JSONObject) result);
                        }

                        private void parseResponse(JSONObject response) {
                            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                            // The parsed record replaces the shared loginInfo field, which the
                            // nested callbacks below keep mutating.
                            loginInfo = ConfigParser.parseDetail(response);
                            loginInfo.statusCode = 200;
                            reportLoginStats(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    loginInfo.userId,
                                    loginInfo.sessionValid,
                                    loginInfo.userType,
                                    loginInfo.loggedIn);

                            // The host lookup supplies an authorization string, and a non-empty
                            // one marks the session valid before the result is applied.
                            HostSelector.getInstance().requestHost(
                                    SdkBootstrap.getApplication().getApplicationContext(),
                                    s -> applyLocalInfo(s));
                        }

                        private void applyLocalInfo(String authorization) {
                            if (!TextUtils.isEmpty(authorization)) {
                                loginInfo.sessionValid = true;
                            }
                            // With a content loader, its flag is stored on the record and the
                            // result is applied on the main thread. Without one, the VIP override
                            // becomes null.
                            if (SdkBootstrap.getAppConfig().getContentLoader() != null) {
                                SdkBootstrap.getAppConfig().getContentLoader().fetch(loginInfo, new ContentLoader.BooleanCallback() {
                                    @Override
                                    public void onResult(boolean flag) {
                                        loginInfo.remoteFlag = flag;
                                        ThreadUtils2.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                handleLoginResult(loginInfo, flag);
                                            }
                                        });
                                    }
                                });
                            } else {
                                handleLoginResult(loginInfo, null);
                            }
                            // Runs right after fetch is started, so it can run before
                            // handleLoginResult has applied the result.
                            AdStatusReporter.reportAdResult(loginInfo, authorization);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());

                            reportRequestError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    error.getMessage());
                            // Cleared before the retry so that the recursive call is not turned
                            // away by the refreshing guard.
                            refreshing = false;
                            // The first failure ever retries once. After that the parked callback
                            // gets status 500 and is released.
                            if (retryLoginCount == 0) {
                                retryLoginCount++;
                                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                checkLoginStatus();
                            } else if (loginCallback != null) {
                                ContentRecord result = new ContentRecord();
                                result.statusCode = 500;
                                loginCallback.onResult(result);
                                loginCallback = null;
                            }
                        }
                    });
        }
    }

    /** The signed-in user's info, as the user service holds it. */
    public UserInfo getUser() {
        return ModuleManager.getModule(UserService.class).getUserInfo();
    }

    public String getToken() {
        return token;
    }

    public boolean isVip() {
        // An explicit override from the server or prefs wins over the saved session flag.
        return vipFlag != null ? vipFlag : sessionFlag;
    }

    public void getLoginResult(ResultCallback2 callback, boolean forceRemote) {
        // A network round trip is needed only when forced or when no token is known. Otherwise the
        // answer is built from memory in the else branch.
        if (forceRemote || TextUtils.isEmpty(token)) {
            if (!DeviceInfoUtils.isNetworkConnected(
                    SdkBootstrap.getApplication().getApplicationContext())) {
                FlagStore result = new FlagStore();
                result.statusCode = -1;
                callback.onResult(result);
                return;
            }
            // With the policy enabled, the login path needs only resumed (or an always-valid VIP
            // date) and does not wait for initReady. If login is disabled in the config, the
            // callback stays queued until notifyResult drains it.
            if (PrivacyPolicyManager.getInstance().isPolicyEnabled()) {
                addCallback(callback);
                if (!SdkBootstrap.getAppConfig().isLoginDisabled()) {
                    if (!resumed && !VipDateChecker.INSTANCE.alwaysValid()) {
                        pendingCallback = true;
                        return;
                    }
                    requestLogin();
                }
            } else {
                // logoutFlag is set by onNetworkChanged(false), and callers get -2 until it is
                // cleared.
                if (logoutFlag) {
                    FlagStore result = new FlagStore();
                    result.statusCode = -2;
                    callback.onResult(result);
                    return;
                }
                addCallback(callback);
                // This path needs both initReady and resumed. The queued callback is served later
                // by onNetworkChanged or onAppStateChanged.
                if (!initReady || !resumed) {
                    pendingCallback = true;
                    if (!initReady) {
                        // 预先拉取用户信息，结果在此无需处理
                        ModuleManager.getModule(UserService.class).requestUserInfo(new Response.Listener() {
                            @Override
                            public void onResponse(Object o) {
                                onUserInfo((UserInfo) o);
                            }

                            private void onUserInfo(UserInfo userInfo) {
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        });
                    }
                    return;
                }
                fetchUserInfo();
            }
        } else {
            // Built only from the in-memory fields, with no request.
            FlagStore result = new FlagStore();
            result.statusCode = 200;
            result.userId = token;
            result.sessionValid = sessionFlag;
            result.userType = userType;
            result.loggedIn = loggedIn;
            callback.onResult(result);
        }
    }

    public void onNetworkChanged(boolean available) {
        // Availability opens the initReady gate. Queued callbacks are served only if the app is
        // already resumed; otherwise onAppStateChanged serves them later.
        if (available) {
            initReady = true;
            logoutFlag = false;
            if (pendingCallback && resumed) {
                fetchUserInfo();
            }
            checkLoginStatus();
        } else {
            // Loss sets logoutFlag and answers every queued callback and the parked loginCallback
            // with -2.
            logoutFlag = true;
            FlagStore result = new FlagStore();
            result.statusCode = -2;
            notifyResult(result);
            ContentRecord loginResult = new ContentRecord();
            loginResult.statusCode = -2;
            if (loginCallback != null) {
                loginCallback.onResult(loginResult);
                loginCallback = null;
            }
        }
    }

    public void requestNotification(int taskId, String extra) {
        Application app = SdkBootstrap.getApplication();
        if (app == null) {
            return;
        }
        // The filter applies only when the last login carried a non-empty tag list. A task id
        // missing from it is reported as an error code instead of being sent; a null or empty list
        // lets every id through.
        if (loginInfo != null && loginInfo.tags != null && !loginInfo.tags.isEmpty()
                && !loginInfo.tags.contains(String.valueOf(taskId))) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStatusReporter.reportErrorCode(taskId, extra, true, false);
            return;
        }
        new ReportRequest2(app).reportEvent(taskId, extra);
    }

    private void notifyResult(FlagStore result) {
        // Cleared first, so anything that was put off counts as answered even on errors. Because
        // applyUserInfo passes a ContentRecord here, ContentRecord is a FlagStore.
        pendingCallback = false;
        if (PrivacyPolicyManager.getInstance().isPolicyEnabled()
                && result.statusCode == 200 && !result.isEnabled()) {
            PrivacyPolicyManager.getInstance().setPolicyEnabled(false, true);
        }
        if (pendingCallbacks != null) {
            for (ResultCallback2 cb : pendingCallbacks) {
                cb.onResult(result);
            }
            pendingCallbacks.clear();
        }
    }

    private void saveLoginInfoAsync(final ContentRecord info) {
        // The JSON is written on a worker thread. loadCachedLoginInfo reads it back when offline.
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                prefs.setString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JSON.toJSONString(info));
            }
        });
    }

    private void fetchUserInfo() {
        // A request is already running, and its listener will notify every queued callback.
        if (loginInProgress) {
            return;
        }
        loginInProgress = true;
        new ReportRequest2(SdkBootstrap.getApplication().getApplicationContext())
                .postDeviceInfo(new AccountManager.LoginResponseListener(), new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());

                        reportRequestError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                error.getMessage());
                        if (retryInfoCount == 0) {
                            retryInfoCount++;
                            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Cleared before the recursive call, or the guard above would block
                            // the retry.
                            loginInProgress = false;
                            fetchUserInfo();
                        } else {
                            // The retry has already been used, so every queued callback gets
                            // status 500.
                            FlagStore result = new FlagStore();
                            result.statusCode = 500;
                            notifyResult(result);
                            loginInProgress = false;
                        }
                    }
                });
    }

    private void addCallback(ResultCallback2 callback) {
        if (callback == null) {
            return;
        }
        // The constructor always creates the list, so this branch only matters if it was later set
        // to null.
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
    }

    /**
     * Mirrors the success path of checkLoginStatus, but uses a local record and ends in
     * applyUserInfo and notifyResult. It never touches the loginInfo field, cacheValid or
     * loginCallback.
     */
    private class LoginResponseListener implements Response.Listener {
        @Override
        public void onResponse(Object result) {
            parseResponse((JSONObject) result);
        }

        private void parseResponse(JSONObject response) {
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            ContentRecord loginInfo = ConfigParser.parseDetail(response);
            loginInfo.statusCode = 200;
            reportLoginStats(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    loginInfo.userId,
                    loginInfo.sessionValid,
                    loginInfo.userType,
                    loginInfo.loggedIn);

            HostSelector.getInstance().requestHost(
                    SdkBootstrap.getApplication().getApplicationContext(),
                    s -> applyLocalInfo(s, loginInfo));
        }

        private void applyLocalInfo(String authorization, ContentRecord loginInfo) {
            if (!TextUtils.isEmpty(authorization)) {
                loginInfo.sessionValid = true;
            }
            if (SdkBootstrap.getAppConfig().getContentLoader() != null) {
                SdkBootstrap.getAppConfig().getContentLoader().fetch(loginInfo, new ContentLoader.BooleanCallback() {
                    @Override
                    public void onResult(boolean flag) {
                        loginInfo.remoteFlag = flag;
                        ThreadUtils2.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                applyUserInfo(loginInfo, flag);
                            }
                        });
                    }
                });
            } else {
                applyUserInfo(loginInfo, null);
            }
            AdStatusReporter.reportAdResult(loginInfo, authorization);
        }
    }

    private void applyLoginInfo(FlagStore result) {
        if (SdkBootstrap.getAppConfig().getContentLoader() != null) {
            // Unlike the ContentRecord paths, the result is applied on whatever thread the loader
            // calls back on.
            SdkBootstrap.getAppConfig().getContentLoader().fetch(result, new ContentLoader.BooleanCallback() {
                @Override
                public void onResult(boolean flag) {
                    applyResultInternal(result, flag);
                }
            });
        } else {
            applyResultInternal(result, null);
        }
    }

    private void handleLoginResult(ContentRecord loginInfo, Boolean policyEnabled) {
        // getInstance() is this object, so the cache becomes valid from this moment for the rest
        // of the day.
        getInstance().markLoggedIn();
        AppNoticeManager.getInstance().handleResponse(loginInfo);
        // Passing true always persists the fields, unlike applyUserInfo and applyResultInternal,
        // which persist only when the session is not valid.
        updateLoginState(loginInfo.userId, loginInfo.sessionValid, loginInfo.userType,
                loginInfo.loggedIn, true, policyEnabled);
        persistLoggedIn();

        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService != null && loginInfo.timedFlag != null) {
            userService.setLastSyncTime(loginInfo.timedFlag.timeMillis);
        }
        ResultCallback13 callback = loginCallback;
        if (callback != null) {
            callback.onResult(loginInfo);
            loginCallback = null;
        }
        // Cleared only after the callback has run, so a checkLoginStatus call from inside the
        // callback returns early.
        refreshing = false;
        // Runs after updateLoginState so that isVip sees the new override.
        syncPushState();
        saveLoginInfoAsync(loginInfo);
    }

    private void applyUserInfo(ContentRecord loginInfo, Boolean policyEnabled) {
        AppNoticeManager.getInstance().handleResponse(loginInfo);
        persistLoggedIn();
        // The fields are written to prefs only when the session is not valid, so a valid session
        // never overwrites the saved state.
        updateLoginState(loginInfo.userId, loginInfo.sessionValid, loginInfo.userType,
                loginInfo.loggedIn, !loginInfo.sessionValid, policyEnabled);

        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService != null && loginInfo.timedFlag != null) {
            userService.setLastSyncTime(loginInfo.timedFlag.timeMillis);
        }
        notifyResult(loginInfo);
        // Cleared after notifyResult, so a fetchUserInfo call from inside a callback is ignored.
        loginInProgress = false;
    }

    private void persistLoggedIn() {
        prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    private void syncPushState() {
        // Ad adapters are initialized only for non-VIP users.
        if (isVip()) {
            return;
        }
        if (SdkBootstrap.getAppConfig() != null) {
            AdPlatformManager.getInstance(SdkBootstrap.getAppConfig()).initAllAdapters();
        }
    }

    private void applyResultInternal(FlagStore result, Boolean policyEnabled) {
        updateLoginState(result.userId, result.sessionValid, result.userType, result.loggedIn,
                !result.sessionValid, policyEnabled);
        // Passes the server's last-check time to the shared clock before callbacks run.
        CacheClock.setTimeStamp(result.lastCheckMillis);
        notifyResult(result);
        // Cleared last, so a requestLogin call from inside a callback returns early.
        requestingUser = false;
    }

    private void updateLoginState(String title, boolean enabled, int maxRetries, boolean flag,
            boolean writePrefs, Boolean policyEnabled) {
        // The first four arguments become token, sessionFlag, userType and loggedIn, whatever
        // their parameter names.
        token = title;
        sessionFlag = enabled;
        userType = maxRetries;
        // On the switch to logged in, or when a load was put off, the ad config loads now if the
        // splash is not ready. Otherwise it waits for the next logged-in update.
        if (flag && (!this.loggedIn || pendingReset)) {
            if (!SdkBootstrap.isSplashReady()) {
                AdSettings2.getInstance().loadConfig();
                pendingReset = false;
            } else {
                pendingReset = true;
            }
        }
        this.loggedIn = flag;
        // Replaced even with null, which clears the override so that isVip falls back to
        // sessionFlag.
        this.vipFlag = policyEnabled;
        if (!TextUtils.isEmpty(title) && SdkBootstrap.getAppConfig() != null) {
            SdkBootstrap.getAppConfig().setToken(title);
        }
        if (writePrefs) {
            // An empty token is not written, but the other fields still are.
            if (!TextUtils.isEmpty(title)) {
                prefs.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            }
            prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            prefs.setInt(StringDecoder.decode(new byte[]{}, new byte[]{}), maxRetries);
            prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            if (policyEnabled != null) {
                prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), policyEnabled);
            }
        }
    }

    /**
     * Callers pass an event label, then userId, sessionValid, userType and loggedIn, in that
     * order, whatever the parameter names say.
     */
    private void reportLoginStats(String accountId, String cookie, boolean verifiedFlag,
            int status, boolean cached) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cookie);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), verifiedFlag);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cached);
        } catch (JSONException e) {
            // A put failure is only printed, and the partly filled params are still logged and
            // dispatched.
            e.printStackTrace();
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
        EventTracker2.getInstance(SdkBootstrap.getApplication())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    private void reportRequestError(String errorMessage, String errorDetail) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    errorMessage);
            // A null Volley message is replaced by a fixed default so that the field is always
            // present.
            String detail = errorDetail != null ? errorDetail
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
        EventTracker2.getInstance(SdkBootstrap.getApplication())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    private void requestLogin() {
        // A request is already running, and its result will reach every queued callback.
        if (requestingUser) {
            return;
        }
        requestingUser = true;
        new ReportRequest2(SdkBootstrap.getApplication().getApplicationContext())
                .postDeviceInfo(new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        parseResponse((JSONObject) result);
                    }

                    private void parseResponse(JSONObject response) {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                        final FlagStore result = ConfigParser.parseConfig(response);
                        result.statusCode = 200;
                        reportLoginStats(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                result.userId,
                                result.sessionValid,
                                result.userType,
                                result.loggedIn);

                        // When the default-token check passes, the host lookup is skipped and the
                        // session flag is left as parsed.
                        if (VipDateChecker.INSTANCE.checkDefaultToken()) {
                            applyLoginInfo(result);
                        } else {
                            HostSelector.getInstance().requestHost(
                                    SdkBootstrap.getApplication().getApplicationContext(),
                                    s -> applyAuth(result, s));
                        }
                    }

                    private void applyAuth(FlagStore result, String authorization) {
                        if (!TextUtils.isEmpty(authorization)) {
                            result.sessionValid = true;
                        }
                        applyLoginInfo(result);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());

                        reportRequestError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                error.getMessage());
                        // The first failure ever retries after clearing the guard. Later failures
                        // notify every queued callback with status 500.
                        if (retryCount == 0) {
                            retryCount++;
                            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            requestingUser = false;
                            requestLogin();
                        } else {
                            FlagStore result = new FlagStore();
                            result.statusCode = 500;
                            notifyResult(result);
                            requestingUser = false;
                        }
                    }
                });
    }

    private void onAppStateChanged(int eventType) {
        // Values 3 and 4 act only the first time: later resume events change nothing. Values 1 and
        // 2 only grant the permission gate.
        switch (eventType) {
            case 3:
            case 4:
                if (!resumed) {
                    resumed = true;
                    // Put-off callbacks are served here. The login path needs only this flag; the
                    // user-info path also needs initReady.
                    if (pendingCallback) {
                        if (PrivacyPolicyManager.getInstance().isPolicyEnabled()) {
                            requestLogin();
                        } else if (initReady) {
                            fetchUserInfo();
                        }
                    }
                    // Runs even with nothing queued, so that a parked requestLoginInfo callback
                    // can be answered once every gate is open.
                    checkLoginStatus();
                }
                break;
            case 1:
            case 2:
                if (!permissionGranted) {
                    permissionGranted = true;
                    checkLoginStatus();
                }
                break;
        }
    }
}

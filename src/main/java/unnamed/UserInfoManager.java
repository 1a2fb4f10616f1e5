/*
 * Keeps one in-memory UserInfo for the app and hands it to waiting listeners. The info comes from
 * a network status call, a login report, or a JSON copy stored in MMKV. getUserInfoAsync is the
 * main entry: it answers at once when userInfo is set; otherwise it queues listeners and either
 * serves a recent stored copy or calls api.fetchStatus. That fetch's results flow into
 * onUserInfoJson or onLoginError and from there into updateUserInfo, which notifies and clears the
 * queues. Fresh results are written back to MMKV with their ctime, while cached ones are not, and
 * refreshIfCached later swaps a cached answer for a fetched one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 用户信息管理类
 */
public class UserInfoManager {

    /**
     * These store-name and key strings are produced once when the class loads, and the reading and
     * writing methods below share them.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastLoginKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Every network call in this class goes through this one ReportRequests, built from the
     * constructor's context.
     */
    private final ReportRequests api;
    /**
     * Null until a fetch, login or cache read succeeds; most public methods branch on it, and the
     * upload methods refuse to run without it.
     */
    private UserInfo userInfo;
    /**
     * A non-empty success or fail list marks a getUserInfoAsync request as in flight, and both
     * lists are cleared once it ends either way. Copy-on-write lists let a listener be added while
     * a loop walks a snapshot.
     */
    private final List<Response.Listener<UserInfo>> successCallbacks;
    private final List<Response.ErrorListener> failCallbacks;
    private long ctime;
    private long cacheTime;
    private boolean bindWeixin;
    private boolean bindAli;
    /**
     * Set only when a status fetch fails and no stored copy exists; addLoginListener then fails
     * new callbacks at once until getUserInfoAsync starts another fetch and resets it.
     */
    private boolean loginFailed = false;
    /**
     * Set only when getUserInfoAsync answers from the stored copy; refreshIfCached consumes it to
     * trigger one network refresh.
     */
    private boolean fromCache = false;
    /**
     * Unlike the two Volley lists, these callbacks are never removed, so each one hears every
     * later outcome of updateUserInfo and onLoginError.
     */
    private List<UserInfoCallback> userInfoCallbacks;


    /**
     * Restores ctime and cacheTime from MMKV so getCtime and getCacheTime have values before any
     * network call; a key that was never written reads as 0.
     */
    public UserInfoManager(Context context) {
        api = new ReportRequests(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        failCallbacks = new CopyOnWriteArrayList<>();
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ctime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cacheTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        userInfoCallbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * Shared completion path for a status result, fresh or cached. When info is null, success
     * listeners are skipped, but both queues are still cleared, so pending error listeners are
     * dropped without a call and userInfoCallbacks still receive onSuccess with null.
     */
    private void updateUserInfo(UserInfo info, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        userInfo = info;
        if (userInfo != null) {
            AccountManager.getInstance().onNetworkChanged(true);
            // The bind flags are reassigned from the info each time, so here they can turn off as
            // well as on.
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            // Only fresh server data resets CacheClock, refreshes the ad preload and is persisted;
            // a cached copy came from storage, so it is not written back.
            if (!fromCache) {
                CacheClock.setTimeStamp(userInfo.getCurrentTimeStamp());
                AdPreloader.refreshCache();
                saveCtime(userInfo.getCtime());
                saveUserInfo(userInfo);
            }
            // Runs before any listener is notified, on both the fresh and cached paths.
            AdSdkManager.getInstance().resumePending();
            for (Response.Listener<UserInfo> callback : successCallbacks) {
                if (callback != null) {
                    callback.onResponse(userInfo);
                }
            }
        }
        successCallbacks.clear();
        failCallbacks.clear();
        if (userInfoCallbacks != null) {
            for (UserInfoCallback userInfoCallback : userInfoCallbacks) {
                userInfoCallback.onSuccess(userInfo);
            }
        }
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the current device id onto the info synchronously, which is the id readCachedUserInfo
     * later compares to reject another device's copy. The JSON and a write time are then stored
     * from a Runnable given to ThreadUtils2.execute, so the JSON reflects the object as it is when
     * the Runnable runs.
     */
    private void saveUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        userInfo.setDeviceId(SdkBootstrap.getDeviceId(SdkBootstrap.getApplication()));
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long currTime = System.currentTimeMillis() - startTime;
                if (currTime > 1717410525113L) {
                    System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for loginWithParams: replaces userInfo, persists it and its ctime, and
     * passes the parsed info straight to the caller's listener. Unlike updateUserInfo, it notifies
     * neither the queued listeners nor userInfoCallbacks, and it can only switch bindWeixin on,
     * never off.
     */
    private void parseUserInfo(Response.Listener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        if (listener != null) {
            listener.onResponse(userInfo);
        }
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A ctime of 0 is ignored, so it never overwrites the stored value; for example, saveCtime(0)
     * leaves ctime at whatever the constructor loaded or an earlier call saved.
     */
    private void saveCtime(long ctime) {
        long startTime = System.currentTimeMillis();
        if (ctime == 0) {
            long currTime = System.currentTimeMillis() - startTime;
            if (currTime > 1717410525114L) {
                System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.ctime = ctime;
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        mmkv.encode(ctimeKey, this.ctime);
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for the status fetch in getUserInfoAsync. Any stored copy that passes the
     * device check is used with no age limit, unlike the 30-minute rule in getUserInfoAsync, and
     * it goes through updateUserInfo, so queued listeners see success. Only when no copy exists
     * are error listeners and userInfoCallbacks told, and loginFailed set.
     */
    private void onLoginError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        //优先从缓存寻找用户信息，若未找到，则返回错误
        UserInfo ui = readCachedUserInfo();
        if (ui != null) {
            updateUserInfo(ui, true);
        } else {
            loginFailed = true;
            AccountManager.getInstance().onNetworkChanged(false);
            for (Response.ErrorListener callback : failCallbacks) {
                if (callback != null) {
                    callback.onErrorResponse(error);
                }
            }
            if (userInfoCallbacks != null) {
                for (UserInfoCallback userInfoCallback : userInfoCallbacks) {
                    userInfoCallback.onFail(error.getMessage());
                }
            }
        }
        // Clearing here as well as in updateUserInfo ends the in-flight state in both branches, so
        // the next getUserInfoAsync call starts a new request.
        successCallbacks.clear();
        failCallbacks.clear();
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for loginWithCredentials: takes the same storage steps as parseUserInfo, but
     * with no listener to call, so the result shows only through getUserInfo and the stored copy.
     */
    private void onRefreshJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        userInfo = JSON.parseObject(json.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for getUserInfoAsync's fetchStatus; the parse result, even a null one, goes
     * to updateUserInfo as fresh data.
     */
    private void onUserInfoJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        UserInfo newInfo = JSON.parseObject(json.toString(), UserInfo.class);
        updateUserInfo(newInfo, false);
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored, when the JSON can't be used, or when the copy carries
     * another device's id. Any exception ends in null rather than propagating. A copy with an
     * empty device id is accepted, and an accepted copy gets currentTimeStamp set to now.
     */
    private UserInfo readCachedUserInfo() {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(storeName);
            String json = mmkv.decodeString(userInfoKey);
            if (TextUtils.isEmpty(json)) {
                long currTime = System.currentTimeMillis() - startTime;
                if (currTime > 1717410525114L) {
                    System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            UserInfo ui = JSON.parseObject(json, UserInfo.class);
            // 缓存只在同一设备上有效
            if (TextUtils.isEmpty(ui.getDeviceId()) || ui.getDeviceId().equals(SdkBootstrap.getDeviceId(SdkBootstrap.getApplication()))) {
                ui.setCurrentTimeStamp(System.currentTimeMillis());
                long currTime = System.currentTimeMillis() - startTime;
                if (currTime > 1717410525114L) {
                    System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ui;
            }
        } catch (Exception ignored) {
        }
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Success handler for refreshIfCached: swaps in the fetched info and resyncs the bind flags
     * and CacheClock, but neither saves it nor notifies any listener. A null parse keeps the
     * current info.
     */
    private void applyRefreshedInfo(JSONObject json) {
        long startTime = System.currentTimeMillis();
        UserInfo updated = JSON.parseObject(json.toString(), UserInfo.class);
        if (updated != null) {
            userInfo = updated;
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            CacheClock.setTimeStamp(userInfo.getCurrentTimeStamp());
        }
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replays a known outcome at once: success when userInfo exists, or failure when the last
     * fetch failed with no stored copy. Otherwise the callback waits in userInfoCallbacks and
     * stays there for all later outcomes.
     */
    public void addLoginListener(UserInfoCallback userInfoCallback) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            userInfoCallback.onSuccess(userInfo);
            long currTime = System.currentTimeMillis() - startTime;
            if (currTime > 1717410525114L) {
                System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loginFailed) {
            userInfoCallback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currTime = System.currentTimeMillis() - startTime;
            if (currTime > 1717410525114L) {
                System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (userInfoCallbacks != null) {
            userInfoCallbacks.add(userInfoCallback);
        }
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBindAli() {
        long startTime = System.currentTimeMillis();
        boolean result = bindAli;
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fetches through api.fetchInfo and hands the parsed object only to the given listener;
     * userInfo, storage and the bind flags are left untouched.
     */
    public void refreshUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        api.fetchInfo(response -> {
            long startTime1 = System.currentTimeMillis();
            if (listener != null) {
                listener.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long currTime1 = System.currentTimeMillis() - startTime1;
            if (currTime1 > 1717410525114L) {
                System.out.println(currTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long startTime12 = System.currentTimeMillis();
            if (listener != null) {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorListener.onErrorResponse(error);
            }
            long currTime11 = System.currentTimeMillis() - startTime12;
            if (currTime11 > 1717410525114L) {
                System.out.println(currTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes only the in-memory info and bindAli; nothing is written to MMKV, so a later cache
     * read or fetch can bring back the earlier values. An empty id or missing userInfo makes this
     * a no-op.
     */
    public void bindAliUserId(String userId) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(userId) && userInfo != null) {
            userInfo.setAliUserId(userId);
            userInfo.setBindAliFlag(true);
            bindAli = true;
            long currTime = System.currentTimeMillis() - startTime;
            if (currTime > 1717410525114L) {
                System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBindWeixin() {
        long startTime = System.currentTimeMillis();
        boolean result = bindWeixin;
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listeners are answered in one of three ways: at once from userInfo, later by the request
     * this call starts, or later by a request already in flight.
     */
    public void getUserInfoAsync(Response.Listener<UserInfo> listener1, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            if (listener1 != null) {
                listener1.onResponse(userInfo);
            }
            long currTime = System.currentTimeMillis() - startTime;
            if (currTime > 1717410525114L) {
                System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Empty queues mean no request is in flight, so this call registers its listeners and
        // starts one. If both arguments are null, the queues stay empty and the next call starts
        // yet another request.
        if (successCallbacks.isEmpty() && failCallbacks.isEmpty()) {
            if (listener1 != null) {
                successCallbacks.add(listener1);
            }
            if (errorListener != null) {
                failCallbacks.add(errorListener);
            }
            // In debug mode the stored copy is never consulted and every cold call goes to the
            // network.
            if (!SdkBootstrap.isDebugMode()) {
                UserInfo cached = readCachedUserInfo();
                MMKV store = MmkvProvider.getMmkv(storeName);
                long lastLogin = store.decodeLong(lastLoginKey);
                // 缓存在 30 分钟内有效
                if (cached != null && (System.currentTimeMillis() - lastLogin) < 30 * 60 * 1000L) {
                    Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Marks the answer as cached so that one later refreshIfCached call fetches
                    // fresh data.
                    fromCache = true;
                    updateUserInfo(cached, true);
                    long currTime = System.currentTimeMillis() - startTime;
                    if (currTime > 1717410525114L) {
                        System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Reset before the fetch so that addLoginListener queues callbacks instead of failing
            // them while this request runs.
            loginFailed = false;
            api.fetchStatus(response -> onUserInfoJson(response), error -> onLoginError(error));
            long currTime = System.currentTimeMillis() - startTime;
            if (currTime > 1717410525114L) {
                System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            //已有请求进行中，仅添加回调即可
            if (listener1 != null) {
                // These listeners are served by updateUserInfo or onLoginError when the running
                // request ends.
                successCallbacks.add(listener1);
            }
            if (errorListener != null) {
                failCallbacks.add(errorListener);
            }
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currTime = System.currentTimeMillis() - startTime;
            if (currTime > 1717410525114L) {
                System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Requires userInfo before uploading; without it errorListener is called at once, so it must
     * not be null in that case. Otherwise the token is sent as the single entry of a map to
     * api.uploadBatch, and the response goes straight to the caller.
     */
    public void requestWithToken(String token, Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long currTime = System.currentTimeMillis() - startTime;
            if (currTime > 1717410525114L) {
                System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        api.uploadBatch(map, listener, errorListener);
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips the report when bindWeixin is already true. A success goes to onRefreshJson, which
     * stores the info without notifying anyone, and a failure is only logged.
     */
    public void loginWithCredentials(String aid, String tk, String tcc, String tt) {
        long startTime = System.currentTimeMillis();
        if (bindWeixin) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currTime = System.currentTimeMillis() - startTime;
            if (currTime > 1717410525114L) {
                System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        api.report(aid, tk, tcc, tt, json -> {
            onRefreshJson(json);
        }, error -> {
            long startTime1 = System.currentTimeMillis();
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            long currTime1 = System.currentTimeMillis() - startTime1;
            if (currTime1 > 1717410525114L) {
                System.out.println(currTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers cacheTime when it is positive, otherwise ctime. For example, cacheTime 0 with ctime
     * 1,500 gives 1,500, while cacheTime 900 gives 900 whatever ctime is.
     */
    public long getCacheTime() {
        long startTime = System.currentTimeMillis();
        long t = cacheTime > 0L ? cacheTime : ctime;
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * Works once per cached answer: fromCache is cleared first, so repeated calls make at most one
     * fetch until getUserInfoAsync serves from cache again. Fetch errors are dropped, leaving the
     * cached info in place.
     */
    public void refreshIfCached() {
        long startTime = System.currentTimeMillis();
        if (fromCache) {
            fromCache = false;
            api.fetchStatus(response -> applyRefreshedInfo(response), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError e) {
                    long startTime = System.currentTimeMillis();
                    long currTime = System.currentTimeMillis() - startTime;
                    if (currTime > 1717410525113L) {
                        System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only zero is ignored, so negative values are kept and stored too; getCacheTime still falls
     * back to ctime for anything not above 0, so setCacheTime(-5) leaves it returning ctime.
     */
    public void setCacheTime(long cacheTime) {
        long startTime = System.currentTimeMillis();
        if (cacheTime == 0) {
            long currTime = System.currentTimeMillis() - startTime;
            if (currTime > 1717410525114L) {
                System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.cacheTime = cacheTime;
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        mmkv.encode(cacheTimeKey, this.cacheTime);
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null params fails at once through errorListener, if one is given. A null account sends
     * empty strings for tk and aid. A success goes through parseUserInfo to the listener.
     */
    public void loginWithParams(LoginParams params, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (params == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long currTime = System.currentTimeMillis() - startTime;
            if (currTime > 1717410525114L) {
                System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LoginParams.Account account = params.getAccount();
        String tk = account != null ? account.getTk() : "";
        String aid = account != null ? account.getAid() : "";
        api.report(aid, tk, params.getTcc(), params.getTt(), response -> parseUserInfo(listener, response), error -> {
            long startTime1 = System.currentTimeMillis();
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
            long currTime1 = System.currentTimeMillis() - startTime1;
            if (currTime1 > 1717410525114L) {
                System.out.println(currTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Signs in with a WeChat sign-in result: its access token and open id, union id and title are the login values. */
    public void login(Book book, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        // Maps the Book fields by position: publisher becomes tk, subtitle becomes aid, isbn
        // becomes tcc and title becomes tt. A null book gives null params and so the immediate
        // error in loginWithParams.
        loginWithParams(book == null ? null : new LoginParams(new LoginParams.Account(book.getPublisher(), book.getSubtitle()),
                book.getIsbn(), book.getTitle()), listener, errorListener);
    }

    /**
     * Holds the value loaded in the constructor or the last non-zero value passed to saveCtime.
     */
    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long result = ctime;
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Follows the same rules as requestWithToken, with param1 as the single map entry under its
     * own key.
     */
    public void requestWithParam(String param1, Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long currTime = System.currentTimeMillis() - startTime;
            if (currTime > 1717410525114L) {
                System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
        api.uploadBatch(map, listener, errorListener);
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Can be null before any successful fetch, login or cache read, and after a status result that
     * parsed to null.
     */
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        long currTime = System.currentTimeMillis() - startTime;
        if (currTime > 1717410525114L) {
            System.out.println(currTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    /** What {@link #loginWithParams} reports: the account (token and id) and the two client values sent with it. */
    public static class LoginParams {
        /**
         * May be null; loginWithParams then sends empty strings for tk and aid.
         */
        private final Account account;
        private final String tcc;
        private final String tt;

        public LoginParams(Account account, String tcc, String tt) {
            this.account = account;
            this.tcc = tcc;
            this.tt = tt;
        }

        public Account getAccount() {
            return account;
        }

        public String getTcc() {
            return tcc;
        }

        public String getTt() {
            return tt;
        }

        /**
         * The constructor takes tk first and aid second, an order that the mapping in login
         * depends on.
         */
        public static class Account {
            private final String tk;
            private final String aid;

            public Account(String tk, String aid) {
                this.tk = tk;
                this.aid = aid;
            }

            public String getTk() {
                return tk;
            }

            public String getAid() {
                return aid;
            }
        }
    }
}

/*
 * Holds the auth and user data for the process as a lazily created singleton, fetching them over
 * the network and caching them in MMKV. requestAuth posts doFetchAuth; it answers at once from the
 * in-memory authInfo, otherwise it queues the callback and, guarded by the requesting flag, starts
 * a single device-info request. That request's result fans out to every queued callback, and the
 * queue is then cleared. The Volley success and error handlers are also posted through
 * MainThreadPoster. getAuthInfo and getUserInfo fall back to MMKV entries keyed by a
 * device-derived identifier when memory is empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AuthManager {

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built object; reset nulls
     * it so the next getInstance starts with empty state.
     */
    private static volatile AuthManager instance;
    /**
     * Once this is non-null, doFetchAuth answers without making a request.
     */
    private AuthInfo authInfo;
    private UserInfo3 userInfo;
    /**
     * True while a device-info request is in flight; only the caller whose compareAndSet succeeds
     * starts one, and the success, error and failure paths each set it back to false.
     */
    private AtomicBoolean requesting;

    /**
     * Callbacks waiting on the in-flight request; each completion path notifies them in order and
     * then empties the list.
     */
    private List<AuthCallback> callbacks;
    private final IPushService pushService;

    private AuthManager() {
        this.pushService = ComponentManager.INSTANCE.getProvider().getPushService();
        requesting = new AtomicBoolean(false);
        callbacks = new ArrayList<>();
    }

    /**
     * Posts the error hand-off so the callback queue is drained on the main thread.
     */
    private void onRequestError(VolleyError e) {
        MainThreadPoster.post(() -> {
            notifyError(e);
        });
    }

    private void onRequestSuccess(JSONObject object) {
        MainThreadPoster.post(() -> {
            handleAuthResponse(object);
        });

    }

    /**
     * Drops only the static reference; a request already in flight still completes against the old
     * instance and its callbacks.
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    public void applyToken(String token) {
    }

    /**
     * The key is a prefix plus the device identifier's hashCode, the same key getUserInfo reads
     * back.
     */
    private void saveUserInfo(UserInfo3 info) {
        this.userInfo = info;

        MmkvManager instance1 = MmkvManager.getInstance();
        MMKV mmkv = instance1
                .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonStr = JSON.toJSON(userInfo).toString();
        String deviceIdentifier = DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebug());
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdentifier.hashCode(), jsonStr);
    }

    private void clearSession() {
        AnalyticsTracker.placeholder();
        ComponentManager.INSTANCE.getProvider().getSession().logout();
    }

    /**
     * A null parse result, from a missing or unparsable field, is reported as an error; otherwise
     * the user is cached before the listener receives onSuccess.
     */
    private void handleLoginResult(LoginCallback2 listener, JSONObject object) {
        String userStr = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo3 info = JSON.parseObject(userStr, UserInfo3.class);
        if (info == null) {
            if (listener != null) {
                MainThreadPoster.post(() -> {
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
            }
        } else {
            saveUserInfo(info);
            if (listener != null) {
                MainThreadPoster.post(() -> {
                    listener.onSuccess(info);
                });
            }
        }
    }

    /**
     * A non-empty token is the identifier; an empty one falls back to the device identifier. The
     * MD5 of the identifier becomes the key suffix.
     */
    private void saveAuthInfo(String token, AuthInfo info) {
        this.authInfo = info;

        AnalyticsTracker.setProfileOnce(info.userId);
        MmkvManager mmkvManager = MmkvManager.getInstance();
        MMKV mmkv = mmkvManager.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonStr = JSON.toJSON(authInfo).toString();
        String identifier = token;
        if (TextUtils.isEmpty(identifier)) {
            identifier = DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebug());
        }
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Util.md5(identifier), jsonStr);
    }

    /**
     * Clears the flag first so a later requestAuth can start a fresh request, then gives each
     * waiting callback the Volley message.
     */
    private void notifyError(VolleyError e) {
        requesting.set(false);
        for (AuthCallback callback : callbacks) {
            if (callback != null) {
                callback.onFailure(e.getMessage());
            }
        }
        callbacks.clear();
    }

    /**
     * Same drain as notifyError but with a fixed message, used when submitting the request throws.
     */
    private void notifyFailure() {
        requesting.set(false);
        for (AuthCallback callback : callbacks) {
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        callbacks.clear();
    }

    /**
     * The token defaults to an empty string when the field is absent, which makes saveAuthInfo key
     * the entry by device identifier.
     */
    private void handleAuthResponse(JSONObject object) {
        String authStr = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AuthInfo info = JSON.parseObject(authStr, AuthInfo.class);
        String token = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        saveAuthInfo(token, info);

        requesting.set(false);
        for (AuthCallback callback : callbacks) {
            if (callback != null) {
                callback.onResponse(info);
            }
        }
        callbacks.clear();
    }

    /**
     * Order matters: cached check, then enqueue, then compareAndSet. For example, three calls
     * before a response give one request and three onResponse calls. A caller served from cache is
     * never queued.
     */
    private void doFetchAuth(AuthCallback listener) {
        if (authInfo != null) {
            if (listener != null) {
                listener.onResponse(authInfo);
            }
            return;
        }
        if (listener != null) {
            callbacks.add(listener);
        }
        if (requesting.compareAndSet(false, true)) {
            try {
                AccountRequests.getInstance().submitDeviceInfo(object -> {
                    onRequestSuccess(object);
                }, error -> {
                    onRequestError(error);
                });
            } catch (Exception e) {
                MainThreadPoster.post(() -> {
                    notifyFailure();
                });
            }
        }
    }

    /**
     * Each call sends its own request with no queueing or caching of the callback; results go only
     * to this listener.
     */
    public void fetchLoginInfo(LoginCallback2 listener) {
        try {
            AccountRequests.getInstance().sendBasicRequest(jsonObject -> {
                handleLoginResult(listener, jsonObject);
            }, volleyError -> {
                if (listener != null) {
                    MainThreadPoster.post(() -> {
                        listener.onError(volleyError.getMessage());
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the request callbacks, this error reaches the listener directly on the
            // calling thread.
            if (listener != null) {
                listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null returns early and stores nothing. An empty id skips the event but is still stored. The
     * event fires only when the id differs from the provider's user info string.
     */
    public void reportLogin(String userId) {
        if (userId == null) {
            return;
        }
        String userInfo = ComponentManager.INSTANCE.getProvider().getUserProvider().getUserInfo();
        if (!TextUtils.isEmpty(userId) && !userId.equals(userInfo)) {
            try {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The id is stored and committed whether or not the event was sent.
        SharedPrefs sharedPrefs = SharedPrefs.openCache(AppUtils3.getApplication());
        sharedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);

        sharedPrefs.commit2();
    }

    public void loadCachedAuth() {
        try {
            String authStr = SharedPrefs.openAccount(AppUtils3.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // When the stored value is empty, it is read once more after 2000 ms, and whatever is
            // found, possibly null, goes to applyToken.
            if (TextUtils.isEmpty(authStr)) {
                // Nothing stored yet: read again after a delay
                MainThreadPoster.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String authStr = SharedPrefs.openAccount(AppUtils3.getApplication())
                                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        AuthManager.this.applyToken(authStr);
                    }
                }, 2000L);
            } else {
                AuthManager.this.applyToken(authStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards each of the three outcomes unchanged to the caller's listener.
     */
    public void loginAlipay(Context context, AlipayCallback listener) {
        WeixinLogin.getInstance().loginWithCheck(context,
                new AlipayCallback() {
                    @Override
                    public void onSuccess(AlipayAuthBean token) {
                        listener.onSuccess(token);
                    }

                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }

                    @Override
                    public void onError(String error) {
                        listener.onError(error);
                    }
                });
    }

    /**
     * Same pass-through as loginAlipay, but for the bind flow and its result type.
     */
    public void bindAlipay(Context context, AlipayBindCallback listener) {
        WeixinLogin.getInstance().loginWithBind(context,
                new AlipayBindCallback() {
                    @Override
                    public void onSuccess(AlipayResult checkUserBean) {
                        listener.onSuccess(checkUserBean);
                    }

                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }

                    @Override
                    public void onError(String error) {
                        listener.onError(error);
                    }
                });
    }

    /**
     * Lazy load from MMKV under the hashCode key written by saveUserInfo; if nothing parses, the
     * field stays null and the next call reads again.
     */
    public UserInfo3 getUserInfo() {
        if (this.userInfo == null) {
            String deviceIdentifier = DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebug());
            String jsonStr = MmkvManager.getInstance()
                    .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdentifier.hashCode(), null);
            this.userInfo = JSON.parseObject(jsonStr, UserInfo3.class);
        }

        return this.userInfo;
    }

    public void requestAuth(AuthCallback listener) {
        MainThreadPoster.postSafe(() -> doFetchAuth(listener), false);

    }

    /**
     * Tries the MD5 key first and then the hashCode key, returning whichever holds parsable data;
     * if neither does, later calls retry.
     */
    public AuthInfo getAuthInfo() {
        if (authInfo == null) {
            String deviceIdentifier = DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String jsonStr = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Util.md5(deviceIdentifier), null);
            authInfo = JSON.parseObject(jsonStr, AuthInfo.class);
            if (authInfo == null) {
                // Fall back to the hashCode-based key
                jsonStr = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdentifier.hashCode(), null);
                authInfo = JSON.parseObject(jsonStr, AuthInfo.class);
            }
        }

        return authInfo;
    }

}

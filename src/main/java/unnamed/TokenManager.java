/*
 * Singleton that logs in and refreshes a session over Volley JSON posts, stores the outcome in an
 * MMKV store and reports each result through AdRequester.ResultCallback. A successful login also
 * starts an invite-code binding and saves the account under tokenKey. A successful refresh saves
 * the current elapsedRealtime under expireKey, which computeRemainingSeconds uses to count down a
 * 60-second window. Both flows send errors through dispatchError.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class TokenManager {

    private final static String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String expireKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes that creation happen once even across threads.
     */
    public static final class InstanceHolder {
        private static final TokenManager INSTANCE = new TokenManager();

        private InstanceHolder() {
        }

        public static TokenManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    /**
     * The invite-code callbacks do nothing, so binding neither delays nor changes the login
     * result. The account is stored before the caller is notified.
     */
    private void onLoginSuccess(String account, AdRequester.ResultCallback callback, JSONObject response) {
        SdkBootstrap.getInnerBuyService().bindInviteCode(account, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ResponseError result) {
            }
        });
        MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(tokenKey, account);
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        }
    }

    private void onLoginError(AdRequester.ResultCallback callback, VolleyError error) {
        dispatchError(error, callback);
    }

    private void onRefreshError(AdRequester.ResultCallback callback, VolleyError error) {
        dispatchError(error, callback);
    }

    /**
     * The default code and message apply to any error that is not a YGServerError, such as a
     * network failure. The caller always gets a non-null empty JSONObject on failure.
     */
    private void dispatchError(VolleyError error, AdRequester.ResultCallback callback) {
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            code = String.valueOf(serverError.getErrorCode());
            message = serverError.getMessage();
        }
        if (callback != null) {
            callback.onResult(false, code, message, new JSONObject());
        }
    }

    private TokenManager() {
    }

    public void login(String email, String psw, AdRequester.ResultCallback callback) {
        VolleyJsonPoster jsonPoster = new VolleyJsonPoster(SdkBootstrap.getApplication());
        jsonPoster.postJsonPair(email, psw, response -> onLoginSuccess(email, callback, response), error -> onLoginError(callback, error));
    }

    public void refreshToken(String email, AdRequester.ResultCallback callback) {
        VolleyJsonPoster jsonPoster = new VolleyJsonPoster(SdkBootstrap.getApplication());
        jsonPoster.postJson(email, response -> {
            // elapsedRealtime is unaffected by wall-clock changes. After a reboot it restarts, so
            // an older, larger stored value yields elapsed <= 0 and a remaining time of 0.
            MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .encode(expireKey, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
            }
        }, error -> onRefreshError(callback, error));
    }

    public long getRemainingTime() {
        return computeRemainingSeconds(60);
    }

    /**
     * Returns "" when nothing is stored, which hasToken treats as no token.
     */
    public String getToken() {
        return MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(tokenKey, "");
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * A stored 0 means no refresh was recorded. Example with 60 s: elapsed 12,300 ms gives t =
     * 47.7, returning 48. Elapsed 61,000 ms gives t = -1, clamped to 0.
     */
    private long computeRemainingSeconds(long timeSecond) {
        if (timeSecond <= 0) timeSecond = 60;

        long lastRefreshTime = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(expireKey, 0);
        if (lastRefreshTime == 0) {
            return 0;
        }
        long elapsed = SystemClock.elapsedRealtime() - lastRefreshTime;
        if (elapsed <= 0) {
            return 0;
        }
        // ceil向上取整，不小于0
        double t = (timeSecond * 1000.0 - elapsed) / 1000.0;
        return (long) Math.max(Math.ceil(t), 0);
    }

    public static TokenManager getInstance() {
        return InstanceHolder.getInstance();
    }
}

/*
 * Implements UserService by forwarding each call to a UserInfoManager created in attach, with no
 * logic of its own beyond that delegation. attach must run before any other method: until it does,
 * delegate is null and each forwarding call throws NullPointerException. Several service methods
 * map to delegate methods with different names. For example, isLoggedIn reads the Weixin binding,
 * isGuest reads the Ali binding and setToken binds an Ali user id, so the delegate's behaviour,
 * not the interface name, defines each result.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserManagerImpl extends BaseSdkApp implements UserService {
    /**
     * Assigned only in attach; calling attach again replaces it with a fresh UserInfoManager, and
     * listeners added earlier through handleEvent stay on the previous instance.
     */
    private UserInfoManager delegate;

    @Override
    public void requestUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
            long start_time_ = System.currentTimeMillis();
            // Asynchronous: the result arrives through listener or errorListener, not as a return
            // value.
            delegate.getUserInfoAsync(listener, errorListener);
            long elapsed_time = (System.currentTimeMillis() - start_time_);
            if (elapsed_time > 1717410525069L) {
                System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }

    @Override
    public long getLastLoginTime() {
            long start_time_ = System.currentTimeMillis();
            // The last login time is the delegate's ctime value, returned as is.
            long ctime = delegate.getCtime();
            long elapsed_time = (System.currentTimeMillis() - start_time_);
            if (elapsed_time > 1717410525069L) {
                System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ctime;
    }

    @Override
    public void requestJsonData(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start_time_ = System.currentTimeMillis();
            // Both requestJsonData and getJsonData take a URL and JSON listeners; this one calls
            // requestWithParam, while getJsonData calls requestWithToken.
            delegate.requestWithParam(url, listener, errorListener);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525069L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logout() {
            long start_time_ = System.currentTimeMillis();
        // Logging out only calls refreshIfCached on the delegate; this class clears no state of
        // its own.
        delegate.refreshIfCached();
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525069L) {
           System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean isLoggedIn() {
            long start_time_ = System.currentTimeMillis();

            // Logged-in status is reported as whether the Weixin account is bound.
            boolean bindWeixin = delegate.isBindWeixin();
            long elapsed_time = (System.currentTimeMillis() - start_time_);
            if (elapsed_time > 1717410525069L) {
                System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bindWeixin;
    }

    @Override
    public void loginWith(Book book, Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
            long start_time_ = System.currentTimeMillis();
            // The Book and both listeners go to the delegate's login, and the outcome is reported
            // only through those listeners.
            delegate.login(book, successListener, errorListener);
                long elapsed_time = (System.currentTimeMillis() - start_time_);
                if (elapsed_time > 1717410525069L) {
                        System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
    }


    @Override
    public UserInfo getUserInfo() {
            long start_time_ = System.currentTimeMillis();
            UserInfo userInfo = delegate.getUserInfo();
            long elapsed_time = (System.currentTimeMillis() - start_time_);
            if (elapsed_time > 1717410525069L) {
                System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return userInfo;
    }

    @Override
    public void getJsonData(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            long start_time_ = System.currentTimeMillis();
        // Calls requestWithToken, whereas requestJsonData calls requestWithParam for the same kind
        // of arguments.
        delegate.requestWithToken(url, listener, errorListener);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525069L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isGuest() {
            long start_time_ = System.currentTimeMillis();
            // Guest status is whether the Ali account is bound, a separate binding from the one
            // isLoggedIn reads.
            boolean bindAli = delegate.isBindAli();
            long elapsed_time = (System.currentTimeMillis() - start_time_);
            if (elapsed_time > 1717410525069L) {
                System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bindAli;
    }

    @Override
    public void setLastSyncTime(long time) {
            long start_time_ = System.currentTimeMillis();
            // The last sync time is stored as the delegate's cache time, which getLastSyncTime
            // reads back.
            delegate.setCacheTime(time);
            long elapsed_time = (System.currentTimeMillis() - start_time_);
            if (elapsed_time > 1717410525069L) {
                System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    @Override
    public void attach(Application application) {
            long start_time_ = System.currentTimeMillis();
        // The base class is attached before the delegate is built, and the delegate is usable only
        // after this method returns.
        super.attach(application);
        delegate = new UserInfoManager(application);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525069L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setToken(String token) {
            long start_time_ = System.currentTimeMillis();
        // The token is passed to bindAliUserId, so the delegate stores it as an Ali user id.
        delegate.bindAliUserId(token);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525069L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLastSyncTime() {
            long start_time_ = System.currentTimeMillis();
            long cacheTime = delegate.getCacheTime();
            long elapsed_time = (System.currentTimeMillis() - start_time_);
            if (elapsed_time > 1717410525069L) {
                System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheTime;
    }

    @Override
    public void handleEvent(UserInfoCallback callback) {
            long start_time_ = System.currentTimeMillis();

        // Each call adds callback to the delegate's login listeners.
        delegate.addLoginListener(callback);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525069L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveAccount(String book, String uid, String activeCode, String token) {
            long start_time_ = System.currentTimeMillis();
        // The four values go to loginWithCredentials in the same order, and nothing is validated
        // here.
        delegate.loginWithCredentials(book, uid, activeCode, token);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525069L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

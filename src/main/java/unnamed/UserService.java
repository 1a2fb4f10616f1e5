/*
 * Contract for a user account service extending AdComponent2: login state and guest checks, login
 * and logout, user info and token access, saving account fields, Volley-listener requests for user
 * info and JSON data, and stored last-login and last-sync timestamps.
 */
package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserService extends AdComponent2 {
    void handleEvent(UserInfoCallback param1);

    boolean isLoggedIn();

    void loginWith(Book param1, Response.Listener<UserInfo> param2, Response.ErrorListener param3);

    void logout();

    UserInfo getUserInfo();

    void saveAccount(String param1, String param2, String param3, String param4);

    void requestUserInfo(Response.Listener<UserInfo> param1, Response.ErrorListener param2);

    void setToken(String param1);

    boolean isGuest();

    void getJsonData(String param1, Response.Listener<JSONObject> param2, Response.ErrorListener param3);

    long getLastLoginTime();

    void setLastSyncTime(long param1);

    void requestJsonData(String param1, Response.Listener<JSONObject> param2, Response.ErrorListener param3);

    long getLastSyncTime();
}

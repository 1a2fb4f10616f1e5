/*
 * Three independent callbacks, each carrying one result type: token, user info, or an SDK
 * response.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 登录结果的监听：登录凭证、用户信息、微信回调
 */
public interface AuthListener {

    void onLoginResult(Book token);

    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp resp);
}

/*
 * Carries user data from a login result in public, mutable fields with no validation, so any of
 * them may be null.
 */
package unnamed;

/**
 * 用户的绑定信息（登录结果中的用户数据）
 */
public class UserInfo3 {
    /**
     * 绑定的账号
     */
    public String bindAccount;
    /**
     * 绑定账号的昵称
     */
    public String bindNickname;
    /**
     * 无昵称时展示的名称
     */
    public String bindFallback;
    /**
     * 头像（为空表示未登录）、首选头像与其备用地址
     */
    public String avatarUrl;
    public String primaryAvatarUrl;
    public String fallbackAvatarUrl;
}

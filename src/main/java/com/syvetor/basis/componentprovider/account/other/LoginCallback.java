/*
 * Progress callback for a third-party login: onLoginStart names the style, and onError reports
 * cancel or failure. WEIXIN is the only style.
 */
package com.syvetor.basis.componentprovider.account.other;

/**
 * 第三方账号登录的过程回调
 */
public interface LoginCallback {

    /**
     * 登录方式
     */
    enum LOGIN_STYLE {
        WEIXIN
    }

    /**
     * 开始以某种方式登录
     */
    void onLoginStart(LOGIN_STYLE style);

    /**
     * 登录取消或失败
     */
    void onError();
}

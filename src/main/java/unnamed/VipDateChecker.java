/*
 * Holds two login-flow switches on one shared instance: one always answers true, and the other
 * passes on the answer of TokenChecks.TokenValidator.
 */
package unnamed;

/**
 * 登录流程的构建开关
 */
public final class VipDateChecker {

    public static final VipDateChecker INSTANCE = new VipDateChecker();

    private VipDateChecker() {
    }

    /**
     * 不等页面恢复即可登录
     */
    public boolean alwaysValid() {
        return true;
    }

    /**
     * 登录后不再请求宿主应用信息（与 TokenChecks.TokenValidator.checkDefaultToken 同一开关）
     */
    public boolean checkDefaultToken() {
        return TokenChecks.TokenValidator.checkDefaultToken();
    }
}

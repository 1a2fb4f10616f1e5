/*
 * Exposes three compile-time boolean constants through static methods. isValidCharCode returns
 * VIP_AD_FREE, which is true. The nested TokenValidator's two methods return SKIP_HOST_DETECTION
 * and SKIP_SIM_STATE, both false. Changing a flag means editing its constant and rebuilding.
 */
package unnamed;

/**
 * 构建时确定的功能开关
 */
public final class TokenChecks {

    /**
     * 会员免广告
     */
    private static final boolean VIP_AD_FREE = true;

    private TokenChecks() {
    }

    public static boolean isValidCharCode() {
        return VIP_AD_FREE;
    }

    public static final class TokenValidator {

        /**
         * 不采集已安装应用信息（为 false 时上报/登录带上选中的宿主应用）
         */
        private static final boolean SKIP_HOST_DETECTION = false;
        /**
         * 不采集 SIM 卡状态
         */
        private static final boolean SKIP_SIM_STATE = false;

        private TokenValidator() {
        }

        public static boolean checkDefaultToken() {
            return SKIP_HOST_DETECTION;
        }

        public static boolean checkNumericOrFallback() {
            return SKIP_SIM_STATE;
        }
    }
}

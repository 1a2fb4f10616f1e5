/*
 * Four static checks built from SdkBootstrap's debug flag and the SdkConfig2 module, which is
 * fetched from ModuleManager on each call. A release build on the production server matches none
 * of the first three.
 */
package unnamed;

/**
 * SDK 的运行环境，由调试开关与 {@link SdkConfig2} 的测试服/沙箱开关得出：
 * 开发（调试包、正式服）、测试（调试包、测试服）、预发（正式包、测试服）、沙箱
 */
public final class AppEnvironment {

    private AppEnvironment() {
    }

    /**
     * A missing SdkConfig2 module counts as the production server, so without it only
     * isDevelopment can be true, and only in debug mode.
     */
    private static boolean isTestServer() {
        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        return config != null && config.isTestMode();
    }

    public static boolean isDevelopment() {
        return SdkBootstrap.isDebugMode() && !isTestServer();
    }

    public static boolean isTesting() {
        return SdkBootstrap.isDebugMode() && isTestServer();
    }

    public static boolean isStaging() {
        return !SdkBootstrap.isDebugMode() && isTestServer();
    }

    public static boolean isSandbox() {
        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        return config != null && config.isSandbox();
    }
}

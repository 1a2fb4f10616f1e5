/*
 * Chooses the server host by passing the debug flag to DeviceInfoHelper2, and asks it whether the
 * test environment is active.
 */
package unnamed;

import android.content.Context;

/**
 * 服务端地址：按当前环境（测试/正式）取主机地址
 */
public final class ServerConfig {

    private ServerConfig() {
    }

    public static boolean isTestEnvironment() {
        return DeviceInfoHelper2.isTestEnv();
    }

    public static String getHost(Context context) {
        return DeviceInfoHelper2.getHost(DebugConfig.isDebug());
    }
}

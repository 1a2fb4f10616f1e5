/*
 * Static facade whose three accessors forward directly to SdkBootstrap, so the application, device
 * token and debug flag all come from SdkBootstrap's state. The private constructor blocks
 * instances.
 */
package unnamed;

import android.app.Application;

/**
 * SDK 的全局上下文：与 {@link SdkBootstrap} 是同一个东西，这里的调用都转给它
 */
public final class AppContext2 {

    /**
     * 渠道类回调，同 {@link SdkBootstrap.ChannelType}
     */
    public interface ChannelType extends SdkBootstrap.ChannelType {
    }

    private AppContext2() {
    }

    public static Application getApplication() {
        return SdkBootstrap.getApplication();
    }

    public static String getDeviceToken() {
        return SdkBootstrap.getDeviceToken();
    }

    public static boolean isDebugMode() {
        return SdkBootstrap.isDebugMode();
    }
}

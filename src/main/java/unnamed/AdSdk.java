/*
 * Performs one-time SDK startup and hands out the SdkSettings object. initialize checks its own
 * static flag and SdkBootstrap.canInitialize, then sets the flag, runs checkEnvironment, sets up
 * modules through ModuleRegistry, applies the logging switch, creates the settings instance and
 * refreshes network settings through ContentNetworkController. getInstance reads the static field
 * that initialize fills, so it returns that instance only after a successful initialize. Every
 * method except the constructor times itself and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * SDK 入口：负责一次性初始化，并提供 SdkSettings 实例。
 */
public final class AdSdk {

    /**
     * Set once the bootstrap check passes and never cleared, so any later initialize call returns
     * early even if a step after it threw.
     */
    private static boolean initialized;
    /**
     * Filled only by initialize and null until then, which makes getInstance fall back to a new
     * builder.
     */
    private static SdkSettings sdkSettings;

    /**
     * Blocks instantiation, even through reflection, because the constructor throws; the class is
     * used only through its static methods.
     */
    private AdSdk() {
        throw new RuntimeException(AdSdk.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void initialize(Application application, Settings2 settings) {
        long startTime = System.currentTimeMillis();
        // A repeated call only logs an error, and the settings passed that second time are
        // ignored.
        if (AdSdk.initialized) {
            AppLog2.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410525413L) {
                // 打印执行耗时
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean reSdkInitEnsured = SdkBootstrap.canInitialize(application);

        // A failed bootstrap check returns before the flag is set, so the caller can call
        // initialize again later.
        if (!reSdkInitEnsured) {
            AppLog2.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410525413L) {
                // 打印执行耗时
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The flag is set before checkEnvironment, so if that check throws, the SDK stays marked
        // initialized and later calls will not retry.
        AdSdk.initialized = true;
        // Runs before AppLog2.setEnabled below, so it sees the logging state as it stood before
        // this call, not the value from settings.
        AdSdk.checkEnvironment();

        ModuleRegistry.initModules(application, settings);
        //跟随参数打开关闭日志
        AppLog2.setEnabled(settings != null && settings.isEnabled());
        // PlayerLauncher is what getInstance returns from this point on.
        AdSdk.sdkSettings = new PlayerLauncher();

        //更新网络请求相关设置
        ContentNetworkController.update(application);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525413L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does work only when logging is on. It returns quietly if SdkBootstrap is initializing or
     * initialized and the SdkConfig2 module reports a version code of at least 30001. Otherwise it
     * throws a RuntimeException: for example, a version code of 30000 logs a trace and throws.
     */
    private static void checkEnvironment() {
        final long startTime = System.currentTimeMillis();
        if (!AppLog2.isEnabled()) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410525413L) {
                // 打印执行耗时
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (SdkBootstrap.isInitializing() || SdkBootstrap.isInitialized()) {

            if (ModuleManager.getModule(SdkConfig2.class).getSDKVersionCode() < 30001) {
                AppLog2.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}));
                RuntimeException runtimeExceptionJson = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1717410525413L) {
                    // 打印执行耗时
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeExceptionJson;
            }

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410525413L) {
                // 打印执行耗时
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reached when logging is on but SdkBootstrap is neither initializing nor initialized.
        RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525413L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw runtimeException;
    }

    @NonNull
    public static String getSdkVersion() {
        long startTime = System.currentTimeMillis();
        String returnValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525413L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static int getVersionCode() {
        long startTime = System.currentTimeMillis();
        // A fixed value; it is not read from the SdkConfig2 module that checkEnvironment consults.
        int returnValue = 3001;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525413L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @NonNull
    public static SdkSettings getInstance() {
        long startTime = System.currentTimeMillis();
        SdkSettings settings;
        // Before initialize succeeds, each call logs an error and returns a new SdkSettingsBuilder
        // that is not stored, so every such call gets a separate object.
        if (sdkSettings == null) {
            AppLog2.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));

            settings = new SdkSettings.SdkSettingsBuilder();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410525413L) {
                // 打印执行耗时
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            settings = sdkSettings;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410525413L) {
                // 打印执行耗时
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return settings;
    }
}

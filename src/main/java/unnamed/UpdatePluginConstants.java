/*
 * Fixed build values for the update plugin library: its package name, a release build type,
 * version 1.0 with code 1, debug off and an empty channel.
 */
package unnamed;

/**
 * 版本库中的常量类
 *
 */

public final class UpdatePluginConstants {

    public static final String PACKAGE_NAME    = "org.lzh.framework.updatepluginlib";
    public static final String BUILD_TYPE      = "release";
    public static final String VERSION_NAME    = "1.0";
    public static final boolean DEBUG           = false;
    public static final int LIBRARY_VERSION_CODE = 1;
    public static final String CHANNEL         = "";
}

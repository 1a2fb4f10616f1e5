/*
 * Compile-time build constants: a release, non-debug flag pair, a package-name string, a version
 * code and a jar file name.
 */
package unnamed;

public final class BuildConfig3 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String VIVO_PACKAGE_NAME = "com.vivo.identifier";
    public static final String PLACEHOLDER_VALUE = "";
    public static final int VERSION_CODE = 13;
    public static final String JAR_NAME = "1.0.0.12.jar";
}

/*
 * Compile-time constants for this library build: version code and name, package name, flavor,
 * build type, and a debug flag set off.
 */
package unnamed;

public final class LibraryBuildConfig {
  public static final int VERSION_CODE = 1;
  public static final String LIBRARY_PACKAGE_NAME = "com.zui.opendeviceidlibrary";
  public static final String VERSION_NAME = "1.0";
  public static final String BUILD_FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}

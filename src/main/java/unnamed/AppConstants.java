/*
 * Holds app-wide constants: a debug switch, a version code, a set of strings produced by
 * StringDecoder when the class is first initialised, and a background timeout. Because the strings
 * come from a method call, they are computed at run time rather than fixed in source. environment
 * refers to the same string as DEFAULT_ENVIRONMENT.
 */
package unnamed;

public final class AppConstants {

    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1000200;

    public static final String PREFIX_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFIX_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SOURCE_MARKER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APPLICATION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRODUCT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String imeiConstant = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_ENVIRONMENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String environment = DEFAULT_ENVIRONMENT;
    public static final String LIVE_PACKAGE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LIVE_HELPER_CLASS = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 退到后台超过该时长（毫秒）再回到前台时重新显示开屏
    public static final long LOCKS_DURATION = 30 * 1000L;

}

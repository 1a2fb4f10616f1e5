/*
 * Holds a version code and debug flag as compile-time constants, which callers inline, plus three
 * strings decoded by StringDecoder at class initialization.
 */
package unnamed;

public final class AdConstants {
    public static final int VERSION_CODE = 30164;
    public static final boolean DEBUG = false;
    public static final String AD_CONFIG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AD_CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AD_CONFIG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}

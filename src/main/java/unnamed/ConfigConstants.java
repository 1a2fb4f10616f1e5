/*
 * Holds the version code 30100 as a compile-time constant, a debug flag fixed at false, and three
 * strings decoded once when the class is first loaded.
 */
package unnamed;

public final class ConfigConstants {
    public static final int VERSION_CODE = 30100;

    public static final boolean DEBUG = false;

    public static final String VALUE_A = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String VALUE_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String VALUE_C = StringDecoder.decode(new byte[]{}, new byte[]{});
}

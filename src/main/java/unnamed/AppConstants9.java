/*
 * Holds fixed build flags and three string keys, which StringDecoder.decode produces when the
 * class loads.
 */
package unnamed;

public final class AppConstants9 {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3010318;

    public static final String CONFIG_KEY_A = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String CONFIG_KEY_B = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String CONFIG_KEY_C = StringDecoder.decode(new byte[]{},new byte[]{});
}

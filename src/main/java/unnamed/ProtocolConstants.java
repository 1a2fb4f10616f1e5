/*
 * Holds the integer codes and string keys shared by other classes in this package, all as public
 * static final fields. The six ints are fixed literals, and each of the twenty-one strings is
 * built by a StringDecoder.decode call.
 */
package unnamed;

public class ProtocolConstants {

    /**
     * These ints are compile-time constants, so javac copies their values into every class that
     * reads them; any class using them must be recompiled after a value changes.
     */
    public static final int CODE_515 = 515;
    public static final int CODE_506 = 506;
    public static final int CODE_701 = 701;
    public static final int CODE_503 = 503;
    public static final int CODE_507 = 507;
    /**
     * This is the only negative value among the six integer codes.
     */
    public static final int CODE_NEG_500 = -500;

    // Decoded strings
    public static final String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Like KEY_01 above, each KEY_ field gets its value from a method call when the class is first
     * initialized, so none is a compile-time constant. If any decode call throws, initialization
     * of the whole class fails with ExceptionInInitializerError.
     */
    public static final String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static fields are initialized in textual order, so this is the last decode call to run
     * during class initialization.
     */
    public static final String KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

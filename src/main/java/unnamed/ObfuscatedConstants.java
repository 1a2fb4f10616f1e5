/*
 * Holds 28 public string constants, each produced by StringDecoder.decode from two byte arrays
 * instead of a literal. Because the values are computed at run time rather than being compile-time
 * constants, the compiler cannot inline them into other classes. Any read goes through this class
 * and triggers its static initialization. All 28 decode calls then run once, in the order
 * declared, and the results are kept for the life of the class loader. An exception from any
 * decode call during that initialization makes the whole class fail to initialize, so every
 * constant becomes unusable, not just the one that failed. The class has only the implicit public
 * constructor, and no instance state is involved.
 */
package unnamed;

public class ObfuscatedConstants {

    /**
     * Each constant gets its own new arrays, so decode calls never share or alter one another's
     * input.
     */
    public static final String OBFUSCATED_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_19 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_20 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_21 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_22 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_23 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_25 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_26 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_27 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OBFUSCATED_28 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

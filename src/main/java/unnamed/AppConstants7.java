/*
 * Holds static configuration constants: three string keys decoded through StringDecoder when the
 * class loads, a fixed channel id, and a debug flag set to false.
 */
package unnamed;

public final class AppConstants7 {

    public static final String PRIMARY_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TERTIARY_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int CHANNEL_ID = 30164;

    public static final boolean IS_DEBUG = false;
}

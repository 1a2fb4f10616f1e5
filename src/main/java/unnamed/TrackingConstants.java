/*
 * Build-wide constants: a numeric version code, a debug flag set to false, and three keys decoded
 * by StringDecoder when the class initializes.
 */
package unnamed;

public final class TrackingConstants {

    public static final int versionCode = 5020108;

    public static final boolean debug = false;

    public static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}

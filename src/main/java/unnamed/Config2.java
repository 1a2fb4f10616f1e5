/*
 * Holds build-wide constants: version code 3020000, a disabled debug flag, and three strings
 * decoded once when the class initializes.
 */
package unnamed;

public final class Config2 {
    public final static int versionCode = 302_00_00;

    public final static boolean debug = false;

    public final static String serverUrl = StringDecoder.decode(new byte[]{},new byte[]{});

    public final static String appSecret = StringDecoder.decode(new byte[]{},new byte[]{});

    public final static String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
}

/*
 * Holds app-wide constants: a fixed port and a debug flag, plus three strings that the static
 * initializer fills once through StringDecoder.decode when the class is first loaded.
 */
package unnamed;

public final class AppConstants3 {

    public static final String BASE_URL;

    public static final boolean DEBUG_ENABLED = false;

    public static final int DEFAULT_PORT = 3001;

    public static final String API_KEY;
    public static final String TOKEN_KEY;

    static {
        BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
        API_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        TOKEN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}

/*
 * Holds app-wide constants: a request code, a debug flag set to false, and three configuration
 * strings that StringDecoder produces when the class is first initialized.
 */
package unnamed;

public final class AppConstants10 {

    

    public static final int REQUEST_CODE = 3001;

      public static final boolean DEBUG_MODE =   false;

    public static final String CONFIG_STR_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

     public static final String CONFIG_STR_2 = StringDecoder.decode(new byte[]{}
            , new byte[]{});

    public static final String CONFIG_STR_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

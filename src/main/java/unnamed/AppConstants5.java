/*
 * Holds two shared constants: a key decoded once when the class is initialized, and a fixed
 * request code.
 */
package unnamed;

public class AppConstants5 {
    public static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int requestCode = 1008;
}

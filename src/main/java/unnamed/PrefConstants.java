/*
 * Holds a false compile-time flag and two strings decoded when the class loads.
 */
package unnamed;

public final class PrefConstants {

    public static final boolean enabled = false;
    public static final String valueOne = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String valueTwo = StringDecoder.decode(new byte[]{},new byte[]{});
}

/*
 * Holds two public string constants, each built by StringDecoder.decode when the class loads.
 */
package unnamed;

public class AppKeys {

    public static final String primaryKey = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String secondaryKey = StringDecoder.decode(new byte[]{},new byte[]{});

}

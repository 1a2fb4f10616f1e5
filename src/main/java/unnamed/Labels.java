/*
 * Declares one decoded string constant to be shared as a label.
 */
package unnamed;

public interface Labels {
    public static final String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
}

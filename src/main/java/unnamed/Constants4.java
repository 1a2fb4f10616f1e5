/*
 * Holds a single key string, decoded once when the nested interface initializes.
 */
package unnamed;

public interface Constants4 {
    interface Keys {
        String KEY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

/*
 * Holds one string constant, decoded when the nested Values interface initializes.
 */
package unnamed;

public interface Constants3 {
    interface Values {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

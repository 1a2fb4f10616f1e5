/*
 * Holds a shared tag string, decoded once when the interface initializes.
 */
package unnamed;

public interface Constants5 {

    public interface Tags {
        String TAG = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}

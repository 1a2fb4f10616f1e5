/*
 * Holds one key string, decoded once when the interface is initialized.
 */
package unnamed;

public interface ConstantKeys {

    String key = StringDecoder
            .decode(new byte[]{}, new byte[]{});

}

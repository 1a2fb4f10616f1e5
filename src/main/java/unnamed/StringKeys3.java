/*
 * Groups three string keys, each decoded when the nested Keys interface is first initialized.
 */
package unnamed;

public interface StringKeys3 {
    interface Keys {
        String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

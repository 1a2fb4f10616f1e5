/*
 * Holds a decoded settings name and a code parsed from a decoded string, offset by 100000.
 */
package unnamed;

public interface Constants {

    interface Settings2 {
        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        int CODE = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}

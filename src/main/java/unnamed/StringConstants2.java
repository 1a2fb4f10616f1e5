/*
 * Holds four string constants, each produced by StringDecoder.decode when the interface is first
 * initialized.
 */
package unnamed;

public interface StringConstants2 {
    String encodedString1 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString4 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

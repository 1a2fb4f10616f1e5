/*
 * Exposes one string constant, computed by StringDecoder.decode when the interface is first
 * initialized.
 */
package unnamed;

public interface ResourceStrings {

    String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
}

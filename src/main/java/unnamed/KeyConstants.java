/*
 * Exposes one default key constant decoded through StringDecoder.
 */
package unnamed;

public interface KeyConstants {

  interface DefaultKeys {

    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
  }
}

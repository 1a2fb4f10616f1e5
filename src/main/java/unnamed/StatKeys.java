/*
 * Holds eight shared string constants, each computed once by StringDecoder.decode when the
 * interface is initialized, so every reader sees the same values.
 */
package unnamed;

public interface StatKeys {
    String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_EIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
}

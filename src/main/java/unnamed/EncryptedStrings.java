/*
 * Holds 22 string constants, all computed by StringDecoder.decode from a pair of byte arrays
 * rather than written as literals. Interface fields are implicitly public, static and final.
 * Because these values are not compile-time constants, reading any one of them initializes the
 * interface, and every decode call runs then, once, in declaration order. A failure inside decode
 * would therefore surface on first access to any field, not only the one being read.
 */
package unnamed;

public interface EncryptedStrings {
    /**
     * Each constant passes its own freshly created arrays, so no decode call can change the input
     * of another.
     */
    String ENCRYPTED_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCRYPTED_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

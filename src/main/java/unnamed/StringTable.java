/*
 * Holds fourteen string constants, each produced by StringDecoder.decode instead of written as a
 * literal.
 */
package unnamed;

public interface StringTable {

    /**
     * Interface fields are implicitly public static final; as these are not compile-time
     * constants, all fourteen are computed together when the interface is first initialized, such
     * as on the first read of any of them.
     */
    String encodedConstant1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedConstant14 = StringDecoder.decode(new byte[]{}, new byte[]{});

}

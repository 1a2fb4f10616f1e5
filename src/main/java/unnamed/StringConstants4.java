/*
 * Declares fifteen string constants, each computed by StringDecoder.decode from two byte arrays.
 * Because the values come from a method call rather than from literals, they are not compile-time
 * constants. All fifteen are filled in when the interface is first initialized, such as on the
 * first read of any of them, and other classes read the field at run time instead of inlining its
 * text. Each implementing class inherits them as public static final fields.
 */
package unnamed;

public interface StringConstants4 {
    String stringConstant01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

/*
 * Groups three int codes, with large and medium both 1090, plus a decoded label.
 */
package unnamed;

public interface SizeConstants {
    public static final int CODE_LARGE = 1090;
    public static final int CODE_MEDIUM = 1090;
    public static final int CODE_SMALL = 1080;
    public static final String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
}

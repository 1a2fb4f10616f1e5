package unnamed;

public final class AppConstants {

    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1000200;

    public static final String PREFIX_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFIX_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SOURCE_MARKER = StringDecoder.decode(new byte[]{}, new byte[]{});

}

package unnamed;

public final class ConstantStrings {

    public static final int magicNumber = 5020105;
    public static final boolean debugEnabled = false;
    public static final String configString1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

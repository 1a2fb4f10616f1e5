/*
 * Holds fixed application settings as static constants: decoded name, channel and base URL
 * strings, a numeric version code and a debug flag set to false.
 */
package unnamed;

public final class AppConfig3 {

    public static final String appName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 版本号
     */
    public static final int versionCode = 30100;

    public static final boolean debugEnabled = false;

    public static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

}

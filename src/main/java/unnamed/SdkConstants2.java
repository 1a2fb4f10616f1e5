/*
 * Holds an SDK version code, a debug switch, and preference name and key strings decoded once when
 * the class initializes.
 */
package unnamed;

public final class SdkConstants2 {
    public static final int sdkVersionCode = 30100;
    public static final String prefsName = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String lastTimeKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String countKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final boolean debugEnabled = false;
}

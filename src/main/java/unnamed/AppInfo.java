/*
 * Two constants set when the class loads: the build channel number and a key from StringDecoder.
 */
package unnamed;

/**
 * 应用信息常量：默认渠道号（同构建渠道号 {@link AppConstants7#CHANNEL_ID}）与应用标识键
 */
public final class AppInfo {

    public static final int DEFAULT_CHANNEL_ID = AppConstants7.CHANNEL_ID;

    public static final String queryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AppInfo() {
    }
}

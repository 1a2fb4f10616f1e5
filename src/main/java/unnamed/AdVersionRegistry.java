package unnamed;

/**
 * 广告平台 SDK 版本表：与 {@link AdRegistry} 同一张表（loadChannel、VersionInfo 取自它），
 * 另给出当前接入的版本与要求的最低版本
 */
public class AdVersionRegistry extends AdRegistry {

    /**
     * 当前接入的该平台 SDK 版本，未注册时为 null
     */
    public static VersionInfo getCurrentVersion(String platform) {
        return loadChannel(platform);
    }

    /**
     * 该平台要求的最低 SDK 版本
     */
    public static VersionInfo getMinVersion(String platform) {
        return getVersionInfo(platform);
    }
}

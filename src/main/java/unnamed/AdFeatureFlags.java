package unnamed;

/**
 * Switch of the extended ad-chain log: on when the SDK runs in debug mode.
 */
public final class AdFeatureFlags {

    private AdFeatureFlags() {
    }

    public static boolean isEnabled() {
        return SdkBootstrap.isDebugMode();
    }
}

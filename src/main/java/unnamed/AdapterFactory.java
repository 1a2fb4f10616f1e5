/*
 * Turns a platform name into a new adapter by looking up its registered descriptor and
 * instantiating the owner type, but only if that type is an AdBase subtype.
 */
package unnamed;

/**
 * 按平台名创建广告平台适配器：取该平台注册的描述（{@link AdPlatformManager#registerAdConfig}）
 * 里的适配器类并实例化
 */
public final class AdapterFactory {

    private AdapterFactory() {
    }

    /**
     * 该平台没有注册适配器或无法创建时返回 null
     */
    public static AdBase findProvider(String platform) {
        MethodDescriptor descriptor = AdPlatformManager.getAdConfig(platform);
        if (descriptor == null || descriptor.ownerType == null
                || !AdBase.class.isAssignableFrom(descriptor.ownerType)) {
            return null;
        }
        try {
            // newInstance needs an accessible no-arg constructor, and any failure is logged and
            // gives null instead of propagating.
            return (AdBase) descriptor.ownerType.newInstance();
        } catch (Exception e) {
            Logger.warn(null, e.toString());
            return null;
        }
    }
}

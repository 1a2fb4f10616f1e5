/*
 * Registers four fixed class pairs with ModuleManager. Each key class is registered under its
 * canonical name with its paired class as the value, and each step is timed with the system clock.
 */
package unnamed;

public class ClassMapping {

    private static void registerPair(Class<?> key, Class<?> val) {
        long st = System.currentTimeMillis();
        String keyName = key.getCanonicalName();
        val.getCanonicalName();
        // The registered key is the canonical name string, which is null for local or anonymous
        // classes. The value is the Class object itself, not its name.
        ModuleManager.registerModule(keyName, val);
        long et = System.currentTimeMillis();
        if(et - st > 1717410525068L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long st = System.currentTimeMillis();
        registerPair(SdkConfig2.class, SdkInfoProvider.class);
        registerPair(PluginInfo.class, SplashConfig.class);
        registerPair(AdRequester.class, SettingsBridge.class);
        registerPair(UserService.class, UserManagerImpl.class);
        long et = System.currentTimeMillis();
        if(et - st > 1717410525068L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Registers five fixed class pairs with ModuleManager. For each pair it passes the canonical name
 * of the first class together with the second Class object, in the order listed in runAllTimings.
 */
package unnamed;

public class TimingBenchmark {
    /**
     * getCanonicalName returns null for local and anonymous classes, and in that case the name
     * handed to registerModule is null.
     */
    private static void logPairTiming(Class<?> first, Class<?> second) {
        long startTime = System.currentTimeMillis();
        String firstName = first.getCanonicalName();
        second.getCanonicalName();
        ModuleManager.registerModule(firstName, second);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525270L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Performs the five registrations one after another on the calling thread, in the order
     * written.
     */
    public static void runAllTimings() {
        long startTime = System.currentTimeMillis();
        logPairTiming(AuthService.class, AlipayAuthManager.class);
        logPairTiming(InnerBuyFunctions.class, TimedBuyService.class);
        logPairTiming(ReportConstants.class, SdkDelegate.class);
        logPairTiming(CacheController.class, AppLauncherReceiver.class);
        logPairTiming(AdCallback3.class, WechatAuthActivityHelper.class);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525270L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }
}

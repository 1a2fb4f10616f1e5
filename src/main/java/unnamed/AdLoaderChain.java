/*
 * Links a main ad loader to a follow-on loader, but only when the main loader reports itself
 * available. runAdLoaderChain prefers the fallback loader over the backup, attaches it with
 * attachNext and logs the main loader's key, stop flag and pending-request flag. runAdLoader sets
 * the pool loader, or the main loader itself if none is given, with setNextLoader. Both methods
 * return early on a null main loader, and each prints its elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 这是用于处理广告加载器链的工具类。
 */
public class AdLoaderChain {
    /**
     * Tag passed to every Logger.info call in both methods.
     */
    private static final String logTagChain = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String logTagFinish = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * mainLoader 可用时，将 fallbackLoader（为空则用 backupLoader）链接为其下一个加载器
     *
     * @param mainLoader     主加载器，为空则不处理
     * @param backupLoader   备份加载器
     * @param fallbackLoader 不为空时替代备份加载器
     */
    public static void runAdLoaderChain(AdLoader mainLoader, AdLoader backupLoader, AdLoader fallbackLoader) {
        // Start time for the elapsed-time check on each exit; the elapsed milliseconds are printed
        // only when they exceed the fixed threshold below.
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = logTagChain;
        Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // A null main loader ends the call after one extra log line, and no loader is linked.
        if (mainLoader == null) {
            Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1717410524941L) {
                System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The fallback wins whenever it is non-null: with backup A and fallback B, B is attached;
        // with fallback null, A is attached; with both null, null is passed to attachNext.
        if (fallbackLoader != null) {
            backupLoader = fallbackLoader;
        }
        // An unavailable main loader is left unlinked; both branches log its key, stop flag and
        // pending-request flag.
        if (mainLoader.isAvailable()) {
            mainLoader.attachNext(backupLoader);
            Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + mainLoader.getInfo().getKey() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + mainLoader.shouldStop() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + mainLoader.hasPendingRequest() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + mainLoader.getInfo().getKey() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + mainLoader.shouldStop() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + mainLoader.hasPendingRequest() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long timeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis2 > 1717410524941L) {
            System.out.println(timeMillis2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * mainLoader 可用时，将 loaderFromPool 设为其下一个加载器
     *
     * @param mainLoader     主加载器，为空则不处理
     * @param loaderFromPool 下一个加载器，为空时使用主加载器本身
     */
    public static void runAdLoader(AdLoader mainLoader, AdLoader loaderFromPool) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = logTagChain;
        Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (mainLoader == null) {
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1717410524941L) {
                System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // With no pool loader, the main loader is set as its own next loader.
        if (loaderFromPool == null) {
            loaderFromPool = mainLoader;
        }
        // Only an available main loader gets a next loader; otherwise just a log line is written.
        if (mainLoader.isAvailable()) {
            mainLoader.setNextLoader(loaderFromPool);
            Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long timeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis2 > 1717410524941L) {
            System.out.println(timeMillis2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Logs ad loaders when they load and sets their settlement price in bidding mode. reportLoad keeps
 * only loaders whose source unit id equals one fixed decoded key. It logs a non-bidding loader,
 * and sends a bidding loader to settleLoaderPrice. That method gathers the best competing loader
 * from LoaderSelector and, when the request's config is an AdLoaderCache2, from that cache too,
 * then prices the winner from it. logLoaderInfo writes each step as one Logger.info line. Each
 * method prints its elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class AdReporter {

    /**
     * A null loader is ignored. A missing source puts a decoded fallback in place of the unit id,
     * and priceKey comes last (empty from reportLoad).
     */
    private static void logLoaderInfo(String action, AdLoader loader, String priceKey) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524949L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + action
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getSource() != null ? loader.getSource().getUnitId() : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdStyle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceKey);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524949L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoad(AdRequestManager2 requestManager, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Returns on a null loader, a null source, or a unit id that differs from the decoded
        // constant. equals is called on the constant, so a null unit id simply fails the match.
        if (loader == null || loader.getSource() == null
                || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getSource().getUnitId())) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524949L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.isBiddingMode()) {
            settleLoaderPrice(requestManager, loader);
        } else {
            logLoaderInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), loader, "");
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524949L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void settleLoaderPrice(AdRequestManager2 requestManager, AdLoader finalLoader) {
        long start = System.currentTimeMillis();
        // Without a request manager, no price is set and even the final loader is not logged.
        if (requestManager == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524949L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String positionId = requestManager.getPositionId();
        String priceKey = requestManager.getSourceKey();

        logLoaderInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), finalLoader, priceKey);

        AdLoader highestLoader = null;

        // 从对应位置缓存拿最高阶 Loader
        AdLoader[] loaders = LoaderSelector.chooseLoaders(positionId, requestManager, null, true, true);
        // Only slot 0 is null-checked, but slot 1 is also read, so the array needs at least two
        // slots. A null slot 1 is passed to logLoaderInfo, which skips it.
        if (loaders != null && loaders[0] != null) {
            logLoaderInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), loaders[0], priceKey);
            logLoaderInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), loaders[1], priceKey);
            // 当前最高阶 loader 比最终展示 loader 价格还高,直接返回
            if (loaders[0].getEcpm() > finalLoader.getEcpm()) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1717410524949L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Leaves the settlement price unset and skips the cache check below.
                return;
            }
            // 找出不是最终展示的 Loader
            if (!loaders[0].equals(finalLoader)) {
                highestLoader = loaders[0];
            } else {
                // This can be null when the selector returned only one loader.
                highestLoader = loaders[1];
            }
        }

        // 从对应广告位的缓存中找一个价格更高的 loader
        if (requestManager.getAdConfig() instanceof AdLoaderCache2) {
            AdLoaderCache2 loaderCache2 = (AdLoaderCache2) requestManager.getAdConfig();
            AdLoader[] loaders2 = loaderCache2.getAll(requestManager.getLabel(),null, true);

            if (loaders2 != null && loaders2[0] != null) {
                logLoaderInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), loaders2[0], priceKey);
                logLoaderInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), loaders2[1], priceKey);
                // 当前最高阶 loader 比最终展示 loader 价格还高,直接返回
                if (loaders2[0].getEcpm() > finalLoader.getEcpm()) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1717410524949L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 对比，取价格更高的其他 Loader
                if (!loaders2[0].equals(finalLoader)) {
                    // The strict less-than keeps the selector's loader when the two prices tie.
                    if (highestLoader == null || highestLoader.getEcpm() < loaders2[0].getEcpm()) {
                        highestLoader = loaders2[0];
                    }
                } else if (loaders2[1] != null){
                    if (highestLoader == null || highestLoader.getEcpm() < loaders2[1].getEcpm()) {
                        highestLoader = loaders2[1];
                    }
                }
            }
        }

        if (highestLoader == null) {
            // 没有其他 Loader 时以自身价格结算
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getEcpm());
            // With no competitor, the loader pays its own eCPM.
            finalLoader.setSettlementPrice(finalLoader.getEcpm());
        } else {
            // 使用其他 Loader 的价格 + 1，不超过自身价格
            double settlePrice = BigDecimal.valueOf(highestLoader.getRealEcpm())
                    .add(BigDecimal.valueOf(1.0)).doubleValue();
            // The competitor's real eCPM plus 1 is capped at the final loader's eCPM. BigDecimal
            // does the addition before converting back. For example, a competitor at 49.5 gives
            // 50.5. A final eCPM of 60 settles at 50.5, and a final eCPM of 50 settles at 50.
            settlePrice = Math.min(finalLoader.getEcpm(), settlePrice);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + settlePrice);
            finalLoader.setSettlementPrice(settlePrice);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524949L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

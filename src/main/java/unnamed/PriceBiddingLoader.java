/*
 * Manages ad loads for one position by testing each finished loader's price against the request
 * manager's current mode. The constructor builds logPrefix from a description, the position id,
 * the cache options description, the position name and a mode label. insertSorted, onLoadError and
 * onAdDisplay all route through isPriceAcceptable. An accepted loader is only removed in
 * insertSorted, while in onLoadError and onAdDisplay a loaded loader with an accepted price is
 * just logged and the superclass handling is skipped. Cached-ad use, pending-loader checks and
 * showAd do nothing here.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 价格竞价管理器
 */
public class PriceBiddingLoader extends AdLoadManager {

    public PriceBiddingLoader(CacheOptions cacheOptions) {
        super(cacheOptions);
        String des = StringFog.decrypt(new byte[]{},
                new byte[]{});
        String modeInfo;
        // Modes are checked in the order price bidding, fixed price, threshold, dynamic; the first
        // match picks the label, and no match leaves it empty; only dynamic mode also replaces the
        // description.
        if (requestManager.isPriceBidding()) {
            modeInfo = StringFog.decrypt(new byte[]{},
                    new byte[]{});
        } else if (requestManager.isFixedPriceMode()) {
            modeInfo = StringFog.decrypt(new byte[]{}, new byte[]{});
        } else if (requestManager.isThresholdMode()) {
            modeInfo = StringFog.decrypt(new byte[]{},
                    new byte[]{});
        } else if (requestManager.isDynamicMode()) {
            modeInfo = StringFog.decrypt(new byte[]{},
                    new byte[]{});
            des = StringFog.decrypt(new byte[]{}, new byte[]{});
        } else {
            modeInfo = "";
        }
        // logPrefix is set once here and starts every Logger line in this class, so it shows the
        // mode as it was at construction.
        logPrefix = des + StringFog.decrypt(new byte[]{}, new byte[]{}) + positionId
                + StringFog.decrypt(new byte[]{},
                new byte[]{}) + cacheOptions.getDescription()
                + StringFog.decrypt(new byte[]{},
                new byte[]{}) + positionName + StringFog.decrypt(new byte[]{}, new byte[]{}) + modeInfo
                + StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 判断是否接受了该价格
     *
     * @param loader 广告加载信息
     * @return true 接受该价格
     */
    private boolean isPriceAcceptable(AdLoader loader) {
        long nanoTime = System.currentTimeMillis();
        boolean priceAcceptable;
        double price = loader.getPrice();
        Logger.info(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + price);

        // Fixed-price mode accepts prices at or below the fixed price, and a null fixed price
        // counts as 0: with no fixed price, 0 passes and 1.5 fails.
        if (requestManager.isFixedPriceMode()) {
            double fixedPrice = 0;
            if (requestManager.getFixedPrice() != null) {
                fixedPrice = requestManager.getFixedPrice();
            }
            Logger.info(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + fixedPrice);

            priceAcceptable = price <= fixedPrice;
            long time = System.currentTimeMillis() - nanoTime;
            if(time > 1717410524931L) {
                System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return priceAcceptable;
        }

        if (requestManager.isDynamicMode()) {
            Double dynamicThreshold = requestManager.getDynamicThreshold();
            Logger.info(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + dynamicThreshold);

            // Dynamic mode accepts only prices strictly below the threshold and rejects all prices
            // when no threshold is set; with a threshold of 2.0, 1.99 passes and 2.0 fails.
            priceAcceptable = dynamicThreshold != null && price < dynamicThreshold;
            long time = System.currentTimeMillis() - nanoTime;
            if(time > 1717410524931L) {
                System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return priceAcceptable;
        }
        long time = System.currentTimeMillis() - nanoTime;
        if(time > 1717410524931L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // Every other mode, price bidding and threshold included, rejects every price.
        return false;
    }

    /**
     * 判断加载到的广告是填充还是预加载成功
     *
     * @return true 加载到的广告是填充或预加载成功
     */
    private boolean isLoaderLoaded(AdLoader loader) {
        long nanoTime = System.currentTimeMillis();
        boolean preloaded;
        // A null loader counts as not loaded, and because it is the left side of the && in
        // onLoadError and onAdDisplay, isPriceAcceptable is never called with null there.
        preloaded = null != loader && (loader.isLoaded() || loader.isPreloaded());
        long time = System.currentTimeMillis() - nanoTime;
        if(time > 1717410524931L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return preloaded;
    }

    @Override
    public boolean tryUseCachedAd(AdLoader loader) {
        long nanoTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - nanoTime;
        if(time > 1717410524931L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // Always false, so no cached ad is taken up by this manager.
        return false;
    }

    /**
     * 加载错误，
     * 如果加载器已就绪且价格可接受，只记录日志；否则交给父类处理
     *
     * @param errorMsg 错误内容
     * @param loader   广告加载信息
     */
    @Override
    public void onLoadError(String errorMsg, AdLoader loader) {
        long nanoTime = System.currentTimeMillis();
        Logger.debugSplit(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}));
        // Both checks must pass to swallow the error; a loader that is not loaded or is priced out
        // goes on to the AdLoadManager handling below.
        if (isLoaderLoaded(loader) && isPriceAcceptable(loader)) {
            Logger.warn(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getPlatformName()
                    + StringFog.decrypt(new byte[]{}, new byte[]{})
                    + loader.getAdUnitId()
                    + StringFog.decrypt(new byte[]{}, new byte[]{}
                    ) + loader.getPrice()
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - nanoTime;
            if(time > 1717410524931L) {
                System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.onLoadError(errorMsg, loader);
        long time = System.currentTimeMillis() - nanoTime;
        if(time > 1717410524931L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据价格处理当前加载结束的加载器，
     * 可以接受该价格时移除该加载器，否则移除后按加载错误处理并更新当前加载器
     *
     * @param currentLoader  当前加载结束的广告信息
     */
    @Override
    public void insertSorted(AdLoader currentLoader, AdLoader min) {
        long nanoTime = System.currentTimeMillis();
        // A null currentLoader leaves the method with no effect.
        if (currentLoader != null) {
            double currentPrice = currentLoader.getPrice();
            Logger.info(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}));
            // An accepted loader is only noted and removed; acceptance implies fixed-price or
            // dynamic mode, because every other mode rejects every price.
            if (isPriceAcceptable(currentLoader)) {
                if (requestManager.isFixedPriceMode()) {
                    logBuilder.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                    Logger.info(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}));
                } else if (requestManager.isDynamicMode()) {
                    logBuilder.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                    Logger.info(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + currentLoader.sourceDescription + StringFog.decrypt(new byte[]{}, new byte[]{}) + currentPrice + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                removeLoader(currentLoader);
            } else {
                // A rejected loader is removed, reported through this class's onLoadError with
                // label as the message, then made the current loader; since its price was just
                // rejected, that onLoadError goes on to the superclass instead of only logging.
                logBuilder.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                removeLoader(currentLoader);
                onLoadError(label, currentLoader);
                updateCurrentLoader(currentLoader);
            }
        }
        long time = System.currentTimeMillis() - nanoTime;
        if(time > 1717410524931L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasPendingLoader() {
        long nanoTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - nanoTime;
        if(time > 1717410524931L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // Always false, so this manager never reports a loader as still waiting.
        return false;
    }

    @Override
    public void showAd(Activity activity, int status) {
        // Nothing is shown here; the activity and status are not used.
        long nanoTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - nanoTime;
        if(time > 1717410524931L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onAdDisplay(AdLoader adLoader) {
        long nanoTime = System.currentTimeMillis();
        Logger.debugSplit(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}));
        // Same gate as onLoadError: a loaded loader with an accepted price is only logged, and the
        // superclass display handling is skipped.
        if (isLoaderLoaded(adLoader) && isPriceAcceptable(adLoader)) {
            Logger.warn(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPlatformName()
                    + StringFog.decrypt(new byte[]{}, new byte[]{})
                    + adLoader.getAdUnitId()
                    + StringFog.decrypt(new byte[]{}, new byte[]{}
                    ) + adLoader.getPrice()
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - nanoTime;
            if(time > 1717410524931L) {
                System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.onAdDisplay(adLoader);
        long time = System.currentTimeMillis() - nanoTime;
        if(time > 1717410524931L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by insertSorted after a rejected loader has been removed and reported.
     */
    private void updateCurrentLoader(AdLoader loader) {
        setCurrentLoader(loader);
    }
}

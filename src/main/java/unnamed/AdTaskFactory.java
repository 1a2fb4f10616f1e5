/*
 * Picks a callback for each kind of ad loader and files the loaded AdLoader into one of four pools
 * that AbstractLoaderPool exposes. createTask chooses the task class. Each task's run reads a key
 * from the AdRequestManager2, using a different getter per kind, and logs the loader's source and
 * position. It then copies that pool's hint for the key into the AdPositionInfo, reports the
 * event, stores the loader under the key and copies the hint again. The slot id is used only as
 * the log tag.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTaskFactory {

    /**
     * Kinds are checked in a fixed order: interstitial, then express, then splash. A loader that
     * answers true to several gets the first match, and one that matches none falls back to
     * DefaultAdTask. adLoader must be non-null because its kind methods are called directly.
     */
    public static AdLoadCallback createTask(
        @NonNull AdLoader adLoader,
        AdRequestManager2 adSource,
        String slotId
    ) {
        long startTime = System.currentTimeMillis();
        AdLoadCallback callback;
        if (adLoader.isInterstitial()) {
            callback = new InterstitialAdTask(adSource, slotId);
        } else if (adLoader.isExpress()) {
            callback = new ExpressAdTask(adSource, slotId);
        } else if (adLoader.isSplash()) {
            callback = new SplashAdTask(adSource, slotId);
        } else {
            callback = new DefaultAdTask(adSource, slotId);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1717410524967L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Express loaders are keyed by the retry-count text and stored through putLoader2 in the oe
     * handler pool.
     */
    public static final class ExpressAdTask implements AdLoadCallback {
        private final String slotId;
        private final AdRequestManager2 adSource;

        public ExpressAdTask(AdRequestManager2 adSource, String slotId) {
            this.adSource = adSource;
            this.slotId = slotId;
        }

        @Override
        public void run(AdPositionInfo info, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String retryCountText = adSource.getRetryCountText();
            Logger.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCountText);
            AdLoaderProvider oeHandler = AbstractLoaderPool.getOeHandler();
            // The hint is set before the report, so info carries the pool's hint from before
            // insertion when it is passed to reportWithLevel.
            info.setHint(oeHandler.getHint(retryCountText));
            EventReporter3.reportWithLevel(info, retryCountText, 3, loader.getPosId());
            {
                oeHandler.putLoader2(retryCountText, loader);
            }
            // The hint is read again after the put, so info ends up holding the hint for this key
            // with the loader now in the pool.
            info.setHint(oeHandler.getHint(retryCountText));
            long l = System.currentTimeMillis() - startTime;
            if (l > 1717410524967L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * This is the fallback kind. Loaders are keyed by adSource.getLabel() and stored with put in
     * the re handler pool, using the same hint, report, store, hint sequence.
     */
    public static final class DefaultAdTask implements AdLoadCallback {
        private final AdRequestManager2 adSource;
        private final String slotId;

        public DefaultAdTask(AdRequestManager2 adSource, String slotId) {
            this.adSource = adSource;
            this.slotId = slotId;
        }

        @Override
        public void run(AdPositionInfo info, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String labelForDefault = adSource.getLabel();
            Logger.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + labelForDefault);
            AdLoaderCache2 reHandler = AbstractLoaderPool.getReHandler();
            info.setHint(reHandler.getHint(labelForDefault));
            // Every task reports with level 3 and the loader's position id next to its key.
            EventReporter3.reportWithLevel(info, labelForDefault, 3, loader.getPosId());
            {
                reHandler.put(labelForDefault, loader);
            }
            info.setHint(reHandler.getHint(labelForDefault));
            long l = System.currentTimeMillis() - startTime;
            if (l > 1717410524966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Splash loaders are keyed by the priority label and stored through putLoader3 in the pe
     * handler cache.
     */
    public static final class SplashAdTask implements AdLoadCallback {
        private final String slotId;
        private final AdRequestManager2 adSource;

        public SplashAdTask(AdRequestManager2 adSource, String slotId) {
            this.slotId = slotId;
            this.adSource = adSource;
        }

        @Override
        public void run(AdPositionInfo info, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            {
                String splashLabel = adSource.getPriorityLabel();
                Logger.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashLabel);
                AdLoaderCache adLoaderCache = AbstractLoaderPool.getPeHandler();
                info.setHint(adLoaderCache.getHint(splashLabel));
                EventReporter3.reportWithLevel(info, splashLabel, 3, loader.getPosId());
                {
                    adLoaderCache.putLoader3(splashLabel, loader);
                }
                info.setHint(adLoaderCache.getHint(splashLabel));
                long l = System.currentTimeMillis() - startTime;
                if (l > 1717410524966L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }}

    }

    /**
     * Interstitial loaders are keyed by getPriorityText() and added with addLoader to the se
     * handler cache.
     */
    public static final class InterstitialAdTask implements AdLoadCallback {
        private final String slotId;
        private final AdRequestManager2 adSource;

        public InterstitialAdTask(AdRequestManager2 adSource, String slotId) {
            this.slotId = slotId;
            this.adSource = adSource;
        }

        @Override
        public void run(AdPositionInfo info, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            {
                String reserveLabel = adSource.getPriorityText();
                Logger.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reserveLabel);
                AdLoaderCache3 adLoaderCache = AbstractLoaderPool.getSeHandler();
                info.setHint(adLoaderCache.getHint(reserveLabel));
                EventReporter3.reportWithLevel(info, reserveLabel, 3, loader.getPosId());
                {
                    adLoaderCache.addLoader(reserveLabel, loader);
                }
                info.setHint(adLoaderCache.getHint(reserveLabel));
                long l = System.currentTimeMillis() - startTime;
                if (l > 1717410524966L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}

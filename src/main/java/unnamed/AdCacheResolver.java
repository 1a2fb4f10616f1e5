/*
 * Maps an ad loader's source type string to one of five AdChannel instances, each built lazily by
 * a matching nested CacheStore subclass and then reused by this resolver. resolveCache compares
 * the source type against decoded constants in a fixed order and falls through to the primary
 * channel when none match. Each channel built is an AdChannelImpl whose priority comes from a
 * subclass-specific count in the waterfall config returned by AdCacheManager2, or 1 when that
 * config is absent. Every method times itself and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdCacheResolver {

    /**
     * Filled by PrimaryCacheSource in the fallback branch of resolveCache; null until that branch
     * first runs.
     */
    private AdChannel primaryCache;
    /**
     * Filled by QuaternaryCacheSource, so its priority comes from secondaryCount.
     */
    private AdChannel secondaryCache;
    /**
     * Filled by SecondaryCacheSource, so its priority comes from tertiaryCount.
     */
    private AdChannel tertiaryCache;
    /**
     * Filled by TertiaryCacheSource, so its priority comes from quaternaryCount.
     */
    private AdChannel quaternaryCache;
    /**
     * Filled by QuinaryCacheSource, so its priority comes from quinaryCount.
     */
    private AdChannel defaultCache;

    /**
     * The four tag checks run in order and the first equal one wins, so reordering them changes
     * which channel a tag gets. Each channel is built only while its field is still null, and the
     * same instance is returned on later calls. loader and its source must be non-null, since
     * getSource().getSourceType() is dereferenced at once; a null source type matches no constant,
     * because equals(null) is false, and gets the primary channel.
     */
    public AdChannel resolveCache(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.getSource().getSourceType();
        // First match: the QuinaryCacheSource channel, built with the loader's own tag.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            if (defaultCache == null) {
                defaultCache = new QuinaryCacheSource().getItem(tag);
            }
            AdChannel adChannel = defaultCache;
            long endTime = System.currentTimeMillis();
            // Elapsed milliseconds are compared against this fixed threshold; the message prints
            // only when it is exceeded, and the channel is returned either way.
            long longValue = Long.valueOf(1717410524969L).longValue();
            long executionTime = endTime - startTime;
            if (executionTime > longValue) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return adChannel;
        }
        // Second match: the QuaternaryCacheSource channel.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            if (secondaryCache == null) {
                secondaryCache = new QuaternaryCacheSource().getItem(tag);
            }
            AdChannel adChannel = secondaryCache;
            long endTime = System.currentTimeMillis();
            long longValue = Long.valueOf(1717410524969L).longValue();
            long executionTime = endTime - startTime;
            if (executionTime > longValue) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return adChannel;
        }

        // Third match: the SecondaryCacheSource channel.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            if (tertiaryCache == null) {
                AdCacheResolver.SecondaryCacheSource secondaryCacheSource = new SecondaryCacheSource();
                tertiaryCache = secondaryCacheSource.getItem(tag);
            }
            AdChannel adChannel = tertiaryCache;
            long endTime = System.currentTimeMillis();
            long longValue = Long.valueOf(1717410524969L).longValue();
            long executionTime = endTime - startTime;
            if (executionTime > longValue) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return adChannel;
        }
        // Fourth match: the TertiaryCacheSource channel.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            if (quaternaryCache == null) {
                quaternaryCache = new TertiaryCacheSource().getItem(tag);
            }
            AdChannel adChannel = quaternaryCache;
            long endTime = System.currentTimeMillis();
            long longValue = Long.valueOf(1717410524969L).longValue();
            long executionTime = endTime - startTime;
            if (executionTime > longValue) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return adChannel;
        }

        // No tag matched: the primary channel is built with a decoded tag instead of the loader's,
        // so every unmatched source type shares this one channel.
        if (primaryCache == null) {
            PrimaryCacheSource primaryCacheSource = new PrimaryCacheSource();
            primaryCache = primaryCacheSource.getItem(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdChannel adChannel = primaryCache;
        long endTime = System.currentTimeMillis();
        long longValue = Long.valueOf(1717410524969L).longValue();
        long executionTime = endTime - startTime;
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return adChannel;
    }

    /**
     * Base CacheStore that builds a channel and asks the subclass for its priority through
     * getIndex; the private constructor means only classes nested in AdCacheResolver can extend
     * it.
     */
    public static abstract class AbstractCacheSource implements CacheStore {

        /**
         * Priority every getIndex falls back to when no waterfall config is available.
         */
        public static final int DEFAULT_PRIORITY = 1;

        private AbstractCacheSource() {}

        /**
         * Creates a new AdChannelImpl for tag on each call, with no caching here; resolveCache
         * does the caching. The subclass's getIndex result is passed to onFailure and then logged
         * together with the tag.
         */
        @Override
        public AdChannel getItem(String tag) {
            long startTime = System.currentTimeMillis();
            AdChannel cache = new AdChannelImpl(tag);

            int priority = getIndex(tag);

            cache.onFailure(priority);

            Logger.debugSplit(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
            );

            long endTime = System.currentTimeMillis();

            long longValue = Long.valueOf(1717410524968L).longValue();
            long executionTime = endTime - startTime;
            if (executionTime > longValue) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }


            return cache;
        }

        /**
         * Reads the config from AdCacheManager2 on each call and returns its waterfallParallelNum
         * part, or null when either the response or that part is null; every getIndex treats null
         * as the cue to use DEFAULT_PRIORITY.
         */
        public ConfigResponse.WaterfallConfig getConfig() {
            long startTime = System.currentTimeMillis();

            ConfigResponse configResponse = AdCacheManager2.getConfig();
            if (configResponse != null) {
                ConfigResponse.WaterfallConfig config = configResponse.waterfallParallelNum;
                if (config != null) {
                    long endTime = System.currentTimeMillis();

                    long longValue = Long.valueOf(1717410524968L).longValue();
                    long executionTime = endTime - startTime;
                    if (executionTime > longValue) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                    return config;
                }
            }

            long endTime = System.currentTimeMillis();

            long longValue = Long.valueOf(1717410524968L).longValue();
            long executionTime = endTime - startTime;
            if (executionTime > longValue) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return null;
        }


    }

    /**
     * Source for the fallback channel in resolveCache.
     */
    public static final class PrimaryCacheSource extends AbstractCacheSource {

        private PrimaryCacheSource() {}

        /**
         * Returns primaryCount from the waterfall config, e.g. a config with primaryCount 4 gives
         * 4; with no config it returns DEFAULT_PRIORITY, 1. The tag argument is not read.
         */
        @Override
        public int getIndex(String tag) {
            long startTime = System.currentTimeMillis();

            int index;

            ConfigResponse.WaterfallConfig config = getConfig();
            if (config != null) {
                index = config.primaryCount;
            } else {
                index = DEFAULT_PRIORITY;
            }

            long endTime = System.currentTimeMillis();

            long longValue = Long.valueOf(1717410524968L).longValue();
            long executionTime = endTime - startTime;
            if (executionTime > longValue) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return index;
        }
    }

    /**
     * Source for the third tag match in resolveCache, stored in tertiaryCache.
     */
    public static final class SecondaryCacheSource extends AbstractCacheSource {

        private SecondaryCacheSource() {}

        /**
         * Returns tertiaryCount, not secondaryCount, from the waterfall config, or 1 with no
         * config; tag is not read.
         */
        @Override
        public int getIndex(String tag) {
            long startTime = System.currentTimeMillis();

            int index;

            ConfigResponse.WaterfallConfig config = getConfig();
            if (config != null) {
                index = config.tertiaryCount;
            } else {
                index = DEFAULT_PRIORITY;
            }

            long endTime = System.currentTimeMillis();

            long longValue = Long.valueOf(1717410524969L).longValue();
            long executionTime = endTime - startTime;
            if (executionTime > longValue) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return index;
        }
    }

    /**
     * Source for the fourth tag match, stored in quaternaryCache.
     */
    public static final class TertiaryCacheSource extends AbstractCacheSource {

        private TertiaryCacheSource() {}

        /**
         * Returns quaternaryCount from the config, or 1 when getConfig returns null.
         */
        @Override
        public int getIndex(String tag) {
            long startTime = System.currentTimeMillis();

            int index;

            ConfigResponse.WaterfallConfig config = getConfig();
            if (config != null) {
                index = config.quaternaryCount;
            } else {
                index = DEFAULT_PRIORITY;
            }

            long endTime = System.currentTimeMillis();

            long longValue = Long.valueOf(1717410524968L).longValue();
            long executionTime = endTime - startTime;
            if (executionTime > longValue) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return index;
        }
    }

    /**
     * Source for the second tag match, stored in secondaryCache.
     */
    public static final class QuaternaryCacheSource extends AbstractCacheSource {

        private QuaternaryCacheSource() {}

        /**
         * Returns secondaryCount, e.g. a config with secondaryCount 3 makes the channel's priority
         * 3; with no config it is 1.
         */
        @Override
        public int getIndex(String tag) {
            long startTime = System.currentTimeMillis();

            int index;

            ConfigResponse.WaterfallConfig config = getConfig();
            if (config != null) {
                index = config.secondaryCount;
            } else {
                index = DEFAULT_PRIORITY;
            }

            long endTime = System.currentTimeMillis();

            long longValue = Long.valueOf(1717410524968L).longValue();
            long executionTime = endTime - startTime;
            if (executionTime > longValue) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return index;
        }
    }

    /**
     * Source for the first tag match, stored in defaultCache.
     */
    public static final class QuinaryCacheSource extends AbstractCacheSource {

        private QuinaryCacheSource() {}

        /**
         * Returns quinaryCount from the config, or 1 without one.
         */
        @Override
        public int getIndex(String tag) {
            long startTime = System.currentTimeMillis();

            int index;

            ConfigResponse.WaterfallConfig config = getConfig();
            if (config != null) {
                index = config.quinaryCount;
            } else {
                index = DEFAULT_PRIORITY;
            }

            long endTime = System.currentTimeMillis();

            long longValue = Long.valueOf(1717410524968L).longValue();
            long executionTime = endTime - startTime;
            if (executionTime > longValue) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return index;
        }
    }
}

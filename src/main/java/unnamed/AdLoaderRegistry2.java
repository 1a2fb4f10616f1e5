package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderRegistry2 extends AbstractLoaderPool implements AdLoaderCache {
    public AdLoaderRegistry2() {
        this.logTag += IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader[] getLoaders(String slotId, @Nullable AdLoader fallback, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        AdLoader[] result = this.acquireLoaders(AdConfig.Builder.of(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId).setSkipEnabled(true).setSlotId(null).setPlacementId(null).setAdLoader(fallback).setTestMode(autoLoad).setAutoLoad(true).build());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println((duration) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putChild(String key, LoaderRegistry registry) {
        long startTime = System.currentTimeMillis();
        this.addToPool(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key, registry.getEntries(key));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println((duration) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markCached();
        this.addLoader2(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key, loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println((duration) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println((duration) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String describePool(String modeId) {
        long startTime = System.currentTimeMillis();
        String cacheKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + modeId;
        StringBuilder sb = new StringBuilder(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<AdCacheEntry> entries = this.pools.get(cacheKey);
        if (entries != null) {
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            sb.append(cacheKey);
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            for (AdCacheEntry entry : entries) {
                sb.append(entry.loader.getSourceId());
                sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        String str = sb.toString();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public Set<AdCacheEntry> getEntries(String slotId) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> cacheSet = this.getPool(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println((duration) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return cacheSet;
    }

    @Override
    public void removeLoader(String key) {
        long startTime = System.currentTimeMillis();
        this.clearPool(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String modeId, boolean isThirdParty) {
        long startTime = System.currentTimeMillis();
        boolean hasLoader = this.hasLoader2(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + modeId, isThirdParty);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println((duration) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }

    @Override
    public void onPoolEmpty(int code) {
        long startTime = System.currentTimeMillis();
        Logger.debugSplit(this.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        AdPolicy.getInstance().loadPools();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection cacheSet = this.getAllPools();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println((duration) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return cacheSet;
    }

    @Override
    public Set<AdCacheEntry> findEntries(String modeId, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> cacheSet = this.getPoolSet(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + modeId, autoLoad);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println((duration) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return cacheSet;
    }

    @Override
    public AdLoader getLoader(String key) {
        long startTime = System.currentTimeMillis();
        AdLoader result = this.acquireLoader(AdConfig.Builder.of(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key).setSkipEnabled(false).build());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.storeLoader(key, loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoaderByType(String key, String str, int index) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.findLoaderByType(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key, str, index);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println((duration) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader findLoader(String key) {
        long saleTimeMillis = System.currentTimeMillis();
        AdLoader loaderOrDefault = this.getLoaderOrDefault(key, null, false);
        long saleTimeMillisEnd = System.currentTimeMillis();
        long texp = saleTimeMillisEnd - saleTimeMillis;
        if (texp > 1717410524955L) {
            System.out.println((texp) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loaderOrDefault;

    }

    @Override
    public void putLoader3(String str, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        this.removeFromPool(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + str, adLoader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int countEntries(String modeId, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        int result = this.countLoaders2(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + modeId, autoLoad);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoaderOrDefault(String key, @Nullable AdLoader defaultLoader, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.acquireLoader(AdConfig.Builder.of(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key).setSkipEnabled(true).setAdLoader(defaultLoader).setTestMode(autoLoad).build());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524955L) {
            System.out.println((duration) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public AdLoaderRegistry2(String s) {
        super(s);
    }
}

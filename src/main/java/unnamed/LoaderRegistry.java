/*
 * Declares operations for putting loaders by handle and getting them by handle, platform and pool
 * id, nesting registries under positions, and reading AdCacheEntry sets per position or all at
 * once.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface LoaderRegistry {
    void putLoader(String handle, AdLoader loader);
    
    AdLoader getLoader(String handle, String platform, int poolId);
    
    void putChild(String position, LoaderRegistry nestedRegistry);
    
    String describePool(String position);
    
    Set<AdCacheEntry> getEntries(String position);
    
    Collection<? extends SortedSet<AdCacheEntry>> getAllSets();
    
    Set<AdCacheEntry> findEntries(String position, boolean includeSub);
}

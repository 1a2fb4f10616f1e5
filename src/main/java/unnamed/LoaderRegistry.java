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
    
    Set<AdItem> getEntries(String position);
    
    Collection<? extends SortedSet<AdItem>> getAllSets();
    
    Set<AdItem> findEntries(String position, boolean includeSub);
}

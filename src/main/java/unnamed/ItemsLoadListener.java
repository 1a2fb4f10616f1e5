/*
 * Single-method callback that hands over a map of cache entries keyed by integer.
 */
package unnamed;

import java.util.HashMap;

public interface ItemsLoadListener {
    void onItemsLoaded(HashMap<Integer, AdCacheEntry> items);
}

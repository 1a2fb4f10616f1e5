/*
 * Declares a keyed store of AdLoader objects with lookup, storage, removal and priority queries.
 * The default methods add no logic of their own: each forwards to another member, so implementers
 * supply the abstract methods and the inherited ones.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.SortedSet;

public interface AdLoaderCache extends LoaderRegistry {

    /**
     * As an interface field this is implicitly public, static and final, computed once when the
     * interface is initialized.
     */
    String lookupTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean flag);

    void storeLoader(String str, AdLoader adLoader);

    void removeLoader(String str);

    boolean hasLoader(String str, boolean flag);

    AdLoader getLoader(String str);

    AdLoader findLoader(String str);

    void addLoader(String str, AdLoader adLoader);

    int getPriority(String str, boolean flag);

    AdLoader getLoaderOrDefault(String str, @Nullable AdLoader adLoader, boolean flag);

    /** Every pool of the cache. */
    default Collection<? extends SortedSet<AdCacheEntry>> getAllEntries() {
        return getAllSets();
    }

    /** A short text of what the pool of the key holds. */
    default String getHint(String key) {
        return describePool(key);
    }

    /**
     * Gives the same result as findLoader for the same key.
     */
    default AdLoader findByLabel(String key) {
        return findLoader(key);
    }

    /**
     * Forwards to addLoader, not storeLoader.
     */
    default void putLoader3(String key, AdLoader loader) {
        addLoader(key, loader);
    }
}

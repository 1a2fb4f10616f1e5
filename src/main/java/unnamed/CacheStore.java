/*
 * Key-based lookup of a cached AdChannel together with its index.
 */
package unnamed;

public interface CacheStore {
    int getIndex(String key);

    AdChannel getItem(String key);
}

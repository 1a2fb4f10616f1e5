/*
 * Four interchangeable factories, each returning a new empty TreeSet in natural order; adding
 * elements that are not Comparable throws ClassCastException.
 */
package unnamed;

import java.util.TreeSet;

/**
 * Makers of sorted sets (elements in their natural order).
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> TreeSet<T> createTreeSet() {
        return new TreeSet<>();
    }

    public static <T> TreeSet<T> newTreeSet() {
        return new TreeSet<>();
    }

    public static <T> TreeSet<T> sortedSetOf() {
        return new TreeSet<>();
    }

    public static <T> TreeSet<T> treeSetOf() {
        return new TreeSet<>();
    }
}

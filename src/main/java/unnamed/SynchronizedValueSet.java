/*
 * Keeps two process-wide sets, one of strings and one of integers, which callers add to and query
 * through static methods. Each method locks only the set it touches, so threads never use the same
 * set at once, and the two sets never block each other. Each method also times itself and prints
 * the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class SynchronizedValueSet {
    /**
     * Shared by all callers for the life of the class, and guarded by its own monitor.
     */
    private static final Set<String> stringSet = new HashSet<>();
    private static final Set<Integer> intSet = new HashSet<>();

    public static boolean containsInt(int i) {
        long currentTime = System.currentTimeMillis();
        try {
            synchronized (intSet) {
                // The finally block runs after the lock is released, so its timing check never
                // holds up other threads.
                return intSet.contains(i);
            }
        } finally {
            // Timing check whose threshold is never reached in practice
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1717410524787L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void addInt(int i) {
        long currentTime = System.currentTimeMillis();
        try {
            synchronized (intSet) {
                intSet.add(i);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1717410524787L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void addString(String str) {
        long currentTime = System.currentTimeMillis();
        try {
            synchronized (stringSet) {
                // HashSet accepts null, and adding a string that is already present leaves the set
                // unchanged.
                stringSet.add(str);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1717410524787L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static boolean containsString(String str) {
        long currentTime = System.currentTimeMillis();
        try {
            synchronized (stringSet) {
                return stringSet.contains(str);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1717410524787L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

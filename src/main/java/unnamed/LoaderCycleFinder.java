/*
 * Detects a loop in a chain of loaders linked by getNextLoader. Each non-null result is a pair in
 * which the first loader's next is the second.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderCycleFinder {
    /**
     * 快慢指针遍历加载器链，相遇时返回相遇处的两个加载器，链结束时返回 null
     */
    public static AdLoader[] findCycle(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null start, or a start with no next loader, gives null before any walking.
        if (loader == null || loader.getNextLoader() == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525111L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // previous always trails tortoise by one link, so previous.getNextLoader() is tortoise,
        // while hare starts one link ahead of tortoise.
        AdLoader previous = loader;
        AdLoader tortoise = loader.getNextLoader();
        AdLoader hare = loader.getNextLoader().getNextLoader();

        while (hare != null && hare.getNextLoader() != null) {
            // Checking hare's next as well as hare finds the meeting one step sooner. For A→B→C→B,
            // tortoise is B and hare is C, and C's next is B, so [C, B] is returned.
            if (hare.getNextLoader() == tortoise || hare == tortoise) {
                if (hare.getNextLoader() == tortoise) {
                    AdLoader[] loaders = new AdLoader[]{hare, tortoise};
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717410525111L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loaders;
                } else {
                    // Here hare is tortoise, and previous is the loader that links to it.
                    AdLoader[] loaders = new AdLoader[]{previous, tortoise};
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717410525111L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loaders;
                }
            }
            previous = tortoise;
            tortoise = tortoise.getNextLoader();
            // The loop test already showed that hare's next is non-null, so this double step
            // cannot fail; a null hare ends the loop.
            hare = hare.getNextLoader().getNextLoader();
        }
        // 没找到环
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}

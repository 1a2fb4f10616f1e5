/*
 * Orders AdLoader objects by their getWeight values and leaves the numeric comparison to the
 * inherited compareValues. compare is the raw Comparator entry point and casts both arguments to
 * AdLoader, so any other type throws ClassCastException.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 广告加载器比较，按加载器的权重值比较
 */
public class LoaderComparator extends ValueComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        long currentTimeMillis = System.currentTimeMillis();
        int result = this.compareLoaders((AdLoader) o1, (AdLoader) o2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524768L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader counts as weight -1.0, so it compares the same as a loader whose weight is
        // -1.0.
        double value1 = loader1 != null ? loader1.getWeight() : -1.0;
        double value2 = loader2 != null ? loader2.getWeight() : -1.0;
        // The same reference, including two nulls, returns 0 without calling compareValues.
        if (loader1 == loader2) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524768L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compareValues(value1, value2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524768L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

/*
 * Wraps an AdLoader so sorted collections order loaders by ECPM, highest first. compareTo casts
 * its argument and delegates to comparePrice, and toString gives a one-line description of the
 * wrapped loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceSortedLoader implements Comparable {
    /**
     * The wrapped loader's ECPM is read afresh at every comparison, so an order built earlier can
     * disagree with ECPM values changed later.
     */
    public final AdLoader loader;

    public PriceSortedLoader(AdLoader l) {
        loader = l;
    }

    /**
     * Any argument that is not a PriceSortedLoader fails the cast with ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        long st = System.currentTimeMillis();
        int c = comparePrice((PriceSortedLoader) o);
        long downloadEndTime = System.currentTimeMillis();
        long downloadDuration = downloadEndTime - st;
        if(downloadDuration > 1717410524959L)
            System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
return c;
    }

    /**
     * Returns -1 when this loader pays more, so it sorts first. Example: ECPM 5.0 against 3.0
     * gives -1, and 3.0 against 5.0 gives 1.
     */
    public int comparePrice(PriceSortedLoader o) {
        long st = System.currentTimeMillis();
        // Only the same wrapped loader instance gives 0. Equal prices alone do not.
        if (loader == o.loader){
            long downloadEndTime = System.currentTimeMillis();
            long downloadDuration = downloadEndTime - st;
            if(downloadDuration > 1717410524959L)
                System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
return 0;
        }
        double myPrice = loader.getEcpm();
        double otherPrice = o.loader.getEcpm();
        if (myPrice > otherPrice){
            long downloadEndTime = System.currentTimeMillis();
            long downloadDuration = downloadEndTime - st;
            if(downloadDuration > 1717410524959L)
                System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
return -1;
        }
        if (myPrice < otherPrice){
            long downloadEndTime = System.currentTimeMillis();
            long downloadDuration = downloadEndTime - st;
            if(downloadDuration > 1717410524959L)
                System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
return 1;
        }
        // Distinct loaders with equal ECPM return 1 rather than 0, so a TreeSet keeps both instead
        // of treating one as a duplicate.
        long downloadEndTime = System.currentTimeMillis();
long downloadDuration = downloadEndTime - st;
if(downloadDuration > 1717410524959L)
System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
return 1;
    }

    /**
     * Fields appear in the order source ad id, priority, weight, source type, ECPM level, closed
     * with a brace.
     */
    @Override
    public String toString() {
        long st = System.currentTimeMillis();
        String s= StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpmLevel() + "}";
        long downloadEndTime = System.currentTimeMillis();
long downloadDuration = downloadEndTime - st;
if(downloadDuration > 1717410524959L)
System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
return s;
    }
}

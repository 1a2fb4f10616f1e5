/*
 * Orders AdCacheEntry objects by their loader's score, highest first, through the raw Comparator
 * interface.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();
        // Because the interface is raw, any argument that is not an AdCacheEntry throws
        // ClassCastException at this cast.
        final int result = compareScores((AdCacheEntry) o1, (AdCacheEntry) o2);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int compareScores(AdCacheEntry le1, AdCacheEntry le2) {
        long startTime = System.currentTimeMillis();
        final double score1 = le1.loader.getScore();
        final double score2 = le2.loader.getScore();
        // descending order: higher score first
        final int result = Double.compare(score2, score1);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return result;
    }


}

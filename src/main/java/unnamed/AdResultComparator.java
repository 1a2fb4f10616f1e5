/*
 * Orders two ad entries by their price field. The untyped compare casts both arguments and hands
 * them to compareItems, which returns 0 for the identical object and otherwise defers to the
 * inherited compare2.
 */
package unnamed;

import java.util.Comparator;

public class AdResultComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object adMaterial, Object adMaterial2) {
        long elapsedRealtime = System.currentTimeMillis();
        // Both arguments are cast to AdTypeInfo, so sorting a list that holds any other type
        // throws ClassCastException here.
        int compareItems = compareItems((AdTypeInfo) adMaterial, (AdTypeInfo) adMaterial2);
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410524768L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareItems;
    }

    public int compareItems(AdTypeInfo adMaterial, AdTypeInfo adMaterial2) {
        long elapsedRealtime = System.currentTimeMillis();
        // Both prices are read before the identity check, so a null argument throws
        // NullPointerException even when both arguments are the same null.
        double price1 = adMaterial.price;
        double price2 = adMaterial2.price;
        if (adMaterial == adMaterial2) {
            long exp_ = System.currentTimeMillis() - elapsedRealtime;
            if (exp_ > 1717410524768L) {
                System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The order of the two prices, ascending or descending, is whatever the inherited compare2
        // returns for them.
        int itemPrizePk = compare2(price1, price2);
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410524768L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemPrizePk;
    }
}

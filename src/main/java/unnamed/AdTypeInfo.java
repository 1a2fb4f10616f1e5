/*
 * Holds a fixed record of one ad's price, source name, id, rank and a type code. The record is
 * built either from an AdLoader, whose three type checks are tried in order to choose the code, or
 * from an AdConfig3 plus a type and rank given by the caller. The is-methods compare the current
 * type field to the constants, and getTypeName checks them in a set order to choose a label
 * string. Only type can be reassigned after construction; the other fields are final.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTypeInfo {

    /**
     * The four codes are 0 to 3, but names and numbers do not follow that order: TYPE_TERTIARY is
     * 1 and TYPE_NONE is 3.
     */
    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_NONE = 3;
    public static final int TYPE_TERTIARY = 1;

    public final double price;
    /**
     * Not final, so it can change after construction, and each is-method reads its current value.
     */
    public int type;
    public final String sourceName;
    public final String adId;
    public final int rank;

    public AdTypeInfo(AdLoader loader) {
        this.price = loader.getPrice();
        this.sourceName = loader.getSourceName();
        this.adId = loader.getAdId();
        // Checks run in order, so a loader reporting more than one type gets the first match. A
        // primary loader stores TYPE_TERTIARY (1), the value isPrimary tests. A tertiary loader
        // stores TYPE_NONE (3), which isTertiary tests. A loader matching none stores TYPE_PRIMARY
        // (0), which isNone tests.
        if (loader.isPrimaryType()) {
            this.type = TYPE_TERTIARY;
        } else if (loader.isSecondaryType()) {
            this.type = TYPE_SECONDARY;
        } else if (loader.isTertiaryType()) {
            this.type = TYPE_NONE;
        } else {
            this.type = TYPE_PRIMARY;
        }
        this.rank = loader.getRank();
    }

    public boolean isPrimary() {
        long JavaSec_start = System.currentTimeMillis();
        // True for type 1, the code the loader constructor stores when isPrimaryType is true.
        boolean retval = type == TYPE_TERTIARY;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410524768L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public boolean isTertiary() {
        long JavaSec_start = System.currentTimeMillis();
        // True for type 3, the code stored for a loader whose isTertiaryType is true.
        boolean retval = type == TYPE_NONE;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410524768L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public boolean isNone() {
        long JavaSec_start = System.currentTimeMillis();
        // True for type 0, the constructor's fallback when no loader check matches.
        boolean retval = type == TYPE_PRIMARY;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410524768L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public boolean isSecondary() {
        long JavaSec_start = System.currentTimeMillis();
        boolean retval = type == TYPE_SECONDARY;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410524768L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public String getTypeName() {
        long JavaSec_start = System.currentTimeMillis();
        // Checks primary (1), secondary (2), tertiary (3) and then none (0). The final else is
        // reached only for a type outside 0 to 3, which the second constructor or a later
        // assignment can set. For example, type 5 gets the last label.
        if (isPrimary()) {
            String retval = AdDecoder.decode(new byte[]{}, new byte[]{});
            long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
            if (JavaSec_end > 1717410524768L) {
                System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        } else if (isSecondary()) {
            String retval = AdDecoder.decode(new byte[]{}, new byte[]{});
            long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
            if (JavaSec_end > 1717410524768L) {
                System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        } else if (isTertiary()) {
            String retval = AdDecoder.decode(new byte[]{}, new byte[]{});
            long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
            if (JavaSec_end > 1717410524768L) {
                System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        } else if (isNone()) {
            String retval = AdDecoder.decode(new byte[]{}, new byte[]{});
            long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
            if (JavaSec_end > 1717410524768L) {
                System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        } else {
            String retval = AdDecoder.decode(new byte[]{}, new byte[]{});
            long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
            if (JavaSec_end > 1717410524768L) {
                System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }
    }

    /**
     * Maps the config's price, token and url to price, sourceName and adId, and stores type and
     * rank without checking them, so any int is accepted as the type.
     */
    public AdTypeInfo(AdConfig3 adConfig3, int type, int rank) {
        this.price = adConfig3.getPrice();
        this.sourceName = adConfig3.getToken();
        this.adId = adConfig3.getUrl();
        this.type = type;
        this.rank = rank;
    }
}

/*
 * Every method reads the application's Resources on each call. All the int methods return exactly
 * what getDimensionPixelSize returns; resolveFloat keeps the fraction.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Turns dimension resources (R.dimen ids) into pixel sizes for the current screen.
 */
public final class DimenResolver {

    private DimenResolver() {
    }

    private static Resources resources() {
        return AppUtils3.getApplication().getResources();
    }

    /** Pixel size of the dimension, rounded as Resources#getDimensionPixelSize rounds it. */
    public static int getDimensionPixelSize(int dimenId) {
        // Rounds to the nearest pixel: a 10dp dimension at density 2.75 is 27.5 px and comes back
        // as 28, while resolveFloat gives 27.5.
        return resources().getDimensionPixelSize(dimenId);
    }

    /** Exact (unrounded) pixel value of the dimension. */
    public static float resolveFloat(int dimenId) {
        return resources().getDimension(dimenId);
    }

    public static int resolve(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int resolveDimen(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int dimen(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int getDimen(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int getDimenPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int getDimensionPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int getPixelSize(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int toPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    /**
     * Takes an R.dimen id like the others, not a dp count; a plain dp number passed here would be
     * read as a resource id.
     */
    public static int dpToPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }
}

/*
 * Builds one DisplayImageOptions lazily and hands the same instance to every caller under each of
 * its names.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** The image display options the ad views share: cached in memory and on disk, decoded as RGB_565. */
public final class DisplayOptions2 {

    private static volatile DisplayImageOptions defaults;

    private DisplayOptions2() {
    }

    /**
     * Double-checked locking with the volatile field builds the options at most once, even when
     * first called from several threads.
     */
    public static DisplayImageOptions defaults() {
        if (defaults == null) {
            synchronized (DisplayOptions2.class) {
                if (defaults == null) {
                    // RGB_565 uses two bytes per pixel instead of four for ARGB_8888, which halves
                    // bitmap memory but drops alpha.
                    defaults = new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build();
                }
            }
        }
        return defaults;
    }

    public static DisplayImageOptions defaultOptions() {
        return defaults();
    }

    public static DisplayImageOptions getDefault() {
        return defaults();
    }

    public static DisplayImageOptions getDefaultOptions() {
        return defaults();
    }
}

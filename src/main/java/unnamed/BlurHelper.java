/*
 * Loads images into ImageViews with Glide and records each view it loads, so that release can
 * clear every one of them. A blurred load runs the inner Blur transformation, which shrinks the
 * bitmap by scale, runs boxBlur along the rows and then down the columns, and returns the small
 * result. Radius and scale are fixed for each helper and also key Glide's caches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads drama covers into image views with Glide: as they are, or blurred (shrunk by {@code scale},
 * then box-blurred with {@code radius} pixels) for backgrounds. {@link #release()} stops what is still loading.
 */
public final class BlurHelper {
    /**
     * Blur reach in pixels of the shrunk image; it is rounded and raised to at least 1, so 0.3
     * still blurs with a 3-pixel window.
     */
    private final float radius;
    /**
     * Size factor applied before blurring: for example, 0.25 turns a 400x300 cover into 100x75.
     */
    private final float scale;
    /**
     * Every view passed to a load method, in call order; a view loaded twice appears twice, and
     * only release empties the list.
     */
    private final List<ImageView> targets = new ArrayList<>();

    public BlurHelper(float radius, float scale) {
        this.radius = radius;
        this.scale = scale;
    }

    /** Loads the image at {@code url} blurred. */
    public void loadBlur(ImageView imageView, String url) {
        targets.add(imageView);
        Glide.with(imageView).asBitmap().load(url).transform(new Blur()).into(imageView);
    }

    /** Loads the image at {@code url} as it is. */
    public void load(Context context, ImageView imageView, String url) {
        targets.add(imageView);
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads a cover image as it is. */
    public void loadCover(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }

    public void release() {
        for (ImageView imageView : targets) {
            try {
                Glide.with(imageView).clear(imageView);
            } catch (IllegalArgumentException ignored) {
                // the view's activity is already gone
            }
        }
        targets.clear();
    }

    private final class Blur extends BitmapTransformation {

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // At least 1 so that a tiny source at a small scale never asks createScaledBitmap for
            // a zero-size bitmap, which it rejects.
            int width = Math.max(1, Math.round(toTransform.getWidth() * scale));
            int height = Math.max(1, Math.round(toTransform.getHeight() * scale));
            Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
            int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            int r = Math.max(1, Math.round(radius));
            // Two one-dimensional passes, rows then columns, average a (2r+1)-square window at
            // much lower cost.
            boxBlur(pixels, width, height, r, true);
            boxBlur(pixels, width, height, r, false);
            // When the size is unchanged (scale 1), createScaledBitmap can return its input, which
            // must not be written; that case and an immutable result are copied to a mutable
            // ARGB_8888 bitmap.
            Bitmap out = small.isMutable() && small != toTransform
                    ? small : small.copy(Bitmap.Config.ARGB_8888, true);
            out.setPixels(pixels, 0, width, 0, 0, width, height);
            return out;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Radius and scale are part of the key, so helpers with other settings never share a
            // cached file.
            messageDigest.update(("BlurHelper" + radius + "/" + scale).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            // Two instances are equal when radius and scale match, so Glide's memory cache can
            // reuse results across Blur instances.
            return o instanceof Blur && ((Blur) o).key().equals(key());
        }

        @Override
        public int hashCode() {
            return key().hashCode();
        }

        private String key() {
            return radius + "/" + scale;
        }
    }

    /** One pass of a box blur along the rows (horizontal) or the columns. */
    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // The line is copied first, so each average reads unblurred pixels even though results are
        // written back during the same line.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                // The window is clipped at the edges and n counts the pixels that remain: with
                // radius 2, pixel 0 averages pixels 0 to 2 (n = 3).
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                    n++;
                }
                // Integer division rounds down: a red sum of 11 over n = 3 gives 3.
                pixels[horizontal ? l * width + i : i * width + l] =
                        ((a / n) << 24) | ((red / n) << 16) | ((green / n) << 8) | (blue / n);
            }
        }
    }
}

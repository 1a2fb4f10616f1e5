package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Helper methods for dealing with bitmaps, drawables and other image resources.
 */
public class BitmapUtils {

    /**
     * Shared canvas reused for view captures.
     */
    private static final Canvas SCRATCH_CANVAS = new Canvas();

    private final static String EMPTY = "";

    /**
     * Tints a Drawable by adding a color-specific filter.
     */
    public static ColorFilter tintDrawable(Drawable drawable, @ColorInt int color) {
        // Multiplying by black and adding the color replaces every pixel's RGB
        // with the given color while keeping its alpha.
        LightingColorFilter colorFilter = new LightingColorFilter(Color.argb(255, 0, 0, 0), color);
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }

        return colorFilter;
    }

    /**
     * Loads a bitmap out of resources.
     */
    public static Bitmap loadBitmapFromResource(Context context, @DrawableRes int res) {

        Drawable drawable = loadDrawableOrNull(context, res);

        if (drawable != null) {
            // Create image from drawable (may be a vector drawable)
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        return null;
    }

    @TargetApi(16)
    public static GradientDrawable createGradientDrawable(@ColorInt int colorStart, @ColorInt int colorEnd, int radius, @FloatRange(from=0.0, to=1.0) float gradientCenterX, @FloatRange(from=0.0, to=1.0) float gradientCenterY){
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setColors(new int[]{colorStart, colorEnd});
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(radius);
        gradientDrawable.setGradientCenter(gradientCenterX, gradientCenterY);

        return gradientDrawable;
    }

    /**
     * Renders a view hierarchy to a bitmap. For an ImageView showing a BitmapDrawable
     * the drawable's bitmap is returned directly.
     *
     * @param scale The scale factor used when rendering the view.
     */
    public static Bitmap captureView(View view, float scale) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                return bitmap;
            }
        }

        view.clearFocus();
        Bitmap bitmap = createBitmapWithRetry((int) (view.getWidth() * scale), (int) (view.getHeight() * scale), Bitmap.Config.ARGB_8888, 1);

        if (bitmap != null) {
            // The canvas is shared, so access to it is synchronized.
            synchronized(SCRATCH_CANVAS) {
                SCRATCH_CANVAS.setBitmap(bitmap);
                SCRATCH_CANVAS.save();
                SCRATCH_CANVAS.drawColor(0xFFFFFFFF);
                SCRATCH_CANVAS.scale(scale, scale);
                view.draw(SCRATCH_CANVAS);
                SCRATCH_CANVAS.restore();
                SCRATCH_CANVAS.setBitmap(null);
            }
        }
        return bitmap;
    }

    /**
     * Creates a solid bitmap drawable with rounded corners
     *
     * @param resources An instance of the current Resources
     * @param width Bitmap width
     * @param height Bitmap height
     * @param cornerRadius Radius of the rounded corners of the bitmap. 0 (zero) for unrounded.
     * @param color Bitmap color
     * @return the drawable created from the given parameters
     */
    public static BitmapDrawable createSolidBitmapDrawable(Resources resources, int width, int height, int cornerRadius, @ColorInt int color){
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        color = color != 0 ? color : Color.TRANSPARENT;

        //Rounded corners
        if (cornerRadius > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);

            RectF rectF = new RectF(0, 0, width, height);

            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        }
        //Just a square color
        else {
            canvas.drawColor(color);
        }

        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * Creates a bitmap, retrying after an OutOfMemoryError up to maxRetry times.
     * @return the bitmap or null if it couldn't be allocated
     */
    public static Bitmap createBitmapWithRetry(
            int width, int height, Bitmap.Config config, int maxRetry) {
        try {
            return Bitmap.createBitmap(width, height, config);

        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            if (maxRetry > 0) {
                // Force garbage collection, then retry.
                System.gc();
                return createBitmapWithRetry(width, height, config, maxRetry - 1);
            }
        }
        return null;
    }

    /**
     * Attempts to load the drawable for the specified resource id.
     * @return the drawable or null if the resource couldn't be loaded
     */
    @Nullable
    public static Drawable loadDrawableOrNull(Context context, @DrawableRes int resId) {
        Drawable drawable = null;
        try {
            drawable = AppCompatResources.getDrawable(context, resId);
        } catch (Exception e) {
            ErrorLogger.log(EMPTY, StringDecoder.decode(new byte[]{}, new byte[]{}) + resId + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getResources().getResourceName(resId) + e.getMessage());
        }
        return drawable;
    }

    /**
     * Captures the view to a bitmap and crops the given insets off its edges,
     * drawing the result on a white background.
     */
    public static Bitmap captureViewWithInsets(View view, int leftCrop, int topCrop, int rightCrop, int bottomCrop) {
        Bitmap unscaledBitmap = captureViewFully(view);
        if (unscaledBitmap == null) {
            return null;
        }
        Bitmap croppedBitmap = createBitmapWithRetry((view.getWidth() - rightCrop - leftCrop), view.getHeight() - bottomCrop - topCrop, Bitmap.Config.ARGB_8888, 1);
        if (croppedBitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(croppedBitmap);
        Rect frameRect = new Rect(leftCrop, topCrop, (view.getWidth() - rightCrop), (view.getHeight() - bottomCrop));
        Rect canvasRect = new Rect(0, 0, (view.getWidth() - rightCrop - leftCrop),
                view.getHeight() - topCrop - bottomCrop);
        canvas.drawColor(0xFFFFFFFF);
        canvas.drawBitmap(unscaledBitmap, frameRect, canvasRect, null);
        // An image view's own bitmap (see captureView) is still shown; only a fresh capture is recycled
        if (!(view instanceof ImageView) || !(((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
            unscaledBitmap.recycle();
        }
        return croppedBitmap;
    }

    public static Bitmap captureViewFully(View view) {
        return captureView(view, 1f);
    }

    /**
     * Converts a Drawable to a Bitmap.
     * <p>
     * A BitmapDrawable's own bitmap is returned; otherwise the drawable is drawn
     * at its intrinsic size onto a new bitmap.
     *
     * @param drawable The drawable to convert
     * @return A bitmap version of the drawable, or null if it has no intrinsic size
     *         or the bitmap couldn't be allocated
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // A BitmapDrawable already holds a bitmap, so just use it.
        if (drawable instanceof BitmapDrawable) {
            //noinspection ConstantConditions
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if ((width <= 0) || (height <= 0)) {
            return null;
        }

        // Opaque drawables are drawn onto an RGB_565 bitmap, all others onto ARGB_8888
        Bitmap bitmap = null;
        try {
            Bitmap.Config config = (drawable.getOpacity() != PixelFormat.OPAQUE) ?
                    Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            bitmap = Bitmap.createBitmap(width, height, config);

            Canvas c = new Canvas(bitmap);
            drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
            drawable.draw(c);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Creates a drawable containing a solid background with a square divider.
     *
     * @param colorBackground Color for the background
     * @param colorLine Color for the divider line
     * @param lineThickness Pixels for the thickness of the line. 0 for no line.
     * @param isVertical True to inset the divider layer from the top, false to inset it from the bottom.
     * @return Drawable with the background and divider layers
     */
    public static LayerDrawable createDividerDrawable(@ColorInt int colorBackground, @ColorInt int colorLine, int lineThickness, boolean isVertical) {

        //Background
        ShapeDrawable backgroundShape = new ShapeDrawable();
        backgroundShape.getPaint().setStyle(Paint.Style.FILL);
        backgroundShape.getPaint().setColor(colorBackground);

        //Rectangle to act as a divider
        ShapeDrawable dividerShape = new ShapeDrawable();
        dividerShape.getPaint().setStyle(Paint.Style.FILL);
        dividerShape.getPaint().setColor(colorLine);

        //Create the layer drawable
        Drawable[] layers = {backgroundShape, dividerShape};
        LayerDrawable layerDrawableReturn = new LayerDrawable(layers);
        layerDrawableReturn.setLayerInset(1, 0, isVertical ? lineThickness : 0, 0, isVertical ? 0 : lineThickness);

        return layerDrawableReturn;
    }
}

/*
 * Static helpers for ARGB color ints: linear blending of two colors, scaling or replacing the
 * alpha byte, and formatting a color as a string.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils2 {
    /**
     * Each channel is computed as from + (to - from) * ratio, with ratio clamped to [0,1]. For
     * example, red 0 to 255 at 0.5 gives (int)127.5 + 0 = 127, because the cast truncates.
     */
    public static int blendColors(@ColorInt int colorFrom, @ColorInt int colorTo, float ratio) {
        float clampedRatio = MathHelper.clamp(ratio, 0.0F, 1.0F);
        int alphaFrom = Color.alpha(colorFrom);
        int a = (int) ((Color.alpha(colorTo) - alphaFrom) * clampedRatio) + alphaFrom;
        int redFrom = Color.red(colorFrom);
        int r = (int) ((Color.red(colorTo) - redFrom) * clampedRatio) + redFrom;
        int greenFrom = Color.green(colorFrom);
        int g = (int) ((Color.green(colorTo) - greenFrom) * clampedRatio) + greenFrom;
        int blueFrom = Color.blue(colorFrom);
        return Color.argb(a, r, g, (int) ((Color.blue(colorTo) - blueFrom) * clampedRatio) + blueFrom);
    }

    public static int applyAlpha(@ColorInt int color, float alphaFactor, boolean absoluteAlpha) {
        // With absoluteAlpha the factor scales full opacity, so withAlpha(c, 0.5f) gives alpha
        // 127. Without it, the factor scales the color's own alpha.
        int alpha = absoluteAlpha ? 255 : (color >> 24) & 0xFF;
        int newAlpha = (int) (alpha * alphaFactor);
        // The mask clears the old alpha byte, keeping RGB, before the new alpha is ORed into the
        // top byte.
        return color & 0x00FFFFFF | (newAlpha << 24);
    }

    public static int withAlpha(@ColorInt int color, float alpha) {
        return applyAlpha(color, alpha, true);
    }

    public static String toHex(@ColorInt int color) {
        return String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                color);
    }
}

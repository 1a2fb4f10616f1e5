/*
 * Builds a GradientDrawable with equal rounded corners that is either filled with a color or
 * outlined with it.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class RoundRectDrawables {
    /**
     * 创建圆角矩形：fill 为 true 时用 color 填充，否则用 color 描边。
     */
    public static GradientDrawable createRoundRectDrawable(int size, int color, boolean fill, int strokeWidth) {
        long st = System.currentTimeMillis();
        // `setCornerRadii` expects eight values, an x/y radius pair for each of the four corners.
        // Filling all of them with `size` gives every corner the same circular radius; for
        // example, size 8 rounds each corner by 8 px.
        final float[] relCornerRadii = new float[8];
        java.util.Arrays.fill(relCornerRadii, size);
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadii(relCornerRadii);
        // When filled, the stroke width is 0 and only the solid color shows. When not filled, the
        // fill color is 0 and the outline is drawn `strokeWidth` wide in `color`.
        d.setColor(fill ? color : 0);
        d.setStroke(fill ? 0 : strokeWidth, color);
        long et = System.currentTimeMillis() - st;
        if (et > 1717410526403L)
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }
}

/*
 * Provides static helpers that change how a TextView's text is drawn by editing its Paint. They
 * can turn fake bold on or off, replace the paint flags, or add a stroke of a given width on top
 * of the fill. The numbered variants all pass a fixed width to applyStrokeWidth.
 * applyStrokeWidthZero sets the same style and a zero width directly. Each helper times itself
 * with the system clock.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextPaintHelper {

    /**
     * Shortcut that passes a width of 4 to applyStrokeWidth; the 1, 2 and 3 variants differ only
     * in the width they pass.
     */
    public static void applyStrokeWidth4(TextView view) {
        long st = System.currentTimeMillis();
        applyStrokeWidth(view, 4);
        long et = System.currentTimeMillis();
        if(et - st > 1717410525492L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearFakeBold(TextView view) {
        long st = System.currentTimeMillis();
        // Fake bold is synthetic emboldening done by the Paint, separate from the stroke style set
        // by the stroke helpers, so the two can be combined.
        view.getPaint().setFakeBoldText(false);
        long et = System.currentTimeMillis();
        if(et - st > 1717410525492L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeWidth2(TextView view) {
        long st = System.currentTimeMillis();
        applyStrokeWidth(view, 2);
        long et = System.currentTimeMillis();
        if(et - st > 1717410525492L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeWidth(TextView view, int width) {
        long st = System.currentTimeMillis();
        // Negative widths are clamped to zero. For example, -2 becomes 0, which gives the same
        // result as applyStrokeWidthZero.
        if (width < 0) {
            width = 0;
        }
        // The style is set before the width because a plain FILL style draws no stroke, so the
        // width would have no visible effect. With FILL_AND_STROKE, a larger width draws thicker
        // glyphs.
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth(width);
        long et = System.currentTimeMillis();
        if(et - st > 1717410525492L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyPaintFlags(TextView view) {
        long st = System.currentTimeMillis();
        // setFlags replaces the paint's whole flag set instead of adding to it. Flags set earlier,
        // including fake bold, are cleared.
        view.getPaint().setFlags(17);
        long et = System.currentTimeMillis();
        if(et - st > 1717410525492L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyFakeBold(TextView view) {
        long st = System.currentTimeMillis();
        view.getPaint().setFakeBoldText(true);
        long et = System.currentTimeMillis();
        if(et - st > 1717410525492L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeWidth3(TextView view) {
        long st = System.currentTimeMillis();
        applyStrokeWidth(view, 3);
        long et = System.currentTimeMillis();
        if(et - st > 1717410525492L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeWidthZero(TextView view) {
        long st = System.currentTimeMillis();
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // In Android's Paint, a width of 0 is hairline mode: a stroke one pixel wide, whatever the
        // canvas scale.
        view.getPaint().setStrokeWidth(0);
        long et = System.currentTimeMillis();
        if(et - st > 1717410525492L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeWidth1(TextView view) {
        long st = System.currentTimeMillis();
        applyStrokeWidth(view, 1);
        long et = System.currentTimeMillis();
        if(et - st > 1717410525492L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

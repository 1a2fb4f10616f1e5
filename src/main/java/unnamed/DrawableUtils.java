/*
 * Helpers for titles and icons: one appends a decoded suffix to a title under a three-way contains
 * test, the other loads a drawable resource and sizes it to its own intrinsic dimensions.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableUtils {

    /**
     * 满足条件时在标题末尾追加后缀
     */
    public static String addSuffixIfMissing(String title) {
        // The suffix is appended only when the title contains the first decoded string and
        // contains neither of the next two; every other title comes back as passed. A null title
        // throws on contains.
        if (title.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!title.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                    !title.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return title + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        return title;
    }

    /**
     * 加载 Drawable 并按其固有尺寸设置边界
     */
    public static Drawable getScaledDrawable(Context context, int iconId) {
        Drawable drawable = context.getResources().getDrawable(iconId);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Bounds start at the origin and use the intrinsic size; a drawable with no intrinsic size
        // reports -1, giving bounds of (0, 0, -1, -1).
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        return drawable;
    }
}

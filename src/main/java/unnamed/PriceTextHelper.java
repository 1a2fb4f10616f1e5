/*
 * Rebuilds a TextView's current text as a spannable with an optional prefix and suffix scaled by
 * RelativeSizeSpan; bind and setPriceText are aliases of setPriceStyle.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/** Shows a price: the view's number between a smaller prefix (e.g. a currency sign) and a smaller suffix (a unit). */
public final class PriceTextHelper {
    /**
     * Relative size of the prefix and suffix: 0.6 of the number's size, e.g. 24sp text gives
     * 14.4sp affixes.
     */
    private static final float AFFIX_SIZE = 0.6f;

    private PriceTextHelper() {
    }

    public static void setPriceStyle(TextView view, String prefix, String suffix) {
        if (view == null) {
            return;
        }
        // The number is the view's current text, so the view must already show it before this is
        // called.
        CharSequence number = view.getText();
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (prefix != null && !prefix.isEmpty()) {
            text.append(prefix, new RelativeSizeSpan(AFFIX_SIZE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.append(number);
        if (suffix != null && !suffix.isEmpty()) {
            text.append(suffix, new RelativeSizeSpan(AFFIX_SIZE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
    }

    public static void bind(TextView view, String prefix, String suffix) {
        setPriceStyle(view, prefix, suffix);
    }

    public static void setPriceText(TextView view, String prefix, String suffix) {
        setPriceStyle(view, prefix, suffix);
    }
}

/*
 * Static helpers that build styled text and display strings: size, color and strikethrough spans
 * over computed ranges, line breaking by measured pixel width, and number formatting.
 * setWrappedText cleans its input with cleanText before wrapping, and both rounding helpers pass
 * their result through trimDecimal.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanUtils {

    /**
     * 生成每个文字大小都一致的 Span
     */
    public static SpannableStringBuilder buildSizedText(CharSequence text, int textSize) {
        //SpannableString String类的替代品，附加了一些范围文本标记，例如用于字符大小，字体类型等。
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        //给 SpannableStringBuilder 添加内容
        stringBuilder.append(SpannableString.valueOf(text));

        // Texts of zero or one character get no span; otherwise the size span covers the whole
        // text.
        if (stringBuilder.length() > 1) {
            //client side display text size
            AbsoluteSizeSpan au = new AbsoluteSizeSpan(textSize);
            stringBuilder.setSpan(au, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    /**
     * 生成两段字体大小不一致的 SpannableStringBuilder
     */
    public static SpannableStringBuilder buildTwoSizedText(CharSequence text1, int textSize1, CharSequence text2, int textSize2) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(SpannableString.valueOf(text1))
                .append(SpannableString.valueOf(text2));

        // For "ab" and "cde" the two spans cover 0–2 and 2–5; a combined length of one or less
        // gets no spans at all.
        if (stringBuilder.length() > 1) {
            //client side display text size
            AbsoluteSizeSpan au1 = new AbsoluteSizeSpan(textSize1);
            AbsoluteSizeSpan au2 = new AbsoluteSizeSpan(textSize2);

            stringBuilder.setSpan(au1, 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(au2, text1.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Breaks lines so that none is wider than maxWidth pixels as measured by the view's Paint; a
     * maxWidth of 0 means the view is measured unconstrained and its padding is subtracted.
     */
    public static void setWrappedText(TextView textView, String strInfo, int maxWidth) {
        String newClear = cleanText(strInfo);
        Paint tvPaint = textView.getPaint();
        int authWidth = maxWidth;
        if (authWidth == 0) {
            textView.setText(strInfo);
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(spec, spec);
            authWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }

        // Without a positive width, the raw, uncleaned text is shown unwrapped.
        if (authWidth <= 0) {
            textView.setText(strInfo);
            return;
        }
        // split discards trailing empty strings, so blank lines at the end are not rebuilt.
        String[] split = newClear.replaceAll("\r", "").split("\n");
        StringBuilder formatInfo = new StringBuilder();
        for (String str : split) {
            float textPaintWidth = tvPaint.measureText(str);
            if (textPaintWidth <= authWidth) {
                formatInfo.append(str);
            } else {
                float lineWidth = 0;
                // Widths add up char by char; on overflow a newline is written, the width is reset
                // and n steps back so that the same char starts the new line. With width 100 and
                // 30-pixel chars, "abcd" takes a, b, c (90), then d reaches 120 and breaks, giving
                // "abc\nd".
                for (int n = 0; n != str.length(); ++n) {
                    char ch = str.charAt(n);
                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    if (lineWidth <= authWidth) {
                        formatInfo.append(ch);
                    } else {
                        formatInfo.append("\n");
                        lineWidth = 0;
                        --n;
                    }
                }
            }
            // Every source line gets a newline here; the last one is removed below unless the
            // cleaned text itself ended with one.
            formatInfo.append("\n");
        }
        if (!newClear.endsWith("\n")) {
            formatInfo.deleteCharAt(formatInfo.length() - 1);
        }
        textView.setText(formatInfo.toString());
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so 1.005, stored just below that,
     * rounds HALF_UP to 1.00 rather than 1.01.
     */
    public static CharSequence formatDecimal(double number) {
        BigDecimal decimal = new BigDecimal(number);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);

        return trimDecimal(decimal.doubleValue());
    }

    /**
     * When the text form ends with the decoded suffix, the int cast is used instead; the cast
     * truncates toward zero and clamps values outside the int range.
     */
    public static String trimDecimal(double number) {
        String str = String.valueOf(number);
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str = String.valueOf((int) number);
        }
        return str;
    }

    /**
     * Counts of 10000 or more are divided by 10000.0 and formatted, so "25000" formats 2.5;
     * smaller counts return msg unchanged. A null, non-integer or out-of-range input makes
     * parseInt throw, and an empty string is returned.
     */
    public static String formatWanCount(String msg) {
        String strFormat = "";
        try {
            int iCount = Integer.parseInt(msg);
            if (iCount >= 10000) {
                double result = iCount / 10000.0;
                strFormat = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            } else {
                strFormat = msg;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strFormat;
    }

    /**
     * String concatenation turns a null argument into "null". The strikethrough runs from the end
     * of normal to the end, and a combined length of one or less returns a plain String.
     */
    public static CharSequence concatStrikethrough(CharSequence normal, CharSequence struck) {
        CharSequence s = "" + normal + struck;
        if (s.length() > 1) {
            SpannableString ss = new SpannableString(s);
            ss.setSpan(new StrikethroughSpan(), normal.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } else {
            return s;
        }
    }

    //从0到pos使用color1，后面使用color2
    public static SpannableStringBuilder colorSplitText(CharSequence text, int pos, int color1, int color2) {
        SpannableStringBuilder sbText = SpannableStringBuilder.valueOf(text);
        // pos must lie between 0 and text.length() or setSpan throws; texts of one character or
        // less get no color.
        if (text.length() > 1) {
            //获取传递过来的字体颜色
            ForegroundColorSpan colorTime = new ForegroundColorSpan(color1);
            ForegroundColorSpan colorDate = new ForegroundColorSpan(color2);
            //设置字体颜色
            sbText.setSpan(colorTime, 0, pos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sbText.setSpan(colorDate, pos, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return sbText;
    }

    /**
     * The million check must come first, or "2000000" would fall into the 10000 branch. So
     * "1500000" formats 1.5 with the first format and "50000" formats 5.0 with the second;
     * failures give an empty string.
     */
    public static String formatLargeCount(String msg) {
        String strFormat = "";
        try {
            int iCount = Integer.parseInt(msg);
            if (iCount >= 1000000) {
                double result = iCount / 1000000.0;
                strFormat = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            } else if (iCount >= 10000) {
                double result = iCount / 10000.0;
                strFormat = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            } else {
                strFormat = msg;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strFormat;
    }

    public static String cleanText(String strCurrentLyric) {
        // The four passes run in order, each on the previous output; replaceAll reads its first
        // argument as a regex and its second as a replacement in which $ and backslash are
        // special.
        strCurrentLyric = strCurrentLyric.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        strCurrentLyric = strCurrentLyric.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        strCurrentLyric = strCurrentLyric.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        strCurrentLyric = strCurrentLyric.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));//正则表达式
        Matcher m = p.matcher(strCurrentLyric);
        strCurrentLyric = m.replaceAll("").trim();
        return strCurrentLyric;
    }

    //将字符串添付在TextView上，（字符串根据TextView宽度进行换行）
    public static void setWrappedTextAuto(TextView textView, String strInfo) {
        setWrappedText(textView, strInfo, 0);
    }

    public static CharSequence formatNonNegative(double number) {
        // Negative values and NaN both fail number > 0 and become 0; an infinite value would make
        // the BigDecimal constructor throw NumberFormatException.
        BigDecimal decimal = new BigDecimal(number > 0 ? number : 0);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);

        return trimDecimal(decimal.doubleValue());
    }
}

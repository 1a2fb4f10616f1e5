/*
 * True only for non-null text that still has characters after trim, so "  " is false.
 */
package unnamed;

/**
 * 文字是否有内容（非空且不全是空白）
 */
public final class TextValidator {

    private TextValidator() {
    }

    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }
}

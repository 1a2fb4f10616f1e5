/*
 * Turns every backslash into a slash, then collapses each run of slashes into one, so a\b//c
 * becomes a/b/c; null stays null.
 */
package unnamed;

/**
 * 整理路径文字：反斜杠改为斜杠，合并重复的分隔符
 */
public final class TextTransform {

    private TextTransform() {
    }

    public static String transform(String text) {
        if (text == null) {
            return null;
        }
        return text.replace('\\', '/').replaceAll("/{2,}", "/");
    }
}

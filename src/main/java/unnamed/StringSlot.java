/*
 * Holder specialised to String; its constructors pass an optional mode and initial value through
 * to Holder.
 */
package unnamed;

public class StringSlot extends Holder<String> {
    public static final int MODE_DEFAULT = 0;

    public StringSlot() {
    }

    public StringSlot(int mode) {
        super(mode);
    }

    public StringSlot(int mode, String value) {
        super(mode, value);
    }
}

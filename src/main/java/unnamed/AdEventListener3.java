/*
 * Callback contract for a shown event and for integer state changes, with three state constants.
 */
package unnamed;

public interface AdEventListener3 {
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;

    void onShown();

    void onStateChanged(int i);
}

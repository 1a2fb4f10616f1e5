/*
 * Holds an Integer default value through Holder and defines two integer type constants.
 */
package unnamed;

public class IntHolderTwo extends Holder<Integer> {
    public static final int TYPE_TWO = 2;
    public static final int TYPE_ONE= 1;

    public IntHolderTwo(int defValue) {
        super(defValue);
    }
}

/*
 * Swapping the arguments to Double.compare gives descending order, so compareValues(1, 2) returns
 * a positive number.
 */
package unnamed;

/**
 * 按数值比较的比较器基类：数值大的排在前面
 */
public abstract class ValueComparator {

    public int compareValues(double value1, double value2) {
        return Double.compare(value2, value1);
    }
}

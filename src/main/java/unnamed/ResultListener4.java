/*
 * Ad event listener that also receives a single untyped result.
 */
package unnamed;

public interface ResultListener4 extends AdEventListener2 {
    void onResult(Object result);
}

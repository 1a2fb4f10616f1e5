/*
 * Callback that delivers a boolean outcome together with a string.
 */
package unnamed;

public interface ResultCallback15 {
    void onResult(boolean b, String s);
}

/*
 * Callback that reports one outcome as a success flag plus a message string.
 */
package unnamed;

public interface ResultCallback11 {
    void onResult(boolean result, String message);
}

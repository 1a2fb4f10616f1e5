/*
 * A callback that receives a boolean result together with a string code.
 */
package unnamed;

public interface StatusListener2 {

    void onStatus(boolean val, String code);
}

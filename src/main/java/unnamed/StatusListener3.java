/*
 * Defines state codes 1, 2 and 3 and one callback that takes a state int.
 */
package unnamed;

public interface StatusListener3 {
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
    void onStateChanged(int state);
}

/*
 * Lifecycle contract for pausing, resuming and asking whether the implementer is ready.
 */
package unnamed;

public interface Resumable {
    void onPause();

    void onResume();

    boolean isReady();
}

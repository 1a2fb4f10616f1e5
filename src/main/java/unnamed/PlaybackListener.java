/*
 * Callbacks for playback state changes, errors and page close.
 */
package unnamed;

public interface PlaybackListener {
    void onStop();
    void onCompletion();
    void onError(int what, String errorMessage);
    void onPageClose();
    void onPause();
    void onPlay();
}

package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Listener of a drama detail widget. The widget loader reports the SDK events through the
 * methods named after them (isGated, showAdGate, onVideoPlay ...); they hand over to the
 * hooks a page overrides (shouldBlockEpisode, onEpisodeRequested, onVideoStarted ...).
 */
public abstract class DramaAdListener {

    /** Answer of the page on an episode that needs an ad (or another unlock) first. */
    public interface AdGateCallback {
        void onGranted();

        void onDenied();
    }

    private int currentIndex = -1;
    private long lastPosition;

    // ---- events from the widget loader ----

    public final boolean isGated(DramaInfo drama, int index) {
        return shouldBlockEpisode(drama, index);
    }

    public final void showAdGate(DramaInfo drama, int index, AdGateCallback callback) {
        onEpisodeRequested(drama, index, callback);
    }

    public final void onVideoPlay(Map<String, Object> map) {
        onVideoStarted(map);
    }

    public final void onVideoContinue(Map<String, Object> map) {
        onVideoResumed(map);
    }

    public final void onVideoOver(Map<String, Object> map) {
        onVideoPlayFinished(map);
    }

    public final void onVideoCompletion(Map<String, Object> map) {
        onDramaCompleted(map);
    }

    public final void onPageChange(int index, Map<String, Object> map) {
        currentIndex = index;
        onEpisodeNumberChanged(index, map);
    }

    public final void onDurationChange(long position) {
        lastPosition = position;
        onPlayProgress(position);
    }

    public void onVideoPause(Map<String, Object> map) {
        // a page that cares overrides this
    }

    public void onClose() {
        // a page that cares overrides this
    }

    public void onRequestStart(Map<String, Object> map) {
        // a page that cares overrides this
    }

    public void onRequestSuccess(List<Map<String, Object>> list) {
        // a page that cares overrides this
    }

    public void onRequestFail(int code, String msg, Map<String, Object> map) {
        // a page that cares overrides this
    }

    public void onSeekTo(int index, long position) {
        currentIndex = index;
        lastPosition = position;
    }

    // ---- hooks for the page ----

    /** Whether episode index must be unlocked before it plays; none is by default. */
    public boolean shouldBlockEpisode(DramaInfo drama, int index) {
        return false;
    }

    /** Episode index needs unlocking; the page answers through the callback. Granted by default. */
    public void onEpisodeRequested(DramaInfo drama, int index, AdGateCallback callback) {
        if (callback != null) {
            callback.onGranted();
        }
    }

    public void onVideoStarted(Map<String, Object> map) {
        // a page that cares overrides this
    }

    public void onVideoResumed(Map<String, Object> map) {
        // a page that cares overrides this
    }

    public void onVideoPlayFinished(Map<String, Object> map) {
        // a page that cares overrides this
    }

    public void onDramaCompleted(Map<String, Object> map) {
        // a page that cares overrides this
    }

    public void onEpisodeNumberChanged(int index, Map<String, Object> map) {
        currentIndex = index;
    }

    public void onPlayProgress(long position) {
        lastPosition = position;
    }

    /** Episode the widget is on, -1 before the first page change. */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Last play position (ms) the widget reported. */
    public long getLastPosition() {
        return lastPosition;
    }
}

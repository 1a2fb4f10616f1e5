package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * A floating web window over the app's activities. Implementations show and hide it; the other
 * calls (page bridge, activity events) have plain defaults for windows that ignore them.
 */
public interface FloatWindowController {

    void show(Activity activity);

    void hide();

    /** Whether the window should come up on this activity: not yet shown there and not visible now. */
    default boolean shouldShow(Activity activity) {
        return isBridgeReady() && !isVisible() && !hasVisited(activity);
    }

    default void release() {
        hide();
    }

    default boolean isVisible() {
        return false;
    }

    /** Handles the back key on the activity; false lets the activity handle it. */
    default boolean handleBackPress(Activity activity) {
        return false;
    }

    default boolean isBridgeReady() {
        return true;
    }

    default boolean hasVisited(Activity activity) {
        return false;
    }

    default void recordActivity(Activity activity) {
        // windows that do not track activities keep no record
    }

    default void reloadPage() {
        // windows without a page have nothing to reload
    }

    default void onResult(int code, int duration, String msg) {
        // result of a page action; ignored unless overridden
    }

    default void onMessage(String msg) {
        // message from the page; ignored unless overridden
    }

    default void onUrlChanged(String url) {
        // ignored unless overridden
    }

    default void onActivityPaused(Activity activity) {
        // ignored unless overridden
    }

    default void onActivityResumed(Activity activity) {
        // ignored unless overridden
    }

    default void onEvent(Activity activity, String event) {
        // ignored unless overridden
    }

    default void onConfigLoaded(Activity activity, JSONObject config) {
        // ignored unless overridden
    }

    default void onPageShown(Activity activity) {
        // ignored unless overridden
    }

    default void onPageChange(Activity activity, String key) {
        // ignored unless overridden
    }

    default void onPlayStateChanged(String data) {
        // ignored unless overridden
    }

    default void dispatchEvent(Activity activity, JSONObject data) {
        // ignored unless overridden
    }

    default void dispatchResult(int code, int status, String result) {
        onResult(code, status, result);
    }

    default void dispatchMessage(String message) {
        onMessage(message);
    }
}

/*
 * Callback interface for lifecycle stages, for errors with an optional message, and for visibility
 * changes.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface LifecycleCallback {
    void onCreated();
    void onStarted();
    void onResumed();
    void onStopped();
    void onError(@Nullable String message);
    void onVisibilityChanged(boolean visible);
}

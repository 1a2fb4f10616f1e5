package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A module that serves the host app's settings: it knows the application and whether the app's
 * optional features and automatic sync are switched on.
 */
public interface BaseUserService extends AdComponent2 {

    Application getApplication();

    Context getApplicationContext();

    boolean isFeatureEnabled();

    boolean isAutoSyncEnabled();
}

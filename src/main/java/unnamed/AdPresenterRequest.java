/*
 * Holds a request builder and an update config. Subclasses turn the config into a view, and
 * dispatch submits both to the shared TaskDispatcher.
 */
package unnamed;

import android.app.Activity;

public abstract class AdPresenterRequest {

    public AdRequestBuilder request;

    public UpdateInfo config;

    public abstract DownloadCallback buildView(UpdateInfo config, Activity activity);

    public final void dispatch() {
        TaskDispatcher.getInstance().submitWithData(config, request);
    }

    /**
     * Call this before dispatch, since dispatch reads both fields. It returns this so the call can
     * be chained.
     */
    public final AdPresenterRequest withParams(AdRequestBuilder request, UpdateInfo config) {
        this.config = config;
        this.request = request;
        return this;
    }
}

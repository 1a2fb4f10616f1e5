/*
 * Base for an update prompt: attach stores a builder and caches its callback, setTarget stores the
 * update entry, and register, report and close pass that entry on to the dispatcher, the callback
 * and the ignored-version store. A subclass supplies the Dialog itself through createDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class DialogAdBase {
    public UpdateInfo target;
    private UpdateCallback presenter;
    public AdRequestBuilder provider;

    public final void attach(AdRequestBuilder provider) {
        this.provider = provider;
        // The callback is cached only here, so report and close skip it until attach has run.
        this.presenter = provider.getRequestConfigView();
    }

    public final void register() {
        TaskDispatcher.getInstance().submitWithData(target, provider);
    }

    public void setTarget(UpdateInfo updateResEntity) {
        this.target = updateResEntity;
    }

    public final void report() {
        if (null != presenter) {
            presenter.onUpdateFound(target);
        }
        // This runs even without a callback, and it reads the target's version code, so setTarget
        // must come first.
        IgnoredVersionStore.addIgnoredVersion(target.getVersionCode());
    }

    public final void close() {

        if (null != presenter) {
            presenter.onFinish();
        }
    }

    public abstract Dialog createDialog(Activity activity);
}

/*
 * Abstract base for an ad shown as a dialog: subclasses build the Dialog, while the final methods
 * send show and dismiss events to the owner's view and pass the cached file and ad data to the
 * owner's loader config. setOwner, setAdData and, for cacheAd, setCacheFile must run first, since
 * these fields are used without null checks.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class BaseDialogAd {

    public UpdateInfo adData;
    public File cacheFile;
    public AdRequestBuilder owner;

    public abstract Dialog createDialog(Activity activity);

    public final void setOwner(AdRequestBuilder adBuilderAd) {
        this.owner = adBuilderAd;
    }

    public final void notifyShown() {
        if (this.owner.getRequestConfigView() != null) {
            this.owner.getRequestConfigView().onUpdateFound(this.adData);
        }
        // Runs whether or not a view is attached, so each shown ad's version code is stored as
        // ignored.
        IgnoredVersionStore.addIgnoredVersion(this.adData.getVersionCode());
    }

    public final void setCacheFile(File file) {
        this.cacheFile = file;
    }

    public final void notifyDismissed() {
        if (this.owner.getRequestConfigView() != null) {
            this.owner.getRequestConfigView().onFinish();
        }
    }

    public final void cacheAd() {
        this.owner.getLoaderConfig().handleUpdate(AppContextHolder.getInstance().getCurrentActivity(), this.cacheFile.getAbsolutePath(), this.adData);
    }

    public final void setAdData(UpdateInfo updateInfo) {
        this.adData = updateInfo;
    }
}

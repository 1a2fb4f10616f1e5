/*
 * Relays update-check events to the delegate that setAdContext takes from an AdRequestBuilder, and
 * on a no-update result also prepares a dialog ad. setAdContext must run before the callbacks:
 * onNoUpdate reads adContext without a null check, so an earlier call throws inside the try and
 * ends in onError. A second failure inside the delegate's onError is only printed, so no callback
 * lets an exception escape.
 */
package unnamed;

import android.app.Activity;

/**
 * 将回调转发给配置的delegate，异常统一交给onError处理
 */
public final class ForwardingHandler implements UpdateCallback {
    /**
     * Source of the delegate, the dialog slot and the event handler; set only through
     * setAdContext.
     */
    private AdRequestBuilder adContext;
    private UpdateCallback delegate;

    @Override
    public void onStart() {
        try {
            if (delegate != null) {
                delegate.onStart();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onUpdateFound(UpdateInfo info) {
        try {
            if (delegate != null) {
                delegate.onUpdateFound(info);
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onNoUpdate(UpdateInfo info) {
        try {
            if (delegate != null) {
                delegate.onNoUpdate(info);
            }

            // The dialog is bound to the context and to this update info before the code decides
            // whether to show it or register it.
            DialogAdBase myDialog = adContext.getSlotConfig();
            myDialog.attach(adContext);
            myDialog.setTarget(info);

            Activity activity = AppContextHolder.getInstance().getCurrentActivity();
            boolean alive = MainHandler.isActivityAlive(activity);

            // Because && short-circuits, accept is not called at all when the current activity is
            // not alive.
            if (alive && adContext.getEventHandler().accept(info)) {
                DialogUtils.show(myDialog.createDialog(activity));
            } else {
                myDialog.register();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onFinish() {
        try {
            if (delegate != null) {
                delegate.onFinish();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onDownloaded() {
        try {
            if (delegate != null) {
                delegate.onDownloaded();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    /** Tells the delegate that the update check starts. */
    public void init() {
        onStart();
    }

    public void setAdContext(AdRequestBuilder adContext) {
        this.adContext = adContext;
        // Replacing the context also replaces the delegate, so a null view turns off forwarding
        // while onNoUpdate still handles the dialog.
        this.delegate = adContext.getRequestConfigView();
    }

    @Override
    public void onError(Throwable t) {
        try {
            if (delegate != null) {
                delegate.onError(t);
            }
        } catch (Throwable e) {
            // Printed rather than rethrown, since this method is the last stop for every other
            // callback's errors.
            e.printStackTrace();
        }
    }
}

package unnamed;

import android.app.Activity;

import java.io.File;

public final class AdDelegateChain implements DownloadCallback {

    private AdRequestBuilder adContext;
    private UpdateInfo params;
    private DownloadCallback primary;
    private DownloadCallback secondary;

    private DownloadCallback ensureDelegate() {
        if (secondary == null && adContext.getEventHandler().isReady()) {
            Activity activity = AppContextHolder.getInstance().getCurrentActivity();
            if (MainHandler.isActivityAlive(activity)) {
                secondary = adContext.getRenderConfig().createDelegate(adContext, params).createCallback(params, activity);
            }
            return secondary;
        }
        return secondary;
    }

    public static UpdateInfo getParams(AdDelegateChain rewardAdProxy) {
        return rewardAdProxy.params;
    }

    public static AdRequestBuilder getAdContext(AdDelegateChain rewardAdProxy) {
        return rewardAdProxy.adContext;
    }


    @Override
    public void onDownloadSuccess(File path) {
        try {
            if (primary != null) {
                primary.onDownloadSuccess(path);
            }
            if (secondary != null) {
                secondary.onDownloadSuccess(path);
            }
        } catch (Throwable t) {
            this.onDownloadFailed(t);
        }
    }

    @Override
    public void onDownloadFailed(Throwable t) {
        try {
            if (primary != null) {
                primary.onDownloadFailed(t);
            }
            if (secondary != null) {
                secondary.onDownloadFailed(t);
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDownloadProgress(long petal, long idealNumber) {
        try {
            if (primary != null) {
                primary.onDownloadProgress(petal, idealNumber);
            }
            if (secondary != null) {
                secondary.onDownloadProgress(petal, idealNumber);
            }
        } catch (Throwable t) {
            this.onDownloadFailed(t);
        }
    }

    public void setParams(UpdateInfo params) {
        this.params = params;
    }

    public void setAdContext(AdRequestBuilder adContext) {
        this.adContext = adContext;
        primary = adContext.getRequestConfig();
    }

    @Override
    public void onDownloadStart() {
        try {
            if (primary != null) {
                primary.onDownloadStart();
            }
            secondary = ensureDelegate();
            if (secondary != null) {
                secondary.onDownloadStart();
            }
        } catch (Throwable t) {
            this.onDownloadFailed(t);
        }
    }

    public void scheduleLoad(File file) {
        final AdRequestBuilder adContext = this.adContext;
        MainHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseDialogAd dialog = adContext.getDialogAd();
                dialog.setOwner(adContext);
                dialog.setAdData(AdDelegateChain.getParams(AdDelegateChain.this));
                dialog.setCacheFile(file);
                Activity activity = AppContextHolder.getInstance().getCurrentActivity();
                if (!MainHandler.isActivityAlive(activity) || AdDelegateChain.getAdContext(AdDelegateChain.this).getEventHandler().isValid()) {
                    dialog.cacheAd();
                } else {
                    DialogUtils.show(dialog.createDialog(activity));
                }
            }
        });
    }
}

package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app-wide defaults of the update checker: each {@link AdRequestBuilder} takes from here every part it
 * was not given. Parts the app has no default for (the response parser, the update dialog, the install
 * handler and the callbacks) are null until a builder is given one.
 */
public final class AdFactory {

    private static final AdFactory INSTANCE = new AdFactory();

    private final Executor executor = Executors.newSingleThreadExecutor();

    private AdFactory() {
    }

    public static AdFactory getInstance() {
        return INSTANCE;
    }

    /** Runs the update checks and downloads, one after the other, off the main thread. */
    public Executor getExecutor() {
        return executor;
    }

    public UpdateCallback getDefaultUpdateCallback() {
        return null;
    }

    public DownloadCallback getDefaultDownloadCallback() {
        return null;
    }

    public RequestBuilder2 getDefaultTrackerConfig() {
        return new RequestBuilder2();
    }

    public ResponseParser getDefaultStatsConfig() {
        return null;
    }

    public DialogAdBase getDefaultSlotConfig() {
        return null;
    }

    public UpdateCallback2 getDefaultLoaderConfig() {
        return null;
    }

    public Class<? extends Task> getDefaultAdViewClass() {
        return HttpUrlConnectionClient.class;
    }

    public Class<? extends DownloadTask> getDefaultActivityClass() {
        return ResumableFileDownloader.class;
    }

    public AdTask getDefaultAdListener() {
        return new VersionChecker();
    }

    public AbstractAdCondition getDefaultEventHandler() {
        return new WifiStateChecker();
    }

    public FileResolver getDefaultDrawConfig() {
        return new CacheFileProvider();
    }

    public FileTask getDefaultDisplayConfig() {
        return new ApkUpdateVerifier();
    }

    public AdPresenterRequest getDefaultRenderConfig() {
        return new DownloadRetryDialog();
    }

    public BaseDialogAd getDefaultLayoutConfig() {
        return new InstallConfirmDialog();
    }
}

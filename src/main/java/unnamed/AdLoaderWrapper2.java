/*
 * Builds one fixed log prefix per controller from environment-dependent pieces plus the inherited
 * positionId and positionName and the cache description. When a loader is applied, it logs, runs
 * local reporting and then defers to the superclass. Readiness comes from currentLoader, failures
 * are forwarded only for valid loaders, and retry, preload and showing are all turned off.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载包装器2 - 扩展AbstractAdController
 */
public class AdLoaderWrapper2 extends AbstractAdController {

    public AdLoaderWrapper2(CacheOptions cacheOptions) {
        super(cacheOptions);

        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix;
        // 根据运行环境选择前缀和后缀
        if (AppEnvironment.isDevelopment()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppEnvironment.isTesting()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppEnvironment.isStaging()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppEnvironment.isSandbox()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Sandbox is the only branch that also replaces the default prefix; every other branch
            // changes only the suffix.
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Any environment not matched above gets an empty suffix, so only the prefix and the
            // position pieces show.
            suffix = "";
        }

        // Built once here, so later changes to positionId, positionName or the environment are not
        // reflected in log lines.
        logPrefix = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheOptions.getDescription() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix +
                StringDecoder.decode(new byte[]{}, new byte[]{});


    }

    /**
     * Always declines a retry, whatever loader is passed.
     */
    public boolean shouldRetry(AdLoader loader) {
        return false;
    }

    @Override
    public void applyLoader(AdLoader loader) {

        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);

        // Without observers only the status is reported; with observers the builder entry,
        // preparation, status report and selection callback run in that fixed order.
        if (observers == null) {
            reportStatus(loader);

        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            prepareLoad(loader);

            reportStatus(loader);

            onLoaderSelected(loader);

        }

        // Runs last in both branches, after this class has done its own reporting.
        super.applyLoader(loader);


    }

    public boolean needsPreload() {
        return false;
    }

    /**
     * Left empty, so a show request through this controller displays nothing.
     */
    @Override
    public void showAd(Activity activity, int ms) {
    }

    @Override
    public void onLoaderFailed(AdLoader loader) {

        // An invalid loader is only logged and never reaches the superclass failure handling.
        if (loader.isValid()) {
            super.onLoaderFailed(loader);
        } else {
            Logger.info(logTag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /** Ready when the loader this holder took has its ad. */
    @Override
    public boolean isAdReady() {
        // Reads the field once so the null check and isReady act on the same reference.
        AdLoader loader = currentLoader;
        return loader != null && loader.isReady();
    }
}

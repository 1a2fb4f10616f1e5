/*
 * Waterfall ad holder whose readiness check repairs its own loader list. A ready loader that was
 * already shown, closed or served from cache and is now invalid or expired is swapped for a backup
 * loader with the same cache origin, and the check runs again. When no loader is ready, the next
 * holder in the chain gives the answer, and showing is handed to AdShowHelper.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdShower extends BiddingWaterfall {

    public TimedAdShower(CacheOptions options, PositionConfigBean configBean) {
        super(options, configBean);
        logPrefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + positionId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + options.getDescription() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + positionName + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    @Override
    public boolean isReadyToShow() {
        // Fixed at false whatever the loaders hold; isAdReady carries the real check.
        return false;
    }

    @Override
    public boolean isAdReady() {
        AdLoader readyLoader = findAvailableLoader(true);
        if (readyLoader != null) {
            // Both groups must hold, so a loader that was never shown, closed or cached stays
            // ready even when expired. For example, shown and expired leads to replacement, while
            // not shown, not cached and expired returns true at once.
            if ((readyLoader.isAdShown() || readyLoader.isAdClosed() || readyLoader.isFromCache())
                    && (readyLoader.isInvalid() || AdCacheEntry.isExpired(readyLoader))) {
                // 当前加载器不可用时，换用备用加载器重试
                AdLoader backupLoader = findBackupLoader(readyLoader.isFromCache());
                if (backupLoader != null) {
                    Logger.infoAndWrite(logTag,
                            logPrefix + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + backupLoader.describe(),
                            writeLog
                    );
                    logBuilder.append(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    // The stale loader is removed and the backup moved to the head before
                    // recursing, so the repeated check runs against the updated list.
                    discardLoader(readyLoader);
                    replaceLoader(backupLoader);
                    return isAdReady();
                }
                return false;
            }
            return true;
        }
        // No ready loader here, so readiness comes from the next holder. It is false when there is
        // none.
        return nextHolder != null && nextHolder.isAdReady();
    }

    @Override
    public void showAd(Activity activity, int containerId) {
        AdShowHelper.showWithLoaders(this, activity, containerId);
    }

    private void discardLoader(AdLoader loader) {
        removeLoader(loader);
    }

    private void replaceLoader(AdLoader loader) {
        moveToHead(loader);
    }
}

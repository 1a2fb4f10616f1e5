/*
 * Specializes an ad group node for one position, with fixed answers for the retry, blocking and
 * show-readiness checks and a loader hand-off that notifies observers before the base class takes
 * over. The constructor builds a log prefix from the position id, the cache name and the position
 * name, and every log line here reuses it. Ad readiness is judged by the loader held in
 * currentLoader, which this class only reads.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdStrategyTask extends AdGroupNode {
    public AdStrategyTask(CacheOptions cache, PositionConfigBean configBean) {
        super(cache, configBean);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns false on every call; the adLoader argument is not read.
     */
    public boolean shouldRetry(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean tempVar = false;
        long endTime = System.currentTimeMillis();
        // Prints the elapsed milliseconds between the two clock reads only when they exceed the
        // fixed threshold; the same wrapper surrounds most methods in this class.
        if (endTime - startTime > 1717410524930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }


    @Override
    public boolean isReadyToShow() {
        long startTime = System.currentTimeMillis();
        // Reports true on every call, unlike isAdReady, which checks the current loader.
        boolean tempVar = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    @Override
    public void applyLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        // With no observers, only the status is reported; otherwise the loader is prepared, then
        // its status is reported, then it is marked as selected, all before the base class handles
        // it.
        if (observers == null) {
            reportStatus(adLoader);
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            prepareLoad(adLoader);
            reportStatus(adLoader);
            onLoaderSelected(adLoader);
        }
        // Runs in both branches, after this class's own steps.
        super.applyLoader(adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        // Returns false on every call, so this node never reports itself blocked.
        boolean tempVar = false;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    @Override
    public void showAd(Activity activity, int type) {
        // Only the timing wrapper runs; neither activity nor type is used.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderFailed(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A loader that is not ready is only logged and is not passed on; a ready one goes to the
        // base class failure handling.
        if (!adLoader.isReady()) {
            Logger.info(logTag, logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.onLoaderFailed(adLoader);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Ready when the loader this holder took has its ad. */
    @Override
    public boolean isAdReady() {
        // Reads the field once into a local so that the null check and the isReady call see the
        // same loader.
        AdLoader loader = currentLoader;
        return loader != null && loader.isReady();
    }
}

/*
 * An ad slot node that decides readiness by looking through its own loaders and then the next
 * holder in the chain, and hands display to AdShowHelper. isAdReady checks the head loader. If
 * that loader is stale, isAdReady swaps in a backup, dropping the stale one, and checks again. If
 * this node has no usable loader, the question is passed to nextHolder. isReadyToShow returns
 * false on every path, so isAdReady is the check that reports readiness.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 可以展示的ad slot
 */
public class ShowableAdSlot extends AdGroupNode {

    public ShowableAdSlot(CacheOptions baseOptions, PositionConfigBean positionConfig) {
        // The superclass constructor must run first, because it sets the positionId and
        // positionName fields read in the next line.
        super(baseOptions, positionConfig);
        // The log prefix joins positionId, the options' description and positionName with fixed
        // separators. It is set once and used by every later log line from this slot.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseOptions.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReadyToShow() {
        long beg = System.currentTimeMillis();

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524930l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public boolean isAdReady() {
        long beg = System.currentTimeMillis();
        // The loader currently at the head of this node's list, as picked by findAvailableLoader.
        AdLoader nextLoader = findAvailableLoader(true);
        if (nextLoader != null) {
            // Ready if the loader has not been shown, has not failed and is not cached (a fresh
            // load still running or complete), or if it is unused and its cache entry has not
            // expired. Example: a cached, unused loader whose entry is still within its lifetime
            // passes through the second clause.
            if ((!nextLoader.isShown() && !nextLoader.isFailed() && !nextLoader.isCached()) || (!nextLoader.isUsed() && !AdCacheEntry.isExpired(nextLoader))) {
                boolean result = true;
                long end = System.currentTimeMillis() - beg;
                if (end > 1717410524930l)
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            // The head loader is unusable, so a backup is chosen. The backup's kind depends on
            // whether the stale loader was a cached one.
            AdLoader backupLoader = getNextLoader(nextLoader.isCached());
            if (backupLoader != null) {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupLoader.describe(), writeLog);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The stale loader is removed before the backup is moved to the head. Each
                // recursive call therefore works on a list one loader shorter, so the recursion
                // ends when no backup remains.
                removeLoader(nextLoader);
                moveToHead(backupLoader);
                boolean result = isAdReady();
                long end = System.currentTimeMillis() - beg;
                if (end > 1717410524930l)
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            boolean result = false;
            long end = System.currentTimeMillis() - beg;
            if (end > 1717410524930l)
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // No loader is usable in this node, so readiness is taken from the next holder in the
        // chain. A null nextHolder means the chain ends here and the answer is false.
        if (nextHolder != null) {
            boolean result = nextHolder.isAdReady();
            long end = System.currentTimeMillis() - beg;
            if (end > 1717410524930l)
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        boolean result = false;

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524930l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void showAd(final Activity activity, final int cacheKey) {
        long beg = System.currentTimeMillis();
        // AdShowHelper.showWithLoaders shows the ad for this slot; cacheKey is passed through to
        // it unchanged.
        AdShowHelper.showWithLoaders(this, activity, cacheKey);

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524930l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/*
 * Tracks a bounded set of ad loaders for one channel. canLoad admits a loader only while the set
 * holds fewer than maxSize entries. It then hands the loader's onAddedToPool callback to the main
 * thread and adds the loader under the write lock. onLoadResult takes the loader out again, so the
 * set holds loaders that were admitted and have not yet reported a result. getPriority reports the
 * current size under the read lock, onFailure sets the capacity, and logEvent writes lines under a
 * tag fixed by the first loader it sees.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdLoaderPool2 implements AdChannel {
    /**
     * Capacity checked by canLoad. It stays 0 until onFailure assigns it, and with 0 every canLoad
     * call is refused because any count is at least 0.
     */
    public int maxSize;

    /**
     * Log tag built lazily in logEvent; once it is non-empty it is never rebuilt.
     */
    public String cacheKey;

    /**
     * Guards loaders: canLoad and onLoadResult take the write lock, getPriority takes the read
     * lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * A HashSet, so adding a loader equal to one already present leaves the size unchanged.
     */
    public Set<AdLoader> loaders = new HashSet<>();

    // Removes the first loader with the same source type and source id as the target
    private void removeMatchingLoader(final AdLoader target) {
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> iterator = this.loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader loader = iterator.next();
            if (loader.getSourceType().equals(target.getSourceType()) && loader.getSourceId().equals(target.getSourceId())) {
                // Removing through the iterator avoids a ConcurrentModificationException, and the
                // break limits removal to one entry even if several match.
                iterator.remove();
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524967L) {
            System.out.println((duration) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the size without taking the lock; canLoad uses this value for its capacity check.
     */
    public int loaderCount() {
        long startTime = System.currentTimeMillis();
        int result = this.loaders.size();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524967L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes the loader whatever res is. The direct remove relies on equals and hashCode. When it
     * finds nothing, the fallback match by source type and source id runs while the write lock is
     * still held, and the finally releases the lock on both paths.
     */
    @Override
    public void onLoadResult(AdLoader loader, boolean res) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            if (!this.loaders.remove(loader)) {
                this.removeMatchingLoader(loader);
                return;
            }
        } finally {
            this.lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524967L) {
                System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The tag is formed from the first commander's position id, so later commanders with another
     * position id still log under that first tag.
     */
    public void logEvent(AdLoader commander, String message) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.cacheKey)) {
            this.cacheKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + commander.getPositionId();
        }
        Logger.debugSplit(this.cacheKey, message);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524967L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only records the value as the new capacity. For example, after onFailure(3), canLoad accepts
     * loaders until three are held.
     */
    @Override
    public void onFailure(int maxSize) {
        long startTime = System.currentTimeMillis();
        this.maxSize = maxSize;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524967L) {
            System.out.println((duration) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the number of held loaders, read under the read lock so it cannot overlap a write in
     * canLoad or onLoadResult.
     */
    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        this.lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524967L) {
                System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Example with maxSize 2: a count of 2 logs a refusal and returns false with the set
     * untouched. A count of 1 schedules onAddedToPool, adds the loader and returns true, leaving 2
     * entries.
     */
    @Override
    public boolean canLoad(AdLoader commander) {
        long startTime = System.currentTimeMillis();
        int count = this.loaderCount();
        if (count >= this.maxSize) {
            this.logEvent(commander, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.getChannelName() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + count + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.maxSize + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + commander.getSourceId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524967L) {
                System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The callback goes to ThreadUtils2.runOnMainThread before the loader is put in the set,
        // so the callback cannot assume the set already contains it.
        ThreadUtils2.runOnMainThread(commander::onAddedToPool);
        this.lock.writeLock().lock();
        try {
            this.loaders.add(commander);
        } catch (Throwable e) {
            this.lock.writeLock().unlock();
            long failTime = System.currentTimeMillis();
            long failDuration = failTime - startTime;
            if (failDuration > 1717410524967L) {
                System.out.println(failDuration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        this.lock.writeLock().unlock();
        // The logged count is the size read before this add, one less than the new size when the
        // loader was new.
        this.logEvent(commander, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.getChannelName() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + count + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.maxSize + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + commander.getSourceId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524967L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}

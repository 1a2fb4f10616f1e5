/*
 * Keeps a running count in an MMKV store. setErrorCallback first checks the UserService module: if
 * the last sync is more than a day old, it only logs and returns. Otherwise, or when no service is
 * registered, it increments the count under a write lock, passes the new count as a string to the
 * given callback and saves it. loadAd does nothing beyond the timing check, and getPriority
 * reports a fixed value.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ShowCounter2 implements AdLoadHandler {
    private static final String timeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String dayKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    /**
     * Seeded from the store in the constructor, so counting carries on from whatever was saved
     * before.
     */
    private int count;


    public ShowCounter2() {
        this.store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Defaults to 0 when nothing has been stored under the key yet.
        this.count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void setErrorCallback(AdLoadHandler.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        UserService service = ModuleManager.getModule(UserService.class);
        if (service != null) {
            long lastSyncTime = service.getLastSyncTime();
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; a sync 90,000,000 ms ago exceeds it
            // and skips the increment.
            if (System.currentTimeMillis() - lastSyncTime > 24 * 60 * 60 * 1000L) {
                Logger.debugSplit(timeKey,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1717410525003L) {
                    System.out.println(elapsedTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // The write lock keeps the increment, the callback and the store write together, so
        // concurrent callers get distinct, ordered counts.
        this.lock.writeLock().lock();
        try {
            count++;
            Logger.debugSplit(timeKey,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + count);
            // The callback runs while the lock is held and before the value is saved. If it
            // throws, the encode is skipped, but the finally block still releases the lock.
            errorCallback.onError(String.valueOf(count));
            this.store.encode(dayKey, count);
        } finally {
            this.lock.writeLock().unlock();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717410525003L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void loadAd(AdLoader loader, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525003L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525003L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10030;
    }
}

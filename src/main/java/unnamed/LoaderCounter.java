/*
 * Load handler that counts loaders whose status is 6 or 4, keeping the count in memory under a
 * read-write lock and writing it to an MMKV store after each increment. The constructor seeds the
 * count from the store. loadAd increments it, logs the ad id and the new count, and passes the
 * count as a string to the callback's onError. getPriority always returns 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LoaderCounter implements AdLoadHandler {

    // 日志标签
    private final static String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 计数的存储key
    private final static String loaderKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 读写锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 计数
    private int count = 0;
    // 持久化工具类
    private final MMKV store;

    // 构造方法
    public LoaderCounter() {
        // The count starts from the stored int, or from 0 when the key is absent, rather than from
        // the field initialiser.
        this.store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.count = this.store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void setErrorCallback(ErrorCallback callback) {

        long startTime = System.currentTimeMillis();

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525004L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader loader, ErrorCallback callback) {

        long startTime = System.currentTimeMillis();
        // A null loader returns at once, so nothing is counted, logged or reported.
        if(loader == null) {
            long takeTime = (System.currentTimeMillis() - startTime);
            if(takeTime  > 1717410525004L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: a loader with status 6 or 4 is counted, while a loader with status 5 returns
        // here and leaves the count unchanged.
        int loaderStatus = loader.getStatus();
        // 只统计状态 6 和 4
        if(!(loaderStatus == 6
                || loaderStatus == 4)) {
            long takeTime = (System.currentTimeMillis() - startTime);
            if(takeTime  > 1717410525004L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The write lock makes the increment, logging, callback and persist one step for
        // concurrent calls on this instance. The callback runs while the lock is held, so other
        // threads wait until it returns.
        this.lock.writeLock().lock();
        try {

            count++;
            Logger.debugSplit(counterKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());

            Logger.debugSplit(counterKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

            // A null callback throws here after the count has already risen, so the new value is
            // not persisted, but the finally block still releases the lock.
            callback.onError(String.valueOf(count));

            this.store.encode(loaderKey, count);

        } finally {
            this.lock.writeLock().unlock();
        }

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525004L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public int getPriority() {

        long startTime = System.currentTimeMillis();

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525004L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 5;
    }

}

/*
 * Wraps a CountDownLatch so that each integer id can lower the count at most once; a
 * SparseBooleanArray remembers which ids have already counted. Callers create it with the number
 * of distinct ids to wait for and call countDownOnce as ids arrive. They block in await or
 * awaitTimeout until the count reaches zero. Repeated ids are ignored, so the latch opens only
 * after that many different ids have arrived.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OnceCountDownLatch {
    private final CountDownLatch latch;

    /**
     * SparseBooleanArray is not synchronized itself; it is read and written only through isSeen
     * and markSeen, which are called only from the synchronized countDownOnce.
     */
    private final SparseBooleanArray seenIds;

    public OnceCountDownLatch(int count) {
        latch = new CountDownLatch(count);
        seenIds = new SparseBooleanArray();
    }

    /**
     * 标记某个id已计数
     *
     * @param id 标识
     */
    private void markSeen(int id) {
        long stime = System.currentTimeMillis();
        seenIds.put(id, true);
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410525021L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断某个id是否已计数
     *
     * @param id 标识
     */
    private boolean isSeen(int id) {
        long stime = System.currentTimeMillis();
        boolean seen = seenIds.get(id);
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410525021L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seen;
    }

    /**
     * Returns true if the count reached zero within the timeout and false if time ran out; an
     * interrupt propagates as InterruptedException.
     */
    public boolean awaitTimeout(long timeout, TimeUnit timeUnit) throws Exception {
        long stime = System.currentTimeMillis();
        boolean await = latch.await(timeout, timeUnit);
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410525021L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return await;
    }

    /**
     * 每个id只让计数-1一次
     *
     * @param id 标识
     */
    public synchronized void countDownOnce(int id) {
        long stime = System.currentTimeMillis();
        // The check and the mark happen under one monitor, so two threads with the same id cannot
        // both count down. For example, with count 2 and ids 5, 5, 7, waiters are released only
        // when 7 arrives.
        if (!isSeen(id)) {
            markSeen(id);
            latch.countDown();
        }
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410525021L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 等待计数归零
     */
    public void await() throws Exception {
        long stime = System.currentTimeMillis();
        // This method is not synchronized, so a waiting thread does not hold the monitor that
        // countDownOnce needs.
        latch.await();
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410525021L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

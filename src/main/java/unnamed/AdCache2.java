/*
 * Makes requests that share a cacheKey wait on one load instead of each loading on their own; one
 * process-wide instance is reached through getInstance. enqueue keeps a per-key list of Waiter
 * entries: the first request on an empty list is marked pending, gets a listener attached and is
 * told to start loading (false), while later distinct requests are appended and told to wait
 * (true). When that load reports back through the listener, or when failRequest is called, the
 * initiator's own entry is taken out of the list. The remaining waiters then either get the loaded
 * AdLoader as a shared loader or get onAdFailed, and the key is dropped from the map so the next
 * enqueue starts a fresh round.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 请求中锁：
 * 首个请求发起加载后，使用与该请求相同的cacheKey的请求进入等待队列
 * 加载成功时，等待者集体共享该次加载获得的 loader
 * 请求失败时，此key下面的所有等待者全部收到失败通知
 */
public class AdCache2 {

    /**
     * 以cacheKey为键，等待者列表为值的缓存
     */
    private final Map<String, CopyOnWriteArrayList<Waiter>> cache = new ConcurrentHashMap<>();

    /**
     * 从等待者列表中移除该请求自身，并返回同一cacheKey下的等待者列表
     */
    private List<Waiter> takeWaiters(AdRequestManager2 request) {
        long startTime = System.currentTimeMillis();
        // A request without a key was never queued under one, so there is nothing to take and null
        // is returned.
        String key = request.getCacheKey();
        if (key == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524987L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A missing key or an empty list both give null; callers treat null as "nobody to notify".
        if (cache.containsKey(key)) {
            CopyOnWriteArrayList<Waiter> list = cache.get(key);
            if (list == null || list.isEmpty()) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717410524987L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Removal relies on Waiter.equals, which compares requests, so a new Waiter holding
            // the same request matches the queued one without needing a reference to it.
            Waiter wait = new Waiter();
            Waiter.setRequest(wait, request);
            list.remove(wait);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524987L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The returned list is the same object stored in the map, not a copy, with only the
            // caller's own entry removed. If the caller was the only entry, the result is an empty
            // list rather than null.
            return list;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524987L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 静态访问入口，同 takeWaiters
     */
    public static List pollWaiters(AdCache2 this2, AdRequestManager2 request) {
        // Static form of takeWaiters, called by the listener that enqueue attaches to the
        // initiating request.
        long startTime = System.currentTimeMillis();
        List<Waiter> waiters = this2.takeWaiters(request);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524987L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waiters;
    }

    /**
     * 静态内部类单例模式
     */
    public static AdCache2 getInstance() {
        long startTime = System.currentTimeMillis();
        // The instance is created when InstanceHolder is first initialised; the JVM runs class
        // initialisation once, so every caller gets the same AdCache2.
        AdCache2 instance = InstanceHolder.get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524987L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 通知该cacheKey下的等待者失败，并清除该key
     */
    public void failRequest(AdRequestManager2 request3) {
        long startTime = System.currentTimeMillis();
        String cacheKey = null;
        if (request3 != null) {
            cacheKey = request3.getCacheKey();
        }
        // Without a key the request was never queued, so nothing is notified or removed.
        if (cacheKey != null) {
            // The failing request itself is removed first, so it is not sent its own failure
            // notice; only the other requests under the key are.
            List<Waiter> waiters = this.takeWaiters(request3);
            if (waiters != null) {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so entries added while this
                // loop runs are not notified here.
                for (Waiter waiter : waiters) {
                    AdRequestManager2 manager = Waiter.getRequest(waiter);
                    manager.getAdRequest().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // The key is removed even when no list existed or it was empty, which leaves the key
            // free for a new enqueue round.
            cache.remove(cacheKey);
        }
        long endTime2 = System.currentTimeMillis();
        long duration2 = endTime2 - startTime;
        if (duration2 > 1717410524987L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断一个广告请求能否发起
     * cacheKey为空时允许，否则由当前 loader 的状态决定
     */
    public boolean canRequest(AdRequestManager2 request) {
        long startTime = System.currentTimeMillis();
        String cacheKey = null;
        if (request != null) {
            cacheKey = request.getCacheKey();
        }
        // A null request or a request without a cacheKey is not subject to the shared-load check
        // and may always request.
        if (cacheKey == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524987L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader loader = request.getCurrentLoader();
        // Only a live loader can block. A loader that is loading or already loaded means this
        // request's result is in progress or available, so a new request is refused.
        if (loader != null && !loader.isDestroyed()) {
            if (loader.isLoading()) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717410524987L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (loader.isLoaded()) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717410524987L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // Reached when there is no loader, it is destroyed, or it is neither loading nor loaded.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524987L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 队列非空时加入成为后续等待者并返回true
     * 队列为空时由该请求发起加载，加入队列并返回false
     */
    public synchronized boolean enqueue(String cacheKey, AdRequestManager2 request) {
        long startTime = System.currentTimeMillis();
        CopyOnWriteArrayList<Waiter> waiters;
        // An empty or null key returns false, the same as the initiator path, so the caller loads
        // on its own and nothing is queued.
        if (TextUtils.isEmpty(cacheKey)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524987L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // containsKey and put run inside this synchronized method, so two enqueue calls cannot
        // both create a list for one key. failRequest and the listener callbacks remove keys
        // without this lock.
        if (!cache.containsKey(cacheKey)) {
            waiters = new CopyOnWriteArrayList<>();
            cache.put(cacheKey, waiters);
        } else {
            // If get returns null here, the new list is used for this call only and is not put
            // into the map.
            waiters = cache.get(cacheKey);
            if (waiters == null) {
                waiters = new CopyOnWriteArrayList<>();
            }
        }
        // A new Waiter is built for each call. Lookups below compare it by the request it holds,
        // not by identity.
        Waiter waiter = new Waiter();
        Waiter.setRequest(waiter, request);
        // A non-empty list means a load for this key is already under way, so this request becomes
        // a follower unless it is already listed.
        if (!waiters.isEmpty()) {
            if (waiters.contains(waiter)) {
                int index = waiters.indexOf(waiter);
                Waiter existing = waiters.get(index);
                // The same request object enqueued a second time is neither added again nor made a
                // follower.
                if (Waiter.getRequest(existing) == request) {
                    long endTime2 = System.currentTimeMillis();
                    long duration2 = endTime2 - startTime;
                    if (duration2 > 1717410524987L) {
                        System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // A different request that is still equal to the pending initiator is logged and
                // not added.
                if (Waiter.isPending(existing)) {
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime3 = System.currentTimeMillis();
                    long duration3 = endTime3 - startTime;
                    if (duration3 > 1717410524987L) {
                        System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            // Followers are not pending and get no listener; they are served only through the
            // initiator's listener or failRequest.
            waiters.add(waiter);
            long endTime4 = System.currentTimeMillis();
            long duration4 = endTime4 - startTime;
            if (duration4 > 1717410524987L) {
                System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The first request on an empty list is the initiator. The pending flag marks it so equal
        // requests are not added as followers of themselves.
        Waiter.setPending(waiter, true);
        // The listener is registered with the initiator, and its callbacks hand the outcome of
        // this one load to every follower under the key.
        request.addItem(new RequestListener(request) {
            @Override
            public void onAdFailed(String message) {
                long startTime = System.currentTimeMillis();
                // The initiator's own entry is removed first, so the failure is forwarded only to
                // followers.
                List<Waiter> waiters = pollWaiters(AdCache2.this, request);
                if (waiters == null) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1717410524986L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (Waiter wait : waiters) {
                    AdRequestManager2 manager = Waiter.getRequest(wait);
                    manager.getAdRequest().onAdFailed(message);
                }
                // Dropping the key after notifying means later requests start a new load rather
                // than joining this failed one.
                getCache(AdCache2.this).remove(request.getCacheKey());
                long endTime2 = System.currentTimeMillis();
                long duration2 = endTime2 - startTime;
                if (duration2 > 1717410524986L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // The returned followers are the ones that receive the shared loader below.
                List<Waiter> waiters = pollWaiters(AdCache2.this, request);
                if (waiters == null) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1717410524986L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The initiator's loader becomes the followers' loader. markShared and one
                // addShareCount call per follower record how many other requests now use it; with
                // two followers, addShareCount runs twice.
                AdLoader loader = request.getCurrentLoader();
                if (loader != null) {
                    loader.markShared();
                    for (Waiter wait : waiters) {
                        loader.addShareCount();
                        AdRequestManager2 manager = Waiter.getRequest(wait);
                        manager.setLoader(loader);
                    }
                    // The key is removed only after every follower has been given the loader.
                    getCache(AdCache2.this).remove(request.getCacheKey());
                } else {
                    // A load reported as finished but with no current loader is treated as a
                    // failure, so followers are told onAdFailed instead of receiving nothing.
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime2 = System.currentTimeMillis();
                long duration2 = endTime2 - startTime;
                if (duration2 > 1717410524986L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Called after the listener is attached and before the initiator is added to the list.
        request.resetState2();
        // The initiator is in the list from this point, so takeWaiters can later find and remove
        // it by its request.
        waiters.add(waiter);
        long endTime5 = System.currentTimeMillis();
        long duration5 = endTime5 - startTime;
        if (duration5 > 1717410524987L) {
            System.out.println(duration5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // false tells the caller that this request must start the load itself.
        return false;
    }

    /**
     * Static accessor for the live map, used by the listener to drop the key once followers are
     * served.
     */
    public static Map getCache(AdCache2 this2) {
        long startTime = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<Waiter>> result = this2.cache;
        long endTime2 = System.currentTimeMillis();
        long duration2 = endTime2 - startTime;
        if (duration2 > 1717410524987L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holds the request it was created for; in enqueue that is the initiator whose outcome is
     * forwarded.
     */
    public static class RequestListener extends AdListenerAdapter2 {
        public final AdRequestManager2 request;

        public RequestListener(AdRequestManager2 request) {
            this.request = request;
        }
    }

    /**
     * One queue entry under a cacheKey. Equality and hash come only from the held request, so two
     * Waiter objects for equal requests count as the same entry.
     */
    public static class Waiter {

        private AdRequestManager2 request;

        private boolean pending;

        /**
         * Instances are only created by the enclosing class.
         */
        private Waiter() {
        }

        /**
         * Static setter that also returns the request it stored.
         */
        public static AdRequestManager2 setRequest(Waiter this2, AdRequestManager2 request) {
            long startTime = System.currentTimeMillis();
            this2.request = request;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524987L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Only enqueue sets this, and only on the initiator's entry.
         */
        public static boolean setPending(Waiter this2, boolean pending) {
            long startTime = System.currentTimeMillis();
            this2.pending = pending;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524987L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pending;
        }

        public static boolean isPending(Waiter this2) {
            long startTime = System.currentTimeMillis();
            boolean result = this2.pending;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524987L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdRequestManager2 getRequest(Waiter this2) {
            long startTime = System.currentTimeMillis();
            AdRequestManager2 result = this2.request;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524987L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            long startTime = System.currentTimeMillis();
            if (this == obj) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717410524987L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof Waiter)) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717410524987L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Waiter waiter = (Waiter) obj;
            // Delegates to the request's own equals, which decides whether contains, indexOf and
            // remove treat two entries as one.
            boolean result = request.equals(waiter.request);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524987L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            // Matches equals by hashing the same request.
            int result = request.hashCode();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524987L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Holder class whose static field is built on first access to InstanceHolder, which gives
     * lazy, one-time creation.
     */
    public static class InstanceHolder {

        private static final AdCache2 instance = new AdCache2();

        private InstanceHolder() {
        }

        public static AdCache2 get() {
            long startTime = System.currentTimeMillis();
            AdCache2 result = instance;
            long endTime4 = System.currentTimeMillis();
            long duration4 = endTime4 - startTime;
            if (duration4 > 1717410524987L) {
                System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}

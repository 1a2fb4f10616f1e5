/*
 * Deduplicates ad loads per ad unit ID so that one wrapper acts as the primary and later wrappers
 * for the same ID wait behind it. loadAsync queues preload on a single-thread executor, so the
 * check-then-insert steps of different preload calls never interleave; listener callbacks do not
 * run through that executor. adSlots maps a unit ID to a map from the primary's AdKey to the list
 * of AdKeys waiting on it, and loadedSlots holds IDs whose non-loaded wrapper still has a pending
 * listener. When a primary reports loaded or failed, every waiting wrapper is resumed and the ID's
 * entry is dropped.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdCache {
    /**
     * The JVM creates INSTANCE once, when this holder class is first initialized, which happens on
     * the first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdCache INSTANCE = new AdCache();

        private InstanceHolder() {
        }

        public static AdCache getInstance() {
            return INSTANCE;
        }
    }

    public static AdCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * One thread, so queued preload calls run one at a time in submission order.
     */
    private final ExecutorService executor;
    /**
     * Unit ID to (primary AdKey to the AdKeys queued behind it); preload only inserts a primary
     * into an empty inner map, so each inner map normally has one key.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> adSlots;
    /**
     * IDs added by the non-loaded path until that wrapper's listener fires; the list allows
     * duplicate IDs, and remove drops only the first occurrence.
     */
    private final CopyOnWriteArrayList<String> loadedSlots;

    public AdCache() {
        this.executor = Executors.newSingleThreadExecutor();
        this.adSlots = new ConcurrentHashMap<>();
        this.loadedSlots = new CopyOnWriteArrayList<>();
    }

    /**
     * Returns at once; the callback runs later on the executor thread.
     */
    public void loadAsync(final AdLoaderWrapper adWrapper, final ResultCallback<Boolean> callback) {
        executor.execute(() -> preload(adWrapper, callback));
    }

    /**
     * The callback gets TRUE when an existing entry for the unit ID already covers this request,
     * and FALSE when the ID is empty or this wrapper became a new entry.
     */
    private void preload(AdLoaderWrapper adWrapper, ResultCallback<Boolean> callback) {
        final String adUnitID = adWrapper.getAdUnitId();
        if (TextUtils.isEmpty(adUnitID)) {
            callback.onResult(Boolean.FALSE);
            return;
        }
        final AdKey adKey = new AdKey();
        AdKey.setAd(adKey, adWrapper);
        // Loaded wrappers can become primaries; non-loaded wrappers skip to the queueing path
        // further down.
        if (adWrapper.isLoaded()) {
            // An ID held by a pending non-loaded wrapper returns TRUE without storing anything.
            if (loadedSlots.contains(adUnitID)) {
                String appLog = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tipMsg = adWrapper.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                // 已经加载了广告
                callback.onResult(Boolean.TRUE);
                return;
            }

            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> copiesMap;
            // A missing inner map is created and registered here, so the emptiness check below
            // sees the stored map.
            if (adSlots.containsKey(adUnitID)) {
                copiesMap = adSlots.get(adUnitID);
                if (copiesMap == null) {
                    copiesMap = new ConcurrentHashMap<>();
                }
            } else {
                copiesMap = new ConcurrentHashMap<>();

                adSlots.put(adUnitID, copiesMap);
            }

            // A primary already exists for this ID, so this wrapper is not stored.
            if (!copiesMap.isEmpty()) {
                callback.onResult(Boolean.TRUE);
                return;
            }
            // Registers this wrapper as primary with an empty follower list that later non-loaded
            // calls append to.
            copiesMap.put(adKey, new CopyOnWriteArrayList<AdKey>());

            AdKey.getAd(adKey).addListener(new AdListenerAdapter(adWrapper) {
                @Override
                public void onAdFailed(String errMsg) {
                    String appLog = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String tipMsg = adWrapper.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    // Followers are found by unit ID; null means the entry is already gone, and
                    // then nothing is resumed or removed.
                    final List<AdKey> copies = AdCache.this.findEntries(adWrapper);
                    if (copies == null) {
                        return;
                    }
                    // Every queued wrapper is resumed even on failure, then the whole ID is
                    // dropped so the next loaded wrapper starts a fresh entry.
                    for (AdKey adKey : copies) {
                        AdLoaderWrapper loaderWrapper = AdKey.getAd(adKey);
                        loaderWrapper.resume();
                    }
                    //移除这个adUnitID的广告
                    adSlots.remove(adWrapper.getAdUnitId());
                }

                @Override
                public void onAdLoaded() {
                    String appLog = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String tipMsg = adWrapper.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    // Same steps as the failure path: resume all followers, then drop the ID.
                    final List<AdKey> copies = AdCache.this.findEntries(adWrapper);
                    if (copies == null) {
                        return;
                    }
                    for (AdKey adKey : copies) {
                        AdLoaderWrapper loaderWrapper = AdKey.getAd(adKey);
                        loaderWrapper.resume();
                    }
                    //移除这个adUnitID的广告
                    adSlots.remove(adWrapper.getAdUnitId());
                }
            });

            //还没有加载广告
            callback.onResult(Boolean.FALSE);
            return;
        }

        // Not-loaded path: if a primary exists for this ID, queue behind it and report TRUE.
        if (adSlots.containsKey(adUnitID)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> copiesMap = adSlots.get(adUnitID);
            if (copiesMap != null && !copiesMap.isEmpty()) {
                // Takes the first key, which is normally the only primary.
                Iterator<AdKey> iterator = copiesMap.keySet().iterator();
                if (iterator.hasNext()) {
                    AdKey key = iterator.next();
                    CopyOnWriteArrayList<AdKey> copyOnWriteArrayList = copiesMap.get(key);
                    // Creates the follower list when absent so the append below has a target.
                    if (copyOnWriteArrayList == null) {
                        copyOnWriteArrayList = new CopyOnWriteArrayList<>();
                        copiesMap.put(key, copyOnWriteArrayList);
                    }
                    copyOnWriteArrayList.add(adKey);
                    callback.onResult(Boolean.TRUE);
                    return;
                }
            }
        }

        // No primary to wait on: the ID is marked pending until this wrapper loads or fails, so
        // loaded calls for the ID return TRUE meanwhile.
        AdKey.getAd(adKey).addListener(new AdListenerAdapter(adWrapper) {
            @Override
            public void onAdFailed(String errMsg) {
                loadedSlots.remove(adUnitID);
            }

            @Override
            public void onAdLoaded() {
                loadedSlots.remove(adUnitID);
            }
        });

        loadedSlots.add(adUnitID);

        //还没有加载广告
        callback.onResult(Boolean.FALSE);
    }

    /**
     * Returns the first non-null follower list for the wrapper's unit ID, or null when the ID is
     * null, absent or its inner map is empty; the list returned is the one stored in adSlots, so
     * the listeners iterate the live queue.
     */
    private List<AdKey> findEntries(AdLoaderWrapper ad) {
        String adUnitID = ad.getAdUnitId();
        if (adUnitID == null) {
            return null;
        }
        if (adSlots.containsKey(adUnitID)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> copiesMap = adSlots.get(adUnitID);
            if (copiesMap != null && !copiesMap.isEmpty()) {
                for (AdKey key : copiesMap.keySet()) {
                    CopyOnWriteArrayList<AdKey> copyOnWriteArrayList = copiesMap.get(key);
                    if (copyOnWriteArrayList != null) {
                        return copyOnWriteArrayList;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Map key around a loader wrapper; equals and hashCode delegate to the wrapped ad, so keys
     * around equal wrappers collide, and setAd must run before a key is hashed or compared.
     */
    public static class AdKey {
        private AdLoaderWrapper ad;

        private AdKey() {
        }

        /**
         * Stores the wrapper in the key and returns the same wrapper.
         */
        public static AdLoaderWrapper setAd(AdKey adKey, AdLoaderWrapper ad) {
            adKey.ad = ad;
            return ad;
        }

        public static AdLoaderWrapper getAd(AdKey adKey) {
            return adKey.ad;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdKey)) return false;
            AdKey adKey = (AdKey) o;
            return ad.equals(adKey.ad);
        }

        @Override
        public int hashCode() {
            return ad.hashCode();
        }
    }

    /**
     * Listener base that keeps the wrapper it was built for in ad.
     */
    public static class AdListenerAdapter extends AdListenerAdapter2 {

        public final AdLoaderWrapper ad;

        public AdListenerAdapter(AdLoaderWrapper ad) {
            this.ad = ad;
        }
    }
}

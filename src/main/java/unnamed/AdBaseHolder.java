/*
 * Manages one group of ad loaders for a position type as a doubly linked chain held in headLoader
 * and tailLoader, with each loader pointing back to its owning holder. Subclasses supply the
 * loading round, polling, showing and the success and failure hooks. This base keeps the chain
 * consistent (append, move to front, unlink, loop repair), swaps in pooled loaders before a round,
 * and turns bid prices into region results. Stop and success are posted to the main thread and
 * guarded by each loader's stopped flag. Holders of one runtime class link through nextHolder,
 * which release, applyPrices and checkCompletion walk.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Most state sits in public mutable fields, so subclasses and callers can change flags and chain
 * ends directly without going through the methods that log and relink.
 */
public abstract class AdBaseHolder {

    /**
     * Set once from the options source. The constructor already calls getLabel and getTag on it,
     * so a constructed holder always has a non-null manager, and the null tests in prepareLoad and
     * isCapped only guard against that.
     */
    public final AdRequestManager2 requestManager;
    /**
     * Filled from the options capacity. getCapacity and getLevel return it, and applyPrices writes
     * region results onto this holder's own loaders only when it is 0.
     */
    public final int loaderLimit;
    /**
     * Taken from the options lifetime and passed as the first argument of every
     * RegionLookup.matchRegion call in applyPrices.
     */
    public final int timeoutMillis;
    /**
     * The manager's label; prepareLoad stores a displaced selected loader under this title.
     */
    public final String label;
    public final Context context;
    /**
     * From options.getVersion(); read through getVersion and getConfigKey and passed to
     * matchRegion, so price matching is keyed by it.
     */
    private final int version;
    public final ConfigState storage;
    /**
     * From options.getKey(). getKey and getLoaderCallback return it, and it is the position
     * argument of both LoaderSelector calls.
     */
    public final String positionId;
    public final String path;
    /**
     * Grows with a trace of chain edits (append, move, remove, head swap). Nothing here clears it,
     * and hasCycle sends its whole text with the loop report. StringBuffer synchronizes each
     * append, so a single append stays whole if several threads write.
     */
    public StringBuffer logBuilder;

    /**
     * Position type name from options.getTitle(). It keys the manager's cap check, request
     * counter, loader creation and applyResponse. releaseLoader compares it to a loader's position
     * id, so it must be non-null before releaseLoader gets a loader.
     */
    public String adPositionTypeName;

    /**
     * Target of notifyError; release nulls it, so errors raised after release are dropped rather
     * than delivered.
     */
    @Nullable
    public CallbackListener callback;

    /**
     * Set only by release and exposed as isTerminal.
     */
    public boolean released;
    public long lastTime;
    public CacheOptions.TimedEntry entry;
    public int maxRetryCount;
    public boolean ended;
    public boolean autoShow;
    /**
     * Set true when prepareLoad installs a pooled loader with nothing selected. The swap path that
     * displaces a selected loader leaves it unchanged. Read by isFilled.
     */
    public boolean loaded;
    public boolean dirty;

    /**
     * Front of the chain; null means empty for hasLoader, getLoader, isEmpty and countLoaders.
     * appendLoader assumes tailLoader is non-null whenever this is non-null.
     */
    public AdLoader headLoader;
    /**
     * Last link of the chain; appendLoader hangs new loaders after it. setHead sets it to the same
     * loader as the head, while clearHead leaves it as it was.
     */
    public AdLoader tailLoader;
    public List<AdLoader> candidates;

    /**
     * Prepended to log lines. The constructor does not set it, so until something assigns it the
     * concatenation prints null.
     */
    public String logPrefix;
    public boolean writeLog;
    public boolean adsEnabled;
    /**
     * Map from price key to matched region, written by applyPrices and null when the price map was
     * empty. applyPrices assigns the same map object to every holder reached from its
     * responseHolder.
     */
    public Map<String, RegionLookup.RegionResult> regionMap;
    /**
     * Gates the bid record written when stopLoader fails a loader.
     */
    public boolean recordEnabled;
    public boolean persistent;
    /**
     * Next group in the chain; setNextHolder only accepts a holder of exactly the same runtime
     * class. release and applyPrices follow it, and checkCompletion only advances on the holder
     * where it is null.
     */
    public AdBaseHolder nextHolder;
    public String logTag;
    public boolean enabled;
    /** 瀑布流（按价格逐个加载）正在进行 */
    public boolean waterfallRunning;
    public boolean loading;
    /** 已从候选加载器里选定一个 */
    public boolean selectionMade;
    /**
     * Not filled from options; it stays 0 until setOverTime is called.
     */
    private int overTime;
    /**
     * Passed to RegionLookup.matchRegion and RegionResult.create in applyPrices and printed in its
     * log lines; may be null.
     */
    @Nullable
    public final String positionName;

    public AdBaseHolder(CacheOptions options) {
        // The manager is read first because the label and log tag below are taken from it.
        AdRequestManager2 requestManager = options.getSource();
        this.requestManager = requestManager;
        this.adPositionTypeName = options.getTitle();
        this.loaderLimit = options.getCapacity();
        this.positionId = options.getKey();
        this.path = options.getPath();
        this.label = requestManager.getLabel();
        this.callback = options.getCallback();
        this.storage = options.getStorage();
        this.context = options.getContext();
        this.version = options.getVersion();
        this.entry = options.getEntry();
        this.maxRetryCount = options.getPriority();
        this.writeLog = false;
        String logTag = requestManager.getTag();
        this.logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.candidates = new ArrayList<>();
        // A snapshot: this flag does not follow later changes to AdSettings2.
        this.adsEnabled = AdSettings2.getInstance().isAdsEnabled();
        this.logBuilder = new StringBuffer();
        this.persistent = options.isPersistent();
        this.enabled = options.isEnabled();
        this.positionName = options.getName();
        this.timeoutMillis = options.getLifetime();
        this.ended = false;
    }

    /**
     * Called by checkCompletion on the last holder of the nextHolder chain once every loader there
     * passes isLoaderUsable.
     */
    public abstract void dispatchNext();

    /** 开始本组的一轮加载（部分子类与调用方的叫法） */
    public void scheduleLoads() {
        reportAllLoaders();
    }

    /**
     * Invoked through scheduleLoads; subclasses put the start of a loading round here.
     */
    public abstract void reportAllLoaders();

    /**
     * Runs inside postStopLoader's runnable. The stopped flag makes it once-only per loader and is
     * shared with finishSuccess, so a loader that already went through either path gets neither
     * hook again.
     */
    private void stopLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.stopped) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stop and flag before calling onLoaderFailed, so a nested stop triggered from the hook
        // finds stopped set and returns.
        loader.stop();
        loader.stopped = true;
        onLoaderFailed(loader);
        // Written after the failure hook and only when recordEnabled is on, with both boolean
        // arguments false and the current time.
        if (recordEnabled) {
            BidRecordCache.getInstance().putRecord(
                    false,
                    loader.getPositionInfo().getPlacementKey(),
                    loader.getAdUnitId(),
                    loader.getPositionInfo().getSourceName(),
                    String.valueOf(loader.getId()),
                    loader.getRank(),
                    loader.getPositionInfo().getScore(),
                    loader.getPositionInfo().getUrl2(),
                    false,
                    System.currentTimeMillis()
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of stopLoader, run from postFinishSuccess. The same stopped test means a
     * loader that was already stopped never reaches onAdSuccess.
     */
    private void finishSuccess(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.stopped) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.stop();
        loader.stopped = true;
        onAdSuccess(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Detaches a loader from the chain of whichever holder owns it; destroy is applied only when
     * this holder is the owner. A loader owned by another holder is handed to that holder, which
     * then sees itself as owner, so the call recurses at most once. A loader with no holder but
     * leftover links is only logged. The loader's own holder field is not cleared.
     */
    private void unlinkLoader(AdLoader loader, boolean destroy) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdBaseHolder loaderHolder = loader.getHolder();
        // The loader is first found by identity: directly when it is the head, else by walking
        // next links. cursor stays null when it is not in this chain, and then only destroy can
        // still happen.
        if (loaderHolder == this) {
            AdLoader cursor = this.headLoader;
            if (loader != cursor) {
                cursor = null;
                AdLoader current = this.headLoader;
                while (current != null) {
                    if (current != loader) {
                        current = current.getNext();
                        continue;
                    }
                    cursor = current;
                    break;
                }
                if (cursor == this.headLoader) {
                    cursor = null;
                }
            }
            // Example: for A<->B<->C, unlinking B takes the middle branch, giving A.next=C and
            // C.prev=A. Unlinking C takes the tail branch: tailLoader becomes B and B.next becomes
            // null. Either way the removed loader's own links are cleared afterwards.
            if (cursor != null) {
                if (cursor == this.headLoader) {
                    this.headLoader = cursor.getNext();
                } else if (cursor == this.tailLoader) {
                    this.tailLoader = cursor.getPrev();
                    if (cursor.getPrev() != null) {
                        cursor.getPrev().setNext(null);
                    }
                } else {
                    if (cursor.getPrev() != null) {
                        cursor.getPrev().setNext(cursor.getNext());
                    }
                    if (cursor.getNext() != null) {
                        cursor.getNext().setPrev(cursor.getPrev());
                    }
                }
                cursor.setPrev(null);
                cursor.setNext(null);
            }
            // destroy reaches the loader even when it was not found in this chain, as long as this
            // holder owns it.
            if (destroy) {
                loader.destroy();
            }
        } else if (loaderHolder != null) {
            loaderHolder.unlinkLoader(loader, destroy);
        } else {
            // Ownerless loader with links: nothing is relinked, only the trace grows.
            if (loader.getPrev() != null || loader.getNext() != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides, before a round, whether a loader held in AbstractLoaderPool should replace this
     * holder's chain. True means one was installed with setHead, which makes it head and tail and
     * drops the previous chain from view without unlinking or destroying it. selectedAdLoader is
     * the loader already chosen, or null. Without a manager, or when isErrorLogEnabled is false,
     * nothing is tried.
     */
    public boolean prepareLoad(AdLoader selectedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdRequestManager2 requestManager = this.requestManager;
        if (requestManager == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!requestManager.isErrorLogEnabled()) {
            Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The Oe handler is asked for a loader under this manager's priority label, position id
        // and cache key. What follows depends on whether one exists and whether it belongs to
        // another request.
        AdLoader visibleLoader = AbstractLoaderPool.getOeHandler().fetchLoader(
                this.requestManager.getPriorityLabel(),
                this.requestManager.getPositionId(),
                this.requestManager.getCacheKey(),
                false
        );
        if (visibleLoader != null) {
            // A loader found for another request can take over. With nothing selected, a loader
            // from findLoader is installed and loaded is set. With a selection, it takes over only
            // when the selection's priority is strictly lower.
            if (visibleLoader.getRequest() != this.requestManager) {
                Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (selectedAdLoader == null) {
                    AdLoader fallbackLoader = AbstractLoaderPool.getOeHandler().findLoader(
                            this.requestManager.getPriorityLabel(),
                            this.requestManager.getPositionId(),
                            this.requestManager.getCacheKey()
                    );
                    if (fallbackLoader != null) {
                        Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHead(fallbackLoader);
                        loaded = true;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410524918L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (selectedAdLoader.getPriority() < visibleLoader.getPriority()) {
                    Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader fallbackLoader = AbstractLoaderPool.getOeHandler().findLoader(
                            this.requestManager.getPriorityLabel(),
                            this.requestManager.getPositionId(),
                            this.requestManager.getCacheKey()
                    );
                    if (fallbackLoader != null) {
                        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        removeLoaderKeepingResources(selectedAdLoader);
                        storeLoader(this.label, selectedAdLoader);
                        if (selectedAdLoader.getRequest() != null) {
                            selectedAdLoader.getRequest().copyLoaderInfo(selectedAdLoader.getPositionId(), selectedAdLoader);
                        }
                        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHead(fallbackLoader);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410524918L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            } else {
                // The pooled loader already belongs to this manager, so nothing is swapped and
                // false is returned.
                Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no loader in the Oe pool, the Pe pool is consulted only when AdPolicy allows
            // this position and nothing has been selected; a disallowed position is only logged.
            boolean bottomCapEnabled = AdPolicy.getInstance().isAdAllowed(
                    this.requestManager.getPositionId(),
                    AdCacheManager2.getPosition(this.requestManager.getPositionId())
            );
            if (selectedAdLoader == null && bottomCapEnabled) {
                Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Pe pool lookup by the manager's pool key; a hit becomes head and tail and marks
                // the holder loaded.
                AdLoader dymHandler = AbstractLoaderPool.getPeHandler().getLoader(this.requestManager.getPoolKey());
                if (dymHandler != null) {
                    Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + dymHandler.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + dymHandler.getSource());
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setHead(dymHandler);
                    loaded = true;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717410524918L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else if (!bottomCapEnabled) {
                Logger.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestManager.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public int getVersion() {
        long startTime = System.currentTimeMillis();
        int result = this.version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void storeLoader(String title, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.requestManager.storeLoader(title, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        String result = this.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCapacity() {
        long startTime = System.currentTimeMillis();
        int result = this.loaderLimit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public abstract void retryLoad();

    public LoaderPair getSelection() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public long getLastTime() {
        long startTime = System.currentTimeMillis();
        long result = this.lastTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called from stopLoader after the loader has been stopped and flagged.
     */
    public abstract void onLoaderFailed(AdLoader loader);

    /**
     * Peeks through the subclass's pollLoader with false and compares identity, so a null target
     * never counts as first.
     */
    public boolean isFirstLoader(AdLoader target) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        AdLoader first = pollLoader(false);
        if (first != null && first == target) {
            result = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * isFirstLoader passes false and getCurrentLoader passes true.
     */
    public abstract AdLoader pollLoader(boolean consume);

    /**
     * Counts next links from the head until the target. An empty chain gives -1, but a target
     * absent from a non-empty chain gives the chain length: for A,B,C, indexOf(B) is 1 and
     * indexOf(X) is 3.
     */
    public int indexOf(AdLoader target) {
        long startTime = System.currentTimeMillis();
        AdLoader head = this.headLoader;
        if (head == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int index = 0;
        AdLoader current = null;
        while (true) {
            if (current != null || head == null) {
                break;
            }
            if (head == target) {
                current = head;
                break;
            }
            head = head.getNext();
            index++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Unlinks, and destroys when this holder owns the loader, with a trace entry;
     * removeLoaderKeepingResources does the same without destroy.
     */
    public void removeLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoaderWithLog(loader, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always passes false as the last argument of LoaderSelector.chooseLoaders; filterSdk is
     * passed through.
     */
    public AdLoader[] chooseLoaders(AdLoader targetLoader, boolean filterSdk) {
        long startTime = System.currentTimeMillis();
        AdLoader[] result = LoaderSelector.chooseLoaders(this.positionId, this.requestManager, targetLoader, filterSdk, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public abstract void showAd(Activity activity, int posId);

    public void show(Activity activity, int posId) {
        showAd(activity, posId);
    }

    /**
     * Reports the autoShow flag, not a scan of the chain.
     */
    public boolean hasPendingLoader() {
        long startTime = System.currentTimeMillis();
        boolean result = this.autoShow;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLastTime(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.lastTime = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from finishSuccess after the loader has been stopped and flagged.
     */
    public abstract void onAdSuccess(AdLoader loader);

    /**
     * The callback hears code 515 even when loader is null. Only the event report needs the
     * loader, and it sends the manager's stats snapshot when a manager is present.
     */
    public void reportLoaderError(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        CodeLabel error = new CodeLabel();
        error.setCode(515);
        error.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyError(error);
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionInfo positionInfo = loader.getPositionInfo();
        AdRequestManager2 req = this.requestManager;
        EventReporter3.reportWithLevel(
                positionInfo,
                req != null ? req.getStatsSnapshot() : null,
                515,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDebugLog() {
        long startTime = System.currentTimeMillis();
        boolean result = this.writeLog;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFilled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Releases only a loader whose position id equals this holder's type name and whose retry
     * count is 0. Loaders of another type, or already retried, are left alone.
     */
    public void releaseLoader(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null && getTitle().equals(loader.getPositionId()) && loader.getRetryCount() == 0) {
            loader.release();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only queues the stop; stopLoader, onLoaderFailed and the bid record may run after this
     * returns, as ThreadUtils2 decides.
     */
    public void postStopLoader(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThreadMaybeDeferred(new Runnable() {
            @Override
            public void run() {
                stopLoader(loader);
            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRecordEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.recordEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike isFirstLoader, passes true to the subclass's pollLoader.
     */
    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = pollLoader(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** The time-out (over time) of this holder's load round, as the configuration of the position type gives it. */
    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    /** The over time the loaders of this holder report in their statistics. */
    public int getOverTime() {
        return overTime;
    }

    /** The ad position type the holder loads for (the key of its ad item in the settings). */
    public int getConfigKey() {
        return getVersion();
    }

    /** The position id the loaders of this holder are bound under. */
    public String getLoaderCallback() {
        return getKey();
    }

    public void addLoader(AdLoader loader) {
        appendLoader(loader);
    }

    /** A loader leaves the holder it was in (it is kept, not released). */
    public void removeLoaderKeepingResources(AdLoader loader) {
        removeLoaderWithLog(loader, false);
    }

    public void setFinished(boolean ended) {
        this.ended = ended;
    }

    /** 日志里这一组的摘要：广告位类型与链上加载器数 */
    public String getLogSummary() {
        // Example: a type name T with three linked loaders gives T:3. countLoaders walks the chain
        // on each call.
        return adPositionTypeName + ':' + countLoaders();
    }

    public boolean isEnded() {
        long startTime = System.currentTimeMillis();
        boolean result = this.ended;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * hasCycle stops and returns false at the first loader for which this is false.
     */
    public boolean isLoaderUsable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = loader.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The runtime classes must match exactly, so a subclass of this holder's class is rejected. A
     * null holder throws NullPointerException from getClass.
     */
    public void setNextHolder(AdBaseHolder holder) {
        long startTime = System.currentTimeMillis();
        if (holder.getClass() != this.getClass()) {
            IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw ex;
        }
        this.nextHolder = holder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False without a manager; otherwise the manager decides by type name.
     */
    public boolean isCapped() {
        long startTime = System.currentTimeMillis();
        boolean capped = getRequestManager() != null && getRequestManager().isCapped(this.adPositionTypeName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capped;
    }

    public AdLoader createLoader(String amt, int instanceId) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.requestManager.createLoader(amt, this.adPositionTypeName, instanceId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Follows next links from the head, so it assumes no loop; hasCycle is what detects and cuts
     * one.
     */
    public int countLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        int count = 0;
        while (loader != null) {
            loader = loader.getNext();
            count++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Logs ids from start up to and including end; if end is never reached, the walk runs to the
     * chain's end.
     */
    public void appendLogRange(AdLoader start, AdLoader end) {
        long startTime = System.currentTimeMillis();
        while (start != null) {
            logBuilder.append(start.getId());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (start == end) {
                start = null;
            } else {
                start = start.getNext();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Errors go to the callback's onCancel.
     */
    public void notifyError(CodeLabel error) {
        long startTime = System.currentTimeMillis();
        CallbackListener callback = this.callback;
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onCancel(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flag 8 on the loader decides the code: 605 whatever the booleans. Otherwise it is 503 if
     * allLoaded or priceLoaded, else -500. The message is picked by allLoaded first, then flag 8.
     * Example: flag 8 unset, allLoaded false and priceLoaded true give 503 with the third message.
     * The loader must be non-null because hasFlag is called unconditionally.
     */
    public CodeLabel buildError(AdLoader loader, boolean allLoaded, boolean priceLoaded) {
        long startTime = System.currentTimeMillis();
        String message = allLoaded
                ? loader.hasFlag(8)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        int code = loader.hasFlag(8) ? 605 : (allLoaded || priceLoaded) ? 503 : -500;
        CodeLabel error = new CodeLabel(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }

    /**
     * Turns per-source prices into region results. Negative prices are left out of the statistics.
     * The best is the largest price, and a tie keeps the first seen because the test is strictly
     * greater. The average divides the sum by the count of non-negative prices. Example: {a:2.0,
     * b:4.0, c:-1.0} gives best b at 4.0 and average 3.0. The caller's map gains an extra average
     * entry, so it must be mutable and its values non-null.
     */
    public void applyPrices(Map<String, Double> prices, AdBaseHolder responseHolder) {
        long startTime = System.currentTimeMillis();
        String bestSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        double bestPrice = 0.0d;
        double avgPrice = 0.0d;
        RegionLookup.RegionResult matchResult = null;
        Map<String, RegionLookup.RegionResult> resultMap = null;
        AdRequestManager2.AdLoadHandler loadListener = new AdRequestManager2.AdLoadHandler(this.requestManager);
        if (prices.size() > 0) {
            resultMap = new HashMap<>();
            double totalPrice = 0.0d;
            int validCount = 0;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double price = entry.getValue().doubleValue();
                String source = entry.getKey();
                if (price < 0.0d) {
                    continue;
                }
                validCount++;
                if (bestPrice < price) {
                    bestPrice = price;
                    bestSource = source;
                }
                totalPrice += price;
            }
            // When no price is counted or all counted prices are 0, the average stays 0 and no
            // division happens.
            if (totalPrice > 0.0d) {
                avgPrice = totalPrice / validCount;
            }
            prices.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgPrice);
            // This second loop also visits the average entry. Regions are only looked up when
            // responseHolder is non-null; otherwise every key maps to null.
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                String matchKey = entry.getKey();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(matchKey)) {
                    matchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                RegionLookup.RegionResult region;
                if (responseHolder != null) {
                    double price = entry.getValue().doubleValue();
                    boolean isAvg = false;
                    // A negative price is matched at the best price instead, and its region's code
                    // is set to the best source; in the example, c is looked up at 4.0 and gets
                    // code b.
                    if (price < 0.0d) {
                        price = bestPrice;
                        isAvg = true;
                    }
                    Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    region = RegionLookup.matchRegion(this.timeoutMillis, this.positionName, this.version, price, entry.getKey());
                    // matchResult takes the first lookup and is replaced while still null. The
                    // best source's entry always overwrites it, even with null, in which case a
                    // later entry or the fallback after the loop fills it.
                    if (matchResult == null || entry.getKey().equals(bestSource)) {
                        matchResult = region;
                    }
                    // A failed lookup asks AdSettings2 to request an ad for responseHolder's key.
                    // A match is stamped with best price, average and best source and registered
                    // with this call's AdLoadHandler.
                    if (region == null) {
                        Logger.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdSettings2.getInstance().requestAd(responseHolder.getKey());
                    } else {
                        region.centerX = bestPrice;
                        region.centerY = avgPrice;
                        region.title = bestSource;
                        if (isAvg) {
                            region.code = bestSource;
                        }
                        Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + region.describe());
                        loadListener.registerListener(region);
                    }
                } else {
                    region = null;
                }
                resultMap.put(entry.getKey(), region);
            }
            // Only with a loader limit of 0 do this holder's loaders get regions directly. A
            // loader whose load-params key has no match gets a region built from the best and
            // average prices.
            if (this.loaderLimit == 0) {
                for (AdLoader item = this.headLoader; item != null; item = item.getNext()) {
                    RegionLookup.RegionResult result = resultMap.get(item.getLoadParams().getKey());
                    if (result == null) {
                        result = RegionLookup.RegionResult.create(this.positionName, bestPrice, avgPrice, bestSource);
                    }
                    item.applyRegion(result, null);
                }
            }
        }
        // Assigned even when prices was empty, which leaves regionMap null.
        this.regionMap = resultMap;
        // Without any match the manager still gets a result built from best price, average and
        // best source; for an empty map these are 0, 0 and the initial source.
        if (matchResult == null) {
            matchResult = RegionLookup.RegionResult.create(this.positionName, bestPrice, avgPrice, bestSource);
        }
        if (getRequestManager() != null) {
            getRequestManager().applyResponse(this.adPositionTypeName, matchResult);
        }
        // Every holder from responseHolder onward shares resultMap. loadResult is set only on
        // BiddingWaterfall holders after the first, because the type check follows the step to
        // nextHolder.
        AdBaseHolder current = responseHolder;
        while (current != null) {
            current.regionMap = resultMap;
            current = current.nextHolder;
            if (current instanceof BiddingWaterfall) {
                ((BiddingWaterfall) current).loadResult = matchResult;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues finishSuccess the way postStopLoader queues stopLoader; onAdSuccess runs later and
     * only if the loader was not stopped first.
     */
    public void postFinishSuccess(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThreadMaybeDeferred(new Runnable() {
            @Override
            public void run() {
                finishSuccess(loader);
            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdBaseHolder getNextHolder() {
        long startTime = System.currentTimeMillis();
        AdBaseHolder result = this.nextHolder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // The group as a link of the chain AdStatsTracker walks; its level is the priority level its loaders
    // were grouped by (the capacity its CacheOptions carry).
    public int getLevel() { return getCapacity(); }
    /**
     * hasLoader and getLoader look only at the head, so after clearHead the holder reads as empty
     * even though tailLoader and the loaders' links remain.
     */
    public boolean hasLoader() { return this.headLoader != null; }
    public AdLoader getLoader() { return this.headLoader; }
    /**
     * Each of these reports one field: selectionMade, released, waterfallRunning and persistent.
     */
    public boolean isSuccess() { return this.selectionMade; }
    public boolean isTerminal() { return this.released; }
    public boolean isChained() { return this.waterfallRunning; }
    public boolean isFallback() { return this.persistent; }

    /**
     * Moves a loader, possibly from another holder, to the front. It is first unlinked from its
     * owner without being destroyed, then placed before the current head. Example: for A,B, moving
     * B unlinks it, leaving A as head and tail. B is then linked before A; A has no next, so it
     * becomes the tail, and B becomes the head with index 0.
     */
    public void moveToHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        logBuilder
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getTimestamp())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Already at the front: only the trace entry is written.
        if (loader == this.headLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoaderWithLog(loader, false);
        if (this.headLoader != null) {
            this.headLoader.setPrev(loader);
            loader.setNext(this.headLoader);
            // Fixes tailLoader when the old head was the only loader left; with a longer chain the
            // tail stays as it was.
            if (this.headLoader.getNext() == null) {
                this.tailLoader = this.headLoader;
            }
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            this.tailLoader = loader;
        }
        this.headLoader = loader;
        loader.setHolder(this);
        loader.setIndex(indexOf(loader));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forgets only the head reference; tailLoader and the loaders' links are kept, and the load is
     * cancelled only when asked.
     */
    public void clearHead(boolean cancel) {
        long startTime = System.currentTimeMillis();
        AdLoader head = this.headLoader;
        if (head == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (cancel) {
            head.cancelLoad();
        }
        this.headLoader = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The manager counts by position type name, not by loader.
     */
    public void bumpRequestCount(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getRequestManager().bumpCount(this.adPositionTypeName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when every loader in the chain has started and none has succeeded, and also for an
     * empty chain. The first unstarted or succeeded loader makes it false.
     */
    public boolean isExhausted() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        while (current != null) {
            if (!current.started) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524918L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.succeeded) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524918L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Only the last holder of the nextHolder chain advances, and only when hasCycle returns true,
     * meaning every loader is usable. hasCycle also cuts any loop it meets along the way.
     */
    public void checkCompletion() {
        long startTime = System.currentTimeMillis();
        if (this.nextHolder == null && hasCycle()) {
            Logger.debugSplit(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract boolean isAdReady();

    /**
     * Returns the first loader not yet started, or null when the chain is empty or every loader
     * has started.
     */
    public AdLoader findFirstUnfinished() {
        long startTime = System.currentTimeMillis();
        AdLoader target = null;
        AdLoader current = this.headLoader;
        while (current != null) {
            if (current.started) {
                current = current.getNext();
            } else {
                target = current;
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Delegates with this holder's position id and manager; unlike chooseLoaders, no extra flag is
     * added.
     */
    public AdLoader chooseSingleLoader(AdLoader targetLoader, boolean filterSdk) {
        long startTime = System.currentTimeMillis();
        AdLoader result = LoaderSelector.chooseSingleLoader(this.positionId, this.requestManager, targetLoader, filterSdk);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only succeeded loaders compete. Higher priority wins, then higher sub priority, then the
     * later timestamp; a full tie keeps the earlier one in list order. Example: succeeded A
     * (priority 2, sub 1, time 100) and B (2, 1, 200) give B. Null or empty input gives null, as
     * does a list with no success.
     */
    public AdLoader pickBestLoader(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders == null || loaders.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        for (AdLoader loader : loaders) {
            if (loader.succeeded) {
                if (best == null
                        || best.getPriority() < loader.getPriority()
                        || (best.getPriority() == loader.getPriority() && (best.getSubPriority() < loader.getSubPriority()))
                        || (best.getPriority() == loader.getPriority()
                        && best.getSubPriority() == loader.getSubPriority()
                        && best.getTimestamp() < loader.getTimestamp())) {
                    best = loader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Marks a loader as served from the preload cache. In debug mode a non-empty
     * AdPreloader.cachedKeyB replaces the loader's category and the name used for the lookup. With
     * no name, or no cache hit for the loader id and name, it returns false. A hit sets status 8
     * and ready.
     */
    public boolean tryUseCachedAd(AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        String userName = targetLoader.positionInfo.getUserName();
        if (SdkBootstrap.isDebugMode() && !TextUtils.isEmpty(AdPreloader.cachedKeyB)) {
            targetLoader.positionInfo.setCategory(AdPreloader.cachedKeyB);
            userName = AdPreloader.cachedKeyB;
        }
        if (TextUtils.isEmpty(userName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getLabel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + targetLoader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!AdPreloader.hasCached(String.valueOf(targetLoader.getId()), userName)) {
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + userName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Logger.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + userName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        targetLoader.setStatus(8);
        targetLoader.setReady(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Marks this and every following holder released and drops their callbacks, recursing along
     * nextHolder. Loaders are neither stopped nor destroyed here.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        this.released = true;
        this.callback = null;
        AdBaseHolder next = this.nextHolder;
        if (next != null) {
            next.release();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the manager's pickBestLoader with both flags passed through.
     */
    public AdLoader pickLoader(boolean filterCache, boolean allowExpired) {
        long startTime = System.currentTimeMillis();
        AdLoader result = this.requestManager.pickBestLoader(filterCache, allowExpired);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Orders by priority, then sub priority, then timestamp, the larger value being greater. A
     * non-null loader is greater than null, and two nulls give 0. Example: equal priorities and
     * sub priorities with timestamps 200 and 100 give 1.
     */
    public int comparePriority(AdLoader left, AdLoader right) {
        long startTime = System.currentTimeMillis();
        if (left == null || right == null) {
            if (left != null && right == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524918L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            if (left == null && right != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524918L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (left.getPriority() == right.getPriority()) {
            if (left.getSubPriority() == right.getSubPriority()) {
                int result = left.getTimestamp() > right.getTimestamp() ? 1 : -1;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524918L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            int result = left.getSubPriority() > right.getSubPriority() ? 1 : -1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        int result = left.getPriority() > right.getPriority() ? 1 : -1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds a loader at the end and adopts it. It neither unlinks the loader from a previous holder
     * nor clears its next link, so the loader passed must be in no chain; moveToHead is the method
     * that moves one. The index set is the chain length minus one, found by indexOf.
     */
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        logBuilder
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getTimestamp())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty chain takes the loader as both ends; otherwise the current tail must be
        // non-null.
        if (this.headLoader == null) {
            this.headLoader = loader;
        } else {
            this.tailLoader.setNext(loader);
            loader.setPrev(this.tailLoader);
        }
        this.tailLoader = loader;
        loader.setHolder(this);
        loader.setIndex(indexOf(loader));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdRequestManager2 getRequestManager() {
        long startTime = System.currentTimeMillis();
        AdRequestManager2 result = this.requestManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes filterExpired as pickLoader's first argument and always false as allowExpired.
     */
    public AdLoader getNextLoader(boolean filterExpired) {
        long startTime = System.currentTimeMillis();
        AdLoader result = pickLoader(filterExpired, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looks only at the head, like hasLoader.
     */
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = this.headLoader == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True when nothing ahead of target blocks it: walking from the head, an unstarted loader, or
     * a succeeded one that is not pinned, makes it false. The walk ends at target, at the chain
     * end, or as soon as the next loader's timestamp is later than target's. Target at the head
     * gives true at once. The head is read without a null test, so a non-empty chain is expected.
     */
    public boolean isLoaderReady(AdLoader target) {
        long startTime = System.currentTimeMillis();
        AdLoader head = this.headLoader;
        while (head != target) {
            AdLoader after;
            if (!head.started) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524918L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (head.succeeded && !head.pinned) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524918L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            after = head.getNext();
            head = after;
            if (after == null || after.getTimestamp() > target.getTimestamp()) {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Makes the loader both ends of the chain from this holder's view, without touching its links
     * or the old loaders. A loader with no holder goes through removeLoader first, which for an
     * ownerless loader only logs and destroys nothing, and is then adopted. A loader that already
     * has a holder keeps that holder.
     */
    public void setHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.headLoader = loader;
        this.tailLoader = loader;
        if (loader.getHolder() == null) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(loader);
            this.headLoader = loader;
            this.tailLoader = loader;
            loader.setHolder(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader's id and timestamp, then unlinkLoader does the work with destroy set to
     * releaseResource.
     */
    public void removeLoaderWithLog(AdLoader loader, boolean releaseResource) {
        long startTime = System.currentTimeMillis();
        logBuilder
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getTimestamp())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        unlinkLoader(loader, releaseResource);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * releaseLoader calls equals on this, so it must be non-null there.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = this.adPositionTypeName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Returns false as soon as a loader is unusable; a loop in the chain is logged, reported and cut.
    public boolean hasCycle() {
        long startTime = System.currentTimeMillis();
        AdLoader slow = this.headLoader;
        // Holds every loader passed so far; meeting one again means the next links loop back.
        Set<AdLoader> visited = new HashSet<>();
        while (slow != null) {
            if (!isLoaderUsable(slow)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524918L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (visited.contains(slow)) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLogRange(this.headLoader, slow);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Cutting clears next on the repeated loader's prev, whichever loader that link
                // names. The method then still returns true, as if the walk had reached the end.
                AdLoader before = slow.getPrev();
                if (before != null) {
                    before.setNext(null);
                }
                EventReporter3.reportCodeAndMessage(1, logBuilder.toString());
                slow = null;
                break;
            }
            visited.add(slow);
            slow = slow.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}

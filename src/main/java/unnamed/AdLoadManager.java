/*
 * Runs one ad position's chain of AdLoader objects, starting at headLoader and linked through
 * getNextLoader or getNext, picks the loader to show by ecpm or by weight, and reports the result
 * to callback, requestManager and the loader's holder. setStrategy decides the mode: with an
 * AdLoadTask or AdLoadTask2 strategy, loader results go through handleLoader and selection runs in
 * loadAds, queued by postLoadCheck; otherwise results go through onLoaderLoaded and selection runs
 * in performLoad, queued by preloadAds. Configuration events arrive through update and are
 * dispatched by their label. The methods share the boolean flags below, loaderReadyMap and two
 * main-looper handlers, and config must be set before scheduleLoads, release or handleLoader's
 * failure path use it.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;

/**
 * 广告加载管理器，负责广告的加载与展示流程控制。
 *
 * <p>实现Observer接口，用于监听AdLoader的状态更新事件。</p>
 */
public abstract class AdLoadManager extends AdBaseHolder implements Observer {
    /**
     * Upper bound on how many chain links checkLoaderChain, isChainReady and findBestLoader2
     * visit; when a walk uses all 25 steps a debug Throwable is logged and loaders past that point
     * are not looked at. findBestLoader and findBestLoaderExcept walk the whole chain without this
     * cap.
     */
    private static final int MAX_LOAD_ATTEMPTS = 25;

    public static final int NONE = -1;
    /**
     * Message code of a bid loader's delayed load-done message: sendLoadMessage posts it with the
     * value 0x1 and the loader as obj, and handleLoader cancels one loader's pending message with
     * removeMessages(1, loader).
     */
    public static final int MSG_LOAD_DONE = 1;

    /**
     * Price threshold written by handleBidPrice from a ConfigHolder's weight; -1 means no
     * threshold is set. When canRetry is false, loadAds accepts the weight-best loader only if
     * this value is at least 0 and the loader's ecpm reaches it: ecpm 2.4 against 2.0 passes,
     * while any ecpm against -1 does not.
     */
    private double adWaitSeconds = -1;

    /**
     * Loader picked to show; written through setCurrentLoader and directly by loadAds' cache
     * branch. performLoad dereferences it when the best candidate is compared without priority,
     * and onLoaderLoaded treats a result from this exact loader as the main event.
     */
    public AdLoader currentLoader;
    /**
     * Bid loader whose start performLoad's cache branch defers; onLoaderLoaded clears it once that
     * loader reports loaded, and loadAds sends it a bid loss when a round finds the manager busy.
     */
    private AdLoader pendingLoader;
    /**
     * Set when the chosen loader is a bid or cached loader that is available or loaded, and
     * cleared only by switchAdLoader. It turns on the deferred-load branch in performLoad and the
     * cache branch in loadAds, gates show(), and isPreloadEnabled returns it, so onLoaderLoaded's
     * usable-result branches re-run performLoad only while it is set.
     */
    private boolean cacheNextLoader;

    /**
     * Loader of the controller attached through attachSource, which sets autoShow to true when
     * this is null. loadAds weighs its bid price and ecpm against this chain's best;
     * switchAdLoader appends it to its holder's list, while attemptShow and loadAds take it out of
     * that list before using it.
     */
    public AdLoader currentLoader2;

    /**
     * Strategy from setStrategy; its class decides isTaskStrategy. release and scheduleLoads call
     * it without a null check, so setStrategy has to run before them.
     */
    private AdConfig2 config;
    /**
     * Controller attached by attachSource; show reads its loaded flag and isAdReady, and
     * checkFallbackState its requestDone flag, to decide whether this position may be filled now.
     */
    public AbstractAdController adListener;


    /**
     * Set once a result has been handed on (end of performLoad, prepare, loadNextAd,
     * onLoaderLoaded) or a deferred bid load has been posted; while set, performLoad, loadAds and
     * handleBidPrice return early. startLoading, selectBestAd and switchAdLoader are where this
     * class clears it.
     */
    public boolean isBusy;
    /**
     * Set only by loadNextAd when pollLoader returned a loader; describeState is its only reader
     * here.
     */
    public boolean isLoaded = false;
    /**
     * Paused mode: loadAd zeroes the loader's bid ecpm, onLoaderLoaded only records statistics and
     * may retry, and the gates in performLoad, show and checkFallbackState let work go on while it
     * is set.
     */
    public boolean isPaused;
    /**
     * Assigned only by startLoading and never cleared in this class, so after the first
     * startLoading performLoad skips its best-loader search and handleLoader returns at
     * isLoadBlocked; show() gets past its cache gate only once it is set.
     */
    private boolean isDisabled;
    /**
     * Set to true only by attachSource. Without it performLoad measures this chain against the
     * next holder's pick and loadAds needs the adWaitSeconds threshold; with it the attached
     * controller's loader becomes the rival.
     */
    public boolean canRetry;
    /**
     * Set by beginLoading, startPendingLoad and cancelWaiting. performLoad's opening gate needs
     * it, pause or a stopped holder to go on, and a result from currentLoader while it is set is
     * only collected into candidates.
     */
    public boolean isCancelled;

    /**
     * Latch for selectBestAd: the winner is chosen and bid losses are sent at most once per
     * manager, since no member here resets it.
     */
    private boolean bestSelected = false;
    /** The load strategy is a task strategy (AdLoadTask, AdLoadTask2): loaded loaders go through the bid flow. */
    public boolean isTaskStrategy;
    /** The strategy found a loaded loader to show (set by the strategies after each check). */
    public boolean hasReadyLoader;
    /**
     * Set when performLoad keeps the held loader over a cheaper best candidate; it silences the
     * warning when getLoader then returns nothing.
     */
    private boolean skipWarn;
    private boolean reloadFlag;
    private boolean resultReady;
    /**
     * Set by attemptShow when the attached controller's loader is shown; getLoader returns a
     * loader only after this.
     */
    private boolean hasCurrentLoader;
    private boolean loadNotified;
    private boolean keepCurrent;
    /** Delays of the deferred bid load and of the load-done message; 0 posts them at once. */
    private long retryDelay;
    private long loadDelay;
    /**
     * Runs deferred bid loads and the strategy's timeout task. Several paths call
     * removeCallbacksAndMessages(null) on it when a result settles the round, which drops every
     * pending runnable at once, the timeout task and startPendingLoad included.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept apart from mainHandler so handleLoader can cancel one loader's load-done message with
     * removeMessages without touching the runnables queued on mainHandler.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Every method brackets its body with two System.currentTimeMillis readings and prints
            // the elapsed milliseconds only when they exceed a fixed constant; these readings
            // never change what the method returns or does otherwise.
            long a = System.currentTimeMillis();
            if (msg.what == MSG_LOAD_DONE) {
                // mark the loader carried by the message as ready
                AdLoader loader = (AdLoader) msg.obj;
                // Marking the loader true lets isChainReady count it as ready and lets
                // handleLoader accept it when it comes back while in use; a message cancelled by
                // removeMessages never gets here.
                loaderReadyMap.put(loader, true);
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            }
            long b = System.currentTimeMillis();
            if (b - a > 1717410524914L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    // loaders that have reported MSG_LOAD_DONE
    private final Map<AdLoader, Boolean> loaderReadyMap = new HashMap<>();

    /**
     * Passes the cache options to AdBaseHolder; config stays null until setStrategy is called.
     */
    public AdLoadManager(CacheOptions loadRequest) {
        super(loadRequest);
    }

    /**
     * Posted to the main thread by loadNextAd when the poll yields nothing; a null requestManager
     * or callback is skipped, so only the logger is sure to run.
     */
    private void reportFailure() {
        long a = System.currentTimeMillis();
        if (requestManager != null) {

            requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        if (callback != null) {
            callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long b = System.currentTimeMillis();
        if (b - a > 1717410524915L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Run through TaskExecutor by update rather than through one of this class's handlers; the
     * ConfigHolder's weight is passed on as the price threshold.
     */
    private void processResult(ConfigHolder configHolder) {
        long a = System.currentTimeMillis();


        handleBidPrice(configHolder.weight);

        long b = System.currentTimeMillis();
        if (b - a > 1717410524915L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In loadAd this runs before the result is dispatched, while onLoaded runs it after the
     * dispatch and after show().
     */
    private void setLoaderFinished(AdLoader loader) {
        long a = System.currentTimeMillis();

        loader.finished = true;

        long b = System.currentTimeMillis();
        if (b - a > 1717410524914L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader bidLimitLoader;

    /**
     * Selection step for the non-task strategy, queued by preloadAds. It first settles the busy
     * case, then goes on only while paused, cancelled or stopped, finds the best usable loader by
     * ecpm, weighs it against the next holder's pick or the held loader, and ends by scheduling a
     * load through beginLoading, deferring a bid load, or showing the current loader and reporting
     * it.
     */
    private void performLoad() {
        long tS = System.currentTimeMillis();
        if (isBusy) {
            // While busy, nothing is done if the held loader is still the current one; otherwise
            // the held loader is stored in its own holder under positionId and that loader's
            // request manager is told to show.
            if (this.currentLoader != null) {
                AdLoader activeLoader = getCurrentLoader();
                if (activeLoader != null && activeLoader == this.currentLoader) {
                    long currentTime = System.currentTimeMillis() - tS;
                    if (currentTime > 1717410524915L) {
                        System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (this.currentLoader.getHolder() != null) {
                    this.currentLoader.getHolder().storeLoader(positionId, this.currentLoader);
                    if (this.currentLoader.getRequestManager() != null) {
                        this.currentLoader.getRequestManager().showAd(positionId);
                    }
                }
            }
            long currentTime = System.currentTimeMillis() - tS;
            if (currentTime > 1717410524915L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Selection goes on only when at least one of isPaused, isCancelled or the ended/released
        // state holds; with all of them false, as on a fresh manager, it logs and returns.
        if (!isPaused && !isCancelled && !isLoadStopped()) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            long currentTime = System.currentTimeMillis() - tS;
            if (currentTime > 1717410524915L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // isDisabled, which startLoading sets, makes bestLoader null here; the method then returns
        // below when canRetry is false, or falls through to attemptShow when it is true.
        AdLoader bestLoader = isDisabled ? null : findBestLoader();
        if (bestLoader == null) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        AdLoader tengXunLoader;
        boolean isCacheLoaderFirstPriority;
        // Without canRetry this chain must beat the next holder, whose selected loader and that
        // loader's next are the rivals. For best 5.0: a selected 4.0 gives priority against it; a
        // selected 6.0 that has not failed with next 3.0 switches the rival to that next; next
        // 7.0, a failed selected loader, or no next holder ends in return. A null selected with
        // next 4.0 also gives priority.
        if (!canRetry) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            if (bestLoader != null) {
                AdBaseHolder nextHolder = this.nextHolder;
                if (nextHolder != null) {
                    LoaderPair loaderPair = nextHolder.getSelection();
                    AdLoader baiduLoader = loaderPair.selected;
                    tengXunLoader = loaderPair.next;
                    double price = bestLoader.getEcpm();
                    if (baiduLoader != null) {
                        double basePrice = baiduLoader.getEcpm();
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + baiduLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + basePrice);
                        if (price >= basePrice) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            isCacheLoaderFirstPriority = true;
                        } else if (!baiduLoader.isFailed()) {
                            if (tengXunLoader == null) {
                                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                baiduLoader = null;
                                isCacheLoaderFirstPriority = true;
                            } else {
                                double gdtPrice = tengXunLoader.getEcpm();
                                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + tengXunLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + gdtPrice);
                                if (price >= gdtPrice) {
                                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    baiduLoader = tengXunLoader;
                                    isCacheLoaderFirstPriority = true;
                                } else {
                                    baiduLoader = null;
                                    isCacheLoaderFirstPriority = false;
                                }
                            }
                        } else {
                            baiduLoader = null;
                            isCacheLoaderFirstPriority = false;
                        }
                        // The surviving rival, or null, is kept in the second variable, which the
                        // priority branch further down may offer as the best loader's next.
                        tengXunLoader = baiduLoader;
                    } else if (tengXunLoader != null) {
                        double gdtPrice = tengXunLoader.getEcpm();
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + tengXunLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + gdtPrice);
                        if (price >= gdtPrice) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            isCacheLoaderFirstPriority = true;
                        } else {
                            tengXunLoader = null;
                            isCacheLoaderFirstPriority = false;
                        }
                    } else {
                        tengXunLoader = null;
                        isCacheLoaderFirstPriority = false;
                    }
                } else {
                    tengXunLoader = null;
                    isCacheLoaderFirstPriority = false;
                }
            } else {
                tengXunLoader = null;
                isCacheLoaderFirstPriority = false;
            }
            // Without priority, this chain lost to the next holder and stops here.
            if (!isCacheLoaderFirstPriority) {
                long currentTime = System.currentTimeMillis() - tS;
                if (currentTime > 1717410524915L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // With canRetry there is no comparison with the next holder.
            isCacheLoaderFirstPriority = false;
            tengXunLoader = null;
        }
        if (bestLoader != null) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            // requestManager must be set here. isSelectBestCachedLoader starts as the opposite of
            // isCached and is switched on below for cached requests that meet the bid limit.
            boolean isSelectBestCachedLoader = !this.requestManager.isCached();
            boolean isCacheLoader = this.requestManager.isCached();
            Double bidLimitEcpm = this.requestManager.getBidLimitEcpm();
            if (isCacheLoader) {
                // Bid-limit check for cached requests: with limit 3.0, a best ecpm of 2.5 hands
                // over to currentLoader2 through switchAdLoader and tries attemptShow, returning
                // if that auto-showed; 3.0 or a null limit goes on to selection. If attemptShow
                // returns false, selection is skipped and the method continues at selectBestAd.
                if (bidLimitEcpm != null && bestLoader.getEcpm() < bidLimitEcpm) {
                    Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestManager.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    switchAdLoader(bestLoader, bestLoader, false);
                    boolean isShown = attemptShow();
                    if (isShown) {
                        long currentTime = System.currentTimeMillis() - tS;
                        if (currentTime > 1717410524915L) {
                            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                } else {
                    Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestManager.getBidLimitEcpm(), writeLog);
                    isSelectBestCachedLoader = true;
                }
            }
            if (isSelectBestCachedLoader) {
                // Path without priority when retry with auto-show is off: the best loader is
                // measured against the held currentLoader, which must be non-null here.
                if (!isCacheLoaderFirstPriority && (!canRetry || !autoShow)) {
                    // Compare the best candidate with the loader that is currently held
                    Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), writeLog);
                    // When the best wins, its next becomes the second-best only if that is
                    // strictly above the held loader, else the held loader: with best 5, held 4
                    // and second 4.5 the next is the second; with second 3 it is the held loader.
                    if (bestLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                        AdLoader bestLoaderExceptLoader = findBestLoaderExcept(bestLoader);
                        AdLoader finalPreviousLoader = bestLoaderExceptLoader;
                        if (finalPreviousLoader == null || !(finalPreviousLoader.getEcpm() > this.currentLoader.getEcpm())) {
                            finalPreviousLoader = this.currentLoader;
                        }
                        bestLoader.setNextLoader(finalPreviousLoader);
                        // An available bid loader turns on cacheNextLoader so the deferred-load
                        // branch further down runs.
                        if (bestLoader.isBidLoader()) {
                            if (bestLoader.isAvailable()) {
                                cacheNextLoader = true;
                            }
                        }
                        // scheduleLoader goes straight to beginLoading, which sets isCancelled,
                        // and startLoading then queues selection again.
                        scheduleLoader(bestLoader);
                    } else {
                        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                        // The held loader stays ahead of the cheaper best candidate.
                        skipWarn = true;

                        // A cached request whose best candidate still meets the limit takes that
                        // candidate out of this list and unlinks it; an available candidate that
                        // has not failed is started after retryDelay with the manager busy, and an
                        // unavailable failed one is stored under positionId and removed.
                        if (this.requestManager.isCached() && this.requestManager.getBidLimitEcpm() != null && bestLoader.getEcpm() >= this.requestManager.getBidLimitEcpm()) {
                            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestManager.getBidLimitEcpm(), writeLog);
                            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            detachLoader(bestLoader, false);

                            bestLoader.setNextLoader(null);
                            if (bestLoader.isAvailable()) {
                                if (!bestLoader.isFailed()) {
                                    isBusy = true;
                                    bidLimitLoader = bestLoader;
                                    AdLoader handlerParam = bestLoader;
                                    mainHandler.postDelayed(() -> beginLoading(handlerParam), retryDelay);
                                    ((CachedAdLoader) bestLoader).logBidState();
                                }
                            } else if (bestLoader.isFailed()) {
                                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                                attachLoader(positionId, bestLoader);
                                removeLoader(bestLoader);
                            }
                        }

                        // The held loader is then taken out of its own holder's list and scheduled
                        // in place of the best candidate.
                        AdLoader previousLoader = this.currentLoader;
                        if (previousLoader != null) {
                            AdBaseHolder currentLoaderHolder = previousLoader.getHolder();
                            if (currentLoaderHolder != null) {
                                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                currentLoaderHolder.removeLoaderWithLog(this.currentLoader, false);
                            }
                        }
                        scheduleLoader(this.currentLoader);
                    }
                } else {
                    // Priority path, taken when this chain outbid the next holder or when retry
                    // and auto-show are both on.
                    if (isCacheLoaderFirstPriority) {
                        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                    }
                    if (canRetry && autoShow) {
                        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                    }
                    // The best loader's next is the second-best, replaced by the next holder's
                    // rival when that rival passes its isLoadSuccess and isFailed checks and its
                    // ecpm beats the second-best, or when there is no second-best.
                    AdLoader bestLoaderExceptLoader = findBestLoaderExcept(bestLoader);

                    // Prefer the next holder's loader when it outbids the remaining candidates
                    if (tengXunLoader != null && tengXunLoader.isLoadSuccess() && tengXunLoader.isFailed()) {
                        boolean predict = bestLoaderExceptLoader == null || tengXunLoader.getEcpm() > bestLoaderExceptLoader.getEcpm();
                        bestLoaderExceptLoader = predict ? tengXunLoader : bestLoaderExceptLoader;
                    }
                    bestLoader.setNextLoader(bestLoaderExceptLoader);

                    if (bestLoader.isBidLoader()) {
                        if (bestLoader.isAvailable()) {
                            cacheNextLoader = true;
                        }
                    }
                    scheduleLoader(bestLoader);
                }
            }
        } else {
            // No usable loader: attemptShow either auto-loads the next ad and ends here, or shows
            // the attached controller's loader and lets the method continue.
            if (attemptShow()) {
                long currentTime = System.currentTimeMillis() - tS;
                if (currentTime > 1717410524915L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // selectBestAd does its work once per manager and only after attemptShow has set
        // hasCurrentLoader, because it relies on getLoader.
        selectBestAd();
        // With cacheNextLoader, the loader after selectedLoader is loaded; a CachedAdLoader bid
        // loader that is available and has not failed becomes pendingLoader, the manager turns
        // busy and startPendingLoad runs after retryDelay, so nothing is shown on this pass. A
        // null from getLoader fails the instanceof test and falls through.
        if (cacheNextLoader) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            AdLoader cacheLoader = getLoader();
            if (cacheLoader == null) {
                if (!skipWarn) {
                    Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                cacheLoader.load();
            }
            if (cacheLoader instanceof CachedAdLoader && cacheLoader.isBidLoader() && cacheLoader.isAvailable() && !cacheLoader.isFailed()) {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                pendingLoader = cacheLoader;
                isBusy = true;
                mainHandler.postDelayed(this::startPendingLoad, retryDelay);
                ((CachedAdLoader) pendingLoader).logBidState();
                pendingLoader.getStatistics().setStartTime(SystemClock.uptimeMillis());
                long currentTime = System.currentTimeMillis() - tS;
                if (currentTime > 1717410524915L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Final show path: a bid or cached current loader is placed by the subclass's insertSorted
        // relative to currentLoader, then loaded; show() runs, the result is reported, dispatch is
        // queued on the main thread, and the manager stays busy.
        AdLoader shownLoader = getCurrentLoader();

        if (shownLoader != null && (shownLoader.isBidLoader() || shownLoader.isCached())) {
            insertSorted(shownLoader, this.currentLoader);
        }
        if (shownLoader != null) {
            shownLoader.load();
        }
        show();
        String loaderInfo = "";
        if (shownLoader != null) {
            loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, writeLog);
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);

        reportLoadedAd();
        String loaderInfo2 = "";
        AdLoader updatedLoader = getCurrentLoader();
        if (updatedLoader != null) {
            loaderInfo2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedLoader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo2, writeLog);
        // dispatchLoadResult is queued, so notifyLoaded runs after this method returns and after
        // isBusy has been set below.
        ThreadUtils2.runOnMainThread(() -> dispatchLoadResult());
        isBusy = true;
        AdRequestManager2 adRequest = this.requestManager;
        if (requestManager != null) {
            adRequest.showAd(positionId);
        }
        long currentTime = System.currentTimeMillis() - tS;
        if (currentTime > 1717410524915L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final int INVALID = -1;

    /**
     * 在广告源链中选出 ecpm 最高的可用广告源（跳过指定的广告源）
     */
    private AdLoader findBestLoaderExcept(AdLoader excluded) {
        // A loader counts when it is ready and valid, or otherwise when its load finished with
        // success; the comparison is strict, so on equal ecpm the earlier loader in the chain
        // wins. An empty chain gives null.
        long start = System.currentTimeMillis();
        AdLoader best = null;
        AdLoader cur = headLoader;
        if (cur == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524915L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (cur != null) {
            if (cur != excluded) {
                if (cur.isReady() && cur.isValid()) {
                    if (best == null) {
                        best = cur;
                    } else {
                        if (cur.getEcpm() > best.getEcpm()) {
                            best = cur;
                        }
                    }
                } else {
                    if (cur.loadFinished && cur.isLoadSuccess()) {
                        if (best == null) {
                            best = cur;
                        } else {
                            if (cur.getEcpm() > best.getEcpm()) {
                                best = cur;
                            }
                        }
                    }
                }
            }
            cur = cur.getNextLoader();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524915L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Runs after retryDelay on mainHandler. It passes currentLoader, not pendingLoader, to
     * startLoading, so the log range written is the current loader's; pendingLoader stays set
     * until onLoaderLoaded sees it loaded.
     */
    private void startPendingLoad() {
        long start = System.currentTimeMillis();
        this.isCancelled = true;
        Logger.infoAndWrite(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), writeLog);
        startLoading(currentLoader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524915L) System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    private void sendLoadMessage(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The message targets loadHandler, carries the loader as obj and is delivered after
        // loadDelay; handleLoader's removeMessages(1, loader) matches on that same obj.
        Message msg = Message.obtain(loadHandler, 0x1, loader);
        loadHandler.sendMessageDelayed(msg, loadDelay);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524915L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 链中所有广告源都已结束且均未成功时返回 true
     */
    private boolean noLoaderPending() {
        // Returns true only when every loader is not both ready and valid and has finished without
        // success; the first loader that is ready and valid, still loading, or successful ends the
        // walk with false. An empty chain gives true, and onLoaderLoaded then cancels waiting and
        // releases the manager.
        long start = System.currentTimeMillis();
        AdLoader cur = headLoader;
        while (cur != null) {
            if (!cur.isReady() || !cur.isValid() || !cur.isReady()) {
                if (cur.loadFinished) {
                    if (!cur.isLoadSuccess()) {
                        cur = cur.getNextLoader();
                        continue;
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1717410524915L) {
                        System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1717410524915L) {
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524915L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524915L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void checkFallbackState() {
        long start = System.currentTimeMillis();
        Logger.debugSplit(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));

        // canStart means paused or every chain loader ready; needLoad means no next holder, retry
        // without a controller, or a controller whose request is done. Only both together report
        // the finished chain to requestManager, which getLoadCoordinator returns as is.
        boolean canStart = isPaused || isChainReady();
        boolean isListenerEmpty = nextHolder == null;

        boolean needFill = canRetry && adListener == null;
        boolean needRetryState = adListener != null && adListener.requestDone;

        boolean needLoad = isListenerEmpty || needFill || needRetryState;
        Logger.debugSplit(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + canStart + StringCodec.decode(new byte[]{}, new byte[]{}) + needLoad);
        if (canStart && needLoad) {
            getLoadCoordinator().onChainFinished(positionId);
            Logger.debugSplit(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524915L) System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Clears isBusy so the queued selection is not stopped at its busy check, sets isDisabled for
     * good, and queues selection for the active strategy: loadAds through postLoadCheck or
     * performLoad through preloadAds. A null loader only skips the log lines.
     */
    private void startLoading(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        if (adLoader != null) {
            logBuilder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            appendLoaderLog(adLoader);
        }
        isBusy = false;
        reloadFlag = false;
        isDisabled = true;
        if (isTaskStrategy) {
            postLoadCheck();
        } else {
            preloadAds();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524915L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void beginLoading(AdLoader loader) {
        long start = System.currentTimeMillis();
        // isCancelled is set before startLoading so the queued performLoad passes its
        // pause/cancel/stop gate and a late result from currentLoader is only collected.
        this.isCancelled = true;
        Logger.infoAndWrite(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), writeLog);
        startLoading(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524915L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告控制器的报告追加到日志缓冲中
     */
    private void appendReport(AbstractAdController controller) {
        // A null controller or a null log adds nothing; otherwise the report is wrapped between
        // two markers in logBuilder.
        long start = System.currentTimeMillis();
        StringBuffer report = null;
        if (controller != null) {
            report = controller.getLog();
        }
        if (report != null) {
            logBuilder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(report);
            logBuilder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524915L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载完成
     */
    private void notifyAdLoaded(final AdLoader loader) {
        long start = System.currentTimeMillis();
        // The loader is dereferenced for its source name, so it must be non-null: onLoaderSelected
        // checks it, and loadNextAd posts this only with a polled loader.
        Logger.infoAndWrite(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}), writeLog);
        if (callback != null) {
            callback.onAdLoaded();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524915L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在可用的广告源中选出 ecpm 最高的一个
     */
    private AdLoader findBestLoader() {
        // Uses isLoaderUsable and keeps the first of equal ecpms because the comparison is strict:
        // ecpms 3, 5, 5 give the first 5. An empty chain gives null.
        long start = System.currentTimeMillis();
        AdLoader bestLoader = null;
        AdLoader cur = headLoader;
        if (cur == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524915L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (cur != null) {
            if (isLoaderUsable(cur)) {
                if (bestLoader == null) {
                    bestLoader = cur;
                } else {
                    if (cur.getEcpm() > bestLoader.getEcpm()) {
                        bestLoader = cur;
                    }
                }
            }
            cur = cur.getNextLoader();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524915L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    private void handleBidPrice(double bidPrice) {
        long startTimestamp = System.currentTimeMillis();
        // The threshold is stored before the early returns, so a later loadAds still uses it even
        // when this call does nothing else.
        this.adWaitSeconds = bidPrice;
        if (this.isBusy) {
            Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTimestamp = System.currentTimeMillis();
            long elapsed = endTimestamp - startTimestamp;
            if (elapsed > 1717410524915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.isPaused) {
            Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTimestamp = System.currentTimeMillis();
            long elapsed = endTimestamp - startTimestamp;
            if (elapsed > 1717410524915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Waits while any non-cached loader lacks its true load-done mark in loaderReadyMap.
        if (!isChainReady()) {
            Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTimestamp = System.currentTimeMillis();
            long elapsed = endTimestamp - startTimestamp;
            if (elapsed > 1717410524915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Picks by weight, then accepts when that loader's ecpm reaches the price and the price is
        // not negative: price 2.0 with ecpm 2.5 makes it current and runs prepare, price 3.0 only
        // logs, and -1 never accepts.
        AdLoader bestAdLoader = findBestLoader2();
        if (bestAdLoader != null) {
            // 出价不高于最佳广告的 eCPM 时选定该广告
            if (bestAdLoader.getEcpm() >= bidPrice && bidPrice >= 0) {
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                setCurrentLoader(bestAdLoader);
                prepare();
            } else {
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTimestamp = System.currentTimeMillis();
        long elapsed = endTimestamp - startTimestamp;
        if (elapsed > 1717410524915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadedAd() {
        long startTimestamp = System.currentTimeMillis();
        // The five request-log lines need both requestManager and a current loader; the logged id
        // falls back to an empty string, and callback.onAdLoaded runs whenever a callback is set.
        AdLoader currentLoader = getCurrentLoader();
        if (this.requestManager != null && currentLoader != null) {
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSource().getUnitId());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdType());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestManager.getRequestInfo());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId());
        }
        String eventName = currentLoader != null ? currentLoader.getAdId() : "";
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        if (this.callback != null) {
            this.callback.onAdLoaded();
        }
        long endTimestamp = System.currentTimeMillis();
        long elapsed = endTimestamp - startTimestamp;
        if (elapsed > 1717410524915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAndShowLoaded() {
        long startTimestamp = System.currentTimeMillis();
        AdLoader currentLoader = getCurrentLoader();
        if (this.requestManager != null && currentLoader != null) {
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSource().getUnitId());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdType());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestManager.getRequestInfo());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId());
        }
        String eventName = currentLoader != null ? currentLoader.getAdId() : "";
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        // Differs from reportLoadedAd only here: the current loader is fed back through
        // onLoaderLoaded before the callback; prepare queues this method on the main thread.
        onLoaderReady(currentLoader);
        if (this.callback != null) {
            this.callback.onAdLoaded();
        }
        long endTimestamp = System.currentTimeMillis();
        long elapsed = endTimestamp - startTimestamp;
        if (elapsed > 1717410524915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void attachSource(AbstractAdController source) {
        long startTimestamp = System.currentTimeMillis();
        this.adListener = source;
        // Attaching a controller always turns retry on. autoShow becomes true with no controller
        // or one without a current loader; a controller holding loader X makes X the
        // currentLoader2 and turns autoShow off, so attemptShow later shows X instead of polling.
        this.canRetry = true;
        if (source == null) {
            this.autoShow = true;
        } else {
            this.currentLoader2 = source.currentLoader;
            this.autoShow = this.currentLoader2 == null;
        }
        // Selection is queued again only once the holder has started loading or is paused.
        if (!isStarted() && !this.isPaused) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        } else {
            if (this.isTaskStrategy) {
                postLoadCheck();
            } else {
                preloadAds();
            }
        }
        long endTimestamp = System.currentTimeMillis();
        long elapsed = endTimestamp - startTimestamp;
        if (elapsed > 1717410524915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void selectBestAd() {
        long startTimestamp = System.currentTimeMillis();
        // The winner is chosen once: every other bid loader that succeeded, or is loading with its
        // load finished, gets onBidLoss with the winner, busy is cleared and the winner becomes
        // current. An empty chain or a null from getLoader returns with nothing done.
        if (this.bestSelected) {
            long endTimestamp = System.currentTimeMillis();
            long elapsed = endTimestamp - startTimestamp;
            if (elapsed > 1717410524915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            long endTimestamp = System.currentTimeMillis();
            long elapsed = endTimestamp - startTimestamp;
            if (elapsed > 1717410524915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader bestAdLoader = getLoader();
        if (bestAdLoader == null) {
            long endTimestamp = System.currentTimeMillis();
            long elapsed = endTimestamp - startTimestamp;
            if (elapsed > 1717410524915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 通知链上其他广告本次的胜出者
        AdLoader currentLoader = this.headLoader;
        while (currentLoader != null) {
            if (currentLoader != bestAdLoader && currentLoader.isBidLoader()) {
                if (currentLoader.isSuccess()) {
                    currentLoader.onBidLoss(bestAdLoader);
                } else if (currentLoader.isLoading()) {
                    if (currentLoader.loadFinished) {
                        currentLoader.onBidLoss(bestAdLoader);
                    }
                }
            }
            currentLoader = currentLoader.getNext();
        }

        setBusy(false);
        setCurrentLoader(bestAdLoader);
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.bestSelected = true;
        long endTimestamp = System.currentTimeMillis();
        long elapsed = endTimestamp - startTimestamp;
        if (elapsed > 1717410524915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void switchAdLoader(AdLoader currentWon, AdLoader eCPM, boolean isBackPriceIntercept) {
        long startTimestamp = System.currentTimeMillis();

        // The walk starts at currentWon itself and follows getNext, sending onBidLoss with eCPM to
        // each bid loader that succeeded or finished while loading; performLoad passes the same
        // loader as both arguments.
        AdLoader currentLoader = currentWon;
        while (currentLoader != null) {
            if (currentLoader.isBidLoader()) {
                if (currentLoader.isSuccess()) {
                    currentLoader.onBidLoss(eCPM);
                } else if (currentLoader.isLoading()) {
                    if (currentLoader.loadFinished) {
                        currentLoader.onBidLoss(eCPM);
                    }
                }
            }
            currentLoader = currentLoader.getNext();
        }

        // After the losses, busy and cacheNextLoader are cleared, keepCurrent stores the flag, and
        // currentLoader2, if any, is appended to its holder's list and becomes current.
        setBusy(false);
        this.keepCurrent = isBackPriceIntercept;
        this.cacheNextLoader = false;
        if (this.currentLoader2 != null) {
            AdBaseHolder holder = this.currentLoader2.getHolder();
            if (holder != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                holder.appendLoader(this.currentLoader2);
            }
            setCurrentLoader(this.currentLoader2);
        }
        long endTimestamp = System.currentTimeMillis();
        long elapsed = endTimestamp - startTimestamp;
        if (elapsed > 1717410524914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final int NOT_SET = -1;

 // 直接采用的 ecpm 阈值，小于 0 表示未设置

    /**
     * 处理广告加载的核心方法
     */
    private void loadAds() {
        // Selection step for the task strategy, queued by postLoadCheck. Two picks are made:
        // _bestLoader1 by ecpm through findBestLoader and _bestLoader2 by weight among usable,
        // ready and valid loaders through findBestLoader2. Outcomes go through onLoaderSelected,
        // which makes a loader current and notifies that it loaded, and unless it returned early
        // the method ends with prepare.
        long _startTime = System.currentTimeMillis();

        if (isBusy) { // 如果忙碌，通知缓存的加载器竞价失败后返回
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getCachedLoader() != null) {
                getCachedLoader().onBidLoss(null);
            }

            long _endTime = System.currentTimeMillis();
            long _duration = _endTime - _startTime;
            if (_duration > 1717410524915L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Stops while not paused and no loader is usable.
        if ((!isPaused) && (!hasLoaders())) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);

            long _endTime = System.currentTimeMillis();
            long _duration = _endTime - _startTime;
            if (_duration > 1717410524915L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader _bestLoader1 = findBestLoader();
        AdLoader _bestLoader2 = findBestLoader2();
        if (_bestLoader2 == null) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + _bestLoader2.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + _bestLoader2.getEcpm());
        }

        boolean hasBetterLoader = false;
        boolean useBestLoader2 = false;
        if (!canRetry) { // 不可重试时，仅当 ecpm 达到阈值才继续
            Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double ecpm;
            // Threshold 2.0 with a weight-best ecpm of 2.4 goes on with that loader; threshold -1,
            // a null pick, or ecpm 1.8 ends the call below.
            if ((adWaitSeconds >= 0.0) && (_bestLoader2 != null) && ((ecpm = _bestLoader2.getEcpm()) >= adWaitSeconds)) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adWaitSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                useBestLoader2 = true;
            }

            if (!useBestLoader2) {
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _endTime = System.currentTimeMillis();
                long _duration = _endTime - _startTime;
                if (_duration > 1717410524915L) {
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // With auto-show off, the attached controller's loader wins when its bid price is
            // above the best ecpm, e.g. bid 6.0 against 5.0; it is then taken out of its holder's
            // list and selected.
            if ((_bestLoader1 != null) && (!autoShow) && (currentLoader2.getBidPrice() > _bestLoader1.getEcpm())) {
                hasBetterLoader = true;
            }
            if (hasBetterLoader) { // 检查是否有更好的加载器
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + _bestLoader1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            } else if (_bestLoader1 == null) {
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (hasBetterLoader) { // 竞价加载器出价更高时选用它
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + _bestLoader1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);

            resultReady = true;
            AdBaseHolder _holder = currentLoader2.getHolder();
            if (_holder != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                _holder.removeLoaderWithLog(currentLoader2, false);
            }
            onLoaderSelected(currentLoader2);
        } else if (useBestLoader2) {
            if (_bestLoader2.isLoadSuccess()) {
                if (_bestLoader2.isCached()) {
                    cacheNextLoader = true;
                }
            }
            onLoaderSelected(_bestLoader2);
        } else {
            // Neither pick applies: while the chain is not ready and not paused, wait for more
            // results.
            if ((!isChainReady()) && (!isPaused)) { // 检查广告加载器是否就绪
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);

                long _endTime = System.currentTimeMillis();
                long _duration = _endTime - _startTime;
                if (_duration > 1717410524915L) {
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (_bestLoader2 != null) {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                // Auto-show takes the weight-best loader directly; otherwise it must reach
                // currentLoader2's ecpm, and on a loss currentLoader2 is taken out of its holder's
                // list and selected instead.
                if ((canRetry) && (autoShow)) {
                    Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);

                    if (_bestLoader2.isLoadSuccess()) {
                        if (_bestLoader2.isCached()) {
                            cacheNextLoader = true;
                        }
                    }
                    onLoaderSelected(_bestLoader2);
                } else {
                    Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + _bestLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getEcpm(), writeLog);

                    if (_bestLoader2.getEcpm() >= currentLoader2.getEcpm()) {
                        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                        if (_bestLoader2.isLoadSuccess()) {
                            if (_bestLoader2.isCached()) {
                                cacheNextLoader = true;
                            }
                        }
                        onLoaderSelected(_bestLoader2);
                    } else {
                        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                        resultReady = true;
                        AdBaseHolder _holder = currentLoader2 != null ? currentLoader2.getHolder() : null;
                        if (_holder != null) {
                            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            _holder.removeLoaderWithLog(currentLoader2, false);
                        }
                        onLoaderSelected(currentLoader2);

                    }
                }
            } else {
                // No weight-best loader: attemptShow ends the call when it auto-loads the next ad.
                if (attemptShow()) {
                    long _endTime = System.currentTimeMillis();
                    long _duration = _endTime - _startTime;
                    if (_duration > 1717410524915L) {
                        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // 如果设置了缓存下一个加载器，则获取最优加载器并缓存
        if (cacheNextLoader) {
            // The loader after selectedLoader, when it is a loaded and cached CachedAdLoader, is
            // written straight into currentLoader so prepare shows it instead.
            resultReady = findBestLoader2() != null;
            AdLoader _nextLoader = getLoader();
            if (_nextLoader instanceof CachedAdLoader) {
                if (_nextLoader.isLoadSuccess()) {
                    if (_nextLoader.isCached()) {
                        currentLoader = _nextLoader;
                    }
                }
            }
        }

        // prepare shows whatever is current and sets isBusy, so the next loadAds call stops at its
        // busy check.
        prepare();
        long _endTime = System.currentTimeMillis();
        long _duration = _endTime - _startTime;
        if (_duration > 1717410524915L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean checkLoaderChain() {
        long _startTime = System.currentTimeMillis();

        // Returns true when the first 25 loaders all finished without success, and for an empty
        // chain; the first loader still loading or successful gives false. handleLoader uses true
        // to report failure to the strategy.
        AdLoader _loader = headLoader;
        int _maxLoaders = MAX_LOAD_ATTEMPTS;
        while ((_loader != null) && (_maxLoaders > 0)) {
            if (_loader.loadFinished) {
                if (_loader.isLoadSuccess()) {
                    long _endTime = System.currentTimeMillis();
                    long _duration = _endTime - _startTime;
                    if (_duration > 1717410524915L) {
                        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                --_maxLoaders;
                _loader = _loader.getNextLoader();
            } else {
                long _endTime = System.currentTimeMillis();
                long _duration = _endTime - _startTime;
                if (_duration > 1717410524915L) {
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if ((_maxLoaders == 0) && (Logger.isEnabled())) {
            Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long _endTime = System.currentTimeMillis();
        long _duration = _endTime - _startTime;
        if (_duration > 1717410524915L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static Map getLoaderStates(AdLoadManager _instance) {
        long _startTime = System.currentTimeMillis();

        // Returns the live map, so callers see later puts and removes.
        Map<AdLoader, Boolean> _result = _instance.loaderReadyMap;

        long _endTime = System.currentTimeMillis();
        long _duration = _endTime - _startTime;
        if (_duration > 1717410524915L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    private void prepare() {
        long methodStamp = System.currentTimeMillis();
        // A finished or cached current loader is placed by insertSorted relative to currentLoader2
        // before markUsed; show() then runs, reportAndShowLoaded is queued on the main thread, the
        // manager turns busy and the request manager is asked to show under positionName.
        AdLoader loader = getCurrentLoader();

        if (loader != null) {
            if (loader.isFinished() || loader.isCached()) {
                insertSorted(loader, currentLoader2);
            }

            loader.markUsed();
        }

        String nextInfo = "";
        if (loader != null) {
            nextInfo += StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextInfo, writeLog);
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        show();

        logLoaderState(loader);

        AdLoader currentLoader = getCurrentLoader();
        String nextInfo2 = "";
        if (currentLoader != null) {
            nextInfo2 += StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextInfo2, writeLog);
        ThreadUtils2.runOnMainThread(() -> {
            reportAndShowLoaded();
        });

        isBusy = true;
        if (requestManager != null) {
            requestManager.showAd(positionName);
        }

        AdLoader loader2 = getCurrentLoader();
        String resName = loader2 != null ? loader2.getSourceName() : "";
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + resName + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);

        long methodInterval = System.currentTimeMillis() - methodStamp;
        if (methodInterval > 1717410524914L) {
            System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean attemptShow() {
        long methodStamp = System.currentTimeMillis();
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        // Returns true only when autoShow is on and loadNextAd has run, and callers then stop.
        // Otherwise hasCurrentLoader is set, currentLoader2 is taken out of its holder's list and
        // passed to onLoaded, which dereferences it, so it must be non-null; false lets the caller
        // go on.
        if (autoShow) {
            loadNextAd();

            long methodInterval = System.currentTimeMillis() - methodStamp;
            if (methodInterval > 1717410524914L) {
                System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeState(), writeLog);
        }

        hasCurrentLoader = true;

        if (currentLoader2 != null) {
            AdBaseHolder holder = currentLoader2.getHolder();
            if (holder != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                holder.removeLoaderWithLog(currentLoader2, false);
            }
        }

        onLoaded(currentLoader2);

        long methodInterval = System.currentTimeMillis() - methodStamp;
        if (methodInterval > 1717410524914L) {
            System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private void notifyLoaded() {
        long methodStamp = System.currentTimeMillis();
        // The five request-log lines need a requestManager and a current loader; the callback is
        // told separately, with an empty name when there is no loader.
        if (requestManager != null) {
            AdLoader loader = getCurrentLoader();
            if (loader != null) {
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getAdType());
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isFromCache());
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus());
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestManager.getRequestInfo());
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
            }
        }

        if (callback != null) {
            AdLoader loader = getCurrentLoader();
            String resName = loader != null ? loader.getSourceName() : "";
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + resName + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            callback.onAdLoaded();
        }

        long methodInterval = System.currentTimeMillis() - methodStamp;
        if (methodInterval > 1717410524915L) {
            System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd(AdLoader loader) {
        long methodStamp = System.currentTimeMillis();
        // In paused mode the bid ecpm is zeroed before reset and the state is set to 2 after the
        // dispatch; in between the loader is marked finished and handed to handleLoader or
        // onLoaderLoaded by strategy.
        if (isPaused) {
            loader.setBidEcpm(0.0);
        }

        loader.reset();
        setLoaderFinished(loader);

        if (isTaskStrategy) {
            handleLoader(loader);
        } else {
            onLoaderLoaded(loader);
        }

        if (isPaused) {
            loader.setState(2);
        }

        long methodInterval = System.currentTimeMillis() - methodStamp;
        if (methodInterval > 1717410524915L) {
            System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void show() {
        long methodStamp = System.currentTimeMillis();
        // For the task strategy, show only checks whether the chain has finished.
        if (isTaskStrategy) {
            checkFallbackState();

            long methodInterval = System.currentTimeMillis() - methodStamp;
            if (methodInterval > 1717410524915L) {
                System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With a controller, nothing is requested without retry or while it has neither loaded nor
        // reports ready; without a controller it stops unless retry or pause is on.
        if (adListener != null) {
            if (!canRetry) {
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long methodInterval = System.currentTimeMillis() - methodStamp;
                if (methodInterval > 1717410524915L) {
                    System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!adListener.loaded && !adListener.isAdReady()) {
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long methodInterval = System.currentTimeMillis() - methodStamp;
                if (methodInterval > 1717410524915L) {
                    System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!canRetry && !isPaused) {
            Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long methodInterval = System.currentTimeMillis() - methodStamp;
            if (methodInterval > 1717410524915L) {
                System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With cacheNextLoader, a busy manager holding a current loader asks AdPoolManager to load
        // this position type right away, and a manager not yet disabled waits.
        if (cacheNextLoader) {
            if (isBusy && getCurrentLoader() != null) {
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPoolManager.getInstance().loadPositionAd(adPositionTypeName);

                long methodInterval = System.currentTimeMillis() - methodStamp;
                if (methodInterval > 1717410524915L) {
                    System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!isDisabled) {
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long methodInterval = System.currentTimeMillis() - methodStamp;
                if (methodInterval > 1717410524915L) {
                    System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Otherwise the pool is asked only when paused or when isReadyToShow holds, that is, every
        // chain loader is ready.
        if (isPaused || isReadyToShow()) {
            Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().loadPositionAd(adPositionTypeName);

            long methodInterval = System.currentTimeMillis() - methodStamp;
            if (methodInterval > 1717410524915L) {
                System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long methodInterval = System.currentTimeMillis() - methodStamp;
            if (methodInterval > 1717410524915L) {
                System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void release() {
        long methodStamp = System.currentTimeMillis();
        // config.destroy runs first, so release needs setStrategy to have run; release2 then
        // releases the next holder and clears both handlers.
        config.destroy();
        release2();

        long methodInterval = System.currentTimeMillis() - methodStamp;
        if (methodInterval > 1717410524914L) {
            System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getLoader() {
        long methodStamp = System.currentTimeMillis();
        // A loader comes back only after attemptShow set hasCurrentLoader and selectedLoader is
        // set; it is the loader linked after selectedLoader, which may itself be null.
        if (hasCurrentLoader && selectedLoader != null) {
            AdLoader selectedLoader = this.selectedLoader.getNextLoader();

            long methodInterval = System.currentTimeMillis() - methodStamp;
            if (methodInterval > 1717410524915L) {
                System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectedLoader;
        }

        long methodInterval = System.currentTimeMillis() - methodStamp;
        if (methodInterval > 1717410524915L) {
            System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean hasLoader() {
        long methodStamp = System.currentTimeMillis();
        // True when at least one loader passes isLoaderUsable.
        boolean result = findBestLoader() != null;

        long methodInterval = System.currentTimeMillis() - methodStamp;
        if (methodInterval > 1717410524915L) {
            System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader selectedLoader;

    @Override
    public AdLoader pollLoader(boolean isFinal) {
        long t = System.currentTimeMillis();
        // Nothing is polled until loaded is true. With a chain, the head's getAvailableLoader
        // answer is returned whatever isFinal is; with no chain, a non-final poll gives null and a
        // final one takes getNextLoader(false), makes it current and returns findBestLoader's
        // pick.
        if (loaded) {
            if (headLoader != null) {
                AdLoader nextLoader = headLoader.getAvailableLoader();
                long ct = System.currentTimeMillis() - t;
                if (ct > 1717410524914L) {
                    System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextLoader;
            }
            if (!isFinal) {
                long ct = System.currentTimeMillis() - t;
                if (ct > 1717410524914L) {
                    System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader loader = takeLoader(false);
            if (loader != null) {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId(), writeLog);
                setCurrentLoader(loader);
                AdLoader nextLoader = pickNextLoader();
                long ct = System.currentTimeMillis() - t;
                if (ct > 1717410524914L) {
                    System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextLoader;
            }
        }
        long ct = System.currentTimeMillis() - t;
        if (ct > 1717410524914L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean isChainReady() {
        long t = System.currentTimeMillis();
        AdLoader loader = headLoader;
        // 最多检查 25 个广告源
        int count = MAX_LOAD_ATTEMPTS;
        // Each of the first 25 loaders must come from cache, or have succeeded and carry a true
        // load-done mark: a cached loader followed by a succeeded one marked true gives true,
        // while the same loader still marked false gives false. An empty chain gives true.
        while (loader != null && count > 0) {
            Boolean isLoaded = loaderReadyMap.get(loader);
            boolean isReady = loader.isSuccess() && Boolean.TRUE.equals(isLoaded);
            if (!loader.isFromCache() && !isReady) {
                long ct = System.currentTimeMillis() - t;
                if (ct > 1717410524915L) {
                    System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            count--;
            loader = loader.getNextLoader();
        }
        if (count == 0 && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }
        long ct = System.currentTimeMillis() - t;
        if (ct > 1717410524915L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public AdBaseHolder getNextManager() {
        long t = System.currentTimeMillis();
        AdBaseHolder result = nextHolder;
        long ct = System.currentTimeMillis() - t;
        if (ct > 1717410524915L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaderUsable(AdLoader loader) {
        long t = System.currentTimeMillis();
        // A fresh result counts when finished, successful, loaded and not expired; a cached loader
        // needs only to be loaded, as its expiry is not checked here.
        if (loader.isFinished() && loader.isSuccess() && loader.isLoaded() && !loader.isExpired()) {
            long ct = System.currentTimeMillis() - t;
            if (ct > 1717410524915L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = loader.isFromCache() && loader.isLoaded();
        long ct = System.currentTimeMillis() - t;
        if (ct > 1717410524915L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void postLoadCheck() {
        long t = System.currentTimeMillis();
        // Hands loadAds to ThreadUtils2 to run on the main thread; loadAds stops at isBusy once a
        // result has been shown.
        ThreadUtils2.runOnMainThreadMaybeDeferred(this::loadAds, false);
        long ct = System.currentTimeMillis() - t;
        if (ct > 1717410524914L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoaderLoaded(AdLoader l) {
        long t = System.currentTimeMillis();
        // Result handler for the non-task strategy; the cases below are tried in order: results
        // after release are dropped, then come the current loader, the pending bid loader, paused
        // mode, a usable result, preload with any usable loader, and finally the case where
        // nothing is left.
        if (this.isReleased()) {
            long ct = System.currentTimeMillis() - t;
            if (ct > 1717410524915L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // 首选广告源加载完成
        if (currentLoader != null && l == currentLoader) {
            // While cancelled, a loaded result from the current loader is only collected into
            // candidates.
            if (isCancelled) {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                if (l.isFinished() && l.isSuccess() && l.isLoaded()) {
                    candidates.add(l);
                }
                long ct = System.currentTimeMillis() - t;
                if (ct > 1717410524915L) {
                    System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // A finished, successful current loader cancels every mainHandler runnable, timeout
            // included; if loaded, it is prepared and placed by insertSorted, the best loader by
            // ecpm moves to the head and becomes current, notifyLoaded is queued and the manager
            // turns busy. If not loaded, startLoading is triggered and the checks below still run.
            if (l.isFinished() && l.isSuccess()) {
                // 当前广告源加载完成
                mainHandler.removeCallbacksAndMessages(null);
                if (l.isLoaded()) {
                    prepareLoader(l);
                    insertSorted(l, selectedLoader);
                    // 选择一个广告源
                    AdLoader selected = pickNextLoader();
                    String desc = (selected != null) ? (StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selected.getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selected.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selected.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
                    Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc,
                            writeLog);
                    Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                    // 切换原来的广告源
                    switchLoader(selected);
                    AdLoader chainMaybeNewHead = pickNextLoader();
                    String chainChanged = (chainMaybeNewHead != null) ? (StringDecoder.decode(new byte[]{}, new byte[]{})
                            + chainMaybeNewHead.getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + chainMaybeNewHead.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + chainMaybeNewHead.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}))
                            : "";
                    Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainChanged,
                            writeLog);
                    ThreadUtils2.runOnMainThread(() -> notifyLoaded());
                    isBusy = true;

                    AdRequestManager2 requestManager = this.requestManager;
                    if (requestManager != null) {
                        requestManager.showAd(positionId);
                    }
                    long ct = System.currentTimeMillis() - t;
                    if (ct > 1717410524915L) {
                        System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getPositionId());
                    Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getPositionId(), writeLog);
                    startLoading(currentLoader);
                }
            }
        }

        // The pending bid loader ends here either way; once it is loaded, queued runnables are
        // cancelled, it is reported through reportFailedLoader, and pendingLoader is cleared.
        if (pendingLoader != null && l == pendingLoader) {
            if (l.isLoaded()) {
                mainHandler.removeCallbacksAndMessages(null);
                reportFailedLoader(positionId, l);

                pendingLoader = null;
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            } else {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            }
            long ct = System.currentTimeMillis() - t;
            if (ct > 1717410524915L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isPaused) {
            // In paused mode a fresh, successful, loaded result gets its end and success times
            // recorded and an event with code 500 reported; others are only logged, and retry
            // queues performLoad again.
            if (l.isSuccess() && l.isLoaded() && !l.isFromCache()) {
                long now = SystemClock.uptimeMillis();
                l.getStatistics().recordEndTime(now);
                if (l.isSuccess()) {
                    l.getStatistics().recordSuccessTime(now);
                }
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                EventReporter3.reportEvent(l.getStatistics(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            }
            if (canRetry) {
                retryLoad();
            }
            long ct = System.currentTimeMillis() - t;
            if (ct > 1717410524915L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A usable result is prepared if loaded, then the best loader by ecpm is moved to the head
        // and made current. Only with cacheNextLoader set are queued runnables cancelled, loaded
        // set and performLoad queued again.
        if (isLoaderUsable(l)) {
            if (l.isLoaded()) {
                prepareLoader(l);
            }

            AdLoader next = findBestLoader();
            if (next != null) {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                applyLoader(next, false);
                setCurrentLoader(next);
            }
            if (isPreloadEnabled()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (next != null) {
                    loaded = true;
                    Logger.infoAndWrite(logTag, logPrefix + next.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getAdId(),
                            writeLog);
                }
                preloadAds();
            } else {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            }
            long ct = System.currentTimeMillis() - t;
            if (ct > 1717410524915L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An unusable result still queues performLoad when cacheNextLoader is set and some other
        // loader is usable.
        if (isPreloadEnabled() && hasLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            preloadAds();
            long ct = System.currentTimeMillis() - t;
            if (ct > 1717410524915L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When every loader finished without success, waiting is cancelled and the manager
        // releases itself, which also destroys config.
        if (noLoaderPending()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            cancelWaiting(true);
            release();
        }
        long ct = System.currentTimeMillis() - t;
        if (ct > 1717410524915L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

  public AdLoader activeLoader;

  public boolean loadFinished = false;

  /**
   * 加载下一条广告数据。
   */
  public void loadNextAd() {
    long t = System.currentTimeMillis();
    // show() runs and currentLoader is cleared before polling, so the poll's own setCurrentLoader
    // decides what is current. The manager turns busy and the request manager is told to show
    // whether or not a loader was found.
    show();
    resetLoader(null);

    // 获取下一个广告加载器
    AdLoader loader = pollNextLoader();

    if (loader != null) {
      isLoaded = true;
      Logger.infoAndWrite(logTag,
          logPrefix + StringDecoder.decode(new byte[]{},
              new byte[]{}), writeLog
      );
      // The polled loader is captured in the lambda, so the callback hears onAdLoaded on the main
      // thread; with no loader, failure goes through reportFailure instead.
      ThreadUtils.runOnMainThread(() -> notifyAdLoaded(loader));
    } else {
      // 没有可用的广告加载器
      Logger.infoAndWrite(logTag,
          logPrefix + StringDecoder.decode(new byte[]{},
              new byte[]{})
              + positionId, writeLog
      );
      Logger.infoAndWrite(logTag,
          logPrefix + StringDecoder.decode(new byte[]{},
              new byte[]{}), writeLog
      );
      ThreadUtils.runOnMainThread(this::reportFailure);
    }

    isBusy = true;
    if (requestManager != null) {
      requestManager.showAd(positionId);
    }

    long currentTime = System.currentTimeMillis() - t;
    if (currentTime > 1717410524914L) {
      System.out.println(currentTime + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    }
  }

  /**
   * 预加载广告。
   */
  public void preloadAds() {
    long currentTimeMillis = System.currentTimeMillis();
    // performLoad is handed to ThreadUtils to run on the main thread.
    ThreadUtils.runOnMainThreadMaybeDeferred(this::performLoad, false);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1717410524914L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 处理加载完成的AdLoader，执行竞价策略逻辑。
   *
   * @param loader 加载完成的AdLoader
   */
  public void handleLoader(AdLoader loader) {

    // Result handler for the task strategy. Past the blocked check it accepts an in-use bidding
    // loader whose load-done mark arrived, drops cached-request results below the bid limit, holds
    // a fresh bid loader back once for the load-done delay, and otherwise settles a usable loader
    // or decides whether the chain has failed.
    long currentTimeMillis = System.currentTimeMillis();

    // Returns while paused, cancelled or disabled; since startLoading sets isDisabled for good, no
    // result gets past here after the first startLoading.
    if (isLoadBlocked()) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1717410524915L) {
        System.out.println(l
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    Boolean ready = loaderReadyMap.get(loader);

    if (loader.inUse) {
      boolean canUse;
      // An in-use bidding loader with a true mark is taken: its entry is removed, it is appended
      // to this list and stored under positionId, and a busy manager asks the request manager to
      // show again.
      if (loader.isBidding() && Boolean.TRUE.equals(ready)) {
        loaderReadyMap.remove(loader);
        canUse = true;
      } else {
        canUse = (loader.isLoadSuccess() || loader.isCompleted()) && isPaused;
      }

      if (canUse) {
        Logger.warn(logTag, logTag
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription()
        );
        logBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        attachLoader(loader);
        this.recordLoader(positionId, loader);

        if (isBusy) {
          if (requestManager != null) {
            requestManager.showAd(positionId);
          }
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524915L) {
          System.out.println(l + StringDecoder.decode(new byte[]{},
              new byte[]{}));
        }
        return;
      }
    }

    if (isPaused) {
      if (loader.isBidding() && loader.isTimeout() && !loaderReadyMap.containsKey(loader)) {
        long now = SystemClock.uptimeMillis();
        loader.getStatistics().setTimeoutTime(now);
        if (loader.isBidding()) {
          loader.getStatistics().setEndTime(now);
        }
        Logger.infoAndWrite(logTag,
            logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), writeLog
        );
        EventReporter3.reportEvent(
            loader.getStatistics(), 500,
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
      } else {
        Logger.infoAndWrite(logTag,
            logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), writeLog
        );
      }

      releaseConfigIfNeeded();

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1717410524915L) {
        System.out.println(l + StringDecoder.decode(new byte[]{},
            new byte[]{}));
      }
      return;
    }

    // 检查价格是否满足最低要求
    if (requestManager.isCached() && loader.isLoadSuccess()) {

      Double bidLimitEcpm = requestManager.getBidLimitEcpm();
      double price = loader.getEcpm();

      if (bidLimitEcpm != null && price < bidLimitEcpm) {
        loader.priceTooLow = true;
        loader.inUse = false;
        loader.abandoned = true;
        Logger.warn(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + describeState()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLimitEcpm
            + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        loader.reportError(
            515,
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

      }
    }

    // Every result that reaches this point, when config is set and the holder has not stopped,
    // cancels queued mainHandler runnables and calls config.release.
    if (shouldReleaseConfig()) {
      mainHandler.removeCallbacksAndMessages(null);
      config.release();
    }

    /* 竞价 start ===========================================================================*/

    if (!loaderReadyMap.containsKey(loader) && loader instanceof CachedAdLoader) {
      if (loader.isLoadSuccess() && loader.isBidding()
          && !loader.inUse && !loader.abandoned) {
        loaderReadyMap.put(loader, false);
        sendLoadMessage(loader);
        Logger.debugSplit(logTag,
            logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + loader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        ((CachedAdLoader) loader).logBidState();
        loader.bidStatistics.setWaitStartTime(SystemClock.uptimeMillis());

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524915L) {
          System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
    }

    /* 竞价 end ==========================================================================*/

    Logger.debugSplit(logTag,
        logPrefix + StringDecoder.decode(new byte[]{},
            new byte[]{})
            + loader.getSourceType()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription()
            + StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    // 移除延时消息，并清除映射表中的记录
    loadHandler.removeMessages(1, loader);
    // A pending load-done message for this loader is dropped together with its mark, so from here
    // isChainReady counts it as ready only if it comes from cache.
    loaderReadyMap.remove(loader);

    if (isLoaderUsable(loader)) {

      // An in-use usable loader is released, taken out of the list, stored under positionId and
      // marked finished before the best loader is chosen.
      if (loader.inUse) {
        releaseLoader(loader);

        logBuilder.append(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        detachLoader(loader, false);

        this.recordLoader(positionId, loader);

        logBuilder.append(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        finishLoader(loader);
      }

      // 查找最优加载器
      AdLoader nextLoader = findBestLoader();

      // The best loader by ecpm gets this manager as owner; when not busy it is taken out of the
      // list, moved to the head and made current.
      if (nextLoader != null) {
        nextLoader.setOwner(this);

        Logger.infoAndWrite(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + nextLoader.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + nextLoader.getEcpm(), writeLog
        );

        if (!isBusy) {
          logBuilder.append(
              StringDecoder.decode(new byte[]{}, new byte[]{})
          );
          detachLoader(nextLoader, false);
          this.switchLoader(nextLoader);
        }
      }

      // Selection is queued only once every non-cached loader is ready; otherwise the manager
      // waits for more results.
      if (isChainReady()) {
        mainHandler.removeCallbacksAndMessages(null);

        if (nextLoader != null) {
          loadNotified = true;
          Logger.infoAndWrite(
              logTag,
              logPrefix + nextLoader.getDescription()
                  + StringDecoder.decode(new byte[]{},
                      new byte[]{})
                  + nextLoader.isTimeout()
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + nextLoader.getStatus(), writeLog
          );
        }
        postLoadCheck();
      } else {
        Logger.infoAndWrite(
            logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
            writeLog
        );
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1717410524915L) {
        System.out.println(l + StringDecoder.decode(new byte[]{},
            new byte[]{}));
      }
      return;
    }

    // An unusable result: if the chain is not ready or nothing is usable, and every loader
    // finished without success, queued runnables are cancelled and config.onFailed is called; if
    // the chain is ready with a usable loader, selection is queued.
    if (!isChainReady() || findBestLoader() == null) {
      if (checkLoaderChain()) {
        mainHandler.removeCallbacksAndMessages(null);
        Logger.infoAndWrite(
            logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
            writeLog
        );

        config.onFailed();
      }
    } else {
      mainHandler.removeCallbacksAndMessages(null);
      loadNotified = true;
      postLoadCheck();
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1717410524915L) {
      System.out.println(l + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    }
  }

  /**
   * 设置广告加载策略。
   *
   * @param strategy 要应用的广告加载策略
   */
  public void setStrategy(AdConfig2 strategy) {
    long currentTimeMillis = System.currentTimeMillis();
    // AdLoadTask and AdLoadTask2 switch results to handleLoader and selection to loadAds; any
    // other strategy, null included, uses onLoaderLoaded and performLoad.
    this.config = strategy;
    this.isTaskStrategy = (strategy instanceof AdLoadTask2
        || strategy instanceof AdLoadTask);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1717410524914L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 当AdLoader状态发生更新时被调用。
   *
   * @param observable 状态更新的AdLoader
   */
  public void onLoaderUpdate(AdLoader observable) {
    long currentTimeMillis = System.currentTimeMillis();
    Logger.infoAndWrite(
        logTag,
        logPrefix + StringDecoder.decode(new byte[]{},
            new byte[]{})
            + observable.getSourceName()
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + observable.getDescription()
            + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog
    );

    // 记录加载状态日志
    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(observable.getDescription())
        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(observable.getLoadInfo())
        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    // Results follow the strategy chosen in setStrategy, and show() is skipped only when paused
    // without retry.
    if (isTaskStrategy) {
      handleLoader(observable);
    } else {
      onLoaderLoaded(observable);
    }

    if (!isPaused || canRetry) {
      show();
    }

    long currentTime = System.currentTimeMillis() - currentTimeMillis;
    if (currentTime > 1717410524915L) {
      System.out.println(currentTime
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

    /**
     * 释放资源
     */
    public void release2() {

        long cost = System.currentTimeMillis();

        // Both handlers are cleared after the holders are released, so no deferred load, timeout
        // task or load-done message runs afterwards.
        super.release();
        if (this.nextHolder != null) {
            this.nextHolder.release();
        }
        this.mainHandler.removeCallbacksAndMessages(null);

        this.loadHandler.removeCallbacksAndMessages(null);

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1717410524915L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调度一系列加载任务
     */
    @Override
    public void scheduleLoads() {

        long cost = System.currentTimeMillis();

        // candidates is cleared even when the strategy declines to load. Each loader from the head
        // through getNext is started and counted; the strategy's timeout task is then posted for
        // timeoutMillis, and any removeCallbacksAndMessages(null) call in this class cancels it.
        this.candidates.clear();
        if (!this.config.shouldLoad()) {
            long cost2 = System.currentTimeMillis() - cost;
            if (cost2 > 1717410524914L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader aLoader = this.headLoader;
        String mode = this.waterfallRunning ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode);

        for (; aLoader != null; aLoader = aLoader.getNext()) {
            String stage = aLoader.isSuccess()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : aLoader.isFailed()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : aLoader.isLoading()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});

            AdLog.log(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + aLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + aLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + aLoader.getSource().getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stage + StringDecoder.decode(new byte[]{}, new byte[]{}), this.writeLog);
            aLoader.startLoad();
            this.bumpRequestCount(aLoader);
        }
        this.mainHandler.postDelayed(this.config.getTimeoutTask(), this.timeoutMillis);
        // A new AdLoadHandler over requestManager is created only to call cancelLoad.
        new AdRequestManager2.AdLoadHandler(this.requestManager).cancelLoad();

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1717410524914L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNext(AdBaseHolder holder) {

        long cost = System.currentTimeMillis();

        // The next holder is consulted by performLoad when retry is off and by checkFallbackState,
        // and released by release2.
        this.nextHolder = holder;

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1717410524915L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行到了这里基本上是成功加载了广告
     *
     * @param aLoader 成功加载了广告的填充器
     */
    @SuppressLint("DefaultLocale")
    public void onLoaded(AdLoader aLoader) {

        // Unlike onLoaderUpdate, the result handler here is chosen by waterfallRunning rather than
        // isTaskStrategy; show() is skipped only when paused without retry, and the loader is
        // marked finished last, after both.
        long cost = System.currentTimeMillis();

        AdLog.log(this.logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.logPrefix, aLoader.getPriority(), aLoader.getWeight(), aLoader.getPositionId(), aLoader.getSource().getUnitId()), this.writeLog);
        this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aLoader.getLoadInfo()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 是否顺序执行广告加载
        if (this.waterfallRunning) {
            handleLoader(aLoader);
        } else {
            onLoaderLoaded(aLoader);
        }

        if (!this.isPaused || this.canRetry) {
            show();
        }

        this.setLoaderFinished(aLoader);

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1717410524914L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回可用且权重最高的加载器，最多检查 25 个
     *
     * @return 合适的加载器。
     */
    public AdLoader findBestLoader2() {

        // Adds the loader's ready field and isValid to isLoaderUsable and ranks by weight, not
        // ecpm; ties keep the earlier loader, so weights 2, 5, 5 give the first 5. At most 25
        // links are visited.
        long cost = System.currentTimeMillis();

        AdLoader last = this.headLoader;
        if (last == null) {
            long cost2 = System.currentTimeMillis() - cost;
            if (cost2 > 1717410524915L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader maxAngesPriority = null;
        int limitSize = MAX_LOAD_ATTEMPTS;
        int temp = limitSize;
        while (last != null && temp > 0) {
            if (this.isLoaderUsable(last) && last.ready && last.isValid()) {
                // 还没找到，且权重 nonNull
                if (maxAngesPriority == null) {
                    maxAngesPriority = last;
                } else {
                    if (last.getWeight() > maxAngesPriority.getWeight()) {
                        maxAngesPriority = last;
                    }
                }
            }
            temp--;
            last = last.getNext();
        }
        if (temp == 0) { // 遍历次数达到上限
            if (AdLog.isDebug()) {
                AdLog.error(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1717410524915L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxAngesPriority;
    }

    /**
     * 接收配置变化
     *
     * @param o   被观察者
     * @param arg 事件
     */
    @Override
    public void update(Observable o, Object arg) {

        long cost = System.currentTimeMillis();

        // Only ConfigHolder events are handled; anything else returns.
        if (!(arg instanceof ConfigHolder)) {
            long cost2 = System.currentTimeMillis() - cost;
            if (cost2 > 1717410524915L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConfigHolder holder = (ConfigHolder) arg;

        // The label is compared with four fixed strings in order and the first match wins: one
        // queues selection for the waterfallRunning mode and calls show, one appends the
        // controller's report and attaches it, one passes the weight to processResult through
        // TaskExecutor, and one queues selection only. A label matching none does nothing.
        String label = holder.label;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
            AdLog.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.waterfallRunning) {
                postLoadCheck();
            } else {
                preloadAds();
            }
            show();
        } else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
                appendReport(holder.adSlot);
                attachSource(holder.adSlot);

            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
                AdLog.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.weight);
                TaskExecutor.getInstance().execute(() -> {
                    processResult(holder);
                });
            } else {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
                    AdLog.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (this.waterfallRunning) {
                        postLoadCheck();
                    } else {
                        preloadAds();
                    }
                }
            }
        }

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1717410524915L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 插入新的加载结果
     *
     * @param bound 插入的新加载结果
     * @param nub   加载结果
     */
    public abstract void insertSorted(AdLoader bound, AdLoader nub);

    // ---- the members the parts of this class call under their own names; each does its work through the
    // ---- holder's own members

    private boolean isLoadStopped() {
        // Stopped means the holder has ended or been released; performLoad goes on in that state,
        // while shouldReleaseConfig refuses it.
        return ended || released;
    }

    private boolean isStarted() {
        return loading;
    }

    private boolean isReleased() {
        return released;
    }

    private boolean isLoadBlocked() {
        // The three flags that stop handleLoader before it looks at a result.
        return isPaused || isCancelled || isDisabled;
    }

    private boolean isPreloadEnabled() {
        // Preloading here is the cacheNextLoader flag, so it holds only after a bid or cached
        // loader was chosen.
        return cacheNextLoader;
    }

    private boolean isReadyToShow() {
        // Ready to show means isAdReady, which here is isChainReady.
        return isAdReady();
    }

    private boolean hasLoaders() {
        return hasLoader();
    }

    private void setBusy(boolean busy) {
        this.isBusy = busy;
    }

    public void setCurrentLoader(AdLoader loader) {
        // The only setter of currentLoader; loadAds' cache branch also writes the field directly.
        this.currentLoader = loader;
    }

    private void resetLoader(AdLoader loader) {
        setCurrentLoader(loader);
    }

    /** The bid loader that waits for its deferred load. */
    private AdLoader getCachedLoader() {
        return pendingLoader;
    }

    /** Where the end of this holder chain is reported: the request the chain loads for. */
    private AdRequestManager2 getLoadCoordinator() {
        return requestManager;
    }

    private void scheduleLoader(AdLoader loader) {
        // Scheduling is immediate: beginLoading runs now, and the selection it triggers is queued.
        beginLoading(loader);
    }

    private void attachLoader(String title, AdLoader loader) {
        storeLoader(title, loader);
    }

    private void attachLoader(AdLoader loader) {
        appendLoader(loader);
    }

    private void detachLoader(AdLoader loader, boolean releaseResource) {
        removeLoaderWithLog(loader, releaseResource);
    }

    private void recordLoader(String title, AdLoader loader) {
        storeLoader(title, loader);
    }

    private void prepareLoader(AdLoader loader) {
        prepareLoad(loader);
    }

    private void applyLoader(AdLoader loader, boolean keepOrder) {
        // With keepOrder false the loader is moved to the head; onLoaderLoaded always passes
        // false.
        if (!keepOrder) {
            moveToHead(loader);
        }
    }

    private void switchLoader(AdLoader loader) {
        // A null loader changes nothing; otherwise the loader is moved to the head and made
        // current.
        if (loader != null) {
            moveToHead(loader);
            setCurrentLoader(loader);
        }
    }

    private AdLoader takeLoader(boolean filterExpired) {
        return getNextLoader(filterExpired);
    }

    private AdLoader pickNextLoader() {
        // The next loader is the best by ecpm, not the next link in the chain.
        return findBestLoader();
    }

    private AdLoader pollNextLoader() {
        // Polling is always final here, so pollLoader may take a loader through
        // getNextLoader(false).
        return pollLoader(true);
    }

    private void finishLoader(AdLoader loader) {
        setLoaderFinished(loader);
    }

    private void reportFailedLoader(String positionId, AdLoader loader) {
        // positionId is not used; only the loader is reported.
        reportLoaderError(loader);
    }

    private void onLoaderReady(AdLoader loader) {
        onLoaderLoaded(loader);
    }

    /** The loader is taken as this holder's ad. */
    private void onLoaderSelected(AdLoader loader) {
        if (loader != null) {
            setCurrentLoader(loader);
            notifyAdLoaded(loader);
        }
    }

    private void dispatchLoadResult() {
        notifyLoaded();
    }

    private void appendLoaderLog(AdLoader loader) {
        appendLogRange(loader, loader);
    }

    private void logLoaderState(AdLoader loader) {
        if (loader != null) {
            Logger.debugSplit(logTag, logPrefix + loader.getDescription());
        }
    }

    private void cancelWaiting(boolean cancel) {
        // Sets isCancelled from the argument and drops every queued mainHandler runnable, timeout
        // included.
        isCancelled = cancel;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** A loader finished: the strategy may act on it unless the holder has stopped. */
    private boolean shouldReleaseConfig() {
        return config != null && !isLoadStopped();
    }

    private void releaseConfigIfNeeded() {
        if (shouldReleaseConfig()) {
            config.release();
        }
    }

    private String describeState() {
        // One-line state summary used in log and warning messages.
        return positionId + " busy=" + isBusy + " paused=" + isPaused + " cancelled=" + isCancelled
                + " loaded=" + isLoaded + " retry=" + canRetry;
    }

    /** No loaded loader is left: the holder counts as not loaded until one loads again. */
    public void handleNoLoader(boolean empty) {
        // Only an empty result clears loaded, which pollLoader needs set before it returns
        // anything.
        if (empty) {
            loaded = false;
            Logger.debugSplit(logTag, logPrefix + describeState());
        }
    }

    // ---- the steps every holder offers (AdBaseHolder), done by this manager's own members

    /** Starts the load round of this manager. */
    @Override
    public void reportAllLoaders() {
        scheduleLoads();
    }

    /**
     * AdBaseHolder steps map onto this manager: dispatchNext loads the next ad, retryLoad queues
     * performLoad whatever the strategy, failures go to handleLoader and successes to
     * onLoaderLoaded.
     */
    @Override
    public void dispatchNext() {
        loadNextAd();
    }

    @Override
    public void retryLoad() {
        preloadAds();
    }

    @Override
    public void onLoaderFailed(AdLoader loader) {
        onLoadError(null, loader);
    }

    /** A loader ended without an ad (errorMsg: why, when known). */
    public void onLoadError(String errorMsg, AdLoader loader) {
        // Failures always go to handleLoader, and errorMsg is not used.
        handleLoader(loader);
    }

    @Override
    public void onAdSuccess(AdLoader loader) {
        onAdDisplay(loader);
    }

    /** A loader loaded its ad. */
    public void onAdDisplay(AdLoader loader) {
        // Successes always go to onLoaderLoaded, even under the task strategy.
        onLoaderLoaded(loader);
    }

    @Override
    public boolean isAdReady() {
        // Ready means each of the first 25 loaders is cached or succeeded with a true load-done
        // mark.
        return isChainReady();
    }
}

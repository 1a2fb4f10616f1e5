/*
 * Wraps one AdLoader as the head of a holder so that its load results, readiness checks and show
 * requests all pass through one object. create builds the holder and makes it the loader's load
 * listener. onAdSuccess and onLoaderFailed then feed onLoadResult, which sets the shared loading
 * flag and posts notifyLoaded or notifyFailed to the main thread for the callback. pollLoader and
 * showAd act only once loading is true. isAdReady and showAd swap a stale or passed-over head for
 * another loader before using it. Every method times itself and prints the elapsed milliseconds
 * only above MAX_TIME_SHOW_RANGE.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告组合加载器
 */
public class AdChainLoader extends AdBaseHolder {

    /**
     * Threshold for the timing printouts: each method prints its measured duration only when it is
     * strictly greater than this value.
     */
    public static final long MAX_TIME_SHOW_RANGE = 1717410524932L;

    /**
     * Builds logPrefix once, and every later log line of this holder starts with it; positionId
     * and positionName are read after super(cacheOptions) has returned.
     */
    public AdChainLoader(CacheOptions cacheOptions) {
        super(cacheOptions);
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The feature flag chooses between two texts for the state part of the prefix; when the
        // flag is off, the text already decoded into str is reused.
        String state = AdFeatureFlags.isEnabled()
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : str;
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheOptions.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + state
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Factory that builds the holder and wires firstAdLoader in through attachLoader;
     * firstAdLoader must not be null, because attachLoader calls its methods directly.
     */
    public static AdChainLoader create(CacheOptions cacheOptions, AdLoader firstAdLoader) {
        // Timing pattern repeated in every method: take a wall-clock start, do the work, then
        // print the difference with a fixed suffix only when it exceeds MAX_TIME_SHOW_RANGE.
        long startTime = System.currentTimeMillis();
        AdChainLoader chain = new AdChainLoader(cacheOptions);
        chain.attachLoader(firstAdLoader);
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     * Makes firstAdLoader both head and tail; a loader whose listener is already some
     * AdChainLoader keeps that listener and is not released.
     */
    private void attachLoader(AdLoader firstAdLoader) {
        long startTime = System.currentTimeMillis();
        this.headLoader = firstAdLoader;
        this.tailLoader = firstAdLoader;
        if (firstAdLoader.getLoadListener() == null || !(firstAdLoader.getLoadListener() instanceof AdChainLoader)) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Head and tail are assigned again after releaseLoader, so both end up pointing at
            // firstAdLoader whatever that call changed.
            releaseLoader(firstAdLoader);
            this.headLoader = firstAdLoader;
            this.tailLoader = firstAdLoader;
            firstAdLoader.setLoadListener(this);
        }
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchNext() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void retryLoad() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderFailed(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStreamType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfigLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.infoAndWrite(logTag, logPrefix + str, writeLog);
        onLoadResult(loader);
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdSuccess(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Guard needed because loadCurrent passes headLoader, which can be null (pollLoader checks
        // for that case); a null loader only goes through the timing check.
        if(loader == null){
            long endTime = System.currentTimeMillis();
            long d = endTime - startTime;
            if(d > MAX_TIME_SHOW_RANGE) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStreamType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfigLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.infoAndWrite(logTag, logPrefix + str, writeLog);
        // Same path as onLoaderFailed; the outcome again depends on loader.loadSuccess.
        onLoadResult(loader);
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAllLoaders() {
        long startTime = System.currentTimeMillis();
        if (isStopped()) {
            long endTime = System.currentTimeMillis();
            long d = endTime - startTime;
            if(d > MAX_TIME_SHOW_RANGE) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getConfigLabel();
        Logger.info(logTag, logPrefix + str);
        // loadCurrent is run through runOnMainThreadMaybeDeferred with false rather than called
        // inline.
        ThreadUtils2.runOnMainThreadMaybeDeferred(this::loadCurrent, false);
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replays the head through onAdSuccess, so a head whose loadSuccess is already set triggers
     * notifyLoaded again without any new load.
     */
    private void loadCurrent() {
        long startTime = System.currentTimeMillis();
        onAdSuccess(headLoader);
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single point that turns a loader's result into the shared loading flag and a callback
     * notification; a released holder drops results. Posting notifyLoaded or notifyFailed to the
     * main thread means the callback runs there whatever thread reported.
     */
    private void onLoadResult(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isStopped()) {
            long endTime = System.currentTimeMillis();
            long d = endTime - startTime;
            if(d > MAX_TIME_SHOW_RANGE) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String tag = logTag;
        if (loader.loadSuccess) {
            // loading is the gate checked by pollLoader and showAd; it stays true until a later
            // failed result or a fresh-ad cancellation in showAd clears it.
            loading = true;
            String cacheMsg = "";
            // cacheMsg describes the current head, not the loader that reported, and is built only
            // when a head exists.
            AdLoader next = peekNextLoader();
            if (next != null) {
                cacheMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getCacheIndex()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getConfigLabel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getCacheState()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStreamType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfigLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfigLabel(), writeLog);
            Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheMsg, writeLog);
            ThreadUtils2.runOnMainThread(this::notifyLoaded);
        } else {
            // 加载失败
            loading = false;
            // A failure clears loading, so pollLoader returns null and showAd refuses with -500
            // until a later success.
            ThreadUtils2.runOnMainThread(this::notifyFailed);
        }
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread, posted by onLoadResult; with a null callback only the log line is
     * written.
     */
    private void notifyLoaded() {
        long startTime = System.currentTimeMillis();
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyFailed() {
        long startTime = System.currentTimeMillis();
        // Failure is reported to the callback with a fixed message; with no callback nothing
        // happens beyond the timing check.
        if (callback != null) {
            callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader pollLoader(boolean isShow) {
        long startTime = System.currentTimeMillis();
        if (loading) {
            if (headLoader != null) {
                AdLoader parent = headLoader.getAvailableLoader();
                long endTime = System.currentTimeMillis();
                long d = endTime - startTime;
                if(d > MAX_TIME_SHOW_RANGE) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parent;
            }
            if (!isShow) {
                long endTime = System.currentTimeMillis();
                long d = endTime - startTime;
                if(d > MAX_TIME_SHOW_RANGE) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                // Only when isShow is true may a new head be built; createFirstLoader(false)
                // passes false through as getNextLoader's argument, and a null result falls
                // through to return null.
                AdLoader first = createFirstLoader(false);
                if (first != null) {
                    Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + first.getConfigLabel(), writeLog);
                    setNextLoader(first);
                    AdLoader ret = peekNextLoader();
                    long endTime = System.currentTimeMillis();
                    long d = endTime - startTime;
                    if(d > MAX_TIME_SHOW_RANGE) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        AdLoader next = peekNextLoader();
        if (next != null) {
            // A head is stale when it is cached, shown or priority AND also expired, either by its
            // own flag or by AdCacheEntry. For example, a cached head that is not expired counts
            // as ready, while an expired head that is neither cached, shown nor priority is also
            // reported ready.
            if ((next.isCached() || next.isShown() || next.isPriority()) && (next.isExpired() || AdCacheEntry.isExpired(next))) {
                // The replacement is requested with the stale head's priority flag; if none can be
                // built, the answer is false and the stale head stays in place.
                AdLoader first = createFirstLoader(next.isPriority());
                if (first != null) {
                    Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + first.getConfigLabel(), writeLog);
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(next);
                    setNextLoader(first);
                    // The check repeats on the new head and ends when a replacement is not stale
                    // or none can be built.
                    boolean ret = isAdReady();
                    long endTime = System.currentTimeMillis();
                    long d = endTime - startTime;
                    if(d > MAX_TIME_SHOW_RANGE) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                } else {
                    long endTime = System.currentTimeMillis();
                    long d = endTime - startTime;
                    if(d > MAX_TIME_SHOW_RANGE) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            long endTime = System.currentTimeMillis();
            long d = endTime - startTime;
            if(d > MAX_TIME_SHOW_RANGE) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(final Activity activity, final int holderNum) {
        long startTime = System.currentTimeMillis();
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        if (!loading) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            notifyShowFailed(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long d = endTime - startTime;
            if(d > MAX_TIME_SHOW_RANGE) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader next = peekNextLoader();
        if (next == null) {
            // When the request manager is showing but there is no callback, control falls through
            // to the 509 failure below.
            if (getAdWorker() != null && getAdWorker().isShowing()) {
                if (callback != null) {
                    callback.onCancel(new CodeLabel(
                            506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long endTime = System.currentTimeMillis();
                    long d = endTime - startTime;
                    if(d > MAX_TIME_SHOW_RANGE) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            notifyShowFailed(new CodeLabel(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long d = endTime - startTime;
            if(d > MAX_TIME_SHOW_RANGE) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The head is made to report to this holder before any expiry or replacement decision is
        // taken.
        next.setLoadListener(this);
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        // The two expiry sources are kept apart because buildExpiredError receives both flags.
        boolean isExpired = next.isExpired(), isInterval = AdCacheEntry.isExpired(next);
        // A head that is neither expired nor interval-limited is still treated as expired when
        // AdPreloader allows the ad and shouldExpire returns true. The third argument to
        // isAdAllowed is true only for a head never shown: a show count of 0 passes true, 2 passes
        // false.
        if (!isExpired && !isInterval
                && AdPreloader.isAdAllowed(next.getAdConfig().getAdPlatform(), next.getAdConfig().getAdPositionType(), next.getShowCount() == 0)
                && shouldExpire(next)) {
            isExpired = true;
        }
        if (isExpired || isInterval) {
            // 广告已经过期
            CodeLabel label = buildExpiredError(next, isExpired, isInterval);
            Logger.infoAndWrite(logTag, logPrefix + label.getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getConfigLabel(), writeLog);
            releaseLoader(next);
            // The search uses the stale head's priority flag with allowExpired true; getting back
            // the very loader just released counts as no replacement.
            AdLoader first = findNextLoader(next.isPriority(), true);
            if (first == next) {
                first = null;
            }
            // With a replacement, the old head is removed without releasing its resource
            // (releaseLoader already ran), the replacement becomes head and show is called with
            // the same activity and holderNum.
            if (first != null) {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + first.getConfigLabel(), writeLog);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(next, false);
                setNextLoader(first);
                show(activity, holderNum);
            } else {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                String sbObj = label.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + label.getLabel();
                // With no replacement, the old head is abandoned with a text of code plus label,
                // and the show fails with that same label.
                next.abandon(getAdWorker(), sbObj);
                notifyShowFailed(label);
            }

            long endTime = System.currentTimeMillis();
            long d = endTime - startTime;
            if(d > MAX_TIME_SHOW_RANGE) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String logTag1 = logTag;
        Logger.debugSplit(logTag1, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getConfigLabel());
        // isCacheConfig is passed as the filterSdk argument to the replacement search in both
        // branches below.
        boolean isCacheConfig = AdCacheManager3.hasConfig(next);
        // adsEnabled chooses between a single replacement search and a paired search that returns
        // two loaders.
        if (!adsEnabled) {
            AdLoader newer = findReplacement(next, isCacheConfig);
            // A replacement becomes head; the passed-over head joins candidates only if it is not
            // cached, and the updated list is then given to the request manager.
            if (newer != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(next);
                setNextLoader(newer);
                if (!next.isCached()) {
                    addPendingLoader(candidates, next);
                    getAdWorker().setPendingLoaders(candidates);
                }
                Logger.debugSplit(logTag1, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newer.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                next = newer;
            } else if (AdCacheManager3.isFresh(next)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.warn(logTag1, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (next.isCached()) {
                    Logger.debugSplit(logTag1, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    next.destroy();
                }
                EventReporter3.uploadReportWithCode(next.getReportInfo(), 1);
                loading = false;
                if (callback != null) {
                    callback.onCancel(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long endTime = System.currentTimeMillis();
                long d = endTime - startTime;
                if(d > MAX_TIME_SHOW_RANGE) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // Neither replaced nor fresh: the current head goes on to the show step unchanged.
                Logger.debugSplit(logTag1, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Entry 0 of the result replaces next as the loader to show, and entry 1 is passed as
            // the third argument to runAdLoaderChain.
            AdLoader[] doubleLoader = findReplacements(next, isCacheConfig);
            AdLoader late = doubleLoader[0], current = doubleLoader[1];
            if (late != null) {
                // Unlike the single-search branch, a cached head is destroyed before it is
                // released, and a fresh head's report is uploaded even though a replacement was
                // found.
                if (next.isCached()) {
                    next.destroy();
                }
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(next);
                setNextLoader(late);
                if (!next.isCached()) {
                    addPendingLoader(candidates, next);
                    getAdWorker().setPendingLoaders(candidates);
                }
                if (AdCacheManager3.isFresh(next)) {
                    EventReporter3.uploadReportWithCode(next.getReportInfo(), 1);
                }
                Logger.debugSplit(logTag1, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + late.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (AdCacheManager3.isFresh(next)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.warn(logTag1, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (next.isCached()) {
                    Logger.debugSplit(logTag1, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    next.destroy();
                }
                EventReporter3.uploadReportWithCode(next.getReportInfo(), 1);
                loading = false;
                if (callback != null) {
                    callback.onCancel(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long endTime = System.currentTimeMillis();
                long d = endTime - startTime;
                if(d > MAX_TIME_SHOW_RANGE) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                Logger.debugSplit(logTag1, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without a replacement, late is the head itself, so the chain below receives next
                // as both its first and second argument.
                late = next;
            }
            AdRequestManager2 requestManager = this.requestManager;
            // The chain is started only when a request manager exists and has no request for late;
            // next then becomes late for the show step either way.
            if (requestManager != null && !requestManager.hasRequest(null, late)) {
                AdLoaderChain.runAdLoaderChain(late, next, current);
            }
            next = late;
        }
        AdRequestManager2 requestManager = this.requestManager;
        // When there is no request manager, or it already holds a request for next, showDirectly
        // runs instead of a hand-over.
        if (requestManager != null && !requestManager.hasRequest(null, next)) {
            // 复制加载器并以当前组合作为监听后展示
            AdLoader cloneLoader = next.handOverTo(
                    requestManager, getAdWorker(), storage, adPositionTypeName, callback);
            // The copy returned by handOverTo gets this holder as listener, just as the original
            // head did before the expiry checks.
            cloneLoader.setLoadListener(this);
            cloneLoader.showAd(activity, holderNum);
        } else {
            showDirectly(next);
        }
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // ---- the holder's members under the names this class calls them

    private boolean isStopped() {
        // Stopped means released; onLoadResult and reportAllLoaders drop their work in that state.
        return released;
    }

    private AdLoader peekNextLoader() {
        // The next loader is always the head; this class keeps no separate cursor.
        return headLoader;
    }

    private AdLoader createFirstLoader(boolean filterExpired) {
        // The flag is passed through unchanged: isAdReady passes the head's priority flag, and
        // pollLoader passes false.
        return getNextLoader(filterExpired);
    }

    private void setNextLoader(AdLoader loader) {
        // Every head replacement in this class goes through here.
        setHead(loader);
    }

    private void notifyShowFailed(CodeLabel error) {
        notifyError(error);
    }

    private AdRequestManager2 getAdWorker() {
        // Each call goes to getRequestManager again; showAd calls it several times within one
        // show.
        return getRequestManager();
    }

    private boolean shouldExpire(AdLoader loader) {
        // A true result marks an otherwise valid head as expired in showAd.
        return tryUseCachedAd(loader);
    }

    private CodeLabel buildExpiredError(AdLoader loader, boolean expired, boolean interval) {
        return buildError(loader, expired, interval);
    }

    private AdLoader findNextLoader(boolean filterCache, boolean allowExpired) {
        return pickLoader(filterCache, allowExpired);
    }

    private void detachLoader(AdLoader loader, boolean releaseResource) {
        // showAd calls this with releaseResource false, after releaseLoader has already run on the
        // same loader.
        removeLoaderWithLog(loader, releaseResource);
    }

    private AdLoader findReplacement(AdLoader loader, boolean filterSdk) {
        return chooseSingleLoader(loader, filterSdk);
    }

    private AdLoader[] findReplacements(AdLoader loader, boolean filterSdk) {
        return chooseLoaders(loader, filterSdk);
    }

    /** A loader that was passed over waits among the pending ones (handed to the request afterwards). */
    private void addPendingLoader(java.util.List<AdLoader> pending, AdLoader loader) {
        // Null loaders and duplicates are skipped, so candidates holds each passed-over loader at
        // most once however many shows pass it over.
        if (loader != null && !pending.contains(loader)) {
            pending.add(loader);
        }
    }

    private void showDirectly(AdLoader loader) {
        // Used by showAd when the loader is not handed over to the request manager; it delegates
        // to reportLoaderError.
        reportLoaderError(loader);
    }
}

/*
 * Decides which ad loader a placement shows, walking a waterfall of candidates and falling back
 * when one is stale. takeNextValidLoader prunes the inherited candidates list and yields a backup.
 * isAdReady checks the current loader and swaps in replacements until one passes. showAd runs the
 * full flow: it resolves a current loader, replaces an unusable one and recurses, compares the
 * result against higher-ranked replacements, then either dispatches it locally or hands it over to
 * the request manager. The current loader is shared state, read and written only through
 * getCurrentLoader and setCurrentLoader, and the private wrappers at the end forward to inherited
 * members.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

/**
 * Reads and writes inherited state such as candidates, positionId, positionName, logBuilder,
 * callback, autoShow, adsEnabled, requestManager and storage, so every method here acts on the
 * same per-position loader set.
 */
public class AdWaterfall extends AdLoadManager {
    public AdWaterfall(CacheOptions cacheOptions) {
        super(cacheOptions);
        // Built after super(cacheOptions) so positionId and positionName hold the values the
        // superclass set; it joins the position id, the cache options description and the position
        // name, and is put in front of every log line this class writes.
        logPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + cacheOptions.getDescription()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionName + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    // Returns the first candidate that is still usable, dropping stale ones on the way.
    private AdLoader takeNextValidLoader() {
        // The start time and the elapsed checks before each return only print a timing line when
        // elapsed exceeds the fixed threshold; they never change what is returned.
        long start = System.currentTimeMillis();
        List<AdLoader> candidates = this.candidates;
        // A null or empty list returns null straight away and leaves the field untouched.
        if (candidates == null || candidates.size() == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524931L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Iterates the shared field, so it.remove() deletes stale loaders from the manager's own
        // list; for example [used, expired, fresh] removes the first two, returns fresh and leaves
        // [fresh] in place, since the returned loader itself is not removed.
        Iterator<AdLoader> it = this.candidates.iterator();
        // Any exception during iteration ends in the null return below; removals made before the
        // exception are kept.
        try {
            while (it.hasNext()) {
                AdLoader next = it.next();
                if (next.hasBeenUsed() || AdCacheEntry.isExpired(next)) {
                    it.remove();
                } else {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717410524931L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return next;
                }
            }
        } catch (Exception e) {
            // an iteration failure means no usable loader
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * adLoader2 is handled first: it is unbound from any holder while keeping its resources, then
     * stored under positionId unless already shown. adLoader, if not yet shown, is then detached,
     * stored and made current, so it ends as current. When adLoader was already shown, the current
     * loader is left as it was. adLoader2 may be null but adLoader may not.
     */
    @Override
    public void insertSorted(AdLoader adLoader, AdLoader adLoader2) {
        long start = System.currentTimeMillis();
        if (adLoader2 != null) {
            if (adLoader2.getBoundHolder() != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoader2.getBoundHolder().removeLoaderKeepingResources(adLoader2);
            }
            if (!adLoader2.hasBeenShown()) {
                storeLoader(positionId, adLoader2);
            }
        }
        if (!adLoader.hasBeenShown()) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader);
            storeLoader(positionId, adLoader);
            setCurrentLoader(adLoader);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdReady() {
        long start = System.currentTimeMillis();
        AdLoader current = findCurrentLoader();
        if (current == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524931L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Ready either when current is untouched (not shown, not failed, not in cache) or when it
        // is unused and unexpired; for example a shown loader that is unused and not expired still
        // passes through the second clause.
        if ((!current.hasBeenShown() && !current.hasFailed() && !current.isInCache()) || (!current.hasBeenUsed() && !AdCacheEntry.isExpired(current))) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524931L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        // Otherwise asks for another loader, passing whether current sits in the cache; a found
        // loader replaces current and the method recurses, so readiness is judged on the
        // replacement. Recursion stops when a loader passes the check or none is found.
        AdLoader found = findLoader(current.isInCache());
        if (found != null) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + found.toLogString(), writeLog);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(current);
            setCurrentLoader(found);
            boolean busy = isAdReady();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524931L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return busy;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Shows an ad for this position, reporting failure or cancellation through notifyFailure or
     * callback, and may call itself once the current loader has been swapped for a replacement.
     */
    @Override
    public void showAd(Activity activity, int i) {
        long start = System.currentTimeMillis();
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        AdLoader current = findCurrentLoader();
        if (current == null) {
            // With no current loader, the first loader from LoaderSelector becomes current and
            // autoShow is set; an empty array leaves current null.
            AdLoader[] loaders = LoaderSelector.chooseLoaders(positionId, this.requestManager, null, true, false);
            if (loaders.length > 0) {
                current = loaders[0];
            }
            if (current != null) {
                autoShow = true;
                setCurrentLoader(current);
            } else {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Runs before the null check so stale candidates are pruned even on the failure path; the
        // result is kept as the backup for the replacement logic below.
        AdLoader nextLoader = takeNextValidLoader();
        if (current == null) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            autoShow = false;
            int code;
            String message;
            // Failure code is 509 when the request manager reports this position type as capped,
            // otherwise 500.
            if (NONE().isCapped(adPositionTypeName)) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            notifyFailure(new CodeLabel(code, message));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524931L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Current is bound to this manager before its usability is checked, so later callbacks
        // reach this holder.
        current.bindHolder(this);
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        boolean unusable = current.hasBeenUsed();
        boolean expired = AdCacheEntry.isExpired(current);
        // Current also counts as unusable when it is unused, unexpired, allowed by AdPreloader for
        // its platform and position type (the last argument is true only before its first show)
        // and canRetry returns true, which sends it down the replacement path.
        if (!unusable && !expired
                && AdPreloader.isAdAllowed(current.getConfigItem().getAdPlatform(), current.getConfigItem().getAdPositionType(), current.getTimesShown() == 0)
                && canRetry(current)) {
            unusable = true;
        }
        // Replacement order: the pruned backup first; failing that, current is detached and
        // selectLoader picks one, and a pick equal to current is dropped so the same loader is not
        // retried. With a replacement, current is removed without releasing resources and showAd
        // recurses on the new current; with none, current is abandoned with a "code + label"
        // reason and a 503 failure carrying the label is reported.
        if (unusable || expired) {
            CodeLabel failureLabel = buildFailureLabel(current, unusable, expired);
            Logger.infoAndWrite(logTag, logPrefix + failureLabel.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.toLogString(), writeLog);
            if (nextLoader != null) {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.toLogString(), writeLog);
            } else {
                detachLoader(current);
                nextLoader = selectLoader(current.isInCache(), true);
                if (nextLoader == current) {
                    nextLoader = null;
                }
                if (nextLoader != null) {
                    Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.toLogString(), writeLog);
                }
            }
            if (nextLoader != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                markLoaderDone(current, false);
                setCurrentLoader(nextLoader);
                showAd(activity, i);
            } else {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                String reason = failureLabel.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + failureLabel.getLabel();
                current.abandon(NONE(), reason);
                notifyFailure(new CodeLabel(503, failureLabel.getLabel()));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524931L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.toLogString());
        // The config flag is passed on as the filterSdk argument to both replacement searches.
        boolean hasConfig = AdCacheManager3.hasConfig(current);
        AdLoader chosen;
        // With adsEnabled, a ranked pair is requested; without it, only a single fallback is
        // looked up and no loader chain runs.
        if (this.adsEnabled) {
            // [0] is the loader to show, [1] the runner-up
            AdLoader[] replacementPair = findReplacementPair(current, hasConfig);
            chosen = replacementPair[0];
            AdLoader runnerUp = replacementPair[1];
            if (chosen != null) {
                // When a replacement wins, a shown current is discarded; an unshown one is stored
                // back under positionId after chosen has been made current, so it stays available
                // for a later show.
                if (current.hasBeenShown()) {
                    current.discard();
                }
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(current);
                setCurrentLoader(chosen);
                if (!current.hasBeenShown()) {
                    storeLoader(positionId, current);
                    NONE().onStored(positionId);
                }
                // A fresh current is reported with code 1 even though it is being replaced.
                if (AdCacheManager3.isFresh(current)) {
                    EventReporter3.uploadReportWithCode(current.getStatisticsBean(), 1);
                }
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + chosen.getPriorityValue()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriorityValue()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // No replacement and a fresh current cancels the show: autoShow is cleared,
                // current is stored or discarded, onCancel receives -500 and nothing is displayed.
                // A current that is not fresh is shown itself.
                if (AdCacheManager3.isFresh(current)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    autoShow = false;
                    EventReporter3.uploadReportWithCode(current.getStatisticsBean(), 1);
                    if (!current.hasBeenShown()) {
                        storeLoader(positionId, current);
                        NONE().onStored(positionId);
                    } else {
                        Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        current.discard();
                    }
                    CallbackListener callbackListener = callback;
                    if (callbackListener != null) {
                        callbackListener.onCancel(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717410524931L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                chosen = current;
            }
            AdRequestManager2 requestManager1 = this.requestManager;
            // The loader chain runs only when a request manager exists and chosen is not below its
            // eCPM limit.
            if (requestManager1 != null && !requestManager1.isBelowEcpmLimit(null, chosen)) {
                AdLoaderChain.runAdLoaderChain(chosen, current, runnerUp);
            }
        } else {
            // A negative comparePriority result means the backup outranks current, so the backup
            // is detached and becomes current before the fallback search.
            if (comparePriority(current, nextLoader) < 0) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(nextLoader);
                setCurrentLoader(nextLoader);
                current = nextLoader;
            }
            // Same store-or-cancel handling as the adsEnabled branch, except that a shown current
            // is not discarded when a fallback wins and no runner-up chain runs.
            chosen = findFallback(current, hasConfig);
            if (chosen != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(current);
                setCurrentLoader(chosen);
                if (!current.hasBeenShown()) {
                    storeLoader(positionId, current);
                    NONE().onStored(positionId);
                }
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + chosen.getPriorityValue()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriorityValue()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (AdCacheManager3.isFresh(current)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    autoShow = false;
                    EventReporter3.uploadReportWithCode(current.getStatisticsBean(), 1);
                    if (!current.hasBeenShown()) {
                        storeLoader(positionId, current);
                        NONE().onStored(positionId);
                    } else {
                        Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        current.discard();
                    }
                    CallbackListener callbackListener2 = callback;
                    if (callbackListener2 != null) {
                        callbackListener2.onCancel(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717410524931L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                chosen = current;
            }
        }
        AdRequestManager2 requestManager2 = this.requestManager;
        // With no request manager, or chosen below its eCPM limit, the loader is dispatched
        // locally; otherwise chosen is handed over with the request manager, storage, position
        // type and callback, and the returned loader is bound to this manager and shown for the
        // activity.
        if (requestManager2 == null || requestManager2.isBelowEcpmLimit(null, chosen)) {
            dispatchLoaded(chosen);
        } else {
            AdLoader prepared = chosen.handOverTo(requestManager, NONE(), storage, adPositionTypeName, this.callback);
            prepared.bindHolder(this);
            prepared.showForRequest(activity, i);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---- the holder's members under the names this class calls them

    private void detachLoader(AdLoader loader) {
        // detachLoader and markLoaderDone both reach removeLoaderWithLog; detach always passes
        // false, and showAd also passes false to markLoaderDone, so on that path the two behave
        // the same.
        removeLoaderWithLog(loader, false);
    }

    private AdLoader findCurrentLoader() {
        return getCurrentLoader();
    }

    private AdLoader findLoader(boolean filterExpired) {
        return getNextLoader(filterExpired);
    }

    /**
     * Returns getRequestManager() on each call, while other code here reads the requestManager
     * field directly.
     */
    private AdRequestManager2 NONE() {
        return getRequestManager();
    }

    private void notifyFailure(CodeLabel error) {
        notifyError(error);
    }

    private boolean canRetry(AdLoader loader) {
        return tryUseCachedAd(loader);
    }

    private CodeLabel buildFailureLabel(AdLoader loader, boolean unusable, boolean expired) {
        return buildError(loader, unusable, expired);
    }

    /**
     * Called only from showAd's replacement path, which passes true for allowExpired.
     */
    private AdLoader selectLoader(boolean filterCache, boolean allowExpired) {
        return pickLoader(filterCache, allowExpired);
    }

    private void markLoaderDone(AdLoader loader, boolean releaseResource) {
        removeLoaderWithLog(loader, releaseResource);
    }

    private AdLoader[] findReplacementPair(AdLoader loader, boolean filterSdk) {
        // Returns a two-slot array where slot 0 is the loader to show and slot 1 the runner-up;
        // either slot may be null.
        return chooseLoaders(loader, filterSdk);
    }

    private AdLoader findFallback(AdLoader loader, boolean filterSdk) {
        return chooseSingleLoader(loader, filterSdk);
    }

    private void dispatchLoaded(AdLoader loader) {
        // This is the local path showAd takes when no hand-over to the request manager happens.
        reportLoaderError(loader);
    }
}

/*
 * Chooses and shows an ad for a controller's position. It replaces a loader that is used up,
 * expired or flagged for retry, and cancels through the controller's callback with a CodeLabel
 * when nothing can be shown. showAd passes the controller itself to the static showWithLoaders,
 * which polls a loader and falls back to LoaderSelector. It then either swaps in another loader
 * through removeLoader and selectLoader, or hands the chosen loader to useLoader or handOverTo.
 * isAdReady walks the same loader chain without showing anything, and all these steps read and
 * change state on the shared controller: candidates, requestManager, autoShow, logBuilder and
 * callback.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

// ─────────────────────────────────────────────────────────────────────────────
// 广告展示管理器
// ─────────────────────────────────────────────────────────────────────────────
public class AdShowHelper extends AbstractAdController {
    /**
     * positionId and positionName are read only after super(options) returns, so the log prefix
     * uses whatever the parent constructor set from the options.
     */
    public AdShowHelper(CacheOptions options) {
        super(options);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getDescription() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns the candidate with the highest priority value. A tie goes to the larger times-shown
     * count, then to the later load end time, and the strict comparisons keep the earlier entry on
     * a full tie. An empty list returns null. Example: priorities 3, 5, 5 with shown counts 0, 2,
     * 2 and end times 10, 20, 30 select the third loader.
     */
    private static AdLoader pickBestPending(List<AdLoader> loaders) {
        long start = System.currentTimeMillis();
        AdLoader result = null;
        for (AdLoader l : loaders) {
            if (result == null) {
                result = l;
            } else if (result.getPriorityValue() == l.getPriorityValue()) {
                if (result.getTimesShown() == l.getTimesShown()) {
                    if (result.getLoadEndTime() < l.getLoadEndTime()) {
                        result = l;
                    }
                } else if (result.getTimesShown() < l.getTimesShown()) {
                    result = l;
                }
            } else if (result.getPriorityValue() < l.getPriorityValue()) {
                result = l;
            }
        }
        // Elapsed milliseconds are printed only when they pass the fixed threshold; the same
        // timing check closes every exit path below.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs one show attempt on winner, which may re-enter winner.show with the same activity and
     * requestType when a replacement loader is selected.
     */
    public static void showWithLoaders(final AbstractAdController winner, final Activity activity, final int requestType) {
        long start = System.currentTimeMillis();
        Logger.info(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The fallback alter is picked before the candidates are posted, so it reflects the
        // candidate list as it stood on entry.
        AdLoader loader = winner.pollLoader(true);
        AdLoader alter = pickBestPending(winner.candidates);
        if (winner.candidates.size() > 0) {
            winner.requestManager.post(winner.candidates);
        }
        if (loader == null) {
            // 没有可用的加载器时重新选择
            AdLoader[] c = LoaderSelector.chooseLoaders(winner.positionId, winner.requestManager, null, true, false);
            // An empty selection leaves loader null. A found loader becomes the controller's
            // loader, and autoShow is set for it.
            loader = c.length > 0 ? c[0] : null;
            if (loader != null) {
                winner.autoShow = true;
                winner.selectLoader(loader);
            } else {
                Logger.info(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (loader != null) {
            // Binding first lets the loader report back to this controller in whichever branch
            // follows.
            loader.bindHolder(winner);
            Logger.info(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean dead = loader.hasBeenUsed();
            boolean expired = AdCacheEntry.isExpired(loader);
            // A loader that is neither used nor expired is still marked dead when its platform and
            // position type are allowed and shouldRetry agrees, which sends it down the
            // replacement path below.
            if (!dead && !expired
                    && AdPreloader.isAdAllowed(loader.getConfigItem().getAdPlatform(), loader.getConfigItem().getAdPositionType(), loader.getTimesShown() == 0)
                    && winner.shouldRetry(loader)) {
                dead = true;
            }
            if (dead || expired) {
                // 广告已失效，重新选择新的广告加载器
                CodeLabel error = winner.createError(loader, dead, expired);
                Logger.info(winner.logTag, winner.logPrefix + error.getLabel() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.toLogString());
                // The pending candidate chosen earlier is preferred and taken out of candidates so
                // it cannot be picked twice. Otherwise the current loader is removed and another
                // is obtained from the same cache or non-cache pool.
                if (alter != null) {
                    winner.candidates.remove(alter);
                    Logger.infoAndWrite(winner.logTag, winner.logPrefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + alter.toLogString(), winner.writeLog);
                } else {
                    winner.removeLoader(loader);
                    alter = winner.obtainLoader(loader.isInCache(), true);
                    // Getting the same loader back counts as no alternative.
                    if (alter == loader) {
                        alter = null;
                    }
                    if (alter != null) {
                        Logger.infoAndWrite(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                alter.toLogString(), winner.writeLog);
                    }
                }
                // The failed loader is finished with false before the replacement is selected, and
                // then the show is retried on the controller.
                if (alter != null) {
                    Logger.info(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + alter.toLogString());
                    winner.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    winner.finishLoader(loader, false);
                    winner.selectLoader(alter);
                    winner.show(activity, requestType);
                } else {
                    Logger.info(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The abandon message is the error code, a separator and the error label; the
                    // callback then receives that same error.
                    String ti = error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getLabel();
                    loader.abandon(winner.requestManager, ti);
                    if (winner.callback != null) {
                        winner.callback.onCancel(error);
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410524934L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returning here skips the normal show steps for the invalid loader.
                return;
            }
            Logger.debugSplit(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.toLogString());
            // The cache flag steers findAlternative or chooseTwo toward loaders from the matching
            // source.
            boolean hasCache = CacheManager3Holder.hasCache(loader);
            AdLoader next;
            // With ads disabled on the controller, at most one alternative is sought; otherwise
            // chooseTwo supplies a next loader and a second one for the loader chain.
            if (!winner.adsEnabled) {
                next = winner.findAlternative(loader, hasCache);
                if (next != null) {
                    winner.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    winner.removeLoader(loader);
                    winner.selectLoader(next);
                    // Only a loader that has not been shown goes back into candidates with a
                    // timeout and a repost.
                    if (!loader.hasBeenShown()) {
                        winner.scheduleTimeout(winner.candidates, loader);
                        winner.requestManager.post(winner.candidates);
                    }
                    Logger.debugSplit(winner.logTag, winner.logPrefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPriorityValue() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriorityValue() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No alternative exists. A cached loader makes this show cancel: code 1 is
                    // reported, an unshown loader is returned to candidates, a shown one is
                    // discarded, autoShow is cleared and the callback gets code -500.
                    boolean has = CacheManager3Holder.isCached(loader);
                    if (has) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter3.uploadReportWithCode(loader.getStatisticsBean(), 1);
                        if (!loader.hasBeenShown()) {
                            winner.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            winner.removeLoader(loader);
                            winner.scheduleTimeout(winner.candidates, loader);
                            winner.requestManager.post(winner.candidates);
                        } else {
                            Logger.debugSplit(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.discard();
                        }
                        winner.autoShow = false;
                        if (winner.callback != null) {
                            winner.callback.onCancel(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717410524934L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.debugSplit(winner.logTag,
                            winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // An uncached loader with no alternative is shown as it is.
                    next = loader;
                }
            } else {
                AdLoader[] loaders = winner.chooseTwo(loader, hasCache);
                // Index 0 replaces the current loader when present, and index 1 is only passed on
                // to the loader chain.
                next = loaders[0];
                AdLoader second = loaders[1];
                if (next != null) {
                    // In this branch a shown loader is discarded before removal, while the
                    // ads-disabled branch above does not discard it.
                    if (loader.hasBeenShown()) {
                        loader.discard();
                    }
                    winner.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    winner.removeLoader(loader);
                    winner.selectLoader(next);
                    if (!loader.hasBeenShown()) {
                        winner.scheduleTimeout(winner.candidates, loader);
                        winner.requestManager.post(winner.candidates);
                    }
                    boolean has = CacheManager3Holder.isCached(loader);
                    // Replacing a cached loader is reported with code 1.
                    if (has) {
                        EventReporter3.uploadReportWithCode(loader.getStatisticsBean(), 1);
                    }
                    Logger.debugSplit(winner.logTag, winner.logPrefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPriorityValue() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriorityValue() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    boolean has = CacheManager3Holder.isCached(loader);
                    // Same cancel path as the ads-disabled branch: report, return or discard the
                    // loader, clear autoShow, and cancel with -500.
                    if (has) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter3.uploadReportWithCode(loader.getStatisticsBean(), 1);
                        if (!loader.hasBeenShown()) {
                            winner.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            winner.removeLoader(loader);
                            winner.scheduleTimeout(winner.candidates, loader);
                            winner.requestManager.post(winner.candidates);
                        } else {
                            Logger.debugSplit(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.discard();
                        }
                        winner.autoShow = false;
                        if (winner.callback != null) {
                            winner.callback.onCancel(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717410524934L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.debugSplit(winner.logTag, winner.logPrefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    next = loader;
                }
                // The chain runs only when a request manager exists and has no callbacks
                // registered for next.
                if (winner.requestManager != null && !winner.requestManager.hasCallbacks(null, next)) {
                    AdLoaderChain.runAdLoaderChain(next, loader, second);
                }
            }
            // A missing request manager, or one that already holds callbacks for next, means next
            // is used directly. Otherwise next is handed over to a new loader tied to the request
            // manager, storage, position type name and callback, which is then bound and shown.
            if (winner.requestManager == null || winner.requestManager.hasCallbacks(null, next)) {
                winner.useLoader(next);
            } else {
                // 重新构建并展示广告
                AdLoader other = next.handOverTo(winner.requestManager, winner.requestManager, winner.storage, winner.adPositionTypeName, winner.callback);
                other.bindHolder(winner);
                other.showForRequest(activity, requestType);
            }
        } else if (winner.nextHolder != null) {
            // With no loader at this level, the show moves on to the next holder in the chain.
            Logger.info(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            winner.nextHolder.show(activity, requestType);
        } else {
            String extra;
            int code;
            Logger.info(winner.logTag, winner.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            winner.autoShow = false;
            // The cancel code is 509 when the request manager reports a higher price for this
            // position type, and 500 otherwise.
            if (winner.requestManager.isHigherPrice(winner.adPositionTypeName)) {
                code = 509;
                extra = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                extra = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (winner.callback != null) {
                winner.callback.onCancel(new CodeLabel(code, extra));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unless the found loader is shown, failed or cached and also used or expired. In
     * that case it is swapped for findNextLoader's result and the check recurses, so a readiness
     * query can change the selected loader. Example: a cached, expired loader with a successor is
     * replaced, and the successor is checked in turn.
     */
    @Override
    public boolean isAdReady() {
        long start = System.currentTimeMillis();
        AdLoader loader = findAvailableLoader(true);
        if (loader != null) {
            boolean useful = loader.hasBeenShown() || loader.hasFailed() || loader.isInCache();
            if (useful) {
                useful = loader.hasBeenUsed() || AdCacheEntry.isExpired(loader);
                if (useful) {
                    // No successor means the stale loader cannot be shown, so the answer is false.
                    AdLoader next = findNextLoader(loader.isInCache());
                    if (next != null) {
                        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.toLogString(), writeLog);
                        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        removeLoader(loader);
                        selectLoader(next);
                        // The recursion ends when a loader passes the check or when no successor
                        // is found.
                        boolean r = isAdReady();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717410524934L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return r;
                    } else {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717410524934L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return  false;
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // With no loader here, readiness comes from the next holder, or false if there is none.
        if (nextHolder != null) {
            boolean r = nextHolder.isAdReady();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int requestType) {
        long start = System.currentTimeMillis();
        // The controller passes itself as winner, so all state changes in the static method apply
        // to this instance.
        showWithLoaders(this, activity, requestType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager extends AdBaseHolder implements Observer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdLoader currentLoader;
    private AdLoader pendingLoader;
    private AdLoader bidLimitLoader;
    public boolean autoShow;
    private boolean cacheNextLoader;
    public boolean canRetry;
    public boolean isPaused;
    public boolean isCancelled;
    private boolean isDisabled;
    public boolean isBusy = false;
    public AdBaseHolder next;

    private void performLoad() {
        long tS = System.currentTimeMillis();
        if (isBusy) {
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
                    this.currentLoader.getHolder().attachLoader(positionKey, this.currentLoader);
                    if (this.currentLoader.getListener() != null) {
                        this.currentLoader.getListener().showAd(positionKey);
                    }
                }
            }
            long currentTime = System.currentTimeMillis() - tS;
            if (currentTime > 1717410524915L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isPaused && !isCancelled && !isLoadStopped()) {
            Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logScope);
            long currentTime = System.currentTimeMillis() - tS;
            if (currentTime > 1717410524915L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader bestLoader = isDisabled ? null : findBestLoader();
        if (bestLoader == null) {
            Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSortPrice());
        }
        AdLoader tengXunLoader;
        boolean isCacheLoaderFirstPriority;
        if (!canRetry) {
            Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logScope);
            if (bestLoader != null) {
                AdBaseHolder nextHolder = this.next;
                if (nextHolder != null) {
                    LoaderPair loaderPair = nextHolder.getLoaderPair();
                    AdLoader baiduLoader = loaderPair.first;
                    tengXunLoader = loaderPair.second;
                    double price = bestLoader.getEcpm();
                    if (baiduLoader != null) {
                        double basePrice = baiduLoader.getEcpm();
                        Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + baiduLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + basePrice);
                        if (price >= basePrice) {
                            Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            isCacheLoaderFirstPriority = true;
                        } else if (!baiduLoader.isFailed) {
                            if (tengXunLoader == null) {
                                Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                baiduLoader = null;
                                isCacheLoaderFirstPriority = true;
                            } else {
                                double gdtPrice = tengXunLoader.getEcpm();
                                Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + tengXunLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + gdtPrice);
                                if (price >= gdtPrice) {
                                    Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
                        tengXunLoader = baiduLoader;
                    } else if (tengXunLoader != null) {
                        double gdtPrice = tengXunLoader.getEcpm();
                        Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + tengXunLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + gdtPrice);
                        if (price >= gdtPrice) {
                            Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
            if (!isCacheLoaderFirstPriority) {
                long currentTime = System.currentTimeMillis() - tS;
                if (currentTime > 1717410524915L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            isCacheLoaderFirstPriority = false;
            tengXunLoader = null;
        }
        if (bestLoader != null) {
            Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logScope);
            boolean isSelectBestCachedLoader = !this.adRequest.isCached();
            boolean isCacheLoader = this.adRequest.isCached();
            Double bidLimitEcpm = this.adRequest.getBidLimitEcpm();
            if (isCacheLoader) {
                if (bidLimitEcpm != null && bestLoader.getSortPrice() < bidLimitEcpm) {
                    Logger.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adRequest.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
                    Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adRequest.getBidLimitEcpm(), logScope);
                    isSelectBestCachedLoader = true;
                }
            }
            if (isSelectBestCachedLoader) {
                if (!isCacheLoaderFirstPriority && (!canRetry || !autoShow)) {
                    // Compare the best candidate with the loader that is currently held
                    Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSortPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getSortPrice(), logScope);
                    if (bestLoader.getSortPrice() >= this.currentLoader.getSortPrice()) {
                        Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logScope);
                        AdLoader bestLoaderExceptLoader = findBestLoaderExcept(bestLoader);
                        AdLoader finalPreviousLoader = bestLoaderExceptLoader;
                        if (finalPreviousLoader == null || !(finalPreviousLoader.getSortPrice() > this.currentLoader.getSortPrice())) {
                            finalPreviousLoader = this.currentLoader;
                        }
                        bestLoader.setNextLoader(finalPreviousLoader);
                        if (bestLoader.isBidLoader()) {
                            if (bestLoader.isAvailable()) {
                                cacheNextLoader = true;
                            }
                        }
                        scheduleLoader(bestLoader);
                    } else {
                        Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logScope);
                        skipWarn = true;

                        if (this.adRequest.isCached() && this.adRequest.getBidLimitEcpm() != null && bestLoader.getEcpm() >= this.adRequest.getBidLimitEcpm()) {
                            Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adRequest.getBidLimitEcpm(), logScope);
                            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            detachLoader(bestLoader, false);

                            bestLoader.setNextLoader(null);
                            if (bestLoader.isAvailable()) {
                                if (!bestLoader.isFailed) {
                                    isBusy = true;
                                    bidLimitLoader = bestLoader;
                                    AdLoader handlerParam = bestLoader;
                                    mainHandler.postDelayed(() -> beginLoading(handlerParam), retryDelay);
                                    ((CachedAdLoader) bestLoader).logBidState();
                                }
                            } else if (bestLoader.isFailed) {
                                Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logScope);
                                attachLoader(positionKey, bestLoader);
                                removeLoader(bestLoader);
                            }
                        }

                        AdLoader previousLoader = this.currentLoader;
                        if (previousLoader != null) {
                            AdBaseHolder currentLoaderHolder = previousLoader.getHolder();
                            if (currentLoaderHolder != null) {
                                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                currentLoaderHolder.detachLoader(this.currentLoader, false);
                            }
                        }
                        scheduleLoader(this.currentLoader);
                    }
                } else {
                    if (isCacheLoaderFirstPriority) {
                        Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logScope);
                    }
                    if (canRetry && autoShow) {
                        Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logScope);
                    }
                    AdLoader bestLoaderExceptLoader = findBestLoaderExcept(bestLoader);

                    // Prefer the next holder's loader when it outbids the remaining candidates
                    if (tengXunLoader != null && tengXunLoader.loadSucceeded && tengXunLoader.isFailed) {
                        boolean predict = bestLoaderExceptLoader == null || tengXunLoader.getSortPrice() > bestLoaderExceptLoader.getSortPrice();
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
            if (attemptShow()) {
                long currentTime = System.currentTimeMillis() - tS;
                if (currentTime > 1717410524915L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        selectBestAd();
        if (cacheNextLoader) {
            Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logScope);
            AdLoader cacheLoader = getLoader();
            if (cacheLoader == null) {
                if (!skipWarn) {
                    Logger.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                cacheLoader.load();
            }
            if (cacheLoader instanceof CachedAdLoader && cacheLoader.isBidLoader() && cacheLoader.isAvailable() && !cacheLoader.isFailed) {
                Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logScope);
                pendingLoader = cacheLoader;
                isBusy = true;
                mainHandler.postDelayed(this::startPendingLoad, retryDelay);
                ((CachedAdLoader) pendingLoader).logBidState();
                pendingLoader.timer.setStartTime(SystemClock.uptimeMillis());
                long currentTime = System.currentTimeMillis() - tS;
                if (currentTime > 1717410524915L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        AdLoader shownLoader = getCurrentLoader();

        if (shownLoader != null && (shownLoader.isBidLoader() || shownLoader.isInsertable())) {
            insertSorted(shownLoader, this.currentLoader);
        }
        if (shownLoader != null) {
            shownLoader.load();
        }
        show();
        String loaderInfo = "";
        if (shownLoader != null) {
            loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.getLogName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.getSortPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, logScope);
        Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logScope);

        reportLoadedAd(shownLoader);
        String loaderInfo2 = "";
        AdLoader updatedLoader = getCurrentLoader();
        if (updatedLoader != null) {
            loaderInfo2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedLoader.getLogName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedLoader.getSortPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger.infoAndWrite(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo2, logScope);
        ThreadUtils2.runOnMainThread(() -> dispatchLoadResult());
        isBusy = true;
        AdRequest adRequest = this.adRequest;
        if (adRequest != null) {
            adRequest.showAd(positionKey);
        }
        long currentTime = System.currentTimeMillis() - tS;
        if (currentTime > 1717410524915L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

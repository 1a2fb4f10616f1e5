package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends AdBaseHolder implements Observer {

    private AdLoader currentLoader;
    private AdLoader pendingLoader;
    public boolean isCancelled;
    public boolean canRetry;
    public AdBaseHolder next;
    public boolean isBusy;
    public AdLoader selectedLoader;
    public boolean isPaused;
    private double adWaitSeconds = -1;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderReadyMap = new HashMap<>();

    @Override
    public AdLoader pollLoader(boolean isFinal) {
        long t = System.currentTimeMillis();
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
                Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId(), writeFile);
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
        int count = 25;
        while (loader != null && count > 0) {
            Boolean isLoaded = loaderReadyMap.get(loader);
            boolean isReady = loader.isSuccess() && Boolean.TRUE.equals(isLoaded);
            if (!loader.fromCache && !isReady) {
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
            Logger.debugWithThrowable(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}),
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
        AdBaseHolder result = next;
        long ct = System.currentTimeMillis() - t;
        if (ct > 1717410524915L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaderUsable(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (loader.isLoadFinished() && loader.isSuccess() && loader.hasAdData() && !loader.isExpired) {
            long ct = System.currentTimeMillis() - t;
            if (ct > 1717410524915L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = loader.fromCache && loader.isFilled;
        long ct = System.currentTimeMillis() - t;
        if (ct > 1717410524915L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void postLoadCheck() {
        long t = System.currentTimeMillis();
        ThreadUtils2.runOnMainThreadMaybeDeferred(this::loadAds, false);
        long ct = System.currentTimeMillis() - t;
        if (ct > 1717410524914L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoaderLoaded(AdLoader l) {
        long t = System.currentTimeMillis();
        if (this.isReleased()) {
            long ct = System.currentTimeMillis() - t;
            if (ct > 1717410524915L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // 首选广告源加载完成
        if (currentLoader != null && l == currentLoader) {
            if (isCancelled) {
                Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}), writeFile);
                if (l.isLoadFinished() && l.isSuccess() && l.isFilled) {
                    candidates.add(l);
                }
                long ct = System.currentTimeMillis() - t;
                if (ct > 1717410524915L) {
                    System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (l.isLoadFinished() && l.isSuccess()) {
                // 当前广告源加载完成
                mainHandler.removeCallbacksAndMessages(null);
                if (l.isFilled) {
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
                    Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc,
                            writeFile);
                    Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}), writeFile);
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
                    Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainChanged,
                            writeFile);
                    ThreadUtils2.runOnMainThread(() -> notifyLoaded());
                    isBusy = true;

                    AdRequestManager2 requestManager = this.requestManager;
                    if (requestManager != null) {
                        requestManager.showAd(adPositionId);
                    }
                    long ct = System.currentTimeMillis() - t;
                    if (ct > 1717410524915L) {
                        System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    Logger.info(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getPositionId());
                    Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getPositionId(), writeFile);
                    startLoading(currentLoader);
                }
            }
        }

        if (pendingLoader != null && l == pendingLoader) {
            if (l.isFilled) {
                mainHandler.removeCallbacksAndMessages(null);
                reportFailedLoader(adPositionId, l);

                pendingLoader = null;
                Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}), writeFile);
            } else {
                Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}), writeFile);
            }
            long ct = System.currentTimeMillis() - t;
            if (ct > 1717410524915L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isPaused) {
            if (l.isSuccess() && l.hasAdData() && !l.fromCache) {
                long now = SystemClock.uptimeMillis();
                l.getStatistics().recordEndTime(now);
                if (l.isSuccess()) {
                    l.getStatistics().recordSuccessTime(now);
                }
                Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}), writeFile);
                EventReporter3.reportEvent(l.getStatistics(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}), writeFile);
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

        if (isLoaderUsable(l)) {
            if (l.isFilled) {
                prepareLoader(l);
            }

            AdLoader next = findBestLoader();
            if (next != null) {
                Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}), writeFile);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                applyLoader(next, false);
                setCurrentLoader(next);
            }
            if (isPreloadEnabled()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (next != null) {
                    loaded = true;
                    Logger.infoAndWrite(TAG, adPlacement + next.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getAdInfo().describe(),
                            writeFile);
                }
                preloadAds();
            } else {
                Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}), writeFile);
            }
            long ct = System.currentTimeMillis() - t;
            if (ct > 1717410524915L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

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

        if (noLoaderPending()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger.infoAndWrite(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}), writeFile);
            cancelWaiting(true);
            release();
        }
        long ct = System.currentTimeMillis() - t;
        if (ct > 1717410524915L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

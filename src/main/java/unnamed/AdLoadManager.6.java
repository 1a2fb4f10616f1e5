package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager extends AdBaseHolder implements Observer {

    public static final int NONE = -1;

    public AdLoader currentLoader2;

    public AbstractAdController adListener;

    public boolean autoShow;

    public boolean isBusy;

    private AdConfig2 config;

    public boolean isPaused;

    public boolean canRetry;

    private double adWaitSeconds = NONE;

    private boolean cacheNextLoader;

    private boolean isDisabled;

    private void prepare() {
        long methodStamp = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();

        if (loader != null) {
            if (loader.hasResult() || loader.hasCache()) {
                insertSorted(loader, currentLoader2);
            }

            loader.onShow();
        }

        String nextInfo = "";
        if (loader != null) {
            nextInfo += StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getResName()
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
                    + currentLoader.getResName()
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
        String resName = loader2 != null ? loader2.getResName() : "";
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + resName + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);

        long methodInterval = System.currentTimeMillis() - methodStamp;
        if (methodInterval > 1717410524914L) {
            System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean attemptShow() {
        long methodStamp = System.currentTimeMillis();
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        if (autoShow) {
            loadNextAd();

            long methodInterval = System.currentTimeMillis() - methodStamp;
            if (methodInterval > 1717410524914L) {
                System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + stateText, writeLog);
        }

        hasCurrentLoader = true;

        if (currentLoader2 != null) {
            AdBaseHolder holder = currentLoader2.getHolder();
            if (holder != null) {
                staticObjectPool.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                holder.onLoaderResult(currentLoader2, false);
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
        if (requestManager != null) {
            AdLoader loader = getCurrentLoader();
            if (loader != null) {
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getType());
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isFromCache());
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus());
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestManager.getRequestInfo());
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getResName());
            }
        }

        if (loadedListener != null) {
            AdLoader loader = getCurrentLoader();
            String resName = loader != null ? loader.getResName() : "";
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + resName + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            loadedListener.onAdLoaded();
        }

        long methodInterval = System.currentTimeMillis() - methodStamp;
        if (methodInterval > 1717410524915L) {
            System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd(AdLoader loader) {
        long methodStamp = System.currentTimeMillis();
        if (isPaused) {
            loader.setScore(0.0);
        }

        loader.reset();
        setLoaderFinished(loader);

        if (useFallback) {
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

    @Override
    public void show() {
        long methodStamp = System.currentTimeMillis();
        if (useFallback) {
            checkFallbackState();

            long methodInterval = System.currentTimeMillis() - methodStamp;
            if (methodInterval > 1717410524915L) {
                System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adListener != null) {
            if (!canRetry) {
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long methodInterval = System.currentTimeMillis() - methodStamp;
                if (methodInterval > 1717410524915L) {
                    System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!adListener.loadSucceeded && !adListener.isReadyToShow()) {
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

        if (cacheNextLoader) {
            if (isBusy && getCurrentLoader() != null) {
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getRequestHelper().loadAd(adPositionTypeName);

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

        if (isPaused || isReadyToShow()) {
            Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getRequestHelper().loadAd(adPositionTypeName);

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
        config.destroy();

        long methodInterval = System.currentTimeMillis() - methodStamp;
        if (methodInterval > 1717410524914L) {
            System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getLoader() {
        long methodStamp = System.currentTimeMillis();
        if (hasCurrentLoader && selectedLoader != null) {
            AdLoader selectedLoader = this.selectedLoader.nextLoader();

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
        boolean result = findBestLoader() != null;

        long methodInterval = System.currentTimeMillis() - methodStamp;
        if (methodInterval > 1717410524915L) {
            System.out.println(methodInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

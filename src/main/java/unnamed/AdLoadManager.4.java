package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载操作处理
 */
public abstract class AdLoadManager extends AdBaseHolder implements Observer {
    public AdLoader currentLoader2;

    private boolean cacheNextLoader;
    private boolean bestSelected = false;
    /**
     * 是否忙碌中
     */
    public boolean isBusy;
    /**
     * 当前 AdHolder 操作是否已暂停
     */
    public boolean isPaused;
    /**
     * 最近一次收到的出价
     */
    private double adWaitSeconds = -1;
    /**
     * 是否可以重试
     */
    public boolean canRetry;
    /**
     * 广告控制器
     */
    public AbstractAdController adListener;
    /**
     * 是否自动展示
     */
    public boolean autoShow;

    private void handleBidPrice(double bidPrice) {
        long startTimestamp = System.currentTimeMillis();
        this.adWaitSeconds = bidPrice;
        if (this.isBusy) {
            Logger.debugSplit(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTimestamp = System.currentTimeMillis();
            long elapsed = endTimestamp - startTimestamp;
            if (elapsed > 1717410524915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.isPaused) {
            Logger.debugSplit(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTimestamp = System.currentTimeMillis();
            long elapsed = endTimestamp - startTimestamp;
            if (elapsed > 1717410524915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!isChainReady()) {
            Logger.debugSplit(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTimestamp = System.currentTimeMillis();
            long elapsed = endTimestamp - startTimestamp;
            if (elapsed > 1717410524915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader bestAdLoader = findBestLoader2();
        if (bestAdLoader != null) {
            // 出价不高于最佳广告的 eCPM 时选定该广告
            if (bestAdLoader.getEcpm() >= bidPrice && bidPrice >= 0) {
                Logger.debugSplit(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                setCurrentLoader(bestAdLoader);
                prepare();
            } else {
                Logger.debugSplit(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugSplit(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTimestamp = System.currentTimeMillis();
        long elapsed = endTimestamp - startTimestamp;
        if (elapsed > 1717410524915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadedAd() {
        long startTimestamp = System.currentTimeMillis();
        AdLoader currentLoader = getCurrentLoader();
        if (this.requestManager != null && currentLoader != null) {
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSource().getSourceType());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdType());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestManager.getRequestInfo());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId());
        }
        String eventName = currentLoader != null ? currentLoader.getAdId() : "";
        Logger.infoAndWrite(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        if (this.adEventListener != null) {
            this.adEventListener.onAdLoaded();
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
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSource().getSourceType());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdType());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestManager.getRequestInfo());
            this.requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId());
        }
        String eventName = currentLoader != null ? currentLoader.getAdId() : "";
        Logger.infoAndWrite(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        onLoaderReady(currentLoader);
        if (this.adEventListener != null) {
            this.adEventListener.onAdLoaded();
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
        this.canRetry = true;
        if (source == null) {
            this.autoShow = true;
        } else {
            this.currentLoader2 = source.getAdLoader();
            this.autoShow = this.currentLoader2 == null;
        }
        if (!isStarted() && !this.isPaused) {
            Logger.infoAndWrite(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        } else {
            if (this.hasActiveHolder) {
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
        if (this.bestSelected) {
            long endTimestamp = System.currentTimeMillis();
            long elapsed = endTimestamp - startTimestamp;
            if (elapsed > 1717410524915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.loaderHead == null) {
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
        AdLoader currentLoader = this.loaderHead;
        while (currentLoader != null) {
            if (currentLoader != bestAdLoader && currentLoader.hasRequested()) {
                if (currentLoader.isSuccess()) {
                    currentLoader.notifyBidResult(bestAdLoader);
                } else if (currentLoader.loadStarted) {
                    if (currentLoader.loadFinished) {
                        currentLoader.notifyBidResult(bestAdLoader);
                    }
                }
            }
            currentLoader = currentLoader.getNext();
        }

        setBusy(false);
        setCurrentLoader(bestAdLoader);
        Logger.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.bestSelected = true;
        long endTimestamp = System.currentTimeMillis();
        long elapsed = endTimestamp - startTimestamp;
        if (elapsed > 1717410524915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void switchAdLoader(AdLoader currentWon, AdLoader eCPM, boolean isBackPriceIntercept) {
        long startTimestamp = System.currentTimeMillis();

        AdLoader currentLoader = currentWon;
        while (currentLoader != null) {
            if (currentLoader.hasRequested()) {
                if (currentLoader.isSuccess()) {
                    currentLoader.notifyBidResult(eCPM);
                } else if (currentLoader.loadStarted) {
                    if (currentLoader.loadFinished) {
                        currentLoader.notifyBidResult(eCPM);
                    }
                }
            }
            currentLoader = currentLoader.getNext();
        }

        setBusy(false);
        this.keepCurrent = isBackPriceIntercept;
        this.cacheNextLoader = false;
        if (this.currentLoader2 != null) {
            AdBaseHolder holder = this.currentLoader2.getHolder();
            if (holder != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                holder.attachLoader(this.currentLoader2, false);
            }
            setCurrentLoader(this.currentLoader2);
        }
        long endTimestamp = System.currentTimeMillis();
        long elapsed = endTimestamp - startTimestamp;
        if (elapsed > 1717410524914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 封装广告加载管理逻辑
 */
public abstract class AdLoadManager extends AdBaseHolder implements Observer {
    public static final int INVALID = -1;

    public AbstractAdController adListener;

    public AdBaseHolder next;
    public boolean canRetry;

    public boolean isBusy;
    public boolean isPaused;
    public boolean isCancelled;
    private boolean isDisabled;

    private AdLoader currentLoader;

    /**
     * 在广告源链中选出 ecpm 最高的可用广告源（跳过指定的广告源）
     */
    private AdLoader findBestLoaderExcept(AdLoader excluded) {
        long start = System.currentTimeMillis();
        AdLoader best = null;
        AdLoader cur = loaderChain;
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
                    if (best == null && cur.ecpm != null) {
                        best = cur;
                    } else {
                        if (cur.ecpm != null && cur.ecpm > best.ecpm) {
                            best = cur;
                        }
                    }
                } else {
                    if (cur.loadFinished && cur.loadSucceeded) {
                        if (best == null && cur.ecpm != null) {
                            best = cur;
                        } else {
                            if (cur.ecpm != null && cur.ecpm > best.ecpm) {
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

    private void startPendingLoad() {
        long start = System.currentTimeMillis();
        this.isCancelled = true;
        Logger.infoAndWrite(TAG, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), writeToFile);
        startLoading(currentLoader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524915L) System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    private void sendLoadMessage(AdLoader loader) {
        long start = System.currentTimeMillis();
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
        long start = System.currentTimeMillis();
        AdLoader cur = loaderChain;
        while (cur != null) {
            if (!cur.isReady() || !cur.isValid() || !cur.isShowable()) {
                if (cur.loadFinished) {
                    if (!cur.loadSucceeded) {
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
        Logger.debugSplit(TAG, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));

        boolean canStart = isPaused || isChainReady();
        boolean isListenerEmpty = next == null;

        boolean needFill = canRetry && adListener == null;
        boolean needRetryState = adListener != null && (adListener.isLoadFinished() || adListener.loadFailed);

        boolean needLoad = isListenerEmpty || needFill || needRetryState;
        Logger.debugSplit(TAG, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + canStart + StringCodec.decode(new byte[]{}, new byte[]{}) + needLoad);
        if (canStart && needLoad) {
            getLoadCoordinator().onChainFinished(positionKey);
            Logger.debugSplit(TAG, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524915L) System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    private void startLoading(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        if (adLoader != null) {
            logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            appendLoaderLog(adLoader);
        }
        isBusy = false;
        reloadFlag = false;
        isDisabled = true;
        if (usePostCheck) {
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
        this.isCancelled = true;
        Logger.infoAndWrite(TAG, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), writeToFile);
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
        long start = System.currentTimeMillis();
        StringBuffer report = null;
        if (controller != null) {
            report = controller.getLoadReport();
        }
        if (report != null) {
            logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            logBuffer.append(report);
            logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{}));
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
        Logger.infoAndWrite(TAG, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}), writeToFile);
        if (eventListener != null) {
            eventListener.onAdLoaded();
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
        long start = System.currentTimeMillis();
        AdLoader bestLoader = null;
        AdLoader cur = loaderChain;
        if (cur == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524915L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (cur != null) {
            if (isLoaderUsable(cur)) {
                if (bestLoader == null && cur.ecpm != null) {
                    bestLoader = cur;
                } else {
                    if (cur.ecpm != null && cur.ecpm > bestLoader.ecpm) {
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
}

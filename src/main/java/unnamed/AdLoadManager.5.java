package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends AdBaseHolder implements Observer {
    public static final int NOT_SET = -1;
    private boolean cacheNextLoader; // 是否缓存下一个
    private AdLoader currentLoader;  // 当前广告加载器
    public boolean autoShow;
    public boolean canRetry;  // 是否可以重试
    public boolean isBusy;  // 是否忙碌
    public AdLoader currentLoader2;  // 当前广告加载器
    public boolean isPaused; // 是否暂停
    private final Map<AdLoader, Boolean> loaderReadyMap = new HashMap<>(); // 广告加载状态
    private double adWaitSeconds = -1.0; // 直接采用的 ecpm 阈值，小于 0 表示未设置

    /**
     * 处理广告加载的核心方法
     */
    private void loadAds() {
        long _startTime = System.currentTimeMillis();

        if (isBusy) { // 如果忙碌，通知缓存的加载器竞价失败后返回
            Logger.info(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getCachedLoader() != null) {
                getCachedLoader().loseBid(loseReason);
            }

            long _endTime = System.currentTimeMillis();
            long _duration = _endTime - _startTime;
            if (_duration > 1717410524915L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if ((!isPaused) && (!hasLoaders())) {
            Logger.infoAndWrite(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}), writeToFile);

            long _endTime = System.currentTimeMillis();
            long _duration = _endTime - _startTime;
            if (_duration > 1717410524915L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader _bestLoader1 = findBestLoader();
        AdLoader _bestLoader2 = findBestLoader2();
        if (_bestLoader2 == null) {
            Logger.info(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + _bestLoader2.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + _bestLoader2.getEcpm());
        }

        boolean hasBetterLoader = false;
        boolean useBestLoader2 = false;
        if (!canRetry) { // 不可重试时，仅当 ecpm 达到阈值才继续
            Logger.debugSplit(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double ecpm;
            if ((adWaitSeconds >= 0.0) && (_bestLoader2 != null) && ((ecpm = _bestLoader2.getEcpm()) >= adWaitSeconds)) {
                Logger.info(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adWaitSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                useBestLoader2 = true;
            }

            if (!useBestLoader2) {
                Logger.debugSplit(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _endTime = System.currentTimeMillis();
                long _duration = _endTime - _startTime;
                if (_duration > 1717410524915L) {
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            if ((_bestLoader1 != null) && (!autoShow) && (currentLoader2.getBidEcpm() > _bestLoader1.getEcpm())) {
                hasBetterLoader = true;
            }
            if (hasBetterLoader) { // 检查是否有更好的加载器
                Logger.infoAndWrite(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getBidEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + _bestLoader1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), writeToFile);
            } else if (_bestLoader1 == null) {
                Logger.debugSplit(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (hasBetterLoader) { // 竞价加载器出价更高时选用它
            Logger.infoAndWrite(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getBidEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + _bestLoader1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), writeToFile);

            resultReady = true;
            AdBaseHolder _holder = currentLoader2.getHolder();
            if (_holder != null) {
                reach.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                _holder.notifyBidResult(currentLoader2, false);
            }
            onLoaderSelected(currentLoader2);
        } else if (useBestLoader2) {
            if (_bestLoader2.isLoadSucceed()) {
                if (_bestLoader2.isCacheable()) {
                    cacheNextLoader = true;
                }
            }
            onLoaderSelected(_bestLoader2);
        } else {
            if ((!isChainReady()) && (!isPaused)) { // 检查广告加载器是否就绪
                Logger.infoAndWrite(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}), writeToFile);

                long _endTime = System.currentTimeMillis();
                long _duration = _endTime - _startTime;
                if (_duration > 1717410524915L) {
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (_bestLoader2 != null) {
                Logger.infoAndWrite(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}), writeToFile);
                if ((canRetry) && (autoShow)) {
                    Logger.infoAndWrite(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}), writeToFile);

                    if (_bestLoader2.isLoadSucceed()) {
                        if (_bestLoader2.isCacheable()) {
                            cacheNextLoader = true;
                        }
                    }
                    onLoaderSelected(_bestLoader2);
                } else {
                    Logger.infoAndWrite(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + _bestLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getEcpm(), writeToFile);

                    if (_bestLoader2.getEcpm() >= currentLoader2.getEcpm()) {
                        Logger.infoAndWrite(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}), writeToFile);
                        if (_bestLoader2.isLoadSucceed()) {
                            if (_bestLoader2.isCacheable()) {
                                cacheNextLoader = true;
                            }
                        }
                        onLoaderSelected(_bestLoader2);
                    } else {
                        Logger.infoAndWrite(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}), writeToFile);
                        resultReady = true;
                        AdBaseHolder _holder = currentLoader2 != null ? currentLoader2.getHolder() : null;
                        if (_holder != null) {
                            reach.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            _holder.notifyBidResult(currentLoader2, false);
                        }
                        onLoaderSelected(currentLoader2);

                    }
                }
            } else {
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
            resultReady = findBestLoader2() != null;
            AdLoader _nextLoader = getLoader();
            if (_nextLoader instanceof CachedAdLoader) {
                if (_nextLoader.isLoadSucceed()) {
                    if (_nextLoader.isCacheable()) {
                        currentLoader = _nextLoader;
                    }
                }
            }
        }

        prepare();
        long _endTime = System.currentTimeMillis();
        long _duration = _endTime - _startTime;
        if (_duration > 1717410524915L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean checkLoaderChain() {
        long _startTime = System.currentTimeMillis();

        AdLoader _loader = firstLoader;
        int _maxLoaders = 25;
        while ((_loader != null) && (_maxLoaders > 0)) {
            if (_loader.loadFinished) {
                if (_loader.loadSucceeded) {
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
            Logger.debugWithThrowable(TAG, MSG_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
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

        Map<AdLoader, Boolean> _result = _instance.loaderReadyMap;

        long _endTime = System.currentTimeMillis();
        long _duration = _endTime - _startTime;
        if (_duration > 1717410524915L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
}

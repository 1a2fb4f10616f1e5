package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告组合加载器
 */
public class AdChainLoader extends AdBaseHolder {

    public static final long MAX_TIME_SHOW_RANGE = 1717410524932L;

    public AdChainLoader(CacheOptions cacheOptions) {
        super(cacheOptions);
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String state = AdFeatureFlags.isEnabled()
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : str;
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheOptions.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + state
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static AdChainLoader create(CacheOptions cacheOptions, AdLoader firstAdLoader) {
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

    private void attachLoader(AdLoader firstAdLoader) {
        long startTime = System.currentTimeMillis();
        this.currentLoader = firstAdLoader;
        this.lastLoader = firstAdLoader;
        if (firstAdLoader.getLoadListener() == null || !(firstAdLoader.getLoadListener() instanceof AdChainLoader)) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseLoader(firstAdLoader);
            this.currentLoader = firstAdLoader;
            this.lastLoader = firstAdLoader;
            firstAdLoader.setLoadListener(this);
        }
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderResult(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStreamType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfigLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.infoAndWrite(logTag, cacheKey + str, logType);
        onLoadResult(loader);
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadWith(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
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
        Logger.infoAndWrite(logTag, cacheKey + str, logType);
        onLoadResult(loader);
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        if (isStopped()) {
            long endTime = System.currentTimeMillis();
            long d = endTime - startTime;
            if(d > MAX_TIME_SHOW_RANGE) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getConfigLabel();
        Logger.info(logTag, cacheKey + str);
        ThreadUtils2.runOnMainThreadMaybeDeferred(this::loadCurrent, false);
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadCurrent() {
        long startTime = System.currentTimeMillis();
        loadWith(currentLoader);
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
            loading = true;
            String cacheMsg = "";
            AdLoader next = peekNextLoader();
            if (next != null) {
                cacheMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getCacheIndex()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getConfigLabel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getCacheState()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            Logger.infoAndWrite(tag, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStreamType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfigLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfigLabel(), logType);
            Logger.infoAndWrite(tag, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheMsg, logType);
            ThreadUtils2.runOnMainThread(this::notifyLoaded);
        } else {
            // 加载失败
            loading = false;
            ThreadUtils2.runOnMainThread(this::notifyFailed);
        }
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoaded() {
        long startTime = System.currentTimeMillis();
        Logger.infoAndWrite(logTag, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}), logType);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long d = endTime - startTime;
        if(d > MAX_TIME_SHOW_RANGE) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyFailed() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
            if (currentLoader != null) {
                AdLoader parent = currentLoader.getParentLoader();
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
                AdLoader first = createFirstLoader(false);
                if (first != null) {
                    Logger.infoAndWrite(logTag, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + first.getConfigLabel(), logType);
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
    public boolean tryShowNext() {
        long startTime = System.currentTimeMillis();
        AdLoader next = peekNextLoader();
        if (next != null) {
            if ((next.isCached() || next.isShown() || next.isPriority()) && (next.isExpired() || AdCacheEntry.isExpired(next))) {
                AdLoader first = createFirstLoader(next.isPriority());
                if (first != null) {
                    Logger.infoAndWrite(logTag, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + first.getConfigLabel(), logType);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(next);
                    setNextLoader(first);
                    boolean ret = tryShowNext();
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
    public void show(final Activity activity, final int holderNum) {
        long startTime = System.currentTimeMillis();
        Logger.infoAndWrite(logTag, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}), logType);
        if (!loading) {
            Logger.infoAndWrite(logTag, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}), logType);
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
            if (getAdWorker() != null && getAdWorker().isShowing()) {
                if (listener != null) {
                    listener.onCancel(new CodeLabel(
                            506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long endTime = System.currentTimeMillis();
                    long d = endTime - startTime;
                    if(d > MAX_TIME_SHOW_RANGE) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            Logger.infoAndWrite(logTag, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}), logType);
            notifyShowFailed(new CodeLabel(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long d = endTime - startTime;
            if(d > MAX_TIME_SHOW_RANGE) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        next.setLoadListener(this);
        Logger.infoAndWrite(logTag, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}), logType);
        boolean isExpired = next.isExpired(), isInterval = AdCacheEntry.isExpired(next);
        if (!isExpired && !isInterval
                && AdPreloader.isAdAllowed(next.getAdConfig().getAdPlatform(), next.getAdConfig().getAdPositionType(), next.getShowCount() == 0)
                && shouldExpire(next)) {
            isExpired = true;
        }
        if (isExpired || isInterval) {
            // 广告已经过期
            CodeLabel label = buildExpiredError(next, isExpired, isInterval);
            Logger.infoAndWrite(logTag, cacheKey + label.getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getConfigLabel(), logType);
            releaseLoader(next);
            AdLoader first = findNextLoader(next.isPriority(), true);
            if (first == next) {
                first = null;
            }
            if (first != null) {
                Logger.infoAndWrite(logTag, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + first.getConfigLabel(), logType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(next, false);
                setNextLoader(first);
                show(activity, holderNum);
            } else {
                Logger.infoAndWrite(logTag, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}), logType);
                String sbObj = label.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + label.getLabel();
                next.reportShowFailed(getAdWorker(), sbObj);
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
        Logger.debugSplit(logTag1, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getConfigLabel());
        boolean isCacheConfig = AdCacheManager3.hasConfig(next);
        if (!multiLoader) {
            AdLoader newer = findReplacement(next, isCacheConfig);
            if (newer != null) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(next);
                setNextLoader(newer);
                if (!next.isCached()) {
                    addPendingLoader(pendingLoaders, next);
                    getAdWorker().setPendingLoaders(pendingLoaders);
                }
                Logger.debugSplit(logTag1, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + newer.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                next = newer;
            } else if (AdCacheManager3.isFresh(next)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.warn(logTag1, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (next.isCached()) {
                    Logger.debugSplit(logTag1, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    next.destroy();
                }
                EventReporter3.uploadReportWithCode(next.getReportInfo(), 1);
                loading = false;
                if (listener != null) {
                    listener.onCancel(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long endTime = System.currentTimeMillis();
                long d = endTime - startTime;
                if(d > MAX_TIME_SHOW_RANGE) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                Logger.debugSplit(logTag1, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLoader[] doubleLoader = findReplacements(next, isCacheConfig);
            AdLoader late = doubleLoader[0], current = doubleLoader[1];
            if (late != null) {
                if (next.isCached()) {
                    next.destroy();
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(next);
                setNextLoader(late);
                if (!next.isCached()) {
                    addPendingLoader(pendingLoaders, next);
                    getAdWorker().setPendingLoaders(pendingLoaders);
                }
                if (AdCacheManager3.isFresh(next)) {
                    EventReporter3.uploadReportWithCode(next.getReportInfo(), 1);
                }
                Logger.debugSplit(logTag1, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + late.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (AdCacheManager3.isFresh(next)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.warn(logTag1, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (next.isCached()) {
                    Logger.debugSplit(logTag1, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    next.destroy();
                }
                EventReporter3.uploadReportWithCode(next.getReportInfo(), 1);
                loading = false;
                if (listener != null) {
                    listener.onCancel(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long endTime = System.currentTimeMillis();
                long d = endTime - startTime;
                if(d > MAX_TIME_SHOW_RANGE) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                Logger.debugSplit(logTag1, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                late = next;
            }
            AdRequestManager2 requestManager = this.requestManager;
            if (requestManager != null && !requestManager.hasRequest(null, late)) {
                AdLoaderChain.runAdLoaderChain(late, next, current);
            }
            next = late;
        }
        AdRequestManager2 requestManager = this.requestManager;
        if (requestManager != null && !requestManager.hasRequest(null, next)) {
            // 复制加载器并以当前组合作为监听后展示
            AdLoader cloneLoader = next.duplicate(
                    appContext, getAdWorker(), adParams, adRequest, listener);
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

}

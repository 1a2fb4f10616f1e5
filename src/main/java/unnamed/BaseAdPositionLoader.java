/*
 * Drives ad loading for one position. reportAllLoaders resets both dispatchers, then either
 * retries at once when the subclass reports a pending request, or asks the LoaderDispatcher for a
 * loader list. The list's callback, applyLoaders, stores it in the AdDispatcher and starts
 * prepareLoad. Load results come back through onAdSuccess and onLoaderFailed, which notify the
 * AdDispatcher before and after the superclass handles them; selection, priority and readiness
 * checks also go to that same AdDispatcher. The loaders field is the shared state read by
 * isExhausted: it is null until a list arrives and is set to null again by release.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告位加载逻辑基类。
 * <p>
 * 继承自 {@link AbstractAdController}，通过 {@link AdDispatcher} 管理加载器，
 * 并通过 {@link LoaderDispatcher} 获取可加载的列表。
 * </p>
 * <p>
 * 子类需实现 {@link #hasPendingRequest()} 和 {@link #isReadyToShow()}。
 * </p>
 *
 * @see AbstractAdController
 * @see AdDispatcher
 * @see LoaderDispatcher
 */
public abstract class BaseAdPositionLoader extends AbstractAdController {

    /**
     * Decoded once when the class loads and shared by every instance; getLogTag hands it to the
     * dispatchers in resetRequest.
     */
    public static final String logTag = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * 管理广告加载器的调度器。
     */
    public final AdDispatcher loaderManager;

    /**
     * 提供加载器列表的调度器。
     */
    public LoaderDispatcher dispatcher;

    /**
     * 当前广告位的标识。
     */
    public String positionId;

    /**
     * 当前请求内所有可尝试的加载器列表。
     */
    public List<AdRequestState> loaders;

    /**
     * 构造函数，用于初始化广告加载环境。
     *
     * @param request 广告请求数据
     * @param cfg     广告位配置信息
     */
    public BaseAdPositionLoader(CacheOptions request, PositionConfigBean cfg) {
        // The superclass is set up first, so state it owns, such as logTag and logPrefix, exists
        // before this subclass uses it; the cfg argument is not read here.
        super(request);
        recordEnabled = true;
        // The AdDispatcher gets a reference back to this loader, so it is bound to exactly one
        // position for its whole life and is only torn down in release.
        loaderManager = new AdDispatcher(this);
    }

    /**
     * 将加载器集合注册到调度器中，进入加载准备状态。
     *
     * @param loaders 当前可尝试的广告加载器列表
     */
    private void applyLoaders(List loaders) {
        final long startTime = System.currentTimeMillis();
        // The list is stored before prepareLoad runs, so isExhausted inside prepareLoad already
        // sees the new list; an empty list makes prepareLoad take the retryLoad branch straight
        // away.
        this.loaders = loaders;

        loaderManager.setEntries(loaders);

        // 附带启动第一个加载动作
        prepareLoad();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 驱动调度器检查并处理下一个动作。
     * <p>
     * 调用父类逻辑之前，若日志开启，则输出加载器链及当前加载器的状态。
     * </p>
     */
    @Override
    public void dispatchNext() {
        // Each method times itself and prints the elapsed milliseconds only when they pass a fixed
        // threshold; the timing does not affect the return value.
        final long startTime = System.currentTimeMillis();
        // canLoad only reports whether Logger output is enabled, so this whole block is
        // diagnostics and changes no loading state.
        if (canLoad()) {
            Logger.debugSplit(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Walks the linked chain from headLoader through getNextLoader until null, logging
            // each loader's source name, source id and the AdDispatcher's description of it.
            AdLoader loader = headLoader;
            while (loader != null) {
                final String description = loaderManager.describeLoader(loader);
                Logger.debugSplit(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.sourceId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + description);
                loader = loader.getNextLoader();
            }

            // The currently active loader is logged separately with its price info, and only when
            // one is set.
            if (currentLoader != null) {
                Logger.info(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.sourceId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getPriceInfo()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            Logger.debugSplit(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The superclass dispatch runs whether or not logging is enabled, so the logging above
        // never gates the actual dispatch.
        super.dispatchNext();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 准备加载操作。
     * <p>
     * 已停止时直接返回；列表耗尽时输出日志并调用 retryLoad。
     * 否则清空键值、记录广告位、启动调度器，并设置加载链表的首个加载器。
     * </p>
     */
    public void prepareLoad() {
        final long startTime = System.currentTimeMillis();
        // Once released, nothing is cleared or started; this keeps a late callback from restarting
        // a destroyed position.
        if (released) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524920L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Candidates are cleared before the exhaustion check, so even the retry path starts from
        // an empty candidate set.
        candidates.clear();

        // Exhausted covers the superclass's own condition as well as a null or empty loaders list;
        // in any of these cases no dispatch starts and retryLoad takes over.
        if (isExhausted()) {
            Logger.debugSplit(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryLoad();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524920L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 拼接当前广告位到日志标记中
        logBuilder.append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The AdDispatcher starts only after its entries were set in applyLoaders; calling
        // prepareLoad before that would start it with whatever entries it held before.
        loaderManager.startLoading();

        // Points the selection cursor at the head of the loader chain, so selection begins from
        // the first loader each time a load is prepared.
        loaderSelection.next = headLoader;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false here, so reportAllLoaders never takes its early-stop branch unless a
     * subclass overrides this.
     */
    public boolean shouldStop() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 通知调度器将状态标记为已选。
     */
    @Override
    public void resetState() {
        final long startTime = System.currentTimeMillis();
        // Sets the selected flag in the AdDispatcher; isCountChanged reads that same flag.
        loaderManager.markSelected();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前日志标签。
     *
     * @return 日志 TAG
     */
    public String getLogTag() {
        final long startTime = System.currentTimeMillis();
        // Returns the static tag shared by all instances, which differs from super.logTag used in
        // other log calls.
        final String tag = logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 判断指定广告加载器是否可用。
     * <p>
     * 父类判定可用，或者该加载器已缓存时返回 true。
     * </p>
     *
     * @param loader 当前要验证的广告加载器
     * @return 若加载器可用，返回 true
     */
    @Override
    public boolean isLoaderUsable(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // A cached loader counts as usable even when the superclass rejects it; with short-circuit
        // evaluation, isCached is only called when the superclass says no.
        final boolean usable = super.isLoaderUsable(loader) || loader.isCached();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usable;
    }

    /**
     * 判断次数状态是否已变化。
     * <p>
     * 调度器处于已选状态且最大尝试次数大于 1 时返回 true。
     * </p>
     *
     * @return true 表示已变化
     */
    @Override
    public boolean isCountChanged() {
        final long startTime = System.currentTimeMillis();
        // Both conditions must hold: with loaderLimit 1 this is false even after resetState marked
        // the dispatcher selected, and with loaderLimit 3 it turns true only once selected.
        final boolean countChanged = loaderManager.isSelected() && loaderLimit > 1;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countChanged;
    }

    /**
     * 此处不做处理。
     *
     * @param status 状态标识
     */
    public void setPreloadState(boolean status) {
        // Deliberately ignores the status so subclasses can choose whether to track preload state.
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 比较两个加载器的优先级。
     * <p>
     * 委托给调度器进行比较。
     * </p>
     *
     * @param newLoader 新加载器
     * @param oldLoader 老加载器
     * @return 调度器的比较结果
     */
    @Override
    public boolean isHigherPrice(AdLoader newLoader, AdLoader oldLoader) {
        final long startTime = System.currentTimeMillis();
        // The comparison is made entirely by the AdDispatcher.
        final boolean result = loaderManager.hasHigherPriority(newLoader, oldLoader);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 当某一 loader 数据获取成功时的回调。
     * <p>
     * 在父类处理前后分别通知调度器。
     * </p>
     *
     * @param loader 加载成功的广告加载器
     */
    @Override
    public void onAdSuccess(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // The AdDispatcher hears about the result with flag false before the superclass reacts,
        // then the loader is queued with the same flag afterwards; onLoaderFailed follows this
        // same order with flag true.
        loaderManager.onLoaderDone(loader, false);
        super.onAdSuccess(loader);
        loaderManager.enqueueLoader(loader, false);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 空实现，供子类覆盖。
     */
    public void notifyIdle() {
        // Hook called from reportAllLoaders just before retryLoad on the pending-request path.
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载状态上报逻辑。
     * <p>
     * 根据当前计数与最大尝试次数输出不同级别的日志，计数未达上限时通知调度器加载失败。
     * </p>
     *
     * @param loader 当前请求使用的广告加载器
     */
    @Override
    public void reportStatus(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // With loaderLimit 3, count 1 logs a warning and reports the error with the count to the
        // AdDispatcher, while count 3 only warns. With loaderLimit 1, count 0 still takes the
        // first branch, and count 1 falls through to the info log. Every branch requires
        // isLoading.
        if (timer.getCount() < loaderLimit && isLoading()) {
            Logger.warn(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + timer.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loaderLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderManager.onLoadError(loader, timer.getCount());
        } else if (isLoading() && loaderLimit > 1 && timer.getCount() >= loaderLimit) {
            Logger.warn(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + timer.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loaderLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isLoading() && loaderLimit <= 1) {
            Logger.info(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 日志输出是否开启。
     * @return 开启时为 true
     */
    public boolean canLoad(){
        final long startTime = System.currentTimeMillis();
        // Only the logger's enabled flag is consulted; load state plays no part despite the name.
        final boolean canLoad = Logger.isEnabled();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    /**
     * 清空调度器并设置日志标签。
     */
    public void resetRequest() {
        final long startTime = System.currentTimeMillis();
        // Clears the AdDispatcher before tags are rebound, so a new request does not keep entries
        // from the previous one.
        loaderManager.clearAll();
        loaderManager.setLogTags(super.logTag, logPrefix, getLogTag());
        // dispatcher is not created in the constructor, so it must be assigned before
        // reportAllLoaders runs this step.
        dispatcher.bindLogTags(getLogTag(), logPrefix);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        final long startTime = System.currentTimeMillis();
        // The superclass is released before the AdDispatcher is destroyed, and loaders is set to
        // null so isExhausted reports true afterwards.
        super.release();
        loaderManager.destroy();
        loaders = null;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载：重置请求后，按条件直接结束、重试，或请求加载器列表。
     */
    @Override
    public void reportAllLoaders() {
        final long startTime = System.currentTimeMillis();
        // Entry point of a load round; every path first calls resetRequest.
        Logger.debugSplit(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetRequest();
        if (shouldStop()) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524920L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On a pending request the list fetch is skipped: notifyIdle runs, then retryLoad, and
        // loaders keeps its previous value.
        if (hasPendingRequest()) {
            Logger.error(super.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyIdle();
            retryLoad();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524920L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The list arrives through the callback, which may run later, so prepareLoad starts from
        // applyLoaders rather than from here.
        dispatcher.requestLoaders(
                this::applyLoaders);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断加载列表是否耗尽或无可用条目。
     *
     * @return true 表示无可加载内容
     */
    @Override
    public boolean isExhausted() {
        final long startTime = System.currentTimeMillis();
        // The null check comes before size, so before any list arrives or after release this
        // returns true instead of throwing.
        final boolean result = super.isExhausted() || loaders == null || loaders.size() == 0;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查指定 loader 是否可被采用进行加载操作。
     * <p>
     * 判定委托给调度器。
     * </p>
     *
     * @param loader 广告加载器
     * @return true 表示允许加载
     */
    @Override
    public boolean isLoaderReady(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // The AdDispatcher decides and may select the loader as part of the check, so calling this
        // is not free of side effects.
        final boolean selectAndLoad = loaderManager.selectAndLoad(loader);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectAndLoad;
    }

    /**
     * 广告加载失败回调方法。
     *
     * @param loader 加载失败的实例
     */
    @Override
    public void onLoaderFailed(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // The failure is passed to the AdDispatcher with flag true, both before and after the
        // superclass handles it.
        loaderManager.onLoaderDone(loader, true);
        super.onLoaderFailed(loader);
        loaderManager.enqueueLoader(loader, true);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 空实现。
     */
    @Override
    public void scheduleTimeout() {
        // No timeout is scheduled by this class.
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为 true 时 reportAllLoaders 不请求加载器列表，而是直接重试。
     *
     * @return 是否跳过列表请求
     */
    public abstract boolean hasPendingRequest();

    /**
     * Declared for subclasses; not called by any code in this class.
     */
    public abstract boolean isReadyToShow();


    /** An ad can be shown when this holder has a loader that is neither used nor expired, or the next holder has one. */
    @Override
    public boolean isAdReady() {
        // Passes true to findAvailableLoader and then checks the found loader itself for being
        // unused and unexpired.
        AdLoader loader = findAvailableLoader(true);
        if (loader != null) {
            // When a loader is found, its own state decides the result and nextHolder is not
            // consulted, even if the loader turns out to be used or expired.
            return !loader.isUsed() && !AdCacheEntry.isExpired(loader);
        }
        // Only when no loader is found does the check move on; it recurses down the nextHolder
        // chain until a holder is ready or the chain ends.
        return nextHolder != null && nextHolder.isAdReady();
    }

    private boolean isLoading() {
        // Loading is judged by isExhausted, so reportStatus logs only while the list is exhausted
        // or missing.
        return isExhausted();
    }

    /** Another loader of the position to show instead of one that can no longer be shown. */
    public AdLoader findBackupLoader(boolean filterExpired) {
        // Delegates entirely to getNextLoader, passing through whether expired loaders are
        // filtered.
        return getNextLoader(filterExpired);
    }
}

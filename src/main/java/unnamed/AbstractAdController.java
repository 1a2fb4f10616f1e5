/*
 * Drives one ad slot's chain of loaders on top of the chain data kept by AdBaseHolder.
 * reportAllLoaders starts every loader from headLoader, and each result comes back through
 * onAdSuccess or onLoaderFailed into processLoaded, which either commits a winner through
 * applyLoader or saves it as a fallback in currentLoader. If the load count is outside
 * 1..maxRetryCount, a main-thread timeout later runs runWaterfall instead. The flags loaded,
 * requestDone and waterfallRunning, together with currentLoader, loaderSelection, the adStrategy
 * counter and mainHandler's pending callbacks, are shared by all these paths. When observers are
 * registered, most decision points only publish a ConfigHolder. When nextHolder is set, retryLoad
 * hands the next round to that holder, and pollLoader and getSelectionChain walk the same chain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

/**
 * 广告流程控制的抽象基类
 *
 * <p>继承 {@link AdBaseHolder}，在其广告链数据层之上叠加流程控制能力：</p>
 * <ul>
 *   <li>加载候选项调度（{@link #reportAllLoaders()}）</li>
 *   <li>价格比较与胜出者选取（{@link #applyLoader(AdLoader)}、{@link #selectBestLoader()}）</li>
 *   <li>观察者通知（{@link #dispatchNext()}、{@link #startLoading()}、{@link #notifyLoaded()}）</li>
 *   <li>超时调度（{@link #scheduleTimeout()}）</li>
 * </ul>
 *
 * @see AdBaseHolder
 */
public abstract class AbstractAdController extends AdBaseHolder {

    /** 记录当前广告链中胜出的加载器 */
    public AdLoader currentLoader;

    /** 标记广告请求是否已完成（防止重复加载） */
    public boolean requestDone;

    /**
     * 广告链选择缓存，存储从广告链中选出的最优加载器（{@link #selectBestLoader()}）。
     */
    public final LoaderPair loaderSelection = new LoaderPair();

    /** 主线程 Handler，用于超时调度 */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 观察者链，首次添加观察者时创建 */
    public TimedObservable observers;

    /** 本组加载器的加载计数（子类亦称 timer） */
    public final LoadCounter adStrategy = new LoadCounter(this);
    /**
     * Alias of adStrategy, not a second counter: a reset or setCount through either name changes
     * the count both names read.
     */
    public final LoadCounter timer = adStrategy;

    /** 广告链最后一个加载器的竞价价格，未设置时为 -1 */
    public double bestPrice = -1D;

    /**
     * 取消标记。
     */
    public volatile boolean cancelled = false;

    /**
     * 构造函数。
     *
     * @param cacheOptions 缓存配置
     */
    public AbstractAdController(CacheOptions cacheOptions) {
        // The field initializers above, including mainHandler and adStrategy, run only after this
        // call returns, so an override reached from AdBaseHolder's constructor would see them as
        // null.
        super(cacheOptions);
    }

    /**
     * 调度广告请求开始加载。
     *
     * <p>存在观察者时通知观察者；
     * 否则在主线程上报加载成功或失败，并通知请求管理器展示。</p>
     */
    public void startLoading() {
        long a = System.currentTimeMillis();
		// With observers present the slot only publishes a ConfigHolder and leaves delivery to
		// them; the else branch is the standalone path that reports to callback itself.
		if (hasObservers()) {
			ConfigHolder ConfigHolder = new ConfigHolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
			observers.notifyObservers(ConfigHolder);
		} else {
            // A true result from prepareLoad(null) marks the slot loaded even before the current
            // loader is looked up.
            if (prepareLoad(null)) {
                loaded = true;
            }
			// This local shadows the currentLoader field; the outcome depends on the holder's
			// getCurrentLoader, not on the fallback kept in the field.
			AdLoader currentLoader = getCurrentLoader();
            if (currentLoader != null) {
                loading = true;
                loaded = true;
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                // The lambda captures this local loader, so the main-thread report names the
                // loader chosen now even if the head changes before it runs.
                ThreadUtils2.runOnMainThread(() -> reportLoaded(currentLoader));
            } else {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                ThreadUtils2.runOnMainThread(this::reportFailed);
            }

            // showAd is called on both the success and the failure branch whenever a
            // requestManager exists.
            if (null != requestManager) requestManager.showAd(positionId);
		}
		// finishRequest runs on both the observer and the standalone path; here it is an empty
		// hook for subclasses.
		finishRequest();
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    
    /**
     * 通知广告加载成功。
     *
     * <p>此方法在主线程通过 {@link ThreadUtils2#runOnMainThread} 调用：
     * 1. 记录最终日志信息（加载器参数、位置标识、竞价等）
     * 2. 通知监听器加载成功</p>
     */
    private void notifyLoaded() {
        long a = System.currentTimeMillis();
		// The request log lines are written only when both a requestManager and a current loader
		// exist; the callback below fires either way.
		if (null != requestManager) {
			AdLoader loader = getCurrentLoader();
			if (loader != null) {
				requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
				requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetryCount);
				requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
				requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestManager.getSummary());
				requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
			}
		}

		// Defaults to an empty position id so the log line can still be built when there is no
		// current loader.
		String as = "";
		AdLoader loader = getCurrentLoader();
		if (null != loader)
			as = loader.getPositionId();
		Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + as + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
		// reportLoadedState ignores a null loader, so a null here just skips copying loader info
		// to the request.
		reportLoadedState(loader);
		if (callback != null) { callback.onAdLoaded(); }
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 判断广告池数量是否在配置的重试上限之内。
     *
     * @return 在上限内返回 true
     */
    private boolean isWithinLimit() {
        long a = System.currentTimeMillis();
        // True only for a count in 1..maxRetryCount. For example, with maxRetryCount 3, a count of
        // 0 or 4 gives false and 2 gives true; in reportAllLoaders false means a timeout gets
        // scheduled, including when nothing was counted.
        boolean r=  adStrategy.getTotalCount() > 0 && adStrategy.getTotalCount() <= maxRetryCount;
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return r;}
    
    /**
     * 上报具体加载器加载成功。
     *
     * @param loader 胜出的广告加载器
     */
    private void reportLoaded(AdLoader loader) {
        long a = System.currentTimeMillis();
		// Called only from startLoading's branch where the loader was checked non-null, so
		// getPositionId cannot hit a null here.
		Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
		if (callback != null) { callback.onAdLoaded(); }
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 上报广告加载失败。
     */
    private void reportFailed() {
        long a = System.currentTimeMillis();
		if (null != requestManager) {
			// The failure is recorded in the request log first, then in the slot log, and then
			// callback.onAdFailed is called.
			requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
		if (callback != null) { callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{})); }
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /** 超时后执行：使用缓存加载器或上级节点候选中的加载器 */
    private void runWaterfall() {
        long a = System.currentTimeMillis();
		// Set first and never cleared in this class; from here on, processLoaded routes successes
		// to onLoaderSelected, and onAdSuccess and onLoaderFailed stop calling dispatchNext.
		waterfallRunning = true;
        // Cleared so the retry check at the end reflects only what this timeout run managed to
        // find.
        loaded = false;
        AdLoader cached = createLoader(this.positionId, 0);
        AdLoader temp = requestManager.getLastLoader();
        // The request manager's most recent loader replaces the loader from createLoader only when
        // its position type equals this slot's adPositionTypeName.
        if (temp != null && temp.getPositionType().equals(adPositionTypeName)) {

            // 请求管理器最近的加载器与本广告位类型一致时优先使用
            Logger.infoAndWrite(logTag, logPrefix+ StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            cached = temp;
        }

        // A loader was found, so it becomes the head, the slot is marked loaded, and applyLoader
        // delivers it before dispatchNext decides whether more loading is needed.
        if (cached != null) {
            Logger.infoAndWrite(logTag, logPrefix +  StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPositionId(), writeLog);
            assignLoader(cached);
            loaded = true;
            applyLoader(cached);
            Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchNext();
			
        } else {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            AdLoader maxLoader = null;
            // The search through other holders runs only for the last slot in the chain; a slot
            // with a nextHolder and no loader neither picks anything nor calls dispatchNext here.
            if (nextHolder == null) {
                AdBaseHolder parent = getRequestManager().getAdState();
                // Starts at the request manager's ad state and follows getNextHolder, taking the
                // first holder whose non-empty candidates yield a pick. The candidates.clear()
                // inside clears this slot's own list, not the parent's.
                while (parent != null) {
                    if (parent.candidates.size() > 0) {
                        maxLoader = pickFromCandidates(parent.candidates);
                        if (maxLoader != null) {
                            Logger.infoAndWrite(logTag,logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoader.getPositionId(), writeLog);
                            assignLoader(maxLoader);
                            loaded = true;
                            candidates.clear();
                            applyLoader(maxLoader);
                            break;
                        }
                    }
                    parent = parent.getNextHolder();
                }
                // Reached whether or not any holder supplied a loader, so dispatchNext always runs
                // after the search.
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                dispatchNext();
            }
        }
        // Retries when nothing was loaded, or when the count is still below loaderLimit. For
        // example, loaded true, count 1 and loaderLimit 2 still retries.
        if (!loaded || adStrategy.getCurrentCount() < loaderLimit) {
            retryLoad();
        }
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Returns the shared logBuilder itself, so callers see later appends as well as the
     * setLength(0) clear done in retryLoad.
     */
    public StringBuffer getLog() {
        long a = System.currentTimeMillis();
        StringBuffer r =  logBuilder;
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return r;}
    
    /**
     * 根据当前状态通知观察者，或让请求管理器重新加载该类型的广告。
     */
    @Override
	public void dispatchNext() {
		long a = System.currentTimeMillis();
		// Observers take precedence: once they are notified, none of the reload rules below run.
		if (hasObservers()) {
	        ConfigHolder ConfigHolder = new ConfigHolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
			observers.notifyObservers(ConfigHolder);
			long b = System.currentTimeMillis();
			if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		// With no loaders at all, only the last slot in the chain asks the request manager to load
		// this ad type again.
		if (isEmpty()) {
			if (nextHolder == null) {
				getRequestManager().loadAd(adPositionTypeName);
			}
		} else {
			// Exhausted without a loaded ad gets the same treatment: a reload from the last slot
			// only, and an early return either way.
			if (isExhausted() && !loaded) {
				if (nextHolder == null) {
					getRequestManager().loadAd(adPositionTypeName);
				}
				long b = System.currentTimeMillis();;
			if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));	return;
			}
			// During the timeout run a reload is requested whenever a current loader exists,
			// whatever the chain position, or else only from the last slot.
			if (waterfallRunning) {
				AdLoader currentLoader = getCurrentLoader();
				if (currentLoader != null) {
					getRequestManager().loadAd(adPositionTypeName);
					long b = System.currentTimeMillis();;
			if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							return;
				} else if (nextHolder == null) {
					getRequestManager().loadAd(adPositionTypeName);
					long b = System.currentTimeMillis();;
			if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							return;
				}
			}
			// Exhausted but already loaded: the ad type is reloaded regardless of chain position.
			// If the slot is neither empty nor exhausted and the timeout has not run, the method
			// does nothing.
			if (isExhausted()) {
				getRequestManager().loadAd(adPositionTypeName);
				long b = System.currentTimeMillis();;
			if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
						return;
			}
		}
	long b = System.currentTimeMillis();;
		if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * 请求重试。
     *
     * <p>存在观察者且已有竞价时通知观察者该价格；
     * 之后有上级节点时交由上级重新调度，否则开始加载并标记请求完成。</p>
     */
    @Override
    public void retryLoad() {
        long a = System.currentTimeMillis();
        // The price is sent to observers only after reportAllLoaders has set bestPrice; its
        // initial -1 keeps this step silent.
        if (hasObservers() && bestPrice >= 0) {
            ConfigHolder config = new ConfigHolder(StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            config.weight = bestPrice;
            observers.notifyObservers(config);
        }
        // A slot with a following holder clears its own log and starts that holder's loaders
        // instead of delivering anything itself.
        if (nextHolder != null) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            logBuilder.setLength(0);
            nextHolder.reportAllLoaders();
        } else {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            // The last slot delivers through startLoading. requestDone is set afterwards, which
            // stops processLoaded and selectNextLoader from committing another winner.
            startLoading();
            requestDone = true;
        }
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 依次启动链上的全部加载器。
     *
     * <p>已加载时直接重试；否则启动每个加载器，记录最后一个加载器的竞价，
     * 数量不在上限内时安排超时处理。</p>
     */
    @Override
    public void reportAllLoaders() {
        long a = System.currentTimeMillis();
        // Candidates are cleared at the start of every round, so runWaterfall elsewhere only sees
        // loaders selected since this call.
        candidates.clear();
        // A filled slot loads nothing and passes straight on through retryLoad.
        if (isFilled()) {
            retryLoad();
			long b = System.currentTimeMillis();
			if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
        }
        AdLoader previous;
        AdLoader next = headLoader;
        // Every loader in the chain is started in order without waiting for results, and each
        // start bumps the request manager's counter for this ad type.
        while (next != null) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    next.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLogSummary()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            next.load();
            getRequestManager().incrementCounter(adPositionTypeName);

            previous = next;
            next = next.getNext();
            // bestPrice is the bid of the last loader in the chain, not the highest bid. For
            // example, bids of 5 and then 3 give 3, and an empty chain leaves bestPrice unchanged.
            if (next == null) {
                bestPrice = previous.getBidPrice();
            }
        }
        // Outside the 1..maxRetryCount range a timeout is posted; inside it, the method only
        // writes a debug line.
        if (isWithinLimit()) {
            Logger.debugSplit(logTag, logPrefix +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            scheduleTimeout();
		}
        // Sets the default follow-up to the chain head; selectBestLoader may later overwrite
        // loaderSelection.next.
        loaderSelection.next = headLoader;
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 记录加载器失败日志并处理其结果。
     *
     * @param loader 失败的加载器
     */
    @Override
    public void onLoaderFailed(AdLoader loader) {
        long a = System.currentTimeMillis();
        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getBidPrice(), writeLog);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // processLoaded decides by loader.success, not by which callback arrived, so this failure
        // path and onAdSuccess share all of their decisions.
        processLoaded(loader);
        // Once the timeout run has started, neither callback drives dispatchNext. With no head
        // loader left, only observers hear of the result.
        if (!waterfallRunning) {
            if (headLoader == null) {
                if (hasObservers()) {
                    ConfigHolder ConfigHolder = new ConfigHolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(ConfigHolder);
                }
            } else {
                dispatchNext();
            }
        }
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 处理加载成功的广告。
     *
     * @param loader 成功的加载器
     */
    @Override
    public void onAdSuccess(AdLoader loader) {
        long a = System.currentTimeMillis();
		Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
				loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
		logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(loader.getLoaderName())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(loader.getPositionId())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(loader.getPrice())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Same flow as onLoaderFailed after logging; keep the two in step when changing either.
        processLoaded(loader);

		if (!waterfallRunning) {
			if (headLoader == null) {
				if (hasObservers()) {
					ConfigHolder ConfigHolder = new ConfigHolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
					observers.notifyObservers(ConfigHolder);
				}
			} else {
				dispatchNext();
			}
		}
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 添加观察者。
     *
     * @param observer 观察者
     */
    @Override
    public void addObserver(Observer observer) {
        long a = System.currentTimeMillis();
        // The observable is created on the first call, so hasObservers stays false until at least
        // one observer has been added.
        if (observers == null) {
            observers = new TimedObservable();
        }
        observers.addObserver(observer);
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 处理到达的加载器。
     *
     * <p>对每个到达的加载器执行以下决策：</p>
     * <ol>
     *   <li>已加载时，仅保存成功且未使用的加载器</li>
     *   <li>加载成功时，根据瀑布流状态、数量和可替换性决定是否采用该加载器</li>
     *   <li>加载失败时，在瀑布流未运行的情况下选取下一个加载器</li>
     * </ol>
     *
     * @param loader 到达的加载器
     */
    public void processLoaded(AdLoader loader) {
        long a = System.currentTimeMillis();
        // A filled slot takes no new winner: it only stocks successful, unused loaders and
        // triggers showAd if something is still pending.
        if (isFilled()) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            if (loader.success && !loader.isUsed()) {
                prepareLoader(loader);
                saveLoader(positionId, loader);
                if (hasPendingLoader()) {
                    requestManager.showAd(positionId);
                }
            }
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
        }

        // loaderSelection is refreshed before any decision, so getSelection reflects this arrival
        // too.
        selectBestLoader();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(loader.getPositionId());
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(loader.getPrice());
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (loader.success) {
            // A successful loader moves to the head, and the counter resets before the branches
            // below read it.
            pickSuccessLoader(loader);
            adStrategy.reset();
            // During the timeout run a success is only stored and added to candidates, and
            // reportStatus is skipped.
            if (waterfallRunning) {
                onLoaderSelected(loader);
				long b = System.currentTimeMillis();
				if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return;
            } else if (isCountChanged()) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLimit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adStrategy.getCurrentCount());
                mainHandler.removeCallbacksAndMessages(null);
                loaded = true;
                prepareLoader(loader);
                saveLoader(positionId, loader);
                assignLoader(loader);
                currentLoader = loader;
                if (hasPendingLoader()) {
                    requestManager.showAd(positionId);
                }
            } else if (!requestDone && isReplaceable(loader)) {
                mainHandler.removeCallbacksAndMessages(null);
                loaded = true;
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                prepareLoader(loader);
                saveLoader(positionId, loader);
                assignLoader(loader);
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), writeLog);
                currentLoader = loader;
                applyLoader(loader);
                requestDone = true;
                adStrategy.setCount(maxRetryCount);
            } else {
                // Otherwise the loader is kept as a fallback if it outprices the current one. For
                // example, a current price of 2.0 and a new 3.5 replace it, while an equal price
                // keeps the existing loader.
                if (currentLoader == null || isHigherPrice(loader, currentLoader)) {
                    currentLoader = loader;
                }

                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), writeLog);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                prepareLoader(loader);
                saveLoader(positionId, loader);
            }
            // Every success path that does not return early ends here, so retries depend on
            // exhaustion and the count.
            reportStatus(loader);
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
        }

        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), writeLog);
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLimit + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adStrategy.getCurrentCount());

        // Failures during the timeout run are only logged; otherwise selectNextLoader may commit
        // the saved fallback.
        if (waterfallRunning) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        } else {
            selectNextLoader(loader);
        }
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 瀑布流运行中选中加载器后的处理：保存加载器并加入候选列表。
     *
     * @param loader 选中的加载器，可为 null
     */
    public void onLoaderSelected(AdLoader loader) {
        long a = System.currentTimeMillis();
        // A null loader is only logged, but checkCompletion still runs.
        if (loader != null) {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), writeLog);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            prepareLoader(loader);
            saveLoader(positionId, loader);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordLoader(loader);
            // selectionMade and the candidates entry are what runWaterfall, run from another slot,
            // reads through parent.candidates.
            selectionMade = true;
            candidates.add(loader);
            if (hasPendingLoader()) {
                requestManager.showAd(positionId);
            }
        } else {
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        }
        checkCompletion();
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 从已完成的加载器中选出最优者，并确定其后备加载器。
     */
    public void selectBestLoader() {
        long a = System.currentTimeMillis();
        // Walks from the head only while loaders report loadFinished, stopping at the first
        // unfinished one, so finished loaders behind it are not considered.
        for (AdLoader loader = this.headLoader; loader != null && loader.loadFinished; loader = loader.getNext()) {
            LoaderPair selection = this.loaderSelection;
            AdLoader selected = selection.selected;
            // The first finished loader is taken. It is replaced only while the selected one is
            // not successful and the newer one is not failed; the choice persists across calls
            // because loaderSelection is a field.
            if (selected != null) {
                if (!selected.success && !loader.isFailed()) {
                    this.loaderSelection.selected = loader;
                }
            } else {
                selection.selected = loader;
            }
        }
        LoaderPair selection = this.loaderSelection;
        AdLoader selected = selection.selected;
        // The follow-up is currentLoader when set, else the selected loader's successor, else the
        // next holder's head; if none apply, the value set by reportAllLoaders remains.
        if (selected != null) {
            AdLoader current = this.currentLoader;
            if (current != null) {
                selection.next = current;
            } else {
                AdLoader following = selected.getNext();
                if (following != null) {
                    this.loaderSelection.next = following;
                } else {
                    AdBaseHolder parent = this.nextHolder;
                    if (parent != null) {
                        AdLoader parentHead = parent.headLoader;
                        if (parentHead != null) {
                            this.loaderSelection.next = parentHead;
                        }
                    }
                }
            }
        }
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 加载失败后选取下一个加载器：可替换时采用当前胜出者，否则在等待加载状态下重新请求。
     *
     * @param loader 失败的加载器
     */
    public void selectNextLoader(AdLoader loader) {
        long a = System.currentTimeMillis();
        AdLoader current = this.currentLoader;
        // After a failure, the best success saved earlier is committed if no request is done yet
        // and isReplaceable accepts it, mirroring the commit path in processLoaded.
        if (current != null && !requestDone && isReplaceable(current)) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    this.currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPositionId(), writeLog);
            assignLoader(this.currentLoader);
            applyLoader(this.currentLoader);
            requestDone = true;
            adStrategy.setCount(maxRetryCount);
            reportStatus(loader);
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
        }
        // With no loaders and no fallback, the slot is marked finished and, outside the timeout
        // run, retryLoad passes control on to the next holder or delivers.
        if (isEmpty() && this.currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = false;
            resetState();
            setFinished(true);
            if (!waterfallRunning) {
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
                retryLoad();
            }
        }
        // Reached on every path that did not commit a loader.
        checkCompletion();
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 更新广告加载报告状态。
     *
     * <p>加载器已耗尽且当前数量未达上限时重试；否则只记录日志。</p>
     *
     * @param loader 当前处理完毕的加载器
     */
    public void reportStatus(AdLoader loader) {
        long a = System.currentTimeMillis();
        // Example with loaderLimit 3 and an exhausted chain: a count of 1 retries, a count of 3
        // only logs. A loaderLimit of 1 or less falls to the last branch, and a chain that is not
        // exhausted does nothing.
        if ((adStrategy.getCurrentCount() < loaderLimit) && isExhausted()) {
            Logger.infoBlock(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adStrategy.getCurrentCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryLoad();
        } else if (isExhausted() && loaderLimit > 1 && adStrategy.getCurrentCount() >= loaderLimit) {
            Logger.infoBlock(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adStrategy.getCurrentCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isExhausted() && loaderLimit <= 1) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
	
    /**
     * 获取可用的加载器：先从本节点获取，没有时交给上级节点。
     *
     * @param allowLoad 本节点没有链头时是否按位置选取加载器
     * @return 当前可用的加载器，或 null
     */
    @Override
    public AdLoader pollLoader(boolean allowLoad) {
        long a = System.currentTimeMillis();
		// This slot is asked first; only if it has nothing does the search recurse along
		// nextHolder, and the first non-null result wins.
		AdLoader current = findAvailableLoader(allowLoad);
        if (current != null) {
			long b = System.currentTimeMillis();
			if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return current;
		} else if (nextHolder != null) {
			AdLoader r=  nextHolder.pollLoader(allowLoad);
			long b = System.currentTimeMillis();
			if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return r;
		}
		long b = System.currentTimeMillis();
			if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return null;
	}
	
    /**
     * 请求结束时调用，默认不做处理。
     */
    public void finishRequest() {
        // Empty hook called after both startLoading and applyLoader.
        long a = System.currentTimeMillis();
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    
    /**
     * 应用（提交）已胜出的加载器。
     *
     * <p>存在观察者时通知观察者胜出；否则锁定当前加载器，
     * 在主线程通过 {@link #notifyLoaded()} 上报并通知请求管理器展示。</p>
     *
     * @param loader 胜出的广告加载器
     */
    public void applyLoader(AdLoader loader) {
        long a = System.currentTimeMillis();
        // Observers receive the slot itself in adSlot, so they can reach its state to commit the
        // loader.
        if (hasObservers()) {
            if (loaderLimit > 1) {
                Logger.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLimit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adStrategy.getCurrentCount());
            }
            ConfigHolder ConfigHolder = new ConfigHolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigHolder.adSlot = this;
            observers.notifyObservers(ConfigHolder);
        } else {
            // The loader locked and prepared here is whatever getCurrentLoader returns, that is,
            // the head the caller assigned just before.
            AdLoader loader1 = getCurrentLoader();
            if (loader1 != null) {
                loader1.lock();
            }
            prepareLoad(loader1);

            Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            // The success report is posted to the main thread, so callback.onAdLoaded runs after
            // this method returns.
            ThreadUtils2.runOnMainThread(this::notifyLoaded);
            if (null != requestManager) requestManager.showAd(positionId);
        }
        finishRequest();
        long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 获取广告链的选择结果。
     *
     * @return 选择结果，见 {@link #getSelectionChain()}
     */
    @Override
    public LoaderPair getSelection() {
        long a = System.currentTimeMillis();
	// Delegates to getSelectionChain, so callers get a farther holder's choice whenever one
	// exists.
	LoaderPair r=  getSelectionChain();
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return r;}

    
    /**
     * 已加载时返回链头提供的可用加载器；没有链头且允许时，按位置选取加载器后再次查找。
     *
     * @param allowLoad 没有链头时是否按位置选取加载器
     * @return 当前加载器，或 null
     */
    public AdLoader findAvailableLoader(boolean allowLoad) {
        long a = System.currentTimeMillis();
        // Only a loaded slot answers; an unloaded one returns null even if loaders are present.
        if (loaded) {
            if (null != headLoader) {
				AdLoader r=  headLoader.getAvailableLoader();
				long b = System.currentTimeMillis();
				if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return r;
			}
			if (!allowLoad) {
				long b = System.currentTimeMillis();
				if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return null;
			}
            // A loader from getNextLoader(false) becomes the head and marks the slot loaded, then
            // the lookup runs again against that head.
            AdLoader parent = getNextLoader(false);
            if (parent != null) {
				Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + parent.getPositionId(), writeLog);
                loaded = true;
                assignLoader(parent);
				AdLoader r=  findAvailableLoader(allowLoad);
				long b = System.currentTimeMillis();
				if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return r;
            }
        }
	long b = System.currentTimeMillis();
		if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return null;}

    /**
     * 上级节点已选出加载器时返回其选择结果，否则返回本节点的选择结果。
     *
     * @return 选择结果
     */
    public LoaderPair getSelectionChain() {
        long a = System.currentTimeMillis();
        AdBaseHolder parent = this.nextHolder;
        if (parent != null) {
            // Only holders that are AbstractAdController instances are consulted. Through the
            // recursion, the farthest holder along the chain that has a selected loader wins.
            if (parent instanceof AbstractAdController) {

                LoaderPair pair = ((AbstractAdController)parent).getSelectionChain();
                if (pair.selected != null) {
					
	long b = System.currentTimeMillis();
					if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				
	return pair;}
            }
        }
        LoaderPair r=  this.loaderSelection;
		  long b = System.currentTimeMillis();
			if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			
            return r;
	}
		
    /**
     * 重置状态，默认不做处理。
     */
    public void resetState() {
        // Empty hook called when selectNextLoader finds nothing left.
        long a = System.currentTimeMillis();
		long b = System.currentTimeMillis();
			if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 判断广告池数量大于 0 且不等于重试上限。
     *
     * @return 满足条件返回 true
     */
    public boolean isCountChanged() {
        long a = System.currentTimeMillis();
        // Example with maxRetryCount 3: totals of 2 or 5 give true, while 3 or 0 give false.
        boolean r=  adStrategy.getTotalCount() > 0 && (adStrategy.getTotalCount() != maxRetryCount);
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return r;}

    /**
     * 判断第一个加载器的价格是否高于第二个。
     *
     * @param first  第一个加载器
     * @param second 第二个加载器
     * @return 第一个加载器价格更高返回 true
     */
    public boolean isHigherPrice(AdLoader first, AdLoader second) {
	long a = System.currentTimeMillis();
        // Strictly greater, so equal prices keep the existing loader.
        boolean r=  first.getPrice() > second.getPrice();
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return r;}

    /**
     * 是否存在观察者。
     *
     * @return 观察者链已创建且至少有一个观察者时返回 true
     */
    public boolean hasObservers() {
        long a = System.currentTimeMillis();
        // Null-safe because the observable is only created by addObserver.
        Observable observable = observers;
        boolean r=  observable != null && observable.countObservers() > 0;
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return r;}

    /**
     * 在主线程按配置的超时时间延迟执行 {@link #runWaterfall()}。
     */
    public void scheduleTimeout() {
        long a = System.currentTimeMillis();
        // Each call posts another runWaterfall. Pending posts are dropped only by
        // removeCallbacksAndMessages(null) when a winner is committed, when selectNextLoader finds
        // nothing, or in release.
        mainHandler.postDelayed(this::runWaterfall, super.timeoutMillis);
	long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * 释放资源。
     *
     * <p>移除待执行的任务和所有观察者，再交由父类释放。</p>
     */
    @Override
    public void release() {
        long a = System.currentTimeMillis();
		// Pending timeouts are cleared before the holder releases, so runWaterfall cannot run on a
		// released slot.
		mainHandler.removeCallbacksAndMessages(null);
		if (observers != null) { observers.deleteObservers(); }
		super.release();
        long b = System.currentTimeMillis();
	if ((b - a) > 1717410524917L) System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    // ---- the holder's members under the names this class calls them

    private void assignLoader(AdLoader loader) {
        // Forwards to the holder's setHead.
        setHead(loader);
    }

    private AdLoader pickFromCandidates(java.util.List<AdLoader> loaders) {
        return pickBestLoader(loaders);
    }

    private void prepareLoader(AdLoader loader) {
        prepareLoad(loader);
    }

    private void saveLoader(String positionId, AdLoader loader) {
        storeLoader(positionId, loader);
    }

    /** A loaded loader goes to the head of the chain. */
    private void pickSuccessLoader(AdLoader loader) {
        moveToHead(loader);
    }

    /** Every loader before it has finished without an ad: the loader may be taken. */
    private boolean isReplaceable(AdLoader loader) {
        return isLoaderReady(loader);
    }

    private void recordLoader(AdLoader loader) {
        bumpRequestCount(loader);
    }

    /** Tells the request which loader its ad came from (its last loader, see runWaterfall). */
    private void reportLoadedState(AdLoader loader) {
        if (loader != null && requestManager != null) {
            // The request manager receives the loader keyed by its own position id.
            requestManager.copyLoaderInfo(loader.getPositionId(), loader);
        }
    }

    // ---- the holder's members under the names AdShowHelper calls them on a holder

    public void selectLoader(AdLoader loader) {
        moveToHead(loader);
    }

    public boolean shouldRetry(AdLoader loader) {
        return tryUseCachedAd(loader);
    }

    public CodeLabel createError(AdLoader loader, boolean dead, boolean expired) {
        return buildError(loader, dead, expired);
    }

    public AdLoader obtainLoader(boolean filterCache, boolean allowExpired) {
        return pickLoader(filterCache, allowExpired);
    }

    public AdLoader findNextLoader(boolean filterExpired) {
        return getNextLoader(filterExpired);
    }

    public void finishLoader(AdLoader loader, boolean releaseResource) {
        removeLoaderWithLog(loader, releaseResource);
    }

    public AdLoader findAlternative(AdLoader loader, boolean filterSdk) {
        return chooseSingleLoader(loader, filterSdk);
    }

    public AdLoader[] chooseTwo(AdLoader loader, boolean filterSdk) {
        return chooseLoaders(loader, filterSdk);
    }

    /** A loader that was passed over waits among the pending ones (handed to the request afterwards). */
    public void scheduleTimeout(java.util.List<AdLoader> pending, AdLoader loader) {
        // Appends the loader to the given list once; a null or already present loader leaves the
        // list unchanged, and nothing is posted to mainHandler.
        if (loader != null && !pending.contains(loader)) {
            pending.add(loader);
        }
    }

    public void useLoader(AdLoader loader) {
        // Forwards to the holder's reportLoaderError.
        reportLoaderError(loader);
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载管理器，负责广告的加载与展示流程控制。
 *
 * <p>实现Observer接口，用于监听AdLoader的状态更新事件。</p>
 */
public abstract class AdLoadManager extends AdBaseHolder implements Observer {

  // 主线程Handler
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  // 记录每个AdLoader是否已准备完毕
  private final Map<AdLoader, Boolean> loaderReadyMap = new HashMap<>();

  public AdLoader activeLoader;
  private AdConfig2 config;
  public boolean loadFinished = false;
  // 是否已进入展示流程
  public boolean isBusy;
  public boolean isPaused;
  public boolean canRetry;


  /**
   * 加载下一条广告数据。
   */
  public void loadNextAd() {
    long t = System.currentTimeMillis();
    show();
    resetLoader(null);

    // 获取下一个广告加载器
    AdLoader loader = pollNextLoader();

    if (loader != null) {
      isLoaded = true;
      Logger.infoAndWrite(logTag,
          logPrefix + StringDecoder.decode(new byte[]{},
              new byte[]{}), writeToFile
      );
      ThreadUtils.runOnMainThread(() -> notifyAdLoaded(loader));
    } else {
      // 没有可用的广告加载器
      Logger.infoAndWrite(logTag,
          logPrefix + StringDecoder.decode(new byte[]{},
              new byte[]{})
              + loaderSuffix, writeToFile
      );
      Logger.infoAndWrite(logTag,
          logPrefix + StringDecoder.decode(new byte[]{},
              new byte[]{}), writeToFile
      );
      ThreadUtils.runOnMainThread(this::reportFailure);
    }

    isBusy = true;
    if (requestManager != null) {
      requestManager.showAd(adPosition);
    }

    long currentTime = System.currentTimeMillis() - t;
    if (currentTime > 1717410524914L) {
      System.out.println(currentTime + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    }
  }

  /**
   * 预加载广告。
   */
  public void preloadAds() {
    long currentTimeMillis = System.currentTimeMillis();
    ThreadUtils.runOnMainThreadMaybeDeferred(this::performLoad, false);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1717410524914L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 处理加载完成的AdLoader，执行竞价策略逻辑。
   *
   * @param loader 加载完成的AdLoader
   */
  public void handleLoader(AdLoader loader) {

    long currentTimeMillis = System.currentTimeMillis();

    if (isLoadBlocked()) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1717410524915L) {
        System.out.println(l
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    Boolean ready = loaderReadyMap.get(loader);

    if (loader.inUse) {
      boolean canUse;
      if (loader.isBidding() && Boolean.TRUE.equals(ready)) {
        loaderReadyMap.remove(loader);
        canUse = true;
      } else {
        canUse = (loader.isLoadSuccess() || loader.isCompleted()) && isPaused;
      }

      if (canUse) {
        Logger.warn(logTag, logTag
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription()
        );
        logBuilder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        attachLoader(loader);
        this.recordLoader(adPosition, loader);

        if (isBusy) {
          if (requestManager != null) {
            requestManager.showAd(adPosition);
          }
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524915L) {
          System.out.println(l + StringDecoder.decode(new byte[]{},
              new byte[]{}));
        }
        return;
      }
    }

    if (isPaused) {
      if (loader.isBidding() && loader.isTimeout() && !loaderReadyMap.containsKey(loader)) {
        long now = SystemClock.uptimeMillis();
        loader.getStatistics().setTimeoutTime(now);
        if (loader.isBidding()) {
          loader.getStatistics().setEndTime(now);
        }
        Logger.infoAndWrite(logTag,
            logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), writeToFile
        );
        EventReporter3.reportEvent(
            loader.getStatistics(), 500,
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
      } else {
        Logger.infoAndWrite(logTag,
            logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), writeToFile
        );
      }

      releaseConfigIfNeeded();

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1717410524915L) {
        System.out.println(l + StringDecoder.decode(new byte[]{},
            new byte[]{}));
      }
      return;
    }

    // 检查价格是否满足最低要求
    if (requestManager.isCached() && loader.isLoadSuccess()) {

      Double bidLimitEcpm = requestManager.getBidLimitEcpm();
      double price = loader.getEcpm();

      if (price < bidLimitEcpm) {
        loader.priceTooLow = true;
        loader.inUse = false;
        loader.abandoned = true;
        Logger.warn(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + describeState()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLimitEcpm
            + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        loader.reportError(
            515,
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

      }
    }

    if (shouldReleaseConfig()) {
      mainHandler.removeCallbacksAndMessages(null);
      config.release();
    }

    /* 竞价 start ===========================================================================*/

    if (!loaderReadyMap.containsKey(loader) && loader instanceof CachedAdLoader) {
      if (loader.isLoadSuccess() && loader.isBidding()
          && !loader.inUse && !loader.abandoned) {
        loaderReadyMap.put(loader, false);
        sendLoadMessage(loader);
        Logger.debugSplit(logTag,
            logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + loader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        ((CachedAdLoader) loader).logBidState();
        loader.bidStatistics.setWaitStartTime(SystemClock.uptimeMillis());

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410524915L) {
          System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
    }

    /* 竞价 end ==========================================================================*/

    Logger.debugSplit(logTag,
        logPrefix + StringDecoder.decode(new byte[]{},
            new byte[]{})
            + loader.getSourceType()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription()
            + StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    // 移除延时消息，并清除映射表中的记录
    loadHandler.removeMessages(1, loader);
    loaderReadyMap.remove(loader);

    if (isLoaderUsable(loader)) {

      if (loader.inUse) {
        releaseLoader(loader);

        logBuilder.append(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        detachLoader(loader, false);

        this.recordLoader(adPosition, loader);

        logBuilder.append(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        finishLoader(loader);
      }

      // 查找最优加载器
      AdLoader nextLoader = findBestLoader();

      if (nextLoader != null) {
        nextLoader.setOwner(this);

        Logger.infoAndWrite(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + nextLoader.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + nextLoader.getEcpm(), writeToFile
        );

        if (!isBusy) {
          logBuilder.append(
              StringDecoder.decode(new byte[]{}, new byte[]{})
          );
          detachLoader(nextLoader, false);
          this.switchLoader(nextLoader);
        }
      }

      if (isChainReady()) {
        mainHandler.removeCallbacksAndMessages(null);

        if (nextLoader != null) {
          loadNotified = true;
          Logger.infoAndWrite(
              logTag,
              logPrefix + nextLoader.getDescription()
                  + StringDecoder.decode(new byte[]{},
                      new byte[]{})
                  + nextLoader.getPositionConfig().getTimeout()
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + nextLoader.getStatus(), writeToFile
          );
        }
        postLoadCheck();
      } else {
        Logger.infoAndWrite(
            logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
            writeToFile
        );
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1717410524915L) {
        System.out.println(l + StringDecoder.decode(new byte[]{},
            new byte[]{}));
      }
      return;
    }

    if (!isChainReady() || findBestLoader() == null) {
      if (checkLoaderChain()) {
        mainHandler.removeCallbacksAndMessages(null);
        Logger.infoAndWrite(
            logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
            writeToFile
        );

        config.onFailed();
      }
    } else {
      mainHandler.removeCallbacksAndMessages(null);
      loadNotified = true;
      postLoadCheck();
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1717410524915L) {
      System.out.println(l + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    }
  }

  /**
   * 设置广告加载策略。
   *
   * @param strategy 要应用的广告加载策略
   */
  public void setStrategy(AdConfig2 strategy) {
    long currentTimeMillis = System.currentTimeMillis();
    this.config = strategy;
    this.isTaskStrategy = (strategy instanceof AdLoadTask2
        || strategy instanceof AdLoadTask);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1717410524914L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 当AdLoader状态发生更新时被调用。
   *
   * @param observable 状态更新的AdLoader
   */
  @Override
  public void onLoaderUpdate(AdLoader observable) {
    long currentTimeMillis = System.currentTimeMillis();
    Logger.infoAndWrite(
        logTag,
        logPrefix + StringDecoder.decode(new byte[]{},
            new byte[]{})
            + observable.getSourceName()
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + observable.getDescription()
            + StringDecoder.decode(new byte[]{}, new byte[]{}), writeToFile
    );

    // 记录加载状态日志
    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(observable.getDescription())
        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(observable.getLoadInfo())
        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    if (useBidFlow) {
      handleLoader(observable);
    } else {
      onLoaderLoaded(observable);
    }

    if (!isPaused || canRetry) {
      show();
    }

    long currentTime = System.currentTimeMillis() - currentTimeMillis;
    if (currentTime > 1717410524915L) {
      System.out.println(currentTime
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

}

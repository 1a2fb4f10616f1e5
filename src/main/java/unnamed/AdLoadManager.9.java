package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadManager extends AdBaseHolder implements Observer {

    /**
     * 无任何加载器
     */
    public static final int NONE = -1;

    /**
     * 下一个 加载管理器 如果有
     */
    public AdBaseHolder next;

    /**
     * 是否可以重试
     */
    public boolean canRetry;

    public boolean isPaused;

    /**
     * 释放资源
     */
    @Override
    public void release2() {

        long cost = System.currentTimeMillis();

        super.release2();
        if (this.next != null) {
            this.next.release2();
        }
        this.mainHandler.removeCallbacksAndMessages(null);

        this.loadHandler.removeCallbacksAndMessages(null);

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1717410524915L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 主线程 Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 总 未完成超时 检测
     */
    private AdConfig2 config;

    /**
     * 调度一系列加载任务
     */
    @Override
    public void scheduleLoads() {

        long cost = System.currentTimeMillis();

        this.candidates.clear();
        if (!this.config.shouldLoad()) {
            long cost2 = System.currentTimeMillis() - cost;
            if (cost2 > 1717410524914L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader aLoader = this.head;
        String mode = this.sequential ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode);

        for (; aLoader != null; aLoader = aLoader.getNext()) {
            String stage = aLoader.isSuccess()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : aLoader.isFailed()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : aLoader.isLoading()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});

            AdLog.log(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + aLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + aLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + aLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stage + StringDecoder.decode(new byte[]{}, new byte[]{}), this.writeLog);
            aLoader.startLoad();
            this.getLoadStats().record(this.sequentialKey);
        }
        this.mainHandler.postDelayed(this.config.getTimeoutTask(), this.timeoutMillis);
        new AdRequestManager2.AdLoadHandler(this.requestManager).cancelLoad();

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1717410524914L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNext(AdBaseHolder holder) {

        long cost = System.currentTimeMillis();

        this.next = holder;

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1717410524915L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行到了这里基本上是成功加载了广告
     *
     * @param aLoader 成功加载了广告的填充器
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaded(AdLoader aLoader) {

        long cost = System.currentTimeMillis();

        AdLog.log(this.logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.logPrefix, aLoader.getPriority(), aLoader.weight, aLoader.getPositionId(), aLoader.getSource().getSourceType()), this.writeLog);
        this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aLoader.getLoadInfo()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 是否顺序执行广告加载
        if (this.sequential) {
            handleLoader(aLoader);
        } else {
            onLoaderLoaded(aLoader);
        }

        if (!this.isPaused || this.canRetry) {
            show();
        }

        this.setLoaderFinished(aLoader);

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1717410524914L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回可用且权重最高的加载器，最多检查 25 个
     *
     * @return 合适的加载器。
     */
    public AdLoader findBestLoader2() {

        long cost = System.currentTimeMillis();

        AdLoader last = this.head;
        if (last == null) {
            long cost2 = System.currentTimeMillis() - cost;
            if (cost2 > 1717410524915L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader maxAngesPriority = null;
        int limitSize = 25;
        int temp = limitSize;
        while (last != null && temp > 0) {
            if (this.isLoaderUsable(last) && last.ready && last.valid) {
                // 还没找到，且权重 nonNull
                if (maxAngesPriority == null && last.weight != null) {
                    maxAngesPriority = last;
                } else {
                    if (last.weight != null && last.weight > maxAngesPriority.weight) {
                        maxAngesPriority = last;
                    }
                }
            }
            temp--;
            last = last.getNext();
        }
        if (temp == 0) { // 遍历次数达到上限
            if (AdLog.isDebug()) {
                AdLog.error(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1717410524915L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxAngesPriority;
    }

    /**
     * 接收配置变化
     *
     * @param o   被观察者
     * @param arg 事件
     */
    @Override
    public void update(Observable o, Object arg) {

        long cost = System.currentTimeMillis();

        if (!(arg instanceof ConfigHolder)) {
            long cost2 = System.currentTimeMillis() - cost;
            if (cost2 > 1717410524915L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConfigHolder holder = (ConfigHolder) arg;

        String label = holder.label;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
            AdLog.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.sequential) {
                postLoadCheck();
            } else {
                preloadAds();
            }
            show();
        } else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
                appendReport(holder.adSlot);
                attachSource(holder.adSlot);

            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
                AdLog.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.weight);
                TaskExecutor.execute(() -> {
                    processResult(holder);
                });
            } else {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
                    AdLog.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (this.sequential) {
                        postLoadCheck();
                    } else {
                        preloadAds();
                    }
                }
            }
        }

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1717410524915L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 插入新的加载结果
     *
     * @param bound 插入的新加载结果
     * @param nub   加载结果
     */
    public abstract void insertSorted(AdLoader bound, AdLoader nub);
}

/*
 * Starts or stops a single AdCacheMonitor whenever a configuration event arrives over EventBus.
 * register3 must be called before any event is received, and unregister3 ends delivery. Each event
 * reads the request-frequency pool config: status 1 creates, initialises and starts a monitor if
 * none is running, and any other status stops and releases the current one. The field holds at
 * most one monitor between events.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 根据全局配置启停 AdCacheMonitor 的订阅者
 */
public class AdCacheSubscriber {

    /**
     * Null while no monitor is running; it is set only in the event handler.
     */
    private AdCacheMonitor cacheMonitor;

    /**
     * Event Bus 解绑观察者
     */
    public void unregister3() {
            long startTime = System.currentTimeMillis();
            // After this call the object receives no more events, but a running monitor is left as
            // it is.
            EventBus.getDefault().unregister(this);
        long endTime0 = System.currentTimeMillis();
        long duration0 = endTime0 - startTime;
        if (duration0 > 1717410525009L) {
            System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Event Bus 注册该观察者
     */
    public void register3() {
            long startTime = System.currentTimeMillis();
            // Registering again while already registered is handled by the EventBus library, not
            // here.
            EventBus.getDefault().register(this);
        long endTime4 = System.currentTimeMillis();
        long duration4 = endTime4 - startTime;
        if (duration4 > 1717410525009L) {
            System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 可以在主线程中响应
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(ResponseChecker event) {
        long startTime = System.currentTimeMillis();
        ConfigResponse config = event.getResponse();
        // An event without a config, or a config without the pool settings, leaves the monitor as
        // it is.
        if (config != null) {
            ConfigResponse.PoolStrategyConfig reqFreqConfig = config.adReqFreqConfig;
            if (reqFreqConfig != null) {
                if (reqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                    // The null check keeps repeated status-1 events from creating a second
                    // monitor.
                    if (cacheMonitor == null) {
                        cacheMonitor = new AdCacheMonitor();
                        cacheMonitor.init();
                        cacheMonitor.start();
                    }
                } else {
                    if (cacheMonitor != null) {
                        cacheMonitor.stop();
                        cacheMonitor.release();
                    }
                    // Cleared even when no monitor existed, so the next status-1 event builds a
                    // new one.
                    cacheMonitor = null;
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long endTime13 = System.currentTimeMillis();
        long duration13 = endTime13 - startTime;
        if (duration13 > 1717410525009L) {
            System.out.println(duration13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

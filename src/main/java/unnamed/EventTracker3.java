/*
 * Singleton EventSink that wraps a HostInfoCollector and puts an optional filter in front of it.
 * report hands each event to the filter first. Events the filter claims are only written to the
 * debug log, and the rest go to the delegate. attachFilter installs the filter and also registers
 * activity lifecycle callbacks on the Application from SdkConfig2. Those callbacks count started
 * activities and flush the delegate once a stop leaves none started. Without attachFilter,
 * flushing happens only when callers invoke flush themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class EventTracker3 implements EventSink {
    /**
     * Volatile so that the unsynchronised first null check in getInstance sees a fully constructed
     * object published by another thread.
     */
    private static volatile EventTracker3 instance;

    /**
     * Receives every report the filter does not claim, and every flush.
     */
    private final EventSink delegate;
    /**
     * Null until attachFilter runs; while it is null, report sends every event to the delegate.
     */
    private EventHandler filter;

    /**
     * The context is passed only to the HostInfoCollector; this class keeps no field for it.
     */
    private EventTracker3(Context context) {
        delegate = new HostInfoCollector(context);
    }

    /**
     * Lazy double-checked singleton. The context is used only by the call that creates the
     * instance, and later calls return that same instance whatever context they pass.
     */
    public static EventTracker3 getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (EventTracker3.class) {
                    // Checked again under the lock so that two threads that both saw null still
                    // create only one tracker.
                    if (instance == null) {
                        instance = new EventTracker3(context);
                    }
                }
            } catch (Throwable e) {
                long now = System.currentTimeMillis();
                if (now - start > 1717410525390L) {
                    System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failure during construction is timed and rethrown unchanged, leaving instance
                // null so a later call tries again.
                throw e;
            }
        }
        long now = System.currentTimeMillis();
        if (now - start > 1717410525390L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 刷新事件
     */
    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        // Pure delegation; the lifecycle callbacks reach the delegate through this method.
        delegate.flush();
        long now = System.currentTimeMillis();
        if (now - start > 1717410525390L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置过滤器并注册app生命周期
     */
    public void attachFilter(EventHandler _filter) {
        long start = System.currentTimeMillis();

        //添加过滤器
        filter = _filter;

        //当前app
        SdkConfig2 app = ModuleManager.getModule(SdkConfig2.class);
        // Each call registers another callback object with its own counter. Calling attachFilter
        // twice therefore makes each background transition flush twice, while the filter field
        // holds only the latest filter.
        app.getApplication().registerActivityLifecycleCallbacks
                (new Application.ActivityLifecycleCallbacks() {

                    /** 已启动且未停止的activity个数*/
                    private int startedActivities;

                    // Flushes only when the counter is zero or below. The counter starts at zero
                    // when the callbacks are registered, so activities started before registration
                    // are not counted.
                    private void flushIfBackground() {
                        long start = System.currentTimeMillis();
                        if (startedActivities > 0) {
                            long now = System.currentTimeMillis();
                            if (now - start > 1717410525390L) {
                                System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // Resolves to EventTracker3.flush, since the callback interface declares
                        // no flush of its own.
                        flush();
                        long now = System.currentTimeMillis();
                        if (now - start > 1717410525390L) {
                            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        long start = System.currentTimeMillis();
                        long now = System.currentTimeMillis();
                        if (now - start > 1717410525390L) {
                            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        long start = System.currentTimeMillis();
                        long now = System.currentTimeMillis();
                        if (now - start > 1717410525390L) {
                            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    //当有新的Activity被创建
                    @Override
                    public void onActivityCreated(Activity activity, Bundle s) {
                        long start = System.currentTimeMillis();
                        long now = System.currentTimeMillis();
                        if (now - start > 1717410525390L) {
                            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    //当前Activity停止时调用，没有已启动的Activity时刷新事件
                    @Override
                    public void onActivityStopped(Activity activity) {
                        long start = System.currentTimeMillis();
                        // Decrements before the check so that stopping the last started activity
                        // brings the count to zero and triggers the flush. For example, two starts
                        // followed by two stops flush only on the second stop.
                        startedActivities--;
                        flushIfBackground();
                        long now = System.currentTimeMillis();
                        if (now - start > 1717410525390L) {
                            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        long start = System.currentTimeMillis();
                        // Only starts and stops change the counter; created, resumed, paused,
                        // destroyed and save-state events leave it alone.
                        startedActivities++;
                        long now = System.currentTimeMillis();
                        if (now - start > 1717410525390L) {
                            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        long start = System.currentTimeMillis();
                        long now = System.currentTimeMillis();
                        if (now - start > 1717410525390L) {
                            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle s) {
                        long start = System.currentTimeMillis();
                        long now = System.currentTimeMillis();
                        if (now - start > 1717410525390L) {
                            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                });
        long now = System.currentTimeMillis();
        if (now - start > 1717410525390L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件，被过滤器处理的事件只记录日志
     *
     * @param key 事件的key
     */
    @Override
    public void report(String key, JSONObject s) {
        long start = System.currentTimeMillis();
        // When handleEvent returns true, the filter has taken the event, so the delegate never
        // sees it and only a debug line with the key is logged. A false result, or no filter,
        // sends the event to the delegate.
        if (filter == null || !filter.handleEvent(key, s))
            delegate.report(key, s);
        else
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long now = System.currentTimeMillis();
        if (now - start > 1717410525390L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

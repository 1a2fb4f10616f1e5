/*
 * Runs a Runnable once after an initial delay and then repeatedly every interval, timed through
 * messages on its own Handler. schedule stores the task and timings and calls dispatch, which
 * posts a start or resume message. The handler turns that message into a chain of ticks, each of
 * which reruns the task and reschedules itself. Whether the first delayed run has ever happened is
 * kept in started and persisted through PrefsStore, so after a restart the chain resumes with a
 * full interval instead of the initial delay. cancel drops queued ticks, and execute runs the task
 * at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Periodic Task Scheduler
 */
public class PeriodicTaskScheduler {
    private static final int MSG_RESTART = 0;// 取消并重新倒数
    private static final int MSG_START = 1;//首次开始倒数
    private static final int MSG_RESUME = 2;//恢复倒数
    private static final int MSG_TICK = 3; // 定时通知

    /**
     * Only schedule sets these, so task is null until it runs. The handler reads delay and
     * interval when it processes a message, not when the message is posted.
     */
    private Runnable task;
    private long delay, interval;
    /**
     * Created on the constructing thread with the no-argument Handler constructor, which needs a
     * Looper on that thread and throws otherwise. Every tick, and every task run that comes from a
     * tick, happens on that Looper's thread.
     */
    private Handler handler = new TickHandler();
    private PrefsStore store;
    private boolean started;//已启动状态，持久化保存
    /**
     * True means no tick chain has been started since construction or the last cancel. dispatch
     * posts only when it is true, so repeated dispatch calls do not start parallel chains.
     */
    private boolean pending;//等待倒数的标记

    public PeriodicTaskScheduler() {
        store = new PrefsStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Read once here; later writes go through markStarted, which updates both this field and
        // the store.
        started = store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pending = true;// 初始化为等待状态
    }

    public static long getDelay(PeriodicTaskScheduler iConfigJsonObject) {
        long startTime = System.currentTimeMillis();
        long delay = iConfigJsonObject.delay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delay;
    }

    public static void triggerStart(PeriodicTaskScheduler iConfigJsonObject) {
        long startTime = System.currentTimeMillis();
        iConfigJsonObject.markStarted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录已启动状态
     */
    private void markStarted() {
        long startTime = System.currentTimeMillis();
        started = true;
        store.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Runnable getTask(PeriodicTaskScheduler iConfigJsonObject) {
        long startTime = System.currentTimeMillis();
        Runnable task = iConfigJsonObject.task;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public static long getInterval(PeriodicTaskScheduler iConfigJsonObject) {
        long startTime = System.currentTimeMillis();
        long interval = iConfigJsonObject.interval;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interval;
    }

    /**
     * 立即执行任务
     */
    public void execute() {
        long startTime = System.currentTimeMillis();
        // Cancelling first drops queued ticks, so no periodic run is pending after this call until
        // dispatch or schedule is called again. The task runs on the calling thread, not the
        // handler's.
        cancel();
        task.run();
        if (!started) { // 首次执行时记录
            markStarted();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消任务
     */
    public void cancel() {
        long startTime = System.currentTimeMillis();
        // Only MSG_TICK is removed; a start or resume message that is already queued stays in
        // place and will still post a new tick.
        handler.removeMessages(MSG_TICK);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pending = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调度创建任务
     */
    public void schedule(Runnable task, long delay, long interval) {
        long startTime = System.currentTimeMillis();
        this.task = task;
        this.delay = delay;
        this.interval = interval;
        dispatch();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发任务事件
     */
    public void dispatch() {
        long startTime = System.currentTimeMillis();
        if (pending) {
            if (!started) { // 开始倒数
                handler.sendEmptyMessage(MSG_START);
            } else { // 恢复倒数
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cleared even when nothing was posted, so a later dispatch posts again only after cancel
        // sets pending back to true.
        pending = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TickHandler extends Handler {
        private TickHandler() {}

        /**
         * 处理消息
         */
        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_RESTART: // 重启倒数
                    removeMessages(MSG_TICK);
                    // A restart waits a full interval, not the initial delay, and removes queued
                    // ticks first so that only one chain remains.
                    sendEmptyMessageDelayed(MSG_TICK, getInterval(PeriodicTaskScheduler.this));
                    break;
                case MSG_START: // 开始
                    Message message = Message.obtain();
                    message.what = MSG_TICK;
                    // arg1 carries the delay so the tick handler can tell this first tick from
                    // later ones, which are empty messages with arg1 0. Example: delay 5000 and
                    // interval 60000 give a first run at 5 s, marked by arg1 5000, then a run
                    // every 60 s.
                    message.arg1 = (int) getDelay(PeriodicTaskScheduler.this);
                    sendMessageDelayed(message, getDelay(PeriodicTaskScheduler.this));
                    break;
                case MSG_RESUME:// 恢复
                    // Used when started is already true, so after a restart the first run waits
                    // interval rather than delay.
                    sendEmptyMessageDelayed(MSG_TICK, getInterval(PeriodicTaskScheduler.this));
                    break;
                case MSG_TICK: // 执行
                    PeriodicTaskScheduler.getTask(PeriodicTaskScheduler.this).run();
                    // 首次倒数的消息在 arg1 中带有延迟时长
                    if (msg.arg1 == (int) getDelay(PeriodicTaskScheduler.this)) {
                        PeriodicTaskScheduler.triggerStart(PeriodicTaskScheduler.this);
                    }
                    // Rescheduled unconditionally, so the chain continues until cancel or execute
                    // removes it.
                    sendEmptyMessageDelayed(MSG_TICK, getInterval(PeriodicTaskScheduler.this));
                    break;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524766L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

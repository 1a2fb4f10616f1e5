/*
 * Loads an ad from a main position and, when a backup position is given, from that backup position
 * in parallel, then shows one of them. Both ad components report through a single AdListener built
 * in loadAd. That listener records results in the shared atomic flags and passes one load result,
 * a dismissal or status changes on to the caller's AdCallback. scheduleTimeouts posts two
 * main-thread timers: onElapsed lets a backup ad that has already loaded count as loaded, and
 * onTimeout reports expiry if no load has been delivered yet. The lock keeps load delivery and
 * expiry from both happening. show picks the loaded ad with the higher eCPM, displays it and
 * starts a timer that force-closes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoader3 {
    public final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // 等待超时秒数,-1 表示尚未读取
    private int timeout = -1;
    /**
     * Stays -1 until onElapsed or onTimeout runs. While it is -1, the backup ad's load check
     * compares -1000 against the wait time, which fails for any non-negative wait.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Set only after callback.onAdLoaded has been called under the lock, and never reset here. So
     * the caller gets at most one load notice from each instance.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    // 主广告加载成功
    private final AtomicBoolean adShown = new AtomicBoolean(false);
    // 次广告加载成功
    private final AtomicBoolean dualMode = new AtomicBoolean(false);
    // 主广告加载失败
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    // 次广告加载失败
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    // 广告加载计时已到
    private final AtomicBoolean primaryReady = new AtomicBoolean(false);
    // 同步锁
    private final Object lock = new Object();
    // 是否存在次广告
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);

    /**
     * Holds only the onElapsed and onTimeout runnables, so clearMainCallbacks cancels both
     * together.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the show timer that ends in onShowTimeout. The main ad's end and failure events
     * clear it; the backup ad's events do not.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Built anew by each loadAd call. onElapsed calls it directly, so it must exist before the
     * timers fire with the backup flag set.
     */
    private AdListener listener;
    /**
     * May be null; each use checks for that, and events that arrive while it is unset are dropped.
     */
    private AdCallback callback;
    private AdComponent primaryAd;
    private AdComponent secondaryAd;
    /**
     * Chosen by the latest show call and null before one. onShowTimeout closes whatever it holds.
     */
    private AdComponent currentAd;

    /**
     * Outward events: one load result, expiry from onTimeout, dismissal when every position fails,
     * a show-failure notice through onAdTimeout, and a validity flag from the visibility,
     * completion and skip events.
     */
    public interface AdCallback {

        void onAdStatus(boolean isSuccess);

        void onAdTimeout();

        void onAdExpired();

        void onAdDismissed();

        void onAdShowing();

        void onAdLoaded();
    }

    /**
     * 加载广告
     *
     * @param context  上下文
     * @param adPos    广告位
     * @param adPosSub 备用广告位
     */
    public void loadAd(@NonNull Context context, @NonNull String adPos, @Nullable String adPosSub, @NonNull ViewGroup container) {
        listener = new AdListener() {
            public boolean clicked = false;

            // The flag it passes is the isAdValid result computed by whichever ad component raised
            // the event.
            private void notifyStatus(boolean isSuccess) {
                String tag = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onAdStatus(isSuccess);
                }
            }

            @Override
            public void onAdVisibility(boolean isSuccess) {
                notifyStatus(isSuccess);
            }

            @Override
            public void onAdHidden() {
                // Reached from the main ad's onAdShowFailed, so the caller sees a failed display
                // as onAdTimeout.
                String tag = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onAdTimeout();
                }
            }

            @Override
            public void onAdCompleted(boolean isSuccess) {
                notifyStatus(isSuccess);
            }

            @Override
            public void onAdSkipped(boolean isSuccess) {
                notifyStatus(isSuccess);
            }

            @Override
            public void onAdPresented() {
                if (callback != null) {
                    callback.onAdShowing();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String msg) {
                // 如果存在次广告位
                if (hasSecondary.get()) {
                    // 双广告位都加载失败
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        String tag = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String failMsg = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + msg;
                        clearMainCallbacks();
                        if (callback != null) {
                            callback.onAdDismissed();
                        }
                        // 其中一个已加载成功则按加载成功处理
                    } else if (adShown.get() || dualMode.get()) {
                        // Calls this listener's own onAdLoaded, so the lock, the expiry check and
                        // the finished flag still apply. A repeat call after an earlier delivery
                        // does nothing.
                        onAdLoaded();
                    }
                    // 单广告位加载失败
                } else if (primaryFailed.get()) {
                    String tag = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String failMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + msg;
                    clearMainCallbacks();
                    if (callback != null) {
                        callback.onAdDismissed();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // 同步双广告,同时只进一个
                synchronized (lock) {
                    // 加载计时尚未到达
                    if (!primaryReady.get()) {
                        // Cancels the pending onElapsed and onTimeout, so onAdExpired cannot
                        // follow a delivered load. This happens even when no callback is set.
                        clearMainCallbacks();
                        if (callback != null && !finished.get()) {
                            String tag = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            callback.onAdLoaded();
                            finished.set(true);
                        }
                    }
                }
            }
        };
        if (!TextUtils.isEmpty(adPosSub)) {
            hasSecondary.set(true);
        }
        // 加载主广告
        loadPrimaryAd(context, adPos, container, listener);
        if (hasSecondary.get()) {
            loadSecondaryAd(context, adPosSub, container, listener);
        }
    }

    /**
     * 加载主广告
     *
     * @param context  上下文
     * @param adPos    广告位
     * @param listener 回调
     */
    private void loadPrimaryAd(Context context, String adPos, ViewGroup container, @NonNull AdListener
            listener) {
        AdRequest req = new AdRequest();
        req.setContext(context);
        req.setAdPosition(adPos);
        req.setContainer(container);
        req.setPreload(true);
        req.setScene(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        primaryAd = ComponentManager.Companion.getInstance().getAdService()
                .loadAd(req, new AdCallback4() {
                    private boolean isAdValid() {
                        // Reads primaryAd at call time through the static accessor, so it returns
                        // false after release has cleared it.
                        return AdLoader3.getPrimaryAd(AdLoader3.this) != null && AdLoader3.getPrimaryAd(AdLoader3.this).getAdInfo() != null
                                && ComponentManager.Companion.getInstance().getAdService()
                                .isValidAdSource(AdLoader3.getPrimaryAd(AdLoader3.this).getAdInfo().getAdSource());
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdSkip() {
                        // Ending the ad cancels the pending show timer, so onShowTimeout will not
                        // force-close an ad that is already finished.
                        AdLoader3.getTimeoutHandler(AdLoader3.this).removeCallbacksAndMessages(null);
                        listener.onAdSkipped(isAdValid());
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                        String tag = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        listener.onAdPresented();
                    }

                    @Override
                    public void onAdShowFailed(AdResultData errData) {
                        super.onAdShowFailed(errData);
                        // A failed display cancels the show timer and is reported as onAdHidden.
                        AdLoader3.getTimeoutHandler(AdLoader3.this).removeCallbacksAndMessages(null);
                        String tag = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String errMsg = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        errMsg += errData.getMessage();
                        errMsg += StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        listener.onAdHidden();
                    }

                    @Override
                    public void onAdLoaded() {
                        String tag = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        // Set before notifying, so that show and the failure branch in the
                        // listener see the main ad as loaded.
                        adShown.set(true);
                        // The main ad reports straight away. The backup ad is held back until the
                        // elapsed mark has been reached.
                        listener.onAdLoaded();
                    }

                    @Override
                    public void onAdComplete() {
                        AdLoader3.getTimeoutHandler(AdLoader3.this).removeCallbacksAndMessages(null);
                        listener.onAdCompleted(isAdValid());
                    }

                    @Override
                    public void onAdVisibilityChanged() {
                        AdLoader3.getTimeoutHandler(AdLoader3.this).removeCallbacksAndMessages(null);
                        listener.onAdVisibility(isAdValid());
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        String tag = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String failMsg = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + errMsg;
                        AdLoader3.getTimeoutHandler(AdLoader3.this).removeCallbacksAndMessages(null);
                        // Must be set before listener.onAdFailed, which reads it to decide between
                        // waiting and dismissing.
                        primaryFailed.set(true);
                        listener.onAdFailed(errMsg);
                    }
                });
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{});
        msg += adPos;
        msg += StringDecoder.decode(new byte[]{},
                new byte[]{});
        startAd(primaryAd);
    }

    /**
     * 加载次广告
     *
     * @param context  上下文
     * @param adPos    广告位
     * @param listener 回调
     */
    private void loadSecondaryAd(Context context, String adPos, ViewGroup container, AdListener
            listener) {
        AdRequest req = new AdRequest();
        req.setContext(context);
        req.setAdPosition(adPos);
        req.setContainer(container);
        req.setPreload(true);
        req.setScene(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdService()
                .loadAd(req, new AdCallback4() {
                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdSkip() {
                        // The backup callbacks never touch the show timer; only the main ad's
                        // events clear it.
                        listener.onAdSkipped(isAdValid());
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                        String tag = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        listener.onAdPresented();
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        String tag = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String failMsg = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + errMsg;
                        // Set before the listener reads both failure flags.
                        secondaryFailed.set(true);
                        listener.onAdFailed(errMsg);
                    }

                    @Override
                    public void onAdLoaded() {
                        String tag = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        dualMode.set(true);
                        // Passes the load on only once the elapsed mark has covered the wait time.
                        // For example, with a 3000 ms wait, onElapsed stores 3, and 3 × 1000 >=
                        // 3000 then lets a later backup load through. Before that, onElapsed
                        // itself delivers the backup load once it fires.
                        if (AdLoader3.getElapsedSeconds(AdLoader3.this).get() * 1000 >= AdLoader3.getTimeoutMillis(AdLoader3.this)) {
                            listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdComplete() {
                        listener.onAdCompleted(isAdValid());
                    }

                    @Override
                    public void onAdVisibilityChanged() {
                        listener.onAdVisibility(isAdValid());
                    }

                    private boolean isAdValid() {
                        return AdLoader3.getSecondaryAd(AdLoader3.this) != null && AdLoader3.getSecondaryAd(AdLoader3.this).getAdInfo() != null
                                && ComponentManager.Companion.getInstance().getAdService()
                                .isValidAdSource(AdLoader3.getSecondaryAd(AdLoader3.this).getAdInfo().getAdSource());
                    }
                });
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{});
        msg += adPos;
        startAd(secondaryAd);
    }

    /**
     * 等待超时到达前触发
     * 作用:记录已等待秒数,若次广告已加载成功则通知加载完成
     *
     * @param timeoutMillis 超时时间
     */
    private void onElapsed(int timeoutMillis) {
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{});
        msg += timeoutMillis;
        msg += StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Turns milliseconds into whole seconds, so 3000 becomes 3. That is the value the backup
        // ad's load check multiplies back by 1000.
        elapsedSeconds.set(timeoutMillis / 1000);
        // Covers a backup ad that loaded before this timer fired, since its own check failed while
        // elapsedSeconds was still -1.
        if (dualMode.get()) {
            listener.onAdLoaded();
        }
    }

    /**
     * 广告加载计时到达
     * 作用:若仍未回调加载完成则通知超时
     *
     * @param timeoutMillis 超时时间
     */
    private void onTimeout(int timeoutMillis) {
        // Receives the configured request time rather than the shorter wait time, for example 5000
        // ms, which stores 5.
        elapsedSeconds.set(timeoutMillis / 1000);
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{});
        msg += elapsedSeconds.get();
        msg += StringDecoder.decode(new byte[]{},
                new byte[]{});
        synchronized (lock) {
            // 尚未回调加载完成
            if (!finished.get()) {
                // Once set, every later listener.onAdLoaded skips delivery. It is set under the
                // lock, so a load in progress either delivers first, which blocks this branch, or
                // is refused.
                primaryReady.set(true);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onAdExpired();
                }
            }
        }
    }

    /**
     * 广告显示后超时监听器
     * 作用:展示计时到达后关闭当前广告
     *
     * @param timeoutMillis 超时时间
     */
    private void onShowTimeout(int timeoutMillis) {
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{});
        msg += timeoutMillis;
        msg += StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (currentAd != null) {
            // Closes the component picked by the most recent show. Nothing happens when show found
            // no loaded ad.
            currentAd.forceClose();
        }
    }

    private void startAd(AdComponent adComponent) {
        // The component is initialised before it is asked to load.
        adComponent.init();
        adComponent.load();
    }

    /**
     * 获取等待超时时间
     */
    private int computeTimeoutMillis() {
        // The lower of the stored seconds and the configured milliseconds wins. For example, 3 s
        // against 5000 gives 3000, and 8 s against 5000 gives 5000.
        int timeoutMillis = this.getTimeout() * 1000;
        int configTimeoutMillis = RequestTimeoutConfig.getInstance()
                .getTimeoutMillis();
        return timeoutMillis >= configTimeoutMillis ? configTimeoutMillis : timeoutMillis;
    }

    /**
     * 移除超时监听器
     */
    public void clearMainCallbacks() {
        // Leaves timeoutHandler alone, so a running show timer survives this call.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * After this, isAdValid in both callbacks returns false. currentAd still refers to whichever
     * component was last shown.
     */
    public void release() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }

    public AdComponent getCurrentAd() {
        return currentAd;
    }

    // 展示广告,同时开启一个倒计时
    public void show(Activity activity) {
        //获取最后要展示的广告组件
        currentAd = null;
        // The main ad is the default whenever it has loaded.
        if (adShown.get()) {
            currentAd = primaryAd;
        }
        if (dualMode.get()) {
            if (currentAd == null) {
                currentAd = secondaryAd;
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                msg += computeTimeoutMillis();
                msg += StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                // currentAd is primaryAd at this point. The backup ad replaces it only if its eCPM
                // is strictly higher: 12.0 against 15.5 picks the backup, and a tie keeps the main
                // ad.
                double primaryPrice = getCurrentAd().getAdInfo().getEcpm();
                double secondPrice = secondaryAd.getAdInfo().getEcpm();
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                msg += primaryPrice;
                msg += StringDecoder.decode(new byte[]{},
                        new byte[]{});
                msg += secondPrice;
                if (secondPrice > primaryPrice) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }
        if (currentAd != null) {
            currentAd.beforeShow();
            currentAd.show(activity);
            // Falls back to an empty string when the component has no load info.
            String data = currentAd.getLoadInfo() != null ? currentAd.getLoadInfo().getAdId() : "";
            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            msg += data;
            // This count is used as a number of seconds for the show timer, and -1 turns the timer
            // off. For example, 5 gives a 5000 ms delay, and onShowTimeout receives 5.
            int scheduleTime = RequestTimeoutConfig.getInstance().getRetryCount();
            if (scheduleTime != -1) {
                // Clears any earlier show timer so that only one is pending at a time.
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler.postDelayed(() -> onShowTimeout(scheduleTime), scheduleTime * 1000L);
            } else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            // With no loaded ad nothing is shown, and any leftover show timer is cancelled.
            timeoutHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }

    // 调度超时
    public void scheduleTimeouts() {
        // Clears earlier timers so that a repeated call restarts both timers instead of stacking
        // them.
        clearMainCallbacks();
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // This uses the raw configured milliseconds, with no limit from the wait time, while the
        // local timeout below hides the field of the same name. Example: a stored 3 s and a config
        // of 5000 give onElapsed at 2990 ms and onTimeout at 5000 ms.
        int scheduleTime = RequestTimeoutConfig.getInstance().getTimeoutMillis();
        //获取等待超时时间
        int timeout = computeTimeoutMillis();
        // 存在等待超时
        if (timeout > 0) {
            // Fires 10 ms before the wait time ends. When the wait is 0 this timer is skipped, and
            // elapsedSeconds stays -1 until onTimeout.
            mainHandler.postDelayed(() -> onElapsed(timeout), timeout - 10);
        }
        // 广告计时超时器
        mainHandler.postDelayed(() -> onTimeout(scheduleTime), scheduleTime);
    }

    public int getTimeout() {
        // The value is read lazily from the config store the first time and then cached. If the
        // store returns -1, it is read again on the next call.
        if (timeout == -1) {
            timeout = SplashConfigStore.getInstance().getSplashTimeout();
        }
        return timeout;
    }

    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeout;

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * String.split treats the decoded separator as a regular expression. Returns null rather
         * than an empty array when no group is set.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
    }

    /**
     * These static accessors read the fields at call time, so the anonymous callbacks see later
     * changes such as release clearing the components.
     */
    public static AdComponent getPrimaryAd(AdLoader3 adLoader3) {
        return adLoader3.primaryAd;
    }

    public static AtomicBoolean getPrimaryFailed(AdLoader3 adLoader3) {
        return adLoader3.primaryFailed;
    }

    public static AtomicBoolean getSecondaryFailed(AdLoader3 adLoader3) {
        return adLoader3.secondaryFailed;
    }

    public static AtomicInteger getElapsedSeconds(AdLoader3 adLoader3) {
        return adLoader3.elapsedSeconds;
    }

    public static Object getLock(AdLoader3 adLoader3) {
        return adLoader3.lock;
    }

    public static int getTimeoutMillis(AdLoader3 adLoader3) {
        return adLoader3.computeTimeoutMillis();
    }

    public static AtomicBoolean getDualMode(AdLoader3 adLoader3) {
        return adLoader3.dualMode;
    }

    public static AdComponent getSecondaryAd(AdLoader3 adLoader3) {
        return adLoader3.secondaryAd;
    }

    public static AtomicBoolean getAdShown(AdLoader3 adLoader3) {
        return adLoader3.adShown;
    }

    public static AtomicBoolean getHasSecondary(AdLoader3 adLoader3) {
        return adLoader3.hasSecondary;
    }

    public static Handler getTimeoutHandler(AdLoader3 adLoader3) {
        return adLoader3.timeoutHandler;
    }

    public static AtomicBoolean getFinished(AdLoader3 adLoader3) {
        return adLoader3.finished;
    }

    public static AdCallback getCallback(AdLoader3 adLoader3) {
        return adLoader3.callback;
    }

    public static AtomicBoolean getPrimaryReady(AdLoader3 adLoader3) {
        return adLoader3.primaryReady;
    }

    /**
     * A single event sink shared by the main and backup components. The failure and load events
     * depend on the flags that each component sets before calling in.
     */
    public interface AdListener {
        void onAdHidden();

        void onAdVisibility(
                boolean isSuccess
        );

        void onAdCompleted(
                boolean isSuccess
        );

        void onAdSkipped(
                boolean isSuccess
        );

        void onAdPresented();

        void onAdClicked();

        void onAdFailed(
                String msg
        );

        void onAdLoaded();
    }
}

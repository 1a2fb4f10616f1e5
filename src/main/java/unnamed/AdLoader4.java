/*
 * Coordinates one rewarded ad load, gated by a cached eligibility check and by a wait time that
 * may arrive before or after the caller asks. handleWait reads the stored wait time: 0 means none
 * has arrived yet, so it marks the loader as waiting and starts a 5-second timer; NO_WAIT reports
 * failure; any other value loads an ad. onWaitTimeReceived either resumes a waiting caller
 * (stopping the timer) or stores the value for the next handleWait. A load goes through the debug
 * price override or the ad service module, then posts the ad info through SignedRequestClient.
 * Every outcome ends in notifyResult, except timer expiry, which calls notifyWaitFinished.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Process-wide singleton, so the wait flag, stored wait time and eligibility cache are shared by
 * all callers.
 */
public class AdLoader4 {
    /**
     * Wait time meaning no ad should load; both entry points answer it with notifyResult(false,
     * false).
     */
    public static final long NO_WAIT = -1;
    private static volatile AdLoader4 instance;
    /**
     * 0 means no wait time has arrived yet; it is written only by onWaitTimeReceived when nobody
     * is waiting, and no code here resets it.
     */
    private final AtomicLong pendingWaitTime = new AtomicLong(0L);
    /**
     * Eligibility cache: null until canShowAd first runs, after which it never changes for this
     * instance.
     */
    private Boolean adAllowed;
    /**
     * True only from handleWait starting the timer until the timer fires or onWaitTimeReceived
     * consumes it.
     */
    private AtomicBoolean waiting = new AtomicBoolean(false);
    /**
     * Module of the load in progress; loadAd cancels and replaces it each time.
     */
    public AdModule pendingRequest;
    private Disposable timerDisposable;

    private AdLoader4() {
    }

    /**
     * 等待结束，通知目标类处理。
     */
    private void notifyWaitFinished() {
        // The false status is posted before the reward service hears the wait ended, so sticky
        // subscribers already see the not-ready state.
        postStatusEvent(false);
        // 请求等待结束
        ComponentManager.Companion.getInstance().getRewardService().onWaitFinished();
    }

    /**
     * Sends the ad's unit id, price, source and timestamp as JSON through the signed, retrying
     * client. Success goes to onRequestSuccess and a Volley error to onAdRequestError. An
     * exception while building the request, such as a JSONException, is reported at once as
     * notifyResult(true, false).
     */
    private void requestAd(AdInfo2 adInfo) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPrice());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdSource());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getTimestamp());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.toString();
            SignedRequestClient.getInstance().postSignedWithRetry(jSONObject, obj -> onRequestSuccess(adInfo, obj), (me) -> onAdRequestError(me));
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }

    /**
     * One-shot 5000 ms timer on the io scheduler that emits once into onTimerTick; the disposable
     * is kept so cancelTimer can stop it if a wait time arrives first.
     */
    private void startTimer() {
        // 5秒后触发
        timerDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(d -> onTimerTick(d));
    }

    /**
     * A network failure is reported the same way as a build exception: an attempt was made (true)
     * and it failed (false).
     */
    private void onAdRequestError(VolleyError me) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyResult(true, false);
    }

    /**
     * 获取本类实例
     * @return 返回当前本类实例
     */
    public static AdLoader4 getInstance() {
        // DCL
        if (instance == null) {
            // Double-checked locking; the volatile field makes other threads see a fully
            // constructed instance.
            synchronized (AdLoader4.class) {
                if (instance == null) {
                    instance = new AdLoader4();
                }
            }
        }
        return instance;
    }

    /**
     * The sticky post lets subscribers that register later still receive the last status.
     */
    private void postStatusEvent(boolean z) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + z;
        // 获取中通知广播事件
        ComponentManager.Companion.getInstance().getNotifyService().notifyStatusChanged();
        EventBus.getDefault().postSticky(new RewardEventHandler(z));
    }

    /**
     * 请求成功后处理
     * @param adInfo 广告信息
     * @param jSONObject 请求结果
     */
    private void onRequestSuccess(final AdInfo2 adInfo, final JSONObject jSONObject) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // 设置广告已请求成功
        AppSettings.getInstance().setPrefBoolean(true);
        AppSettings.getInstance().setPrefString(String.valueOf(adInfo.getPrice()));
        notifyResult(true, true);
    }

    /**
     * Cancels the module that is still loading and drops the reference so that loadAd can install
     * a new one.
     */
    private void cancelPendingRequest() {
        if (pendingRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }

    /**
     * Acts only when debug is enabled and the debug price is non-empty and differs from a default
     * string. It builds a synthetic reward-video AdInfo2 and sends it straight to requestAd,
     * skipping the ad service. For example, "2.5" is sent with price 2.5.
     */
    private boolean tryRequestFromDebug() {
        if (DebugConfig.isDebugEnabled()) {
            String nativeAdIdLocal = InformationEdit.getDebugPrice();
            if (!TextUtils.isEmpty(nativeAdIdLocal)) {
                String nativeAdIdDefault = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (!nativeAdIdDefault.equals(nativeAdIdLocal)) {
                    AdInfo2 adInfoTemp = new AdInfo2();
                    adInfoTemp.setAdUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfoTemp.setRequestId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfoTemp.setAdSourceType(AInfoAdSourceType.REWARD_VIDEO);
                    adInfoTemp.setPlacementName(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    double price = 0.0D;
                    try {
                        price = Double.parseDouble(nativeAdIdLocal);
                    } catch (NumberFormatException nfe) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Returning false on an unparsable price makes loadAd fall back to a
                        // normal load.
                        return false;
                    }
                    adInfoTemp.setPrice(price);
                    requestAd(adInfoTemp);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * shouldWait is false when no load was attempted (not allowed or NO_WAIT) and true after an
     * attempt.
     */
    private void notifyResult(boolean shouldWait, boolean status) {
        postStatusEvent(status);
        ComponentManager.Companion.getInstance().getRewardService().onWaitResult(shouldWait, status);
    }

    /**
     * Clearing the flag makes a late onWaitTimeReceived store its value instead of loading.
     */
    private void onTimerTick(Long d) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        waiting.set(false);
        notifyWaitFinished();
    }

    private void loadAd(final long waitTime) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The debug path wins; a normal load runs only when it sent nothing.
        if (!tryRequestFromDebug()) {
            cancelPendingRequest();
            AdRequest adRequest = new AdRequest();
            adRequest.setContext(AppUtils3.getApplication());
            // The wait time is passed as text, for example 3000 becomes "3000".
            adRequest.setWaitTime(String.valueOf(waitTime));
            pendingRequest = ComponentManager.Companion.getInstance().getAdService().createAdModule(adRequest);
            // The callback is set before load() so that no result can be missed.
            pendingRequest.setCallback(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The module may have been cancelled and cleared before this callback ran;
                    // this is reported as a failure.
                    if (AdLoader4.this.pendingRequest == null) {
                        notifyResult(true, false);
                        return;
                    }

                    AdInfo2 adInfo = AdLoader4.this.pendingRequest.getAdInfo();
                    if (adInfo == null) {
                        notifyResult(true, false);
                        return;
                    }
                    // The loaded ad's info goes to the server; the final result comes from
                    // requestAd's callbacks.
                    requestAd(adInfo);
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    super.onAdFailed(errorMessage);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    notifyResult(true, false);
                }
            });
            pendingRequest.load();
        }
    }

    /**
     * 是否可以请求广告
     * @return 是否可以请求广告
     */
    public boolean canShowAd() {
        // Decided once: feature disabled gives false; a needed refresh gives true; otherwise the
        // result is true only when the account id is empty and the flag is unset.
        if (adAllowed == null) {
            if (!AppSettings.getInstance().isFeatureEnabled()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAllowed = Boolean.FALSE;
                return false;
            } else if (AppSettings.getInstance().needsRefresh()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAllowed = Boolean.TRUE;
                return true;
            } else if (TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountService().getAccountId()) && !AppSettings.getInstance().isFlagSet()) {
                // This branch does not return and falls through to return the cached TRUE.
                adAllowed = Boolean.TRUE;
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAllowed = Boolean.FALSE;
                return false;
            }
        }
        return adAllowed;
    }

    public void onWaitTimeReceived(long waitTime) {
        // A caller is blocked in the 5-second wait, so this value is used now rather than stored.
        if (waiting.get()) {
            waiting.set(false);
            cancelTimer();
            // For example, 3000 loads with 3000 and -1 reports failure.
            if (waitTime != NO_WAIT) {
                loadAd(waitTime);
            } else {
                notifyResult(false, false);
            }
        } else {
            // No caller is waiting, so the value is kept for the next handleWait; if the timer has
            // already fired, that caller was notified.
            pendingWaitTime.set(waitTime);
        }
    }

    public void handleWait() {
        if (canShowAd()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingWaitTime.get();
            long currentTime = pendingWaitTime.get();
            // No wait time yet: wait up to 5 s for onWaitTimeReceived.
            if (currentTime == 0L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waiting.set(true);
                startTimer();
            } else if (currentTime == NO_WAIT) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waiting.set(false);
                notifyResult(false, false);
            } else {
                waiting.set(false);
                loadAd(currentTime);
            }
        } else {
            waiting.set(false);
            notifyResult(false, false);
        }
    }

    /**
     * The field is not cleared, and disposing a timer that has already fired has no further effect
     * in RxJava.
     */
    public void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }
}

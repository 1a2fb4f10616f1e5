/*
 * Wraps a reward-video ad from the com.qq.e SDK as a bidding ad source. onBidReady builds a
 * listener, creates the ad and starts loading it. The SDK then drives the listener callbacks,
 * which turn load, show, click, reward, completion, close and error events into calls on the
 * inherited eventListener and adInfo. The loaded flag is set once in onADLoad; it makes later load
 * callbacks no-ops and decides whether an error counts as a load failure or a post-load error.
 * showAd needs rewardVideoAd from onBidReady and registers adKey with ActivityAdManager before
 * showing. Bid outcomes go back to the SDK through onAdReadyAbstract and onAdFailedAbstract.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdController extends BaseNativeAdSource {
    /**
     * Null until onBidReady creates it. isAdShown, showAd, onAdReadyAbstract and
     * onAdFailedAbstract check for null, but getAdInfoJson passes it to parseBidResult as it is.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Built from a helper-produced prefix, the position type and this object's hashCode. Two
     * controllers for the same position type therefore get distinct keys unless their hash codes
     * collide.
     */
    private String adKey;
    /**
     * Four entries filled in the constructor, in this order. showAd hands them to
     * ActivityAdManager together with adKey.
     */
    private ArrayList<String> reportKeys;
    /**
     * Set by the first onADLoad and never cleared here. It suppresses repeated load callbacks and
     * sends onError down the post-load branch instead of the load-failure branch.
     */
    private boolean loaded = false;
    /**
     * Set only in showAd, just before showAD, and nothing in this class clears it. As a result
     * showAd reaches showAD at most once per controller.
     */
    private boolean showing = false;

    /**
     * All arguments go unchanged to the base class. Only the key and the report-key list are built
     * here.
     */
    public RewardVideoAdController(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 adEventListener2, ConfigState configState, String str) {
        super(context, adBase, configItem, adEventListener2, configState, str);
        this.adKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + configItem.getAdPositionType() + hashCode();
        ArrayList<String> arrayList = new ArrayList<>();
        this.reportKeys = arrayList;
        arrayList.add(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        this.reportKeys.add(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        this.reportKeys.add(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        this.reportKeys.add(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onBidReady() {
        // This start time and the check at the end of the method measure only listener setup, ad
        // creation and the loadAD call, not the callbacks that run later. Each callback has its
        // own timing.
        long start = System.currentTimeMillis();
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                Logger.debugSplit(RewardVideoAdController.this.logTag, RewardVideoAdController.this.toString() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410524628L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClick() {
                long start = System.currentTimeMillis();
                Logger.debugSplit(RewardVideoAdController.this.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (RewardVideoAdController.this.eventListener != null) {
                    // adInfo's visible flag is updated from ActivityAdManager before onAdClicked,
                    // so the listener sees the new value. With no eventListener, a click is only
                    // logged and adInfo is left alone.
                    RewardVideoAdController.this.adInfo.setVisible(ActivityAdManager.getInstance().isRepeatedTouch());
                    RewardVideoAdController.this.eventListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410524628L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long start = System.currentTimeMillis();
                Logger.debugSplit(RewardVideoAdController.this.logTag, RewardVideoAdController.this.toString() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // Exposure is reported here, right before the close; onADExpose itself only logs.
                // The visible flag is refreshed between the two notifications.
                if (RewardVideoAdController.this.eventListener != null) {
                    RewardVideoAdController.this.eventListener.onAdExposed();
                    RewardVideoAdController.this.adInfo.setVisible(ActivityAdManager.getInstance().isRepeatedTouch());
                    RewardVideoAdController.this.eventListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410524628L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long start = System.currentTimeMillis();
                Logger.debugSplit(RewardVideoAdController.this.logTag, RewardVideoAdController.this.toString() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // The value read from the reward map is only written to the log. The reward itself
                // reaches the event listener as onAdSkipped, carrying no data from the map.
                Object obj = map.get(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                Logger.debugSplit(RewardVideoAdController.this.logTag, RewardVideoAdController.this.toString() + obj);
                if (RewardVideoAdController.this.eventListener != null) {
                    RewardVideoAdController.this.eventListener.onAdSkipped();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410524628L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long start = System.currentTimeMillis();
                Logger.debugSplit(RewardVideoAdController.this.logTag, RewardVideoAdController.this.toString() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + RewardVideoAdController.this.tag + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + RewardVideoAdController.this.posId);
                // The result of removing adKey, which showAd registered before showAD, becomes
                // adInfo's pinned flag. The result of checkAndAddValue for the ad's user name
                // becomes its active flag. Both are set whether or not an eventListener exists.
                boolean removeMatchedKey = ActivityAdManager.getInstance().removeMatchedKey(RewardVideoAdController.this.adKey);
                RewardVideoAdController.this.adInfo.setPinned(removeMatchedKey);
                boolean isFirstOpen = ActivityAdManager.getInstance().checkAndAddValue(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), RewardVideoAdController.this.adInfo.getUserName());
                RewardVideoAdController.this.adInfo.setActive(isFirstOpen);
                // The SDK's show event is forwarded as onAdCompleted, and the later video-complete
                // event as onAdPlayed. A listener that changes this mapping must be updated in
                // both callbacks.
                if (RewardVideoAdController.this.eventListener != null) {
                    RewardVideoAdController.this.eventListener.onAdCompleted();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410524628L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                long start = System.currentTimeMillis();
                Logger.debugSplit(RewardVideoAdController.this.logTag, RewardVideoAdController.this.toString() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (RewardVideoAdController.this.eventListener != null) {
                    RewardVideoAdController.this.eventListener.onAdPlayed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410524628L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExpose() {
                long start = System.currentTimeMillis();
                // Exposure is logged only. The listener hears about it from onADClose instead.
                Logger.debugSplit(RewardVideoAdController.this.logTag, RewardVideoAdController.this.toString() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + RewardVideoAdController.this.tag + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + RewardVideoAdController.this.posId);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410524628L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoad() {
                long start = System.currentTimeMillis();
                Logger.debugSplit(RewardVideoAdController.this.logTag, RewardVideoAdController.this.toString() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + RewardVideoAdController.this.tag + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + RewardVideoAdController.this.posId);
                // A repeated load callback returns here, so price, extras and onAdLoaded are
                // handled once per controller.
                if (RewardVideoAdController.this.loaded) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717410524628L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                RewardVideoAdController.this.loaded = true;
                // The price is reported from ECPM and ECPM level, extras are handled and
                // loadSuccess is set before onAdLoaded fires. A listener reacting to the load
                // therefore already finds these in place.
                RewardVideoAdController.this.reportPrice(rewardVideoAd.getECPM(), RewardVideoAdController.this.rewardVideoAd.getECPMLevel());
                RewardVideoAdController.this.handleExtras(rewardVideoAd.getExtraInfo());
                RewardVideoAdController.this.loadSuccess = true;
                if (RewardVideoAdController.this.eventListener != null) {
                    RewardVideoAdController.this.eventListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410524628L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
                long start = System.currentTimeMillis();
                // With a null error the defaults apply and the callback ends after the log line,
                // because both branches below need a non-null error.
                int errorCode = adError != null ? adError.getErrorCode() : 500;
                String errorMsg = "";
                if (adError != null) {
                    errorMsg = adError.getErrorMsg();
                }
                Logger.debugSplit(RewardVideoAdController.this.logTag, RewardVideoAdController.this.toString() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + RewardVideoAdController.this.tag + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + RewardVideoAdController.this.posId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // Once loaded, an error removes adKey from ActivityAdManager and goes through
                    // recordError and notifyError. Before loading, it goes through reportEvent
                    // with arguments "", 0 and 3, then reportLoadError and handleLoadFailure. Both
                    // paths build the message as the error code, a helper-produced separator, then
                    // the SDK message.
                    if (RewardVideoAdController.this.loaded) {
                        ActivityAdManager.getInstance().removeMatchedKey(RewardVideoAdController.this.adKey);
                        RewardVideoAdController.this.recordError(adError.getErrorCode() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdController.this.notifyError(errorCode, errorMsg);
                    } else {
                        RewardVideoAdController.this.reportEvent("", 0, 3);
                        RewardVideoAdController.this.reportLoadError(adError.getErrorCode() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdController.this.handleLoadFailure();
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410524628L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Created with the context, posId and reqId held by the base class. The field is assigned
        // before loadAD, so onADLoad can read it even if the SDK calls back at once.
        rewardVideoAd = createRewardVideoAd(this.context, this.posId, listener, this.reqId);
        rewardVideoAd.loadAD();
        // Elapsed-time check that only prints when the threshold is exceeded
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524628L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingSupported() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524628L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524628L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524628L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onAdReadyAbstract() {
        long start = System.currentTimeMillis();
        RewardVideoAD rewardVideoAD = this.rewardVideoAd;
        if (rewardVideoAD != null) {
            rewardVideoAD.sendWinNotification(this.winPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524628L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailedAbstract(String failMessage, int i) {
        long start = System.currentTimeMillis();
        if (this.rewardVideoAd != null) {
            Logger.debugSplit(this.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdBase().getUnitId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.posId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + failMessage + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + i);
            this.rewardVideoAd.sendLossNotification(i, 1, failMessage);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524628L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getResult() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject object = getAdInfoJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524629L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    public JSONObject getAdInfoJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject object = parseBidResult(this.rewardVideoAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524629L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean isAdShown() {
        long start = System.currentTimeMillis();
        RewardVideoAD rewardVideoAD;
        // The showing flag covers the gap between showAd and the SDK's own hasShown becoming true.
        // Without an ad and with no showAd call, the result is false.
        boolean shown = this.showing || ((rewardVideoAD = this.rewardVideoAd) != null && rewardVideoAD.hasShown());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524628L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // A second call only logs a warning, so the keys are not registered twice and showAD is
        // not called again.
        if (this.showing) {
            Logger.warn((String) null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524629L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RewardVideoAD rewardVideoAD = this.rewardVideoAd;
        if (rewardVideoAD != null) {
            // If the SDK already reports the ad as shown, a warning is logged and showing stays
            // false. With a null ad the method does nothing beyond timing.
            if (!rewardVideoAD.hasShown()) {
                this.showing = true;
                // adKey is registered before showAD so it is in place when onADShow calls
                // removeMatchedKey. A post-load onError also removes it.
                ActivityAdManager.getInstance().putActivityKeywords(this.adKey, this.reportKeys);
                this.rewardVideoAd.showAD();
            } else {
                Logger.warn((String) null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524629L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

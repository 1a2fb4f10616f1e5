/*
 * Wraps the SDK's native express ad as a bid-capable ad source. onBidReady builds a listener,
 * sizes the ad to the configured container and requests an ad. The listener's onADLoaded stores
 * the first returned view in adView, reports its price and extras, sets loadSuccess and notifies
 * eventListener; the other callbacks log and forward exposure, click and close. showAd later
 * renders that stored view inside a centered wrapper added to the container, and win or loss
 * notifications go to the same view, so each later step depends on a load having filled adView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAd extends BaseNativeAdSource {

    /**
     * Set only in onADLoaded and null before then; showAd, the bid notifications and
     * buildExtraJson all read it, and the first three skip their work while it is null.
     */
    private NativeExpressADView adView;

    public NativeExpressAd(Context context, AdBase adBase,
                           PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener,
                           ConfigState configState, String requestId) {
        super(context, adBase, positionConfigItem, adEventListener, configState, requestId);
    }

    @Override
    public void onBidReady() {
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportEvent("", 0, 3);
                // Failure is handled first, then the SDK error code and message are reported
                // together as one string.
                handleLoadFailure();
                reportLoadError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load, and only the first view is kept
                // even if more come back.
                if (list != null && !list.isEmpty()) {
                    adView = list.get(0);
                    // Price reporting needs bound data; without it the ad still counts as loaded,
                    // just with no price reported.
                    AdData adData = adView.getBoundData();
                    if (adData != null) {
                        reportPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    handleExtras(adView.getExtraInfo());

                    // loadSuccess is set before eventListener is told, so the flag is already true
                    // when onAdLoaded runs.
                    loadSuccess = true;
                    if (eventListener != null) {
                        eventListener.onAdLoaded();
                    }
                } else {
                    handleLoadFailure();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (eventListener != null) {
                    // Exposure is what this source reports as completion; render success or
                    // failure is only logged.
                    eventListener.onAdCompleted();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (eventListener != null) {
                    eventListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // The SDK gets the activity when one is available, falling back to the context given at
        // construction.
        Context ctx = getActivity();
        if (ctx == null) {
            ctx = context;
        }

        // ad width in dp: the container's inner width, 320 by default
        int screenWidthDp = 320;
        // Example: a 1080 px container with 30 px padding on each side gives 1020 px, which on a
        // 3.0 density screen becomes 340 dp; a container not yet laid out has width 0, so the ad
        // keeps 320 dp.
        if (null != configState && null != configState.getContainer()) {
            ViewGroup container = configState.getContainer();
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                screenWidthDp = SizeUtils.px2dp(width);
            }
        }
        NativeExpressAD expressAD;
        // The request id is passed to the SDK only when it is non-empty; otherwise the constructor
        // without it is used.
        if (TextUtils.isEmpty(reqId)) {
            expressAD = new NativeExpressAD(ctx, new ADSize(screenWidthDp, ADSize.AUTO_HEIGHT), posId, listener);
        } else {
            expressAD = new NativeExpressAD(ctx, new ADSize(screenWidthDp, ADSize.AUTO_HEIGHT), posId, listener, reqId);
        }
        //设置广告是否自动播放/静音
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        expressAD.setVideoOption(option);

        // Asks for a single ad, in line with onADLoaded, which uses only element 0 of the returned
        // list.
        expressAD.loadAD(1);
    }

    @Override
    public boolean isAdReady() {
        return true;
    }

    @Override
    public Object getExtraData() throws Throwable {
        return buildExtraJson();
    }

    public JSONObject buildExtraJson() throws Throwable {
        // Bid details come from the loaded view; before a load adView is null and is passed on as
        // is.
        return parseBidResult(adView);
    }

    @Override
    public void showAd(Activity activity) {
        // The parent check keeps a repeated showAd from adding a view that is already attached,
        // which Android would reject with an exception.
        if (adView != null && adView.getParent() == null && configState != null) {
            ViewGroup adContainer = configState.getContainer();
            if (adContainer != null) {
                adView.render();

                FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // The wrapper spans the container's width and centers the ad, which is sized by
                // its own content.
                FrameLayout centeredContainer = new FrameLayout(activity);
                containerLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                adContainer.addView(centeredContainer, containerLp);

                FrameLayout.LayoutParams adViewLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                adViewLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                centeredContainer.addView(adView, adViewLp);
                // Destruction of the SDK view is tied to the wrapper being removed from the
                // screen.
                ViewRemoveUtils.setupRemoveListener(centeredContainer, adView, () -> {
                    destroyAdView();
                });
            }
        }
    }

    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onAdFailedAbstract(String msg, int winPrice) {
        // A loss is reported to the SDK only when an ad was loaded, passing the winning price and
        // the reason message.
        if (adView != null) {
            Logger.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            adView.sendLossNotification(winPrice, 1, msg);
        }
    }

    @Override
    public void onAdReadyAbstract() {
        if (adView != null) {
            // Uses the winPrice field inherited from the base class as the winning price sent to
            // the SDK.
            adView.sendWinNotification(winPrice);
        }
    }
}

/*
 * Wraps an SDK interstitial ad as an ad source driven by the base class's bidding flow. onBidReady
 * needs a current activity; it builds the SDK ad with an anonymous listener, applies the mute
 * setting and starts loading. When the ad arrives, the listener reports price and extras, sets
 * loadSuccess and notifies the shared listener; exposure, click and close are forwarded too. After
 * bidding, the base class's hooks send a win or loss notice to the SDK. showAd, destroy and the
 * bid hooks do nothing here until onBidReady has created the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 插屏广告实现类。
 */
public class InterstitialAdWrapper extends BaseNativeAdSource {

    /**
     * Null until onBidReady creates it; each overridden method here null-checks it before use.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * 创建插屏广告实例。
     *
     * @param context        当前 Android 上下文
     * @param adapter        广告适配器实例
     * @param position       广告位配置信息
     * @param adListener     广告生命周期监听器
     * @param bidType        竞价类型
     * @param adTypeName     上报标识
     */
    public InterstitialAdWrapper(final Context context, final AdBase adapter, final PositionConfigBean.PositionConfigItem position, final AdEventListener2 adListener, final ConfigState bidType, final String adTypeName) {
        super(context, adapter, position, adListener, bidType, adTypeName);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the SDK ad is destroyed only if one was created.
        super.destroy();
        if (null != interstitialAd) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onAdReadyAbstract() {
        if (null != interstitialAd) {
            // Reports the inherited winPrice to the SDK as the winning bid.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onAdFailedAbstract(String reason, int bidErrorType) {
        if (null != interstitialAd) {
            Logger.debugSplit(posId, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdAdapter().getUnitId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + appId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + reason
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + bidErrorType);
            // Passes bidErrorType and reason through to the SDK, with a fixed second argument.
            interstitialAd.sendLossNotification(bidErrorType, 1, reason);
        }
    }

    @Override
    public boolean isAvailable() {
        // Always reports availability, whether or not loadSuccess has been set.
        return true;
    }

    @Override
    public void showAd(Activity ctx) {
        if (null != interstitialAd) {
            // Reapplied before showing, so the ad uses the audioState in effect at show time.
            applyVideoOption();
            interstitialAd.show(ctx);
        }
    }

    /**
     * 根据广告位配置设置视频播放静音模式（0 表示不设置，1 表示静音）
     */
    private void applyVideoOption() {
        // A value of 0 leaves the SDK's own default. Any non-zero value other than 1 unmutes:
        // audioState 2 gives isMuted false.
        if (null != interstitialAd && audioState != 0) {
            final boolean isMuted = (audioState == 1);
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(isMuted)
                    .setDetailPageMuted(isMuted)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
    }

    @Override
    public void onBidReady() {
        // Without an activity the load fails at once. State is reset, the error reported and, in
        // debug mode, a toast shown; interstitialAd is left untouched.
        if (null == getActivity()) {
            String error = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            Logger.info(posId, error);
            resetState();
            reportLoadError(error);
            if (SdkBootstrap.getAppConfig().isDebugMode()) {
                Toast.makeText(context, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adType + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Logger.info(posId, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // Reads the field assigned before loadAD runs, so price and extras come from this
                // same ad.
                reportPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                handleExtras(interstitialAd.getExtraInfo());
                // Marked loaded before the listener is told, so listener code sees loadSuccess
                // true.
                loadSuccess = true;
                if (null != listener) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                Logger.info(posId, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                reportEvent("", 0, 3);
                // As in the no-activity path, state is reset before the load error is reported.
                resetState();
                reportLoadError(adError.getErrorCode() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                Logger.info(posId, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (null != listener) {
                    // Exposure is forwarded as onAdCompleted.
                    listener.onAdCompleted();
                }
            }

            @Override
            public void onADClicked() {
                Logger.info(posId, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (null != listener) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };

        Activity activity = getActivity();
        // A null or empty reqId uses the plain constructor. Otherwise reqId is passed with a null
        // fourth argument.
        if (TextUtils.isEmpty(reqId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, appId, unifiedInterstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, appId, unifiedInterstitialADListener, null, reqId);
        }
        // The mute option is set before loading, then set again in showAd.
        applyVideoOption();
        interstitialAd.loadAD();
    }

    /**
     * 返回插屏广告扩展信息。
     */
    public JSONObject getExtraInfoJson() throws Throwable {
        // getAdInfo returns this result, built by the base class's parseBidResult from the current
        // SDK ad.
        return parseBidResult(interstitialAd);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return getExtraInfoJson();
    }
}

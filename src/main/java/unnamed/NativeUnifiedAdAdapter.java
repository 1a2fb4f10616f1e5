/*
 * Loads one native feed ad through the ad SDK as a bid source and exposes it to the shared
 * ad-source base class. onBidReady starts the request. Its callback keeps the first returned ad in
 * adData, reports its eCPM, wraps the ad in a view with the video sound options and marks the load
 * as successful. Later lifecycle calls from the base class act on that same adData: win or loss
 * notices after bidding, the bid JSON, resume and destroy. Until a load succeeds, adData stays
 * null and those calls skip the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇 信息流广告
 */
public class NativeUnifiedAdAdapter extends BaseNativeAdSource {

    /**
     * Set only by a successful load; it is null before that or when no ad came back.
     */
    private NativeUnifiedADData adData;

    public NativeUnifiedAdAdapter(Context context, AdBase data, PositionConfigBean.PositionConfigItem item, AdEventListener2 listener, ConfigState enableRawResId, String positionId) {
        super(context, data, item, listener, enableRawResId, positionId);
    }

    /**
     * 是否有效
     */
    @Override
    public boolean isReady() {
        // Reports ready unconditionally; whether the load succeeded is tracked separately in
        // loadSuccess.
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void onAdReadyAbstract() {
        if (null != adData) {
            // Tells the SDK this ad won, at the winPrice held by the base class; skipped if no ad
            // was loaded.
            adData.sendWinNotification(winPrice);
        }
    }

    public JSONObject buildAdJson() throws Throwable {
        // Passes adData as it is, so parseBidResult receives null if nothing was loaded.
        return parseBidResult(adData);
    }

    @Override
    public void onBidReady() {
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if ((list != null) && !list.isEmpty()) {
                    // Only the first ad is used, matching the single ad requested by loadData(1).
                    adData = list.get(0);
                    reportPrice(adData.getECPM(), adData.getECPMLevel());
                    handleExtras(adData.getExtraInfo());
                    VideoOption videoOption = null;
                    // 0 keeps the SDK's default video options, 1 means muted
                    if (videoSoundMode != 0) {
                        // Any nonzero mode other than 1, such as 2, builds options with both muted
                        // flags false, so video plays with sound.
                        videoOption = new VideoOption.Builder()
                                .setAutoPlayMuted(videoSoundMode == 1)
                                .setDetailPageMuted(videoSoundMode == 1)
                                .build();
                    }

                    adView = new UnifiedNativeAdWrapper(
                            adData, videoOption,
                            adUnitId, getAdBase().getUnitId(), positionId,
                            listener
                    );
                    // Set before the listener is notified, so a callback that checks loadSuccess
                    // already sees true.
                    loadSuccess = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    // A null or empty list is treated the same as a load failure.
                    handleLoadFailure();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                reportEvent("", 0, 3);
                Logger.error(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adError.getErrorCode() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adError.getErrorMsg());

                handleLoadFailure();
                // Failure handling runs first; the reported error text is the SDK error code and
                // message joined by a separator string.
                reportLoadError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };

        NativeUnifiedAD nativeUnifiedAD;
        // A request id is passed to the SDK only when one is present; otherwise the three-argument
        // constructor is used.
        if (TextUtils.isEmpty(reqId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, positionId, nativeADUnifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, positionId, nativeADUnifiedListener, reqId);
        }
        // Requests a single ad; the result arrives in the listener built above.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public Object buildResult() throws Throwable {
        return buildAdJson();
    }

    @Override
    public void onAdFailedAbstract(String errorCode, int i) {
        if (null != adData) {
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getAdBase().getUnitId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i);
            // Sends a loss notice with i and errorCode, only when an ad was loaded; the fixed 1
            // goes in as the second argument.
            adData.sendLossNotification(i, 1, errorCode);
        }
    }

    @Override
    public void destroyAd() {
        // Base cleanup runs first, then the SDK ad data is released.
        super.destroyAd();
        if (null != adData) {
            adData.destroy();
        }
    }

    @Override
    public void onActivityShow(Activity activity) {
        if (null != adView) {
            ((AbstractAdView<?>) adView).setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdCompleted() {
                    super.onAdCompleted();
                }
            });
        }
        doBindActivity(activity);
    }

    @Override
    public void onResumeAd() {
        super.onResumeAd();
        if (null != adData) {
            // Resumes the SDK ad after the base class has run its own resume.
            adData.resume();
        }
    }
}

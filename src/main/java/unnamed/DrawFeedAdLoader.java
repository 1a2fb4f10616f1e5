/*
 * Loads one TTAdSdk draw-feed ad through the bidding flow and adapts it to this library's ad
 * source. onBidReady starts the load. Its callback stores the first returned ad, passes the ad's
 * media extras to the bidding logic, wraps it in CsjNativeAd and signals adListener. getAdData and
 * setActivity act on that stored ad, so they rely on a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends AbstractBiddingAdSource {

    /**
     * Stays null until onDrawFeedAdLoad receives a non-empty list.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdEventListener2 adContainer, ConfigState activityHolder, String adId) {
        super(context, adBase, positionConfigItem, adContainer, activityHolder, adId);
    }

    @Override
    public void onBidReady() {
        TTAdNative adNative = createTtAdNative();
        adNative.loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // The failure is signalled to the base class first, then reported with the SDK
                // error code and message.
                onLoadFailed();
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // an empty result is treated as a load failure
                if (list == null || list.isEmpty()) {
                    onLoadFailed();
                    reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used; any others in the list are ignored.
                drawFeedAd = list.get(0);
                applyBidExtras(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                adWrapper = new CsjNativeAd(drawFeedAd, adListener, DrawFeedAdLoader.this);
                // adListener may be null. The wrapper is built regardless, so the ad stays usable.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public Object getAdData() throws Throwable {
        return buildAdJson();
    }

    public JSONObject buildAdJson() throws Throwable {
        return parseResult(drawFeedAd);
    }

    @Override
    public void destroyAd() {
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroyAd();
    }

    @Override
    public AdViewHolder createAdView(AdViewHolder adViewHolder) {
        // A NativeAdView already built by the base class is returned unchanged. Otherwise the base
        // result is the fallback when no container is available.
        AdViewHolder wrappedOriginal = super.createAdView(adViewHolder);
        if (wrappedOriginal instanceof NativeAdView) {
            return wrappedOriginal;
        }

        ViewGroup container = activityHolder == null ? null : activityHolder.getContainer();
        if (container == null) {
            return wrappedOriginal;
        }

        NativeAdView bannerRenderView = new NativeAdView(context, container);
        if (activityHolder.getIds() != null) {
            bannerRenderView.setGradientColors(activityHolder.getIds());
        }
        // A count of 0 means no text color, so the view keeps its own default.
        if (activityHolder.getCount() != 0) {
            bannerRenderView.setTextColor(activityHolder.getCount());
        }
        return bannerRenderView;
    }

    @Override
    public String getBidRequestId() {
        // Uses the same slot description that onBidReady loads with.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
    }

    @Override
    public void setActivity(Activity activity) {
        // drawFeedAd is dereferenced here, so a non-null activity must arrive only after a
        // successful load. afterActivitySet runs either way.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }

        afterActivitySet();
    }
}

/*
 * Loads one native ad from the bytedance open ad SDK for a configured position, acting as a
 * bidding ad source. onBidReady builds an ad slot and requests the ad. On success it keeps the
 * first ad in nativeAd, wraps it in CsjNativeAd as adView and notifies adListener. On failure it
 * calls handleLoadFailure, then onLoadFailed. getBidData reads from nativeAd, so it needs a prior
 * successful load. destroy releases the ad before the base class cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtNativeAdLoader extends AbstractBiddingAdSource {

    /**
     * Set only by a successful load, and null before one or after a failed load.
     */
    private TTNativeAd nativeAd;

    public TtNativeAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener2, ConfigState configState, String configId) {
        super(context, adBase, positionConfigItem, adEventListener2, configState, configId);
    }

    /**
     * Requests a single native ad with deep links enabled and a 600x257 accepted image size. The
     * bid payload is attached only when bidAdm is non-empty. applyPrimeParams runs after the fixed
     * settings.
     */
    private AdSlot buildAdSlot10() {
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);

        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }

        applyPrimeParams(adSlotBuilder);
        return adSlotBuilder.build();
    }

    @Override
    public void onBidReady() {
        createTtAdNative().loadNativeAd(buildAdSlot10(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                // handleLoadFailure always runs before onLoadFailed. The reported message joins
                // the SDK error code and message with text from IIi1Ill.li1llI1ll.
                handleLoadFailure();
                onLoadFailed(i + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty result is treated as a failure, just as onError is.
                if (list == null || list.isEmpty()) {
                    handleLoadFailure();
                    onLoadFailed(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept, which matches the ad count of 1 requested in the
                    // slot.
                    nativeAd = list.get(0);
                    // Bid extras are applied before adView is created and before adLoaded is
                    // signalled, so listeners already see them.
                    applyBidExtras(nativeAd.getMediaExtraInfo());
                    adView = new CsjNativeAd(nativeAd, adListener, TtNativeAdLoader.this);
                    Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    @Override
    public Object getBidData() throws Throwable {
        JSONObject jsonObject = reflectJsonData();
        return jsonObject;
    }

    // Reads the bid payload through two private fields and a private method of the SDK's ad object.
    public JSONObject reflectJsonData() throws Throwable {
        // Each lookup reads from the previous result. Nothing is caught here, so a null nativeAd
        // or a failed lookup surfaces as a Throwable to the caller of getBidData.
        Object firstLevel = ReflectUtils.reflect(nativeAd).field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
        Object secondLevel = ReflectUtils.reflect(firstLevel).field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(secondLevel).method(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public String getBidRequestId() {
        // A new slot is built on each call, so the token reflects the current codeId and bidAdm.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot10(), false, 2);
    }

    @Override
    public void attachActivity(Activity act) {
        doBindActivity(act);
    }
}

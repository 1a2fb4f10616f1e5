/*
 * Loads one feed ad from the openadsdk SDK as a bidding ad source. When the bid is ready,
 * onBidReady builds an ad slot, adding the bid adm when there is one, and requests feed ads. The
 * first returned ad is stored, wrapped as the ad view and its bid extras applied before the
 * listener hears of it. getBidRequestId builds the same kind of slot to get a bidding token.
 * release destroys the held ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 Feed 加载器（竞价版本）
 */
public class TtFeedAdLoader extends AbstractBiddingAdSource {

    /**
     * Set only by a successful load and cleared by release; the view, bid extras and JSON export
     * all read it.
     */
    private TTFeedAd feedAd;

    public TtFeedAdLoader(Context context, AdBase adapter, PositionConfigBean.PositionConfigItem adPositionItem,
                          AdEventListener2 listener, ConfigState defaultConfig, String logName) {
        super(context, adapter, adPositionItem, listener, defaultConfig, logName);
        // Makes every slot built by buildAdSlot2 ask for render control unless the flag is later
        // cleared.
        renderControlEnabled = true;
    }

    /**
     * Builds a new slot on each call, so the token request and the load both reflect the current
     * flag and adm at that moment.
     */
    private AdSlot buildAdSlot2() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        applyPrimeParams(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // A null or empty adm means no bid response yet, so the slot stays a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        return builder.build();
    }

    @Override
    public void onBidReady() {
        TTAdNative ttAdNative = createTtAdNative();
        // Results arrive through the callbacks below, not as a return value.
        ttAdNative.loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceName
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + codeId
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + code
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                handleLoadFailure();
                reportLoadError(code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceName
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + codeId);
                // A null or empty list counts as a failure, but unlike onError it sends no error
                // report.
                if (list == null || list.isEmpty()) {
                    handleLoadFailure();
                    return;
                }

                // Only the first ad is used, matching the ad count of 1 in the slot.
                feedAd = list.get(0);
                adView = new CsjNativeAd(feedAd, adListener, TtFeedAdLoader.this);
                applyBidExtras(list.get(0).getMediaExtraInfo());
                // The listener is told only after adView and the bid extras are set, so it sees a
                // ready ad.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void release() {
        super.release();
        if (feedAd != null) {
            feedAd.destroy();
            // Clearing the field keeps a second release from destroying the same ad again.
            feedAd = null;
        }
    }

    @Override
    public String getBidRequestId() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
    }

    @Override
    public void bindActivity(Activity activity) {
        bindTrackedActivity();
    }

    @Override
    public Object getRequestJson() throws Throwable {
        return getFeedAdJson();
    }

    /**
     * Its result depends on a load having set feedAd first.
     */
    public JSONObject getFeedAdJson() throws Throwable {
        return parseResult(feedAd);
    }
}

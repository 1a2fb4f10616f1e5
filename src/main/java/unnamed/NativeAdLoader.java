/*
 * Loads a single native ad through the TTAdSdk as a bidding ad source and exposes bid data for it.
 * getBidRequestId builds an ad slot and asks the ad manager for a bidding token. onBidReady later
 * builds the slot again, now carrying bidAdm if it is set, and starts the load. A successful load
 * stores the first ad, wraps it as adView and notifies adListener. buildAdJson and destroy then
 * work on that stored ad, so buildAdJson passes null to parseResult if no load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends AbstractBiddingAdSource {

    /**
     * First ad from the latest successful load. It is null until then and is released in destroy
     * before the parent's cleanup.
     */
    private TTNativeAd nativeAd;

    public NativeAdLoader(Context context, AdBase adAdapter, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, ConfigState configState, String s) {
        super(context, adAdapter, positionConfigItem, adEventListener, configState, s);
    }

    /**
     * Builds the slot used for both the bidding token and the load, with codeId, deep links, a 600
     * by 257 image size and one ad. bidAdm is attached only when non-empty, so a slot built before
     * the bid carries no bid payload. applyPrimeParams adjusts the builder just before build.
     */
    private AdSlot buildAdSlot6() {
        long start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyPrimeParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public void onBidReady() {
        long start = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot6();
        TTAdNative ttAdNative = createTtAdNative();
        ttAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // Resets state before reporting, and the failure text is built from the SDK error
                // code and message.
                long callbackStart = System.currentTimeMillis();
                resetState();
                handleFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717410525336L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long callbackStart = System.currentTimeMillis();
                // A null or empty list fails the same way onError does. Otherwise only the first
                // ad is kept, even if more arrive.
                if (list != null && !list.isEmpty()) {
                    nativeAd = list.get(0);
                    // Bid extras from the ad are applied before the view wraps it and before
                    // listeners hear onAdLoaded.
                    applyBidExtras(nativeAd.getMediaExtraInfo());
                    adView = new CsjNativeAd(nativeAd, adListener, NativeAdLoader.this);
                    Logger.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // adListener may be null; the ad is then still stored and wrapped, but no one
                    // is notified.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    resetState();
                    handleFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717410525336L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The bid data is the JSON that buildAdJson builds from the stored native ad.
     */
    @Override
    public Object getBidData() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = buildAdJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }


    /**
     * Delegates to parseResult with nativeAd, which stays null until onNativeAdLoad succeeds; any
     * Throwable from parseResult propagates to the caller.
     */
    public JSONObject buildAdJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = parseResult(nativeAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }


    /**
     * Releases the native ad, if there is one, before the parent's cleanup runs.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a fresh slot on each call and returns the SDK's bidding token for that slot.
     */
    @Override
    public String getBidRequestId() {
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), false, 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }


    /**
     * Ignores the given activity and delegates to bindTrackedActivity.
     */
    @Override
    public void bindActivity(Activity activity) {
        long start = System.currentTimeMillis();
        bindTrackedActivity();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Wraps a ByteDance native express (template-rendered) ad so it can take part in bidding through
 * AbstractBiddingAdSource. The base class calls onBidReady, which builds an AdSlot, loads one ad,
 * stores it and asks the SDK to render it. Only a successful render fires adCallback.onAdLoaded,
 * and it also saves the view and its pixel size for show(). show() re-binds the listeners, wires a
 * dislike callback and puts the rendered view into the configured container. destroy() releases
 * the SDK ad, and getBidRequestId asks the SDK for a bidding token built from the same AdSlot
 * settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdWrapper extends AbstractBiddingAdSource {
    /**
     * The single loaded ad; it is null before a load succeeds and again after destroy(), and
     * getMediaExtraJson and show() check for that.
     */
    private TTNativeExpressAd expressAd;
    /**
     * The view handed back by onRenderSuccess; show() only has something to insert once it is set.
     */
    private View adView;
    /**
     * Rendered width in pixels, from the dp width reported by onRenderSuccess; it stays 0 until a
     * render succeeds.
     */
    private int adWidth;
    /**
     * Rendered height in pixels, set the same way as adWidth; show() uses an explicit size only
     * when both values are positive.
     */
    private int adHeight;
    /**
     * Kept in a field so show() can attach the same click, show and render callbacks again that
     * were set at load time.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    
    public NativeExpressAdWrapper(Context ctx, AdBase adInfo, PositionConfigBean.PositionConfigItem positionConfigItem
            , AdEventListener2 adCallback, ConfigState configState, String dspCodeId) {
        super(ctx, adInfo, positionConfigItem, adCallback, configState, dspCodeId);
    }
    
    /**
     * Used both for the real load in onBidReady and for the bidding token in getBidRequestId, so
     * both requests use the same code id, size and bid data.
     */
    public AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        // 获取广告容器的宽度
        int expressWidth = 100;
        if (configState != null && configState.getContainer() != null) {
            View container = configState.getContainer();
            int containerWidth = container.getWidth();
            int containerPaddingWith = container.getPaddingLeft() + container.getPaddingRight();
            // The usable width is the container width minus left and right padding. For example,
            // 400 px with 16 px padding on each side gives 368 px. The value is converted only if
            // it is positive.
            int width = containerWidth - containerPaddingWith;
            if (width > 0) {
                // The converted width is capped at 100, so a wide container never asks for more
                // than the default width.
                expressWidth = Math.min(DensityUtils.pxToDp(width), 100);
            }
        }
        
        // Only one ad is requested, so onNativeExpressAdLoad only needs the first list entry.
        // Height 0 is passed, and the real height comes back from onRenderSuccess.
        final AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .supportIconStyle()
                .setExpressViewAcceptedSize(expressWidth, 0);
        
        // 竞价广告添加bidAdm
        if (!TextUtils.isEmpty(this.bidAdm)) {
            // withBid is called only when an adm string from a bid is present; a plain request
            // goes without it.
            builder.withBid(bidAdm);
        }
        // Extra slot parameters are applied through the base class after the bid data and before
        // the slot is built.
        applyPrimeParams(builder);
        final AdSlot adSlot = builder.build();
        long time = System.currentTimeMillis() - start;
        if (time > 1717410525340L) {
            System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }
    
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always reports this source as a feed ad.
        AdSourceType result = AdSourceType.FEED;
        long time = System.currentTimeMillis() - start;
        if (time > 1717410525340L) {
            System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public Object getExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // Returns whatever getMediaExtraJson gives, which is null when no ad is held.
        JSONObject result = getMediaExtraJson();
        long time = System.currentTimeMillis() - start;
        if (time > 1717410525340L) {
            System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Returns null before an ad has loaded or after destroy(). Otherwise it reaches two fields
     * deep into the SDK ad object, then calls a method there, and casts the result to JSONObject.
     * Any missing field or method, or a result of another type, is thrown to the caller.
     */
    public JSONObject getMediaExtraJson() throws Throwable {
        long start = System.currentTimeMillis();
        if (expressAd == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1717410525340L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 通过反射读取 SDK 内部对象上的 JSON 信息
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get())
                .field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get())
                .method(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
        long time = System.currentTimeMillis() - start;
        if (time > 1717410525340L) {
            System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public void onBidReady() {
        long start = System.currentTimeMillis();
        // The slot is built at this moment, so it uses the container width and bidAdm as they are
        // now.
        final AdSlot adSlot = buildAdSlot();
        
        final TTAdNative adLoader = createTtAdNative();
        adLoader.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                // A load error is both reported and logged, and then the shared failure path runs.
                reportError(code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                Logger.error(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + code
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                handleLoadFailure();
                long time = System.currentTimeMillis() - start;
                if (time > 1717410525340L) {
                    System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long start = System.currentTimeMillis();
                // An empty or null result counts as a failure, just like onError.
                if (ads == null || ads.isEmpty()) {
                    handleLoadFailure();
                    long time = System.currentTimeMillis() - start;
                    if (time > 1717410525340L) {
                        System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                
                Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                
                // Only the first ad is kept, which matches setAdCount(1).
                expressAd = ads.get(0);
                // Bid extras are taken from the ad's media extra info right after loading and
                // before rendering.
                applyBidExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(NativeExpressAdWrapper.this));
                // Loaded is not signalled here. It waits for onRenderSuccess, so a render failure
                // still ends on the failure path.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long start = System.currentTimeMillis();
                        if (adCallback != null) {
                            // Clicks are forwarded only when a callback was supplied.
                            adCallback.onAdClicked();
                        }
                        long time = System.currentTimeMillis() - start;
                        if (time > 1717410525340L) {
                            System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    @Override
                    public void onAdShow(View view, int type) {
                        long start = System.currentTimeMillis();
                        if (adCallback != null) {
                            // The SDK's show event is forwarded to the callback as onAdCompleted.
                            adCallback.onAdCompleted();
                        }
                        long time = System.currentTimeMillis() - start;
                        if (time > 1717410525340L) {
                            System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long start = System.currentTimeMillis();
                        Logger.error(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                        reportError(code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                        // A render failure leads to the same failure handling as a failed load.
                        handleLoadFailure();
                        long time = System.currentTimeMillis() - start;
                        if (time > 1717410525340L) {
                            System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long start = System.currentTimeMillis();
                        // The rendered view and its size are saved for show(), and only then is
                        // onAdLoaded fired, so a caller reacting to it can show at once.
                        adView = view;
                        // The SDK reports width and height in dp; they are stored as pixels for
                        // the LayoutParams in show().
                        adWidth = DensityUtils.dpToPx(width);
                        adHeight = DensityUtils.dpToPx(height);
                        
                        Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + width
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + height);
                        if (adCallback != null) {
                            adCallback.onAdLoaded();
                        }
                        long time = System.currentTimeMillis() - start;
                        if (time > 1717410525340L) {
                            System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering is asynchronous, and its outcome arrives in onRenderSuccess or
                // onRenderFail.
                expressAd.render();
                long time = System.currentTimeMillis() - start;
                if (time > 1717410525340L) {
                    System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time = System.currentTimeMillis() - start;
        if (time > 1717410525340L) {
            System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void show(Activity activity) {
        long start = System.currentTimeMillis();
        // Without an activity nothing is bound or inserted; the method logs and returns.
        if (activity == null) {
            Logger.error(logTag, NativeExpressAdWrapper.class.getSimpleName() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - start;
            if (time > 1717410525340L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        if (expressAd != null) {
            // A new download listener and the stored interaction listener are set again before
            // display. The dislike callback needs the activity, so it can only be set here.
            expressAd.setDownloadListener(new AdDownloadListener(NativeExpressAdWrapper.this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    long start = System.currentTimeMillis();
                    long time = System.currentTimeMillis() - start;
                    if (time > 1717410525340L) {
                        System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long start = System.currentTimeMillis();
                    // When the user picks a dislike reason, the express view is removed from its
                    // parent and the close is passed to the callback.
                    if (expressAd != null) {
                        ViewUtils.detachView(expressAd.getExpressAdView());
                    }
                    if (adCallback != null) {
                        adCallback.onAdClosed();
                    }
                    long time = System.currentTimeMillis() - start;
                    if (time > 1717410525340L) {
                        System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onCancel() {
                    long start = System.currentTimeMillis();
                    long time = System.currentTimeMillis() - start;
                    if (time > 1717410525340L) {
                        System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        
        // The view is added only if it has no parent. Android throws when a view that already has
        // a parent is added, so calling show() twice is harmless.
        if (adView != null && adView.getParent() == null
                && configState != null && configState.getContainer() != null) {
            ViewGroup container = configState.getContainer();
            // The measured pixel size is used when both sides are known; otherwise the container's
            // default layout params apply.
            if (adWidth > 0 && adHeight > 0) {
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(adWidth, adHeight);
                container.addView(adView, lp);
            } else {
                container.addView(adView);
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1717410525340L) {
            System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The base class cleans up first. Then the SDK ad is destroyed and set to null, so later
        // calls see that no ad is loaded.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1717410525340L) {
            System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public String getBidRequestId() {
        long start = System.currentTimeMillis();
        // The token comes from an AdSlot built at call time, using the current container width and
        // any bidAdm already present.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        long time = System.currentTimeMillis() - start;
        if (time > 1717410525340L) {
            System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}

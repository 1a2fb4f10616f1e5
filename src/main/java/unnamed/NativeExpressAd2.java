/*
 * Loads one interaction express ad from the ad SDK for a bidding ad source, renders it, and later
 * shows it in an activity. onBidReady builds the ad slot and requests a load; the load callback
 * keeps the first returned ad in expressAd, applies bid extras from its media info, attaches
 * download and interaction listeners and starts rendering. Interaction callbacks forward show,
 * click, close and render-success events to the inherited eventListener, and failures or empty
 * results end loading through finishLoading. expressAd and listener are shared by the load
 * callback, showAd, buildBidJson and destroy, so showAd does nothing until a load has stored an ad
 * and nothing after destroy has cleared it. Each method's body is wrapped in a timer that prints
 * only when elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Bidding ad source around a single SDK express ad; the static helpers further down read and write
 * its private and inherited fields for the anonymous listeners inside onBidReady.
 */
@Deprecated
public class NativeExpressAd2 extends AbstractBiddingAdSource {


    /**
     * Style code read from the position config; only 52, 53 and 54 give getAdjustedWidth a nonzero
     * result.
     */
    private int adStyle;
    /**
     * Loaded ad, null before a successful load and again after destroy; showAd and buildBidJson
     * read it.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Interaction listener created in the load callback, kept here so showAd can attach the same
     * instance again before showing.
     */
    private TTNativeExpressAd.AdInteractionListener listener;

    /**
     * adStyle is an int, so the style is copied once here and later changes to the config item are
     * not seen by slot sizing.
     */
    public NativeExpressAd2(Context context, AdBase callback, PositionConfigBean.PositionConfigItem item, AdEventListener2 eventListener, ConfigState positionStat, String appId) {
        super(context, callback, item, eventListener, positionStat, appId);
        this.adStyle = item.getAdStyle();
    }

    /**
     * Runs the load once bidding is ready; results arrive only through the listener, and nothing
     * is returned or stored synchronously.
     */
    @Override
    public void onBidReady() {
        //开始加载广告
        long startTime = System.currentTimeMillis();
        // The same slot builder is used by getBidRequestId, so the token request and the load
        // describe the same size, count and bid payload.
        AdSlot adSlot = buildAdSlot3();
        // The listener passed here is the only path by which expressAd gets set; until
        // onNativeExpressAdLoad runs, showAd has nothing to show.
        createTtAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {

                // This startTime shadows the outer one, so the print below measures only this
                // callback's own work.
                long startTime = System.currentTimeMillis();
                // Logs the SDK error code and message together under the load log tag.
                Logger.error(getLoadLogTag(NativeExpressAd2.this), NullUtil.decode(new byte[]{}, new byte[]{}) + code + NullUtil.decode(new byte[]{}, new byte[]{}) + message);
                // Failure is reported with the code and message joined into one string before
                // loading is marked finished, so listeners of onLoadFailed see the failure first.
                callLoadFailed(NativeExpressAd2.this, code + NullUtil.decode(new byte[]{}, new byte[]{}) + message);
                callFinishLoading(NativeExpressAd2.this);
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1717410525330L){
                    System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list ends loading without storing an ad or calling onLoadFailed;
                // callLoadEmpty only calls finishLoading.
                if (ads == null || ads.size() == 0) {
                    callLoadEmpty(NativeExpressAd2.this);
                    long endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1717410525330L){
                        System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; the slot asks for one ad via setAdCount(1). It must
                // be stored before the lines below, which read it back through getExpressAd.
                setExpressAd(NativeExpressAd2.this, ads.get(0));
                // Bid extras come from the loaded ad's media extra info, so they are applied only
                // after a non-empty load.
                applyBidExtras(getExpressAd(NativeExpressAd2.this).getMediaExtraInfo());
                // Download events for this ad go to an AdDownloadListener bound to this source;
                // showAd replaces it with a fresh one before showing.
                getExpressAd(NativeExpressAd2.this).setDownloadListener(new AdDownloadListener(NativeExpressAd2.this));
                //设置广告事件交换的监听类
                setInteractionListener(NativeExpressAd2.this, new TTNativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        //广告展示
                        Logger.info(getShowLogTag(NativeExpressAd2.this), NullUtil.decode(new byte[]{}, new byte[]{}));
                        // getAdShowCallback and getShowCallback both return eventListener, so this
                        // null check guards the same object that receives onAdCompleted.
                        if (getAdShowCallback(NativeExpressAd2.this) != null) {
                            getShowCallback(NativeExpressAd2.this).onAdCompleted();
                        }
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime > 1717410525330L){
                            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        Logger.info(getClickLogTag(NativeExpressAd2.this), NullUtil.decode(new byte[]{}, new byte[]{}));
                        // The null check and the call use the same eventListener field through two
                        // different accessors.
                        if (getClickCallback(NativeExpressAd2.this) != null) {
                            getClickListenerRef(NativeExpressAd2.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime > 1717410525330L){
                            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        //广告关闭
                        long startTime = System.currentTimeMillis();
                        Logger.info(getLogTag(NativeExpressAd2.this), NullUtil.decode(new byte[]{}, new byte[]{}));
                        // On close, eventListener receives onAdClosed when it is set; nothing is
                        // destroyed here, destroy stays the caller's job.
                        if (getDismissCallback(NativeExpressAd2.this) != null) {
                            getCloseCallback(NativeExpressAd2.this).onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime > 1717410525330L){
                            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        //渲染失败
                        long startTime = System.currentTimeMillis();
                        Logger.error(getRenderLogTag(NativeExpressAd2.this), NullUtil.decode(new byte[]{}, new byte[]{}) + message);
                        // A render failure only ends loading through finishLoading; no failure
                        // message reaches eventListener.
                        callRenderFail(NativeExpressAd2.this);
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime > 1717410525330L){
                            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //渲染成功
                        long startTime = System.currentTimeMillis();
                        // Render success, not load success, is what reports onAdLoaded, so callers
                        // hear of a loaded ad only once it has rendered.
                        if (getRenderCallback(NativeExpressAd2.this) != null) {
                            getLoadCallback(NativeExpressAd2.this).onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime > 1717410525330L){
                            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                //设置用户操作交互监听类
                getExpressAd(NativeExpressAd2.this).setExpressInteractionListener(getInteractionListener(NativeExpressAd2.this));
                // The listener must be attached before render so the render callbacks above can
                // report the outcome.
                getExpressAd(NativeExpressAd2.this).render();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1717410525330L){
                    System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
                }

            }

        });
        // This elapsed time covers building the slot and issuing the load call; each callback's
        // work is timed separately inside it.
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the current expressAd to parseResult, so the value depends on whether a load has
     * stored an ad or destroy has cleared it.
     */
    public JSONObject buildBidJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = parseResult(this.expressAd);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Shows the stored ad in the given activity, reattaching a new download listener and the
     * stored interaction listener first.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Both the ad and the activity must be non-null; otherwise the call returns quietly with
        // no event to eventListener.
        if (this.expressAd != null && activity != null) {
            //设置广告下载要给监听类
            this.expressAd.setDownloadListener(new AdDownloadListener(this));
            // listener holds the instance set in the load callback, so events after showing reach
            // the same handlers that render used.
            this.expressAd.setExpressInteractionListener(listener);
            this.expressAd.showInteractionExpressAd(activity);
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the base state first, then the SDK ad, and nulls the field so later showAd calls do
     * nothing.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same JSON as buildBidJson, so anything it throws propagates to the caller.
     */
    @Override
    public Object getExtra() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extra = buildBidJson();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    //获取广告的竞价token
    @Override
    public String getBidRequestId() {
        long startTime = System.currentTimeMillis();
        // The bidding token is requested with a slot built exactly like the load slot, including
        // any bidAdm already set.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 2);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Builds the load and token slot: one ad, deep links allowed, a 350-wide express view whose
     * height comes from getAdjustedWidth, and 640x320 images.
     */
    private AdSlot buildAdSlot3() {
        long startTime = System.currentTimeMillis();
        // The second size argument is a height from the ad style; for style 53 it is 525, and for
        // an unknown style it is 0.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(350, getAdjustedWidth(350)).setImageAcceptedSize(640, 320);

        String str = this.bidAdm;
        // TextUtils.isEmpty is true for both null and "", so withBid is added only when a
        // non-empty bid payload is present.
        if (!TextUtils.isEmpty(str)) {
            builder.withBid(str);
        }

        // Prime parameters are applied last, after size and bid settings, just before the slot is
        // built.
        applyPrimeParams(builder);
        AdSlot build = builder.build();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    //按广告样式换算尺寸，未知样式返回0
    private int getAdjustedWidth(int value) {

        long startTime = System.currentTimeMillis();
        // Style 52 keeps the value unchanged, giving a square 350x350 express view.
        if (this.adStyle == 52) {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1717410525331L){
                System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (this.adStyle == 53) {
            // Division happens before multiplication, so the result is exact only for even values;
            // 350 gives 175*3 = 525.
            int result = (value / 2) * 3;
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1717410525331L){
                System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (this.adStyle != 54) {

            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1717410525331L){
                System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            // Integer division first drops the remainder: 350/3 is 116, times 2 is 232 rather than
            // 233.
            int result = (value / 3) * 2;
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1717410525331L){
                System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Lets the anonymous load listener call the inherited finishLoading on the outer instance.
     */
    public static void callFinishLoading(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.finishLoading();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the listener in the instance field and returns the same object, so the caller can use
     * it inline.
     */
    public static TTNativeExpressAd.AdInteractionListener setInteractionListener(NativeExpressAd2 ad, TTNativeExpressAd.AdInteractionListener interactionListener) {
        long startTime = System.currentTimeMillis();
        ad.listener = interactionListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * This and the other AdEventListener2 accessors below all return the same eventListener field;
     * they differ only in name.
     */
    public static AdEventListener2 getDismissCallback(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ad.eventListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns whatever setInteractionListener stored, null if no load has succeeded yet.
     */
    public static TTNativeExpressAd.AdInteractionListener getInteractionListener(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd.AdInteractionListener adInteractionListener = ad.listener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Each of the log tag accessors returns the same logTag field.
     */
    public static String getLoadLogTag(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getClickLogTag(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getRenderLogTag(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLogTag(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getShowLogTag(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the combined code and message text to onLoadFailed.
     */
    public static void callLoadFailed(NativeExpressAd2 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(message);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as callFinishLoading: a render failure ends loading with no separate failure
     * report.
     */
    public static void callRenderFail(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.finishLoading();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static AdEventListener2 getClickListenerRef(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ad.eventListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }


    public static AdEventListener2 getClickCallback(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ad.eventListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }


    public static AdEventListener2 getAdShowCallback(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ad.eventListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }


    /**
     * Same body as callFinishLoading; an empty load result is not reported as a failure.
     */
    public static void callLoadEmpty(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.finishLoading();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static AdEventListener2 getShowCallback(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ad.eventListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }


    public static AdEventListener2 getCloseCallback(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ad.eventListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getLoadCallback(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ad.eventListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }


    public static AdEventListener2 getRenderCallback(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ad.eventListener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }


    /**
     * Reads the live field, so after destroy it returns null.
     */
    public static TTNativeExpressAd getExpressAd(NativeExpressAd2 ad) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd tTNativeExpressAd = ad.expressAd;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return tTNativeExpressAd;
    }


    /**
     * Overwrites any previously stored ad without destroying it and returns the new one.
     */
    public static TTNativeExpressAd setExpressAd(NativeExpressAd2 ad, TTNativeExpressAd newExpressAd) {
        long startTime = System.currentTimeMillis();
        ad.expressAd = newExpressAd;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717410525331L){
            System.out.println((endTime - startTime) + NullUtil.decode(new byte[]{}, new byte[]{}));
        }
        return newExpressAd;
    }
}

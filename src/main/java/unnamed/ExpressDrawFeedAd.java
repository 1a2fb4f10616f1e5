/*
 * Loads a single express draw-feed ad through the TTAdNative SDK and places its rendered view into
 * a configured container. onBidReady builds an AdSlot sized to the container (or the app screen),
 * adding the bid adm when there is one. It then starts an asynchronous load. The first returned ad
 * is stored in expressAd, gets bid extras, a download listener and an interaction listener, and is
 * rendered. Only a successful render reports onAdLoaded; errors, an empty result and render
 * failures go through handleLoadFailure. After loading, attachAdView, buildAdInfoJson and destroy
 * all work on the shared expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲抖音流广告加载器
 */
public class ExpressDrawFeedAd extends AbstractBiddingAdSource {

    /**
     * Holds the first ad from the latest successful load; it is null before any load and again
     * after destroy, and attachAdView, buildAdInfoJson and destroy all read it.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Passes every argument to the base class, which owns the inherited fields used here such as
     * codeId, bidAdm, configState, logTag and eventListener.
     */
    public ExpressDrawFeedAd(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdEventListener2 listener, ConfigState state, String logTag) {
        super(context, adBase, positionConfigItem, listener, state, logTag);
    }

    /**
     * 构建穿山甲广告槽位参数
     *
     * @return 返回穿山甲广告槽位参数
     */
    private AdSlot buildAdSlot4() {
        long start = System.currentTimeMillis();
        // Starts from the app screen size in pixels, which stays the answer when no container is
        // configured or the container has not been measured yet (getWidth and getHeight return 0
        // before layout).
        int imgWidth = ScreenUtils.getAppScreenWidth();
        int imgHeight = ScreenUtils.getAppScreenHeight();
//获取配置的容器
        ConfigState state = this.configState;
        if (state != null) {
            ViewGroup container = state.getContainer();

            if (container != null) {

                int containerWidth = container.getWidth();

                int containerHeight = container.getHeight();

                // Both sides must be positive before the container wins, so width and height
                // always come from the same source; a container measuring 1080 by 0 keeps the full
                // screen size for both.
                if (containerWidth > 0 && containerHeight > 0) {
                    imgWidth = containerWidth;
                    imgHeight = containerHeight;
                }
            }
        }

        // The express view size goes in as dp through DensityUtils.pxToDp while the image size
        // stays in pixels, and an ad count of 1 matches the load callback using only ads.get(0).
        AdSlot.Builder builder = new AdSlot.Builder()
                // 广告位ID
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                // 期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(DensityUtils.pxToDp(imgWidth), DensityUtils.pxToDp(imgHeight))
                .setImageAcceptedSize(imgWidth, imgHeight)
                .setOrientation(1);
        //添加竞价参数
        if (!TextUtils.isEmpty(bidAdm)) {
            // Both null and an empty adm skip this, so the slot then loads without a bid.
            builder.withBid(bidAdm);
        }
        //添加其他参数
        applyPrimeParams(builder);

        // Built only after applyPrimeParams, so whatever that method sets on the builder is part
        // of the slot.
        AdSlot build = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Called when a load returns no ads; like onLoadFailed and onRenderFailed, it only delegates
     * to handleLoadFailure, so all three failure paths share one handler.
     */
    public static void onNoAdLoaded(ExpressDrawFeedAd expressDrawFeedAd) {
        {
            long start = System.currentTimeMillis();
            expressDrawFeedAd.handleLoadFailure();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410525333L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the inherited logTag for the render-failure log line; getLoadLogTag returns the same
     * field for load errors.
     */
    public static String getRenderLogTag(ExpressDrawFeedAd expressDrawFeedAd) {
        long start = System.currentTimeMillis();
        String name = expressDrawFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static void onLoadFailed(ExpressDrawFeedAd expressDrawFeedAd) {
        {
            long start = System.currentTimeMillis();
            expressDrawFeedAd.handleLoadFailure();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410525333L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void onRenderFailed(ExpressDrawFeedAd expressDrawFeedAd) {
        {
            long start = System.currentTimeMillis();
            expressDrawFeedAd.handleLoadFailure();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410525333L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Both this getter and getClickCallback read eventListener, so the null check in onAdClicked
     * through one getter covers the call made through the other, provided the field does not
     * change in between.
     */
    public static AdEventListener2 getClickListener(ExpressDrawFeedAd expressDrawFeedAd) {
        long start = System.currentTimeMillis();
        AdEventListener2 adListener = expressDrawFeedAd.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getClickCallback(ExpressDrawFeedAd expressDrawFeedAd) {
        long start = System.currentTimeMillis();
        AdEventListener2 adListener = expressDrawFeedAd.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards the text built in onError, the error code joined to the message, to the inherited
     * reportError.
     */
    public static void reportLoadError(ExpressDrawFeedAd expressDrawFeedAd, String str) {
        {
            long start = System.currentTimeMillis();
            expressDrawFeedAd.reportError(str);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410525333L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getLoadLogTag(ExpressDrawFeedAd expressDrawFeedAd) {
        long start = System.currentTimeMillis();
        String name = expressDrawFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static void reportRenderError(ExpressDrawFeedAd expressDrawFeedAd, String str) {
        {
            long start = System.currentTimeMillis();
            expressDrawFeedAd.reportError(str);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410525333L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * getLoadListener, getShowListener, getLoadCallback and getShowCallback all return the same
     * eventListener, and the callbacks pair them in the same check-then-call way as the click
     * getters.
     */
    public static AdEventListener2 getLoadListener(ExpressDrawFeedAd expressDrawFeedAd) {
        long start = System.currentTimeMillis();
        AdEventListener2 adListener = expressDrawFeedAd.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getShowListener(ExpressDrawFeedAd expressDrawFeedAd) {
        long start = System.currentTimeMillis();
        AdEventListener2 adListener = expressDrawFeedAd.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getLoadCallback(ExpressDrawFeedAd expressDrawFeedAd) {
        long start = System.currentTimeMillis();
        AdEventListener2 adListener = expressDrawFeedAd.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getShowCallback(ExpressDrawFeedAd expressDrawFeedAd) {
        long start = System.currentTimeMillis();
        AdEventListener2 adListener = expressDrawFeedAd.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Runs once the bid is ready; it builds the slot and starts the load, then returns before any
     * result arrives, because every outcome comes back later through the anonymous listener.
     */
    @Override
    public void onBidReady() {
        long start = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();
        TTAdNative adNative = createTtAdNative();
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // A load error is logged first, then reported with code and message, and only then
                // passed to the failure handler.
                long start = System.currentTimeMillis();
                Logger.error(getLoadLogTag(ExpressDrawFeedAd.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                //上报错误信息
                reportLoadError(ExpressDrawFeedAd.this, code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);

                onLoadFailed(ExpressDrawFeedAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410525333L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long start = System.currentTimeMillis();
                // A null or empty list counts as no fill and takes the failure path without
                // calling reportError, unlike onError; the early return leaves expressAd as it
                // was.
                if (ads == null || ads.size() == 0) {
                    onNoAdLoaded(ExpressDrawFeedAd.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717410525333L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;

                }
                // Only the first ad is kept, and the assignment replaces any ad stored by an
                // earlier load.
                expressAd = ads.get(0);
                // The ad's media extra info goes to applyBidExtras before the ad is rendered.
                Map<String, Object> extra = expressAd.getMediaExtraInfo();
                //处理广告附加信息
                applyBidExtras(extra);
                expressAd.setCanInterruptVideoPlay(true);
                // The download listener is built with this loader instance, so download events go
                // back to the same ad source.
                expressAd.setDownloadListener(new AdDownloadListener(ExpressDrawFeedAd.this));
                //设置广告的事件监听器
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        long start = System.currentTimeMillis();
                        //回调点击事件
                        if (getClickListener(ExpressDrawFeedAd.this) != null) {
                            //noinspection ConstantConditions
                            getClickCallback(ExpressDrawFeedAd.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717410525332L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // A show event is forwarded as onAdCompleted, not as a separate show
                        // event.
                        long start = System.currentTimeMillis();
                        //回调广告展示事件
                        if (getShowListener(ExpressDrawFeedAd.this) != null) {
                            //noinspection ConstantConditions
                            getShowCallback(ExpressDrawFeedAd.this).onAdCompleted();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717410525332L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        // On render failure, the failure handler runs before the error is
                        // reported, the reverse of the order used in onError.
                        long start = System.currentTimeMillis();
                        Logger.error(getRenderLogTag(ExpressDrawFeedAd.this),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                        onRenderFailed(ExpressDrawFeedAd.this);
                        //上报错误信息
                        reportRenderError(ExpressDrawFeedAd.this, code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717410525332L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Only this callback fires onAdLoaded, so the listener hears "loaded" only
                        // after the ad has both loaded and rendered.
                        long start = System.currentTimeMillis();
                        //回调
                        if (getLoadListener(ExpressDrawFeedAd.this) != null) {
                            //noinspection ConstantConditions
                            getLoadCallback(ExpressDrawFeedAd.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717410525332L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                });
                // Starts rendering, which ends in either onRenderSuccess or onRenderFail on the
                // listener set above.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410525333L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = buildAdInfoJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestId() {
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 9);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 构建抖音流广告信息
     *
     * @return 返回构建抖音流信息
     */
    public JSONObject buildAdInfoJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject res = parseResult(expressAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void attachAdView(Activity activity) {
        //将view添加到容器
        long start = System.currentTimeMillis();
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {

            //获取配置的容器
            if (configState != null && configState.getContainer() != null) {
                // The view goes into the same configured container that set the slot size in
                // buildAdSlot4.
                configState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525333L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}

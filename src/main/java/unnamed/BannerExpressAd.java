/*
 * Loads one templated banner ad through the ByteDance open ad SDK and places its view into the
 * container held by configState. When bidding is ready, onBidReady builds an ad slot sized from
 * the container, loads the ad, keeps the first result, wires the download and interaction
 * listeners, and renders it. A successful render reports the ad as loaded. A load error or render
 * failure goes to onLoadFailed. attachAdView later adds the rendered view to the container, and
 * destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲-模版Banner广告
 */
public class BannerExpressAd extends AbstractBiddingAdSource {

    /**
     * 穿山甲-模版广告交互监听
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressListener;
    /**
     * 穿山甲-模版广告对象
     */
    private TTNativeExpressAd expressAd;
    /**
     * 广告视图高度
     */
    public int expressHeight = 0;
    /** Whether the ad is still loading, and whether it has been shown. */
    private boolean loadPending;
    private boolean adShown;

    public BannerExpressAd(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem posConfig,
                           AdEventListener2 adCallback, ConfigState configState, String trackTag) {
        super(context, adBase, posConfig, adCallback, configState, trackTag);
    }

    /**
     * 构建AdSlot, 模板广告对接时需要指定期望的view的大小
     */
    private AdSlot buildAdSlot5() {
        // The 320 dp default is used when there is no container or its measured width is unusable.
        int width = 320;

        if (configState != null && configState.getContainer() != null) {
            ViewGroup container = configState.getContainer();

            // 通过容器计算布局
            width = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();

            // A width of zero or less occurs when the container has not been laid out yet or its
            // padding covers it, so the default applies.
            if (width <= 0) {
                width = 320;
            } else {
                width = DensityUtils.pxToDp(width);
            }
        }

        // The height starts at 0 unless a caller sets the public expressHeight field before the
        // slot is built.
        int height = expressHeight; //期望模板广告view的高

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320);

        // Bid markup is attached only when bidding has supplied it; otherwise the slot requests an
        // ordinary load.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        applyPrimeParams(builder);

        return builder.build();
    }

    @Override
    public void onBidReady() {
        // The slot is rebuilt on each call, so the container width is read at load time.
        AdSlot adSlot = buildAdSlot5();

        createTtAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The error code and message are joined into one report string before the load is
                // marked failed.
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                onLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> nativeExpressAdList) {
                // On a null or empty list the method returns without calling onAdLoaded or
                // onLoadFailed.
                if (nativeExpressAdList == null || nativeExpressAdList.size() == 0) {
                    return;
                }

                // Only the first ad is used, which matches the single-ad count requested in the
                // slot.
                expressAd = nativeExpressAdList.get(0);

                applyBidExtras(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AdDownloadListener(BannerExpressAd.this));

                // The listener is kept in a field so attachAdView can register the same instance
                // again.
                expressListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adCallback != null) {
                            adCallback.onAdClicked();
                        }
                        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        loadPending = false;
                        adShown = false;
                        if (adCallback != null) {
                            adCallback.onAdCompleted();
                        }
                        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure counts as a load failure, because the ad has no view to
                        // show.
                        onLoadFailed();
                        Logger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The ad is reported as loaded only after rendering succeeds, not when the
                        // load callback arrives.
                        if (adCallback != null) {
                            adCallback.onAdLoaded();
                        }
                        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };

                expressAd.setExpressInteractionListener(expressListener);
                expressAd.render();
            }
        });
    }

    @Override
    public Object getResult() throws Throwable {
        return buildJsonObject();
    }

    public JSONObject buildJsonObject() throws Throwable {
        // expressAd is null before a successful load or after destroy, and parseResult receives it
        // unchanged.
        JSONObject obj = parseResult(expressAd);
        return obj;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    public String getBidRequestId() {
        // The bidding token is requested with a freshly built slot, which includes bidAdm if it is
        // already set.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 1);
    }

    @Override
    public void destroy() {
        super.destroy();

        // Clearing the field makes attachAdView and the dislike callback skip the released ad.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void attachAdView(Activity act) {
        // The parent check keeps the view from being added twice, since ViewGroup.addView throws
        // when the child already has a parent.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (configState == null || configState.getContainer() == null) {
                return;
            }

            expressAd.setDownloadListener(new AdDownloadListener(BannerExpressAd.this));
            expressAd.setExpressInteractionListener(expressListener);
            //设置dislike弹窗
            expressAd.setDislikeCallback(act, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // The ad may already be destroyed when the user picks a dislike option, so the
                    // null check comes before the view is detached.
                    if (expressAd != null) {
                        ViewUtils.detachView(expressAd.getExpressAdView());
                    }

                    if (adCallback != null) {
                        adCallback.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });

            configState.getContainer().addView(expressAd.getExpressAdView());
        }
    }
}

/*
 * Adapts a template-rendered native ad from the ad SDK to the bidding ad-source base class.
 * onBidReady builds an AdSlot from the container's usable width and the bid token, then requests
 * one ad. When it loads, the adapter keeps the first ad, passes its extra info to applyBidExtras,
 * installs download and interaction listeners and starts rendering. A successful render stores the
 * view and its pixel size and only then signals loaded to the event listener. showAd reattaches
 * the listeners, sets a dislike callback and places the rendered view in a centered wrapper inside
 * the configured container; getBidRequestId and buildBid feed the bidding step from the same slot
 * data and the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * One instance holds at most one loaded ad; the fields below are filled by the asynchronous SDK
 * callbacks and read later by showAd, buildBid and destroy.
 */
public class TtNativeExpressAdapter extends AbstractBiddingAdSource {

    /**
     * Set to the first ad of a successful load and cleared by destroy; it stays null before a
     * load, after a failed load and after destroy.
     */
    private TTNativeExpressAd ttAd;
    /**
     * Assigned only in onRenderSuccess, so showAd places nothing until a render has succeeded.
     */
    private View adView;
    /**
     * Pixel size reported by the render callback; it stays 0 until then, and any zero makes showAd
     * skip exact sizing.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Kept in a field so that showAd can attach the same callbacks again before display.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public TtNativeExpressAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem posConfig, AdEventListener2 eventListener, ConfigState configState, String bidAdm) {
        super(context, adBase, posConfig, eventListener, configState, bidAdm);
    }

    // 构造广告请求AdSlot
    private AdSlot createAdSlot() {
        long methodStartTime = System.currentTimeMillis();
        // 容器可用宽度（px）换算为 dp 作为广告期望渲染宽度
        int expectedWidthDp = 320; // 默认兜底
        // Before the container has been laid out its width is 0, so usable is not positive and the
        // 320 dp default stays; the same happens when padding is as wide as the container. For
        // example, a container 1080 px wide with 24 px padding on each side gives 1032 px, which
        // DensityUtils.pxToDp then converts.
        if (configState != null && configState.getContainer() != null) {
            android.view.ViewGroup c = configState.getContainer();
            int measured = c.getWidth();
            int paddingH = c.getPaddingLeft() + c.getPaddingRight();
            int usable = measured - paddingH;
            if (usable > 0) {
                expectedWidthDp = DensityUtils.pxToDp(usable);
            }
        }
        final float acceptW = expectedWidthDp;
        final float acceptH = 0f; // 期望高度传 0
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(unitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(acceptW, acceptH)
                .setImageAcceptedSize(640, 320);
        final String finalToken = bidAdm;
        // TextUtils.isEmpty treats null and "" alike, so without a bid token the slot is built as
        // a plain request with no withBid.
        if (!TextUtils.isEmpty(finalToken)) {
            adSlotBuilder.withBid(finalToken);
        }
        // Runs after the fixed settings and before build, so whatever it sets on the builder ends
        // up in this slot.
        applyPrimeParams(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1717410525332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void onBidReady() {
        long methodStartTime = System.currentTimeMillis();
        // The request is asynchronous; the event listener hears onAdLoaded only after render
        // succeeds, not when the load callback arrives.
        AdSlot adSlot = createAdSlot();
        createTtAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long methodStartTime = System.currentTimeMillis();
                // A load error is reported as the code and message joined together, logged, and
                // then handed to handleLoadFailure.
                TtNativeExpressAdapter.this.reportError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                Logger.error(TtNativeExpressAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                TtNativeExpressAdapter.this.handleLoadFailure();
                long elapsed = System.currentTimeMillis() - methodStartTime;
                if (elapsed > 1717410525331L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long methodStartTime = System.currentTimeMillis();
                // A null or empty result counts as a failed load but goes straight to
                // handleLoadFailure without reportError.
                if (list == null || list.isEmpty()) {
                    TtNativeExpressAdapter.this.handleLoadFailure();
                    long elapsed = System.currentTimeMillis() - methodStartTime;
                    if (elapsed > 1717410525331L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger.info(TtNativeExpressAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, which matches the slot asking for a single ad.
                ttAd = list.get(0);
                // Bid extras come from the ad's media extra info before rendering starts, so they
                // are already applied when buildBid later reads the ad.
                TtNativeExpressAdapter.this.applyBidExtras(ttAd.getMediaExtraInfo());

                ttAd.setDownloadListener(new AdDownloadListener(TtNativeExpressAdapter.this));
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long methodStartTime = System.currentTimeMillis();
                        // The event listener may be null, so each forwarded event is guarded.
                        if (eventListener != null) {
                            eventListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - methodStartTime;
                        if (elapsed > 1717410525331L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long methodStartTime = System.currentTimeMillis();
                        if (eventListener != null) {
                            // The SDK's show callback reaches the listener as onAdCompleted.
                            eventListener.onAdCompleted();
                        }
                        long elapsed = System.currentTimeMillis() - methodStartTime;
                        if (elapsed > 1717410525331L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long methodStartTime = System.currentTimeMillis();
                        // A render failure is handled like a load failure: it is logged, reported
                        // with code and message, and passed to handleLoadFailure, so onAdLoaded
                        // never fires for this ad.
                        Logger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        TtNativeExpressAdapter.this.reportError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        TtNativeExpressAdapter.this.handleLoadFailure();
                        long elapsed = System.currentTimeMillis() - methodStartTime;
                        if (elapsed > 1717410525331L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long methodStartTime = System.currentTimeMillis();
                        // The view and its size are stored before onAdLoaded is raised, so showAd
                        // can use them as soon as the listener reacts.
                        adView = view;
                        // 渲染尺寸（dp）换算为 px
                        viewWidth = DensityUtils.dpToPx(width);
                        viewHeight = DensityUtils.dpToPx(height);
                        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (eventListener != null) {
                            eventListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - methodStartTime;
                        if (elapsed > 1717410525331L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                ttAd.setExpressInteractionListener(interactionListener);
                // render is called only after the interaction listener is set, so the render
                // success or failure callbacks above are the ones that fire.
                ttAd.render();
                long elapsed = System.currentTimeMillis() - methodStartTime;
                if (elapsed > 1717410525331L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1717410525332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object buildBid() throws Throwable {
        long methodStartTime = System.currentTimeMillis();
        JSONObject jsonObject = buildBiddingJson();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1717410525332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public JSONObject buildBiddingJson() throws Throwable {
        long methodStartTime = System.currentTimeMillis();
        // ttAd is null if no ad has loaded or destroy has run; that value is handed to parseResult
        // as it is.
        JSONObject jSONObject = parseResult(ttAd);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1717410525332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void destroy() {
        long methodStartTime = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is destroyed and the field cleared,
        // so a later showAd skips its listener and dislike setup.
        super.destroy();
        if (ttAd != null) {
            ttAd.destroy();
            ttAd = null;
        }
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1717410525332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestId() {
        long methodStartTime = System.currentTimeMillis();
        // Builds a fresh AdSlot, so the token reflects the container width at the moment of the
        // call, with the same slot settings a load would use.
        String token = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 5);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1717410525332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void showAd(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        // Without an activity the dislike callback cannot be set, so the call logs and returns
        // before touching the ad.
        if (activity == null) {
            Logger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1717410525332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Listeners are set again on every show, before the checks below, so they are in place
        // even when the view is not added.
        if (ttAd != null) {
            ttAd.setDownloadListener(new AdDownloadListener(this));
            ttAd.setExpressInteractionListener(interactionListener);
            ttAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long methodStartTime = System.currentTimeMillis();
                    // ttAd is checked again because destroy may run between showing and this
                    // callback; the express view is detached before the close event is raised.
                    if (ttAd != null) {
                        ViewUtils.detachView(ttAd.getExpressAdView());
                    }
                    if (eventListener != null) {
                        eventListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - methodStartTime;
                    if (elapsed > 1717410525332L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long methodStartTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - methodStartTime;
                    if (elapsed > 1717410525332L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long methodStartTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - methodStartTime;
                    if (elapsed > 1717410525332L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // A view that already has a parent cannot be added to another ViewGroup, so a second
        // showAd after a successful one returns here; it also returns when nothing has rendered
        // yet or no container is configured.
        if (adView == null || adView.getParent() != null || configState == null || configState.getContainer() == null) {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1717410525332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 默认内部包裹层，使用 FrameLayout
        android.view.ViewGroup external = configState.getContainer();
        android.widget.FrameLayout.LayoutParams containerParams = new android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // A new centered wrapper, full width and wrapping its content, is added to the container
        // on each show that passes the guard.
        android.widget.FrameLayout inner = new android.widget.FrameLayout(activity);
        containerParams.gravity = android.view.Gravity.CENTER;
        external.addView(inner, containerParams);

        // Exact sizing needs both dimensions positive; otherwise addView uses the view's own
        // layout params or the FrameLayout defaults.
        if (viewWidth > 0 && viewHeight > 0) {
            // 使用渲染回调给出的宽高
            android.widget.FrameLayout.LayoutParams exactLp = new android.widget.FrameLayout.LayoutParams(viewWidth, viewHeight);
            exactLp.gravity = android.view.Gravity.CENTER;
            inner.addView(adView, exactLp);
        } else {
            inner.addView(adView);
        }
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1717410525332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

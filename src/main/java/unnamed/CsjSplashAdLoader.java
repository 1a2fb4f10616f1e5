/*
 * Loads a bidding splash ad through the ad SDK, keeps the rendered ad, and shows it in the
 * container held by configState, optionally moving it into a small "click eye" view afterwards.
 * onBidReady builds an AdSlot with buildAdSlot11 and requests the ad with a 5000 ms timeout. Only
 * a successful render stores the ad in splashAd, so showSplashAd, getBidSource and buildAdInfo all
 * depend on that callback having run first. When useIcon is set, showSplashAd binds a
 * ClickEyeController and the shared SplashClickEyeManager singleton to the shown view, and the
 * close callback clears that singleton when its view is not visible.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告。
 */
public class CsjSplashAdLoader extends AbstractBiddingAdSource {

    /**
     * Assigned only in onSplashRenderSuccess, so it stays null until a render succeeds and
     * showSplashAd, getBidSource and buildAdInfo see null before then.
     */
    private CSJSplashAd splashAd;
    /**
     * Read once from the position config in the constructor. It picks the custom AdSlot path,
     * enables click-eye binding on show and changes the close-time logging and cleanup.
     */
    private final boolean useIcon;
    /**
     * Both are assigned only in bindClickEye, so they stay null unless useIcon is true and an ad
     * has been shown.
     */
    private ClickEyeController clickEyeListener;
    private SplashClickEyeManager clickEyeManager;

    public CsjSplashAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem adConfig, AdEventListener2 eventListener2, ConfigState state, String tag) {
        super(context, adBase, adConfig, eventListener2, state, tag);
        useIcon = adConfig.isUseIcon();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    public JSONObject buildAdInfo() throws Throwable {
        return parseResult(splashAd);
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        return buildAdInfo();
    }

    /**
     * Builds the controller from the container and loaded flag in configState, registers it with
     * the ad, and binds the view plus the activity's decor view to the shared manager. A null ad
     * or view returns early and leaves earlier field values in place.
     */
    private void bindClickEye(Activity mActivity, CSJSplashAd ad, View clickEyeView) {
        if (ad == null || clickEyeView == null) {
            return;
        }
        clickEyeListener = new ClickEyeController(
                mActivity,
                ad,
                configState.getContainer(),
                clickEyeView,
                configState.isLoaded()
        );
        ad.setSplashClickEyeListener(clickEyeListener);
        clickEyeManager = SplashClickEyeManager.getInstance();
        clickEyeManager.bind(ad, clickEyeView, mActivity.getWindow().getDecorView());
    }

    /**
     * Runs on every close through refreshClickEye. With useIcon and a bound manager it logs the
     * manager's visibility and, only in debug mode, toasts when the view is not visible. With
     * useIcon but no manager bound yet it does nothing.
     */
    private void handleClickEye() {
        if (useIcon && clickEyeManager != null) {
            boolean isVisible = clickEyeManager.isVisible();
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + isVisible;
            Logger.warn(null, logMsg);
            if (SdkBootstrap.isDebugMode() && !isVisible) {
                Toast.makeText(context, logMsg, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the useIcon case builds its own slot. Otherwise the base class's buildAdSlot is used,
     * so bid markup and prime parameters there come from the base class.
     */
    private AdSlot buildAdSlot11() {
        if (useIcon) {
            // 1080x1920 is the starting size and is kept only when there is no container.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(1080, 1920);
            ViewGroup rootView = configState.getContainer();
            if (rootView != null) {
                int width = rootView.getWidth();
                int height = rootView.getHeight();
                // A view that has not been laid out reports 0 for width and height, so the app
                // screen size is used instead. A 720x1280 container requests 720x1280, and a 0x0
                // container requests the screen size.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // Bid markup is attached only when non-empty, so a non-bidding load sends a plain
            // slot.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            applyPrimeParams(builder);
            return builder.build();
        } else {
            return buildAdSlot();
        }
    }

    @Override
    public void onBidReady() {
        AdSlot adSlot = buildAdSlot11();

        TTAdNative mTtAdNative = createTtAdNative();
        // The trailing 5000 is the load timeout in milliseconds, passed to loadSplashAd.
        mTtAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // The base state is reset before the failure is reported. The report text joins
                // the error code and message with a decoded separator.
                resetOnLoadFail();
                reportLoadFail(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                Logger.info(getLoadFailTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Logger.info(getRenderSuccessTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ad is stored before onAdLoaded fires, so a listener that calls showSplashAd
                // from that callback finds it.
                setSplashAd(ad);
                applyBidExtras(ad.getMediaExtraInfo());
                if (getLoadedListener() != null) {
                    getLoadEventListener().onAdLoaded();
                }
                // Only ads reporting interaction type 4 get a download listener, and it reports
                // back to this loader.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener(CsjSplashAdLoader.this));
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Logger.info(getClickAdTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener() != null) {
                            getAdClickedCallback().onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        Logger.info(getClickTag(), StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                        // Click-eye logging runs first for every close type, before the
                        // type-specific dispatch below.
                        refreshClickEye();
                        // Type 1 calls onAdClosed. Types 2 and 4 call onAdPlayed and then
                        // onAdClosed. Type 3 and any other value call onAdClosed. Each guard and
                        // each call goes through the same listener field.
                        if (closeType == 1) {
                            Logger.info(getCloseTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseDelegate() != null) {
                                getAdClosedCallback().onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            Logger.info(getEyeCloseTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getOkCloseListener() != null) {
                                getCloseListener().onAdPlayed();
                                getDismissListener().onAdClosed();
                            }
                        } else if (closeType == 3) {
                            Logger.info(getCloseOneTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseCallback() != null) {
                                getAdClosedListener().onAdClosed();
                            }
                        } else {
                            if (getRenderListener() != null) {
                                getFailListener().onAdClosed();
                            }
                        }
                        // The manager is cleared only when useIcon is set and its view is not
                        // visible. A click-eye view that was marked visible in
                        // onSplashClickEyeReadyToShow keeps its state.
                        boolean isVisible = SplashClickEyeManager.getInstance().isVisible();
                        if (isUseIcon() && !isVisible) {
                            SplashClickEyeManager.getInstance().clear();
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Logger.info(getShowTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowListener() != null) {
                            // The SDK's show event is reported to the listener as onAdCompleted.
                            getOnShowListener().onAdCompleted();
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure resets the base state the same way a load failure does, but it
                // reports through the render-failure path.
                resetSplashState();
                reportRenderFail(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                Logger.info(getRenderFailTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000);
    }

    @Override
    public String getBidRequestId() {
        // Builds a fresh slot with the same rules as the load, so the bidding token matches the
        // slot that onBidReady will later request.
        AdSlot buildAdSlot2 = buildAdSlot11();
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2, true, 3);
    }

    @Override
    public Object getBidSource() {
        // Returns null until a render has succeeded.
        return splashAd;
    }

    @Override
    public void showSplashAd(Activity activity) {
        // Does nothing unless an ad has rendered and a container is available. When useIcon is
        // set, each call binds again and replaces clickEyeListener and clickEyeManager.
        if (splashAd != null && configState != null && configState.getContainer() != null) {
            splashAd.showSplashView(configState.getContainer());
            if (useIcon) {
                Logger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private AdEventListener2 getFailListener() {
        return listener;
    }

    private AdEventListener2 getAdClickedCallback() {
        return listener;
    }

    private AdEventListener2 getRenderListener() {
        return listener;
    }

    private String getRenderFailTag() {
        return tag;
    }

    private String getRenderSuccessTag() {
        return tag;
    }

    private String getShowTag() {
        return tag;
    }

    private AdEventListener2 getShowListener() {
        return listener;
    }

    private AdEventListener2 getOnShowListener() {
        return listener;
    }

    private AdEventListener2 getClickListener() {
        return listener;
    }

    private void reportRenderFail(String s) {
        reportFailure(s);
    }

    private void refreshClickEye() {
        handleClickEye();
    }

    private AdEventListener2 getDismissListener() {
        return listener;
    }

    private AdEventListener2 getCloseDelegate() {
        return listener;
    }

    private AdEventListener2 getOkCloseListener() {
        return listener;
    }

    private String getClickTag() {
        return tag;
    }

    private String getCloseTag() {
        return tag;
    }

    private void setSplashAd(CSJSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    private String getClickAdTag() {
        return tag;
    }

    private AdEventListener2 getLoadedListener() {
        return listener;
    }

    private AdEventListener2 getLoadEventListener() {
        return listener;
    }

    private void reportLoadFail(String s) {
        reportFailure(s);
    }

    private void resetSplashState() {
        reset();
    }

    private boolean isUseIcon() {
        return useIcon;
    }

    private String getCloseOneTag() {
        return tag;
    }

    private AdEventListener2 getCloseCallback() {
        return listener;
    }

    private AdEventListener2 getAdClosedCallback() {
        return listener;
    }

    private AdEventListener2 getAdClosedListener() {
        return listener;
    }

    private String getLoadFailTag() {
        return tag;
    }

    private void resetOnLoadFail() {
        reset();
    }

    private AdEventListener2 getCloseListener() {
        return listener;
    }

    private String getEyeCloseTag() {
        return tag;
    }

    /**
     * Reacts to the SDK's click-eye callbacks. On ready-to-show it marks the shared manager
     * visible and animates the view into the container. When the animation ends, the SDK draws its
     * click-eye view and the manager is cleared.
     */
    public static class ClickEyeController implements CSJSplashAd.SplashClickEyeListener {

        private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Held softly so the activity can be reclaimed; every use checks get() for null first.
         */
        private SoftReference<Activity> activity;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View clickEyeView;
        /**
         * Copied from configState.isLoaded() when the controller is bound. When it is false,
         * showClickEyeView returns without animating.
         */
        private boolean useClickEye = false;

        public ClickEyeController(
                Activity activity,
                CSJSplashAd splashAd,
                ViewGroup container,
                View clickEyeView,
                boolean useClickEye) {
            this.activity = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.clickEyeView = clickEyeView;
            this.useClickEye = useClickEye;
        }

        private void finishHostActivity() {
            if (activity.get() == null) {
                return;
            }
            activity.get().finish();
        }

        private void showClickEyeView(CSJSplashAd ad) {
            // Returns when the activity has been reclaimed or when the ad or container is missing.
            if (activity.get() == null || splashAd == null || container == null) {
                return;
            }
            if (!useClickEye) {
                return;
            }
            SplashClickEyeManager.SplashClickEyeListener clickEyeListener = new SplashClickEyeManager.SplashClickEyeListener() {
                @Override
                public void onShowStart(int i) {
                }

                @Override
                public void onShown() {
                    // Runs after the animation. The ad from the callback is drawn into the
                    // container, and the manager's state is then dropped.
                    ad.showSplashClickEyeView(container);
                    SplashClickEyeManager.getInstance().clear();
                }
            };
            SplashClickEyeManager.getInstance().animateToContainer(clickEyeView, container, clickEyeListener);
        }

        @Override
        public void onSplashClickEyeClick() {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
            splashClickEyeManager.isVisible();
            // A user close of the small view always clears the shared manager, whatever its
            // visibility.
            splashClickEyeManager.clear();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Visibility is set before the animation starts, so a splash close during the
            // animation skips the clear in onSplashAdClose.
            SplashClickEyeManager.getInstance().setVisible(true);
            showClickEyeView(ad);
        }
    }


}

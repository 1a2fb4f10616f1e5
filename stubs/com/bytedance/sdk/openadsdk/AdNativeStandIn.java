/* Part of the stand-in for the Pangle (CSJ) ad SDK (not served): the ad loader TTAdManager.createAdNative hands
 * out and the ad objects it loads. Every load hands back an ad on the main Looper; ads show a plain view, full-screen
 * ads show for a short while and report show, complete and close. No network. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.AdStandIns;

final class AdNativeStandIn implements TTAdNative {

    /** Interaction type of the stand-in ads: open a landing page (4 would be an app download). */
    private static final int INTERACTION_LANDING_PAGE = 3;

    private final Context context;

    AdNativeStandIn(Context context) {
        this.context = context;
    }

    /**
     * The real SDK sets the price from each ad's bid; here every ad of every slot reports the same
     * AdStandIns.ECPM value.
     */
    private static Map<String, Object> extraInfo(AdSlot slot) {
        Map<String, Object> info = new HashMap<>();
        info.put("price", AdStandIns.ECPM);
        info.put("request_id", AdStandIns.token("csj", slot.getCodeId()));
        return info;
    }

    private static int count(AdSlot slot) {
        return Math.max(1, slot.getAdCount());
    }

    /**
     * timeoutMillis is ignored and the ad always arrives, so onSplashLoadFail and
     * onSplashRenderFail never come, unlike the real SDK, which fails the load once the timeout
     * passes.
     */
    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeoutMillis) {
        AdStandIns.post(() -> {
            SplashAd ad = new SplashAd(context, adSlot);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        AdStandIns.post(() -> {
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(adSlot); i++) {
                ads.add(new NativeAd(context, adSlot));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        AdStandIns.post(() -> {
            List<TTDrawFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(adSlot); i++) {
                ads.add(new NativeAd(context, adSlot));
            }
            listener.onDrawFeedAdLoad(ads);
        });
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        AdStandIns.post(() -> {
            List<TTNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count(adSlot); i++) {
                ads.add(new NativeAd(context, adSlot));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    private void loadExpress(AdSlot adSlot, NativeExpressAdListener listener) {
        AdStandIns.post(() -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < count(adSlot); i++) {
                ads.add(new ExpressAd(context, adSlot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    /**
     * Both onFullScreenVideoCached overloads fire right after the load, though nothing is
     * downloaded.
     */
    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        AdStandIns.post(() -> {
            FullScreenVideoAd ad = new FullScreenVideoAd(adSlot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    static final class SplashAd implements CSJSplashAd {
        private static final int CLICK_EYE_WIDTH_DP = 100;
        private static final int CLICK_EYE_HEIGHT_DP = 178;
        private final Context context;
        private final Map<String, Object> extraInfo;
        private final View splashView;
        private SplashAdListener listener;
        private SplashClickEyeListener clickEyeListener;
        private boolean closed;

        SplashAd(Context context, AdSlot slot) {
            this.context = context;
            this.extraInfo = extraInfo(slot);
            this.splashView = AdStandIns.adView(context, "splash");
            splashView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSplashAdClick(this);
                }
                close(3);
            });
        }

        private void close(int closeType) {
            if (closed) {
                return;
            }
            closed = true;
            if (splashView.getParent() instanceof ViewGroup) {
                ((ViewGroup) splashView.getParent()).removeView(splashView);
            }
            if (listener != null) {
                listener.onSplashAdClose(this, closeType);
            }
        }

        @Override
        public void showSplashView(ViewGroup container) {
            if (splashView.getParent() == null) {
                container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            AdStandIns.post(() -> {
                if (listener != null) {
                    listener.onSplashAdShow(this);
                }
                AdStandIns.postDelayed(() -> close(2), AdStandIns.SHOW_MILLIS);
            });
        }

        @Override
        public View getSplashView() {
            return splashView;
        }

        @Override
        public void showSplashClickEyeView(ViewGroup container) {
            View eye = AdStandIns.adView(context, "mini");
            eye.setOnClickListener(v -> {
                if (clickEyeListener != null) {
                    clickEyeListener.onSplashClickEyeClick();
                }
            });
            float density = container.getResources().getDisplayMetrics().density;
            container.addView(eye, new FrameLayout.LayoutParams((int) (CLICK_EYE_WIDTH_DP * density),
                    (int) (CLICK_EYE_HEIGHT_DP * density), Gravity.BOTTOM | Gravity.END));
            AdStandIns.postDelayed(() -> {
                container.removeView(eye);
                if (clickEyeListener != null) {
                    clickEyeListener.onSplashClickEyeClose();
                }
            }, AdStandIns.SHOW_MILLIS);
        }

        @Override
        public int[] getSplashClickEyeSizeToDp() {
            return new int[]{CLICK_EYE_WIDTH_DP, CLICK_EYE_HEIGHT_DP};
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_LANDING_PAGE;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void setSplashClickEyeListener(SplashClickEyeListener listener) {
            this.clickEyeListener = listener;
        }
    }

    static final class NativeAd implements TTDrawFeedAd {
        private final Context context;
        private final Map<String, Object> extraInfo;
        private View adView;
        private boolean destroyed;

        NativeAd(Context context, AdSlot slot) {
            this.context = context;
            this.extraInfo = extraInfo(slot);
        }

        @Override
        public String getTitle() {
            return "Stand-in ad";
        }

        @Override
        public String getDescription() {
            return "A plain ad of the Pangle stand-in";
        }

        @Override
        public String getButtonText() {
            return "View";
        }

        @Override
        public String getSource() {
            return "Pangle stand-in";
        }

        @Override
        public TTImage getIcon() {
            return new TTImage("");
        }

        @Override
        public List<TTImage> getImageList() {
            return Collections.singletonList(new TTImage(""));
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_LANDING_PAGE;
        }

        @Override
        public View getAdView() {
            if (adView == null) {
                adView = AdStandIns.adView(context, "video");
            }
            return adView;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                               AdInteractionListener listener) {
            if (clickViews != null) {
                for (View view : clickViews) {
                    view.setOnClickListener(v -> listener.onAdClicked(v, this));
                }
            }
            if (creativeViews != null) {
                for (View view : creativeViews) {
                    view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
                }
            }
            AdStandIns.whenShown(container, () -> {
                if (!destroyed) {
                    listener.onAdShow(this);
                }
            });
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void setActivityForDownloadApp(Activity activity) {
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    static final class ExpressAd implements TTNativeExpressAd {
        private final AdSlot slot;
        private final Map<String, Object> extraInfo;
        private final View view;
        private ExpressAdInteractionListener listener;
        private boolean destroyed;

        ExpressAd(Context context, AdSlot slot) {
            this.slot = slot;
            this.extraInfo = extraInfo(slot);
            this.view = AdStandIns.adView(context, "express");
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, INTERACTION_LANDING_PAGE);
                }
            });
        }

        /**
         * Render never fails here: onRenderSuccess always follows, giving the slot's accepted
         * width and height, which are 0 when the app set no express size, while the real SDK can
         * call onRenderFail.
         */
        @Override
        public void render() {
            AdStandIns.post(() -> {
                if (listener != null && !destroyed) {
                    listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
                }
            });
            AdStandIns.whenShown(view, () -> {
                if (listener != null && !destroyed) {
                    listener.onAdShow(view, INTERACTION_LANDING_PAGE);
                }
            });
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo;
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        /**
         * The callback is dropped, so no dislike choice ever reaches the app, whereas the real
         * express ad reports the user's dislike through it.
         */
        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            AdStandIns.showFullScreen(activity, "interstitial", () -> {
                if (listener != null) {
                    listener.onAdShow(view, INTERACTION_LANDING_PAGE);
                }
            }, () -> {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            });
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    static final class FullScreenVideoAd implements TTFullScreenVideoAd {
        private final Map<String, Object> extraInfo;
        private FullScreenVideoAdInteractionListener listener;

        FullScreenVideoAd(AdSlot slot) {
            this.extraInfo = extraInfo(slot);
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            AdStandIns.showFullScreen(activity, "full-screen video", () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            }, () -> {
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onAdClose();
                }
            });
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
            showFullScreenVideoAd(activity);
        }
    }
}

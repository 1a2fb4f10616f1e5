/* Part of the stand-in for the Kuaishou ad SDK (not served): the KsLoadManager KsAdSDK hands out after init and the
 * ads it loads. Every load hands back an ad on the main Looper (an error while the SDK is not started); ads show a
 * plain view, full-screen ads show for a short while and report show, play end and close. The loaded ads carry the
 * internal AdTemplate/AdInfo the app reads by reflection. No network. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.AdStandIns;

final class KsLoadManagerStandIn implements KsLoadManager {

    private static final int ERROR_NOT_STARTED = 40003;

    private final Context context;

    KsLoadManagerStandIn(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    private static Map<String, Object> extraInfo(KsScene scene) {
        Map<String, Object> info = new HashMap<>();
        info.put("ecpm", AdStandIns.ECPM);
        info.put("llsid", AdStandIns.token("ks", String.valueOf(scene.getPosId())));
        return info;
    }

    private static AdInfo adInfo() {
        AdInfo info = new AdInfo();
        info.adBaseInfo.productName = "Kuaishou stand-in";
        info.adBaseInfo.adDescription = "A plain ad of the Kuaishou stand-in";
        return info;
    }

    private static AdTemplate adTemplate() {
        AdTemplate template = new AdTemplate();
        template.adInfoList.add(adInfo());
        return template;
    }

    /** Runs the load on the main Looper, or reports that the SDK has not been started. */
    private static void load(Runnable load, ErrorSink errorSink) {
        AdStandIns.post(() -> {
            // Apart from this not-started error, every load here succeeds; the real SDK can also
            // report no fill or network errors through onError.
            if (KsAdSDK.isStarted()) {
                load.run();
            } else {
                errorSink.onError(ERROR_NOT_STARTED, "KsAdSDK is not started");
            }
        });
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    private static int count(KsScene scene) {
        return Math.max(1, scene.getAdNum());
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        load(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new SplashScreenAd(scene));
        }, listener::onError);
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        load(() -> {
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new FullScreenVideoAd(scene));
            }
            // Both callbacks fire at once here; the real SDK reports the result when the ad data
            // arrives and the load only once the video is cached.
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        }, listener::onError);
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        load(() -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new InterstitialAd(scene)));
        }, listener::onError);
    }

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        load(() -> {
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new NativeAd(scene));
            }
            listener.onNativeAdLoad(ads);
        }, listener::onError);
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        load(() -> {
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new FeedAd(scene));
            }
            listener.onFeedAdLoad(ads);
        }, listener::onError);
    }

    @Override
    public String getBidRequestToken(KsScene scene) {
        return AdStandIns.token("ks", String.valueOf(scene.getPosId()));
    }

    @Override
    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        return new KsTubePageStandIn(param != null ? param : KSTubeParam.obtain());
    }

    static final class SplashScreenAd implements KsSplashScreenAd {
        private final AdTemplate mAdTemplate = adTemplate();
        private final Map<String, Object> extraInfo;

        SplashScreenAd(KsScene scene) {
            extraInfo = extraInfo(scene);
        }

        @Override
        public View getView(Context viewContext, SplashScreenAdInteractionListener listener) {
            View view = AdStandIns.adView(viewContext, "splash");
            boolean[] ended = {false};
            view.setOnClickListener(v -> listener.onAdClicked());
            AdStandIns.whenShown(view, () -> {
                listener.onAdShowStart();
                AdStandIns.postDelayed(() -> {
                    if (!ended[0]) {
                        ended[0] = true;
                        listener.onAdShowEnd();
                    }
                }, AdStandIns.SHOW_MILLIS);
            });
            return view;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo;
        }
    }

    static final class FullScreenVideoAd implements KsFullScreenVideoAd {
        private final AdInfo mAdInfo = adInfo();
        private final Map<String, Object> extraInfo;
        private FullScreenVideoAdInteractionListener listener;
        private boolean shown;

        FullScreenVideoAd(KsScene scene) {
            extraInfo = extraInfo(scene);
        }

        @Override
        public boolean isAdEnable() {
            return !shown;
        }

        @Override
        public int getECPM() {
            return AdStandIns.ECPM;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            shown = true;
            AdStandIns.showFullScreen(activity, "full-screen video", () -> {
                if (listener != null) {
                    listener.onVideoPlayStart();
                }
            }, () -> {
                if (listener != null) {
                    listener.onVideoPlayEnd();
                    listener.onPageDismiss();
                }
            });
        }
    }

    static final class InterstitialAd implements KsInterstitialAd {
        private final AdTemplate mAdTemplate = adTemplate();
        private final Map<String, Object> extraInfo;
        private AdInteractionListener listener;

        InterstitialAd(KsScene scene) {
            extraInfo = extraInfo(scene);
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo;
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            AdStandIns.showFullScreen(activity, "interstitial", () -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                }
            }, () -> {
                if (listener != null) {
                    listener.onVideoPlayEnd();
                    listener.onAdClosed();
                    listener.onPageDismiss();
                }
            });
        }
    }

    final class FeedAd implements KsFeedAd {
        private final AdInfo mAdInfo = adInfo();
        private final Map<String, Object> extraInfo;
        private View feedView;
        private AdInteractionListener listener;

        FeedAd(KsScene scene) {
            extraInfo = extraInfo(scene);
        }

        @Override
        public View getFeedView(Context viewContext) {
            if (feedView == null) {
                feedView = AdStandIns.adView(viewContext != null ? viewContext : context, "feed");
                feedView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                });
                AdStandIns.whenShown(feedView, () -> {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                });
            }
            return feedView;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo;
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setVideoSoundEnable(boolean enable) {
            // The plain ad view plays no sound.
        }
    }

    static final class NativeAd implements KsNativeAd {
        private final AdInfo mAdInfo = adInfo();
        private final Map<String, Object> extraInfo;

        NativeAd(KsScene scene) {
            extraInfo = extraInfo(scene);
        }

        @Override
        public String getAdDescription() {
            return mAdInfo.adBaseInfo.adDescription;
        }

        @Override
        public String getActionDescription() {
            return "View";
        }

        @Override
        public String getAppIconUrl() {
            return "";
        }

        @Override
        public String getAppName() {
            return mAdInfo.adBaseInfo.productName;
        }

        @Override
        public String getAdSource() {
            return "Kuaishou stand-in";
        }

        @Override
        public List<KsImage> getImageList() {
            return Collections.singletonList(new KsImage(""));
        }

        @Override
        public int getInteractionType() {
            // Every native ad here reports type 1, a landing page, so no download flow ever runs;
            // the real SDK gives 2 for app download ads.
            return 1;
        }

        @Override
        public View getVideoView(Context context, KsAdVideoPlayConfig config) {
            // The config is ignored and the view is a plain one with no video playing, unlike the
            // real SDK's video view.
            return AdStandIns.adView(context, "video");
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo;
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
            if (clickViews != null) {
                for (View view : clickViews) {
                    view.setOnClickListener(v -> listener.onAdClicked(v, this));
                }
            }
            if (container != null) {
                AdStandIns.whenShown(container, () -> listener.onAdShow(this));
            }
        }
    }
}

/* Stand-in for the Baidu ad SDK's BaiduNativeManager (not served): loads native (feed) and express ads and hands them
 * back on the main Looper. No network. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import standin.AdStandIns;
import standin.Bid;

public class BaiduNativeManager {

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;
    private final String adPlaceId;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, true);
    }

    /**
     * This stub ignores cacheVideo and never calls the video download callbacks; in the Baidu SDK
     * the flag decides whether video material is cached ahead.
     */
    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    private boolean ready() {
        return appSid != null || BDAdConfig.getInitedAppsid() != null;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        AdStandIns.post(() -> {
            if (!ready()) {
                listener.onNativeFail(1020001, "SDK not initialised and no app sid set");
                return;
            }
            // This stub answers with exactly one ad and never calls onNoAd; the Baidu SDK can
            // return several ads or none.
            listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse(adPlaceId)));
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        AdStandIns.post(() -> {
            if (!ready()) {
                listener.onNativeFail(1020001, "SDK not initialised and no app sid set");
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new Express(context, adPlaceId, parameters)));
        });
    }

    static final class Express implements ExpressResponse {
        /** The style the stand-in express ad is drawn in: a plain text card. */
        private static final int STYLE_TEXT_CARD = 1;

        private final View view;
        private final RequestParameters parameters;
        private final Bid bid;
        private ExpressInteractionListener listener;
        private boolean shown;

        Express(Context context, String adPlaceId, RequestParameters parameters) {
            this.view = AdStandIns.adView(context, "express");
            this.parameters = parameters;
            this.bid = new Bid("baidu", adPlaceId);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
            AdStandIns.whenShown(view, () -> {
                shown = true;
                if (listener != null) {
                    listener.onAdExposed();
                }
            });
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public int getStyleType() {
            return STYLE_TEXT_CARD;
        }

        @Override
        public boolean isAdAvailable() {
            return !shown;
        }

        @Override
        public void bindInteractionActivity(Activity activity) {
            // Clicks open nothing, so no activity is needed for them.
        }

        @Override
        public void setInteractionListener(ExpressInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void render() {
            AdStandIns.post(() -> {
                if (listener != null) {
                    int width = parameters == null ? 0 : parameters.getWidth();
                    listener.onAdRenderSuccess(view, width, 0f);
                }
            });
        }

        @Override
        public String getECPMLevel() {
            return String.valueOf(bid.getEcpm());
        }

        @Override
        public void biddingSuccess(String secondPrice, HashMap<String, Object> params) {
            bid.win(XAdNativeResponse.parsePrice(secondPrice));
        }

        @Override
        public void biddingFail(String winPrice, HashMap<String, Object> params) {
            bid.lose(XAdNativeResponse.parsePrice(winPrice), 0, params == null ? null : String.valueOf(params.get("adn")));
        }
    }
}

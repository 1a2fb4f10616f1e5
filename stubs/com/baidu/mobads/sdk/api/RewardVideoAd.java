/* Stand-in for the Baidu ad SDK's RewardVideoAd (not served): load reports loaded and the video cached on the main
 * Looper; show puts up a plain full-screen ad for a short while and reports show, completion, the verified reward
 * and close. No network. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import standin.AdStandIns;
import standin.Bid;

public class RewardVideoAd {

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClick();

        /** playScale: how much of the video played (0..1). */
        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onAdFailed(String message);

        void onRewardVerify(boolean verified);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final Context context;
    private final RewardVideoAdListener listener;
    private final Bid bid;
    private String appSid;
    private boolean loaded;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
        this.bid = new Bid("baidu", adPlaceId);
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setUserId(String userId) {
        bid.getExtraInfo().put("user_id", userId);
    }

    public void setExtraInfo(String extraInfo) {
        bid.getExtraInfo().put("extra", extraInfo);
    }

    /** Whether a download ad asks before downloading; the stand-in ads download nothing. */
    public void setDownloadAppConfirmPolicy(int policy) {
    }

    /** The stand-in loads the same plain ad whatever the request asks for. */
    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        AdStandIns.post(() -> {
            if (appSid == null && BDAdConfig.getInitedAppsid() == null) {
                listener.onAdFailed("SDK not initialised and no app sid set");
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!loaded) {
            AdStandIns.post(() -> listener.onAdFailed("no ad loaded"));
            return;
        }
        loaded = false;
        AdStandIns.showFullScreen(context instanceof Activity ? (Activity) context : null, "reward video",
                listener::onAdShow, () -> {
                    listener.playCompletion();
                    listener.onRewardVerify(true);
                    listener.onAdClose(1f);
                });
    }

    public String getECPMLevel() {
        return String.valueOf(bid.getEcpm());
    }

    public void biddingSuccess(String secondPrice, HashMap<String, Object> params) {
        bid.win(XAdNativeResponse.parsePrice(secondPrice));
    }

    public void biddingFail(String winPrice, HashMap<String, Object> params) {
        bid.lose(XAdNativeResponse.parsePrice(winPrice), 0, params == null ? null : String.valueOf(params.get("adn")));
    }
}

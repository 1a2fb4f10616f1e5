/* Stand-in for the Baidu ad SDK's ExpressInterstitialAd (not served): load reports loaded and cached on the main
 * Looper; show puts up a plain full-screen ad for a short while and reports exposure and close. No network. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import standin.AdStandIns;
import standin.Bid;

public class ExpressInterstitialAd {

    private final Context context;
    private final Bid bid;
    private ExpressInterstitialListener listener;
    private String appSid;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.bid = new Bid("baidu", adPlaceId);
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /** The stand-in loads the same plain ad whatever the request asks for. */
    public void setRequestParameters(RequestParameters parameters) {
    }

    /**
     * This stub fetches nothing and fails only when no app sid is set and the SDK was not
     * initialised. The Baidu SDK requests the ad over the network and can fail when no ad is
     * available.
     */
    public void load() {
        AdStandIns.post(() -> {
            if (listener == null) {
                return;
            }
            if (appSid == null && BDAdConfig.getInitedAppsid() == null) {
                listener.onAdFailed(1020001, "SDK not initialised and no app sid set");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        show(context instanceof Activity ? (Activity) context : null);
    }

    public void show(Activity activity) {
        if (!ready) {
            AdStandIns.post(() -> {
                if (listener != null) {
                    listener.onADExposureFailed();
                }
            });
            return;
        }
        ready = false;
        AdStandIns.showFullScreen(activity, "interstitial", () -> {
            if (listener != null) {
                listener.onADExposed();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClose();
            }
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

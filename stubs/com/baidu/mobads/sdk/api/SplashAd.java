/* Stand-in for the Baidu ad SDK's SplashAd (not served): load reports loaded and cached on the main Looper; show puts a
 * plain ad view in the container and reports present, exposure and, after a short while, dismissal. No network. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import standin.AdStandIns;
import standin.Bid;

public class SplashAd {

    private final Context context;
    private final SplashInteractionListener listener;
    private final Bid bid;
    private String appSid;
    private boolean loaded;
    private boolean destroyed;
    private View view;

    /**
     * The request parameters are ignored in this stub.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
        this.bid = new Bid("baidu", adPlaceId);
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        AdStandIns.post(() -> {
            if (destroyed) {
                return;
            }
            if (appSid == null && BDAdConfig.getInitedAppsid() == null) {
                listener.onAdFailed("SDK not initialised and no app sid set");
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || destroyed || container == null) {
            AdStandIns.post(() -> listener.onAdFailed("no ad loaded or no container"));
            return;
        }
        loaded = false;
        view = AdStandIns.adView(context, "splash");
        view.setOnClickListener(v -> {
            listener.onAdClick();
            dismiss();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The ad dismisses itself after a fixed time; this stub never calls onAdSkip or
        // onAdCacheFailed.
        AdStandIns.post(() -> {
            listener.onAdPresent();
            listener.onAdExposed();
            AdStandIns.postDelayed(this::dismiss, AdStandIns.SHOW_MILLIS);
        });
    }

    private void dismiss() {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        if (!destroyed) {
            listener.onAdDismissed();
        }
    }

    /**
     * Only sets a flag: a view already shown stays until its timed dismissal, which then skips
     * onAdDismissed.
     */
    public void destroy() {
        destroyed = true;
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

/* Stand-in for the GDT ad SDK's UnifiedBannerView (not served): a banner view; loadAD puts a plain ad view in it and
 * reports receive on the main Looper, exposure once it is on screen and clicks. No network. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import standin.AdStandIns;
import standin.Bid;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;
    private final Bid bid;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params,
                             String token) {
        super(activity);
        this.listener = listener;
        this.bid = new Bid("gdt", posId);
    }

    public void loadAD() {
        AdStandIns.post(() -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            View view = AdStandIns.adView(getContext(), "banner");
            view.setOnClickListener(v -> listener.onADClicked());
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            listener.onADReceive();
            AdStandIns.whenShown(this, () -> {
                if (!destroyed) {
                    listener.onADExposure();
                }
            });
        });
    }

    /** Refresh interval (s); the stand-in banner keeps its one ad. */
    public void setRefresh(int seconds) {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public int getECPM() {
        return bid.getEcpm();
    }

    public String getECPMLevel() {
        return bid.getEcpmLevel();
    }

    public Map<String, Object> getExtraInfo() {
        return bid.getExtraInfo();
    }

    public void sendWinNotification(int price) {
        bid.win(price);
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        bid.lose(price, reason, adnId);
    }
}

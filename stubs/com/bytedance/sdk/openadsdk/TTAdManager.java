/* Stand-in for the Pangle (CSJ) ad SDK's TTAdManager (not served): makes the ad loader, plain bidding tokens. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.AdStandIns;

public final class TTAdManager {

    private Context context;

    TTAdManager() {
    }

    void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public TTAdNative createAdNative(Context context) {
        return new AdNativeStandIn(context != null ? context : this.context);
    }

    /** A plain token for server-side bidding on the slot. */
    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return AdStandIns.token("csj" + adType + (express ? "e" : "n"), adSlot == null ? "" : adSlot.getCodeId());
    }

    public String getPluginVersion() {
        return "standin-1.0";
    }

}

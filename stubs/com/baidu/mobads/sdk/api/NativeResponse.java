/* Stand-in for the Baidu ad SDK's NativeResponse (not served): a self-rendered ad's material, clicks and bidding. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.HashMap;
import java.util.List;

public interface NativeResponse {

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBrandName();

    String getBaiduLogoUrl();

    String getVideoUrl();

    /** Video length (s). */
    int getDuration();

    /** 1 opens a landing page, 2 downloads an app. */
    int getAdActionType();

    /** The layout style of the ad's material (37 is a video ad). */
    int getStyleType();

    /** Tells the SDK the ad was seen in {@code view}. */
    void recordImpression(View view);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    String getECPMLevel();

    void biddingSuccess(String secondPrice, HashMap<String, Object> params);

    void biddingFail(String winPrice, HashMap<String, Object> params);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}

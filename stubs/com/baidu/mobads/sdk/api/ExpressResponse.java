/* Stand-in for the Baidu ad SDK's ExpressResponse (not served): an SDK-rendered (express) ad and its bidding. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;

public interface ExpressResponse {

    View getExpressAdView();

    int getStyleType();

    boolean isAdAvailable();

    void bindInteractionActivity(Activity activity);

    void setInteractionListener(ExpressInteractionListener listener);

    void render();

    String getECPMLevel();

    void biddingSuccess(String secondPrice, HashMap<String, Object> params);

    void biddingFail(String winPrice, HashMap<String, Object> params);

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}

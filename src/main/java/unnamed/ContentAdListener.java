/*
 * Callback contract for a content ad's life cycle: load success or failure, readiness, display,
 * display errors, clicks and closing, plus supplying the ad id.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public interface ContentAdListener {
    void onAdClosed();

    void onAdShown(ContentAdType adType);

    void onAdClicked(ContentAdType adType);

    void onAdShowError(ContentAdType adType, String errorMessage);

    void onAdReady(ContentAdType adType);

    String getAdId();

    void onLoaded();

    void onLoadedError(String errorMessage);

}

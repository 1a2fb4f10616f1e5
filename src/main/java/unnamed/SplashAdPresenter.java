/*
 * Loads a Kuaishou splash ad for a bid slot and shows it inside a container from the position
 * config. onBidReady starts the load, and a successful callback stores the ad in splashAd and
 * notifies adListener. Later, trackActivity builds the ad view for the given activity and adds it
 * to the container. SDK interaction events are then passed on as clicked, completed or closed
 * calls. getAdInfo reads the first AdInfo from the loaded ad's template, so every display and info
 * path needs a load to have succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class SplashAdPresenter extends KuaishouBidAd {

    /**
     * Set only in onSplashScreenAdLoad with a non-null ad and null until then. trackActivity skips
     * work while it is null, and getAdInfo dereferences it without a check.
     */
    private KsSplashScreenAd splashAd;

    public SplashAdPresenter(Context context, AdBase base, PositionConfigBean.PositionConfigItem config, AdEventListener2 listener, ConfigState stateResult, String type2) {
        super(context, base, config, listener, stateResult, type2);
    }

    @Override
    public void onBidReady() {
        // The request is not sent directly; it runs only when runIfSdkReady invokes the callback.
        runIfSdkReady(() -> loadSplashAd());
    }

    @Override
    public void trackActivity(Activity currentActivity) {
        // Does nothing unless an ad has loaded and the config provides a container, so an early
        // call adds no view.
        if (splashAd != null && config != null && config.getContainer() != null) {
            addSplashView(currentActivity, config.getContainer());
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The ad template is not exposed by the SDK, so it is read through reflection
        Field adInfoField = splashAd.getClass().getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Needed because the field is read from outside its declaring class.
        adInfoField.setAccessible(true);
        AdTemplate template = (AdTemplate) adInfoField.get(this.splashAd);
        AdInfo adInfo = null;
        // Only the first element of adInfoList is used. A null template or an empty list makes the
        // method return null.
        if (template != null && template.adInfoList.size() > 0) {
            adInfo = template.adInfoList.get(0);
        }
        return adInfo;
    }

    private void loadSplashAd() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                Logger.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + errCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + errMsg);
                // State is reset before the failure is reported, so the parent is cleared by the
                // time the error goes out.
                resetState();
                reportLoadError(errCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + errMsg);
            }

            @Override
            public void onRequestResult(int adNum) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + splashScreenAd);
                // A null ad is handled like onError: state is reset and a load error is reported.
                if (splashScreenAd == null) {
                    resetState();
                    reportLoadError(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    splashAd = splashScreenAd;
                    // Extra media info is handed to applyExtraParams before onAdLoaded fires.
                    applyExtraParams(splashAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    private void addSplashView(Activity currentActivity, ViewGroup container) {
        View splashAdView = splashAd.getView(currentActivity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + extra);
            }

            @Override
            public void onAdShowStart() {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // The start of the show is reported to the listener as onAdCompleted.
                    adListener.onAdCompleted();
                }
            }

            @Override
            public void onAdShowEnd() {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSkippedAd() {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // A skip and a normal end both become onAdClosed, so the listener cannot tell
                    // them apart.
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }
        });
        // If getView returns null, nothing is added to the container and no error is reported.
        if (splashAdView != null) {
            container.addView(splashAdView);
        }
    }
}

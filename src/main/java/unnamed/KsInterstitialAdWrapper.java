/*
 * Wraps the Kuaishou SDK's interstitial ad as one bidding ad source, built on the shared
 * KuaishouBidAd base. When the bid is ready, onBidReady passes requestInterstitial to
 * runIfSdkReady, which is the only place a load is started. A successful load stores the first
 * returned ad and an interaction listener in fields that showAd later uses to display the ad. Load
 * failures call loadNext and then reportLoadError, and SDK events are forwarded to the inherited
 * AdEventListener2. getAdInfo reads the loaded ad's first AdInfo through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 描述	快手插屏广告封装
 */

public class KsInterstitialAdWrapper extends KuaishouBidAd {
    /**
     * The loaded ad, set only by a successful load callback; it stays null until then, and showAd
     * does nothing while it is null.
     */
    private KsInterstitialAd ksAd;
    /**
     * Built together with ksAd in the load callback and kept in a field so showAd can attach it
     * again right before display.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to KuaishouBidAd unchanged and does no work of its own, so no load
     * starts until onBidReady runs.
     */
    public KsInterstitialAdWrapper(Context context, AdBase contextAdBase, PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 listener, ConfigState configState, String bidSessionId) {
        super(context, contextAdBase, positionItem, listener, configState, bidSessionId);
    }

    /**
     * Starts an asynchronous interstitial load for the scene from buildScene(); the result arrives
     * later in the anonymous listener, not as a return value.
     */
    private void requestInterstitial() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager()
                .loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
                    @Override
                    public void onError(int errCode, String msg) {
                        long startTime = System.currentTimeMillis();
                        Logger.error(
                                tag,
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errCode
                                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg
                        );
                        // Calls loadNext before reportLoadError; the reported text joins the SDK
                        // error code and message around a separator string.
                        loadNext();
                        reportLoadError(errCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525426L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                        long startTime = System.currentTimeMillis();
                        Logger.info(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adNumber);

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525426L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ads) {
                        long startTime = System.currentTimeMillis();
                        Logger.info(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ads);
                        // A null list and an empty list both go to the else branch and are handled
                        // like a failed load, so ksAd stays unset in either case.
                        if (ads != null && ads.size() != 0) {
                            // Only the first ad is kept; if the SDK returns, say, three ads, the
                            // other two are dropped.
                            ksAd = ads.get(0);
                            setExtraInfo(ksAd.getMediaExtraInfo());
                            // Maps SDK events to the app listener: a show becomes onAdCompleted, a
                            // page dismiss becomes onAdClosed, and a skip becomes onSkippedVideo.
                            // onAdClosed, the video start, end and error callbacks, and
                            // onRequestResult only log.
                            interactionListener = new KsInterstitialAd.AdInteractionListener() {

                                @Override
                                public void onAdClicked() {
                                    long startTime = System.currentTimeMillis();
                                    Logger.info(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    // Each forward checks listener for null first, so a wrapper
                                    // built without a listener still handles SDK events.
                                    if (listener != null) {
                                        listener.onAdClicked();
                                    }
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717410525425L) {
                                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    long startTime = System.currentTimeMillis();
                                    Logger.info(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    if (listener != null) {
                                        listener.onAdCompleted();
                                    }
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717410525425L) {
                                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                }

                                // Only logs; the app's close notification is sent from
                                // onPageDismiss instead.
                                @Override
                                public void onAdClosed() {
                                    long startTime = System.currentTimeMillis();
                                    Logger.info(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717410525425L) {
                                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onPageDismiss() {
                                    long startTime = System.currentTimeMillis();
                                    Logger.info(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    if (listener != null) {
                                        listener.onAdClosed();
                                    }
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717410525425L) {
                                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onVideoPlayError(int code, int extra) {
                                    long startTime = System.currentTimeMillis();
                                    Logger.info(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code
                                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + extra);
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717410525425L) {
                                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    long startTime = System.currentTimeMillis();
                                    Logger.info(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717410525425L) {
                                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    long startTime = System.currentTimeMillis();
                                    Logger.info(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717410525425L) {
                                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onSkippedAd() {
                                    long startTime = System.currentTimeMillis();
                                    Logger.info(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    if (listener != null) {
                                        listener.onSkippedVideo();
                                    }
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717410525425L) {
                                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                }
                            };
                            // The listener is attached before onAdLoaded fires, so events from a
                            // show that starts right after the load notification are already
                            // routed.
                            ksAd.setAdInteractionListener(interactionListener);
                            if (listener != null) {
                                listener.onAdLoaded();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717410525426L) {
                                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                        } else {
                            // Follows the same order as onError, calling loadNext before
                            // reporting, but reports a fixed message because no SDK error code
                            // exists here.
                            loadNext();
                            reportLoadError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717410525426L) {
                                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525426L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the constant INTERACTION type, whether or not an ad has loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525426L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns true unconditionally, even before any ad has loaded; showAd guards the null ad on
     * its own.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525426L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Hands the request to runIfSdkReady as a method reference, so requestInterstitial runs only
     * when that base-class method invokes it.
     */
    @Override
    public void onBidReady() {
        long startTime = System.currentTimeMillis();
        runIfSdkReady(this::requestInterstitial);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525426L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a declared field of the ad object's runtime class through reflection, then returns the
     * first AdInfo of the resulting AdTemplate, or null if the template is null or its list is
     * empty. A missing field, a null ksAd or a failed cast throws, and the throws Throwable clause
     * passes that up to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        //noinspection JavaReflectionMemberAccess
        Field field = ksAd.getClass().getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The field is not public, so its access check has to be lifted before field.get can read
        // it.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(ksAd);
        AdInfo info =
                adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525426L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Shows the loaded ad in the given Activity, using a video config adjusted by the inherited
     * soundMode.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a loaded ad or an Activity, the method returns without showing anything and
        // without notifying the listener.
        if (ksAd == null || activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525426L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        // Sets the stored listener again before showing, so events from this display go to the
        // callbacks built when the ad loaded.
        ksAd.setAdInteractionListener(interactionListener);
        // 0 keeps the SDK default; 1 mutes the video
        if (soundMode != 0) {
            // Any soundMode other than 0 or 1 turns sound on; for example, soundMode 2 gives
            // setVideoSoundEnable(true), while 1 gives false.
            config.setVideoSoundEnable(soundMode != 1);
        }
        ksAd.showInterstitialAd(activity, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525426L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}

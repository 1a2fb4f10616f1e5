/*
 * Loads and shows one full-screen video ad through KsAdSDK for a bidding ad slot, and reports
 * itself as a REWARD_VIDEO source. onBidReady hands loadFullScreenAd to the base class's
 * runIfSdkReady. A successful load keeps the first returned ad in fullScreenVideoAd, passes on its
 * media extra info and ECPM, and tells adListener it has loaded. Either failure path calls
 * markLoadFailed and then reportLoadError. showAd acts only once an enabled ad is held; it
 * attaches a listener that forwards skip, start, end, dismiss and click events to the same
 * adListener. Each method reads the clock before and after its work and prints only when the
 * elapsed milliseconds exceed a fixed constant, which leaves the method's result unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Bid-capable loader whose whole ad lifecycle runs through the single fullScreenVideoAd field and
 * the adListener and logTag fields inherited from KuaishouBidAd.
 */
public class DrawAdLoader extends KuaishouBidAd {
    /**
     * Null until a load returns a usable ad; after that showAd and getAdInfo both depend on it.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Passes every argument unchanged to KuaishouBidAd, so adListener, logTag and videoSoundMode
     * come from that constructor.
     */
    public DrawAdLoader(Context ctx, AdBase config, PositionConfigBean.PositionConfigItem configItem,
                        AdEventListener2 listener, ConfigState state, String requestId) {
        super(ctx, config, configItem, listener, state, requestId);
    }

    /**
     * Called on the empty-result load path; marks the load as failed before the failure is
     * reported, so the base state is already updated when listeners hear about it.
     */
    public static void releaseAd(DrawAdLoader loader) {
    // The two clock readings bracket the work, and the print fires only if their difference
    // exceeds the constant; the work itself runs the same either way.
    long l1 = System.currentTimeMillis();
        loader.markLoadFailed();
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the shared adListener. Callers test this value for null and then fetch the listener
     * again through a sibling getter; every such getter reads the same field, so the test and the
     * call see one listener.
     */
    public static AdEventListener2 getClickCheckListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Same field as every other listener getter here; the different names only pair a null check
     * with its call site.
     */
    public static AdEventListener2 getClickListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Used by onVideoPlayStart after getStartCheckListener has confirmed a non-null listener.
     */
    public static AdEventListener2 getStartListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Null check for the load-success path; if it returns null, onAdLoaded is skipped with no
     * error.
     */
    public static AdEventListener2 getLoadCheckListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Paired with getDismissCheckListener; dismiss delivers both exposure and close to this same
     * listener.
     */
    public static AdEventListener2 getDismissListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Every log-tag getter returns the same logTag field, so each log line this loader writes
     * shares one tag.
     */
    public static String getClickLogTag(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        String tag = loader.logTag;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tag;
    }

    /**
     * Delegates to the base reportLoadError; used by the onError callback with the SDK code and
     * message joined into one string.
     */
    public static void notifyLoadError(DrawAdLoader loader, String msg) {
    long l1 = System.currentTimeMillis();
        loader.reportLoadError(msg);
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Tag for play-error logging; play errors are logged only and never reach adListener.
     */
    public static String getPlayErrorLogTag(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        String tag = loader.logTag;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tag;
    }

    /**
     * Second read of adListener on the load path, taken after the null check made by
     * getLoadCheckListener.
     */
    public static AdEventListener2 getLoadListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Null check for the video-end callback, which forwards as onAdPlayed just as the start
     * callback does.
     */
    public static AdEventListener2 getVideoEndCheckListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Tag for the load-success log, which is written at error level even though the load
     * succeeded.
     */
    public static String getLoadSuccessLogTag(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        String tag = loader.logTag;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tag;
    }

    /**
     * Listener that receives the second onAdPlayed of a full playback, sent when the video ends.
     */
    public static AdEventListener2 getVideoEndListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Fetched right after getDismissListener in onPageDismiss, so onAdClosed follows onAdExposed
     * on the same object.
     */
    public static AdEventListener2 getCloseListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Returns null before a successful load or after a load whose result list was empty.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        KsFullScreenVideoAd ad = loader.fullScreenVideoAd;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ad;
    }

    /**
     * Null check before the skip event is forwarded.
     */
    public static AdEventListener2 getSkipCheckListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Tag for the video-end info log.
     */
    public static String getVideoEndLogTag(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        String tag = loader.logTag;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tag;
    }

    /**
     * Tag for the skip info log.
     */
    public static String getSkipLogTag(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        String tag = loader.logTag;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tag;
    }

    /**
     * Same delegation as notifyLoadError; the empty-result load path uses it with a fixed message
     * and no SDK code.
     */
    public static void notifyLoadFailed(DrawAdLoader loader, String msg) {
    long l1 = System.currentTimeMillis();
        loader.reportLoadError(msg);
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Null check before the start event is forwarded as onAdPlayed.
     */
    public static AdEventListener2 getStartCheckListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Listener that receives onSkippedVideo.
     */
    public static AdEventListener2 getSkipListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Tag for the load-error log, which includes the SDK error code and message.
     */
    public static String getLoadErrorLogTag(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        String tag = loader.logTag;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tag;
    }

    /**
     * Tag for the page-dismiss info log.
     */
    public static String getDismissLogTag(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        String tag = loader.logTag;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tag;
    }

    /**
     * Stores the ad and returns the argument, so a caller can assign and use the value in one
     * expression.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(DrawAdLoader loader, KsFullScreenVideoAd ad) {
    long l1 = System.currentTimeMillis();
        loader.fullScreenVideoAd = ad;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ad;
    }

    /**
     * Tag for the play-start info log.
     */
    public static String getStartLogTag(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        String tag = loader.logTag;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tag;
    }

    /**
     * Same body as releaseAd; the onError path uses it before notifyLoadError.
     */
    public static void releaseAdQuietly(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        loader.markLoadFailed();
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Null check guarding both the exposure and close callbacks on dismiss.
     */
    public static AdEventListener2 getDismissCheckListener(DrawAdLoader loader) {
    long l1 = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Passes the already scaled price to the base setEcpm. The load path divides the SDK ECPM by
     * 100, so a raw 2500 arrives here as 25.0.
     */
    public static void applyEcpm(DrawAdLoader loader, Double ecpm) {
    long l1 = System.currentTimeMillis();
        loader.setEcpm(ecpm);
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    
    @Override
    public AdSourceType getAdSourceType() {
    long l1 = System.currentTimeMillis();
        // Reported as REWARD_VIDEO whatever the slot is called, so any code that sorts sources by
        // type treats this loader as a reward video.
        AdSourceType localAdSourceType = AdSourceType.REWARD_VIDEO;
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return localAdSourceType;
    }
    
    @Override
    public boolean isReady() {
    long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }
    
    @Override
    public void onBidReady() {
    long l1 = System.currentTimeMillis();
        // Passed as a method reference, so the base class decides whether and when the request
        // runs, depending on the SDK's state.
        runIfSdkReady(this::loadFullScreenAd);
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    
    private void loadFullScreenAd() {
    long l1 = System.currentTimeMillis();
        // The request comes from the base buildScene(); the result arrives asynchronously through
        // the anonymous listener, not as a return value.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(),
                new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                    long l1 = System.currentTimeMillis();
                        // Logs the code and message, then marks the load failed before reporting,
                        // so the failure state is set ahead of the error callback.
                        Logger.error(getLoadErrorLogTag(DrawAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        releaseAdQuietly(DrawAdLoader.this);
                        notifyLoadError(DrawAdLoader.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    long l2 = System.currentTimeMillis();
                    if(l2 - l1 >1717410525420L){
                        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                    
                    @Override
                    public void onFullScreenVideoAdLoad(
                            @Nullable List<KsFullScreenVideoAd> list) {
                    long l1 = System.currentTimeMillis();
                        // Logged at error level on every successful callback, including one whose
                        // list turns out empty.
                        Logger.error(getLoadSuccessLogTag(DrawAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null list, an empty list or a null first element all take the failure
                        // branch; when the list holds several ads, only the first is kept.
                        if (list != null && list.size() > 0
                                && list.get(0) != null) {
                            // Stored before the ECPM and listener steps, so a listener reacting to
                            // onAdLoaded can already show the ad.
                            fullScreenVideoAd = list.get(0);
                            // Hands the ad's media extra info to the base class before the price
                            // is applied.
                            setMediaExtraInfo(fullScreenVideoAd.getMediaExtraInfo());
                            // Only a positive ECPM changes the price; zero or a negative value
                            // leaves whatever ecpm was set before.
                            if(fullScreenVideoAd.getECPM() > 0){
                                applyEcpm(DrawAdLoader.this,fullScreenVideoAd.getECPM()/100d);
                            }
                            // onAdLoaded is sent only when a listener exists; otherwise the ad
                            // stays stored and nothing is told.
                            if (getLoadCheckListener(DrawAdLoader.this) != null) {
                                getLoadListener(DrawAdLoader.this).onAdLoaded();
                            }
                        } else {
                            // Clears success state the same way as onError, but the reported
                            // message carries no SDK code.
                            releaseAd(DrawAdLoader.this);
                            notifyLoadFailed(DrawAdLoader.this,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    long l2 = System.currentTimeMillis();
                    if(l2 - l1 >1717410525420L){
                        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                    
                    @Override
                    public void onFullScreenVideoResult(
                            @Nullable List<KsFullScreenVideoAd> list) {
                    // The result callback does no work of its own; all handling happens in
                    // onFullScreenVideoAdLoad.
                    long l1 = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis();
                    if(l2 - l1 >1717410525420L){
                        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                }
        );
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    
    @Override
    public void showAd(Activity activity) {
    long l1 = System.currentTimeMillis();
        // All three conditions must hold. A missing ad, an ad the SDK no longer enables, or a null
        // activity turns the call into a silent no-op, and no callback fires.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // A fresh interaction listener is attached on each show, replacing any attached by an
            // earlier call on the same ad.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onSkippedVideo() {
                long l1 = System.currentTimeMillis();
                    // Logs the skip, then forwards it only when a listener exists.
                    Logger.info(getSkipLogTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getSkipCheckListener(DrawAdLoader.this) != null) {
                        getSkipListener(DrawAdLoader.this).onSkippedVideo();
                    }
                long l2 = System.currentTimeMillis();
                if(l2 - l1 >1717410525420L){
                    System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
                
                @Override
                public void onVideoPlayError(int what, int extra) {
                long l1 = System.currentTimeMillis();
                    // Records the SDK's what and extra codes; nothing is forwarded, so adListener
                    // is not told about playback failures.
                    Logger.info(getPlayErrorLogTag(DrawAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                long l2 = System.currentTimeMillis();
                if(l2 - l1 >1717410525420L){
                    System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
                
                @Override
                public void onVideoPlayStart() {
                long l1 = System.currentTimeMillis();
                    // Start of playback is reported as onAdPlayed.
                    Logger.info(getStartLogTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getStartCheckListener(DrawAdLoader.this) != null) {
                        getStartListener(DrawAdLoader.this).onAdPlayed();
                    }
                long l2 = System.currentTimeMillis();
                if(l2 - l1 >1717410525420L){
                    System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
                
                @Override
                public void onVideoPlayEnd() {
                long l1 = System.currentTimeMillis();
                    // The end of playback is also reported as onAdPlayed, so a video watched to
                    // the end gives the listener two onAdPlayed calls.
                    Logger.info(getVideoEndLogTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getVideoEndCheckListener(DrawAdLoader.this) != null) {
                        getVideoEndListener(DrawAdLoader.this).onAdPlayed();
                    }
                long l2 = System.currentTimeMillis();
                if(l2 - l1 >1717410525420L){
                    System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
                
                @Override
                public void onPageDismiss() {
                long l1 = System.currentTimeMillis();
                    // On dismiss, exposure is reported first and close second, and both go to the
                    // same listener under one null check.
                    Logger.info(getDismissLogTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getDismissCheckListener(DrawAdLoader.this) != null) {
                        getDismissListener(DrawAdLoader.this).onAdExposed();
                        getCloseListener(DrawAdLoader.this).onAdClosed();
                    }
                long l2 = System.currentTimeMillis();
                if(l2 - l1 >1717410525420L){
                    System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
                
                @Override
                public void onAdClicked() {
                long l1 = System.currentTimeMillis();
                    // Logs and forwards clicks one for one, with no deduplication.
                    Logger.info(getClickLogTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getClickCheckListener(DrawAdLoader.this) != null) {
                        getClickListener(DrawAdLoader.this).onAdClicked();
                    }
                long l2 = System.currentTimeMillis();
                if(l2 - l1 >1717410525420L){
                    System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            });
            // Built fresh for each show, so sound settings from earlier calls do not carry over.
            final KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    // 设置播放时不展示横屏视频
                    .showLandscape(false)
                    .build();
            // mode 1 mutes the video, any other non-zero mode enables sound
            if(videoSoundMode != 0){
                // Set on the already built config. Mode 2 gives true and mode 1 gives false, while
                // mode 0 skips the call and keeps the builder's default.
                playConfig.setVideoSoundEnable(videoSoundMode != 1);
            }
            // Starts playback in the given activity; the attached listener then drives every
            // callback above.
            fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    
    @Override
    public Object getAdInfo() throws Throwable {
    long l1 = System.currentTimeMillis();
        // getDeclaredField finds only fields declared on the ad's exact runtime class, not its
        // superclasses. With no ad loaded, the getClass call throws NullPointerException, so a
        // successful load must come first.
        Field mField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed to read a field that is not accessible from outside its class.
        mField.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than an AdInfo; any
        // reflection failure propagates to the caller through the declared Throwable.
        AdInfo adInfo = (AdInfo)mField.get(fullScreenVideoAd);
    long l2 = System.currentTimeMillis();
    if(l2 - l1 >1717410525421L){
        System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adInfo;
    }
}

/*
 * Wraps a UnifiedInterstitialAD from the com.qq.e SDK as a bidding ad source. onBidReady builds an
 * SDK listener, creates the ad for the current Activity and starts a full-screen load, and show2
 * later displays it. SDK callbacks come back through that anonymous listener, which reports price
 * and extras, sets loadSuccess, and passes load, click, exposure, video-complete and close events
 * to the one adEventListener field that every static accessor returns. The interstitialAD field is
 * the state the other methods read; it stays null until onBidReady passes its Activity check, so
 * show, win and loss notification and destroy skip their work while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 描述：广点通插屏广告。
 */
public class InterstitialAdAdapter extends BaseNativeAdSource {

    /**
     * Holds the SDK ad that onBidReady creates. It is null before that call, and also after
     * onBidReady returns early because no Activity exists, which is why show2, onAdReadyAbstract,
     * onAdFailedAbstract and onDestroy test it first. The anonymous listener reads it through
     * getInterstitialAD.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Does no work of its own: every argument goes to BaseNativeAdSource. This class later reads
     * inherited fields such as unitId, reqId, audioState, winPrice, positionId and
     * adEventListener.
     */
    public InterstitialAdAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdEventListener2 adEventListener, ConfigState configState, String posId) {
        super(context, adBase, positionConfigItem, adEventListener, configState, posId);
    }

    /**
     * Returns the constant AdSourceType.REWARD_VIDEO, whatever the load state of interstitialAD.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long streamSequence = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }

    /**
     * Returns true in every case, without looking at interstitialAD or loadSuccess. Load state is
     * tracked separately through setAdReady in onADReceive.
     */
    @Override
    public boolean isValid() {
        long streamSequence = System.currentTimeMillis();
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Shows the ad full screen in the given Activity. If onBidReady never created the ad, the call
     * does nothing. It does not check loadSuccess itself.
     */
    @Override
    public void show2(Activity activity) {
        long streamSequence = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes the inherited winPrice to the SDK win notification for interstitialAD, if one exists.
     * Holding it as LiteAbstractAD only widens the reference type; it is the same object.
     */
    @Override
    public void onAdReadyAbstract() {
        long streamSequence = System.currentTimeMillis();
        LiteAbstractAD ad = interstitialAD;
        if (ad != null) {
            ad.sendWinNotification(winPrice);
        }
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts the load in this order: require an Activity, build the callback listener, create
     * interstitialAD with or without reqId, apply the audio option, and only then call
     * loadFullScreenAD.
     */
    @Override
    public void onBidReady() {
        long streamSequence = System.currentTimeMillis();
        // The SDK ad is built from an Activity, so without one the method logs, releases, stores
        // the message and returns before interstitialAD is assigned. Later calls that test the
        // field for null then do nothing.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(logTag, message);
            releaseAd();
            setErrorMessage(message);
            // Only in debug mode, a short toast repeats the stored message, prefixed with
            // positionId.
            if (SdkBootstrap.getAppConfig().isDebugMode()) {
                Toast.makeText(context,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + message,
                        Toast.LENGTH_SHORT).show();
            }
            long streamMagnitude = System.currentTimeMillis() - streamSequence;
            if (streamMagnitude > 1717410524625L)
                System.out.println(streamMagnitude
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // One listener instance serves every SDK callback for this load. It reaches adapter state
        // through the static accessors at the end of the class.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long streamSequence = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getClickCallbackHolder and getClickListener both return adEventListener, so the
                // null test and the call use the same field. With no listener set, a click is only
                // logged.
                if (getClickCallbackHolder(InterstitialAdAdapter.this) != null) {
                    getClickListener(InterstitialAdAdapter.this).onAdClicked();
                }
                long streamMagnitude = System.currentTimeMillis() - streamSequence;
                if (streamMagnitude > 1717410524624L)
                    System.out.println(streamMagnitude
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Leaving the application is neither logged nor forwarded.
            @Override
            public void onADLeftApplication() {
                long streamSequence = System.currentTimeMillis();
                long streamMagnitude = System.currentTimeMillis() - streamSequence;
                if (streamMagnitude > 1717410524624L)
                    System.out.println(streamMagnitude
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADOpened() {
                long streamSequence = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long streamMagnitude = System.currentTimeMillis() - streamSequence;
                if (streamMagnitude > 1717410524624L)
                    System.out.println(streamMagnitude
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Exposure is forwarded to adEventListener as onAdCompleted, guarded by a null test of
            // that same field.
            @Override
            public void onADExposure() {
                long streamSequence = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureListener(InterstitialAdAdapter.this) != null) {
                    getExposureCallback(InterstitialAdAdapter.this).onAdCompleted();
                }
                long streamMagnitude = System.currentTimeMillis() - streamSequence;
                if (streamMagnitude > 1717410524624L)
                    System.out.println(streamMagnitude
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Runs when the SDK delivers an ad. The order matters: price and extras are recorded
            // first, then loadSuccess is set to true, and only after that is onAdLoaded called. A
            // listener that inspects the adapter inside onAdLoaded therefore already sees it
            // marked loaded.
            @Override
            public void onADReceive() {
                long streamSequence = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // ECPM and ECPM level are both read from the interstitialAD created in onBidReady
                // and handed together to reportPrice.
                reportPrice(getInterstitialAD(InterstitialAdAdapter.this).getECPM(),
                        getInterstitialAD(InterstitialAdAdapter.this).getECPMLevel());

                // The SDK extra info goes to handleExtras before the ready flag is set.
                handleExtras(getInterstitialAD(InterstitialAdAdapter.this).getExtraInfo());
                setAdReady(InterstitialAdAdapter.this, true);
                if (getReadyListener(InterstitialAdAdapter.this) != null) {
                    getLoadListener(InterstitialAdAdapter.this).onAdLoaded();
                }
                // The media listener is attached here, after a successful receive, so video
                // callbacks are only observed for ads that got this far.
                getInterstitialAD(InterstitialAdAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long streamSequence = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Video completion is the only media event forwarded, as onAdPlayed. Every
                        // other media callback below only logs.
                        if (getVideoListener(InterstitialAdAdapter.this) != null) {
                            getVideoCallback(InterstitialAdAdapter.this).onAdPlayed();
                        }
                        long streamMagnitude = System.currentTimeMillis() - streamSequence;
                        if (streamMagnitude > 1717410524624L)
                            System.out.println(streamMagnitude
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long streamSequence = System.currentTimeMillis();
                        // adError is null-checked here. When it is null, the log line ends with an
                        // empty string instead of the message and code.
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (adError != null ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                                : ""));
                        long streamMagnitude = System.currentTimeMillis() - streamSequence;
                        if (streamMagnitude > 1717410524624L)
                            System.out.println(streamMagnitude
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        long streamSequence = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long streamMagnitude = System.currentTimeMillis() - streamSequence;
                        if (streamMagnitude > 1717410524624L)
                            System.out.println(streamMagnitude
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long streamSequence = System.currentTimeMillis();
                        // The long argument is appended to the log text unchanged.
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long streamMagnitude = System.currentTimeMillis() - streamSequence;
                        if (streamMagnitude > 1717410524624L)
                            System.out.println(streamMagnitude
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoStart() {
                        long streamSequence = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long streamMagnitude = System.currentTimeMillis() - streamSequence;
                        if (streamMagnitude > 1717410524624L)
                            System.out.println(streamMagnitude
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        long streamSequence = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long streamMagnitude = System.currentTimeMillis() - streamSequence;
                        if (streamMagnitude > 1717410524624L)
                            System.out.println(streamMagnitude
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoInit() {
                        long streamSequence = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long streamMagnitude = System.currentTimeMillis() - streamSequence;
                        if (streamMagnitude > 1717410524623L)
                            System.out.println(streamMagnitude
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long streamSequence = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long streamMagnitude = System.currentTimeMillis() - streamSequence;
                        if (streamMagnitude > 1717410524624L)
                            System.out.println(streamMagnitude
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        long streamSequence = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long streamMagnitude = System.currentTimeMillis() - streamSequence;
                        if (streamMagnitude > 1717410524624L)
                            System.out.println(streamMagnitude
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

                long streamMagnitude = System.currentTimeMillis() - streamSequence;
                if (streamMagnitude > 1717410524624L)
                    System.out.println(streamMagnitude
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Render failure and success are not forwarded and do not change loadSuccess.
            @Override
            public void onRenderFail() {
                long streamSequence = System.currentTimeMillis();
                long streamMagnitude = System.currentTimeMillis() - streamSequence;
                if (streamMagnitude > 1717410524625L)
                    System.out.println(streamMagnitude
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess() {
                long streamSequence = System.currentTimeMillis();
                long streamMagnitude = System.currentTimeMillis() - streamSequence;
                if (streamMagnitude > 1717410524624L)
                    System.out.println(streamMagnitude
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoCached() {
                long streamSequence = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long streamMagnitude = System.currentTimeMillis() - streamSequence;
                if (streamMagnitude > 1717410524624L)
                    System.out.println(streamMagnitude
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // On close, adEventListener receives onAdExposed first and then onAdClosed. Both calls
            // sit behind a single null test of the same field.
            @Override
            public void onADClosed() {
                long streamSequence = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCallbackHolder(InterstitialAdAdapter.this) != null) {
                    getCloseListener(InterstitialAdAdapter.this).onAdExposed();
                    getCloseCallback(InterstitialAdAdapter.this).onAdClosed();
                }
                long streamMagnitude = System.currentTimeMillis() - streamSequence;
                if (streamMagnitude > 1717410524624L)
                    System.out.println(streamMagnitude
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // On a failed load, the method reports the event and logs the SDK message. It then
            // releases the ad through resetAd and stores the error as the code followed by the
            // message. loadSuccess is left unchanged.
            @Override
            public void onNoAD(AdError adError) {
                long streamSequence = System.currentTimeMillis();
                reportEvent("", 0, 3);
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                resetAd(InterstitialAdAdapter.this);
                setErrorInfo(InterstitialAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long streamMagnitude = System.currentTimeMillis() - streamSequence;
                if (streamMagnitude > 1717410524624L)
                    System.out.println(streamMagnitude
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        // Re-reads the Activity that passed the null check above.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and empty, so only a non-empty reqId selects the
        // five-argument constructor, with null fourth and reqId last. Otherwise the three-argument
        // form is used.
        if (TextUtils.isEmpty(reqId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, unitId, listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, unitId, listener, null, reqId);
        }
        // applyVideoOption must follow the assignment, since it does nothing while interstitialAD
        // is null. It is also called before loadFullScreenAD.
        applyVideoOption();
        interstitialAD.loadFullScreenAD();

        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // audioState 0 leaves the SDK default; 1 mutes playback, any other value unmutes it
    private void applyVideoOption() {
        long streamSequence = System.currentTimeMillis();
        // Worked case: audioState 2 gives muted false, so both auto-play and the detail page are
        // set unmuted. The null test makes a call before onBidReady a no-op.
        if (interstitialAD != null && audioState != 0) {
            boolean muted = audioState == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            interstitialAD.setVideoOption(option);
        }
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs the source type, unitId, msg and win. It then sends the SDK a loss notification with
     * win, the constant 1 and msg. Nothing is logged or sent if interstitialAD was never created.
     */
    @Override
    public void onAdFailedAbstract(String msg, int win) {
        long streamSequence = System.currentTimeMillis();
        if (interstitialAD != null) {
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdBase().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + win);
            interstitialAD.sendLossNotification(win, 1, msg);
        }
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the JSONObject from buildJsonInfo as a plain Object. Any Throwable raised while
     * building it propagates to the caller.
     */
    @Override
    public Object getExtraInfo2() throws Throwable {
        long streamSequence = System.currentTimeMillis();
        JSONObject json = buildJsonInfo();
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return json;
    }

    /**
     * Delegates to parseBidResult with the current interstitialAD. That reference is still null if
     * onBidReady has not run or returned early.
     */
    public JSONObject buildJsonInfo() throws Throwable {
        long streamSequence = System.currentTimeMillis();
        JSONObject json = parseBidResult(interstitialAD);
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return json;
    }

    /**
     * super.onDestroy runs first; the SDK ad is destroyed afterwards only if it was created.
     */
    @Override
    public void onDestroy() {
        long streamSequence = System.currentTimeMillis();
        super.onDestroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always returns true, independent of load state.
     */
    @Override
    public boolean isBidding() {
        long streamSequence = System.currentTimeMillis();
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Lets the anonymous listener read the private field through the outer instance. It returns
     * the live reference, which is null until onBidReady creates the ad.
     */
    public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        UnifiedInterstitialAD ad = adapter.interstitialAD;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    /**
     * Stores msg through setErrorMessage. onNoAD uses it to record the error code and message
     * together.
     */
    public static void setErrorInfo(InterstitialAdAdapter adapter, String msg) {
        long streamSequence = System.currentTimeMillis();
        adapter.setErrorMessage(msg);
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes loadSuccess and returns the same value. onADReceive passes true and ignores the
     * result.
     */
    public static boolean setAdReady(InterstitialAdAdapter adapter, boolean win) {
        long streamSequence = System.currentTimeMillis();
        adapter.loadSuccess = win;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return win;
    }

    /**
     * Calls releaseAd on the given adapter. onNoAD calls it after a failed load.
     */
    public static void resetAd(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        adapter.releaseAd();
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This and every accessor below return the same adEventListener field and differ only in name
     * and caller. This one is the null test in onADClicked.
     */
    public static AdEventListener2 getClickCallbackHolder(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adEventListener;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * The null test in onADClosed, which guards both close-time calls.
     */
    public static AdEventListener2 getCloseCallbackHolder(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adEventListener;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * The null test in onADExposure.
     */
    public static AdEventListener2 getExposureListener(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adEventListener;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * The null test in onVideoComplete.
     */
    public static AdEventListener2 getVideoListener(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adEventListener;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Receives onAdCompleted in onADExposure.
     */
    public static AdEventListener2 getExposureCallback(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adEventListener;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Receives onAdPlayed in onVideoComplete.
     */
    public static AdEventListener2 getVideoCallback(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adEventListener;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Receives onAdClicked in onADClicked.
     */
    public static AdEventListener2 getClickListener(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adEventListener;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Receives onAdClosed in onADClosed, after getCloseListener's call.
     */
    public static AdEventListener2 getCloseCallback(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adEventListener;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Receives onAdExposed in onADClosed, which runs before onAdClosed.
     */
    public static AdEventListener2 getCloseListener(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adEventListener;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Receives onAdLoaded in onADReceive, after loadSuccess is set.
     */
    public static AdEventListener2 getLoadListener(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adEventListener;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * The null test in onADReceive before onAdLoaded is sent.
     */
    public static AdEventListener2 getReadyListener(InterstitialAdAdapter adapter) {
        long streamSequence = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adEventListener;
        long streamMagnitude = System.currentTimeMillis() - streamSequence;
        if (streamMagnitude > 1717410524625L)
            System.out.println(streamMagnitude
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }
}

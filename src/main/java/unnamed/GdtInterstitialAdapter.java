/*
 * Adapts the GDT unified interstitial SDK to the BaseNativeAdSource lifecycle. onBidReady creates
 * a UnifiedInterstitialAD bound to the current Activity and starts a full-screen load, and the SDK
 * callbacks become reporting calls and calls on the inherited AdEventListener2. The interstitialAd
 * field is the shared state: it is null until onBidReady finds an Activity, and the later steps
 * (win or loss notice, response building, showing, destroying) read it. Static accessors taking an
 * instance let the anonymous SDK listeners reach the inherited listener, the ad and the ready
 * flag. Each method times itself and prints only when that time exceeds a fixed large constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends BaseNativeAdSource {
    /**
     * The SDK ad object. It is null until onBidReady finds an Activity and is replaced on each
     * such call; applyVideoOption, onAdReadyAbstract, onAdFailedAbstract, destroyAd and show3
     * guard against null, buildJsonResult does not.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument unchanged to the base constructor; no SDK object is created here, that
     * happens in onBidReady.
     */
    public GdtInterstitialAdapter(
            Context context,
            AdBase adBase,
            PositionConfigBean.PositionConfigItem itemPosition,
            AdEventListener2 listener,
            ConfigState reporter,
            String thirdAppKey
    ) {
        super(
                context,
                adBase,
                itemPosition,
                listener,
                reporter,
                thirdAppKey
        );
    }

    /**
     * Returns the inherited listener field. onADReceive calls onAdLoaded through it after checking
     * null through getReceiveListener. Every listener accessor below reads this same field, so a
     * null check through one and a call through another see the same value unless the field
     * changes in between.
     */
    public static AdEventListener2 getLoadListener(GdtInterstitialAdapter instance) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = instance.listener;
        elapsed = System.currentTimeMillis() - startTime;
        // The print below runs only when the measured duration exceeds the constant; the returned
        // value is the same on both paths, and this timing pattern ends every method in the class.
        if (elapsed <= 1717410524622L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Reads the same listener field; onADClicked calls onAdClicked through it after the null check
     * made via getClickCheckListener.
     */
    public static AdEventListener2 getClickListener(GdtInterstitialAdapter instance) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = instance.listener;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Sets video creatives to autoplay muted and to stay muted on the detail page. When the ad has
     * not been created yet it does nothing, so a call before onBidReady is a no-op. It runs right
     * after construction in onBidReady and again in onAdReadyAbstract.
     */
    private void applyVideoOption() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (interstitialAd == null) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed <= 1717410524622L)
                return;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


            return;
        }
        // Built fresh on each call; it takes effect only through setVideoOption on whichever ad
        // object the field holds now.
        final VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true).build();

        interstitialAd.setVideoOption(videoOption);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Used only for the null check that guards onAdLoaded in onADReceive.
     */
    public static AdEventListener2 getReceiveListener(GdtInterstitialAdapter instance) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = instance.listener;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Used only for the null check in onVideoComplete; the onAdPlayed call itself goes through
     * getMediaListener.
     */
    public static AdEventListener2 getVideoListener(GdtInterstitialAdapter instance) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = instance.listener;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Static bridge to the inherited release, so onNoAD can release the source before the failure
     * is reported.
     */
    public static void resetAd(GdtInterstitialAdapter owner) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        owner.release();
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Supplies the onAdPlayed call made in onVideoComplete.
     */
    public static AdEventListener2 getMediaListener(GdtInterstitialAdapter instance) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = instance.listener;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Supplies the onAdExposed call made in onADClosed.
     */
    public static AdEventListener2 getCloseCallback(GdtInterstitialAdapter instance) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = instance.listener;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524623L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Null check in onADClosed that guards both onAdExposed and onAdClosed.
     */
    public static AdEventListener2 getCloseListener(GdtInterstitialAdapter instance) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = instance.listener;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Null check in onADClicked before the click is forwarded.
     */
    public static AdEventListener2 getClickCheckListener(GdtInterstitialAdapter instance) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = instance.listener;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Supplies the onAdClosed call, made after onAdExposed in onADClosed.
     */
    public static AdEventListener2 getAdClosedListener(GdtInterstitialAdapter instance) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = instance.listener;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524623L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Returns the field without a null check. The callbacks read it at call time, so they see
     * whichever ad the most recent onBidReady assigned.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAdapter instance) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD result = instance.interstitialAd;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Null check in onADExposure before onAdCompleted is forwarded.
     */
    public static AdEventListener2 getExposureListener(GdtInterstitialAdapter instance) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = instance.listener;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Static bridge to the inherited onFailure; onNoAD passes it the message built from the SDK
     * error code and text.
     */
    public static void notifyFailure(GdtInterstitialAdapter parent, String message) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        parent.onFailure(message);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Writes the inherited ready flag and returns the argument, so setAdLoaded(x, true) yields
     * true. onADReceive sets it before calling onAdLoaded, so a listener that queries readiness
     * there already sees true.
     */
    public static boolean setAdLoaded(GdtInterstitialAdapter source, boolean isTrue) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        source.ready = isTrue;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return isTrue;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return isTrue;
    }

    /**
     * Supplies the onAdCompleted call made in onADExposure.
     */
    public static AdEventListener2 getExposureCallback(GdtInterstitialAdapter instance) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = instance.listener;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Always returns true, whether or not an ad is loaded; load state is tracked separately in the
     * ready flag.
     */
    @Override
    public boolean isAvailable() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        boolean booleanValue;
        final boolean available = true;
        booleanValue = available;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return booleanValue;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return booleanValue;
    }

    /**
     * Runs when this source's bid is used: it re-applies the muted video options and reports a win
     * to the SDK with the inherited winPrice. Without an ad object neither step happens.
     */
    @Override
    public void onAdReadyAbstract() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.sendWinNotification(winPrice);
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


    }

    /**
     * Starts a load. The SDK constructor takes an Activity, so without one the attempt ends at
     * once: the message is logged, the source is released, onFailure gets the same message, and
     * debug builds also show a toast. With an Activity, the listener is built, the ad created and
     * a full-screen load started; the outcome arrives later through the listener.
     */
    @Override
    public void onBidReady() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        Activity currentActivity = getActivity();
        if (currentActivity == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(tag, message);
            // Release comes before the failure callback, the same order onNoAD uses.
            release();
            // 加载失败
            onFailure(message);

            // The toast joins a fixed prefix, the ad type and the message, and is shown only when
            // the app config reports debug.
            if (SdkBootstrap.getAppConfig().isDebug()) {
                Toast.makeText(
                        context,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + " " + message,
                        Toast.LENGTH_SHORT
                ).show();
            }

            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed <= 1717410524622L)
                return;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


            return;
        }

        // Turns SDK interstitial events into reporting and listener calls. Each callback reaches
        // adapter state through the static accessors with GdtInterstitialAdapter.this, so it works
        // on the current field values, not on copies taken here.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            // Load success: reports the SDK's eCPM and eCPM level, hands the extra info to
            // handleExtras, marks the source ready, tells the listener the ad loaded, then
            // attaches media callbacks. The price is reported before ready is set and before
            // onAdLoaded, so code reacting to the load can already see the price.
            @Override
            public void onADReceive() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportPrice(getInterstitialAd(GdtInterstitialAdapter.this).getECPM(), getInterstitialAd(GdtInterstitialAdapter.this).getECPMLevel());
                handleExtras(getInterstitialAd(GdtInterstitialAdapter.this).getExtraInfo());
                setAdLoaded(GdtInterstitialAdapter.this, true);
                // The null check and the call go through two accessors that read the same listener
                // field.
                if (getReceiveListener(GdtInterstitialAdapter.this) != null)
                    getLoadListener(GdtInterstitialAdapter.this).onAdLoaded();
                // Media callbacks are attached only here, after a successful receive; before that
                // this adapter registers no media listener on the ad.
                getInterstitialAd(GdtInterstitialAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {

                    // This and the other video lifecycle callbacks, except completion and error,
                    // only log.
                    @Override
                    public void onVideoInit() {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed <= 1717410524621L)
                            return;
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


                    }

                    @Override
                    public void onVideoLoading() {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed <= 1717410524621L)
                            return;
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                        elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed <= 1717410524621L)
                            return;
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


                    }

                    @Override
                    public void onVideoStart() {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed <= 1717410524621L)
                            return;
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


                    }

                    @Override
                    public void onVideoPause() {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed <= 1717410524621L)
                            return;
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


                    }

                    // Completion is the only video event forwarded to the listener, as onAdPlayed,
                    // and only when a listener is set.
                    @Override
                    public void onVideoComplete() {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getVideoListener(GdtInterstitialAdapter.this) != null)
                            getMediaListener(GdtInterstitialAdapter.this).onAdPlayed();
                        elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed <= 1717410524621L)
                            return;
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


                    }

                    @Override
                    public void onVideoPageOpen() {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed <= 1717410524621L)
                            return;
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


                    }

                    @Override
                    public void onVideoPageClose() {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed <= 1717410524621L)
                            return;
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


                    }

                    // Logs the error text and code only when an error object is supplied; with
                    // null just the fixed prefix is logged. Nothing goes to the listener and the
                    // ready flag is untouched, so a video error does not fail the load.
                    @Override
                    public void onVideoError(AdError error) {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        final StringBuilder message = new StringBuilder();
                        Logger.info(null, message.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() : "").toString());
                        elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed <= 1717410524621L)
                            return;
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


                    }
                });

                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1717410524621L)
                    return;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            // Load failure: reports event 3 with an empty string and 0, releases the source, then
            // passes the code and text to onFailure. The ready flag is not changed here.
            @Override
            public void onNoAD(AdError error) {
                long elapsed;
                long startTime = System.currentTimeMillis();
                reportEvent("", 0, 3);
                final String errorMsg = error.getErrorMsg();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                resetAd(GdtInterstitialAdapter.this);

                // The message is the error code, a fixed separator, then the error text; for code
                // 5004 with text "no ad" it starts with "5004" and ends with "no ad".
                final String info = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                notifyFailure(GdtInterstitialAdapter.this, info);
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1717410524621L)
                    return;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            // Opening is only logged; the listener hears about display through exposure, not
            // through open.
            @Override
            public void onADOpened() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1717410524621L)
                    return;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            // Exposure is forwarded to the listener as onAdCompleted when a listener is set.
            @Override
            public void onADExposure() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 播放展现
                if (getExposureListener(GdtInterstitialAdapter.this) != null)
                    getExposureCallback(GdtInterstitialAdapter.this).onAdCompleted();
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1717410524622L)
                    return;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            // A click is forwarded as onAdClicked when a listener is set.
            @Override
            public void onADClicked() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 播放点击
                if (getClickCheckListener(GdtInterstitialAdapter.this) != null)
                    getClickListener(GdtInterstitialAdapter.this).onAdClicked();
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1717410524622L)
                    return;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            // Leaving the application triggers neither logging nor forwarding.
            @Override
            public void onADLeftApplication() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1717410524622L)
                    return;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            // Closing sends onAdExposed and then onAdClosed, in that order, both under one null
            // check.
            @Override
            public void onADClosed() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(GdtInterstitialAdapter.this) != null) {
                    getCloseCallback(GdtInterstitialAdapter.this).onAdExposed();
                    getAdClosedListener(GdtInterstitialAdapter.this).onAdClosed();
                }
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1717410524622L)
                    return;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            // Render success is ignored; only onADReceive and onNoAD decide the load outcome.
            @Override
            public void onRenderSuccess() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1717410524622L)
                    return;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            // Render failure is ignored as well and does not call onFailure.
            @Override
            public void onRenderFail() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1717410524622L)
                    return;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            // Video caching is only logged; ready was already set in onADReceive.
            @Override
            public void onVideoCached() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1717410524622L)
                    return;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }
        };

        final UnifiedInterstitialADListener listener = adListener;
        // getActivity is called again here instead of reusing currentActivity.
        Activity activity = getActivity();
        // An empty or null reqId picks the three-argument constructor; otherwise the five-argument
        // form gets null as its fourth argument and reqId last.
        if (TextUtils.isEmpty(reqId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, unitId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, unitId, listener, null, reqId);
        }
        // Options are applied before loadFullScreenAD so they are in place when the load starts.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


    }

    /**
     * The bidding response for this source, built by buildJsonResult; any Throwable from parsing
     * reaches the caller.
     */
    @Override
    public Object getResponse() throws Throwable {
        long elapsed;
        long startTime = System.currentTimeMillis();
        Object result = buildJsonResult();
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Passes the current ad object, null before a successful onBidReady, to the inherited
     * parseBidResult, which builds the result.
     */
    public JSONObject buildJsonResult() throws Throwable {
        long elapsed;
        long startTime = System.currentTimeMillis();
        JSONObject result = parseBidResult(interstitialAd);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return result;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Base teardown runs first, then the SDK ad is destroyed if one was created; the field keeps
     * its reference afterwards.
     */
    @Override
    public void destroyAd() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));


    }

    /**
     * Always reports bidding support for this source.
     */
    @Override
    public boolean supportsBidding() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        boolean booleanValue;
        final boolean biddingSupported = true;
        booleanValue = biddingSupported;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return booleanValue;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return booleanValue;
    }

    /**
     * Reports a lost bid to the SDK with the given price and code, after a debug log of the base
     * unit id, this unitId, the code and the price. The winPrice parameter shadows the inherited
     * field that onAdReadyAbstract uses, so the loss notice carries the caller's value, and 1 is
     * passed as the second argument unchanged.
     */
    @Override
    public void onAdFailedAbstract(String code, int winPrice) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            Logger.debugSplit(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
            );
            interstitialAd.sendLossNotification(winPrice, 1, code);
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Shows the interstitial full screen in the given Activity, or does nothing when no ad exists;
     * the ready flag is not checked here.
     */
    @Override
    public void show3(Activity activity) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1717410524622L)
            return;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}

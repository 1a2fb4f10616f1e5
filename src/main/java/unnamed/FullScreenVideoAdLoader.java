/*
 * Loads, holds and shows one full-screen video ad through TTAdSdk as a bidding ad source. Calling
 * onBidReady starts an asynchronous request for the slot built by buildAdSlot. On success, the ad
 * is stored in fullScreenVideoAd, its media extra info goes to applyBidExtras, and an interaction
 * listener is built, stored and attached before the shared adListener hears onAdLoaded; on
 * failure, the loader is released and then the error is reported. showAd later plays the stored
 * ad, while getBidInfo and getBidRequestId supply bid data from the stored ad and from a freshly
 * built slot. The nested callbacks reach the loader's fields through the static accessors, many of
 * which return the same field under different names.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Bidding ad source for a single full-screen video placement. It keeps its own state in
 * fullScreenVideoAd and interactionListener, both null until a load succeeds. It also reads the
 * inherited fields adListener, logTag, adId, codeId, application and adInfo, which the static
 * accessors below expose.
 */
@Deprecated
public class FullScreenVideoAdLoader extends AbstractBiddingAdSource {

    /**
     * Built in onFullScreenVideoAdLoad and attached to the ad there, then attached again by showAd
     * just before each show. Until a load succeeds it is null, and showAd never reaches the attach
     * step because fullScreenVideoAd is null too.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * The loaded ad, written only through setFullScreenVideoAd in the load callback and read by
     * showAd and buildExtraJson. After a failed load or before any load it stays null, so showAd
     * does nothing and parseResult receives null.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Hands every argument unchanged to the superclass; no ad is requested here, only when
     * onBidReady is called.
     */
    public FullScreenVideoAdLoader(Context context,
                                   AdBase adapter,
                                   PositionConfigBean.PositionConfigItem adItem,
                                   AdEventListener2 adListener,
                                   ConfigState adData,
                                   String logTag) {
        super(context, adapter, adItem, adListener, adData, logTag);
    }

    /**
     * Returns loader.adListener. Each of getClickCallback, getShowCallback, getSkipCallback,
     * getBarClickCallback, getCloseCallback, getShowListener, getLoadListener,
     * getCompleteListener, getSkipListener, getCompleteCallback, getCloseListener and
     * getCloseHandler returns this same field. A null check made through one of them therefore
     * guards a call made through another.
     */
    public static AdEventListener2 getLoadCallback(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read as getLoadCallback; used for the onAdClicked forward after
     * getBarClickCallback has checked the field for null.
     */
    public static AdEventListener2 getClickCallback(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the stored ad, which is null before onFullScreenVideoAdLoad runs. Inside the load
     * callback it is only called after setFullScreenVideoAd, so there it returns the ad just
     * received.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenVideoAd = loader.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Same adListener field; onAdShow calls onAdCompleted through it after getShowListener has
     * checked that field for null.
     */
    public static AdEventListener2 getShowCallback(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener field; used by onSkippedVideo after the null check made through
     * getSkipListener.
     */
    public static AdEventListener2 getSkipCallback(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener field; onAdVideoBarClick uses it only for the null check, then calls through
     * getClickCallback.
     */
    public static AdEventListener2 getBarClickCallback(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener field; onAdClose calls onAdClosed through it after onAdExposed has gone
     * through getCloseHandler.
     */
    public static AdEventListener2 getCloseCallback(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns loader.adId. getRequestId and getSlotId read the same field, so the load, error and
     * show log lines all carry this one id.
     */
    public static String getAdId(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adId = loader.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Forwards message to the inherited reportError. onError calls it only after clearAdState,
     * with the SDK error code and message joined into one string.
     */
    public static void notifyError(FullScreenVideoAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored interaction listener, null until onFullScreenVideoAdLoad has built one.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = loader.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same adListener field; onAdShow uses it for the null check before forwarding onAdCompleted.
     */
    public static AdEventListener2 getShowListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener field; checked for null before onAdLoaded is sent at the end of the load
     * callback.
     */
    public static AdEventListener2 getLoadListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener field; onVideoComplete checks it before forwarding onAdPlayed.
     */
    public static AdEventListener2 getCompleteListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns loader.codeId; getAdName and getAdSource return the same field, and it is the second
     * identifier in the error, load and show log lines.
     */
    public static String getAdKey(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adSource = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    /**
     * Returns loader.application. getAppContext returns the same object, and both feed
     * LegacyStore.getInstance in the show and completion callbacks, so those two callbacks share
     * one store instance per application.
     */
    public static Application getApplication(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Application application = loader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns loader.adInfo, which may be null. onAdShow checks it through this method before
     * reading the event id through getAdDataInfo, which returns the same field.
     */
    public static ConfigState getAdData(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        ConfigState adData = loader.adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * Returns loader.logTag. Every LogTag accessor here returns this same string, so each log line
     * from this loader uses one tag whatever event it reports.
     */
    public static String getLoadLogTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same adListener field; onSkippedVideo checks it before forwarding the skip.
     */
    public static AdEventListener2 getSkipListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the ad to the loader and returns the same reference. It is called once per successful
     * load and replaces any ad stored earlier, which showAd and buildExtraJson then use.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdLoader loader, TTFullScreenVideoAd fullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        loader.fullScreenVideoAd = fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Same logTag string, used by the completion log line.
     */
    public static String getCompleteLogTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same logTag string, used by the skip log line.
     */
    public static String getSkipLogTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same adInfo field as getAdData; onAdShow dereferences it only after getAdData has shown it
     * is non-null.
     */
    public static ConfigState getAdDataInfo(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        ConfigState adData = loader.adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * Same adId field as getAdId; appears in the error log line.
     */
    public static String getRequestId(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adId = loader.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Same adListener field; onVideoComplete forwards onAdPlayed through it.
     */
    public static AdEventListener2 getCompleteCallback(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same logTag string, used by the cache log line.
     */
    public static String getCachedLogTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same logTag string, used by the error log line.
     */
    public static String getErrorLogTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same logTag string; despite the name, it is used by the close log line in onAdClose.
     */
    public static String getClickLogTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same logTag string, used by the show log line.
     */
    public static String getShowLogTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Calls the inherited release. onError runs this before notifyError, so the loader is already
     * released when listeners learn of the failure.
     */
    public static void clearAdState(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the listener to the loader and returns it unchanged. The load callback calls this
     * before attaching, so getInteractionListener returns the new listener at that point.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdLoader loader,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        loader.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same adId field as getAdId; appears in the show log line.
     */
    public static String getSlotId(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adId = loader.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Same adListener field; onAdClose checks it once before sending both onAdExposed and
     * onAdClosed.
     */
    public static AdEventListener2 getCloseListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same application field as getApplication; passed to LegacyStore.getInstance in onAdShow.
     */
    public static Application getAppContext(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Application application = loader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Same codeId field as getAdKey; appears in the load log line.
     */
    public static String getAdName(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adSource = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    /**
     * Same codeId field as getAdKey; appears in the show log line.
     */
    public static String getAdSource(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adSource = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    /**
     * Same adListener field; onAdClose sends onAdExposed through it.
     */
    public static AdEventListener2 getCloseHandler(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same logTag string, used by the video-bar click log line.
     */
    public static String getBarClickLogTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Starts the asynchronous load, using createTtAdNative for the loader and buildAdSlot for the
     * request. Results arrive only through the anonymous listener, so this method returns before
     * any ad is stored, and a caller must wait for onAdLoaded or the error report before showing.
     */
    @Override
    public void onBidReady() {
        long startTime = System.currentTimeMillis();
        TTAdNative mTTAdNative = createTtAdNative();
        mTTAdNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            // Failure path: logs the request id, code id, SDK error code and message, releases the
            // loader, then reports the code and message. No ad or interaction listener is stored
            // here, so a later showAd does nothing.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The unqualified toString() here resolves to the anonymous listener object, not
                // the loader, because the call sits inside the anonymous class.
                Logger.error(FullScreenVideoAdLoader.getErrorLogTag(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getRequestId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getAdKey(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                FullScreenVideoAdLoader.clearAdState(FullScreenVideoAdLoader.this);
                FullScreenVideoAdLoader.notifyError(FullScreenVideoAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525342L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs the event; the stored ad and listeners are untouched, so caching has no
            // effect on what showAd does.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                Logger.info(FullScreenVideoAdLoader.getCachedLogTag(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525342L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This overload receives the cached ad but does nothing with it; the ad used for
            // showing comes only from onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525342L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path, in an order the later steps rely on. It stores the ad, applies its
            // media extras to the bid, and attaches a download listener. It then builds and
            // attaches the interaction listener, and only then tells adListener onAdLoaded, so a
            // show triggered from onAdLoaded finds the ad and its listener in place.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long loadStartTime = System.currentTimeMillis();
                Logger.info(FullScreenVideoAdLoader.getLoadLogTag(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getAdId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getAdName(FullScreenVideoAdLoader.this));
                // Must come first, because every getFullScreenVideoAd call below reads the field
                // this writes and would otherwise get null.
                FullScreenVideoAdLoader.setFullScreenVideoAd(FullScreenVideoAdLoader.this, ad);

                // The loaded ad's media extra info is handed to the inherited applyBidExtras
                // before any listener is told about the load.
                applyBidExtras(FullScreenVideoAdLoader.getFullScreenVideoAd(FullScreenVideoAdLoader.this).getMediaExtraInfo());

                // The download listener receives this loader.
                FullScreenVideoAdLoader.getFullScreenVideoAd(FullScreenVideoAdLoader.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdLoader.this));
                FullScreenVideoAdLoader.setInteractionListener(FullScreenVideoAdLoader.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // On display, logs the slot id and code id, and forwards onAdCompleted to
                    // adListener when it is set. It then records an event in the LegacyStore for
                    // the application, even when no listener is set.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdLoader.getShowLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getSlotId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getAdSource(FullScreenVideoAdLoader.this));
                        if (FullScreenVideoAdLoader.getShowListener(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.getShowCallback(FullScreenVideoAdLoader.this).onAdCompleted();
                        }
                        LegacyStore store = LegacyStore.getInstance(FullScreenVideoAdLoader.getAppContext(FullScreenVideoAdLoader.this));
                        // When adInfo is null, the event id falls back to an empty string rather
                        // than dereferencing null; the null check and the read both go through the
                        // same adInfo field.
                        String eventId = FullScreenVideoAdLoader.getAdData(FullScreenVideoAdLoader.this) != null ? FullScreenVideoAdLoader.getAdDataInfo(FullScreenVideoAdLoader.this).getEventId() : "";

                        store.onEvent(eventId);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525342L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A click on the video bar is forwarded as onAdClicked. The null check and the
                    // call read the same adListener through different accessors.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdLoader.getBarClickLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader.getBarClickCallback(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.getClickCallback(FullScreenVideoAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525342L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On close, adListener receives onAdExposed and then onAdClosed, in that
                    // order, both guarded by one null check on the shared field.
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdLoader.getClickLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader.getCloseListener(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.getCloseHandler(FullScreenVideoAdLoader.this).onAdExposed();
                            FullScreenVideoAdLoader.getCloseCallback(FullScreenVideoAdLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525342L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On completion, forwards onAdPlayed when a listener is set, then calls sync
                    // on the application's LegacyStore instance, which runs with or without a
                    // listener.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdLoader.getCompleteLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader.getCompleteListener(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.getCompleteCallback(FullScreenVideoAdLoader.this).onAdPlayed();
                        }

                        LegacyStore.getInstance(FullScreenVideoAdLoader.getApplication(FullScreenVideoAdLoader.this)).sync();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525342L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A skip is logged and forwarded to adListener as onSkippedVideo when the
                    // listener is non-null.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdLoader.getSkipLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader.getSkipListener(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.getSkipCallback(FullScreenVideoAdLoader.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525342L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the listener just stored to the ad; showAd attaches the same field
                // again right before each show.
                FullScreenVideoAdLoader.getFullScreenVideoAd(FullScreenVideoAdLoader.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdLoader.getInteractionListener(FullScreenVideoAdLoader.this));
                // Sent last, so a listener reacting to onAdLoaded sees an ad that already has its
                // extras, download listener and interaction listener.
                if (FullScreenVideoAdLoader.getLoadListener(FullScreenVideoAdLoader.this) != null) {
                    FullScreenVideoAdLoader.getLoadCallback(FullScreenVideoAdLoader.this).onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1717410525342L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Passes the stored ad to the inherited parseResult and returns its JSON. Before a successful
     * load that argument is null, and any Throwable from parseResult propagates to the caller.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = parseResult(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Returns buildExtraJson's JSON as an Object, so the bid info reflects whichever ad is stored
     * at the moment of the call.
     */
    @Override
    public Object getBidInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = buildExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Returns true unconditionally, so this source always declares itself a bidding source.
     */
    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Asks the TTAdSdk ad manager for a bidding token for a freshly built slot, with the fixed
     * arguments true and 8. That token is returned as the bid request id, so each call builds a
     * new slot and requests a new token.
     */
    @Override
    public String getBidRequestId() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Shows only when both an ad and an activity are present; otherwise it returns without showing
     * or reporting anything. The interaction listener is attached again just before showing, so
     * the show's events reach the listener built at load time.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Adapts a TTAdSdk full-screen video ad to the bidding ad-source base class. It supplies a bidding
 * token, loads the ad once a bid is ready, passes SDK playback events on to the shared
 * AdEventListener2, and shows the loaded ad in an Activity. getBidRequestId and onBidReady both
 * build their request through buildAdSlot7, so the token and the load describe the same code id,
 * size and bid payload. The load callback stores the returned ad and a new interaction listener in
 * this instance's two fields, which showAd and buildAdJson read later. The static accessors give
 * the nested anonymous listeners access to instance and inherited state, and each AdEventListener2
 * callback runs only after adListener is checked for null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAd2 extends AbstractBiddingAdSource {

    /**
     * Passes all six arguments unchanged to the base class. The fields the accessors read
     * (adListener, adId, codeId, logTag, application and adInfo) are not declared in this class,
     * so they are inherited from it.
     */
    public FullScreenVideoAd2(Context context, AdBase adAdapter, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener2 loadCheckHandler, ConfigState adInfo, String logTag) {
        super(context, adAdapter, positionConfig, loadCheckHandler, adInfo, logTag);
    }

    // Static accessors used by the anonymous listeners below.
    public static AdEventListener2 getLoadListener(FullScreenVideoAd2 loader) {
        // Each accessor reads or writes one field between two clock reads. The elapsed-time branch
        // only prints and never changes the value that is returned or stored.
        long startTime = System.currentTimeMillis();
        // Returns the shared listener that receives onAdLoaded. It can be null, so the load
        // callback tests getLoadCheckListener first and calls through this one only when that test
        // passes.
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getClickListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // Same adListener field as the load accessor. Click events are routed through it after
        // getVideoBarClickListener confirms it is non-null.
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // Returns whatever setFullScreenVideoAd last stored. It is null until a load succeeds, so
        // callers that dereference it must run after that store.
        TTFullScreenVideoAd fullScreenVideoAd = loader.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    public static AdEventListener2 getShowListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // Show events reach the listener through this accessor. The null test runs on
        // getCheckListenerOrNull, which reads the same field.
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getSkipListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getVideoBarClickListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getCloseListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLoadPositionCode(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // adId is read as the position code for log lines. getErrorPositionCode and
        // getShowPositionCode return this same field.
        String positionCode = loader.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCode;
    }

    public static void reportLoadFailure(FullScreenVideoAd2 loader, String message) {
        long startTime = System.currentTimeMillis();
        // Hands the failure text to the base class's reportFailure. The load error path calls this
        // after clearLoadedAd, so the report always follows the release.
        loader.reportFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // Null until the load callback stores a listener through setInteractionListener. showAd
        // passes this field to the ad exactly as it is.
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = loader.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getCheckListenerOrNull(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // Reads the same field as getShowListener. Because onAdShow tests this value and then
        // calls through the other read, both see one object unless adListener changes in between.
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    private AdSlot buildAdSlot7() {
        long startTime = System.currentTimeMillis();
        // Every slot built here carries the same code id, a 500 by 500 express size, deep-link
        // support and orientation value 1. This keeps a token request and a later load aligned on
        // one placement.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500, 500).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty treats both null and "" as empty. In either case the slot is built
        // without withBid, so a request with no bid payload still produces a valid slot.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        // applyPrimeParams runs before build(), so anything it sets on the builder is included in
        // the slot that is returned.
        applyPrimeParams(adSlotBuilder);
        AdSlot slot = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    public static AdEventListener2 getLoadCheckListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // The load callback tests this read before calling onAdLoaded through getLoadListener.
        // Both reads return the same adListener field.
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getVideoCompleteCheckListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getCodeIdForError(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // codeId is logged on the error path. getCodeIdForLoad and getCodeIdForShow read the same
        // field for the load and show log lines.
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static Application getAppForComplete(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // Supplies the Application to LegacyStore.getInstance when a video completes.
        // getAppForShow returns the same field for the show event.
        Application application = loader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static ConfigState getAdInfoOrNull(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // Used only as the null test in onAdShow. getAdInfo reads the same field when the id is
        // fetched, so the two reads agree unless adInfo changes between them.
        ConfigState adInfo = loader.adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    public static String getLoadLogTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // All of the log-tag accessors return the single inherited logTag. They differ only in
        // which callback uses them.
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdEventListener2 getSkipCheckListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAd2 loader, TTFullScreenVideoAd fullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        // Stores the loaded ad and returns the same reference, as an assignment expression would.
        // onFullScreenVideoAdLoad must call this before any getFullScreenVideoAd call, because
        // those calls dereference the stored value.
        loader.fullScreenVideoAd = fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    public static String getVideoCompleteLogTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getSkipLogTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static ConfigState getAdInfo(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // Called only after getAdInfoOrNull has returned non-null, so getAdId() is invoked on a
        // present adInfo.
        ConfigState adInfo = loader.adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    public static String getErrorPositionCode(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String positionCode = loader.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCode;
    }

    public static AdEventListener2 getCompleteListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getCachedLogTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getErrorLogTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getCloseLogTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getShowLogTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static void clearLoadedAd(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        // Delegates to the base class's release(). The load error callback calls this before
        // reporting failure, so cleanup happens even though no ad was delivered.
        loader.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAd2 loader,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        // Stores the listener and returns it. The load callback stores it first and then fetches
        // it through getInteractionListener to attach it to the ad.
        loader.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowPositionCode(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String positionCode = loader.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCode;
    }

    public static AdEventListener2 getCloseCheckListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static Application getAppForShow(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        Application application = loader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static String getCodeIdForLoad(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getCodeIdForShow(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener2 getCloseHandler(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getClickLogTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Fixed value that marks this source as a full-screen video for any code that dispatches
        // on AdSourceType.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    public JSONObject buildAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Passes the stored ad to the base class's parseResult. Before a successful load the field
        // is null, and that null is what is passed.
        JSONObject object = parseResult(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void onBidReady() {
        long startTime = System.currentTimeMillis();
        // The slot is built fresh when the bid is ready, so it includes any bidAdm set after the
        // token was requested.
        AdSlot slot = buildAdSlot7();
        // createTtAdNative comes from the base class. The SDK calls the listener below, and every
        // callback reaches loader state through the static accessors above.
        createTtAdNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Inside this anonymous class, an unqualified toString() calls the listener's own
                // method rather than the loader's. The log prefix therefore describes the listener
                // object.
                Logger.error(getErrorLogTag(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorPositionCode(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForError(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                clearLoadedAd(FullScreenVideoAd2.this);
                // The failure text is the numeric SDK code, then the decoder's output, then the
                // SDK message. For code 5 and message "x", it starts with "5" and ends with "x".
                reportLoadFailure(FullScreenVideoAd2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525337L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                Logger.info(getLoadLogTag(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadPositionCode(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForLoad(FullScreenVideoAd2.this));
                // Must run first: each later getFullScreenVideoAd call in this method dereferences
                // the stored ad, and before this store that value is null.
                setFullScreenVideoAd(FullScreenVideoAd2.this, ad);
                FullScreenVideoAd2 loader = FullScreenVideoAd2.this;
                // Bid data from the ad's media extra info is applied right after the store. This
                // puts it in place before onAdLoaded is signalled below.
                loader.applyBidExtras(getFullScreenVideoAd(loader).getMediaExtraInfo());
                // Attaches a download listener bound to this loader. showAd attaches a new one
                // again before each show.
                getFullScreenVideoAd(FullScreenVideoAd2.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAd2.this));
                // One interaction listener is created per successful load and kept in the field,
                // so showAd can attach the same instance later.
                setInteractionListener(FullScreenVideoAd2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(getShowLogTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowPositionCode(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForShow(FullScreenVideoAd2.this));
                        // The show is reported to the shared listener as onAdCompleted, and only
                        // when adListener is non-null.
                        AdEventListener2 showCheckerOrNull = getCheckListenerOrNull(FullScreenVideoAd2.this);
                        if (showCheckerOrNull != null) {
                            getShowListener(FullScreenVideoAd2.this).onAdCompleted();
                        }
                        // When adInfo is null an empty string is passed in place of an ad id, so
                        // onEvent never receives a null id from here.
                        LegacyStore.getInstance(getAppForShow(FullScreenVideoAd2.this)).onEvent(getAdInfoOrNull(FullScreenVideoAd2.this) != null ? getAdInfo(FullScreenVideoAd2.this).getAdId() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525337L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(getClickLogTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A click on the video bar is forwarded as onAdClicked, guarded by the
                        // same non-null test on adListener.
                        AdEventListener2 onVideoBarClickListener = getVideoBarClickListener(FullScreenVideoAd2.this);
                        if (onVideoBarClickListener != null) {
                            getClickListener(FullScreenVideoAd2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525337L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(getCloseLogTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A close fires two callbacks in a fixed order, onAdExposed and then
                        // onAdClosed. Both are skipped when adListener is null.
                        AdEventListener2 onCloseListener = getCloseCheckListener(FullScreenVideoAd2.this);
                        if (onCloseListener != null) {
                            getCloseHandler(FullScreenVideoAd2.this).onAdExposed();
                            getCloseListener(FullScreenVideoAd2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525337L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(getSkipLogTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip is forwarded under the same name, onSkippedVideo, guarded by the
                        // non-null test.
                        AdEventListener2 skipListener = getSkipCheckListener(FullScreenVideoAd2.this);
                        if (skipListener != null) {
                            getSkipListener(FullScreenVideoAd2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525337L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(getVideoCompleteLogTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // onAdPlayed is sent only when a listener exists, but the LegacyStore sync
                        // below runs on every completion whether or not there is a listener.
                        AdEventListener2 videoCompleteHandler = getVideoCompleteCheckListener(FullScreenVideoAd2.this);
                        if (videoCompleteHandler != null) {
                            getCompleteListener(FullScreenVideoAd2.this).onAdPlayed();
                        }
                        LegacyStore.getInstance(getAppForComplete(FullScreenVideoAd2.this)).sync();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525337L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                });
                // Attaches the stored listener to the stored ad. showAd attaches the same pair
                // again right before showing.
                getFullScreenVideoAd(FullScreenVideoAd2.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAd2.this));
                // onAdLoaded is signalled last, after the ad, bid extras, download listener and
                // interaction listener are in place. A listener that reacts by calling showAd
                // therefore finds a ready ad.
                AdEventListener2 loadListener = getLoadCheckListener(FullScreenVideoAd2.this);
                if (loadListener != null) {
                    getLoadListener(FullScreenVideoAd2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525337L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                // Only logs. Here too toString() is the anonymous listener's own method.
                Logger.info(getCachedLogTag(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525337L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The overload that receives the cached ad does not store it. The field keeps the
                // ad stored in onFullScreenVideoAdLoad.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525337L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public Object getAdJsonResult() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Delegates to buildAdJson, so the result depends on whether a load has stored an ad yet.
        JSONObject object = buildAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean isBiddingSupported2() {
        long startTime = System.currentTimeMillis();
        // Always returns true, without reading any state.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public String getBidRequestId() {
        long startTime = System.currentTimeMillis();
        // Builds a new slot on each call, so the token reflects the current bidAdm and whatever
        // applyPrimeParams sets. The arguments true and 8 are passed to the SDK as they are.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Both guards fail quietly: with no loaded ad or a null activity, nothing is shown and no
        // callback fires.
        if (fullScreenVideoAd != null) {
            if (activity != null) {
                // The download and interaction listeners are attached again right before showing.
                // The show therefore does not rely on the listeners set in the load callback still
                // being on the ad object.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAd2.this));
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Shows with the GAME_GIFT_BONUS scene and null as the last argument.
                fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Written only by setInteractionListener during the load callback. It is null before a
     * successful load, when showAd has already returned early because fullScreenVideoAd is also
     * null.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * The loaded SDK ad. setFullScreenVideoAd writes it in the load callback, and showAd,
     * buildAdJson and the nested listeners read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

}

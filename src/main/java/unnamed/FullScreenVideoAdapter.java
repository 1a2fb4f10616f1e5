/*
 * Adapts full-screen video ads from the TTAdSdk library to the base bidding ad source.
 * getBidRequestId builds a slot and asks the SDK for a bidding token. onBidReady builds the same
 * kind of slot, adding bidAdm when present, and starts an asynchronous load. On success the load
 * callback stores the ad, applies its extras, attaches download and interaction listeners, and
 * signals onAdLoaded. On failure it releases the adapter and reports the error. The stored ad and
 * interaction listener are later read by showAd and createExtraJson, so a successful load must
 * come before either returns anything ad-based.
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

/**
 * The instance state is only the loaded SDK ad and the interaction listener built for it; request
 * and reporting data come from base-class fields such as codeId, bidAdm, adId, tag, callback,
 * adInfo and application.
 */
public class FullScreenVideoAdapter extends AbstractBiddingAdSource {
    /**
     * Null until onFullScreenVideoAdLoad stores an ad; showAd does nothing while it is null, and
     * createExtraJson passes whatever it currently holds to parseResult.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created inside the load callback and kept so showAd can attach the same listener again
     * before display; it is null before the first successful load.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Hands every argument straight to the base constructor; no adapter-specific field is set
     * until a load succeeds.
     */
    public FullScreenVideoAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener2, ConfigState configState, String str) {
        super(context, adBase, positionConfigItem, adEventListener2, configState, str);
    }

    /**
     * Returns as soon as the load request is issued; the outcome arrives later through one of the
     * listener methods below, never as a return value.
     */
    @Override 
    public void onBidReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // getBidRequestId uses the same builder, so the token request and the load describe the
        // same slot apart from whatever bidAdm holds at each call.
        AdSlot adSlotBuild8 = buildAdSlot8();
        // Each call passes a fresh listener, but all of them write into the same adapter fields,
        // so a later successful load replaces the ad and interaction listener stored by an earlier
        // one.
        createTtAdNative().loadFullScreenVideoAd(adSlotBuild8, new TTAdNative.FullScreenVideoAdListener() {
            // On failure the adapter logs, releases its state through clearAd, and then reports.
            // The release runs before notifyError, so the base sees the error only after the
            // release has finished.
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Inside the anonymous listener, toString() resolves to the listener object, not
                // the adapter. Adapter data therefore comes through the static accessors, and
                // getLoadErrorTag returns adId here.
                Logger.error(FullScreenVideoAdapter.getErrorTag(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getLoadErrorTag(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getCodeId(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                FullScreenVideoAdapter.clearAd(FullScreenVideoAdapter.this);
                // The reported text is the numeric code, the StringDecoder result and then the SDK
                // message concatenated; for example, code 123 and message m give "123", that
                // result, then "m".
                FullScreenVideoAdapter.notifyError(FullScreenVideoAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
                if (jCurrentTimeMillis2 > 1717410525339L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On a successful load the steps run in a fixed order. The ad is stored, extras are
            // applied, both listeners are attached, and only then is the callback told the ad is
            // loaded.
            @Override 
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.info(FullScreenVideoAdapter.getLoadLogTag(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getAdId(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getCodeIdForReport(FullScreenVideoAdapter.this));
                // This must come first because the next two lines read the ad back through
                // getFullScreenVideoAd; on a first load, moving it later would dereference a null
                // field.
                FullScreenVideoAdapter.setFullScreenVideoAd(FullScreenVideoAdapter.this, tTFullScreenVideoAd);
                // Passes the SDK's media extra map to the base-class applyBidExtras hook, so
                // whatever it records is already in place when listeners hear onAdLoaded.
                FullScreenVideoAdapter.this.applyBidExtras(FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
                // The download listener wraps this adapter; showAd attaches a new one again right
                // before display.
                FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));
                // The interaction listener is kept in a field as well as attached, because showAd
                // re-attaches it. Each of its callbacks forwards to the shared callback field only
                // when that field is non-null.
                FullScreenVideoAdapter.setInteractionListener(FullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Show first logs with adId and codeId and then forwards to the callback as
                    // onAdCompleted. Finally it records an event in LegacyStore keyed by the
                    // adInfo tag.
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdapter.getShowTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getShowAdId(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getShowCodeId(FullScreenVideoAdapter.this));
                        // getShowListenerOrNull and getShowListener both return callback; the test
                        // keeps a null callback from being dereferenced, and the store event below
                        // still runs.
                        if (FullScreenVideoAdapter.getShowListenerOrNull(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getShowListener(FullScreenVideoAdapter.this).onAdCompleted();
                        }
                        // getAdInfo and getAdInfoOrNull read the same adInfo field, so getTag runs
                        // only when adInfo was non-null at the check; with no adInfo an empty
                        // string is passed to onEvent.
                        LegacyStore.getInstance(FullScreenVideoAdapter.getApplicationForReport(FullScreenVideoAdapter.this)).onEvent(FullScreenVideoAdapter.getAdInfo(FullScreenVideoAdapter.this) != null ? FullScreenVideoAdapter.getAdInfoOrNull(FullScreenVideoAdapter.this).getTag() : "");
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis3;
                        if (jCurrentTimeMillis3 > 1717410525339L) {
                            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A bar click forwards as onAdClicked when callback is set; unlike show and
                    // completion, no LegacyStore call is made.
                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdapter.getClickTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.getClickListenerOrNull(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getClickListener(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis3;
                        if (jCurrentTimeMillis3 > 1717410525339L) {
                            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Close forwards two events in a fixed order, onAdExposed and then onAdClosed,
                    // both to the same callback; with a null callback neither is sent.
                    @Override
                    public void onAdClose() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdapter.getCloseTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getCloseListenerOrNull, getCloseListenerForCall and getCloseListener all
                        // return callback, so one null test covers both calls below.
                        if (FullScreenVideoAdapter.getCloseListenerOrNull(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getCloseListenerForCall(FullScreenVideoAdapter.this).onAdExposed();
                            FullScreenVideoAdapter.getCloseListener(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis3;
                        if (jCurrentTimeMillis3 > 1717410525339L) {
                            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Completion forwards onAdPlayed when callback is set. LegacyStore.sync then
                    // runs for the application whether or not a callback exists.
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdapter.getVideoCompleteTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.getVideoCompleteListenerOrNull(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getVideoCompleteListener(FullScreenVideoAdapter.this).onAdPlayed();
                        }
                        LegacyStore.getInstance(FullScreenVideoAdapter.getApplication(FullScreenVideoAdapter.this)).sync();
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis3;
                        if (jCurrentTimeMillis3 > 1717410525339L) {
                            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A skip forwards onSkippedVideo to the callback, with no store call.
                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdapter.getSkipTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.getSkipListenerOrNull(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getSkipListener(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis3;
                        if (jCurrentTimeMillis3 > 1717410525339L) {
                            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The listener is attached right away, so interaction events reach the adapter
                // even before showAd re-attaches it; the accessor returns the object stored two
                // lines above.
                FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter.getInteractionListener(FullScreenVideoAdapter.this));
                // onAdLoaded is signalled last, so a listener that calls showAd from inside it
                // finds the ad and both listeners already set.
                if (FullScreenVideoAdapter.getLoadListenerOrNull(FullScreenVideoAdapter.this) != null) {
                    FullScreenVideoAdapter.getLoadedListener(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
                if (jCurrentTimeMillis2 > 1717410525339L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This cache callback only logs, using the listener's own toString and the adapter
            // tag; it changes no adapter state.
            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.info(FullScreenVideoAdapter.getCachedTag(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
                if (jCurrentTimeMillis2 > 1717410525339L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Receives the cached ad but neither stores nor forwards it; fullScreenVideoAd is set
            // only by onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
                if (jCurrentTimeMillis2 > 1717410525339L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request slot from codeId with an accepted express size of 500 by 500, deep links
     * allowed and orientation 1. It then adds the bid response when there is one and finally
     * applies the base-class extras.
     */
    private AdSlot buildAdSlot8() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder expressViewAcceptedSize = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f);
        expressViewAcceptedSize.setSupportDeepLink(true);
        expressViewAcceptedSize.setOrientation(1);
        // Attach the bid response when one is present.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            // TextUtils.isEmpty treats null and "" alike, so either value leaves withBid uncalled
            // and the slot has no bid attached.
            expressViewAcceptedSize.withBid(this.bidAdm);
        }
        // Runs after every fixed setting and before build, so whatever it adds is included in the
        // returned slot.
        applyPrimeParams(expressViewAcceptedSize);
        AdSlot adSlotBuild = expressViewAcceptedSize.build();
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotBuild;
    }

    /**
     * Asks the SDK ad manager for a bidding token over a freshly built slot. Because buildAdSlot8
     * reads bidAdm, a token requested after bidAdm is set describes a slot that already carries
     * that bid.
     */
    @Override
    public String getBidRequestId() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new slot is built on each call rather than cached, so changes to codeId or bidAdm
        // between calls are picked up.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns createExtraJson's result typed as Object; anything thrown by parseResult propagates
     * unchanged, which the throws Throwable clause allows.
     */
    @Override
    public Object getResponseData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObjectCreateExtraJson = createExtraJson();
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObjectCreateExtraJson;
    }

    /**
     * Returns true on every call; no field or condition is checked.
     */
    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns AdSourceType.REWARD_VIDEO for every instance; nothing in this adapter varies it.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Converts the currently stored SDK ad through the base parseResult. Before a successful load,
     * the field passed in is null; after a reload it reflects the newest ad.
     */
    public JSONObject createExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObjectParseResult = parseResult(this.fullScreenVideoAd);
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObjectParseResult;
    }

    /**
     * Displays the loaded ad only when both the ad and the activity are non-null. Otherwise it
     * returns silently, with no error reported and no callback fired.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.fullScreenVideoAd != null && activity != null) {
            // A new download listener is attached on each show, replacing the one set at load
            // time.
            this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            // The interaction listener stored at load time is attached again, so the show, click,
            // close, completion and skip forwarding is in place for this display.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows the ad with the GAME_GIFT_BONUS scene and a null third argument.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors from here on each read or write exactly one adapter field for the
     * anonymous listeners above. Several return the same field under different names: every
     * listener accessor returns callback, and the tag accessors return tag.
     */
    public static String getErrorTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adId, which the success log prints next to codeId.
     */
    public static String getAdId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.adId;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId, which the error log prints before the SDK code and message.
     */
    public static String getCodeId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.codeId;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Calls the base release on the adapter; onError uses it before notifyError, so the release
     * precedes the error report.
     */
    public static void clearAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdapter.release();
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adId despite the name; the error log prints it ahead of codeId.
     */
    public static String getLoadErrorTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.adId;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns tag, used as the log tag for the no-argument cache callback.
     */
    public static String getCachedTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns callback; onFullScreenVideoAdLoad tests it for null before signalling onAdLoaded.
     */
    public static AdEventListener2 getLoadListenerOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Stores the ad and returns the same reference, so the load callback's later reads through
     * getFullScreenVideoAd see it.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdapter.fullScreenVideoAd = tTFullScreenVideoAd;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    /**
     * Returns the same callback field that getLoadListenerOrNull has just tested, so onAdLoaded is
     * never called on null.
     */
    public static AdEventListener2 getLoadedListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns tag, used as the log tag for a successful load.
     */
    public static String getLoadLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adInfo, which may be null; onAdShow dereferences it only after getAdInfo reported a
     * non-null value.
     */
    public static ConfigState getAdInfoOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigState configState = fullScreenVideoAdapter.adInfo;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configState;
    }

    /**
     * Returns tag, used as the log tag in onAdShow.
     */
    public static String getShowTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns callback; onAdShow skips onAdCompleted when it is null.
     */
    public static AdEventListener2 getShowListenerOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns adId, printed in the show log.
     */
    public static String getShowAdId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.adId;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId, printed in the show log after adId.
     */
    public static String getShowCodeId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.codeId;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns application, which selects the LegacyStore instance that records the show event.
     */
    public static Application getApplicationForReport(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = fullScreenVideoAdapter.application;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the same adInfo field as getAdInfoOrNull; it serves as the null test before getTag.
     */
    public static ConfigState getAdInfo(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigState configState = fullScreenVideoAdapter.adInfo;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configState;
    }

    /**
     * Returns the stored ad; inside the load callback it is read only after setFullScreenVideoAd,
     * so it is non-null there.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd tTFullScreenVideoAd = fullScreenVideoAdapter.fullScreenVideoAd;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    /**
     * Returns interactionListener; in the load callback it is read right after
     * setInteractionListener stored it.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = fullScreenVideoAdapter.interactionListener;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Passes the combined code and message text to the base reportError.
     */
    public static void notifyError(FullScreenVideoAdapter fullScreenVideoAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdapter.reportError(str);
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the interaction listener and returns it; showAd reads the field later, so replacing
     * it here changes what the next display uses.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdapter.interactionListener = fullScreenVideoAdInteractionListener;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Returns callback; onAdVideoBarClick tests it before forwarding.
     */
    public static AdEventListener2 getClickListenerOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns callback for the onAdClicked call that follows the null test.
     */
    public static AdEventListener2 getClickListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns tag, used as the log tag for bar clicks.
     */
    public static String getClickTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns callback; onAdClose tests it once for both of its forwarded events.
     */
    public static AdEventListener2 getCloseListenerOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns codeId, printed last in the success log.
     */
    public static String getCodeIdForReport(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.codeId;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns callback for the onAdPlayed call in onVideoComplete.
     */
    public static AdEventListener2 getVideoCompleteListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns tag, used as the log tag for video completion.
     */
    public static String getVideoCompleteTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns callback; onVideoComplete tests it before onAdPlayed, while the store sync runs
     * either way.
     */
    public static AdEventListener2 getVideoCompleteListenerOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns tag, used as the log tag for skips.
     */
    public static String getSkipTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns callback; onSkippedVideo tests it before forwarding.
     */
    public static AdEventListener2 getSkipListenerOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns callback for the forwarded onSkippedVideo call.
     */
    public static AdEventListener2 getSkipListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns application, which selects the LegacyStore instance synced on completion.
     */
    public static Application getApplication(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = fullScreenVideoAdapter.application;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns callback for onAdExposed, the first of the two close events.
     */
    public static AdEventListener2 getCloseListenerForCall(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns tag, used as the log tag for close.
     */
    public static String getCloseTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns callback for onAdClosed, sent after onAdExposed.
     */
    public static AdEventListener2 getCloseListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns callback for the onAdCompleted call made when the ad is shown.
     */
    public static AdEventListener2 getShowListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = fullScreenVideoAdapter.callback;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1717410525339L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }
}

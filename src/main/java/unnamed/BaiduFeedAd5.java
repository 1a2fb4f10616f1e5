/*
 * Requests one Baidu native feed ad through BaiduNativeManager and turns the first returned
 * NativeResponse into a displayable ad view for the shared BiddingAdLoader flow. loadAd sends the
 * request with parameters from buildRequestParams. Its anonymous FeedAdListener then takes one of
 * two paths. On success it stores the response, prices it when bidding is on, wraps it in
 * BaiduNativeAd2 or BaiduNativeAd, and calls onAdLoaded. On failure it reports an error and calls
 * onAdFinished. showAd then attaches a listener group to the stored wrapper and dispatches the
 * show, so a successful load must come first for showAd to have a wrapper. The static accessors
 * give the anonymous listener its routes to the outer instance's adUnitId, adListener, context,
 * nativeResponse and adWrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Each instance holds one manager and at most one response; a later successful load overwrites the
 * stored response and wrapper.
 */
public class BaiduFeedAd5 extends BiddingAdLoader {

    /**
     * Created once in the constructor and reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, then the first list element; empty or
     * failed loads leave the previous value in place.
     */
    private NativeResponse    nativeResponse;

    /**
     * Returns the ad unit id.
     */
    public static String getAdUnitId(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Static so the FeedAdListener inside loadAd can read the outer adUnitId. getNoAdTag,
        // getFailTag, getVideoTag and the other tag getters return this same field, so every log
        // line from this loader is tagged with the ad unit id.
        String adUnitId = baiduFeedAd.adUnitId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adUnitId;
    }

    /**
     * Returns the ad unit id used as the no-ad log tag.
     */
    public static String getNoAdTag(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Used by onNoAd for its error log line.
        String adUnitId = baiduFeedAd.adUnitId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adUnitId;
    }

    /**
     * Returns the ad unit id used as the native failure log tag.
     */
    public static String getFailTag(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Used by onNativeFail for its error log line.
        String adUnitId = baiduFeedAd.adUnitId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adUnitId;
    }

    /**
     * Returns the ad unit id used as the video download success log tag.
     */
    public static String getVideoSuccessTag(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Used by onVideoDownloadSuccess, which only logs.
        String adUnitId = baiduFeedAd.adUnitId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adUnitId;
    }

    /**
     * Returns the ad unit id used as the video log tag.
     */
    public static String getVideoTag(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Used only when the loaded response has style type 37.
        String adUnitId = baiduFeedAd.adUnitId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adUnitId;
    }

    /**
     * Reports a load error.
     */
    public static void handleLoadError(BaiduFeedAd5 baiduFeedAd, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // Delegates to the inherited reportError; onNativeLoad calls this with a decrypted message
        // when the list is null or empty, before notifyEmptyLoad.
        baiduFeedAd.reportError(errorMessage);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
    }

    /**
     * Reports a no-ad error.
     */
    public static void handleNoAdError(BaiduFeedAd5 baiduFeedAd, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // Called by onNoAd with the message built from the error code, always before notifyNoAd.
        baiduFeedAd.reportError(errorMessage);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
    }

    /**
     * Finishes loading after a no-ad result.
     */
    public static void notifyNoAd(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Calls the same inherited onAdFinished as notifyFailure and notifyEmptyLoad; the three
        // differ only in which listener path reaches them.
        baiduFeedAd.onAdFinished();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
    }

    /**
     * Finishes loading after a failure.
     */
    public static void notifyFailure(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Reached from onNativeFail right after handleNativeFailError.
        baiduFeedAd.onAdFinished();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the ad unit id used as the video download failure log tag.
     */
    public static String getVideoFailTag(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Used by onVideoDownloadFailed; a failed video download only logs and does not change
        // load state or the stored wrapper.
        String adUnitId = baiduFeedAd.adUnitId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adUnitId;
    }

    /**
     * Finishes loading when the loaded list is empty.
     */
    public static void notifyEmptyLoad(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Ends an empty load; nativeResponse and adWrapper keep whatever a previous load set.
        baiduFeedAd.onAdFinished();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the ad listener.
     */
    public static AdEventListener2 getAdCallback(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // getAdCallback, getNativeListener, getExposureListener and getRenderListener all return
        // this one adListener field.
        AdEventListener2 adListener = baiduFeedAd.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns the current native response.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Null before the first successful load; onNativeLoad reads the response back through this
        // accessor after setNativeResponse has stored it.
        NativeResponse nativeResponse = baiduFeedAd.nativeResponse;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return nativeResponse;
    }

    /**
     * Returns the context.
     */
    public static Context getContext(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Returns the constructor's context; BaiduNativeAd2 receives it at load time, and showAd
        // later replaces it with the Activity.
        Context context = baiduFeedAd.context;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return context;
    }

    /**
     * Reports a native fail error.
     */
    public static void handleNativeFailError(BaiduFeedAd5 baiduFeedAd, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // The errorMessage passed here combines the SDK error code with the callback's second
        // argument.
        baiduFeedAd.reportError(errorMessage);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
    }

    /**
     * Sets the current ad wrapper and returns it.
     */
    public static AbstractAdView setAdWrapper(BaiduFeedAd5 baiduFeedAd, AbstractAdView adWrapper) {
        long startTime = System.currentTimeMillis();
        // Written by the non-video branch of onNativeLoad; showAd later reads the same field.
        baiduFeedAd.adWrapper = adWrapper;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adWrapper;
    }

    /**
     * Sets the current ad wrapper and returns it.
     */
    public static AbstractAdView setActiveAd(BaiduFeedAd5 baiduFeedAd, AbstractAdView appOpenAdView) {
        long startTime = System.currentTimeMillis();
        // Writes the same field as setAdWrapper; the separate name only marks the video branch.
        baiduFeedAd.adWrapper = appOpenAdView;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return appOpenAdView;
    }

    /**
     * Returns the ad unit id used as the load log tag.
     */
    public static String getLoadTag(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Logged once at the start of onNativeLoad, before the list is checked.
        String adUnitId = baiduFeedAd.adUnitId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adUnitId;
    }

    /**
     * Stores the ECPM value.
     */
    public static void setEcpm(BaiduFeedAd5 baiduFeedAd, Double ecpm) {
        long startTime = System.currentTimeMillis();
        // Boxes the double bid price into a Double for the inherited setEcpmValue; reached only
        // when isBiddingEnabled is true.
        baiduFeedAd.setEcpmValue(ecpm);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the ad listener.
     */
    public static AdEventListener2 getNativeListener(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Passed into BaiduNativeAd2, so the video wrapper reports to the loader's own listener.
        AdEventListener2 adListener = baiduFeedAd.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns the ad listener.
     */
    public static AdEventListener2 getExposureListener(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // onNativeLoad null-checks this value before calling onAdLoaded through getAdCallback,
        // which reads the same field, so the check guards that call.
        AdEventListener2 adListener = baiduFeedAd.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns the ad listener.
     */
    public static AdEventListener2 getRenderListener(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Passed into BaiduNativeAd for non-video styles.
        AdEventListener2 adListener = baiduFeedAd.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns the ad unit id used as the render log tag.
     */
    public static String getRenderTag(BaiduFeedAd5 baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        // Logged when the response is not style 37.
        String adUnitId = baiduFeedAd.adUnitId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return adUnitId;
    }

    /**
     * Stores the loaded feed response.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd5 baiduFeedAd, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        // Called only with nativeResponses.get(0), so any further responses in the list are
        // dropped.
        baiduFeedAd.nativeResponse = response;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return response;
    }

    public BaiduFeedAd5(Context context,
                        AdBase adBase,
                        PositionConfigBean.PositionConfigItem adConfig,
                        AdEventListener2 callback,
                        ConfigState configState,
                        String adUnitId) {
        super(context, adBase, adConfig, callback, configState, adUnitId);
        // appId is read after super returns, so the manager gets whatever value the superclass
        // constructor left in that inherited field.
        nativeManager = new BaiduNativeManager(context, appId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports FEED as the source type regardless of load state.
        AdSourceType baidu = AdSourceType.FEED;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return baidu;
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        // Defers to the superclass; onNativeLoad consults this to decide whether to price the
        // response.
        boolean isBiddingEnabled = super.isBiddingEnabled();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return isBiddingEnabled;
    }

    @Override
    public Object getAdInstance() {
        long startTime = System.currentTimeMillis();
        // Returns the raw SDK response, or null before any successful load.
        NativeResponse nativeResponse = this.nativeResponse;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return nativeResponse;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the stored response by reflection, with the field name produced by
        // StringCipher.decrypt. The method is declared to throw Throwable, so a reflection failure
        // surfaces to the caller rather than being caught here.
        Object objectValue = ReflectUtils.reflect(nativeResponse).field(StringCipher.decrypt(new byte[0], new byte[0])).get();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
        return objectValue;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the inherited buildRequestParams builder and are built
        // fresh on each call.
        RequestParameters requestParameters = buildRequestParams().build();
        AdConfig4 appConfig = SdkBootstrap.getAppConfig();
        // The app sid is set from SdkBootstrap's app config on every call, just before the
        // request, so the value current at load time is the one used.
        nativeManager.setAppSid(appConfig.getVipExpireTime());
        // Results arrive asynchronously after loadAd returns. The listener is an anonymous inner
        // class, which is why it reaches outer fields through the static helpers and
        // BaiduFeedAd5.this.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // A landing-page close only logs; it changes no state.
                Logger.info(getAdUnitId(BaiduFeedAd5.this), StringCipher.decrypt(new byte[0], new byte[0]));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1717410525188L) {
                    System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String fallbackAdUnitId) {
                long startTime = System.currentTimeMillis();
                // The message joins errorCode, a decrypted string and the second callback
                // argument; for example, code 403 and argument "abc" yield "403", then the
                // decrypted string, then "abc".
                String errorMessage = errorCode + StringCipher.decrypt(new byte[0], new byte[0]) + fallbackAdUnitId;
                Logger.error(getFailTag(BaiduFeedAd5.this), StringCipher.decrypt(new byte[0], new byte[0]) + errorMessage);
                // The error is reported before notifyFailure calls onAdFinished, so it is already
                // recorded when finishing is signalled.
                BaiduFeedAd5.handleNativeFailError(BaiduFeedAd5.this, errorMessage);
                BaiduFeedAd5.notifyFailure(BaiduFeedAd5.this);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1717410525188L) {
                    System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long startTime = System.currentTimeMillis();
                Logger.info(getLoadTag(BaiduFeedAd5.this), StringCipher.decrypt(new byte[0], new byte[0]));
                // A null list and an empty list take the same path, and neither touches
                // nativeResponse.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    BaiduFeedAd5.handleLoadError(BaiduFeedAd5.this, StringCipher.decrypt(new byte[0], new byte[0]));
                    BaiduFeedAd5.notifyEmptyLoad(BaiduFeedAd5.this);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1717410525188L) {
                        System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
                    }
                } else {
                    // Only the first response is kept. It must be stored before the bidding and
                    // style checks, because both read it back through getNativeResponse.
                    BaiduFeedAd5.setNativeResponse(BaiduFeedAd5.this, nativeResponses.get(0));
                    if (isBiddingEnabled()) {
                        // The inherited setBidPrice derives a price from the response's ECPM
                        // level, and setEcpm stores it.
                        double setBidPrice = BaiduFeedAd5.this.setBidPrice(getNativeResponse(BaiduFeedAd5.this).getECPMLevel());
                        BaiduFeedAd5.setEcpm(BaiduFeedAd5.this, setBidPrice);
                    }
                    // Style type 37 is handled as a video ad whose material is preloaded
                    if (getNativeResponse(BaiduFeedAd5.this).getStyleType() == 37) {
                        Logger.info(getVideoTag(BaiduFeedAd5.this), StringCipher.decrypt(new byte[0], new byte[0]));
                        // BaiduNativeAd2 gets the context, the response and adListener, and showAd
                        // later swaps its context for the Activity. The cast that follows assumes
                        // a style-37 response is an XAdNativeResponse; any other type would throw
                        // ClassCastException.
                        BaiduFeedAd5.setActiveAd(BaiduFeedAd5.this, new BaiduNativeAd2(getContext(BaiduFeedAd5.this), getNativeResponse(BaiduFeedAd5.this), getNativeListener(BaiduFeedAd5.this)));
                        ((XAdNativeResponse) BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this)).preloadVideoMaterial();
                    } else {
                        Logger.info(getRenderTag(BaiduFeedAd5.this), StringCipher.decrypt(new byte[0], new byte[0]));
                        // Non-video responses get BaiduNativeAd, which is built without a context.
                        BaiduFeedAd5.setAdWrapper(BaiduFeedAd5.this, new BaiduNativeAd(BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this), getRenderListener(BaiduFeedAd5.this)));
                    }
                    AdEventListener2 exposureListener = getExposureListener(BaiduFeedAd5.this);
                    // onAdLoaded fires only after the wrapper is assigned, so a listener that
                    // reacts by calling showAd finds adWrapper set. With a null adListener, the
                    // load completes without notification.
                    if (exposureListener != null) {
                        getAdCallback(BaiduFeedAd5.this).onAdLoaded();
                    }
                    long elapsedTime2 = System.currentTimeMillis() - startTime;
                    if (elapsedTime2 > 1717410525188L) {
                        System.out.println(elapsedTime2 + StringCipher.decrypt(new byte[0], new byte[0]));
                    }
                }
            }

            @Override
            public void onNoAd(int errorCode, String fallbackAdUnitId) {
                long currentTimeMillis = System.currentTimeMillis();
                // onNoAd builds its message the same way as onNativeFail and follows the same
                // report-then-finish order.
                String errorMessage = errorCode + StringCipher.decrypt(new byte[0], new byte[0]) + fallbackAdUnitId;
                Logger.error(getNoAdTag(BaiduFeedAd5.this), StringCipher.decrypt(new byte[0], new byte[0]) + errorMessage);
                BaiduFeedAd5.handleNoAdError(BaiduFeedAd5.this, errorMessage);
                BaiduFeedAd5.notifyNoAd(BaiduFeedAd5.this);
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1717410525188L) {
                    System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // A video download failure only logs; the already-created wrapper stays in place.
                Logger.info(getVideoFailTag(BaiduFeedAd5.this), StringCipher.decrypt(new byte[0], new byte[0]));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1717410525188L) {
                    System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // A video download success only logs; onAdLoaded was already sent in onNativeLoad
                // without waiting for this.
                Logger.info(getVideoSuccessTag(BaiduFeedAd5.this), StringCipher.decrypt(new byte[0], new byte[0]));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1717410525188L) {
                    System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // When no ad was loaded, the listener setup is skipped, but loadState and dispatchShow
        // still run.
        if (adWrapper != null) {
            // Only the video wrapper takes the Activity as its context; BaiduNativeAd holds no
            // context.
            if (adWrapper instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adWrapper).setContext(activity);
            }
            ((AbstractAdView<?>) adWrapper).setListener(new AdListenerGroup(adListener, null) {
                // The wrapper's listener becomes an AdListenerGroup around adListener with a null
                // second member; onAdCompleted only defers to the group's own implementation.
                @Override
                public void onAdCompleted() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdCompleted();
                    long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedTime > 1717410525188L) {
                        System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
                    }
                }
            });
        }
        // loadState is set to 2 before dispatchShow runs, whether or not a wrapper exists.
        loadState = 2;
        dispatchShow();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525189L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[0], new byte[0]));
        }
    }
}

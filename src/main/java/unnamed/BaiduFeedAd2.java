/*
 * Loads one Baidu native feed ad through BaiduNativeManager and exposes it to the shared
 * BiddingAdLoader flow. loadAd sends the request, and the FeedAdListener callbacks then store the
 * first returned NativeResponse. When bidding is on, the callback also sets the eCPM, wraps the
 * response in a BaiduNativeAdapter as adContent and notifies the listener. The failure, no-ad and
 * empty-list paths each report a message and end the load through finishLoad. showAd should run
 * only after a successful load, because only then is adContent a BaiduNativeAdapter. The static
 * helpers give the anonymous listener plain access to the instance's fields and inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd2 extends BiddingAdLoader {

    /**
     * Created once in the constructor from placementId, so every loadAd call on this loader reuses
     * the same manager.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list, so getAdInstance and fetchAdObject see
     * null before that.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(
            Context context,
            AdBase adapter,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdEventListener2 listener,
            ConfigState configState,
            String appId
    ) {
        super(context, adapter, positionConfig, listener, configState, appId);
        baiduNativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isBiddingEnabled() {
        return super.isBiddingEnabled();
    }

    @Override
    public Object getAdInstance() {
        return nativeResponse;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Uses ReflectUtils to read a field of the stored response by its decoded name, and throws
        // if that field is absent or nativeResponse is null.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParams().build();
        baiduNativeManager.setAppSid(SdkBootstrap.getAppConfig().getVipExpireTime());
        // Exactly one of onNativeFail, onNoAd or onNativeLoad closes the load; the video download
        // callbacks only log.
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int code, String message) {
                // Builds a message of the numeric code, a decoded separator and the SDK message;
                // for example, code 40 and message "x" give "40" + separator + "x".
                message = code + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + message;
                Logger.error(getFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportFailure(BaiduFeedAd2.this, message);
                finishFailure(BaiduFeedAd2.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                Logger.info(getLoadSuccessTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a finished load with nothing to show, not as a
                // failure.
                if (list == null || list.isEmpty()) {
                    reportEmptyLoad(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishEmptyLoad(BaiduFeedAd2.this);
                    return;
                }
                // Only the first response is kept, and any further entries in the list are
                // ignored.
                setNativeResponse(BaiduFeedAd2.this, list.get(0));
                if (isBiddingEnabled()) {
                    // The SDK's eCPM level string is turned into a double by the inherited
                    // setBidPrice, then boxed to Double for applyEcpm.
                    double price = setBidPrice(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    applyEcpm(BaiduFeedAd2.this, price);
                }
                // The adapter gets the stored response and the loader's listener, so show-time
                // events reach the same listener.
                setAdContent(BaiduFeedAd2.this, new BaiduNativeAdapter(getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getAdLoadListener(BaiduFeedAd2.this)));
                // getCallbackListener and getLoadListener both return the listener field, so this
                // check keeps onAdLoaded from running on a null listener.
                if (getCallbackListener(BaiduFeedAd2.this) != null) {
                    getLoadListener(BaiduFeedAd2.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                message = code + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + message;
                Logger.error(getNoAdTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportFailMessage(BaiduFeedAd2.this, message);
                finishNoAd(BaiduFeedAd2.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                // A failed video download is only logged and does not change the load result.
                Logger.error(getLoadErrorTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger.info(getSuccessTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // If no load has succeeded, adContent is null and no listener is attached, but reportShow
        // below still runs.
        if (adContent != null) {
            if (adContent instanceof BaiduNativeAdapter) {
                ((BaiduNativeAdapter) adContent).setContext(activity);
            }
            ((AbstractAdView<?>) adContent).setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdCompleted() {
                    super.onAdCompleted();
                }
            });
        }
        reportShow();
    }

    /**
     * The five tag getters each return the same tag field.
     */
    public static String getLoadErrorTag(BaiduFeedAd2 ad2) {
        return ad2.tag;
    }

    public static String getSuccessTag(BaiduFeedAd2 ad2) {
        return ad2.tag;
    }

    public static String getNoAdTag(BaiduFeedAd2 ad2) {
        return ad2.tag;
    }

    public static String getFailTag(BaiduFeedAd2 ad2) {
        return ad2.tag;
    }

    public static String getLoadSuccessTag(BaiduFeedAd2 ad2) {
        return ad2.tag;
    }

    /**
     * The three report helpers each pass their message to reportMessage unchanged.
     */
    public static void reportFailMessage(BaiduFeedAd2 ad2, String message) {
        ad2.reportMessage(message);
    }

    public static void reportFailure(BaiduFeedAd2 ad2, String message) {
        ad2.reportMessage(message);
    }

    public static void reportEmptyLoad(BaiduFeedAd2 ad2, String message) {
        ad2.reportMessage(message);
    }

    public static void applyEcpm(BaiduFeedAd2 ad2, Double bidPrice) {
        ad2.setEcpm(bidPrice);
    }

    public static Context getContext(BaiduFeedAd2 ad2) {
        return ad2.context;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd2 ad2) {
        return ad2.nativeResponse;
    }

    public static AbstractAdView setAdContent(BaiduFeedAd2 ad2, AbstractAdView adapter) {
        ad2.adContent = adapter;
        return adapter;
    }

    public static AdEventListener2 getAdLoadListener(BaiduFeedAd2 ad2) {
        return ad2.listener;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd2 ad2, NativeResponse response) {
        ad2.nativeResponse = response;
        return response;
    }

    public static AdEventListener2 getLoadListener(BaiduFeedAd2 ad2) {
        return ad2.listener;
    }

    /**
     * The three finish helpers each call finishLoad, so every terminal path ends the load in the
     * same way.
     */
    public static void finishNoAd(BaiduFeedAd2 ad2) {
        ad2.finishLoad();
    }

    public static void finishEmptyLoad(BaiduFeedAd2 ad2) {
        ad2.finishLoad();
    }

    public static void finishFailure(BaiduFeedAd2 ad2) {
        ad2.finishLoad();
    }

    public static AdEventListener2 getCallbackListener(BaiduFeedAd2 ad2) {
        return ad2.listener;
    }

}

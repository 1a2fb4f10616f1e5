/*
 * Loads one Baidu native feed ad for a placement and turns the result into a presenter that the
 * host can show. The constructor builds a BaiduNativeManager for the inherited positionId. loadAd
 * sizes the request to the container, sets the app sid and calls loadFeedAd. Its listener keeps
 * the first NativeResponse, applies a bid price when bidding is on, picks a BaiduNativeAd2 or
 * BaiduNativeAd presenter from the response's style type, and then calls onAdLoaded; a failure, no
 * fill or an empty list instead records the error and calls finish. showAd expects an earlier
 * successful load: it attaches the activity and a listener group to the stored presenter and then
 * releases resources, and the public static helpers give the anonymous listener access to the
 * loader's fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度原生广告信息流广告适配器
 */
public class BaiduFeedAdLoader extends BiddingAdLoader {

    /**
     * Created once in the constructor and reused by every loadAd call on this loader.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Holds the first ad from the latest successful onNativeLoad and stays null until then;
     * getAdInstance, fetchAdObject and both presenter builders read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AdBase adSource, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 configState, ConfigState adSpaceId, String s) {
        super(context, adSource, configItem, configState, adSpaceId, s);
        // The manager is built from positionId only after super(...) has run, so the value comes
        // from whatever the superclass constructor left in that field.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Only delegates to the superclass. onNativeLoad checks it before turning the response's ECPM
     * level into a bid price, so the ECPM is never applied when bidding is off.
     */
    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isBiddingEnabled();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525197L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return enabled;
    }

    /**
     * Starts an asynchronous request and returns at once. Results arrive only through the
     * FeedAdListener below, which stores the response and then either notifies the listener or
     * finishes the loader.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();

        // The builder comes from the superclass with its shared request settings; this method only
        // adds a width on top of them.
        RequestParameters.Builder builder = buildRequestParams();

        // Stays 0 when there is no ConfigState or no container. An Android view that has not been
        // laid out also reports getWidth() as 0, so a width is sent only when it is positive: a
        // 1080-pixel-wide container sends 1080, and an unmeasured one sends none.
        int containerWidth = 0;
        ConfigState viewContainer = configState;
        if (viewContainer != null) {
            ViewGroup vc = viewContainer.getContainer();
            if (vc != null) {
                containerWidth = vc.getWidth();
            }
        }
        if (containerWidth > 0) {
            builder.setWidth(containerWidth);
        }

        // Sets the app sid on the manager on each load, before the request is built and sent,
        // using the value returned by getVipExpireTime from the bootstrap config.
        nativeManager.setAppSid(SdkBootstrap.getAppConfig().getVipExpireTime());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                // Only logs with the loader's tag; it changes no loader state and calls no
                // listener.
                long startTime = System.currentTimeMillis();
                Logger.info(BaiduFeedAdLoader.getLpClosedTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717410525196L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNativeFail(int resultCode, String message) {
                long startTime = System.currentTimeMillis();
                // Joins the result code and the SDK message into one string, which is used for
                // both the error log and recordError.
                String errorMsg = resultCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(BaiduFeedAdLoader.getNativeFailTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The error is recorded first and finish is called after it, the same order the
                // empty-list path and onNoAd use.
                BaiduFeedAdLoader.reportNativeFail(BaiduFeedAdLoader.this, errorMsg);
                BaiduFeedAdLoader.finishAfterNativeFail(BaiduFeedAdLoader.this);
                {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717410525196L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                Logger.info(BaiduFeedAdLoader.getNativeLoadTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure: no response is stored, the error
                // is recorded, and the loader finishes without ever calling onAdLoaded.
                if (list == null || list.size() == 0) {
                    BaiduFeedAdLoader.reportNativeLoadEmpty(BaiduFeedAdLoader.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader.finishAfterNativeLoadEmpty(BaiduFeedAdLoader.this);
                    {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717410525196L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored,
                // and a later load overwrites this one.
                BaiduFeedAdLoader.setNativeResponse(BaiduFeedAdLoader.this, list.get(0));
                // With bidding on, the response's ECPM level goes through setBidPrice, and the
                // resulting double is boxed and passed to applyEcpm by way of setEcpm.
                if (BaiduFeedAdLoader.this.isBiddingEnabled()) {
                    double ecpmInt;
                    ecpmInt = BaiduFeedAdLoader.this.setBidPrice(
                            BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    BaiduFeedAdLoader.setEcpm(BaiduFeedAdLoader.this, ecpmInt);
                }

                // A response whose getStyleType() equals 37 gets a BaiduNativeAd2 built with the
                // loader's context and has its video material preloaded; any other value gets a
                // BaiduNativeAd built without a context. The cast to XAdNativeResponse applies
                // only in the first branch.
                if (BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getStyleType() == 37) {
                    Logger.info(BaiduFeedAdLoader.getVideoStyleTag(BaiduFeedAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader.setPresenterFromVideo(BaiduFeedAdLoader.this,
                            new BaiduNativeAd2(BaiduFeedAdLoader.getContext(BaiduFeedAdLoader.this),
                                    BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this),
                                    BaiduFeedAdLoader.getListenerForVideo(BaiduFeedAdLoader.this)));
                    ((XAdNativeResponse) BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();
                } else {
                    Logger.info(BaiduFeedAdLoader.getNativeLoadDefaultTag(BaiduFeedAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader.setPresenter(BaiduFeedAdLoader.this,
                            new BaiduNativeAd(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this),
                                    BaiduFeedAdLoader.getListenerForImage(BaiduFeedAdLoader.this)));
                }

                // onAdLoaded fires only when a listener is set, and only after the response and
                // the presenter are stored, so a listener that calls showAd straight away finds
                // the presenter in place.
                if (BaiduFeedAdLoader.getListenerForCheck(BaiduFeedAdLoader.this) != null) {
                    BaiduFeedAdLoader.getListener(BaiduFeedAdLoader.this).onAdLoaded();
                }
                {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717410525196L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNoAd(int resultCode, String message) {
                // Follows the same path as onNativeFail: the combined code and message are logged,
                // recorded with recordError and followed by finish.
                long startTime = System.currentTimeMillis();
                String errorMsg = resultCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(BaiduFeedAdLoader.getNoAdTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                BaiduFeedAdLoader.reportNoAd(BaiduFeedAdLoader.this, errorMsg);
                BaiduFeedAdLoader.finishAfterNoAd(BaiduFeedAdLoader.this);
                {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717410525196L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // Both video download callbacks only log. Neither one touches the presenter, the
                // response or the listener.
                long startTime = System.currentTimeMillis();
                Logger.info(BaiduFeedAdLoader.getVideoDownloadFailedTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717410525196L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(BaiduFeedAdLoader.getVideoDownloadSuccessTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717410525196L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525197L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always FEED, whatever the loaded response turns out to be.
        AdSourceType type = AdSourceType.FEED;
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525197L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return type;
    }

    @Override
    public Object getAdInstance() {
        long startTime = System.currentTimeMillis();
        // Returns the raw SDK response, which is null before a successful onNativeLoad.
        NativeResponse response = this.nativeResponse;
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525197L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return response;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads one field of the stored response by reflection through ReflectUtils, with the
        // field name taken from StringDecoder. Any reflection failure leaves the method through
        // its declared Throwable.
        Object ad = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525197L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return ad;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no presenter, no listener is attached; releaseResources still runs below.
        if (presenter != null) {
            // Only BaiduNativeAd2 receives the showing activity as its context, and it gets it
            // before the listener is set.
            if (presenter instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) presenter).setContext(activity);
            }
            ((AbstractAdView<?>) presenter).setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdCompleted() {
                    long startTime = System.currentTimeMillis();
                    super.onAdCompleted();
                    {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717410525196L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        }
        // Runs after the presenter's listener is in place, and runs whether or not a presenter
        // existed.
        releaseResources();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525197L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Each static helper below reads or writes one field of the given loader, or calls one of its
     * methods, so the anonymous FeedAdListener goes through these calls. Every tag getter returns
     * the same b.tag.
     */
    public static String getLpClosedTag(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        String l = b.tag;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Supplies the context that the BaiduNativeAd2 presenter is built with.
     */
    public static Context getContext(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        Context l = b.context;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public static String getNoAdTag(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        String l = b.tag;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public static String getNativeFailTag(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        String l = b.tag;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public static String getNativeLoadTag(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        String l = b.tag;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public static String getNativeLoadDefaultTag(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        String l = b.tag;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public static String getVideoStyleTag(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        String l = b.tag;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns the stored response, which is null if this is called before setNativeResponse.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        NativeResponse l = b.nativeResponse;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public static String getVideoDownloadFailedTag(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        String l = b.tag;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public static String getVideoDownloadSuccessTag(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        String l = b.tag;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * All three report helpers pass their message to recordError; they differ only in which
     * callback calls them.
     */
    public static void reportNativeLoadEmpty(BaiduFeedAdLoader b, String msg) {
        long start = System.currentTimeMillis();
        b.recordError(msg);
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportNativeFail(BaiduFeedAdLoader b, String info) {
        long start = System.currentTimeMillis();
        b.recordError(info);
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportNoAd(BaiduFeedAdLoader b, String info) {
        long start = System.currentTimeMillis();
        b.recordError(info);
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getListener, getListenerForImage, getListenerForCheck and getListenerForVideo all return the
     * same listener field, so the null check and the onAdLoaded call read the same value.
     */
    public static AdEventListener2 getListener(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        AdEventListener2 l = b.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public static AdEventListener2 getListenerForImage(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        AdEventListener2 l = b.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * All three finish helpers call b.finish() and nothing else.
     */
    public static void finishAfterNativeFail(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        b.finish();
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishAfterNoAd(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        b.finish();
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishAfterNativeLoadEmpty(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        b.finish();
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * setPresenter and setPresenterFromVideo both overwrite presenter and return their argument,
     * so a second successful load replaces the first presenter.
     */
    public static AbstractAdView setPresenter(BaiduFeedAdLoader b, AbstractAdView a) {
        long start = System.currentTimeMillis();
        b.presenter = a;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    /**
     * Overwrites the stored response and returns n. onNativeLoad ignores the return value and
     * reads the field back through getNativeResponse.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader b, NativeResponse n) {
        long start = System.currentTimeMillis();
        b.nativeResponse = n;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    public static AdEventListener2 getListenerForCheck(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        AdEventListener2 l = b.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public static AbstractAdView setPresenterFromVideo(BaiduFeedAdLoader b, AbstractAdView a) {
        long start = System.currentTimeMillis();
        b.presenter = a;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public static AdEventListener2 getListenerForVideo(BaiduFeedAdLoader b) {
        long start = System.currentTimeMillis();
        AdEventListener2 l = b.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Takes a boxed Double; the double from setBidPrice is auto-boxed at the call site and then
     * passed to applyEcpm.
     */
    public static void setEcpm(BaiduFeedAdLoader b, Double e) {
        long start = System.currentTimeMillis();
        b.applyEcpm(e);
        long end = System.currentTimeMillis();
        if (end - start > 1717410525197L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

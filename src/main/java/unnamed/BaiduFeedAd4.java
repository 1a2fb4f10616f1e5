/*
 * Loads one Baidu native feed ad through a BaiduNativeManager and reports the outcome to the
 * loading framework inherited from BiddingAdLoader. requestFeedAd asks for a full-width 16:9 slot.
 * The anonymous FeedAdListener then takes one of two paths. On failure it calls handleFailure and
 * then releaseAd. On success it stores the first NativeResponse, sets an ECPM price when bidding
 * is on, wraps the response in a BaiduNativeAd2 held as adView, preloads its video and signals
 * onAdLoaded. trackActivity is the display step: it checks the config container, points the view
 * at the given Activity, attaches a listener group and calls showAd. The static helpers let the
 * callback read and write this loader's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Adds Baidu feed handling to BiddingAdLoader. State passes from the asynchronous load callback to
 * the later show call through nativeResponse and the inherited adView.
 */
public class BaiduFeedAd4 extends BiddingAdLoader   {


    /**
     * Set only through setNativeResponse from onNativeLoad. It stays null until a load succeeds,
     * so getAdInstance returns null before then.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once in the constructor and reused by every requestFeedAd, so all loads use the
     * context and positionId given at construction.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd4(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adListener, ConfigState configState, String biddingResShadowDataStr) {
        super(context, adBase, positionConfigItem, adListener, configState, biddingResShadowDataStr);
        // positionId is an inherited field read after super(...) returns, so the superclass
        // constructor must already have filled it.
        nativeManager = new BaiduNativeManager(context, positionId, true);
    }

    /**
     * Always reports FEED, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType feed;feed = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feed;
    }

    /**
     * Only delegates to the superclass. onNativeLoad consults it to decide whether the loaded ad
     * gets an ECPM price.
     */
    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isBiddingEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns the raw SDK response held from the last successful load, or null if none has
     * succeeded.
     */
    @Override
    public Object getAdInstance() {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse;nativeResponse = this.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Reads a field of the stored response by name through ReflectUtils, without going through the
     * SDK's public API. Any reflection error propagates to the caller, since the method declares
     * Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object obj;obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Unconditionally true and checks no state, so the framework may call requestFeedAd again at
     * any time.
     */
    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts an asynchronous load and returns before any callback runs. The outcome arrives only
     * through the FeedAdListener below.
     */
    @Override
    public void requestFeedAd() {
        long startTime = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        // 16:9 ad area across the full screen width
        RequestParameters requestParameters = buildRequestParams().setWidth(appScreenWidth).setHeight((int) (appScreenWidth / 1.7777778f)).build();
        // The app SID is set on the shared manager before every load, using the value returned by
        // the app config's getVipExpireTime().
        this.nativeManager.setAppSid(SdkBootstrap.getAppConfig().getVipExpireTime());
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNoAd(int i, String str) {
                long callbackStart = System.currentTimeMillis();
                // Builds the failure reason from the SDK's numeric code and its message, joined by
                // a decoded string. The same reason text is logged and passed on to handleFailure.
                String reason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                Logger.error(BaiduFeedAd4.getNoAdTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // Reports the failure first and then releases the ad. onNativeFail and the
                // empty-list branch of onNativeLoad use the same order.
                BaiduFeedAd4.handleNoAd(BaiduFeedAd4.this, reason);
                BaiduFeedAd4.releaseAfterNoAd(BaiduFeedAd4.this);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717410525194L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String str) {
                long callbackStart = System.currentTimeMillis();
                String reason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                Logger.error(BaiduFeedAd4.getNativeFailTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                BaiduFeedAd4.handleNativeFail(BaiduFeedAd4.this, reason);
                BaiduFeedAd4.releaseAfterNativeFail(BaiduFeedAd4.this);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717410525194L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long callbackStart = System.currentTimeMillis();
                Logger.info(BaiduFeedAd4.getLpClosedTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717410525194L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long callbackStart = System.currentTimeMillis();
                Logger.info(BaiduFeedAd4.getVideoDownloadSuccessTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717410525194L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long callbackStart = System.currentTimeMillis();
                Logger.info(BaiduFeedAd4.getVideoDownloadFailTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717410525194L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long callbackStart = System.currentTimeMillis();
                Logger.info(BaiduFeedAd4.getNativeLoadTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. It takes the same report-then-release
                // path as onNoAd, with a decoded message as the reason.
                if (list == null || list.size() == 0) {
                    String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    BaiduFeedAd4.handleNativeLoadEmpty(BaiduFeedAd4.this, str);
                    BaiduFeedAd4.releaseAfterEmptyLoad(BaiduFeedAd4.this);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717410525194L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Keeps only the first response. Any further entries in the list are dropped.
                BaiduFeedAd4.setNativeResponse(BaiduFeedAd4.this, list.get(0));
                // With bidding off, no price is set and the ECPM stays at whatever it held before.
                if (BaiduFeedAd4.this.isBiddingEnabled()) {
                    BaiduFeedAd4 baiduFeedAd4 = BaiduFeedAd4.this;
                    // setBidPrice turns the SDK's ECPM level into a double, and that same value is
                    // stored as the ECPM. It is autoboxed to Double for setEcpmPrice.
                    double d = baiduFeedAd4.setBidPrice(BaiduFeedAd4.getNativeResponse(baiduFeedAd4).getECPMLevel());
                    BaiduFeedAd4.setEcpmPrice(BaiduFeedAd4.this, d);
                }
                // The view is built with the construction-time Context. trackActivity later swaps
                // in the Activity.
                BaiduFeedAd4.setAdCore(BaiduFeedAd4.this, new BaiduNativeAd2(BaiduFeedAd4.getContext(BaiduFeedAd4.this), BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this), BaiduFeedAd4.getFeedListener(BaiduFeedAd4.this)));
                ((XAdNativeResponse) BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this)).preloadVideoMaterial();
                // Both helpers read the same listener field, so a null listener silently skips the
                // loaded notification.
                if (BaiduFeedAd4.getLoadListener(BaiduFeedAd4.this) != null) {
                    BaiduFeedAd4.getAdListener(BaiduFeedAd4.this).onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717410525194L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        ConfigState configState = this.configState;
        if (configState == null || configState.getContainer() == null) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(this.tag, str);
            handleFailure(str);
            releaseAd();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525194L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AbstractAdView abstractAdView = (AbstractAdView) this.adView;
        // instanceof is false for null, so when no ad has loaded the context swap is skipped
        // instead of throwing.
        if (abstractAdView instanceof BaiduNativeAd2) {
            ((BaiduNativeAd2) abstractAdView).setContext(activity);
        }
        AbstractAdView abstractAdView2 = (AbstractAdView) this.adView;
        if (abstractAdView2 != null) {
            // Wraps the loader's listener in an AdListenerGroup, passing null as the second
            // argument. onAdCompleted only forwards to the group's own handling.
            abstractAdView2.setListener(new AdListenerGroup(this.listener, null) {
                @Override
                public void onAdCompleted() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdCompleted();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717410525194L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Called whenever the container check passes, including when adView is null.
        showAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the anonymous callback write access to nativeResponse, and returns the value it was
     * given.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 baiduFeedAd4, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Stores the view built in onNativeLoad into the inherited adView, which trackActivity later
     * casts and configures.
     */
    public static AbstractAdView setAdCore(BaiduFeedAd4 baiduFeedAd4, AbstractAdView abstractAdView) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.adView = abstractAdView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abstractAdView;
    }

    /**
     * Returns the inherited context, which is the one passed to the constructor and used to build
     * BaiduNativeAd2.
     */
    public static Context getContext(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd4.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Read after setNativeResponse in onNativeLoad. Before any load it returns null.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd4.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * getFeedListener, getLoadListener and getAdListener all return the same inherited listener
     * field.
     */
    public static AdEventListener2 getFeedListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baiduFeedAd4.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Used only as the null check before onAdLoaded. It returns the same object that getAdListener
     * then calls.
     */
    public static AdEventListener2 getLoadListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baiduFeedAd4.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns the listener that receives onAdLoaded.
     */
    public static AdEventListener2 getAdListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baiduFeedAd4.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * All the tag getters in this class return the same inherited tag. Only the call sites differ.
     */
    public static String getNoAdTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reports a no-ad failure through the inherited handleFailure. releaseAfterNoAd must follow
     * it.
     */
    public static void handleNoAd(BaiduFeedAd4 baiduFeedAd4, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.handleFailure(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag used when logging the start of onNativeLoad.
     */
    public static String getNativeLoadTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the price computed by setBidPrice. It is called only when bidding is enabled.
     */
    public static void setEcpmPrice(BaiduFeedAd4 baiduFeedAd4, Double d) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.setEcpm(d);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the ad after a no-ad failure has been reported.
     */
    public static void releaseAfterNoAd(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.releaseAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the empty-list case through handleFailure, like the other two failure paths.
     */
    public static void handleNativeLoadEmpty(BaiduFeedAd4 baiduFeedAd4, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.handleFailure(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the ad after an empty load has been reported.
     */
    public static void releaseAfterEmptyLoad(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.releaseAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the video-download-success log line.
     */
    public static String getVideoDownloadSuccessTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Tag for the video-download-failure log line.
     */
    public static String getVideoDownloadFailTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Tag for the native-failure log line.
     */
    public static String getNativeFailTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reports a native failure. The listener then calls releaseAfterNativeFail.
     */
    public static void handleNativeFail(BaiduFeedAd4 baiduFeedAd4, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.handleFailure(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the ad after a native failure, completing the report-then-release order.
     */
    public static void releaseAfterNativeFail(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.releaseAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the landing-page-closed log line.
     */
    public static String getLpClosedTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}

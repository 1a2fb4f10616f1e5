/*
 * Loads one express feed ad through the SDK's BaiduNativeManager, renders it, and attaches its
 * view to a shared container when shown, reporting each outcome through the BiddingAdLoader
 * callbacks. loadAd sends the request; the listener keeps only the first returned ExpressResponse
 * in expressResponse, records its eCPM when bidding is on, installs an interaction listener and
 * then calls render(). Success reaches adCallback only from onAdRenderSuccess, while no-ad,
 * empty-list, native and render failures each store a message with setFailMessage and then call
 * onLoadFailed. showAd, getAdInstance and fetchAdObject all read expressResponse, so they depend
 * on a load having stored one first. The listener code reaches instance state only through the
 * static helpers at the end, each of which reads or writes one field or method of the instance
 * passed in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

// Every method measures its own run time and prints it when it exceeds a fixed threshold.
public class BaiduFeedAd3 extends BiddingAdLoader {

    /**
     * Created once in the constructor and reused by every loadAd call, so repeated loads share one
     * manager bound to the same context and appId.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, and each later successful load
     * replaces it; showAd, getAdInstance and fetchAdObject all read whatever value was stored
     * last.
     */
    private ExpressResponse expressResponse;
    /**
     * Compared against getStyleType() in showAd; an ad with this style (0x29, decimal 41) is laid
     * out at three quarters of the screen width instead of the full container width.
     */
    private static final int EXPRESS_STYLE_TYPE = 0x29;

    /**
     * Every argument is passed unchanged to the superclass, which owns positionId, adCallback,
     * appId and the bidding state used throughout this class.
     */
    public BaiduFeedAd3(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adCallback, ConfigState configState, String bidfloor) {
        super(context, adBase, positionConfigItem, adCallback, configState, bidfloor);
        // appId is read only after super(...) has returned, so the manager receives whatever value
        // the superclass constructor assigned to it.
        nativeManager = new BaiduNativeManager(context, appId);
    }

    @Override
    public Object getAdInstance() {
        // Returns the raw ExpressResponse rather than a wrapper, so callers get null before a
        // successful load.
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse response = this.expressResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads one field of the stored ExpressResponse by reflection, using a field name produced
        // by StringDecryptor.decrypt; the method is declared to throw Throwable, so any failure of
        // this reflective read propagates to the caller instead of being handled here.
        Object adObject = ReflectUtils.reflect(expressResponse).field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request parameters come entirely from the superclass builder; nothing specific to
        // this ad type is added here.
        RequestParameters requestParameters = buildRequestParams().build();
        // The app sid is set on every load, and before loadExpressAd, so each request uses the
        // value the global config holds at that moment.
        nativeManager.setAppSid(SdkBootstrap.getAppConfig().getBaiduAppSid());
        // The request is asynchronous: loadAd returns right after this call, and every result
        // arrives later through the listener methods below.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // The code and the message are joined around a decrypted piece of text, so code
                // 403 with message "none" yields "403", that text, then "none"; the same string is
                // both logged and stored as the failure reason.
                String str = code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg;
                Logger.error(getNoAdPositionId(BaiduFeedAd3.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str);
                // The reason is stored before the failure is signalled, so whatever onLoadFailed
                // triggers can already read it.
                setNoAdReason(BaiduFeedAd3.this, str);
                // A no-ad result ends the load here; no response is stored and nothing is
                // rendered.
                notifyNoAdFailed(BaiduFeedAd3.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525193L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getLoadPositionId(BaiduFeedAd3.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // A null list and an empty list are treated alike, both as a failed load with a
                // fixed reason rather than as success.
                if (null == list || list.size() == 0) {
                    setEmptyLoadReason(BaiduFeedAd3.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    notifyEmptyLoadFailed(BaiduFeedAd3.this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1717410525193L) {
                        System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    // Returning here keeps list.get(0) below from ever running on an empty list.
                    return;
                }
                // Only the first response is kept; any further ads in the list are dropped and
                // never rendered or shown.
                setExpressResponse(BaiduFeedAd3.this, list.get(0));
                // The price is read from the response and recorded only when bidding is enabled;
                // otherwise the eCPM held by the superclass is left unchanged.
                if (isBiddingEnabled()) {
                    // The ECPM level reported by the SDK passes through the superclass
                    // setBidPrice, and the double it returns is boxed into a Double for setEcpm.
                    double ecpmLevel = setBidPrice(getExpressResponse(BaiduFeedAd3.this).getECPMLevel());
                    setEcpm(BaiduFeedAd3.this, ecpmLevel);
                }
                // The listener is installed before render() is called below, so render success or
                // failure is reported to it instead of being lost.
                getExpressResponse(BaiduFeedAd3.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.error(getClickPositionId(BaiduFeedAd3.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // The null check and the call each read adCallback again, through two
                        // different helpers that return the same field.
                        if (null != getClickCallbackCheck(BaiduFeedAd3.this)) {
                            getClickCallback(BaiduFeedAd3.this).onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1717410525193L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Exposure is logged at error level, like clicks and render events, and
                        // forwarded only when adCallback is set.
                        Logger.error(getExposurePositionId(BaiduFeedAd3.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (null != getExposureCallbackCheck(BaiduFeedAd3.this)) {
                            getExposureCallback(BaiduFeedAd3.this).onAdExposed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1717410525193L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String str, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Built the same way as the no-ad reason: the numeric code, a decrypted
                        // piece of text, then the SDK message.
                        String str2 = code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str;
                        Logger.error(getRenderFailPositionId(BaiduFeedAd3.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str2);
                        setRenderFailReason(BaiduFeedAd3.this, str2);
                        // A render failure is reported through the same onLoadFailed path as a
                        // load failure, so callers cannot tell the two apart except by the stored
                        // message.
                        notifyRenderFailed(BaiduFeedAd3.this);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1717410525193L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float f, float f2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The width and height given by the SDK for the rendered view are only
                        // logged; the layout in showAd does not use them.
                        Logger.error(getRenderPositionId(BaiduFeedAd3.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + f + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + f2);
                        // This is the only place success reaches the caller: onAdLoaded fires
                        // after rendering succeeds, not when onNativeLoad receives the ad.
                        if (null != getRenderCallback(BaiduFeedAd3.this)) {
                            getAdCallback(BaiduFeedAd3.this).onAdLoaded();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1717410525193L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A union click is only logged; unlike onAdClick, it is not forwarded to
                        // adCallback.
                        Logger.error(getUnionClickId(BaiduFeedAd3.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1717410525193L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering starts only after the response is stored and the listener installed;
                // its outcome comes back through onAdRenderSuccess or onAdRenderFail.
                getExpressResponse(BaiduFeedAd3.this).render();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525193L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Closing the landing page is only logged; no state changes and no callback is
                // made.
                Logger.info(getLpClosedPositionId(BaiduFeedAd3.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525193L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String msg) {
                // Handled exactly like onNoAd: the combined reason is logged, stored through its
                // own setter, and the load is failed through onLoadFailed.
                long currentTimeMillis = System.currentTimeMillis();
                String str = code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg;
                Logger.error(getFailPositionId(BaiduFeedAd3.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str);
                setNativeFailReason(BaiduFeedAd3.this, str);
                notifyNativeFailed(BaiduFeedAd3.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525193L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A failed video download is only logged at info level; it does not fail the load,
                // so the ad can still render and be shown.
                Logger.info(getVideoFailPositionId(BaiduFeedAd3.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525193L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // A finished video download is likewise only logged and reported to no one.
                Logger.info(getVideoSuccessPositionId(BaiduFeedAd3.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525193L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This timing covers only issuing the request, not the callbacks, which run later.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both a stored response and the SDK reporting it still available are required; a response
        // that is no longer available is treated the same as none.
        if (null != expressResponse && expressResponse.isAdAvailable()) {
            View view = expressResponse.getExpressAdView();
            ViewGroup.LayoutParams layoutParams;
            // The view is added to the shared container from ActivityHolder, not to the Activity
            // passed in; the Activity is used only for binding interactions.
            if (null != ActivityHolder.getContainer() && null != view) {
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    // Multiplying before dividing keeps integer precision: a 1080 px wide screen
                    // gives 1080 * 3 / 4 = 810, and 1081 px gives 3243 / 4 = 810 after truncation.
                    int width = ScreenUtils.getScreenWidth() * 3 / 4;
                    layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    // Every other style fills the container's width; in both cases the height
                    // wraps the ad content.
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The interaction Activity is bound before the view is attached, so the ad has an
                // Activity to use when the user interacts with it.
                expressResponse.bindInteractionActivity(activity);
                ActivityHolder.getContainer().addView(view, layoutParams);
            } else {
                // A missing container or view is reported with the same code, -100, as an
                // unavailable ad below, and nothing is added to the container.
                notifyLoadFailure(-100, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            notifyLoadFailure(-100, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the combined no-ad reason on the given instance through setFailMessage; the other
     * *Reason helpers below do the same for their own failure paths.
     */
    public static void setNoAdReason(BaiduFeedAd3 baiduFeedAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.setFailMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the instance's positionId, which the exposure callback uses as the first argument of
     * its log call; every *PositionId and getUnionClickId helper here returns this same field.
     */
    public static String getExposurePositionId(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adCallback so onAdClick can check it for null before forwarding the click.
     */
    public static AdEventListener2 getClickCallbackCheck(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baiduFeedAd3.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Supplies positionId for the log call made when a video download succeeds.
     */
    public static String getVideoSuccessPositionId(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies positionId for the click log call in onAdClick.
     */
    public static String getClickPositionId(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies positionId for the log call in onAdRenderFail.
     */
    public static String getRenderFailPositionId(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Fails the load through the superclass onLoadFailed, called after the empty-list reason has
     * been stored.
     */
    public static void notifyEmptyLoadFailed(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies positionId for the log call in onNativeFail.
     */
    public static String getFailPositionId(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Fails the load through onLoadFailed after the no-ad reason has been stored; the render and
     * native variants below call the same method.
     */
    public static void notifyNoAdFailed(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the fixed reason used when onNativeLoad receives a null or empty list.
     */
    public static void setEmptyLoadReason(BaiduFeedAd3 baiduFeedAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.setFailMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads expressResponse from the given instance; onNativeLoad calls it after
     * setExpressResponse, so there it returns the response just stored.
     */
    public static ExpressResponse getExpressResponse(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse expressResponse = baiduFeedAd3.expressResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    /**
     * Replaces the instance's stored response and returns the same reference it was given.
     */
    public static ExpressResponse setExpressResponse(BaiduFeedAd3 baiduFeedAd3, ExpressResponse expressResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.expressResponse = expressResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    /**
     * Stores the combined reason from onAdRenderFail before notifyRenderFailed is called.
     */
    public static void setRenderFailReason(BaiduFeedAd3 baiduFeedAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.setFailMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adCallback; onAdRenderSuccess uses it only as the null check before calling
     * onAdLoaded through getAdCallback.
     */
    public static AdEventListener2 getRenderCallback(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baiduFeedAd3.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Stores the combined reason from onNativeFail before notifyNativeFailed is called.
     */
    public static void setNativeFailReason(BaiduFeedAd3 baiduFeedAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.setFailMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adCallback so onAdExposed can check it for null before forwarding the exposure.
     */
    public static AdEventListener2 getExposureCallbackCheck(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baiduFeedAd3.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Supplies positionId for the info log written when onNativeLoad is entered, before the list
     * is checked.
     */
    public static String getLoadPositionId(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adCallback for the actual onAdClicked call, after getClickCallbackCheck has found it
     * non-null.
     */
    public static AdEventListener2 getClickCallback(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baiduFeedAd3.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Supplies positionId for the log call in onAdRenderSuccess.
     */
    public static String getRenderPositionId(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies positionId for the log call made when a video download fails.
     */
    public static String getVideoFailPositionId(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Fails the load through onLoadFailed after a render failure, the same path used by the load
     * failures.
     */
    public static void notifyRenderFailed(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the bid price to the superclass updateEcpm; the double computed in onNativeLoad
     * arrives here boxed as a Double.
     */
    public static void setEcpm(BaiduFeedAd3 baiduFeedAd3, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.updateEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies positionId for the log call in onAdUnionClick.
     */
    public static String getUnionClickId(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Fails the load through onLoadFailed after onNativeFail has stored its reason.
     */
    public static void notifyNativeFailed(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies positionId for the log call in onLpClosed.
     */
    public static String getLpClosedPositionId(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adCallback for the onAdLoaded call made once rendering succeeds.
     */
    public static AdEventListener2 getAdCallback(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baiduFeedAd3.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Supplies positionId for the log call in onNoAd.
     */
    public static String getNoAdPositionId(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd3.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adCallback for the onAdExposed call, after getExposureCallbackCheck has found it
     * non-null.
     */
    public static AdEventListener2 getExposureCallback(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baiduFeedAd3.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always reports the FEED source type, whatever response was loaded.
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds nothing to the superclass answer; onNativeLoad asks it whether to record the eCPM
        // of the loaded ad.
        boolean isBiddingEnabled = super.isBiddingEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525193L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return isBiddingEnabled;
    }
}

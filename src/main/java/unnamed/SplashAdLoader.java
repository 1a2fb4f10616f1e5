/*
 * Wraps a SplashAD splash ad for a flow where the ad is bid on first and shown later. onBidReady
 * builds a SplashADListener and only fetches the ad. That listener records price and extra info on
 * load, and it forwards present, click, close and a near-end tick to the single listener held by
 * the base class. The bid outcome reaches the SDK through onAdReadyAbstract as a win notification
 * or through onAdFailedAbstract as a loss notification. showAd later renders the fetched ad into
 * the container from configState. The static accessors let the anonymous listener read and write
 * this loader's fields, including the tickHandled and retryEnabled flags that callbacks share.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 开屏广告加载包装类
 */
public class SplashAdLoader extends BaseNativeAdSource {

    /**
     * Created in onBidReady and null before that. The notification methods check it for null, but
     * showInternal uses it directly, so onBidReady must run before showAd.
     */
    private SplashAD splashAd;
    /**
     * Set to true after the first qualifying onADTick so that onAdSkipped fires at most once per
     * loader. Nothing in this class sets it back to false.
     */
    private boolean tickHandled = false;
    /**
     * Stays false until onADLoaded sets it. onNoAD reads it to choose between two failure paths:
     * with no earlier load, the failure is reported and state is reset; after a successful load,
     * it goes through onError and markFailed.
     */
    private boolean retryEnabled = false;

    /**
     * Passes every argument straight to the base class. The SplashAD object itself is not created
     * until onBidReady.
     */
    public SplashAdLoader(Context context, AdBase ad, PositionConfigBean.PositionConfigItem key, AdEventListener2 adListener, ConfigState configState, String spaceUUid) {
        super(context, ad, key, adListener, configState, spaceUUid);
    }

    /**
     * Always returns true. Activity and container readiness are checked only at show time, in
     * showInternal.
     */
    @Override
    public boolean canShow() {
        long time = System.currentTimeMillis();
        boolean result = true;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524631L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns true without inspecting any activity.
     */
    @Override
    public boolean hasActivity() {
        long time = System.currentTimeMillis();
        boolean result = true;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524631L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onAdReadyAbstract() {
        long time = System.currentTimeMillis();
        // Sends the base class's winPrice to the SDK as the winning price. It is skipped when
        // onBidReady has not yet created the ad.
        if (splashAd != null) {
            splashAd.sendWinNotification(winPrice);
        }
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524631L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailedAbstract(String message, int price) {
        long time = System.currentTimeMillis();
        if (splashAd != null) {
            // Logs the container, request sequence, message and price. It then passes price and
            // message, together with a constant 1, to the SDK loss notification. Nothing is logged
            // or sent if no ad was created.
            Logger.debugSplit(unitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigState().getContainer()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestSeq
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            splashAd.sendLossNotification(price, 1, message);
        }
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524631L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidReady() {
        long time = System.currentTimeMillis();
        // Every callback reaches the loader through the static accessors with SplashAdLoader.this.
        // The two getters used for the null check and for the call both read the same listener
        // field, so the check does guard the call.
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                long time = System.currentTimeMillis();
                // Dismissal only logs and forwards onAdClosed. It leaves tickHandled and
                // retryEnabled unchanged.
                Logger.info(getAdUnitId(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClosedCallback(SplashAdLoader.this) != null) {
                    getClosedListener(SplashAdLoader.this).onAdClosed();
                }
                long costTime3 = System.currentTimeMillis() - time;
                if (costTime3 > 1717410524631L) {
                    System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long time = System.currentTimeMillis();
                Logger.info(getTicketId(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentCallback(SplashAdLoader.this) != null) {
                    getPresentListener(SplashAdLoader.this).onAdPlayed();
                }
                long costTime3 = System.currentTimeMillis() - time;
                if (costTime3 > 1717410524631L) {
                    System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long time = System.currentTimeMillis();
                Logger.info(getRequestId(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickedListener(SplashAdLoader.this) != null) {
                    getClickCallback(SplashAdLoader.this).onAdClicked();
                }
                long costTime3 = System.currentTimeMillis() - time;
                if (costTime3 > 1717410524631L) {
                    System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long time = System.currentTimeMillis();
                // When the SDK hands over a null error, code 500 and an empty message are used so
                // the log and report strings can still be built.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                Logger.error(getSlotId(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Clears the base class fetching flag first, so both branches below run with the
                // fetch already marked as finished.
                setFetching(SplashAdLoader.this, false);
                // Example: a no-ad callback with no earlier onADLoaded finds retryEnabled false
                // and takes the else branch, which reports an event, reports the code-plus-message
                // text and resets state. Once a load has succeeded, the same callback raises
                // onError and marks the loader failed instead.
                if (isRetryEnabled(SplashAdLoader.this)) {
                    onError(errorCode, errorMsg);
                    reportLoadError(SplashAdLoader.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    // The empty string, 0 and 3 are fixed arguments here, and they differ only in
                    // this branch.
                    reportEvent("", 0, 3);
                    reportFailure(SplashAdLoader.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    resetAfterFailure(SplashAdLoader.this);
                }
                long costTime3 = System.currentTimeMillis() - time;
                if (costTime3 > 1717410524631L) {
                    System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long time = System.currentTimeMillis();
                // Reports the SDK's eCPM and eCPM level first, so the price is recorded before the
                // loaded callback is notified.
                reportPrice(getSplashAd(SplashAdLoader.this).getECPM(), getSplashAd(SplashAdLoader.this).getECPMLevel());
                // From now on, any later onNoAD for this loader takes the onError and markFailed
                // path.
                setRetryEnabled(SplashAdLoader.this, true);
                // handleExtras receives the extra info exactly as the SDK returns it.
                handleExtras(getSplashAd(SplashAdLoader.this).getExtraInfo());
                if (getLoadedCallback(SplashAdLoader.this) != null) {
                    getLoadedListener(SplashAdLoader.this).onAdLoaded();
                }
                long costTime3 = System.currentTimeMillis() - time;
                if (costTime3 > 1717410524631L) {
                    System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long time = System.currentTimeMillis();
                // Exposure is only logged. No listener method is called for it.
                Logger.info(getPlacementId(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime3 = System.currentTimeMillis() - time;
                if (costTime3 > 1717410524631L) {
                    System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long time = System.currentTimeMillis();
                // Only ticks with at most 900 ms remaining count. For example, ticks reporting
                // 1900, 900 and 0 ms fire onAdSkipped once, at 900, because tickHandled then
                // blocks the tick at 0.
                if (millisUntilFinished <= 900) {
                    AdEventListener2 callback = getTickCallback(SplashAdLoader.this);
                    // Needs both a listener and an unhandled tick. If the listener is null, the
                    // flag is not set, so a later tick under 900 ms can still fire once a listener
                    // is present.
                    if (callback != null && !isTickHandled(SplashAdLoader.this)) {
                        Logger.info(getAdCode(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                        getTickListener(SplashAdLoader.this).onAdSkipped();
                        setTickHandled(SplashAdLoader.this, true);
                    }
                }
                long costTime3 = System.currentTimeMillis() - time;
                if (costTime3 > 1717410524631L) {
                    System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        String requestId = reqId;
        // TextUtils.isEmpty treats null and "" alike, so the request id is passed to the SDK only
        // when it has text. The other arguments, including 5000, are the same in both
        // constructors.
        if (TextUtils.isEmpty(requestId)) {
            splashAd = new SplashAD(context, getPosId(), adListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPosId(), adListener, 5000 , requestId);
        }
        // Fetches without displaying. The result arrives through onADLoaded or onNoAD, and display
        // happens later through splashAd.showAd in showInternal.
        splashAd.fetchAdOnly();
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524631L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same JSONObject that buildResultJson builds, typed as Object to match the
     * overridden signature.
     */
    @Override
    public Object buildResult() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject result = buildResultJson();
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524631L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public JSONObject buildResultJson() throws Throwable {
        long time = System.currentTimeMillis();
        // parseBidResult receives the current splashAd, which is still null if onBidReady has not
        // run.
        JSONObject result = parseBidResult(splashAd);
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524631L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        showInternal(activity);
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524631L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showInternal(Activity activity) {
        long time = System.currentTimeMillis();
        // The steps are combined with &&, so each check runs only when the earlier ones pass. The
        // container is known to be non-null before isAttachedToWindow is called, and the activity
        // is non-null before isFinishing.
        boolean stateOk = configState != null && configState.getContainer() != null;
        stateOk = stateOk && activity != null && !activity.isFinishing();
        stateOk = stateOk && configState.getContainer().isAttachedToWindow();
        Logger.info(unitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + stateOk);
        // Example: a live activity whose container has been detached from the window makes stateOk
        // false. The ad is then not shown and the failure branch runs.
        if (stateOk) {
            // Renders the fetched ad into the configState container; the activity is only checked,
            // not passed to the SDK.
            splashAd.showAd(configState.getContainer());
        } else {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The failure is raised as onError with code -500, and then the loader is also marked
            // failed.
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524631L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The six id accessors, getSlotId through getRequestId, all return the same unitId. The
     * callbacks use them only as the log tag.
     */
    public static String getSlotId(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        String slotId = loader.unitId;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getAdCode(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        String adCode = loader.unitId;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    public static String getAdUnitId(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        String adUnitId = loader.unitId;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524631L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static String getPlacementId(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        String placementId = loader.unitId;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getTicketId(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        String ticketId = loader.unitId;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ticketId;
    }

    public static String getRequestId(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        String requestId = loader.unitId;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * The ten listener accessors from here through getClosedCallback all return loader.listener,
     * so the check-and-call pairs in each callback refer to the same object.
     */
    public static AdEventListener2 getLoadedListener(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        AdEventListener2 loadedListener = loader.listener;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedListener;
    }

    public static AdEventListener2 getLoadedCallback(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        AdEventListener2 loadedCallback = loader.listener;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedCallback;
    }

    public static AdEventListener2 getPresentListener(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        AdEventListener2 presentListener = loader.listener;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presentListener;
    }

    public static AdEventListener2 getPresentCallback(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        AdEventListener2 presentCallback = loader.listener;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presentCallback;
    }

    public static AdEventListener2 getTickListener(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        AdEventListener2 tickListener = loader.listener;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tickListener;
    }

    public static AdEventListener2 getTickCallback(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        AdEventListener2 tickCallback = loader.listener;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tickCallback;
    }

    public static AdEventListener2 getClickedListener(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        AdEventListener2 clickedListener = loader.listener;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickedListener;
    }

    public static AdEventListener2 getClickCallback(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        AdEventListener2 clickCallback = loader.listener;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickCallback;
    }

    public static AdEventListener2 getClosedListener(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        AdEventListener2 closedListener = loader.listener;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closedListener;
    }

    public static AdEventListener2 getClosedCallback(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        AdEventListener2 closedCallback = loader.listener;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closedCallback;
    }

    /**
     * Read by onADTick so that onAdSkipped is not raised a second time.
     */
    public static boolean isTickHandled(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        boolean tickHandled = loader.tickHandled;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tickHandled;
    }

    /**
     * Read by onNoAD. It is true only after onADLoaded has called setRetryEnabled.
     */
    public static boolean isRetryEnabled(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        boolean retryEnabled = loader.retryEnabled;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryEnabled;
    }

    /**
     * Used on the retry path of onNoAD. It marks the loader failed with the combined code and
     * message text.
     */
    public static void reportLoadError(SplashAdLoader loader, String message) {
        long time = System.currentTimeMillis();
        loader.markFailed(message);
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used on the non-retry path of onNoAD, after the failure has been reported, to reset the base
     * state.
     */
    public static void resetAfterFailure(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        loader.resetState();
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the combined code and message text to reportFailureMsg on the non-retry path of
     * onNoAD.
     */
    public static void reportFailure(SplashAdLoader loader, String message) {
        long time = System.currentTimeMillis();
        loader.reportFailureMsg(message);
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value just written, not the previous one. onADTick calls it only with true.
     */
    public static boolean setTickHandled(SplashAdLoader loader, boolean tickHandled) {
        long time = System.currentTimeMillis();
        loader.tickHandled = tickHandled;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tickHandled;
    }

    /**
     * Called with true from onADLoaded. Like the other setters, it returns its argument.
     */
    public static boolean setRetryEnabled(SplashAdLoader loader, boolean retryEnabled) {
        long time = System.currentTimeMillis();
        loader.retryEnabled = retryEnabled;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryEnabled;
    }

    /**
     * Writes the base class fetching field. onNoAD calls it with false so that a finished fetch is
     * no longer marked as running.
     */
    public static boolean setFetching(SplashAdLoader loader, boolean fetching) {
        long time = System.currentTimeMillis();
        loader.fetching = fetching;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetching;
    }

    /**
     * Used by onADLoaded to read eCPM, level and extra info. It returns null if called before
     * onBidReady.
     */
    public static SplashAD getSplashAd(SplashAdLoader loader) {
        long time = System.currentTimeMillis();
        SplashAD splashAd = loader.splashAd;
        long costTime3 = System.currentTimeMillis() - time;
        if (costTime3 > 1717410524632L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }
}

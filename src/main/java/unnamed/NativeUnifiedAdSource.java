/*
 * Loads one native ad through the com.qq.e NativeUnifiedAD SDK and runs its bidding and display
 * life cycle. onBidReady builds a listener and requests a single ad. On success the first ad is
 * stored, its price and extras are reported, a UnifiedNativeAdWrapper is built as the renderer,
 * loadSuccess is set and the event listener is told; on failure the load-failure handler runs.
 * Later calls (win or loss notice, wrapResponse, show, resume, destroy) all act on that stored ad
 * and renderer. The static accessors at the end let the anonymous listener read and write fields
 * of the enclosing instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdSource extends BaseNativeAdSource {
    /**
     * First ad returned by the SDK. It is null until onADLoaded receives a non-empty list, and
     * every method that uses it checks for null except buildJsonResult.
     */
    private NativeUnifiedADData adData;
    /**
     * View wrapper built around adData on load; show attaches a listener only when this is set.
     */
    private AbstractAdView<?> adRenderer;

    public NativeUnifiedAdSource(Context activity, AdBase adBase, final PositionConfigBean.PositionConfigItem adConfig, AdEventListener2 baseAdListener, ConfigState product, String adUnitId) {
        super(activity, adBase, adConfig, baseAdListener, product, adUnitId);
    }

    /**
     * Always true: this source reports itself as able to take part in bidding.
     */
    @Override
    public boolean isBiddingSupported() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always true, whatever the state of the load.
     */
    @Override
    public boolean hasActivity() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Called when this source won: the SDK is told the win price held in winPrice, a field not
     * declared here. Nothing is sent if no ad was loaded.
     */
    @Override
    public void onAdReadyAbstract() {
        long l = System.currentTimeMillis();
        if (adData != null) {
            adData.sendWinNotification(winPrice);
        }
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidReady() {
        // The listener is built first because the NativeUnifiedAD constructor takes it; the
        // request goes out only at loadData.
        long l = System.currentTimeMillis();
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long l = System.currentTimeMillis();
                // A null or empty list is treated as no fill and goes only to handleLoadFailure,
                // so unlike onNoAD no event is reported, nothing is logged and reportError is not
                // called.
                if (list != null && list.size() > 0) {
                    // Only the first ad is kept; loadData(1) asks for a single one.
                    setAdData(NativeUnifiedAdSource.this, list.get(0));
                    // Price (eCPM and its level) and extra info are passed on before the renderer
                    // is built and before the listener hears of the load.
                    reportPrice(getAdData(NativeUnifiedAdSource.this).getECPM(), getAdData(NativeUnifiedAdSource.this).getECPMLevel());
                    handleExtras(getAdData(NativeUnifiedAdSource.this).getExtraInfo());
                    // The wrapper gets the ad, this source's ad unit id, the AdBase unit id, posId
                    // and the listener, each read through the static accessors below.
                    setAdRenderer(NativeUnifiedAdSource.this, new UnifiedNativeAdWrapper(getAdData(NativeUnifiedAdSource.this), getAdUnitId(NativeUnifiedAdSource.this), getAdBase().getUnitId(), getPosId(NativeUnifiedAdSource.this), getAdCallback(NativeUnifiedAdSource.this)));
                    // loadSuccess is set before the listener is told, so a listener that checks it
                    // from onAdLoaded sees true.
                    setLoaded(NativeUnifiedAdSource.this, true);
                    // The listener may be null; it is checked and then fetched again through a
                    // second accessor that reads the same adListener field.
                    if (getAdListenerOrNull(NativeUnifiedAdSource.this) != null) {
                        getAdListener(NativeUnifiedAdSource.this).onAdLoaded();
                    }
                    long l2 = System.currentTimeMillis();
                    if (l2 - l > 1717410524629L) {
                        System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                invokeNoAdFallback(NativeUnifiedAdSource.this);
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1717410524629L) {
                    System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long l = System.currentTimeMillis();
                // The failure is first recorded through reportEvent, then logged with the SDK
                // error code and message, then handleLoadFailure runs, and last reportError gets
                // the code and message joined into one string.
                reportEvent("", 0, 3);
                Logger.error(getLogTag(NativeUnifiedAdSource.this), StringCipher.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                invokeOnFail(NativeUnifiedAdSource.this);
                notifyError(NativeUnifiedAdSource.this, adError.getErrorCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());

                long l2 = System.currentTimeMillis();
                if (l2 - l > 1717410524629L) {
                    System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD adManager;
        // The constructor that takes a request id is used only when reqId is non-empty;
        // TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(reqId)) {
            adManager = new NativeUnifiedAD(context, posId, adListener);
        } else {
            adManager = new NativeUnifiedAD(context, posId, adListener, reqId);
        }
        // Asks for one ad; the result arrives later on the listener above, not as the return value
        // of this call.
        adManager.loadData(1);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object buildResult() throws Throwable {
        long l = System.currentTimeMillis();
        // The bid result is JSON built from adData by parseBidResult, and whatever that throws is
        // passed on.
        JSONObject result = buildJsonResult();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdViewHolder wrapResponse(AdViewHolder wrapper) {
        long l = System.currentTimeMillis();
        // Only NativeAdStyle29 holders get the ad's app details copied in, and this happens before
        // the parent wraps the holder.
        if (wrapper instanceof NativeAdStyle29) {
            applyMiitInfo((NativeAdStyle29) wrapper);
        }
        AdViewHolder result = super.wrapResponse(wrapper);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onAdFailedAbstract(String lossReason, int lossPrice) {
        long l = System.currentTimeMillis();
        // On a lost bid the unit id, posId, reason and price are logged, then the SDK gets the
        // loss price and reason. Nothing happens if no ad was loaded.
        if (adData != null) {
            Logger.debugSplit(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId() + StringCipher.decode(new byte[]{}, new byte[]{}) + posId + StringCipher.decode(new byte[]{}, new byte[]{}) + lossReason + StringCipher.decode(new byte[]{}, new byte[]{}) + lossPrice);
            adData.sendLossNotification(lossPrice, 1, lossReason);
        }
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        // Parent teardown runs first, then the SDK ad data is destroyed; the adData reference
        // stays set afterwards.
        super.destroy();
        if (adData != null) {
            adData.destroy();

        }

        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long l = System.currentTimeMillis();
        // With no renderer, for example before a load succeeds, no listener is attached, but
        // markUsed still runs.
        if (adRenderer != null) {
            // AdListenerGroup wraps adListener with null as its second argument; the overridden
            // onAdCompleted only delegates to super.
            adRenderer.setListener(new AdListenerGroup(adListener, null) {
                @Override
                public void onAdCompleted() {
                    long l = System.currentTimeMillis();
                    super.onAdCompleted();
                    long l2 = System.currentTimeMillis();
                    if (l2 - l > 1717410524630L) {
                        System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        markUsed();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onResumeAd() {
        long l = System.currentTimeMillis();
        // Parent resume runs before the SDK ad data is resumed.
        super.onResumeAd();
        if (adData != null) {
            adData.resume();
        }
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject buildJsonResult() throws Throwable {
        long l = System.currentTimeMillis();
        // No null check here: before a successful load parseBidResult receives null.
        JSONObject jSONObject = parseBidResult(adData);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    public void applyMiitInfo(NativeAdStyle29 adView) {
        long l = System.currentTimeMillis();
        // Copies nothing when there is no ad or no app info. getAppMiitInfo is called again for
        // each field, not cached.
        if (adData != null && adData.getAppMiitInfo() != null) {
            adView.setVersionName(adData.getAppMiitInfo().getVersionName());
            adView.setAuthorName(adData.getAppMiitInfo().getAuthorName());
            adView.setPrivacyAgreement(adData.getAppMiitInfo().getPrivacyAgreement());
            adView.setPermissionsUrl(adData.getAppMiitInfo().getPermissionsUrl());
        }
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each static accessor from here down only reads or assigns one field, or calls one method, of
     * the given instance, so the anonymous listener in onBidReady can reach that instance's state.
     */
    public static String getPosId(NativeUnifiedAdSource nativeUnifiedAdSource) {
        long l = System.currentTimeMillis();
        String str = nativeUnifiedAdSource.posId;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * getAdListener, getAdCallback and getAdListenerOrNull all return the same adListener field,
     * and none of them checks for null.
     */
    public static AdEventListener2 getAdListener(NativeUnifiedAdSource nativeUnifiedAdSource) {
        long l = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = nativeUnifiedAdSource.adListener;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static String getAdUnitId(NativeUnifiedAdSource nativeUnifiedAdSource) {
        long l = System.currentTimeMillis();
        String str = nativeUnifiedAdSource.adUnitId;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdEventListener2 getAdCallback(NativeUnifiedAdSource nativeUnifiedAdSource) {
        long l = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = nativeUnifiedAdSource.adListener;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static String getLogTag(NativeUnifiedAdSource nativeUnifiedAdSource) {
        long l = System.currentTimeMillis();
        String str = nativeUnifiedAdSource.logTag;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the value it stored, as the other setters below do.
     */
    public static boolean setLoaded(NativeUnifiedAdSource nativeUnifiedAdSource, boolean z) {
        long l = System.currentTimeMillis();
        nativeUnifiedAdSource.loadSuccess = z;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * This and invokeOnFail both call only handleLoadFailure; the empty-list and onNoAD paths
     * differ only in the steps around this call.
     */
    public static void invokeNoAdFallback(NativeUnifiedAdSource nativeUnifiedAdSource) {
        long l = System.currentTimeMillis();
        nativeUnifiedAdSource.handleLoadFailure();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyError(NativeUnifiedAdSource nativeUnifiedAdSource, String str) {
        long l = System.currentTimeMillis();
        nativeUnifiedAdSource.reportError(str);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener2 getAdListenerOrNull(NativeUnifiedAdSource nativeUnifiedAdSource) {
        long l = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = nativeUnifiedAdSource.adListener;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static NativeUnifiedADData getAdData(NativeUnifiedAdSource nativeUnifiedAdSource) {
        long l = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = nativeUnifiedAdSource.adData;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    public static NativeUnifiedADData setAdData(NativeUnifiedAdSource nativeUnifiedAdSource, NativeUnifiedADData nativeUnifiedADData) {
        long l = System.currentTimeMillis();
        nativeUnifiedAdSource.adData = nativeUnifiedADData;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    public static void invokeOnFail(NativeUnifiedAdSource nativeUnifiedAdSource) {
        long l = System.currentTimeMillis();
        nativeUnifiedAdSource.handleLoadFailure();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any earlier renderer; show reads the one set last.
     */
    public static AbstractAdView<?> setAdRenderer(NativeUnifiedAdSource nativeUnifiedAdSource, AbstractAdView<?> adCallback2) {
        long l = System.currentTimeMillis();
        nativeUnifiedAdSource.adRenderer = adCallback2;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410524630L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }
}

/*
 * Loads one native ad through the KsAdSDK load manager as a subclass of KuaishouBidAd. onBidReady
 * hands requestAd to runIfSdkReady, and the SDK listener then takes one of two paths. On success
 * it stores the first ad, its media extra info and a KuaishouNativeAd wrapper, then calls
 * onAdLoaded. Otherwise it marks the load failed and reports either an error or a no-fill. Static
 * helpers let that anonymous listener read and write this instance's fields. Attaching an activity
 * shows the ad, and getRawAdInfo pulls the SDK's AdInfo out of the stored ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KuaishouBidAd {
    /**
     * Set only by the load listener on success, so it stays null until the first successful load.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adListener, ConfigState configState, String positionId) {
        super(context, adBase, positionConfigItem, adListener, configState, positionId);
    }

    /**
     * Used on the onError path to mark the load failed through the base class before the error is
     * reported.
     */
    public static void releaseResources(KsNativeAdLoader ks) {
        long beginTime = System.currentTimeMillis();
        ks.markLoadFailed();
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This accessor and the ones below it let the anonymous listener in requestAd reach this
     * instance's fields through KsNativeAdLoader.this.
     */
    public static KsNativeAd getNativeAd(KsNativeAdLoader ks) {
        long beginTime = System.currentTimeMillis();
        KsNativeAd ksNativeAd = ks.nativeAd;
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    public static String getSlotId(KsNativeAdLoader ks) {
        long beginTime = System.currentTimeMillis();
        String slotId = ks.slotId;
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    private void requestAd() {
        long beginTime = System.currentTimeMillis();
        // The request comes from buildScene(). The result reaches this class only through the
        // listener, which updates state and notifies adListener.
        KsAdSDK.getLoadManager().loadNativeAd(this.buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                long beginTime = System.currentTimeMillis();
                Logger.info(KsNativeAdLoader.getSlotId(KsNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failed state is recorded before notifyError reports the failure.
                KsNativeAdLoader.releaseResources(KsNativeAdLoader.this);
                // The message joins the SDK's error code, a decoded string and the SDK's msg.
                KsNativeAdLoader.notifyError(KsNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long currentTime = System.currentTimeMillis() - beginTime;
                if (currentTime > 1717410525422L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long beginTime = System.currentTimeMillis();
                // Only the first ad is used. A null list, an empty list or a null first element
                // all take the no-fill branch.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    // The ad is stored first because the next two lines read it back through
                    // getNativeAd.
                    KsNativeAdLoader.setNativeAd(KsNativeAdLoader.this, list.get(0));
                    KsNativeAdLoader.this.setMediaExtraInfo(KsNativeAdLoader.getNativeAd(KsNativeAdLoader.this).getMediaExtraInfo());
                    // The wrapper receives the stored ad and the result of getAdConfig, which is
                    // the adListener field.
                    KsNativeAdLoader.setAdWrapper(KsNativeAdLoader.this, new KuaishouNativeAd(KsNativeAdLoader.getNativeAd(KsNativeAdLoader.this), KsNativeAdLoader.getAdConfig(KsNativeAdLoader.this)));
                    // getAdListener and getLoadCallback read the same adListener field, so
                    // onAdLoaded is called only when a listener is set.
                    if (KsNativeAdLoader.getAdListener(KsNativeAdLoader.this) != null) {
                        KsNativeAdLoader.getLoadCallback(KsNativeAdLoader.this).onAdLoaded();
                    }
                } else {
                    // resetState also calls markLoadFailed. This branch differs from onError only
                    // by reporting through notifyNoFill.
                    KsNativeAdLoader.resetState(KsNativeAdLoader.this);
                    KsNativeAdLoader.notifyNoFill(KsNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long currentTime = System.currentTimeMillis() - beginTime;
                if (currentTime > 1717410525422L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * notifyError and notifyNoFill both forward the message to reportLoadFailure and do nothing
     * else.
     */
    public static void notifyError(KsNativeAdLoader ks, String msg) {
        long beginTime = System.currentTimeMillis();
        ks.reportLoadFailure(msg);
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the view in the inherited adView field and returns it unchanged.
     */
    public static AbstractAdView setAdWrapper(KsNativeAdLoader ks, AbstractAdView adView) {
        long beginTime = System.currentTimeMillis();
        ks.adView = adView;
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    public static KsNativeAd setNativeAd(KsNativeAdLoader ks, KsNativeAd ad) {
        long beginTime = System.currentTimeMillis();
        ks.nativeAd = ad;
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static void notifyNoFill(KsNativeAdLoader ks, String msg) {
        long beginTime = System.currentTimeMillis();
        ks.reportLoadFailure(msg);
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the adListener field, the same value that getAdListener and getLoadCallback return.
     */
    public static AdEventListener2 getAdConfig(KsNativeAdLoader ks) {
        long beginTime = System.currentTimeMillis();
        AdEventListener2 adListener = ks.adListener;
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getAdListener(KsNativeAdLoader ks) {
        long beginTime = System.currentTimeMillis();
        AdEventListener2 adListener = ks.adListener;
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void resetState(KsNativeAdLoader ks) {
        long beginTime = System.currentTimeMillis();
        ks.markLoadFailed();
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener2 getLoadCallback(KsNativeAdLoader ks) {
        long beginTime = System.currentTimeMillis();
        AdEventListener2 adListener = ks.adListener;
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Always reports ready, whether or not an ad has loaded.
     */
    @Override
    public boolean isReady() {
        long beginTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBidReady() {
        // requestAd runs only through runIfSdkReady, so whether and when the request starts is
        // left to that method.
        long beginTime = System.currentTimeMillis();
        this.runIfSdkReady(() -> {
            this.requestAd();
        });
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the SDK's internal ad info from the loaded ad via reflection
    @Override
    public Object getRawAdInfo() throws Throwable {
        long beginTime = System.currentTimeMillis();
        // Looks up a field on the ad object's runtime class by the name StringDecoder returns.
        // getDeclaredField finds non-public fields, throws NoSuchFieldException if the name is
        // absent, and the error propagates through throws Throwable.
        Field field = this.nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Allows get to read the field even if it is not public.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo.
        AdInfo adInfo = (AdInfo) field.get(this.nativeAd);
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long beginTime = System.currentTimeMillis();
        // Showing is delegated to the inherited showAd.
        this.showAd();
        long currentTime = System.currentTimeMillis() - beginTime;
        if (currentTime > 1717410525422L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

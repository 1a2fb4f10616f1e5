/*
 * Loads and shows a splash ad through the SplashAd SDK object and translates its callbacks into
 * calls on the shared AdEventListener2 and the base loader. loadAd builds request parameters,
 * creates the SDK object and starts loading. The anonymous SplashInteractionListener then drives
 * the rest: a cache success can set a bid price and reports the load, a failure records the reason
 * and resets state, and dismiss, click, present and skip events go to the listener. showSplashAd
 * and destroy act on the same splashAd field, so they depend on loadAd having assigned it. The
 * public static helpers give the listener code access to this adapter's fields and base-class
 * methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告
 */
public class SplashAdapter extends BiddingAdLoader {

    /**
     * Null until loadAd runs, and replaced by a new SDK object on each loadAd call. getAdInstance,
     * getSplashAd, fetchAdObject, showSplashAd and destroy all read this one field.
     */
    private SplashAd splashAd;

    public SplashAdapter(
            Context context,
            AdBase adBase,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener2 adEventListener,
            ConfigState configState, String adWarehouseName) {
        // Passes every argument to the base loader. This class keeps no state of its own until
        // loadAd creates the SDK object.
        super(context, adBase, positionConfigItem, adEventListener, configState, adWarehouseName);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The timing pattern is the same in every method: two currentTimeMillis reads bracket the
        // work, and the elapsed milliseconds plus a decoded string are printed only when the gap
        // exceeds the fixed constant. Nothing returned or stored depends on that check.
        long startTime = System.currentTimeMillis();
        // Always reports the SPLASH source type, whatever the configuration item holds.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adSourceType;
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        // Defers entirely to the base class. The cache-success callback reads this same value to
        // decide whether to set a bid price.
        boolean enabled = super.isBiddingEnabled();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return enabled;
    }

    @Override
    public Object getAdInstance() {
        long startTime = System.currentTimeMillis();
        // Returns the raw SDK object, which is null if loadAd has not run yet.
        Object ad = splashAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return ad;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads one field of splashAd by reflection, then a field of the object found there, and
        // returns the second value. If either field is absent, or splashAd is null, the reflection
        // failure propagates to the caller, as the throws clause allows.
        Object o = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return o;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first. The SDK object is then destroyed only if one was
        // created, so calling destroy before loadAd is harmless.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The height and width come from the current configuration in dp, so they match the screen
        // size and orientation at the moment loadAd is called. Three custom extension key/value
        // pairs are added on top of the base request parameters.
        RequestParameters.Builder builder = buildRequestParams()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The SDK object gets the application context rather than the passed context, and the
        // field is assigned before load() runs. Callbacks that call getSplashAd therefore see this
        // new instance.
        splashAd = new SplashAd(context.getApplicationContext(), slotId,
                builder.build(), new SplashInteractionListener() {

            @Override
            public void onADLoaded() {
                // The SDK reports the ad loaded here, but nothing is forwarded. Readiness is
                // reported from onAdCacheSuccess instead.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410525186L) {
                    System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onAdCacheFailed() {
                // A cache failure is ignored here. The adapter neither marks itself failed nor
                // resets, unlike onAdFailed.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410525186L) {
                    System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(
                        getLoadListenerUnitId(SplashAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // When bidding is on, the SDK's ECPM level goes through setBidPrice, and the
                // double it returns is stored by reportEcpm through setEcpm. This happens before
                // the load listener is told, so the price is already set when onAdLoaded fires.
                if (isBiddingEnabled()) {
                    double ecpm = setBidPrice(getSplashAd(SplashAdapter.this).getECPMLevel());
                    reportEcpm(SplashAdapter.this, ecpm);
                }
                // The null check and the call both read the same listener field. The listener is
                // therefore called only when one is set, as long as the field does not change
                // between the two reads.
                if (getLoadListenerOrNull(SplashAdapter.this) != null) {
                    getLoadListener(SplashAdapter.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410525186L) {
                    System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                Logger.info(
                        getClickListenerUnitId(SplashAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                if (getClickListenerOrNull(SplashAdapter.this) != null) {
                    // A click by the user is forwarded as onAdClicked, after the click is logged
                    // against this adapter's unit id.
                    getClickListener(SplashAdapter.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410525186L) {
                    System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onAdDismissed() {

                long startTime = System.currentTimeMillis();

                Logger.info(
                        getCloseListenerUnitId(SplashAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // Dismissal of the splash is forwarded as onAdClosed. It is the last callback a
                // successful show produces, and nothing here resets or destroys the SDK object.
                if (getCloseListenerOrNull(SplashAdapter.this) != null) {
                    getCloseListener(SplashAdapter.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410525186L) {
                    System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onAdExposed() {
                long startTime = System.currentTimeMillis();
                // Exposure is only logged; no listener method is called for it.
                Logger.info(getExposureListenerUnitId(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410525186L) {
                    System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                // The SDK's reason string is appended to the decoded prefix in the error log. The
                // same reason is passed to markFailed, and only then is the state reset. The
                // listener is not called here, so the base class is left to report the failure.
                Logger.error(getLoadFailListenerUnitId(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                recordFailure(SplashAdapter.this, reason);
                resetSplash(SplashAdapter.this);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410525186L) {
                    System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onAdPresent() {
                long startTime = System.currentTimeMillis();
                Logger.info(getPresentListenerUnitId(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentListenerOrNull(SplashAdapter.this) != null) {
                    // The present event is forwarded as onAdCompleted, so callers treat the splash
                    // being shown as completion.
                    getPresentListener(SplashAdapter.this).onAdCompleted();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410525186L) {
                    System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onAdSkip() {
                long startTime = System.currentTimeMillis();
                Logger.info(getSkipListenerUnitId(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerOrNull(SplashAdapter.this) != null) {
                    // A skip is forwarded as onSkippedVideo, even though this is a splash ad
                    // rather than a video.
                    getSkipListener(SplashAdapter.this).onSkippedVideo();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410525186L) {
                    System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // The landing page closing is only logged against the unit id; no listener method
                // fires.
                Logger.info(getLpClosedListenerUnitId(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410525186L) {
                    System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        });
        // The app sid is set after construction and before load(), so it applies to this request.
        splashAd.setAppSid(SdkBootstrap.getAppConfig().getVipExpireTime());
        splashAd.load();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void showSplashAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity parameter is not used. The ad is shown on whatever ActivityHolder reports
        // as the top activity, and when none exists the method logs and reports a decoded error
        // and returns without showing. splashAd must already be set by loadAd, because it is
        // dereferenced here.
        if (ActivityHolder.getTopActivity() == null) {
            String err = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(unitId, err);
            reportError(err);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525186L) {
                System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        splashAd.show(ActivityHolder.getTopActivity());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Static bridge so the failure callback can call the base-class resetState on this adapter.
     */
    public static void resetSplash(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        splashAdapter.resetState();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Takes a boxed Double, so the primitive returned by setBidPrice is autoboxed on the way in
     * before setEcpm stores it.
     */
    public static void reportEcpm(SplashAdapter splashAdapter, Double ecpm) {
        long startTime = System.currentTimeMillis();
        splashAdapter.setEcpm(ecpm);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Gives the anonymous listener the current SDK object. Because it reads the field at call
     * time, it returns whichever instance the latest loadAd created.
     */
    public static SplashAd getSplashAd(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        SplashAd ad = splashAdapter.splashAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return ad;
    }

    /**
     * Hands the SDK failure reason unchanged to markFailed on the given adapter.
     */
    public static void recordFailure(SplashAdapter splashAdapter, String str) {
        long startTime = System.currentTimeMillis();
        splashAdapter.markFailed(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Each listener getter below, with or without the OrNull suffix, returns the same listener
     * field. The pair of names used in a callback therefore checks and calls one object.
     */
    public static AdEventListener2 getLoadListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adEventListener2;
    }

    /**
     * Used by onAdPresent to obtain the listener that receives onAdCompleted.
     */
    public static AdEventListener2 getPresentListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adEventListener2;
    }

    /**
     * Used by onAdDismissed to obtain the listener that receives onAdClosed.
     */
    public static AdEventListener2 getCloseListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adEventListener2;
    }

    /**
     * Used by onAdClick to obtain the listener that receives onAdClicked.
     */
    public static AdEventListener2 getClickListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adEventListener2;
    }

    /**
     * Used by onAdSkip to obtain the listener that receives onSkippedVideo.
     */
    public static AdEventListener2 getSkipListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adEventListener2;
    }

    /**
     * Only this adapter's onAdCacheSuccess null check calls it. It returns the same value as
     * getLoadListener.
     */
    public static AdEventListener2 getLoadListenerOrNull(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adEventListener2;
    }

    /**
     * Checked in onAdDismissed before getCloseListener is called; both read the same field.
     */
    public static AdEventListener2 getCloseListenerOrNull(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adEventListener2;
    }

    /**
     * Checked in onAdClick before getClickListener is called; both read the same field.
     */
    public static AdEventListener2 getClickListenerOrNull(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adEventListener2;
    }

    /**
     * Checked in onAdPresent before getPresentListener is called; both read the same field.
     */
    public static AdEventListener2 getPresentListenerOrNull(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adEventListener2;
    }

    /**
     * Checked in onAdSkip before getSkipListener is called; both read the same field.
     */
    public static AdEventListener2 getSkipListenerOrNull(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adEventListener2;
    }

    /**
     * Each unit id getter below returns the same unitId field. Every callback log line is
     * therefore tagged with this adapter's unit id, whatever the event.
     */
    public static String getLoadListenerUnitId(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.unitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return str;
    }

    /**
     * Supplies the unit id for the click log entry.
     */
    public static String getClickListenerUnitId(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.unitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return str;
    }

    /**
     * Supplies the unit id for the present log entry.
     */
    public static String getPresentListenerUnitId(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.unitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return str;
    }

    /**
     * Supplies the unit id for the load-failure error log, which also carries the SDK's reason.
     */
    public static String getLoadFailListenerUnitId(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.unitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return str;
    }

    /**
     * Supplies the unit id for the dismissal log entry.
     */
    public static String getCloseListenerUnitId(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.unitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return str;
    }

    /**
     * Supplies the unit id for the skip log entry.
     */
    public static String getSkipListenerUnitId(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.unitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return str;
    }

    /**
     * Supplies the unit id for the exposure log entry, which is all that callback does.
     */
    public static String getExposureListenerUnitId(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.unitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return str;
    }

    /**
     * Supplies the unit id for the landing-page-closed log entry, the only action of that
     * callback.
     */
    public static String getLpClosedListenerUnitId(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.unitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525186L) {
            System.out.println(endTime - startTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return str;
    }
}

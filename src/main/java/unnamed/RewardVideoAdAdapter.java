/*
 * Adapts the SDK's RewardVideoAd to the bidding loader base class. loadAd builds the SDK ad with
 * an anonymous callback listener, configures it and starts the request, and showAd later plays it.
 * The callbacks become calls on the shared AdEventListener2, or error, release and eCPM updates on
 * the base class, through static accessors that each read or write one inherited member. The
 * rewardVideoAd field is the only state added here: loadAd sets it, and getAdInstance,
 * fetchAdObject, showAd and the download-success callback read it, so loadAd must run first.
 * Readiness is reported when the video download succeeds, not on the SDK's load callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Members used through this but not declared here (context, placementId, tag, listener, release,
 * setErrorMessage, setEcpmValue, setBidPrice and the request helpers) are inherited from
 * BiddingAdLoader. This subclass adds only the SDK-specific wiring.
 */
public class RewardVideoAdAdapter extends BiddingAdLoader {

    /**
     * Holds the SDK ad from the latest loadAd call. It is null until then and is replaced on each
     * new load, so a late callback from an earlier ad that reads the field sees the newer ad.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Every argument goes straight to the base constructor. No SDK object exists until loadAd
     * runs.
     */
    public RewardVideoAdAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem sceneAdInfo, AdEventListener2 listener, ConfigState clickAdEntity, String strategyId) {
        super(context, adBase, sceneAdInfo, listener, clickAdEntity, strategyId);
    }

    /**
     * Always reports FULL_VIDEO as the source type, whatever the adapter's state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType rewardAdapterIncludedInLabel = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The print runs only when the interval measured since the method began exceeds the fixed
        // millisecond threshold. The same guard ends every method in this class and never changes
        // what a method returns or stores.
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardAdapterIncludedInLabel;
    }

    /**
     * Defers entirely to the base class. onVideoDownloadSuccess calls it again to decide whether
     * to compute a bid price, so overriding it here would change pricing as well as what callers
     * see.
     */
    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean biddingEnabled = super.isBiddingEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingEnabled;
    }

    /**
     * Returns the SDK ad object itself, or null if loadAd has not run yet.
     */
    @Override
    public Object getAdInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = this.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Returns a value found two reflective steps inside the SDK ad, so it depends on that SDK
     * class's internal field layout. A missing field or a failed access surfaces as the declared
     * Throwable, which callers must handle. rewardVideoAd must already be set by loadAd.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the SDK ad, then a field of that inner object.
        ReflectUtils reflectUtils = ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerAd = reflectUtils.get();
        // innerAd serves only as the target of the second lookup. If the first field held null,
        // this step has no object to read from.
        ReflectUtils reflectUtils3 = ReflectUtils.reflect(innerAd).field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj = reflectUtils3.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Creates a fresh SDK ad for placementId with the listener below and passes false to the SDK
     * constructor as is. The ad is then stored and configured before load is called. Each call
     * replaces any earlier ad in the field without releasing it here.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every callback reads the adapter's listener twice, through a check accessor and then a
        // listener accessor. Both return the same inherited field, so the null test guards exactly
        // the object that is then called.
        RewardVideoAd iVideoAdManager = new RewardVideoAd(this.context, this.placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(RewardVideoAdAdapter.getClickTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click is forwarded only when a listener is present. With a null listener the
                // click is logged and dropped.
                if (RewardVideoAdAdapter.getClickCheck(RewardVideoAdAdapter.this) != null) {
                    RewardVideoAdAdapter.getClickListener(RewardVideoAdAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(RewardVideoAdAdapter.getCloseTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On close, onAdClosed is sent to the listener. The float argument from the SDK is
                // not used.
                if (RewardVideoAdAdapter.getCloseCheck(RewardVideoAdAdapter.this) != null) {
                    RewardVideoAdAdapter.getCloseListener(RewardVideoAdAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK's failure text is appended to a fixed log prefix and stored as the error
                // message, and then the adapter is released. No listener method is called here, so
                // the failure reaches others only through the stored message and the release.
                Logger.error(RewardVideoAdAdapter.getFailTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                RewardVideoAdAdapter.setLoadError(RewardVideoAdAdapter.this, s);
                RewardVideoAdAdapter.releaseAdOnFailure(RewardVideoAdAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. A successful SDK load does not tell the listener the ad is ready;
                // that report comes later from onVideoDownloadSuccess, once the video itself is
                // available.
                Logger.info(RewardVideoAdAdapter.getLoadTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(RewardVideoAdAdapter.getShowTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A show event is forwarded as onAdCompleted, not as a separate shown callback.
                // Code that changes what the listener's methods mean must keep this mapping.
                if (RewardVideoAdAdapter.getShowCheck(RewardVideoAdAdapter.this) != null) {
                    RewardVideoAdAdapter.getShowListener(RewardVideoAdAdapter.this).onAdCompleted();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(RewardVideoAdAdapter.getSkipTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A skip is forwarded as onSkippedVideo. The float argument from the SDK is
                // ignored.
                if (RewardVideoAdAdapter.getSkipCheck(RewardVideoAdAdapter.this) != null) {
                    RewardVideoAdAdapter.getSkipListener(RewardVideoAdAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                // The verification flag b is ignored. There is no listener call and no state
                // change, so this adapter sends nothing when the reward is verified.
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A failed video download is handled like a load failure. A fixed message is
                // stored as the error and the adapter is released, with no listener call.
                Logger.error(RewardVideoAdAdapter.getDownloadFailTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdAdapter.setDownloadError(RewardVideoAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdAdapter.releaseAd(RewardVideoAdAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(RewardVideoAdAdapter.getDownloadSuccessTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With bidding on, the SDK's eCPM level goes through setBidPrice, and the double
                // it returns is boxed to Double for setEcpm. This happens before onAdLoaded, so
                // the listener can already read the price. With bidding off, no eCPM is stored on
                // this path.
                if (RewardVideoAdAdapter.this.isBiddingEnabled()) {
                    RewardVideoAdAdapter adapter = RewardVideoAdAdapter.this;
                    // The ad is read through the accessor, so the price comes from whichever ad
                    // the field holds when this callback runs.
                    double ecpm = adapter.setBidPrice(RewardVideoAdAdapter.getRewardVideoAdField(adapter).getECPMLevel());
                    RewardVideoAdAdapter.setEcpm(RewardVideoAdAdapter.this, ecpm);
                }
                // This is the only place in the adapter that reports a successful load to the
                // listener.
                if (RewardVideoAdAdapter.getLoadCheck(RewardVideoAdAdapter.this) != null) {
                    RewardVideoAdAdapter.getLoadListener(RewardVideoAdAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(RewardVideoAdAdapter.getCompletionTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When playback completes, onAdPlayed is sent to the listener.
                if (RewardVideoAdAdapter.getCompletionCheck(RewardVideoAdAdapter.this) != null) {
                    RewardVideoAdAdapter.getCompletionListener(RewardVideoAdAdapter.this).onAdPlayed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The field is assigned before any configuration and before load(). Callbacks read the ad
        // back through getRewardVideoAdField, so they find this instance as soon as the SDK calls
        // back.
        this.rewardVideoAd = iVideoAdManager;
        // The value given to setAppSid is read from the global app config on every load, so a
        // change there takes effect on the next loadAd call.
        iVideoAdManager.setAppSid(SdkBootstrap.getAppConfig().getVipExpireTime());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id, the reward extra info and the request parameters all come from base-class
        // helpers. Every setter runs before load(), so the request starts fully configured.
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(getRewardExtra());
        this.rewardVideoAd.setRequestParameters(newRequestParametersBuilder().build());
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plays the ad held in the field and does not pass the Activity argument on. loadAd must have
     * run first; otherwise rewardVideoAd is null and show() throws NullPointerException. Whether
     * the video has finished downloading is not checked here.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors from here on let the anonymous listener reach inherited members. Every
     * tag getter returns the same tag field, and every listener or check getter returns the same
     * listener field; the names only mark which callback uses each one.
     */
    public static String getCloseTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited listener, which may be null. onAdClick calls getClickCheck first and
     * invokes this result only when it is non-null.
     */
    public static AdEventListener2 getClickListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Takes a boxed Double, so the primitive returned by setBidPrice is autoboxed where
     * onVideoDownloadSuccess calls this. The value is handed unchanged to setEcpmValue.
     */
    public static void setEcpm(RewardVideoAdAdapter rewardVideoAdAdapter, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdAdapter.setEcpmValue(d);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onAdFailed. It makes the same release call as releaseAd, so an SDK load failure
     * and a download failure end in the same cleanup.
     */
    public static void releaseAdOnFailure(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdAdapter.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onAdShow after getShowCheck has found the field non-null. It reads the same listener
     * field as every other getter.
     */
    public static AdEventListener2 getShowListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns the shared tag, which onAdShow's sibling callback playCompletion uses as its log
     * tag.
     */
    public static String getCompletionTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used by onAdClose after getCloseCheck has found the listener non-null.
     */
    public static AdEventListener2 getCloseListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Called from onVideoDownloadFailed. It uses the same setErrorMessage call as setLoadError, so
     * both failure paths store their text in one place.
     */
    public static void setDownloadError(RewardVideoAdAdapter rewardVideoAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdAdapter.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared tag, used as the log tag for a skip.
     */
    public static String getSkipTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reached only from onVideoDownloadSuccess, after getLoadCheck has found the listener
     * non-null.
     */
    public static AdEventListener2 getLoadListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns the current rewardVideoAd. It is null before loadAd and changes with every new load.
     */
    public static RewardVideoAd getRewardVideoAdField(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = rewardVideoAdAdapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Called from onAdFailed to store the SDK's failure text as the adapter's error message.
     */
    public static void setLoadError(RewardVideoAdAdapter rewardVideoAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdAdapter.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The null-test companion of getCompletionListener. Both read the same listener field.
     */
    public static AdEventListener2 getCompletionCheck(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * The listener that playCompletion calls with onAdPlayed.
     */
    public static AdEventListener2 getCompletionListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Called from onVideoDownloadFailed. It makes the same release call as releaseAdOnFailure.
     */
    public static void releaseAd(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdAdapter.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared tag, used when onAdLoaded logs.
     */
    public static String getLoadTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared tag, used when onAdClick logs.
     */
    public static String getClickTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared tag, used when onAdShow logs.
     */
    public static String getShowTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared tag, used for the error log of a failed video download.
     */
    public static String getDownloadFailTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The null test that onAdShow applies before forwarding onAdCompleted.
     */
    public static AdEventListener2 getShowCheck(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns the shared tag, used for the error log that carries the SDK's failure text.
     */
    public static String getFailTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The null test that onAdClick applies before forwarding the click.
     */
    public static AdEventListener2 getClickCheck(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * The listener that onAdSkip calls with onSkippedVideo.
     */
    public static AdEventListener2 getSkipListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns the shared tag, used when the video download succeeds.
     */
    public static String getDownloadSuccessTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The null test that onAdSkip applies before forwarding the skip.
     */
    public static AdEventListener2 getSkipCheck(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * The null test that onAdClose applies before forwarding onAdClosed.
     */
    public static AdEventListener2 getCloseCheck(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * The null test in onVideoDownloadSuccess that guards the only load-success report sent to the
     * listener.
     */
    public static AdEventListener2 getLoadCheck(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }
}

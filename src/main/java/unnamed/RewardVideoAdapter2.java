/*
 * Adapts a Baidu RewardVideoAd to the BiddingAdLoader contract. loadAd builds and configures the
 * SDK ad and starts the request. Its anonymous listener turns each SDK event into a log line plus
 * a call on the adListener inherited from BiddingAdLoader, and reaches adapter state only through
 * the static helpers, each of which reads logTag, adListener or rewardVideoAd, or forwards one
 * call to updateEcpm, onLoadFailed or loadNext. showAd, getAdInstance and fetchAdObject all read
 * rewardVideoAd, so they depend on loadAd having assigned it first. Each method other than the
 * constructor times its own body with System.currentTimeMillis and prints the elapsed time only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * One instance holds at most one SDK ad at a time; a second loadAd call replaces rewardVideoAd
 * with a new object and listener, and later reads see only the newest one.
 */
public class RewardVideoAdapter2 extends BiddingAdLoader {
    /**
     * Stays null until loadAd assigns it; showAd dereferences it directly, so calling showAd
     * before loadAd throws NullPointerException.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to BiddingAdLoader, which owns adListener, logTag, context
     * and positionId that the rest of this class reads.
     */
    public RewardVideoAdapter2(Context context, AdBase adAdapter, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 listener, ConfigState configState, String adTag) {
        super(context, adAdapter, positionConfigItem, listener, configState, adTag);
    }

    // Static accessors used by the SDK listener in loadAd().
    public static void reportEcpm(RewardVideoAdapter2 adapter, Double ecpm) {
        // Forwards the price computed in onAdLoaded to updateEcpm; the surrounding timing lines
        // add no behaviour beyond the optional print.
        long startTime = System.currentTimeMillis();
        adapter.updateEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        // The same elapsed-time check ends nearly every method here: the print branch runs only
        // when the measured wall-clock time is greater than this fixed constant, and otherwise the
        // method returns its value untouched.
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every Tag helper in this class returns the same logTag field, so log lines from different
     * SDK events share one tag and differ only in their decoded message text.
     */
    public static String getPlayCompletionTag(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by onVideoDownloadFailed for its error log; the value is identical to the other Tag
     * helpers' results.
     */
    public static String getVideoDownloadFailedTag(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdLoadedTag(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * onRewardVerify casts this result to AdErrorHandler, so when verification fails adListener
     * must implement that interface or a ClassCastException is thrown.
     */
    public static AdEventListener2 getRewardFailCallback(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * All listener helpers return the same adListener field, so when a callback null-checks one
     * helper and then calls another, the check and the call see the same object as long as the
     * field is not reassigned in between.
     */
    public static AdEventListener2 getSkipCallback(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getShowCallback(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getCloseNotifier(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getCompletionCallback(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getCompletionNotifier(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls loadNext so that the loader can move on to another attempt; onVideoDownloadFailed runs
     * it only after failWithDownloadError has recorded the failure.
     */
    public static void retryAfterDownloadFailure(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the listener access to the private ad field for the bidding path; loadAd assigns the
     * field before it calls load(), so callbacks driven by that load find it set.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = adapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static AdEventListener2 getRewardNotifier(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getShowNotifier(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getCloseCallback(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getClickCallback(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Only onVideoDownloadSuccess uses this tag, and that callback logs without notifying the
     * listener.
     */
    public static String getVideoDownloadSuccessTag(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener2 getLoadCallback(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getClickListener(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRewardVerifyTag(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the decoded download-failure message to onLoadFailed; the listener calls this before
     * retryAfterDownloadFailure so the failure is recorded before the next load begins.
     */
    public static void failWithDownloadError(RewardVideoAdapter2 adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdFailedTag(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener2 getSkipListener(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdShowTag(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdSkipTag(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener2 getRewardListener(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same as retryAfterDownloadFailure: calls loadNext, here after failWithAdError has already
     * run.
     */
    public static void retryAfterAdFailure(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the SDK's failure reason string to onLoadFailed unchanged; a null reason is passed
     * through as null.
     */
    public static void failWithAdError(RewardVideoAdapter2 adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdClickTag(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdCloseTag(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener2 getLoadListener(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRewardGrantedTag(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener2 getCloseListener(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Constant result: this adapter always reports REWARD_VIDEO, whatever the configured
        // position.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        // Returns the superclass decision unchanged; onAdLoaded checks it to decide whether to
        // read and report a price.
        boolean zIsBiddingEnabled = super.isBiddingEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zIsBiddingEnabled;
    }

    @Override
    public Object getAdInstance() {
        long startTime = System.currentTimeMillis();
        // Returns the raw SDK object, or null when loadAd has not run; callers must cast it to
        // RewardVideoAd to use it.
        RewardVideoAd rewardVideoAd = this.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field of rewardVideoAd reflectively, then reads a second field from the object
        // that first read produced; the field names are decoded at each call. If the SDK's
        // internal classes do not have those fields, ReflectUtils raises an exception and it
        // reaches the caller, which is why the method declares Throwable.
        long startTime = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two reflected fields.
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public boolean isRewardSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, unconditionally; the timing lines wrap no work.
        return true;
    }

    @Override
    public void loadAd() {
        // Build, configure and load run in this order. The ad must exist before any setter is
        // called, and every setter is called before load() so that its value is set before the
        // request starts.
        long startTime = System.currentTimeMillis();
        (this.rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override 
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Logs the load with the shared tag before any price or listener work, so the log
                // entry appears even if a later step throws.
                Logger.info(getAdLoadedTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Pricing happens only when bidding is enabled; otherwise the load is reported
                // with no price update.
                if (RewardVideoAdapter2.this.isBiddingEnabled()) {
                    RewardVideoAdapter2 adapter = RewardVideoAdapter2.this;
                    // The SDK's ECPM level is converted by setBidPrice into a double, and that
                    // value is handed to reportEcpm and so to updateEcpm. Because this happens
                    // before the listener is notified, the price is already stored when onAdLoaded
                    // reaches the listener.
                    double ecpm = adapter.setBidPrice(RewardVideoAdapter2.getRewardVideoAd(adapter).getECPMLevel());
                    RewardVideoAdapter2.reportEcpm(RewardVideoAdapter2.this, ecpm);
                }
                // Skips notification when adListener is null; the load is then only logged, and
                // the price is still recorded if bidding is on.
                if (RewardVideoAdapter2.getLoadCallback(RewardVideoAdapter2.this) != null) {
                    RewardVideoAdapter2.getLoadListener(RewardVideoAdapter2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onAdClose(float progress) {
                long startTime = System.currentTimeMillis();
                // The progress argument is not used; only the close event itself is logged and
                // forwarded.
                Logger.info(getAdCloseTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter2.getCloseListener(RewardVideoAdapter2.this) != null) {
                    // When the listener is set, the close event is forwarded as two calls in this
                    // fixed order: onAdExposed first, then onAdClosed.
                    RewardVideoAdapter2.getCloseNotifier(RewardVideoAdapter2.this).onAdExposed();
                    RewardVideoAdapter2.getCloseCallback(RewardVideoAdapter2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                // The show event is logged, and when a listener is present it is forwarded through
                // the show helpers as a single onAdCompleted call.
                Logger.info(getAdShowTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter2.getShowCallback(RewardVideoAdapter2.this) != null) {
                    RewardVideoAdapter2.getShowNotifier(RewardVideoAdapter2.this).onAdCompleted();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onAdSkip(float progress) {
                long startTime = System.currentTimeMillis();
                // The skip progress value is ignored; the listener receives onSkippedVideo with no
                // arguments.
                Logger.info(getAdSkipTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter2.getSkipCallback(RewardVideoAdapter2.this) != null) {
                    RewardVideoAdapter2.getSkipListener(RewardVideoAdapter2.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                // Logs the click and forwards it as onAdClicked only when a listener exists;
                // clicks are not counted or filtered here.
                Logger.info(getAdClickTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter2.getClickCallback(RewardVideoAdapter2.this) != null) {
                    RewardVideoAdapter2.getClickListener(RewardVideoAdapter2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // A successful video download is only logged; nothing is sent to the listener, so
                // loaded state comes from onAdLoaded alone.
                Logger.info(getVideoDownloadSuccessTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                // The decoded prefix and the SDK reason are joined by string concatenation, so a
                // null reason appears as the text null in the log.
                Logger.error(getAdFailedTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // The failure is recorded first and loadNext runs second; reversing them would
                // start the next attempt before this one is marked as failed.
                RewardVideoAdapter2.failWithAdError(RewardVideoAdapter2.this, reason);
                RewardVideoAdapter2.retryAfterAdFailure(RewardVideoAdapter2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // Unlike onAdFailed, the SDK supplies no reason here, so both the log line and the
                // failure message are fixed decoded strings.
                Logger.error(getVideoDownloadFailedTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same record-then-retry order as onAdFailed, with the retry going through
                // retryAfterDownloadFailure.
                RewardVideoAdapter2.failWithDownloadError(RewardVideoAdapter2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdapter2.retryAfterDownloadFailure(RewardVideoAdapter2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                // Logs playback completion and, when a listener exists, forwards it as onAdPlayed.
                Logger.info(getPlayCompletionTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter2.getCompletionCallback(RewardVideoAdapter2.this) != null) {
                    RewardVideoAdapter2.getCompletionNotifier(RewardVideoAdapter2.this).onAdPlayed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onRewardVerify(boolean verified) {
                long startTime = System.currentTimeMillis();
                // The verified flag is added to the log line with string concatenation, so both
                // outcomes are logged before the branch is taken.
                Logger.info(getRewardVerifyTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + verified);
                // With no listener the verification result is only logged; neither branch below
                // runs.
                if (RewardVideoAdapter2.getRewardListener(RewardVideoAdapter2.this) != null) {
                    // A true result logs a second line under the granted tag and calls
                    // onAdSkipped. A false result is reported through the error handler with code
                    // -500 and a decoded message.
                    if (verified) {
                        Logger.info(getRewardGrantedTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        RewardVideoAdapter2.getRewardNotifier(RewardVideoAdapter2.this).onAdSkipped();
                    } else {
                        ((AdErrorHandler) RewardVideoAdapter2.getRewardFailCallback(RewardVideoAdapter2.this)).onError(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false)).setAppSid(SdkBootstrap.getAppConfig().getVipExpireTime());
        // The value 3 is passed to the SDK exactly as written; no constant or configuration
        // supplies it.
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and the extra info both come from BiddingAdLoader helpers and are attached
        // to this ad instance only.
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(getRewardExtra());
        // The builder from buildRequestParams is finished here, so each loadAd call builds its
        // request parameters again.
        this.rewardVideoAd.setRequestParameters(buildRequestParams().build());
        // Starts the request. Results arrive only through the listener above, so this method
        // returns before the ad is loaded.
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows the ad held in rewardVideoAd; the activity argument is not passed to the SDK,
        // which was given the context at construction.
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

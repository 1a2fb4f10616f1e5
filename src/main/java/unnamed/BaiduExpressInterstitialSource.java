/*
 * Adapts the Baidu express interstitial ad to the BiddingAdLoader contract, so the ad core can
 * load, price, show and track this ad source. loadAd builds the SDK ad object, stores it in
 * interstitialAd and registers one listener that turns SDK callbacks into calls on the inherited
 * listener and notifyLoadFailure. Load success is reported from onVideoDownloadSuccess, which also
 * sets the bid price when bidding is enabled. getAdInstance, fetchAdObject and showAd all read the
 * interstitialAd field, so they depend on loadAd having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.io.PrintStream;

/**
 * Each instance wraps one SDK ad at a time; calling loadAd again replaces the stored ad and its
 * listener.
 */
public class BaiduExpressInterstitialSource extends BiddingAdLoader {
    /**
     * Null until loadAd runs, which is the state that showAd checks for and that getAdInstance
     * passes through unchanged.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes all arguments to BiddingAdLoader, which supplies the context, placementId, tag and
     * listener fields used below.
     */
    public BaiduExpressInterstitialSource(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, ConfigState configState, String str) {
        super(context, adBase, positionConfigItem, adEventListener, configState, str);
    }

    /**
     * Always reports INTERACTION as this source's type, whatever the placement config holds.
     */
    @Override
    public com.talratra.guang.adcore.global.AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        com.talratra.guang.adcore.global.AdSourceType adSourceType = com.talratra.guang.adcore.global.AdSourceType.INTERACTION;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525187L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSourceType;
    }

    /**
     * Returns the parent's decision unchanged, so bidding for this source is set entirely by
     * BiddingAdLoader; onVideoDownloadSuccess reads it to decide whether to price the ad.
     */
    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isBiddingEnabled = super.isBiddingEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525187L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return isBiddingEnabled;
    }

    /**
     * Hands out the raw SDK ad object, or null if loadAd has not run yet.
     */
    @Override
    public Object getAdInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = this.interstitialAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525187L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return expressInterstitialAd;
    }

    /**
     * Reaches two levels into the private fields of the stored SDK ad with ReflectUtils and
     * returns the inner object. It needs a loaded interstitialAd, and it depends on the SDK
     * keeping those field names, so an SDK upgrade that renames them makes this call fail at
     * runtime rather than at compile time.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two nested private fields.
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.interstitialAd).field(StringDecoder.decode(new byte[0], new byte[0])).get()).field(StringDecoder.decode(new byte[0], new byte[0])).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525187L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return obj;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh SDK object per load, bound to this loader's context and configured placementId.
        this.interstitialAd = new ExpressInterstitialAd(this.context, this.placementId);
        // Sets the app SID from the app config's getVipExpireTime value; it must happen before
        // load.
        this.interstitialAd.setAppSid(SdkBootstrap.getAppConfig().getVipExpireTime());
        // Registered before setRequestParameters and load so that no early callback from the SDK
        // is missed.
        this.interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            // Cache results are only logged; they neither report success nor fail the load.
            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressInterstitialSource.this.tag, StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525186L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressInterstitialSource.this.tag, StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525186L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Forwards clicks only when a listener is attached; with no listener the click is just
            // logged.
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressInterstitialSource.this.tag, StringDecoder.decode(new byte[0], new byte[0]));
                if (BaiduExpressInterstitialSource.this.listener != null) {
                    BaiduExpressInterstitialSource.this.listener.onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525186L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Closing the ad forwards onAdClosed, guarded like the other listener calls.
            @Override
            public void onAdClose() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressInterstitialSource.this.tag, StringDecoder.decode(new byte[0], new byte[0]));
                if (BaiduExpressInterstitialSource.this.listener != null) {
                    BaiduExpressInterstitialSource.this.listener.onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525186L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // SDK load errors pass their code and message straight to notifyLoadFailure.
            @Override
            public void onAdFailed(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressInterstitialSource.this.tag, StringDecoder.decode(new byte[0], new byte[0]));
                notifyLoadFailure(i, str);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525186L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Exposure, meaning the ad is actually shown, is reported to the core as
            // onAdCompleted, not as a separate impression event.
            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressInterstitialSource.this.tag, StringDecoder.decode(new byte[0], new byte[0]));
                if (BaiduExpressInterstitialSource.this.listener != null) {
                    BaiduExpressInterstitialSource.this.listener.onAdCompleted();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525186L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // A failed exposure is treated as a failure with the fixed code -100, the same code
            // showAd uses when the ad is not ready. This callback writes no log line.
            @Override
            public void onADExposureFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                notifyLoadFailure(-100, StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525186L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Only logs, so a caller waiting for onAdLoaded does not get it here; success is
            // signalled from onVideoDownloadSuccess instead.
            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressInterstitialSource.this.tag, StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525186L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Closing the landing page is logged only, with no listener call.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressInterstitialSource.this.tag, StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525186L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // An empty fill is handled the same way as onAdFailed, passing the SDK code and
            // message to notifyLoadFailure.
            @Override
            public void onNoAd(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressInterstitialSource.this.tag, StringDecoder.decode(new byte[0], new byte[0]));
                notifyLoadFailure(i, str);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525186L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Logged only; this callback calls neither notifyLoadFailure nor onAdLoaded.
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressInterstitialSource.this.tag, StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525186L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // The point where this source counts as loaded: the price is set first, then
            // onAdLoaded fires, so a bidding listener already has an ECPM when it learns of the
            // load.
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Uses the outer isBiddingEnabled, so a subclass override of it also controls
                // pricing here.
                if (isBiddingEnabled()) {
                    // Converts the SDK's ECPM level string through setBidPrice and passes the
                    // result to applyEcpm. This reads interstitialAd at callback time, so a later
                    // loadAd that replaced the field would be priced instead.
                    applyEcpm(BaiduExpressInterstitialSource.this.setBidPrice(BaiduExpressInterstitialSource.this.interstitialAd.getECPMLevel()));
                }
                // Without a listener the bid price is still applied, but no load is reported and
                // nothing is logged.
                if (BaiduExpressInterstitialSource.this.listener != null) {
                    Logger.info(BaiduExpressInterstitialSource.this.tag, StringDecoder.decode(new byte[0], new byte[0]));
                    BaiduExpressInterstitialSource.this.listener.onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717410525186L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        // Request parameters come from the parent's buildRequestParams builder and must be set
        // before load.
        this.interstitialAd.setRequestParameters(buildRequestParams().build());
        // Starts the asynchronous request; results arrive only through the listener registered
        // above.
        this.interstitialAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525187L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Shows only when an ad exists and the SDK says it is ready, which covers calling showAd
        // before loadAd and calling it before loading finishes.
        if (this.interstitialAd != null && this.interstitialAd.isReady()) {
            this.interstitialAd.show(activity);
        } else {
            // A show attempt that cannot proceed is reported through the load-failure path with
            // code -100, so callers see it as a failed load rather than getting no signal at all.
            notifyLoadFailure(-100, StringDecoder.decode(new byte[0], new byte[0]));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525187L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}

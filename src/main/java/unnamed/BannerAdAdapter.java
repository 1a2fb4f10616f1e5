/*
 * Drives one banner ad request through the ad SDK's UnifiedBannerView for the BaseNativeAdSource
 * machinery. onBidReady builds the view with a listener and starts loading, and that listener
 * passes receive, exposure, click, close and no-ad events to adListener and to the base class's
 * price, extras and failure reporting. Bidding outcomes arrive through onAdReadyAbstract for a win
 * and onAdFailedAbstract for a loss, attachBanner puts the view into the configured container, and
 * destroyBanner tears it down. The bannerView field, shared by all of these, stays null until
 * onBidReady finds an Activity, so the win, loss, attach and destroy paths check it for null
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class BannerAdAdapter extends BaseNativeAdSource {
    private UnifiedBannerView bannerView;
    /**
     * Guards the no-ad path so failure is reported once; being private and never reset here, it
     * stays true for the life of this adapter once set.
     */
    private boolean failed;

    public BannerAdAdapter(Context context, AdBase adapter, PositionConfigBean.PositionConfigItem item2, AdEventListener2 listener2, ConfigState configState2, String positionId2) {
        super(context, adapter, item2, listener2, configState2, positionId2);
    }

    /**
     * Returns true unconditionally to the base class.
     */
    @Override // unnamed.BaseNativeAdSource
    public boolean isAutoRefresh() {
        long _l = System.currentTimeMillis();
        long _l2 = (System.currentTimeMillis() - _l);
        if (_l2 > 1717410524618L) {
            System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs when this source wins the bid and passes the base class's winPrice to the SDK view; it
     * does nothing when onBidReady never built a view.
     */
    @Override
    public void onAdReadyAbstract() {
        long _l = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(winPrice);
        }
        long _l2 = (System.currentTimeMillis() - _l);
        if (_l2 > 1717410524619L) {
            System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseNativeAdSource
    public void onBidReady() {
        long _l = System.currentTimeMillis();
        // The SDK view is built on an Activity, so without one the request fails at once through
        // handleLoadFailure and reportLoadError, as onNoAD does but without its reportEvent call,
        // and a toast appears only in debug builds.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(positionId, message);
            handleLoadFailure();
            reportLoadError(message);
            if (SdkBootstrap.isDebug()) {
                Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + " " + message, 0).show();
            }
            long _l2 = System.currentTimeMillis() - _l;
            if (_l2 > 1717410524618L) {
                System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each callback forwards to adListener only when it is non-null; onADLeftApplication
        // forwards nothing.
        UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                long _l = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long _l2 = System.currentTimeMillis() - _l;
                if (_l2 > 1717410524618L) {
                    System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long _l = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long _l2 = System.currentTimeMillis() - _l;
                if (_l2 > 1717410524618L) {
                    System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long _l = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdExposed();
                }
                long _l2 = System.currentTimeMillis() - _l;
                if (_l2 > 1717410524618L) {
                    System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long _l = System.currentTimeMillis();
                long _l2 = System.currentTimeMillis() - _l;
                if (_l2 > 1717410524618L) {
                    System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long _l = System.currentTimeMillis();
                // Price, price level and extras are reported before onAdLoaded, so any state these
                // base-class calls record is in place when the listener fires.
                reportPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                handleExtras(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long _l2 = System.currentTimeMillis() - _l;
                if (_l2 > 1717410524618L) {
                    System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError e) {
                long _l = System.currentTimeMillis();
                Logger.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getErrorCode());
                // the failure is reported only once
                if (!failed) {
                    // The event report, load failure and error report run together, and the flag
                    // is set only after them; the error text joins the SDK's error code and
                    // message.
                    reportEvent("", 0, 3);
                    handleLoadFailure();
                    reportLoadError(e.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getErrorMsg());
                    failed = true;
                }
                long _l2 = System.currentTimeMillis() - _l;
                if (_l2 > 1717410524618L) {
                    System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // A non-empty bid token selects the SDK constructor that takes it; a null or empty token
        // uses the three-argument form.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(activity, placementId, bannerListener);
        } else {
            bannerView = new UnifiedBannerView(activity, placementId, bannerListener, null, bidToken);
        }
        bannerView.setRefresh(0);
        // Loading starts only after bannerView is assigned, because onADReceive reads the field
        // rather than a local.
        bannerView.loadAD();
        long _l2 = System.currentTimeMillis() - _l;
        if (_l2 > 1717410524619L) {
            System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to createExtraJson; any Throwable it raises propagates to the caller.
     */
    @Override
    public Object buildExtraData() throws Throwable {
        long _l = System.currentTimeMillis();
        JSONObject json = createExtraJson();
        long _l2 = (System.currentTimeMillis() - _l);
        if (_l2 > 1717410524619L) {
            System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroyBanner() {
        long _l = System.currentTimeMillis();
        // Base-class teardown runs first, then the SDK view is destroyed if one exists;
        // attachBanner registers this method as the removal callback, so it also runs when the
        // view leaves its container.
        super.destroyBanner();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long _l2 = (System.currentTimeMillis() - _l);
        if (_l2 > 1717410524619L) {
            System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseNativeAdSource
    public void onAdFailedAbstract(String message, int errorCode) {
        long _l = System.currentTimeMillis();
        if (bannerView != null) {
            // The loss path logs request status, placement, message and code, then sends the SDK a
            // loss notification carrying the errorCode and message.
            Logger.debugSplit(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequest().getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
            bannerView.sendLossNotification(errorCode, 1, message);
        }
        long _l2 = (System.currentTimeMillis() - _l);
        if (_l2 > 1717410524619L) {
            System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseNativeAdSource
    public void attachBanner(Activity activity) {
        long _l = System.currentTimeMillis();
        // The view is added only when it exists, configState and its container are present, and
        // the view has no parent; the parent check stops a repeated attachBanner call from adding
        // the same view again, which ViewGroup.addView rejects with an IllegalStateException.
        if (!(bannerView == null || configState == null || configState.getContainer() == null || bannerView.getParent() != null)) {
            configState.getContainer().addView(bannerView);
            // Ties the view's removal from the container to destroyBanner, so the SDK view is
            // released along with the layout.
            ViewRemoveUtils.setupRemoveListener(configState.getContainer(), bannerView, this::destroyBanner);
        }
        long _l2 = (System.currentTimeMillis() - _l);
        if (_l2 > 1717410524619L) {
            System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject createExtraJson() throws Throwable {
        long _l = System.currentTimeMillis();
        // The JSON comes from the base class's parseBidResult applied to the current bannerView,
        // which is still null if onBidReady never built one.
        JSONObject json = parseBidResult(bannerView);
        long _l2 = (System.currentTimeMillis() - _l);
        if (_l2 > 1717410524619L) {
            System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}

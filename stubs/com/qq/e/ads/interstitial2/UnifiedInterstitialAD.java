/* Stand-in for the GDT ad SDK's UnifiedInterstitialAD (not served): loading reports receive, cache and render on the
 * main Looper; showing puts up a plain full-screen ad for a short while and reports open, exposure, the video events
 * and close. No network. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.AdStandIns;

public class UnifiedInterstitialAD extends LiteAbstractAD {

    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        super(posId);
        this.activity = activity;
        this.listener = listener;
    }

    /** The plain ad has no video whose playing the option could change. */
    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    public void loadAD() {
        AdStandIns.post(() -> {
            if (destroyed) {
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        show(activity);
    }

    public void show(Activity host) {
        if (!loaded || destroyed) {
            AdStandIns.post(() -> listener.onNoAD(new AdError(4015, "no ad loaded")));
            return;
        }
        loaded = false;
        AdStandIns.showFullScreen(host, "interstitial", () -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        }, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity host) {
        show(host);
    }

    public void destroy() {
        destroyed = true;
    }
}

/* Stand-in for the GDT ad SDK's SplashAD (not served): fetchAdOnly loads (onADLoaded on the main Looper), showAd puts a
 * plain ad view in the container, counts down and reports present, exposure, ticks and dismissal. No network. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import standin.AdStandIns;

public class SplashAD extends LiteAbstractAD {

    private static final long TICK_MILLIS = 500L;
    /** How long a loaded splash ad stays valid. */
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    private final Context context;
    private final SplashADListener listener;
    private boolean loaded;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    /**
     * fetchDelay and token are ignored here; the SDK uses fetchDelay as the longest wait for a
     * fetch.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * A load is always reported and fetching never ends in onNoAD, as no request is made.
     */
    public void fetchAdOnly() {
        AdStandIns.post(() -> {
            loaded = true;
            listener.onADLoaded(System.currentTimeMillis() + EXPIRE_MILLIS);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            AdStandIns.post(() -> listener.onNoAD(new AdError(4014, "no ad loaded or no container")));
            return;
        }
        View view = AdStandIns.adView(context, "splash");
        view.setOnClickListener(v -> {
            listener.onADClicked();
            dismiss(container, v);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AdStandIns.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            tick(container, view, AdStandIns.SHOW_MILLIS);
        });
    }

    private void tick(ViewGroup container, View view, long left) {
        if (dismissed) {
            return;
        }
        listener.onADTick(left);
        if (left <= 0) {
            dismiss(container, view);
        } else {
            AdStandIns.postDelayed(() -> tick(container, view, left - TICK_MILLIS), TICK_MILLIS);
        }
    }

    private void dismiss(ViewGroup container, View view) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        container.removeView(view);
        listener.onADDismissed();
    }
}

/*
 * Wraps one ad component from the component manager's ad service and adds a load time-out, a tip
 * or dialog shown once the ad appears, and forwarding of events to a caller's listener.
 * Constructors build or take an AdRequest, create the component and install a ListenerDelegate
 * that the component calls back. loadAd starts the load and arms a handler time-out that reports
 * failure; the first load result arriving after that is dropped. The show methods store tipText or
 * pendingConfig, which the delegate uses up in onAdShowed. In debug builds a stored preference or
 * a debug switch skips the real load or show and posts simulated callbacks instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdLoader2 {
    private final AdComponent loader;
    /**
     * Holds only the load time-out runnable, and every removeCallbacksAndMessages(null) call
     * clears it. The no-argument Handler binds to the looper of the creating thread, so the loader
     * must be built on a thread that has one.
     */
    private Handler handler = new Handler();
    /**
     * Set when the time-out fires; the delegate then drops the next load result once and resets
     * it.
     */
    private boolean timedOut = false;
    /**
     * Tip text waiting for the next onAdShowed; cleared there after its first use.
     */
    private String tipText;
    /**
     * Dialog config waiting for the next onAdShowed; cleared there after its first use.
     */
    private Dialog2.DialogConfig pendingConfig = null;
    /**
     * Stays null with the single-argument constructor until setListener is called, so the time-out
     * and the simulated callbacks then report nothing.
     */
    private ListenerDelegate listenerAdapter;
    /**
     * Set by the delegate's onAdShowed and never reset in this class.
     */
    private boolean shown = false;

    /**
     * Creates the component without a listener, so getListener returns null until setListener is
     * used.
     */
    public AdLoader2(AdRequest adRequest) {
        loader = ComponentManager.Companion.getInstance().getAdService().createAdComponent(adRequest);
    }

    public AdLoader2(AdRequest adRequest, AdListener adListener) {
        loader = ComponentManager.Companion.getInstance().getAdService().createAdComponent(adRequest);
        listenerAdapter = new ListenerDelegate(loader, adListener);
        loader.setAdListener(listenerAdapter);
    }

    /**
     * Builds the request from the context and position id only.
     */
    public AdLoader2(Context context, String s, AdListener adListener) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setPositionId(s);
        loader = ComponentManager.Companion.getInstance().getAdService().createAdComponent(adRequest);
        listenerAdapter = new ListenerDelegate(loader, adListener);
        loader.setAdListener(listenerAdapter);
    }

    /**
     * Same as the context constructor, plus a banner container for the ad view.
     */
    public AdLoader2(Context context, String s, ViewGroup viewGroup, AdListener adListener) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setPositionId(s);
        adRequest.setBannerContainer(viewGroup);
        loader = ComponentManager.Companion.getInstance().getAdService().createAdComponent(adRequest);
        listenerAdapter = new ListenerDelegate(loader, adListener);
        loader.setAdListener(listenerAdapter);
    }

    /**
     * 加载广告.
     *
     * @param adRequest 广告请求.
     */
    public static void preload(AdRequest adRequest, int delay) {
        // Each call creates a fresh component just to preload it, and no loader keeps it. A
        // positive delay in milliseconds posts the work to the main thread; zero or a negative
        // delay runs it at once on the caller's thread.
        if (delay > 0) {
            MainThreadPoster.postDelayed(() -> ComponentManager.Companion.getInstance().getAdService().createAdComponent(adRequest).preload(), delay);
        } else {
            ComponentManager.Companion.getInstance().getAdService().createAdComponent(adRequest).preload();
        }
    }

    public void loadAdDefault() {
        // Default time-out of 5 * 1000 = 5000 ms.
        loadAd(5 * 1000);
    }

    public void loadAd(long timeOutMiss) {
        // Clears any earlier time-out so that a repeated load is not failed by the old timer.
        handler.removeCallbacksAndMessages(null);
        // In debug builds, when a stored preference equals an expected value, no real load
        // happens; after 2 s the listener hears onAdLoaded as if the ad had loaded.
        if (DebugConfig.isDebug() && MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MainThreadPoster.postDelayed(() -> showCachedAd(), 2 * 1000);
            return;
        }
        // With the debug switch on, a failure is reported after 2000 ms and nothing is loaded.
        if (DebugConfig.isDebug() && DramaDebug.isDebugSwitchOn()) {
            MainThreadPoster.postDelayed(() -> notifyFailure(), 2000);
            return;
        }
        loader.load();
        timedOut = false;
        // For example, loadAd(3000) with the real result arriving at 4000 ms gives the listener a
        // failure at 3000 ms, and the late result is then dropped by the delegate.
        handler.postDelayed(() -> onTimeout(), timeOutMiss);
    }

    public void pauseAd() {
        loader.pause();
    }

    public void resumeAd() {
        loader.resume();
    }

    public void showAd() {
        // This overload does not show anything; it preloads, and only when the app setting's
        // feature flag is on.
        if (AppSettings.getInstance().isFeatureEnabled()) {
            loader.preload();
        }
    }

    /** Shows the loaded ad with no tip. */
    public void showAd(Activity context) {
        showTip(context);
    }

    /**
     * Same path as showAd(Activity): the tip text is cleared, but an earlier pending dialog config
     * is not.
     */
    public void showAdDefault(Activity context) {
        showTip(context);
    }

    /** Loads the ad with the default time-out; the listener hears when it is ready. */
    public void preloadAd() {
        loadAdDefault();
    }

    /** Whether the ad has been shown. */
    public boolean isShow() {
        return shown;
    }

    public void exposeAd() {
        loader.expose();
    }

    public void destroyAd() {
        loader.destroy();
    }

    public boolean isReady() {
        return loader.isReady();
    }

    /**
     * 弹窗
     */
    public void showDialogTip(Activity context, String tip) {
        // Cancels a pending load time-out, so a show that starts before the load finishes is not
        // failed by it.
        handler.removeCallbacksAndMessages(null);
        // Debug preference case: nothing is shown; right after, the delegate's onAdShowed and
        // onAdClosed run.
        if (DebugConfig.isDebug() && MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MainThreadPoster.postDelayed(() -> closeAd(), 1);
            return;
        }

        Dialog2.DialogConfig dialogConfig = new Dialog2.DialogConfig();
        dialogConfig.duration = -1;
        dialogConfig.message = tip;
        // The dialog is only prepared here; the delegate shows it on the top activity when the
        // component reports onAdShowed.
        pendingConfig = dialogConfig;

        loader.show(context);
    }

    /**
     * 不带提示文字展示广告
     */
    public void showTip(Activity context) {
        showTipWithText(context, null);
    }

    public void showTipWithText(Activity context, String tip) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebug() && MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MainThreadPoster.postDelayed(() -> closeTip(), 1);
            return;
        }
        // A null tip also clears a tip left over from an earlier call.
        tipText = tip;
        loader.show(context);
    }

    public void showAdWithConfig(Activity context, String tip, Dialog2.DialogConfig dialogConfig) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebug() && MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MainThreadPoster.postDelayed(() -> dismissAd(), 1);
            return;
        }
        tipText = tip;

        // A null dialogConfig means no dialog and also drops one that was still pending.
        pendingConfig = dialogConfig;

        loader.show(context);
    }

    public AdInfo2 getAdInfo() {
        return loader.getAdInfo();
    }

    public AdRequest getAdRequest() {
        return loader.getAdRequest();
    }

    public AdListener getListener() {
        return listenerAdapter;
    }

    public void setListener(AdListener lisener) {
        listenerAdapter = new ListenerDelegate(loader, lisener);
        // Unlike the constructors, this hands the new delegate to the component's request instead
        // of calling loader.setAdListener.
        loader.getAdRequest().setAdListener(listenerAdapter);
    }

    /** Hears the events through a listener that is handed this loader. */
    public void setListener(AdLoadListener listener) {
        // Adapts the AdListener callbacks to AdLoadListener, passing this loader with each event.
        setListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The price is cast to int, so a fractional value such as 12.9 would become 12;
                // with no ad info the price is 0.
                listener.onAdLoadSuccess(AdLoader2.this, getAdInfo() != null ? (int) getAdInfo().getPrice() : 0);
            }

            @Override
            public void onAdFailed(String errorMessage) {
                listener.onAdLoadFail(AdLoader2.this);
            }

            @Override
            public void onAdShowed() {
                listener.onAdShow(AdLoader2.this);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClick(AdLoader2.this);
            }

            @Override
            public void onAdClosed() {
                listener.onAdDismiss(AdLoader2.this);
            }
        });
    }

    /** Callbacks of one loader, each handed the loader (the load success also its price). */
    public interface AdLoadListener {
        void onAdLoadSuccess(AdLoader2 ad, int price);

        void onAdLoadFail(AdLoader2 ad);

        void onAdShow(AdLoader2 ad);

        void onAdClick(AdLoader2 ad);

        void onAdDismiss(AdLoader2 ad);
    }

    /**
     * Reports a failure with a fixed message through the delegate; does nothing when no listener
     * is set.
     */
    private void notifyFailure() {
        if (listenerAdapter != null) {
            listenerAdapter.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Simulated load success for the debug preference path of loadAd.
     */
    private void showCachedAd() {
        if (listenerAdapter != null) {
            listenerAdapter.onAdLoaded();
        }
    }

    /**
     * Runs the delegate's onAdShowed, which sets shown, increments the position count and shows
     * any pending tip or dialog, and then runs onAdClosed.
     */
    private void closeAd() {
        if (listenerAdapter != null) {
            listenerAdapter.onAdShowed();
            listenerAdapter.onAdClosed();
        }
    }

    /**
     * Same simulated show-and-close as closeAd, used by showAdWithConfig.
     */
    private void dismissAd() {
        if (listenerAdapter != null) {
            listenerAdapter.onAdShowed();
            listenerAdapter.onAdClosed();
        }
    }

    /**
     * Same simulated show-and-close as closeAd, used by showTipWithText.
     */
    private void closeTip() {
        if (listenerAdapter != null) {
            listenerAdapter.onAdShowed();
            listenerAdapter.onAdClosed();
        }
    }

    /**
     * The failure goes through the delegate first; timedOut is still false there, so it is
     * forwarded. Only after that is the flag set, so the real result that comes later is dropped.
     * The flag is set even when no listener exists.
     */
    private void onTimeout() {
        if (listenerAdapter != null) {
            listenerAdapter.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    /**
     * An inner class, so it reads and writes the outer handler, timedOut, tipText, pendingConfig
     * and shown. Each callback calls super first and then forwards to the wrapped listener.
     */
    public class ListenerDelegate extends AdListener {

        private final AdComponent component;
        private final AdListener listener;

        public ListenerDelegate(AdComponent component, AdListener listener) {
            this.component = component;
            // Not null-checked, and every callback calls it, so a null listener throws on the
            // first event.
            this.listener = listener;
        }

        @Override
        public void onRewardFinish() {
            super.onRewardFinish();

            listener.onRewardFinish();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();

            // Any load result cancels the time-out.
            handler.removeCallbacksAndMessages(null);
            // After a time-out the failure has already been reported, so this first late result is
            // swallowed. The flag is reset so the next result is delivered.
            if (timedOut) {
                timedOut = false;
                return;
            }

            listener.onAdLoaded();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();

            listener.onAdClosed();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();

            listener.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            super.onAdShowed();
            shown = true;

            // The per-position count in LocalStore goes up on every show callback that has a
            // position id.
            if (component.getAdRequest() != null && component.getAdRequest().getPositionId() != null) {
                LocalStore.INSTANCE.incrementCountFor(component.getAdRequest().getPositionId());
            }

            // The tip view goes on the current top activity. tipText is cleared even when there is
            // no activity, so a tip is tried at most once.
            if (!TextUtils.isEmpty(tipText)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView adTipView = new AdTipView(activity);
                    adTipView.bind(getAdRequest().getPositionId(), tipText, null);
                    adTipView.show(getAdRequest().getPositionId());
                }
                tipText = null;
            }

            // The pending dialog is likewise used up once, even when no top activity exists.
            if (pendingConfig != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    Dialog2 dialog2 = new Dialog2(activity);
                    dialog2.show(pendingConfig);
                }
                pendingConfig = null;
            }

            // The wrapped listener hears onAdShowed only after the tip and dialog are handled.
            listener.onAdShowed();
        }

        @Override
        public void onVideoFinish() {
            super.onVideoFinish();

            listener.onVideoFinish();
        }

        @Override
        public void onSkippedVideo() {
            super.onSkippedVideo();

            listener.onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
            super.onStimulateSuccess();

            listener.onStimulateSuccess();
        }

        @Override
        public void onAdShowFailed(AdResultData adError) {
            super.onAdShowFailed(adError);

            listener.onAdShowFailed(adError);
        }

        @Override
        public void onAdFailed(String errMsg) {
            super.onAdFailed(errMsg);

            // Same time-out filter as onAdLoaded: the time-out is cancelled, and a failure that
            // arrives after it is swallowed once.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }

            listener.onAdFailed(errMsg);
        }

        @Override
        public void onAdExposed() {
            super.onAdExposed();

            listener.onAdExposed();
        }

        @Override
        public void onAdRendered() {
            super.onAdRendered();

            listener.onAdRendered();
        }
    }
}

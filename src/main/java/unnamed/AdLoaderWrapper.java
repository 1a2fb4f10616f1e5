/*
 * Wraps one AdRequestManager2, built in the constructor with an internal relay listener, and
 * mostly delegates to it. Each relayed event goes first to a single replaceable listener, then to
 * every listener added through addListener. loadAd and reload set or clear the loaded flag, then
 * ask the AdCache singleton to load asynchronously for this wrapper. When the cache answers false,
 * a call on the manager is posted to the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 代理广告加载器
 */
public class AdLoaderWrapper {

    /**
     * Final and assigned last in the constructor, after the relay listener it is given has been
     * built.
     */
    private final AdRequestManager2 adCore; //广告核心流程类
    /**
     * May be null, in which case the relay skips it. It is replaced by setListener and always
     * notified before the entries of listeners.
     */
    private CallbackListener listener; //广告事件监听器
    /**
     * Copy-on-write, so the relay can iterate while addListener runs on another thread without a
     * ConcurrentModificationException. Duplicates are kept, so a listener added twice is notified
     * twice.
     */
    private final List<CallbackListener> listeners = new CopyOnWriteArrayList<>(); //广告事件监听器们

    /**
     * Set true by loadAd before the cache replies and false by reload, so it records which call
     * ran last, not whether an ad is ready.
     */
    private boolean loaded = false;

    /**
     * Delegates with a fresh default ConfigState and no primary listener.
     */
    public AdLoaderWrapper(Context context, @NonNull Label slotConfig) {
        this(context, slotConfig, new ConfigState(), null);
    }

    public AdLoaderWrapper(Context context, @NonNull Label slotConfig, ConfigState adConfig) {
        this(context, slotConfig, adConfig, null);
    }

    /**
     * The listener argument is stored in the field before the relay is built, so relayed events
     * reach it from the first event on.
     */
    public AdLoaderWrapper(Context context, @NonNull Label slotConfig, ConfigState adConfig, CallbackListener listener) {
        this.listener = listener;
        // Relay given to the manager; onAdStarted, onResult and onError have empty bodies, so
        // those three events reach no listener.
        CallbackListener input = new CallbackListener() {

            @Override
            public void onAdStarted() {

            }

            @Override
            public void onResult(AdEvent adEvent) {

            }

            @Override
            public void onError(CodeLabel error) {

            }

            @Override
            public void onAdClicked() {
                // The AdLoaderWrapper.this qualifier reads the field on every event, so a later
                // setListener takes effect. A bare name would capture the constructor argument
                // instead. An exception thrown by a listener stops delivery to the rest.
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdClicked();
                }
                for (CallbackListener listener2 : listeners) {
                    listener2.onAdClicked();
                }
            }


            @Override
            public void onAdCompleted() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdCompleted();
                }
                for (CallbackListener listener2 : listeners) {
                    listener2.onAdCompleted();
                }
            }

            @Override
            public void onAdExposed() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdExposed();
                }
                for (CallbackListener listener2 : listeners) {
                    listener2.onAdExposed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onSkippedVideo();
                }
                for (CallbackListener listener2 : listeners) {
                    listener2.onSkippedVideo();
                }
            }

            @Override
            public void onCancel(CodeLabel cause) {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onCancel(cause);
                }

                // The loop variable shadows the field here, which the qualified access above
                // avoids.
                for (CallbackListener listener : listeners) {
                    listener.onCancel(cause);
                }
            }

            @Override
            public void onAdPlayed() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdPlayed();
                }
                for (CallbackListener listener2 : listeners) {
                    listener2.onAdPlayed();
                }
            }

            @Override
            public void onAdSkipped() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdSkipped();
                }
                for (CallbackListener listener2 : listeners) {
                    listener2.onAdSkipped();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdClosed();
                }
                for (CallbackListener listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // The error string reaches every listener unchanged; msg is built from the
                // position id only.
                String msg = AdLoaderWrapper.this.adCore.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});

                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdFailed(error);
                }

                for (CallbackListener listener : listeners) {
                    listener.onAdFailed(error);
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String msg = AdLoaderWrapper.this.adCore.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});


                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdLoaded();
                }
                for (CallbackListener listener2 : listeners) {
                    listener2.onAdLoaded();
                }
            }
        };
        // All ad events from the manager flow through the relay above.
        adCore = new AdRequestManager2(context, slotConfig, adConfig, input);
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // Set before the asynchronous result, so isLoaded is true even if the cache later answers
        // false.
        this.loaded = true;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String msg = adCore.getPositionId() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The cache receives this wrapper and reports back with a Boolean.
        AdCache.getInstance().loadAsync(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean isConfirmed) {
                // A null result would throw NullPointerException on unboxing.
                if (isConfirmed) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = adCore.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = adCore.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // On false, resetAndReload is posted to the main thread instead of being run
                    // inside the callback.
                    MainThreadPoster.post(adCore::resetAndReload);
                }
            }
        });

    }

    public void show(Activity activity, ConfigState adConfig) {
        adCore.loadAd(activity, adConfig);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void release() {
        adCore.reloadAd();
    }

    /**
     * 设置回调监听器
     *
     * @param listener 广告事件监听器
     */
    public void setListener(CallbackListener listener) {
        // Replaces the primary listener; null stops primary delivery while added listeners keep
        // receiving events.
        this.listener = listener;
    }

    public void pause() {
        adCore.runInBackground();
    }

    public void resume() {
        adCore.reportState();
    }

    public void addListener(CallbackListener input) {
        listeners.add(input);
    }

    public void reload() {
        // Cleared before the cache request, the reverse of loadAd.
        this.loaded = false; // 重置加载状态
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String msg = adCore.getPositionId() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdCache.getInstance().loadAsync(this, new ResultCallback<Boolean>() {

            @Override
            public void onResult(Boolean isConfirmed) {
                if (isConfirmed) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = adCore.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = adCore.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Unlike loadAd, a false answer here posts reportState, not resetAndReload.
                    MainThreadPoster.post(adCore::reportState);
                }
            }
        });

    }

    public void stop() {
        adCore.showDebugToast();
    }

    /**
     * Returns the manager's slot config as a ConfigState.
     */
    public ConfigState getAdConfig() {
        return adCore.getSlotConfig();
    }

    public void attach(Activity activity) {
        adCore.preloadAd(activity);
    }

    public String getAdUnitId() {
        return adCore.getPositionId();
    }

    public void showInActivity(Activity activity) {
        adCore.showAd(activity, -1);
    }

    public AdConfig3 getAdInfo() {
        return adCore.getLoaderInfo();
    }

    public AdLoader getAdLoader() {
        return adCore.getAdLoader();
    }

    public void recycle() {
        adCore.refreshLoader();
    }

}

/*
 * Wraps a Baidu CpuAdView content feed in a FrameLayout and forwards the view's callbacks to a
 * state listener, to analytics events and to the builder's ContentEventListener. createView must
 * run first: it builds the container, then loadAd creates the CpuAdView from the builder's source
 * id, scene and web parameters, requests data and attaches the view. pause, resume, requestData2,
 * onKeyBackDown and destroy only forward to that view and do nothing before it exists. The
 * requested flag is shared between loadAd and the content impression callback so that one extra
 * analytics event goes out on the first content impression after each load.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class CpuAdController implements LoadingListener {

    private final static String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Supplies source id, scene, web request parameters, the listener that receives forwarded
     * events and the content config attached to analytics events; each callback reads it through
     * getConfig.
     */
    private final CpuAdRequestBuilder config;
    /**
     * Set to true by loadAd and cleared by the first content impression after it, marking that the
     * load-level analytics event has not yet been sent.
     */
    private boolean requested;
    /**
     * Created by createView; loadAd adds the new CpuAdView to it only when it is non-null.
     */
    private FrameLayout container;
    /**
     * May stay null, since every callback checks it before use; it is read when a callback fires,
     * so setLoading may come before or after createView.
     */
    private StateListener loadingListener;
    /**
     * Null until createView runs, and replaced by each later createView call.
     */
    private CpuAdView cpuAdView;

    public CpuAdController(CpuAdRequestBuilder config) {
        this.config = config;
    }

    /**
     * Static accessor that the anonymous listener in loadAd uses to reach the builder of the
     * enclosing controller.
     */
    public static CpuAdRequestBuilder getConfig(unnamed.CpuAdController cpuAdController) {
        long timeMillis = System.currentTimeMillis();
        CpuAdRequestBuilder config = cpuAdController.config;
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Sets the requested flag before building the view so that the first content impression of
     * this load can see it. It then creates the CpuAdView with a listener that handles every
     * callback, starts the data request and adds the view to the container.
     */
    private void loadAd(Context context) {
        long timeMillis = System.currentTimeMillis();
        requested = true;
        // The callbacks read the state listener and builder through the static accessors on each
        // call, so they always see the controller's current fields.
        CpuAdView.CpuAdViewInternalStatusListener cpuAdViewInternalSourceInfo = new CpuAdView.CpuAdViewInternalStatusListener() {

            @Override
            public void loadDataError(String message) {
                long timeMillis = System.currentTimeMillis();
                Logger2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                // Reports the error to the state listener with code 0, then passes the raw message
                // on to the builder's event listener.
                if (getLoadingListener(CpuAdController.this) != null)
                    getLoadingListener(CpuAdController.this).changeError(0);

                ContentEventListener sourceInfo = getConfig(CpuAdController.this).getSourceInfo();
                if (sourceInfo != null)
                    sourceInfo.loadDataError(message);

                long cost = System.currentTimeMillis() - timeMillis;
                if (cost > 1717410530773L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long timeMillis = System.currentTimeMillis();
                Logger2.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Hands the builder's content config to ActivityLifecycleTracker before forwarding
                // the click; the content click does the same.
                ActivityLifecycleTracker.setConfig(getConfig(CpuAdController.this).getConfig());

                ContentEventListener sourceInfo = getConfig(CpuAdController.this).getSourceInfo();
                if (sourceInfo != null)
                    sourceInfo.onAdClick();

                long cost = System.currentTimeMillis() - timeMillis;
                if (cost > 1717410530773L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdImpression(String success) {
                long timeMillis = System.currentTimeMillis();
                // Both ad and content impressions report state 4 to the state listener.
                if (getLoadingListener(CpuAdController.this) != null)
                    getLoadingListener(CpuAdController.this).changeLoading(4);
                Logger2.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + success);

                ContentEventListener sourceInfo = getConfig(CpuAdController.this).getSourceInfo();
                if (sourceInfo != null)
                    sourceInfo.onAdImpression(success);

                long cost = System.currentTimeMillis() - timeMillis;
                if (cost > 1717410530773L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentClick() {
                long timeMillis = System.currentTimeMillis();
                Logger2.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A content click sends one analytics event carrying the config, in addition to
                // forwarding the click.
                Analytics.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(getConfig(CpuAdController.this).getConfig()).send();
                ActivityLifecycleTracker.setConfig(getConfig(CpuAdController.this).getConfig());

                ContentEventListener sourceInfo = getConfig(CpuAdController.this).getSourceInfo();
                if (sourceInfo != null)
                    sourceInfo.onContentClick();

                long cost = System.currentTimeMillis() - timeMillis;
                if (cost > 1717410530773L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentImpression(String contentImpression) {
                long timeMillis = System.currentTimeMillis();
                if (getLoadingListener(CpuAdController.this) != null)
                    getLoadingListener(CpuAdController.this).changeLoading(4);
                Logger2.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + contentImpression);

                // the impression argument carries a count; fall back to one
                int s = 1;
                // Worked cases: "3" gives s = 3 and three events below; null or "abc" makes
                // parseInt throw NumberFormatException, which is caught and leaves 1; "0" or "-2"
                // parse normally and send no per-impression event.
                try {
                    s = Integer.parseInt(contentImpression);
                } catch (Exception ignored) {
                }

                // Only the first content impression after loadAd sends this event. Clearing the
                // flag stops later impressions from sending it, and requestData2 never sets the
                // flag again, so refreshing does not repeat it.
                if (isRequested(CpuAdController.this)) {
                    Analytics.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(getConfig(CpuAdController.this).getConfig()).send();
                    setRequested(CpuAdController.this, false);
                }

                // Sends one event per counted impression, each built fresh with the current
                // config.
                for (int i = 0; i < s; i++) {
                    Analytics.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(getConfig(CpuAdController.this).getConfig()).send();
                }

                // Forwards the original string, not the parsed count.
                ContentEventListener sourceInfo = getConfig(CpuAdController.this).getSourceInfo();
                if (sourceInfo != null)
                    sourceInfo.onContentImpression(contentImpression);

                long cost = System.currentTimeMillis() - timeMillis;
                if (cost > 1717410530773L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long timeMillis = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - timeMillis;
                if (cost > 1717410530773L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                long timeMillis = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - timeMillis;
                if (cost > 1717410530773L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        cpuAdView = new CpuAdView(context, config.getSourceId(), config.getScene(), config.buildWebRequestParam(), cpuAdViewInternalSourceInfo);
        // The data request starts before the view joins the container; if the container were null,
        // the view would stay detached.
        cpuAdView.requestData();
        if (container != null) {
            container.addView(cpuAdView);
        }
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter used by the content impression callback; it returns the value it was given,
     * not the previous flag.
     */
    public static boolean setRequested(CpuAdController cpuAdController, boolean requested) {
        long timeMillis = System.currentTimeMillis();
        cpuAdController.requested = requested;
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requested;
    }

    public static boolean isRequested(CpuAdController cpuAdController) {
        long timeMillis = System.currentTimeMillis();
        boolean requested = cpuAdController.requested;
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requested;
    }

    /**
     * Static accessor for the callbacks; it may return null when setLoading was never called.
     */
    public static StateListener getLoadingListener(CpuAdController cpuAdController) {
        long timeMillis = System.currentTimeMillis();
        StateListener loadingListener = cpuAdController.loadingListener;
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadingListener;
    }

    /**
     * Forwards to the view's onPause; does nothing before createView.
     */
    public void pause() {
        long timeMillis = System.currentTimeMillis();
        if (cpuAdView != null)
            cpuAdView.onPause();
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the view's onResume; does nothing before createView.
     */
    public void resume() {
        long timeMillis = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public CpuAdView getCpuAdView() {
        long timeMillis = System.currentTimeMillis();
        CpuAdView cpuAdView = this.cpuAdView;
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuAdView;
    }

    /**
     * Asks the existing view for fresh data without creating a new view or setting the requested
     * flag; does nothing before createView.
     */
    public void requestData2() {
        long timeMillis = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.requestData();
        }
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when no view exists; otherwise returns the view's own answer on whether it
     * handled the key.
     */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        long timeMillis = System.currentTimeMillis();
        boolean isKeyBackDown = cpuAdView != null && cpuAdView.onKeyBackDown(keyCode, event);
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isKeyBackDown;
    }

    /**
     * Forwards to the view's onDestroy; the field keeps its reference afterwards.
     */
    public void destroy() {
        long timeMillis = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call makes a new container and a new view. The container is assigned before loadAd so
     * that the new view is added to it, and the container, not the view, is returned for the
     * caller to place in its layout.
     */
    public View createView(Context context) {
        long timeMillis = System.currentTimeMillis();
        container = new FrameLayout(context);
        loadAd(context);
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public void setLoading(StateListener loading) {
        long timeMillis = System.currentTimeMillis();
        this.loadingListener = loading;
        long cost = System.currentTimeMillis() - timeMillis;
        if (cost > 1717410530773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

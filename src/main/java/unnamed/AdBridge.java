/*
 * Bridges JSON requests to an ad provider. loadAd creates and caches one AdComponent per key read
 * from the config, then relays each listener event to the caller's AdCallback2 as a JSON string
 * carrying the key and a numeric event code. showAd displays a cached component only after its
 * loaded flag becomes true, and runAfterAd parks a Runnable that runs once the provider reports a
 * success result. Show and queue work is posted to the main thread and skipped once destroy has
 * been called. Two static fields, failed and lastShowTime, are shared across all instances and
 * track whether a shown ad has since closed.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdBridge {

    /**
     * Components by key. Only loadAd fills this map and nothing here removes entries, so later
     * loads of the same key reuse the cached component.
     */
    private HashMap<String, AdComponent> adViews = new HashMap<>();
    /**
     * Per-key loaded flag. loadAd resets it to false on every call and onAdLoaded sets it true,
     * which is the condition showAd checks.
     */
    private HashMap<String, Boolean> loadedMap = new HashMap<>();
    /**
     * Holds at most one waiting Runnable per key, so a second runAfterAd for the same key replaces
     * the first. The entry is cleared on a success result after running, or when the ad is shown
     * without running.
     */
    private HashMap<String, Runnable> pendingActions = new HashMap<>();

    /**
     * Once true, queueAction and dispatchShow return early, while loading, hiding and stopping
     * still proceed.
     */
    private boolean destroyed;

    /**
     * Static, so it is shared by every bridge. It is set true when any ad is shown, and cleared on
     * a non-success result or when onAdClosed consumes it.
     */
    private static boolean failed;

    /**
     * Milliseconds from System.currentTimeMillis, written only when a close follows a show.
     */
    private static long lastShowTime = 0L;

    private Activity activity;

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdBridge(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only sets the flag; cached components and pending actions are kept.
     */
    public void destroy() {
        destroyed = true;
    }

    /**
     * Returns true only when the config names a key that loadAd has already cached. A null config
     * or an empty key yields false.
     */
    public boolean hideAd(JSONObject adInfo) {
        if (adInfo == null) {
            return false;
        }
        String adKey = adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adKey)) {
            return false;
        }
        AdComponent adView = adViews.get(adKey);
        if (adView != null) {
            adView.hide();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Same lookup as hideAd, but calls stop on the component instead of hide.
     */
    public boolean stopAd(JSONObject adInfo) {
        if (adInfo == null) {
            return false;
        }
        String adKey = adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adKey)) {
            return false;
        }
        AdComponent adView = adViews.get(adKey);
        if (adView != null) {
            adView.stop();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Runs on the main thread via runAfterAd. The action is stored before prepare is called, so an
     * onAdResult fired from inside prepare still finds it.
     */
    private void queueAction(String adKey, Runnable runnable, AdComponent adView) {
        if (destroyed) {
            return;
        }
        pendingActions.put(adKey, runnable);
        adView.prepare(activity);
    }

    private void dispatchShow(int displayMode, JSONObject config, AdComponent adView) {
        if (destroyed) {
            return;
        }
        // Prefers the activity currently on top so the ad attaches to what the user sees, and
        // falls back to the constructor's activity when none is reported.
        Activity visibleActivity = ActivityUtils.getTopActivity();
        if (visibleActivity == null) {
            visibleActivity = activity;
        }

        // Mode 1 hands the whole config to the provider. Any other value shows the component
        // directly, muted only if the config's boolean flag is present and true.
        if (displayMode == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(visibleActivity, config, adView);
        } else {
            boolean mute = config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adView.getParams().setMuted(mute);
            adView.show(visibleActivity);
        }
    }


    /**
     * Does nothing if the key has no cached component or its load has not finished, and the caller
     * gets no error in either case.
     */
    public void showAd(JSONObject config) throws JSONException {
        if (adViews == null) {
            return;
        }
        String adKey = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int displayMode = config.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent adView = adViews.get(adKey);
        if (adView == null) return;
        // Boolean.TRUE.equals treats a missing entry (null) as not loaded instead of failing on
        // unboxing.
        if (Boolean.TRUE.equals(loadedMap.get(adKey))) {
            // The show runs later on the main thread, so displayMode and config are captured as
            // they were at call time.
            MainThreadPoster.post(() -> {
                dispatchShow(displayMode, config, adView);
            }, false);

        }
    }


    /**
     * Requires the key to be cached already; otherwise the runnable is dropped without being
     * stored.
     */
    public void runAfterAd(JSONObject config, Runnable runnable) {
        if (config == null) {
            return;
        }
        if (adViews == null) {
            return;
        }
        String adKey = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent adView = adViews.get(adKey);
        if (adView == null) return;
        MainThreadPoster.post(() -> {
            queueAction(adKey, runnable, adView);
        }, false);
    }


    /**
     * Returns the cached or newly created component, or null for a null config. Each call resets
     * the loaded flag, so a repeat call for a cached key needs onAdLoaded to fire again before
     * showAd will display it.
     */
    public AdComponent loadAd(JSONObject config, AdCallback2 callback) throws JSONException {
        if (config == null) {
            return null;
        }
        if (adViews == null) {
            return null;
        }
        String adKey = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // One payload object is shared by every callback of this load, so fields put by one event
        // remain in later ones. For example, after a code 5 result the message field still appears
        // in the following close event.
        JSONObject callbackPayload = new JSONObject();
        callbackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adKey);
        AdComponent component = adViews.get(adKey);
        // Set before creating or loading, so a load that completes synchronously still ends with
        // true.
        loadedMap.put(adKey, false);
        // The listener and request are built only for a new key; a cached component just reloads
        // at the end.
        if (component == null) {
            AdRequest request = new AdRequest();
            request.setActivity(activity);
            request.setAdKey(adKey);
            AdListener listener = new AdListener() {
                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        // Event codes written to the same payload field are: 1 loaded, 2 failed, 3
                        // clicked, 4 shown, 5 non-success result, 6 closed, 7 video finished, 8
                        // reward finished, 9 skipped, 10 stimulate success.
                        callbackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callback.call(callbackPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    // Drops any waiting action without running it, so an action runs only if the
                    // success result arrives before the show.
                    Runnable pendingRunnable = pendingActions.get(adKey);
                    if (pendingRunnable != null) {
                        pendingActions.remove(adKey);
                    }

                    try {
                        callbackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.call(callbackPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Marks that an ad has been shown; onAdClosed uses this to decide whether to
                    // stamp lastShowTime.
                    failed = true;

                    // Reporting happens only when that constant starts with the decoded prefix.
                    // Each report looks the component up again from adViews by key.
                    if (AppConstants6.stringConstant42.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion sensors = SensorsMustangAD.Companion;
                        sensors.getInstance().reportShow(adViews.get(adKey));
                        sensors.getInstance().reportImpression(adViews.get(adKey));
                        sensors.getInstance().reportShowWithPosition(adViews.get(adKey), adKey);
                    }
                }

                @Override
                public void onAdResult(AdResultData adResultData) {
                    super.onAdResult(adResultData);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    // Compares against the provider's success code. A match runs and clears the
                    // pending action without notifying the callback, while any other code reports
                    // event 5 with the message and clears failed.
                    if (adResultData.getCode()
                            == ComponentManager.Companion.getInstance().getCodes().getSuccessCode()) {

                        Runnable pendingRunnable = pendingActions.get(adKey);
                        if (pendingRunnable != null) {
                            pendingRunnable.run();
                            pendingActions.remove(adKey);
                        }
                    } else {
                        try {
                            callbackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            callbackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResultData.getMessage());
                            callback.call(callbackPayload.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        failed = false;
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Setting the flag before the callback lets a showAd issued from within the
                    // callback succeed.
                    loadedMap.put(adKey, true);

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        callbackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callback.call(callbackPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        callbackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callback.call(callbackPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdSkipped() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        callbackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.call(callbackPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onRewardFinished() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        callbackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callback.call(callbackPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onVideoFinished() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        callbackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callback.call(callbackPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        callbackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callback.call(callbackPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A close counts only after a show. The flag is consumed here, so a second
                    // close without a new show leaves lastShowTime unchanged.
                    if (failed) {
                        failed = false;
                        lastShowTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String errorLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;

                    try {
                        // Failure reports code 2 only; msg is not added to the payload.
                        callbackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callback.call(callbackPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            };
            // Type 1 with both fractions present takes the sized path. A missing fraction (read as
            // -1) or any other type falls through to createAd.
            int adType = config.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (adType == 1) {
                // Container sized as fractions of the screen
                double width = config.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double height = config.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (width != -1 && height != -1) {
                    FrameLayout containerView = new FrameLayout(activity);
                    containerView.setLeft(0);
                    // Fractions scale the screen size. For example, width 0.5 on a 1080-pixel-wide
                    // screen gives right edge 540, and height 0.3 on 1920 gives bottom 576. The
                    // int cast truncates toward zero.
                    containerView.setRight((int) (ScreenUtils.getScreenWidth() * width));
                    containerView.setTop(0);
                    containerView.setBottom((int) (ScreenUtils.getScreenHeight() * height));
                    request.setContainer(containerView);

                    // The sized component is built from the config and listener, not from request.
                    // The method returns before component.load(), so this path does not start a
                    // load here.
                    component = ComponentManager.Companion.getInstance()
                            .getAdProvider().createSizedAd(activity, config, listener);
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey;
                    adViews.put(adKey, component);
                    return component;
                }
            }

            // The default path passes request, which carries the constructor's activity and the
            // key.
            component = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, listener);
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey;
            adViews.put(adKey, component);
        }
        // Runs for both a freshly created and a cached component.
        component.load();
        return component;
    }


    public static boolean isFailed() {
        return failed;
    }

    public static long getLastShowTime() {
        return lastShowTime;
    }

    /**
     * Stores and returns the new value, so callers can set and read it in one expression.
     */
    public static boolean setFailed(boolean failed) {
        AdBridge.failed = failed;
        return AdBridge.failed;
    }

    public static long setLastShowTime(long lastShowTime) {
        AdBridge.lastShowTime = lastShowTime;
        return AdBridge.lastShowTime;
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect this bridge directly;
     * the same holds for the two accessors below.
     */
    public static HashMap getPendingActions(AdBridge adBridge) {
        return adBridge.pendingActions;
    }

    public static HashMap getAdViews(AdBridge adBridge) {
        return adBridge.adViews;
    }

    public static HashMap getLoadedMap(AdBridge adBridge) {
        return adBridge.loadedMap;
    }

}

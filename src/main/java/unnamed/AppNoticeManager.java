/*
 * Singleton that gates app access on server flags. The unusable, logout and cache flags are first
 * loaded from preferences and later replaced by handleResponse. requireAccess answers each
 * StateCallback in one of three ways: true right after starting a notice activity, false, or later
 * by queueing it in pendingCallbacks until handleResponse runs. Callbacks that see the logout tip
 * while caching is on stay in displayedCallbacks until unregister finishes them or starts the
 * privacy flow for the activity saved by register. Every method also times itself and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppNoticeManager {
    /**
     * When true, requireAccess and register stop at once. It is set from preferences in the
     * constructor and from response.isHidden in storeFlags.
     */
    private boolean appUnusable = false;
    private boolean noticeShown = false;
    /**
     * Mirrors response.isFavorite once saveCacheState runs. Together with appUnusable, it decides
     * isBlocked.
     */
    private boolean logoutRequired; // 默认不注销
    /**
     * Mirrors response.isCacheable. It decides whether callbacks shown the logout tip are kept for
     * unregister and whether register keeps its arguments.
     */
    private boolean cacheEnabled; // 默认不使用缓存

    /**
     * 实例
     */
    private static volatile AppNoticeManager instance;

    /**
     * Callbacks waiting for the first successful response. notifyPending empties this list on both
     * failure and success.
     */
    private List<StateCallback> pendingCallbacks;
    /**
     * Callbacks that saw the logout tip while caching was on. unregister either finishes them with
     * onFinished or drops them.
     */
    private List<StateCallback> displayedCallbacks;
    private Activity activity;
    private AdEventListener3 callback;
    /**
     * The last response with status 200. While it is null, requireAccess may queue callbacks
     * instead of answering them.
     */
    private ContentRecord response;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AppNoticeManager() {
        // Missing keys read as false, so a fresh install starts usable, with no logout and no
        // caching.
        PrefsStore prefsStore = new PrefsStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        appUnusable = prefsStore.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        prefsStore = new PrefsStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutRequired = prefsStore.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        cacheEnabled = prefsStore.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<StateCallback>());
        displayedCallbacks = Collections.synchronizedList(new ArrayList<StateCallback>());
    }

    /**
     * 展示登出提示
     */
    private void showLogoutTip() {
        // Start time for the timing check at the end of the method; the same pattern repeats in
        // the methods below.
        long l = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        noticeShown = true;
        LogoutTipActivity.start(SdkBootstrap.getApplication());
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * contentUrl and contentId are read from the response field, not a parameter, so
     * handleResponse must assign this.response before calling this method.
     */
    private void storeFlags(boolean unusable) {
        long l = System.currentTimeMillis();
        appUnusable = unusable;
        PrefsStore prefsStore = new PrefsStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefsStore.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), unusable);
        prefsStore.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.contentUrl);
        prefsStore.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.contentId);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AppNoticeManager getInstance() {
        long l = System.currentTimeMillis();
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check under the lock keeps concurrent first calls from
        // building two instances.
        if (instance == null) {
            try {
                synchronized (AppNoticeManager.class) {
                    if (instance == null) {
                        instance = new AppNoticeManager();
                    }
                }
            } catch (Throwable e) {
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1717410525042l) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        AppNoticeManager logoutManager = instance;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoutManager;
    }

    /**
     * 展示应用不可用提示
     */
    private void showUnusableNotice() {
        long l = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        noticeShown = true;
        AppUnusableNoticeActivity.start(SdkBootstrap.getApplication());
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyPending(boolean log) {
        long l = System.currentTimeMillis();
        List<StateCallback> snapshot;
        // The list is copied and cleared under its lock, and the callbacks run outside the lock. A
        // callback that adds to pendingCallbacks again is therefore not part of this pass, and no
        // lock is held while callback code runs.
        synchronized (pendingCallbacks) {
            snapshot = new ArrayList<StateCallback>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (StateCallback pending : snapshot) {
            pending.onStateChanged(log);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyResponseFlags(ContentRecord response) {
        long l = System.currentTimeMillis();
        // Maps isFavorite to logout, isCacheable to caching, and a null timestamp to 0. For
        // example, favorite=true, cacheable=false and timestamp=null saves (true, false, 0).
        saveCacheState(response.isFavorite, response.isCacheable, response.timestamp != null ? response.timestamp : 0L);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(ContentRecord response) {
        long l = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null response, or any status other than 200, releases every queued callback with false
        // and leaves the stored flags and response unchanged.
        if (response == null || response.statusCode != 200) {
            notifyPending(false);
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response == null ? null : response.statusCode));
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1717410525042l) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.response = response;
        // Order matters: the flags are persisted, and saveCacheState updates cacheEnabled, before
        // the branch below reads it.
        storeFlags(response.isHidden);
        applyResponseFlags(response);
        // With nothing queued, no notice is shown here; the new flags take effect at the next
        // requireAccess.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            if (response.isHidden) {
                showUnusableNotice();
            } else if (response.isFavorite) {
                // Example: favorite=true, cacheable=true and two queued callbacks copies both into
                // displayedCallbacks, shows the tip once, and then calls each with true.
                if (cacheEnabled) {
                    for (StateCallback pending : pendingCallbacks) {
                        displayedCallbacks.add(pending);
                    }
                }
                showLogoutTip();
            }

            // Queued callbacks get true exactly when a notice was started above, and false
            // otherwise.
            notifyPending(response.isHidden || response.isFavorite);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBlocked() {
        long l = System.currentTimeMillis();
        boolean log = appUnusable || logoutRequired;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return log;
    }

    public boolean isNoticeShown() {
        long l = System.currentTimeMillis();
        boolean noticeShown = this.noticeShown;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return noticeShown;
    }

    public void setNoticeShown(boolean noticeShown) {
        long l = System.currentTimeMillis();
        this.noticeShown = noticeShown;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void register(final Activity activity, final AdEventListener3 callback) {
        long l = System.currentTimeMillis();
        // Ignored while the app is unusable or caching is off; any earlier saved activity and
        // listener stay in place.
        if (appUnusable) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1717410525042l) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!cacheEnabled) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1717410525042l) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.activity = activity;
        this.callback = callback;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void unregister(boolean useCache) {
        long l = System.currentTimeMillis();
        // With useCache set, a saved activity takes precedence: the privacy flow starts for it and
        // displayed callbacks are dropped without onFinished. Without a saved activity, each
        // displayed callback is finished.
        if (useCache) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().launchPrivacyFlow(activity, callback);
            } else {
                for (StateCallback displayed : displayedCallbacks) {
                    displayed.onFinished();
                }
            }
        }
        // Cleared in every case, so each register/unregister pair handles one round, and a second
        // unregister finds nothing to finish.
        displayedCallbacks.clear();
        activity = null;
        callback = null;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveCacheState(boolean requireLogout, boolean enableCache, long expireTime) {
        long l = System.currentTimeMillis();
        this.logoutRequired = requireLogout;
        this.cacheEnabled = enableCache;
        LogoutChecker.getInstance(SdkBootstrap.getApplication()).saveLogoutSettings(requireLogout, enableCache, expireTime);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order and the first match answers: unusable, then logout required,
     * then the AccountManager cached flag, then the queue condition, and otherwise false.
     */
    public void requireAccess(StateCallback callback) {
        long l = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appUnusable);
        if (appUnusable) {
            showUnusableNotice();
            // The callback is answered right after the notice activity starts, not when the user
            // closes it.
            callback.onStateChanged(true);
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1717410525042l) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (logoutRequired) {
            if (cacheEnabled) {
                // Kept only while caching is on, so that unregister can later finish or redirect
                // it.
                displayedCallbacks.add(callback);
            }
            showLogoutTip();
            callback.onStateChanged(true);
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1717410525042l) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (AccountManager.getInstance().getCachedFlag()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onStateChanged(false);
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1717410525042l) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The callback is queued only while online, with no successful response yet and the
        // privacy policy not enabled. Offline, or after a response has arrived, the caller gets
        // false instead.
        if (DeviceInfoUtils.isNetworkConnected(SdkBootstrap.getApplication().getApplicationContext()) && response == null && !PrivacyPolicyManager.getInstance().isPolicyEnabled()) {
            pendingCallbacks.add(callback);
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1717410525042l) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback.onStateChanged(false);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525042l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

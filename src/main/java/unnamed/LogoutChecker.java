/*
 * Decides whether the user should see a logout tip and shows it. A lazily created singleton wraps
 * one ApiRequest3; checkAsync first consults a stored flag and, only if that is false, issues a
 * GET whose JSON reply handleResponse parses, persists through saveLogoutSettings and reports to
 * the caller. showLogoutTip chains an access check from AppNoticeManager into checkAsync before
 * starting LogoutTipActivity. Each method times itself in a finally block and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutChecker {

    /**
     * Receives the outcome of checkAsync, either at once from the stored flag or later from the
     * network reply.
     */
    public interface Callback2 {
        void onResult(boolean logoutRequired);
    }

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile LogoutChecker instance;
    private final ApiRequest3 dataSource;
    private static final String encodedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keeps only the application context, so the singleton does not hold on to whichever Activity
     * first asked for it.
     */
    private LogoutChecker(Context context) {
        this.dataSource = new ApiRequest3(context.getApplicationContext());
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both passed the first test from building two instances.
     */
    public static LogoutChecker getInstance(Context context) {
        long startedAt = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (LogoutChecker.class) {
                    if (instance == null) {
                        instance = new LogoutChecker(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1717410524776L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A stored true short-circuits the request and answers synchronously; otherwise the callback
     * fires only when the GET listener delivers data.
     */
    public void checkAsync(Callback2 callback) {
        long startedAt = System.currentTimeMillis();
        try {
            PrefsStore prefs = new PrefsStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                callback.onResult(true);
                return;
            }
            // No error listener is passed, so the callback is invoked only from the success path
            // of this request.
            dataSource.sendGet(data -> handleResponse(callback, data), null);
        } finally {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1717410524776L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * optBoolean and optLong fall back to false and 0 when a field is missing or has the wrong
     * type. For example, a reply whose first flag is true, second absent and number 7 saves (true,
     * false, 7) and reports true. The caller receives the first flag only, not the force flag.
     */
    private void handleResponse(Callback2 callback, JSONObject data) {
        long startedAt = System.currentTimeMillis();
        try {
            boolean success = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            boolean forceLogout = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // the version is only stored while the switch is on
            long remoteVersion = success ? data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) : 0L;
            saveLogoutSettings(success, forceLogout, remoteVersion);
            callback.onResult(success);
        } finally {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1717410524776L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads one boolean from the same named preference store, defaulting to false when nothing has
     * been saved yet.
     */
    public boolean isLogoutRequired() {
        long startedAt = System.currentTimeMillis();
        try {
            PrefsStore prefs = new PrefsStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } finally {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1717410524776L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes the three values one after another into a freshly opened store. Because the method is
     * public, callers can also set them directly without a server reply.
     */
    public void saveLogoutSettings(boolean switchOn, boolean forceNotifyAgain, long version) {
        long startedAt = System.currentTimeMillis();
        try {
            Context appContext = SdkBootstrap.getApplication();
            PrefsStore prefs = new PrefsStore(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), switchOn);
            prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceNotifyAgain);
            prefs.setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        } finally {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1717410524776L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The activity is captured by both nested callbacks and stays referenced until the
     * asynchronous check completes.
     */
    public void showLogoutTip(Activity activity) {
        long startedAt = System.currentTimeMillis();
        try {
            AppNoticeManager.getInstance().requireAccess(new StateCallback() {

                @Override
                public void onStateChanged(boolean isForbidden) {
                    long startedAt2 = System.currentTimeMillis();
                    try {
                        // When access is forbidden, no check is made and no tip is shown.
                        if (isForbidden) {
                            return;
                        }
                        LogoutChecker.this.checkAsync(logoutRequired -> {
                            long startedAt3 = System.currentTimeMillis();
                            try {
                                // The tip opens only for a true result, so a failed or empty reply
                                // leaves the screen unchanged.
                                if (logoutRequired) {
                                    LogoutTipActivity.start(activity);
                                }
                            } finally {
                                long elapsed = System.currentTimeMillis() - startedAt3;
                                if (elapsed > 1717410524776L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } finally {
                        long elapsed = System.currentTimeMillis() - startedAt2;
                        if (elapsed > 1717410524776L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onFinished() {
                    long startedAt2 = System.currentTimeMillis();
                    try {
                    } finally {
                        long elapsed = System.currentTimeMillis() - startedAt2;
                        if (elapsed > 1717410524776L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1717410524776L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes both listeners straight to a POST on the shared request object; unlike checkAsync,
     * nothing from the reply is stored here.
     */
    public void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startedAt = System.currentTimeMillis();
        try {
            dataSource.sendPost(listener, errorListener);
        } finally {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1717410524776L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}

/*
 * Obtains a device advertising identifier, keeps it in memory and in a preferences store, and
 * reports how the fetch went as an analytics event. Callers use getInstance and then
 * getIdentifier. That method either delivers a cached id and starts a background refresh, or
 * records a start time and begins an asynchronous fetch. fetchIdentifier picks one of two provider
 * helpers from the app config. Their callbacks feed reportResult and onIdReady, which update
 * stats, persist the id and schedule a login. The static requestStartTime marks an asynchronous
 * fetch in flight, and reportResult clears it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdLoader {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed loader
     * to other threads.
     */
    private static volatile DeviceIdLoader instance;
    /**
     * Loaded from the store at construction and replaced only by sync-mode successes; asynchronous
     * results are persisted but not stored here. A null or empty value makes getIdentifier fall
     * through to a new fetch.
     */
    private String cachedId;
    // -1 while no identifier request is running
    public static long requestStartTime = -1;
    /**
     * Set by the first loadIdentifiers call and not cleared anywhere here, so each instance runs
     * at most one background refresh.
     */
    private boolean loading = false;
    private PrefsStore prefs;
    /**
     * Read from the store at construction; once true, reportResult skips the analytics event.
     */
    private boolean reported;
    /**
     * Set when a 500 result arrives while the network is up; getIdentifier then skips the
     * asynchronous fetch and only schedules a login plus a background refresh.
     */
    private boolean needsRetry;

    /**
     * Opens the preferences store and restores the cached id and both flags; a missing flag reads
     * as false.
     */
    public DeviceIdLoader(Context context) {
        prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        needsRetry = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Runs a sync-mode fetch with no callback, so its results only refresh the cache and store and
     * are never reported or passed to callers.
     */
    private void loadIdentifiers(Context context) {
        long startTime = System.currentTimeMillis();
        if (loading) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            // Prints the elapsed time only when it exceeds the fixed threshold; nothing else in
            // the method depends on this check.
            if (elapsedTime > 1717410525017L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loading = true;
        fetchIdentifier(context, true, null);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the outcome with its duration, clears requestStartTime, and sends one analytics event
     * unless one was already sent. Duration uses the elapsedRealtime clock: a start of 1000 and a
     * current value of 3500 give 2500 ms.
     */
    private void reportResult(Context context, int statusCode, String message) {

        long startTime = System.currentTimeMillis();
        long realtime = SystemClock.elapsedRealtime() - requestStartTime;

        AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + realtime + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        // Cleared before the reported check, so a later getIdentifier can start a new fetch even
        // when no event is sent.
        requestStartTime = -1L;
        if (this.reported) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717410525017L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The payload holds the duration and a success flag that is true only for status 200. It
        // also holds the id message on success, or a failure reason otherwise.
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), realtime);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode == 200);
            if (statusCode != 200) {
                // This default reason covers any status not matched below; 500 and four specific
                // codes each get their own text, for example 1008613 takes the third case.
                String failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (statusCode == 500) {
                    failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    switch (statusCode) {
                        case 1008611:
                            failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 1008612:
                            failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 1008613:
                            failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 1008615:
                            failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                    }
                }
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), failReason);
            } else {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            }
        } catch (JSONException e) {
            // A put failure is only printed; the partly filled object is still sent.
            e.printStackTrace();
        }
        AnalyticsTracker2.getInstance().reportEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        // The flag is written to the store as well as kept in memory.
        this.prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        this.reported = true;
        // A 500 result marks a retry only while the network is reachable. Without a network
        // nothing is marked, and the next getIdentifier call fetches again, sending no new event.
        if (statusCode == 500) {
            if (NetworkUtils2.isNetworkAvailable(context)) {
                this.needsRetry = true;
                this.prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The unsynchronized null test keeps later calls lock-free, and the second test inside the
     * lock stops two threads from both constructing. Only the call that creates the instance uses
     * its context.
     */
    public static DeviceIdLoader getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (DeviceIdLoader.class) {
                    if (instance == null) {
                        instance = new DeviceIdLoader(context);
                    }
                }
            } catch (Throwable e) {
                long l = System.currentTimeMillis() - start;
                if (l > 1717410525017L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long l = System.currentTimeMillis() - start;
        if (l > 1717410525017L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static accessor that gives the anonymous callbacks in fetchIdentifier access to the loader's
     * store.
     */
    public static PrefsStore getPrefs(DeviceIdLoader context) {
        long start = System.currentTimeMillis();

        PrefsStore prefsStore = context.prefs;
        long l = System.currentTimeMillis() - start;
        if (l > 1717410525017L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefsStore;
    }

    /**
     * Forwards to onIdReady; the asynchronous success callbacks use it.
     */
    public static void finishWithId(DeviceIdLoader context, String id, Runnable callback) {
        long start = System.currentTimeMillis();

        context.onIdReady(id, callback);
        long l = System.currentTimeMillis() - start;
        if (l > 1717410525017L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs MiitHelper when isOaidDisabled returns true, when there is no app config, or when the
     * config's nickname is empty; otherwise OpenIdFetcher starts with the nickname. With sync
     * true, results only refresh the cache and store. With sync false, each outcome is reported,
     * and then either the callback runs or a login is scheduled.
     */
    private void fetchIdentifier(Context context, boolean sync, Runnable callback) {
        long startTime = System.currentTimeMillis();
        AdConfig4 appConfig = SdkBootstrap.getAppConfig();
        // isOaidDisabled returns false in every case, so the branch depends only on the config.
        if (isOaidDisabled() || appConfig == null || TextUtils.isEmpty(appConfig.getNickname())) {
            // A null manufacturer becomes a fixed fallback string; otherwise surrounding
            // whitespace is trimmed before the case-insensitive comparison.
            String lowerCase = Build.MANUFACTURER;
            if (lowerCase == null) {
                lowerCase = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                lowerCase = lowerCase.trim();
            }

            // For either of the two matched manufacturers no helper is started. An asynchronous
            // request is closed out with status 1008611, which clears requestStartTime, while a
            // sync refresh just returns.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(lowerCase)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(lowerCase)) {
                if (!sync) {
                    reportResult(context, 1008611, "");
                    AccountManager.getInstance().scheduleLogin(4);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1717410525017L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            MiitHelper miitHelper = new MiitHelper(new MiitHelper.ResultCallback() {
                @Override
                public void onError(int errorCode) {
                    long startTime = System.currentTimeMillis();
                    // Errors in a sync refresh are dropped; only a caller-started fetch reports
                    // the error code and schedules a login with argument 4.
                    if (!sync) {
                        notifyResult(DeviceIdLoader.this, context, errorCode, "");
                        AccountManager.getInstance().scheduleLogin(4);
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1717410525017L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(@NonNull String oaid) {
                    long startTime = System.currentTimeMillis();
                    // A sync success updates stats, the in-memory cache and the store, but runs no
                    // callback and schedules no login.
                    if (sync) {
                        SdkBootstrap.addStatParam(oaid);
                        setCachedId(DeviceIdLoader.this, oaid);
                        getPrefs(DeviceIdLoader.this).setString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        // Reports first, which clears requestStartTime, then onIdReady runs the
                        // callback and persists the id.
                        notifyResult(DeviceIdLoader.this, context, 200, oaid);
                        finishWithId(DeviceIdLoader.this, oaid, callback);
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1717410525017L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            miitHelper.getDeviceIds(context);
        } else {

            OpenIdFetcher openIdHelper = new OpenIdFetcher(new OpenIdFetcher.ResultCallback() {
                @Override
                public void onError(int errorCode) {
                    long startTime = System.currentTimeMillis();
                    if (!sync) {
                        notifyResult(DeviceIdLoader.this, context, errorCode, "");
                        AccountManager.getInstance().scheduleLogin(4);
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1717410525017L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(@NonNull String oaid) {
                    long startTime = System.currentTimeMillis();
                    if (sync) {
                        SdkBootstrap.addStatParam(oaid);
                        setCachedId(DeviceIdLoader.this, oaid);
                        getPrefs(DeviceIdLoader.this).setString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        notifyResult(DeviceIdLoader.this, context, 200, oaid);
                        finishWithId(DeviceIdLoader.this, oaid, callback);
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1717410525017L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // appConfig is non-null here because the first branch catches the null case.
            openIdHelper.start(context, appConfig.getNickname());
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from the callbacks to the private reportResult.
     */
    public static void notifyResult(DeviceIdLoader loader, Context context, int statusCode, String message) {
        long start = System.currentTimeMillis();
        loader.reportResult(context, statusCode, message);
        long l = System.currentTimeMillis() - start;
        if (l > 1717410525017L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false in every case, so it never forces the MiitHelper path on its own.
     */
    private boolean isOaidDisabled() {
        long start = System.currentTimeMillis();

        long l = System.currentTimeMillis() - start;
        if (l > 1717410525017L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Sets the in-memory id only and returns it unchanged; the callbacks write the store
     * separately.
     */
    public static String setCachedId(DeviceIdLoader context, String id) {
        long start = System.currentTimeMillis();

        context.cachedId = id;
        long l = System.currentTimeMillis() - start;
        if (l > 1717410525017L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Shared delivery step for cached and freshly fetched ids. It adds the id to stats, runs the
     * optional callback before persisting the id, then schedules a login with argument 3.
     */
    private void onIdReady(String id, Runnable callback) {
        long start = System.currentTimeMillis();

        SdkBootstrap.addStatParam(id);
        if (callback != null) {
            callback.run();
        }
        prefs.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        AccountManager.getInstance().scheduleLogin(3);
        long l = System.currentTimeMillis() - start;
        if (l > 1717410525017L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a cached id, delivers it at once and starts a background refresh. With a pending retry,
     * schedules a login and refreshes without running the callback. If a fetch is already in
     * flight, it returns and drops the callback. Otherwise it records the request time and begins
     * an asynchronous fetch.
     */
    public void getIdentifier(Context context, Runnable callback) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cachedId)) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedId);
            onIdReady(cachedId, callback);
            loadIdentifiers(context);
            long l = System.currentTimeMillis() - start;
            if (l > 1717410525017L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (needsRetry) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AccountManager.getInstance().scheduleLogin(4);
            loadIdentifiers(context);
            long l = System.currentTimeMillis() - start;
            if (l > 1717410525017L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (requestStartTime != -1) {
            long l = System.currentTimeMillis() - start;
            if (l > 1717410525017L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the fetch so later callers hit the in-flight check above until reportResult
        // clears it.
        requestStartTime = SystemClock.elapsedRealtime();
        fetchIdentifier(context, false, callback);
        long l = System.currentTimeMillis() - start;
        if (l > 1717410525017L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Records a one-way sequence of app lifecycle analytics events and sends each one as a JSON
 * payload through AnalyticsTracker.trackEvent. Every report method starts from buildEvent, which
 * stamps an event name, an integer stage and the cached isEnabled flag. Each method then adds
 * optional fields such as elapsed times, network type or referrer before sending. Static state
 * ties the calls together: currentState holds the last stage as a float, the mark methods fix
 * timestamps once, and AtomicBoolean latches let many events fire at most once per process.
 * Completion is order-dependent: reportComplete called before reportLaunch is held back, and
 * reportLaunch sends it afterwards.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvents {
    /**
     * Stages are floats so that sub-steps can sit between whole stages; for example, 2.21 falls
     * between STATE_TICK_22 and STATE_TICK_23. reportMessage and reportWarning compare
     * currentState numerically against these values, so the relative order of the constants
     * matters more than their exact values.
     */
    public static final float STATE_INIT = 1.0F;
    public static final float STATE_CREATE = 2.0F;
    public static final float STATE_TICK_21 = 2.1F;
    public static final float STATE_TICK_22 = 2.2F;
    public static final float STATE_TICK_23 = 2.3F;
    public static final float STATE_TICK_24 = 2.4F;
    public static final float STATE_TICK_25 = 2.5F;
    public static final float STATE_FOREGROUND = 3.0F;
    public static final float STATE_LAUNCH = 6.0F;
    public static final float STATE_COMPLETE = 7.0F;
    public static final float STATE_MESSAGE_LIMIT = 8.0F;
    public static final float STATE_WARNING = 9.0F;
    public static final float STATE_MESSAGE = 10.0F;

    /**
     * Starts at 0.0F, below STATE_INIT, so reportMessage and reportWarning send nothing until some
     * report method has set a stage. reportHeartbeat, reportPause, reportMessage and reportWarning
     * never change it.
     */
    public static float currentState;

    public static final String eventNameA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String eventNameB = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The second decimal digit is 1 for the on case and 2 for the off case. The boolean passed to
     * the matching report*State method chooses between them.
     */
    public static final float STATE_BACKGROUND_ON = 2.11F;
    public static final float STATE_BACKGROUND_OFF = 2.12F;
    public static final float STATE_CODE_ON = 2.21F;
    public static final float STATE_CODE_OFF = 2.22F;
    public static final float STATE_NETWORK_ON = 2.31F;
    public static final float STATE_NETWORK_OFF = 2.32F;
    public static final float STATE_PERMISSION_ON = 2.41F;
    public static final float STATE_PERMISSION_OFF = 2.42F;
    public static final float STATE_STORAGE_ON = 2.51F;
    public static final float STATE_STORAGE_OFF = 2.52F;
    public static final float STATE_TRANSITION = 4.1F;
    public static final float STATE_RESUME = 4.2F;
    public static final float STATE_STOP = 4.3F;
    public static final float STATE_PAUSE_FLAG = 5.1F;
    public static final float STATE_FLAG_PAUSE = 5.2F;

    /**
     * Epoch milliseconds, where zero means not yet stamped. Each mark method writes its field only
     * while it is zero. foregroundTime, sessionStartTime and completeTime are read only once they
     * are above zero.
     */
    public static long startTime;
    public static long foregroundTime;
    public static long sessionStartTime;
    public static long completeTime;

    public static String referrer = "";

    /**
     * Set by reportComplete when it is called before launch has been reported. reportLaunch reads
     * it, sends it as a field and, if it is true, replays the completion.
     */
    public static final AtomicBoolean completePending = new AtomicBoolean(false);

    /**
     * Each latch lets only the first compareAndSet(false, true) through, and nothing in this class
     * clears any of them. The guarded events therefore fire at most once per process.
     * resumeReported is shared by three methods, messageReported by two, and pauseFlagReported by
     * two.
     */
    public static final AtomicBoolean completeReported = new AtomicBoolean(false);
    public static final AtomicBoolean messageReported = new AtomicBoolean(false);
    public static final AtomicBoolean heartbeatReported = new AtomicBoolean(false);

    public static final AtomicBoolean pauseFlagReported = new AtomicBoolean(false);

    public static final AtomicBoolean launchReported = new AtomicBoolean(false);
    public static final AtomicBoolean resumeReported = new AtomicBoolean(false);

    public static final AtomicBoolean pauseReported = new AtomicBoolean(false);
    public static final AtomicBoolean foregroundReported = new AtomicBoolean(false);
    public static final AtomicBoolean extraReported = new AtomicBoolean(false);

    /**
     * Null until isEnabled loads it from AppSettings. resetEnabled stores false rather than null,
     * so isEnabled then returns false without loading again.
     */
    public static Boolean enabled;

    public static void putElapsedSinceForeground(@NonNull JSONObject params) {
        if (params == null) {
            return;
        }
        try {
            if (completeTime > 0L) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - completeTime);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reads the clock once so that both values share the same "now". Example: startTime 10000,
     * foregroundTime 12000 and now 15000 give 5000 and 3000. The second value is left out until
     * markForegroundTime has run.
     */
    public static void putElapsedTimes(@NonNull JSONObject params) {
        if (params == null) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - startTime);
            if (foregroundTime > 0L) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - foregroundTime);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void putNetworkType(@NonNull JSONObject params) {
        if (params == null) {
            return;
        }
        // The restriction check wins first. Only when the connection is not restricted does the
        // AppSettings feature flag choose between the other two labels. Exactly one label is
        // always written.
        String networkType = NetworkChecker.isRestricted(AppUtils3.getApplication()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : AppSettings.getInstance().isFeatureEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void putReferrer(@NonNull JSONObject params) {
        if (params == null) {
            return;
        }
        // An empty or unset referrer leaves the key out of the payload entirely, rather than
        // writing an empty string.
        if (!TextUtils.isEmpty(referrer)) {
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Each value is written only when it is non-empty. The tick reports pass "" as the second
     * value, so their payloads carry only the first.
     */
    public static void putStringPair(@NonNull JSONObject params, @NonNull String firstName, String secondName) {
        if (params == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(firstName)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstName);
            }
            if (!TextUtils.isEmpty(secondName)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondName);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void markStartTime() {
        // Only the first call stores the time; later calls keep the original stamp.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime;
        }
    }

    /**
     * Only the first call stores the time. reportForeground calls it, so putElapsedTimes measures
     * from the first foreground report.
     */
    public static void markForegroundTime() {
        if (foregroundTime == 0L) {
            foregroundTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + foregroundTime;
        }
    }

    /**
     * Only the first call stores the time. reportLaunch calls it after sending, and reportComplete
     * uses it for the session duration.
     */
    public static void markSessionStart() {
        if (sessionStartTime == 0L) {
            sessionStartTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionStartTime;
        }
    }

    /**
     * Both end methods go through reportCompleteInternal, so they follow the same launch deferral
     * and once-only latch as reportComplete.
     */
    public static void endSession() {
        reportCompleteInternal();
    }

    public static void finishSession() {
        reportCompleteInternal();
    }

    /**
     * Not latched: each call sends another create event and resets currentState to STATE_CREATE.
     */
    public static void reportCreate() {
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_CREATE;
    }

    /**
     * Fires once. The foreground time is stamped only after the event is sent, so later
     * putElapsedTimes calls include time since this point.
     */
    public static void reportForeground(boolean flag) {
        if (!foregroundReported.compareAndSet(false, true)) {
            return;
        }
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_FOREGROUND;
        markForegroundTime();
    }

    /**
     * The report*State methods share stage 51 and are not latched. The boolean picks one of two
     * fixed labels for the payload and also picks the _ON or _OFF sub-stage for currentState.
     */
    public static void reportCodeState(boolean feature) {
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hex = feature ? StringDecoder.decode(new byte[]{-44, -96, -70, -44, -68, -74}, new byte[]{}) : StringDecoder.decode(new byte[]{-41, -69, -92, -43, -125, -92}, new byte[]{});
        putStringPair(params, key, hex);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        if (feature) {
            currentState = STATE_CODE_ON;
        } else {
            currentState = STATE_CODE_OFF;
        }
    }

    public static void reportPermissionState(boolean feature) {
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hex = feature ? StringDecoder.decode(new byte[]{-44, -96, -70, -44, -68, -74}, new byte[]{}) : StringDecoder.decode(new byte[]{-41, -69, -92, -43, -125, -92}, new byte[]{});
        putStringPair(params, key, hex);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        if (feature) {
            currentState = STATE_PERMISSION_ON;
        } else {
            currentState = STATE_PERMISSION_OFF;
        }
    }

    public static void reportStorageState(boolean feature) {
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hex = feature ? StringDecoder.decode(new byte[]{-44, -96, -70, -44, -68, -74}, new byte[]{}) : StringDecoder.decode(new byte[]{-41, -69, -92, -43, -125, -92}, new byte[]{});
        putStringPair(params, key, hex);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        if (feature) {
            currentState = STATE_STORAGE_ON;
        } else {
            currentState = STATE_STORAGE_OFF;
        }
    }

    public static void reportNetworkState(boolean feature) {
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hex = feature ? StringDecoder.decode(new byte[]{-44, -96, -70, -44, -68, -74}, new byte[]{}) : StringDecoder.decode(new byte[]{-41, -69, -92, -43, -125, -92}, new byte[]{});
        putStringPair(params, key, hex);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        if (feature) {
            currentState = STATE_NETWORK_ON;
        } else {
            currentState = STATE_NETWORK_OFF;
        }
    }

    public static void reportBackgroundState(boolean feature) {
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hex = feature ? StringDecoder.decode(new byte[]{-44, -96, -70, -44, -68, -74}, new byte[]{}) : StringDecoder.decode(new byte[]{-41, -69, -92, -43, -125, -92}, new byte[]{});
        putStringPair(params, key, hex);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        if (feature) {
            currentState = STATE_BACKGROUND_ON;
        } else {
            currentState = STATE_BACKGROUND_OFF;
        }
    }

    /**
     * The tick reports share stage 50 and are not latched. Each one writes only the key field,
     * because it passes an empty second value, and then sets currentState to one of the STATE_TICK
     * values.
     */
    public static void reportTick21() {
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        putStringPair(params, key, "");
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_TICK_21;
    }

    public static void reportTick23() {
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        putStringPair(params, key, "");
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_TICK_23;
    }

    public static void reportTick23Alt() {
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        putStringPair(params, key, "");
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_TICK_22;
    }

    public static void reportTick24() {
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        putStringPair(params, key, "");
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_TICK_24;
    }

    public static void reportTick25() {
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        putStringPair(params, key, "");
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_TICK_25;
    }

    /**
     * Not latched. It sets STATE_INIT, the lowest stage at which reportMessage and reportWarning
     * will send.
     */
    public static void reportInit() {
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_INIT;
    }

    /**
     * reportResume, reportTransition and reportStop all test resumeReported, so only the first of
     * the three to run sends anything. The caller's fields are copied before the elapsed times, so
     * elapsed keys overwrite any same-named keys from additional.
     */
    public static void reportResume(JSONObject additional) {
        if (!resumeReported.compareAndSet(false, true)) {
            return;
        }
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        copyJson(params, additional);
        putElapsedTimes(params);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_RESUME;
    }

    /**
     * Shares resumeReported with reportResume and reportStop. It returns at once if either of them
     * has already sent.
     */
    public static void reportTransition(JSONObject additional) {
        if (!resumeReported.compareAndSet(false, true)) {
            return;
        }
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        copyJson(params, additional);
        putElapsedTimes(params);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_TRANSITION;
    }

    /**
     * Shares resumeReported with reportResume and reportTransition. It returns at once if either
     * of them has already sent.
     */
    public static void reportStop(JSONObject additional) {
        if (!resumeReported.compareAndSet(false, true)) {
            return;
        }
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        copyJson(params, additional);
        putElapsedTimes(params);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_STOP;
    }

    public static void reportLaunch() {
        if (!launchReported.compareAndSet(false, true)) {
            return;
        }
        // Read before the event is built, so the payload shows whether a completion was waiting
        // when launch was reported.
        boolean isForeground = completePending.get();
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
        putNetworkType(params);
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isForeground);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_LAUNCH;
        // Stamps the session start only after the launch event is sent. The completion replay
        // below then measures its duration from here.
        markSessionStart();
        // A completion requested before launch was deferred; send it now.
        if (isForeground) {
            // launchReported is already true at this point, so reportComplete passes its launch
            // gate. Trace: reportComplete first sets completePending; reportLaunch then sends with
            // true, marks the session start and sends completion with a near-zero duration.
            reportCompleteInternal();
        }
    }

    public static void reportComplete() {
        // Until launch has been reported, only remember that completion is pending.
        if (!launchReported.get()) {
            completePending.set(true);
            return;
        }
        if (!completeReported.compareAndSet(false, true)) {
            return;
        }
        // Stamped before the payload is built. Later message and warning events then measure from
        // this point through putElapsedSinceForeground.
        completeTime = System.currentTimeMillis();
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
        putNetworkType(params);
        try {
            // The duration field is added only when reportLaunch has stamped the session start.
            if (sessionStartTime > 0L) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - sessionStartTime);
            }
            putReferrer(params);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_COMPLETE;
    }

    /**
     * Just forwards to reportComplete, so endSession, finishSession and the launch replay all
     * share its deferral and latch.
     */
    private static void reportCompleteInternal() {
        reportComplete();
    }

    /**
     * Sends only while currentState is at least 1.0 and below 8.0. It shares messageReported with
     * reportWarning, so whichever of the two runs first is the only one sent. Example: after
     * completion currentState is 7.0, so a message still passes but a warning does not.
     */
    public static void reportMessage(@NonNull String message) {
        if (currentState < STATE_INIT) {
            return;
        }
        if (currentState >= STATE_MESSAGE_LIMIT) {
            return;
        }
        if (!messageReported.compareAndSet(false, true)) {
            return;
        }
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        putElapsedTimes(params);
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        putReferrer(params);
        putElapsedSinceForeground(params);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * The window is narrower than reportMessage's: at least 1.0 and below 7.0, so nothing is sent
     * once completion is reached. A warning sent first also blocks any later message.
     */
    public static void reportWarning(@NonNull String warning) {
        if (currentState < STATE_INIT) {
            return;
        }
        if (currentState >= STATE_COMPLETE) {
            return;
        }
        if (!messageReported.compareAndSet(false, true)) {
            return;
        }
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
        putElapsedTimes(params);
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), warning);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        putReferrer(params);
        putElapsedSinceForeground(params);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Fires once with stage 5 and leaves currentState unchanged.
     */
    public static void reportHeartbeat() {
        if (!heartbeatReported.compareAndSet(false, true)) {
            return;
        }
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Shares pauseFlagReported with reportPauseFlag, so only the first of the two sends. This one
     * sets stage 5.2; reportPauseFlag sets 5.1.
     */
    public static void reportFlagPause(boolean forced) {
        if (!pauseFlagReported.compareAndSet(false, true)) {
            return;
        }
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        putElapsedTimes(params);
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forced);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_FLAG_PAUSE;
    }

    /**
     * Has its own latch, separate from the pause-flag pair. It sends a bare stage-5 event and
     * leaves currentState unchanged.
     */
    public static void reportPause() {
        if (!pauseReported.compareAndSet(false, true)) {
            return;
        }
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Returns at once if reportFlagPause has already claimed the shared latch. Otherwise it adds
     * elapsed times and the mode flag and sets stage 5.1.
     */
    public static void reportPauseFlag(boolean backgroundMode) {
        if (!pauseFlagReported.compareAndSet(false, true)) {
            return;
        }
        JSONObject params = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        putElapsedTimes(params);
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), backgroundMode);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        AnalyticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        currentState = STATE_PAUSE_FLAG;
    }

    /**
     * Copies values key by key, so keys already in target are overwritten. Any exception stops the
     * copy silently and keeps whatever keys were copied before it.
     */
    public static void copyJson(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = source.get(key);
                target.put(key, value);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Always returns a non-null object. A JSONException is printed and leaves the object with
     * whatever fields were put before it. Every event calls isEnabled, which loads the flag on
     * first use.
     */
    @NonNull
    public static JSONObject buildEvent(@NonNull String eventName, int state) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return params;
    }

    public static void setReferrer(String referrer) {
        // The first non-empty value wins for the process. Later values, and empty or null ones,
        // are ignored.
        if (TextUtils.isEmpty(AnalyticsEvents.referrer) && !TextUtils.isEmpty(referrer)) {
            AnalyticsEvents.referrer = referrer;
        }
    }

    public static boolean isEnabled() {
        // Loaded lazily on first use and then cached. The Boolean is unboxed on return, so enabled
        // must never be left null here.
        if (enabled == null) {
            enabled = AppSettings.getInstance().hasStoredValue();
        }
        return enabled;
    }

    /**
     * Stores false, not null, so the flag is not loaded again from AppSettings afterwards.
     */
    public static void resetEnabled() {
        enabled = false;
    }
}

/*
 * Builds analytics events as a name plus a JSON object of parameters and sends them. Each new
 * builder starts with device parameters, and content and scene parameters can be added to it
 * before sending. send goes through report and dispatch to one shared reporter, which is created
 * on first use and then reused by every later event. sendToSink hands the event straight to the
 * EventTracker2 instance for the application instead. Most methods time their own body and print
 * the elapsed milliseconds only when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class Analytics {
    /**
     * Shared by all events and set once, on the first dispatch that finds it null, under a lock on
     * Analytics.class.
     */
    private static AnalyticsTracker2 reporter;
    private static final String TAG;

    /**
     * Creates a builder that already holds the device parameters, because the EventBuilder
     * constructor adds them.
     */
    public static EventBuilder newEvent(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        final EventBuilder eventBuilder = new EventBuilder(s);
        final long currentTimeMillis2 = System.currentTimeMillis();
        final long n = currentTimeMillis2 - currentTimeMillis;
        if (n > 1717410530754L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventBuilder;
    }

    /**
     * Gets the reporter if needed and then reports the event, rethrowing any failure unchanged as
     * an unchecked throwable.
     */
    private static void dispatch(final String s, final JSONObject jsonObject) {
        try {
            final long currentTimeMillis = System.currentTimeMillis();
            if (Analytics.reporter == null) {
                Throwable failure = null;
                // The null check is repeated inside the lock so that two threads racing on the
                // first event create the reporter only once.
                synchronized (Analytics.class) {
                    try {
                        if (Analytics.reporter == null) {
                            Analytics.reporter = AnalyticsTracker2.getInstance();
                        }
                    }
                    catch (Throwable e) {
                        // The failure is kept and thrown after the lock is released, and reporter
                        // stays null, so the next dispatch tries getInstance again.
                        failure = e;
                    }
                }
                if (failure != null) {
                    final long currentTimeMillis2 = System.currentTimeMillis();
                    final long n = currentTimeMillis2 - currentTimeMillis;
                    if (n > 1717410530754L) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw failure;
                }
            }
            // This call is inside the outer try, so an exception thrown by the reporter also
            // reaches the catch below.
            Analytics.reporter.reportEventWithData(s, jsonObject);
            final long currentTimeMillis3 = System.currentTimeMillis();
            final long n2 = currentTimeMillis3 - currentTimeMillis;
            if (n2 > 1717410530754L) {
                System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        catch (Throwable undeclared) {
            // rethrow never returns; it is declared to return RuntimeException only so that this
            // throw statement compiles, and callers receive the original throwable.
            throw rethrow(undeclared);
        }
    }

    /**
     * Entry point used by EventBuilder.send, timing the whole dispatch, including any first-time
     * setup of the reporter.
     */
    public static void report(final String s, final JSONObject jsonObject) {
        final long currentTimeMillis = System.currentTimeMillis();
        dispatch(s, jsonObject);
        final long currentTimeMillis2 = System.currentTimeMillis();
        final long n = currentTimeMillis2 - currentTimeMillis;
        if (n > 1717410530754L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Collects one event's name and parameters; each with or add method returns the same builder
     * so that calls can be chained before send or sendToSink.
     */
    public static class EventBuilder
    {
        private final String eventName;
        private final JSONObject params;

        public EventBuilder(String eventName) {
            this.eventName = eventName;
            // params is assigned before this builder is passed to ReportUtils.addDeviceParams, so
            // that call receives a fully initialized builder.
            this.params = new JSONObject();
            ReportUtils.addDeviceParams(this);
        }

        /**
         * Puts one key and value into the parameters; a repeated key replaces the earlier value.
         */
        public EventBuilder addParam(@NonNull final String s, @Nullable final Object o) {
            final long currentTimeMillis = System.currentTimeMillis();
            // An empty key or a null value is skipped without any error, so addParam("id", null)
            // leaves params unchanged.
            if (!TextUtils.isEmpty(s) && o != null) {
                try {
                    this.params.put(s, o);
                }
                catch (JSONException ex) {
                    // JSONObject.put rejects non-finite numbers such as NaN; the exception is
                    // logged and the builder is returned without that entry.
                    AppLog2.logThrowableSilently(ex);
                }
                final long currentTimeMillis2 = System.currentTimeMillis();
                final long n = currentTimeMillis2 - currentTimeMillis;
                if (n > 1717410530754L) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            else {
                final long currentTimeMillis3 = System.currentTimeMillis();
                final long n2 = currentTimeMillis3 - currentTimeMillis;
                if (n2 > 1717410530754L) {
                    System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return this;
        }

        public EventBuilder withContent(@Nullable ContentConfig contentConfig) {
            final long currentTimeMillis = System.currentTimeMillis();
            // A null config adds nothing and returns the builder unchanged.
            if (null == contentConfig) {
                final long currentTimeMillis2 = System.currentTimeMillis();
                final long n = currentTimeMillis2 - currentTimeMillis;
                if (n > 1717410530754L) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            // ReportUtils adds the content fields through this builder.
            ReportUtils.addContentParams(this, contentConfig);
            final long currentTimeMillis3 = System.currentTimeMillis();
            final long n2 = currentTimeMillis3 - currentTimeMillis;
            if (n2 > 1717410530754L) {
                System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EventBuilder withScene(@Nullable SceneConfig sceneConfig) {
            final long currentTimeMillis = System.currentTimeMillis();
            // As in withContent, a null config is ignored.
            if (null == sceneConfig) {
                final long currentTimeMillis2 = System.currentTimeMillis();
                final long n = currentTimeMillis2 - currentTimeMillis;
                if (n > 1717410530754L) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            ReportUtils.addSceneParams(this, sceneConfig);
            final long currentTimeMillis3 = System.currentTimeMillis();
            final long n2 = currentTimeMillis3 - currentTimeMillis;
            if (n2 > 1717410530754L) {
                System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Logs the event name and the formatted parameters when logging is enabled, then sends
         * them through the shared reporter.
         */
        public void send() {
            final long currentTimeMillis = System.currentTimeMillis();
            if (AppLog2.isEnabled()) {
                AppLog2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils3.formatJson(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Throws whatever the reporter or its creation throws, because dispatch rethrows every
            // failure.
            report(this.eventName, this.params);
            final long currentTimeMillis2 = System.currentTimeMillis();
            final long n = currentTimeMillis2 - currentTimeMillis;
            if (n > 1717410530754L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the event the same way as send, but delivers it to the EventTracker2 instance for
         * the application instead of the shared reporter.
         */
        public void sendToSink() {
            final long currentTimeMillis = System.currentTimeMillis();
            if (AppLog2.isEnabled()) {
                AppLog2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils3.formatJson(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            final EventTracker2 instance = EventTracker2.getInstance(SdkBootstrap.getApplication());
            final String s = this.eventName;
            instance.dispatchEvent(s, this.params);
            final long currentTimeMillis2 = System.currentTimeMillis();
            final long n = currentTimeMillis2 - currentTimeMillis;
            if (n > 1717410530754L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

/*
 * Holds per-app analytics state: a logger tagged with the app id, the auto-track flags, the
 * disabled method names and the current page settings. trackEvent queues events, and flush drains
 * the queue under the same lock and sends each event to the Sensors Data singleton, so tracking
 * and flushing can run on different threads. A null disabled-method collection leaves the set
 * empty.
 */
package unnamed;

import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * 一个 appId 的统计客户端：会话配置、日志、自动采集设置；事件先排队，flush 时交给神策上报
 */
public class AnalyticsClient {

    /**
     * 会话配置的持有者
     */
    public static final class ConfigHolder {
        public SessionConfig2 config;
    }

    /**
     * 自动采集的事件类型（位标记，见 {@link EventTypeUtils}）
     */
    public static final class EventInfo {
        private final int autoTrackEventType;

        public EventInfo(int autoTrackEventType) {
            this.autoTrackEventType = autoTrackEventType;
        }

        public int getAutoTrackEventType() {
            return autoTrackEventType;
        }
    }

    /**
     * 当前页面（Fragment）的采集设置
     */
    public static final class FragmentInfo {
        private final String pageName;
        private final boolean autoTrackFragmentEnabled;

        public FragmentInfo(String pageName, boolean autoTrackFragmentEnabled) {
            this.pageName = pageName;
            this.autoTrackFragmentEnabled = autoTrackFragmentEnabled;
        }

        public boolean isAutoTrackFragmentEnabled() {
            return autoTrackFragmentEnabled;
        }
    }

    /**
     * 客户端日志，{} 依次替换为参数
     */
    public static final class ClientLogger {
        private final String tag;

        ClientLogger(String tag) {
            this.tag = tag;
        }

        /**
         * Each {} takes the next argument's string form in turn, and quoteReplacement stops $ or \
         * inside an argument from being read as a group reference. Extra arguments are ignored and
         * unmatched {} stay as they are, so "bad params of {}: {}" with login and oops prints "bad
         * params of login: oops".
         */
        public void log(int priority, String message, Object... args) {
            String text = message;
            for (Object arg : args) {
                text = text.replaceFirst("\\{\\}", Matcher.quoteReplacement(String.valueOf(arg)));
            }
            Log.println(priority, tag, text);
        }
    }

    public final String appId;
    public final ConfigHolder configHolder = new ConfigHolder();
    public final ClientLogger logger;
    private final EventInfo eventInfo;
    private final Set<String> disabledMethods = new HashSet<>();
    /**
     * Guarded by synchronizing on the list itself: trackEvent appends to it and flush empties it.
     */
    private final List<AnalyticsEvent> pending = new ArrayList<>();
    /**
     * Volatile so a page set on one thread is seen on another, and isExcluded reads it once so its
     * null check and its lookup use the same value.
     */
    private volatile FragmentInfo fragment;

    public AnalyticsClient(String appId, EventInfo eventInfo, Collection<String> disabledMethods) {
        this.appId = appId;
        this.eventInfo = eventInfo;
        if (disabledMethods != null) {
            this.disabledMethods.addAll(disabledMethods);
        }
        this.logger = new ClientLogger("AnalyticsClient-" + appId);
    }

    public EventInfo getEventInfo() {
        return eventInfo;
    }

    public boolean isAutoTrackEnabled() {
        // A missing EventInfo and an event type of 0 (no flag set) both mean auto-track is off.
        return eventInfo != null && eventInfo.getAutoTrackEventType() != 0;
    }

    public FragmentInfo getFragment() {
        return fragment;
    }

    public void setFragment(FragmentInfo fragment) {
        this.fragment = fragment;
    }

    /**
     * 被停用的接口（按方法名）
     */
    public boolean isDisabled(String method) {
        return disabledMethods.contains(method);
    }

    /**
     * 当前页面在排除列表里时为 true
     */
    public boolean isExcluded(List<String> excludedPages) {
        FragmentInfo current = fragment;
        return current != null && excludedPages != null && excludedPages.contains(current.pageName);
    }

    public void trackEvent(AnalyticsEvent event) {
        synchronized (pending) {
            pending.add(event);
        }
    }

    /**
     * 把排队的事件交给神策上报
     */
    public void flush() {
        List<AnalyticsEvent> events;
        // The copy-and-clear happens under the lock and the sending happens outside it, so
        // trackEvent is not blocked during sending and later events wait for the next flush.
        synchronized (pending) {
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (AnalyticsEvent event : events) {
            JSONObject properties = null;
            try {
                // Params must be a JSON object string. Null params or a parse failure still send
                // the event, with null properties, and the failure is logged as a warning.
                if (event.params != null) {
                    properties = new JSONObject(event.params);
                }
            } catch (Exception e) {
                logger.log(Log.WARN, "bad params of {}: {}", event.eventName, e.getMessage());
            }
            SensorsDataAPI.sharedInstance().track(event.eventName, properties);
        }
    }
}

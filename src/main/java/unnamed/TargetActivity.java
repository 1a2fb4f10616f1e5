/*
 * Passes each event name and JSON payload it receives to AnalyticsTracker.trackEvent, unchanged.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 宿主接收 SDK 统计事件的处理类：事件转交给宿主的统计
 */
public class TargetActivity extends AppComponent {

    @Override
    public void onEvent(Context context, String eventName, JSONObject data) {
        AnalyticsTracker.trackEvent(eventName, data);
    }
}

/*
 * Records when an AppActivity is created and, when such an activity is destroyed, sends an
 * analytics event carrying the time since that creation together with a shared content
 * configuration. Start times are held per tracker instance in a map keyed by the AppActivity class
 * name, so each new AppActivity overwrites the entry and one stored time serves them all.
 * setConfig must run before a destroy for the event to carry a non-null configuration. Every
 * callback is wrapped in the same timing block, which prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by class name, not by activity instance; written in onActivityCreated, read in
     * onActivityDestroyed and never removed.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    /**
     * Static, so one value is shared by every tracker instance and attached to each event sent
     * from onActivityDestroyed.
     */
    private static ContentConfig contentConfig;
    public static void setConfig(ContentConfig config) {
        long startTimestamp = System.currentTimeMillis();
        try {
            contentConfig = config;
        } finally {
            long time = System.currentTimeMillis() - startTimestamp;
            // The elapsed time is the difference of two clock readings around the body, so the
            // print runs only when it exceeds this fixed bound.
            if (time > 1717410530770L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (activity instanceof AppActivity) {
                // The key is the AppActivity class name even for subclasses, so two overlapping
                // AppActivity screens share one start time and the later creation wins.
                activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
            }
        } finally {
            long time = System.currentTimeMillis() - startTimestamp;
            if (time > 1717410530770L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (activity instanceof AppActivity) {
                Long startTimestamp2 = activityStartTimes.get(AppActivity.class.getName());
                // With no recorded start, timestamp 0 makes the duration equal to the current
                // epoch time in milliseconds, on the order of 1.7e12 rather than a few seconds.
                long timestamp = startTimestamp2 == null ? 0 : startTimestamp2;
                long duration = System.currentTimeMillis() - timestamp;//页面停留时长
                // The event name and parameter key come from IIi1Ill.li1llI1ll; the configuration
                // attached is whatever setConfig last stored, which is null if it never ran.
                Analytics.newEvent(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                        .withContent(contentConfig)
                        .addParam(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), duration)
                        .send();
            }
        } finally {
            long time = System.currentTimeMillis() - startTimestamp;
            if (time > 1717410530770L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * This and the remaining callbacks do no work beyond the timing wrapper.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTimestamp = System.currentTimeMillis();
        try {

        } finally {
            long time = System.currentTimeMillis() - startTimestamp;
            if (time > 1717410530770L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTimestamp = System.currentTimeMillis();
        try {

        } finally {
            long time = System.currentTimeMillis() - startTimestamp;
            if (time > 1717410530770L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTimestamp = System.currentTimeMillis();
        try {

        } finally {
            long time = System.currentTimeMillis() - startTimestamp;
            if (time > 1717410530770L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTimestamp = System.currentTimeMillis();
        try {

        } finally {
            long time = System.currentTimeMillis() - startTimestamp;
            if (time > 1717410530770L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTimestamp = System.currentTimeMillis();
        try {

        } finally {
            long time = System.currentTimeMillis() - startTimestamp;
            if (time > 1717410530770L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

}

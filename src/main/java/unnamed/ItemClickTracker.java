package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;

import java.lang.ref.WeakReference;

/**
 * Follows a clicked news item (track) into the detail page the content SDK opens next and reports, when that page
 * closes, how long it was read. Registered once as the app's activity lifecycle callback (PangleContentADHelper).
 */
public class ItemClickTracker implements Application.ActivityLifecycleCallbacks {

    private static final String EVENT_READ = "news_detail_read";
    private static final String PARAM_DURATION = "duration";
    /** A page opened later than this after the click is not the click's detail page. */
    private static final long OPEN_WINDOW_MS = 3000L;

    private static ContentConfig clickedConfig;
    private static long clickTime;
    private static WeakReference<Activity> detailPage;
    private static long openTime;

    public static synchronized void track(ContentConfig config) {
        clickedConfig = config;
        clickTime = SystemClock.elapsedRealtime();
        detailPage = null;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        synchronized (ItemClickTracker.class) {
            if (clickedConfig != null && detailPage == null
                    && SystemClock.elapsedRealtime() - clickTime <= OPEN_WINDOW_MS) {
                detailPage = new WeakReference<>(activity);
                openTime = SystemClock.elapsedRealtime();
            }
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ContentConfig config;
        long duration;
        synchronized (ItemClickTracker.class) {
            if (detailPage == null || detailPage.get() != activity) {
                return;
            }
            config = clickedConfig;
            duration = SystemClock.elapsedRealtime() - openTime;
            clickedConfig = null;
            detailPage = null;
        }
        Analytics.newEvent(EVENT_READ).withContent(config).addParam(PARAM_DURATION, duration).send();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}

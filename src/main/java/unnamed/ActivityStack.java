/*
 * Singleton that tracks open activities through weak references, plus the one marked current, so
 * it never keeps a destroyed activity alive. Every method is synchronized on the instance, so
 * lifecycle callbacks and readers on other threads see one consistent list.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打开着的页面（AppForegroundWatcher 随生命周期登记）与当前页面
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> current;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void remove(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // Removing also drops entries whose activity was already garbage-collected, so dead
            // references do not pile up.
            if (a == null || a == activity) {
                it.remove();
            }
        }
        if (current != null && current.get() == activity) {
            current = null;
        }
    }

    public synchronized void setCurrent(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /** 当前页面；没有时取最后打开、仍在的页面 */
    public synchronized Activity getTopActivity() {
        Activity top = current != null ? current.get() : null;
        // Walks from the newest entry back, skipping collected ones. With entries A then B, where
        // B has been collected and no current is set, the result is A.
        for (int i = activities.size() - 1; top == null && i >= 0; i--) {
            top = activities.get(i).get();
        }
        return top;
    }
}

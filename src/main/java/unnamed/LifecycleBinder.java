/*
 * Attaches a LifecycleObserver to an Activity's lifecycle and detaches it later. bind picks a
 * target by the activity's type: a FragmentActivity hands the observer straight to its own
 * Lifecycle, while any other Activity gets a headless framework LifecycleFragment, found or added
 * under a fixed tag, whose Lifecycle drives the observer. The target returned by bind must be kept
 * and passed to unbind together with the same observer to remove the registration. Neither target
 * caches a Lifecycle; each looks it up from the activity on every call.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * 自动管理 Activity 生命周期
 *
 *
 */
public class LifecycleBinder {

    /**
     * 解除 Activity 监听
     *
     * @param lifecycle 执行 LifecycleBinder.bind 时返回值
     */
    public static void unbind(LifecycleBinderTarget lifecycle,
                              LifecycleObserver observer) {
        long timeStartMs = System.currentTimeMillis();
        // A null target is skipped, so unbind is a no-op when bind's result was never stored.
        if (lifecycle != null) {
            lifecycle.remove(observer);
        }
        // The elapsed wall-clock time is printed only when it exceeds the fixed threshold; the
        // same timing pattern wraps every method below.
        long elapsedMs = System.currentTimeMillis() - timeStartMs;
        if (elapsedMs > 1717410524911L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
        }
    }

    /**
     * 绑定生命周期
     *
     * @param activity 目标 Activity
     * @param observer 生命周期回调适配器
     * @return 返回目标 Activity 生命周期监听状态，通过此对象可以删除监听状态
     */
    public static LifecycleBinderTarget bind(Activity activity,
                                             LifecycleObserver observer)  {
        long timeStartMs = System.currentTimeMillis();
        LifecycleBinderTarget target;
        // AndroidX FragmentActivity is already a LifecycleOwner, so no helper fragment is needed;
        // every other Activity falls back to the tagged fragment.
        if (activity instanceof FragmentActivity) {
            target = new FragmentActivityLifecycleBinder((FragmentActivity) activity);
        } else {
            target = new ActivityLifecycleBinder(activity);
        }
        // The observer is registered before the target is returned, so the caller receives a
        // target that is already active.
        target.add(observer);
        long elapsedMs = System.currentTimeMillis() - timeStartMs;
        if (elapsedMs > 1717410524911L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
        }
        return target;
    }

    /**
     * 监听目标（当前 Activity) 生命周期目标
     */
    public interface LifecycleBinderTarget {
        /**
         * 添加生命周期监听到目标上
         *
         * @param observer 生命周期监听
         */
        void add(LifecycleObserver observer);

        /**
         * 移除生命周期监听器
         *
         * @param observer 生命周期监听器
         */
        void remove(LifecycleObserver observer);
    }

    /**
     * Serves Activities without an AndroidX Lifecycle by borrowing the Lifecycle of one tagged
     * framework fragment, which is shared by all observers added through this tag.
     */
    public static final class ActivityLifecycleBinder implements LifecycleBinderTarget {
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[0] , new byte[0]);
        private final Activity activity;

        public ActivityLifecycleBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void add(LifecycleObserver observer) {
            long timeStartMs = System.currentTimeMillis();
            FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
            // Looking the fragment up by tag lets later add calls reuse an existing fragment
            // instead of adding another one.
            android.app.Fragment fragment = activity.getFragmentManager()
                    .findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                fragmentTransaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets the add go ahead even after the activity has saved
                // its state, where commit() would throw IllegalStateException.
                fragmentTransaction.commitAllowingStateLoss();
            }
            // The cast needs the tagged fragment to be a LifecycleOwner; any other fragment under
            // this tag raises ClassCastException.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // An AutoUnregisterLifeObserver is handed the lifecycle before it is registered on it.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long elapsedMs = System.currentTimeMillis() - timeStartMs;
            if (elapsedMs > 1717410524910L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
            }
        }

        @Override
        public void remove(LifecycleObserver observer) {
            long timeStartMs = System.currentTimeMillis();
            android.app.Fragment fragment = activity.getFragmentManager()
                    .findFragmentByTag(FRAGMENT_TAG);
            // With no tagged fragment there is nothing to detach from, so remove does nothing.
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long elapsedMs = System.currentTimeMillis() - timeStartMs;
            if (elapsedMs > 1717410524910L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
            }
        }
    }

    /**
     * Adds and removes observers directly on the FragmentActivity's own Lifecycle, with no helper
     * fragment and no setLifecycle call.
     */
    public static final class FragmentActivityLifecycleBinder implements LifecycleBinderTarget {
        private final FragmentActivity activity;

        public FragmentActivityLifecycleBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void add(LifecycleObserver observer) {
            long timeStartMs = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long elapsedMs = System.currentTimeMillis() - timeStartMs;
            if (elapsedMs > 1717410524910L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
            }
        }

        @Override
        public void remove(LifecycleObserver observer) {
            long timeStartMs = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long elapsedMs = System.currentTimeMillis() - timeStartMs;
            if (elapsedMs > 1717410524910L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
            }
        }
    }
}

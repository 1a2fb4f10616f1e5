/*
 * Fires onLazyLoad once, the first time a Fragment's view is both created and visible to the user.
 * The owner calls markCreated when the view exists and calls setUserVisible whenever the
 * fragment's visibility hint changes. On each visible change after the view is created,
 * setUserVisible calls onVisibleRefresh; on each hidden change it calls onInvisible.
 * restoreUserVisibleHint applies a true hint to the fragment again and leaves a false hint
 * untouched.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragmentHelper {
    /**
     * The fragment whose visibility hint is read on every setUserVisible and
     * restoreUserVisibleHint call.
     */
    private Fragment fragment;
    /**
     * 标志位，View已创建
     */
    public Boolean created = false;
    /**
     * 标志位，View可见
     */
    private Boolean visible = false;
    /**
     * 只加载一次
     */
    public Boolean pending = true;

    public LazyFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 只分发一次
     */
    private void dispatchFirstVisible() {
        long st = System.currentTimeMillis();
        // All three flags must be true. If visibility arrives before creation, nothing happens
        // here, and markCreated does not retry. The load then waits for the next visible
        // setUserVisible call.
        if (created && visible && pending) {
            onLazyLoad();
            // Cleared only after onLazyLoad returns. If onLazyLoad throws, pending stays true and
            // a later visible call tries the load again.
            pending = false;
            long et = System.currentTimeMillis();
            if(et - st > 1717410530740L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long et = System.currentTimeMillis();
            if(et - st > 1717410530740L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public abstract void onLazyLoad();

    public abstract void onVisibleRefresh();

    /**
     * 不可见时调用
     */
    public abstract void onInvisible();


    public void restoreUserVisibleHint() {
        long st = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long et = System.currentTimeMillis();
        if(et - st > 1717410530740L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 视图已创建
     */
    public void markCreated() {
        long st = System.currentTimeMillis();
        created = true;
        long et = System.currentTimeMillis();
        if(et - st > 1717410530740L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 可见性变化时调用
     */
    public void setUserVisible() {
        long st = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            visible = true;
            if (created) {
                // Runs before the first-load dispatch, so on the first visible call after
                // creation, onVisibleRefresh comes before onLazyLoad.
                onVisibleRefresh();
            }
            dispatchFirstVisible();
        } else {
            visible = false;
            // Called on every hidden hint, even if the view was never created or was already
            // hidden.
            onInvisible();
        }
        long et = System.currentTimeMillis();
        if(et - st > 1717410530740L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

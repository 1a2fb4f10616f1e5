/*
 * Runs a callback when a view leaves the hierarchy, choosing one of two mechanisms by whether
 * targetView is given. With a target, a hierarchy-change listener on watchView fires when that
 * exact direct child is removed. Without one, a zero-sized ObservableRemoveView is added to
 * watchView, and its remove listener carries the callback. In both paths, exceptions thrown by the
 * callback are swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveUtils {

    /**
     * 当指定的view被remove时执行的操作
     *
     * @param watchView  父视图
     * @param targetView 子视图
     * @param listener   回调
     */
    public static void setupRemoveListener(ViewGroup watchView, View targetView, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        // A null watchView is ignored, and no listener or child is installed.
        if (watchView == null) {
            if (System.currentTimeMillis() - startTime > 1717410524777L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (targetView != null) {
            // A ViewGroup keeps only one hierarchy-change listener, so this replaces any listener
            // already set on watchView. It reports only direct children, and the check below
            // compares by identity. Removing a deeper descendant therefore does not fire.
            watchView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    long startTime = System.currentTimeMillis();
                    if (System.currentTimeMillis() - startTime > 1717410524777L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    long startTime = System.currentTimeMillis();
                    if (listener != null && targetView == child) {
                        try {
                            listener.onRemove();
                        } catch (Exception ignore) {
                        }
                    }
                    if (System.currentTimeMillis() - startTime > 1717410524777L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            if (System.currentTimeMillis() - startTime > 1717410524777L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 附加一个view用于监听移除事件
        ObservableRemoveView removeView = new ObservableRemoveView(watchView.getContext());
        // The two ints are width and height, so the marker is appended as a 0x0 child after
        // watchView's existing children. Example: with two existing children it lands at index 2.
        watchView.addView(removeView, 0, 0);
        // listener is checked for null when the callback runs, so a null listener still installs a
        // marker that does nothing.
        removeView.setRemoveListener(() -> {
            long startTime2 = System.currentTimeMillis();
            if (listener != null) {
                try {
                    listener.onRemove();
                } catch (Exception ignore) {
                }
            }
            if (System.currentTimeMillis() - startTime2 > 1717410524777L) {
                System.out.println(System.currentTimeMillis() - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if (System.currentTimeMillis() - startTime > 1717410524777L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 空实现，不做任何处理
     *
     * @param watchView 父视图
     */
    public static void clearRemoveListener(ViewGroup watchView, ObservableRemoveView.OnRemoveListener listener) {
        // Leaves watchView untouched, so a hierarchy listener or marker view installed by
        // setupRemoveListener stays in place.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1717410524777L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Removes a view from its parent layout; a null view, or a view whose parent isn't a ViewGroup, is
 * left untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 把 View 从它的父布局中移除
 */
public final class ViewDetacher {

    private ViewDetacher() {
    }

    public static void detach(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}

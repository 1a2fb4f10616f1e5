/*
 * Static helpers that detach a view from its parent and switch it between VISIBLE and GONE. Each
 * one ignores a null view and changes state only when the view needs it; show and hide simply
 * forward to showView and hideView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * 从父窗口移除View
     *
     * @param view：要移除的View视图
     */
    public static void detachView(View view) {
        long startTime = System.currentTimeMillis();
        try {
            // Views with no parent are skipped. The parent is cast to ViewGroup, so a view whose
            // parent is not a ViewGroup makes the cast throw.
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525022L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 显示View
     *
     * @param view：要显示的View视图
     */
    public static void showView(View view) {
        long startTime = System.currentTimeMillis();
        try {
            // Visibility is set only when it differs, which avoids a redundant layout request.
            if (view != null && view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525022L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 隐藏View
     *
     * @param view：要隐藏的View视图
     */
    public static void hideView(View view) {
        long startTime = System.currentTimeMillis();
        try {
            // GONE is used rather than INVISIBLE, so the hidden view also gives up its layout
            // space.
            if (view != null && view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525022L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void show(View view) {
        showView(view);
    }

    public static void hide(View view) {
        hideView(view);
    }
}

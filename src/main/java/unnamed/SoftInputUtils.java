/*
 * Estimates the soft keyboard's height from the gap between the window's full height and its
 * visible display frame, and reports changes to a listener. registerSoftInputListener hooks a
 * global-layout callback on the content view. On each layout pass the callback recomputes the
 * height with getSoftInputHeight and notifies only when the height differs from the last value.
 * The listener is stored in the content view's tag under LISTENER_TAG_KEY so that
 * unregisterSoftInputListener can find and detach it. The height calculation keeps the first
 * window height and a system-bar baseline in static fields, shared by every caller.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class SoftInputUtils {

    /**
     * View tag key that pairs register and unregister: the listener is stored under it and looked
     * up again by the same key.
     */
    private static final int LISTENER_TAG_KEY = -8;

    /**
     * Static-only utility; any attempt to construct it throws.
     */
    private SoftInputUtils() {
        throw new UnsupportedOperationException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static void setOnSoftInputChangedListener(@NonNull final Activity activity, @NonNull final OnSoftInputChangedListener listener) {
        registerSoftInputListener(activity.getWindow(), listener);
    }

    /**
     * Returns 0 when the named dimension resource is not found.
     */
    private static int getNavigationBarHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return resourceId != 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }


    public static void registerSoftInputListener(@NonNull final Window window, @NonNull final OnSoftInputChangedListener listener) {
        // The no-limits layout flag is cleared before measuring, so the window keeps to the system
        // bounds that the visible-frame measurement relies on.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = (FrameLayout) window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the last height. Seeding it at
        // registration means the first callback fires only on a real change.
        final int[] lastSoftInputHeight = {getSoftInputHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int softInputHeight = getSoftInputHeight(window);
                if (lastSoftInputHeight[0] != softInputHeight) {
                    listener.onSoftInputChanged(softInputHeight);
                    lastSoftInputHeight[0] = softInputHeight;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // A second registration on the same window overwrites this tag, so only the most recent
        // listener can be removed later.
        contentView.setTag(LISTENER_TAG_KEY, onGlobalLayoutListener);
    }

    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
        return getSoftInputHeight(activity.getWindow()) > 0;
    }

    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Captured on the first measurement and never refreshed; shared across all windows.
     */
    private static int windowHeight = 0;

    /**
     * Height of the bottom gap when it was last judged to be only system bars; it is subtracted
     * from later keyboard readings.
     */
    private static int softInputHeight = 0;

    /**
     * Example: window height 2400 and rect.bottom 2274 give 126; if the bars total 189, then 126
     * becomes the baseline and 0 is returned. With the keyboard up and rect.bottom 1400, the gap
     * is 1000 and 874 is returned.
     */
    public static int getSoftInputHeight(@NonNull final Window window) {
        final View decorView = window.getDecorView();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        if (windowHeight == 0) {
            windowHeight = Math.max(decorView.getBottom(), rect.bottom);
        }
        int softInputHeight = windowHeight - rect.bottom;
        // small differences are system bars, remembered as the baseline
        if (softInputHeight <= getNavigationBarHeight() + getStatusBarHeight()) {
            SoftInputUtils.softInputHeight = softInputHeight;
            return 0;
        }
        return softInputHeight - SoftInputUtils.softInputHeight;
    }


    public static void unregisterSoftInputListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        Object tag = contentView.getTag(LISTENER_TAG_KEY);
        // removeOnGlobalLayoutListener needs API 16; the tag itself is left on the view after
        // removal.
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
        }
    }

    public interface OnSoftInputChangedListener {


        void onSoftInputChanged(int height);
    }

}

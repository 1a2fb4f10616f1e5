/*
 * Shows a splash ad's click-eye view in an activity's content area, taking the ad and its
 * visibility state from the shared SplashClickEyeManager singleton. showSplashClickEye checks
 * visibility, builds the view by attaching it to android.R.id.content, turns off the activity
 * transition and registers a ClickEyeHolder as the ad's click-eye listener. When the manager
 * reports its onShown event, the ad is told to show its click-eye view in the same container. The
 * holder keeps soft references to the view and ad, and on close it hides and detaches the view and
 * clears the manager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 辅助开屏眼睛功能
 */
public class SplashClickEyeHelper {

    /**
     * Held for the helper's lifetime; used both to find the content container and to override the
     * transition.
     */
    private final Activity activity;

    public SplashClickEyeHelper(Activity activity) {
        this.activity = activity;
    }



    /**
     * Returns null when the manager holds no ad, which makes showSplashClickEye stop before
     * touching the activity.
     */
    private View createClickEyeView() {
        long sysTime = System.currentTimeMillis();
        final SplashClickEyeManager clickEye = SplashClickEyeManager.getInstance();
        CSJSplashAd ad = clickEye.getAd();
        if (ad == null) {
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410525325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The listener captures ad and clickEye; its onShowStart does nothing beyond the timing
        // check, while onShown drives the ad display.
        ViewGroup clickEyeView = clickEye.attachTo((ViewGroup) activity.findViewById(android.R.id.content), new SplashClickEyeManager.SplashClickEyeListener() {
            @Override
            public void onShowStart(int showDuration) {
                long sysTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - sysTime;
                if (elapsed > 1717410525325L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onShown() {
                long sysTime = System.currentTimeMillis();
                // Goes through the static accessor, which returns the same activity field that
                // createClickEyeView used for attachTo.
                ad.showSplashClickEyeView((ViewGroup) getActivity(SplashClickEyeHelper.this).findViewById(android.R.id.content));
                // The shared manager is cleared only after the ad has been given the container.
                clickEye.clear();
                long elapsed = System.currentTimeMillis() - sysTime;
                if (elapsed > 1717410525325L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410525325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickEyeView;
    }

    /**
     * Static accessor for the private field; throws NullPointerException when passed null.
     */
    public static Activity getActivity(SplashClickEyeHelper splashClickEyeHelper) {
        long sysTime = System.currentTimeMillis();
        Activity activity = splashClickEyeHelper.activity;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410525325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    /**
     * 调用该方法展示开屏眼睛功能
     */
    public void showSplashClickEye() {
        long sysTime = System.currentTimeMillis();
        final SplashClickEyeManager clickEye = SplashClickEyeManager.getInstance();
        if (!clickEye.isVisible()) {
            // click eye阶段不是visible状态时不展示
            clickEye.clear();
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410525325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        View clickEyeView = createClickEyeView();
        // No ad available: return without clearing the manager or changing the transition.
        if (clickEyeView == null) {
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410525325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // activity切换时不使用过渡动画
        activity.overridePendingTransition(0, 0);


        // The ad is read from the manager again; the holder is built either way but is registered
        // only when this read is non-null.
        CSJSplashAd ad = clickEye.getAd();
        ClickEyeHolder holder = new ClickEyeHolder(clickEyeView, ad);
        if (ad != null) {
            ad.setSplashClickEyeListener(holder);
        }
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410525325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Soft references let the view and ad be collected under memory pressure, so each callback
     * must tolerate get() returning null.
     */
    public static class ClickEyeHolder implements CSJSplashAd.SplashClickEyeListener {
        private SoftReference<View> viewRef;
        private SoftReference<CSJSplashAd> adRef;

        public ClickEyeHolder(View view, CSJSplashAd ad) {
            viewRef = new SoftReference<>(view);
            adRef = new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeClick() {
            // Click and ready-to-show events are ignored apart from the timing check.
            long sysTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410525325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long sysTime = System.currentTimeMillis();
            // Skips the view work after an earlier close (references nulled) or once the view has
            // been collected.
            if (viewRef != null && viewRef.get() != null) {

                // Hidden first, then detached from its parent through ScreenUtils3.
                viewRef.get().setVisibility(View.GONE);
                ScreenUtils3.removeFromParent(viewRef.get());
                // Nulling both references makes a repeated close skip the view work, while the
                // manager is still cleared on every call.
                viewRef = null;
                adRef = null;


            }
            SplashClickEyeManager.getInstance().clear();
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410525325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashClickEyeAd) {
            long sysTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410525325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

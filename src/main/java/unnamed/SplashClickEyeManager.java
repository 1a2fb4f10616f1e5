/*
 * Process-wide singleton that shrinks a CSJ splash ad's view into a small box in a lower corner of
 * a container. bind must come first: it keeps the ad softly, records the anchor view and the
 * placeholder's size, and works out the box size. attachTo then animates the anchor from its place
 * into the box. When the animation ends, the anchor is moved into a new FrameLayout sized to the
 * box and the listener is told; clear drops the ad and anchor so attachTo returns null until the
 * next bind.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告点睛管理器，将开屏广告在应用内缩小到角落
 */
public class SplashClickEyeManager {
    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final int MODE_NONE = 0;
    private static final int MODE_ACTIVE = 1;

    /**
     * Filled with the anchor's screen position at bind time.
     */
    private int[] anchorLocation = new int[2];
    /**
     * Taken from posView at bind; animateToContainer uses it as the container size when the
     * container reports 0 for width or height, for example before layout.
     */
    private int anchorWidth;
    private int anchorHeight;

    // user will zoom ad into a box in corner when click eye, define the box size
    private int clickEyeWidth;
    private int clickEyeHeight;

    /**
     * Gap in pixels between the box and the container's side edge (16dp) and bottom edge (100dp),
     * set in the constructor.
     */
    private int marginX;
    private int marginY;
    /**
     * Soft, so this manager alone does not keep the ad from being collected under memory pressure;
     * getAd and updateSize treat a cleared reference like no ad.
     */
    private SoftReference<CSJSplashAd> adRef;
    /**
     * Held strongly until clear; attachTo needs it non-null.
     */
    private View anchorView;
    /**
     * Only stored and returned for callers; nothing in this class reads it.
     */
    private boolean visible = false;
    private int gravity;
    /**
     * Milliseconds; passed both to the animator and to onShowStart so the two agree.
     */
    private int animDuration;
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a reference to a
     * partly built instance.
     */
    private static volatile SplashClickEyeManager instance;

    /**
     * Converts the margins using the Application returned by SdkBootstrap, so they follow that
     * context's density.
     */
    private SplashClickEyeManager() {
        Application app = SdkBootstrap.getApplication();
        marginX = ScreenUtils3.dpToPx(app,16);
        marginY = ScreenUtils3.dpToPx(app,100);
        // 0 places the box on the left, any other value on the right
        gravity = 1;
        animDuration = 300;

    }

    /**
     * Checks once without the lock for the common case, then again inside it, so two threads
     * racing on the first call still create only one instance.
     */
    public static SplashClickEyeManager getInstance() {
        long st = System.currentTimeMillis();

      try {
        {
          if (instance == null) {
            synchronized(SplashClickEyeManager.class) {
                if (instance == null) {
                  instance = new SplashClickEyeManager();
                }
              }
          }
          return instance;
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410525326L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }


    /**
     * Box size in pixels: the ad's own dp size when it supplies one, otherwise 30% of the shorter
     * screen side with a 9:16 width-to-height shape. Example: a shorter side of 1080 px gives
     * width 324 and height round(324*16/9) = 576.
     */
    private void updateSize(Context context) {
        long st = System.currentTimeMillis();

      try {
        {
          // The shorter side is the same value in portrait and landscape, so the fallback box does
          // not change with orientation.
          int width = Math.min(ScreenUtils3.getScreenHeight(context), ScreenUtils3.getScreenWidth(context));

          // Index 0 of the ad's size is used as the width and index 1 as the height.
          if (adRef != null && adRef.get() != null && adRef.get().getSplashClickEyeSizeToDp() != null) {
            this.clickEyeWidth = ScreenUtils3.dpToPx(context,adRef.get().getSplashClickEyeSizeToDp()[0]);
            this.clickEyeHeight = ScreenUtils3.dpToPx(context,adRef.get().getSplashClickEyeSizeToDp()[1]);
          } else {
              this.clickEyeWidth = Math.round(width * 0.3f);
              // 根据广告素材宽比例
              this.clickEyeHeight = Math.round((this.clickEyeWidth * 16) / (float) 9);
          }
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410525326L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    public void setVisible(boolean bVisible) {
        long st = System.currentTimeMillis();

      try {
        {
          this.visible = bVisible;
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410525326L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    public boolean isVisible() {
        long st = System.currentTimeMillis();

      try {
        {
          return visible;
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410525326L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    /**
     * anchor is the view that will be animated and supplies the screen location, while posView
     * supplies the fallback size. Sizes read here are 0 if posView has not been laid out yet. The
     * box size is recomputed on every bind so it follows the new ad.
     */
    public void bind(CSJSplashAd ad, View anchor, View posView) {
        long st = System.currentTimeMillis();

      try {
        {
          this.adRef = new SoftReference<>(ad);
          this.anchorView = anchor;
          // 当前开屏广告占位位置信息
          anchor.getLocationOnScreen(anchorLocation);
          this.anchorWidth = posView.getWidth();
          this.anchorHeight = posView.getHeight();
          updateSize(SdkBootstrap.getApplication());
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410525326L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    public CSJSplashAd getAd() {
        long st = System.currentTimeMillis();

      try {
        {
          return adRef == null ? null : adRef.get();
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410525326L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    /**
     * Returns null without animating when the container is null or no anchor is set, either
     * because bind was not called or because clear dropped it; otherwise it delegates to
     * animateToContainer with the bound anchor.
     */
    public ViewGroup attachTo(final ViewGroup container,
            final SplashClickEyeManager.SplashClickEyeListener listener) {
        long st = System.currentTimeMillis();

      try {
        {
          if (container == null) {
            return null;
          }
          if (anchorView == null) {
            return null;
          }
          ViewGroup re = animateToContainer(anchorView, container, listener);
          return re;
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410525326L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    /**
     * Does not touch views already moved into a container, nor the visible flag.
     */
    public void clear() {
        long st = System.currentTimeMillis();

      try {
        {
          this.adRef = null;
          this.anchorView = null;
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410525326L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    /**
     * Returns the box container at once, while it is still empty and unattached; the anchor is
     * placed in it only when the animation ends.
     */
    public ViewGroup animateToContainer(final View anchor, final ViewGroup container,
            SplashClickEyeListener listener) {
        long st = System.currentTimeMillis();

      try {
        {
          if (anchor == null || container == null) {
            return null;
          }
          final int[] location = new int[2];
          anchor.getLocationOnScreen(location);
          Context context = container.getContext();
          int anchorWidth = anchor.getWidth();
          int anchorHeight = anchor.getHeight();
          int containerWidth = container.getWidth();
          int containerHeight = container.getHeight();
          // A container that has not been laid out reports 0, so the size recorded from posView at
          // bind is used instead.
          if (containerWidth == 0) {
              containerWidth = this.anchorWidth;
          }
          if (containerHeight == 0) {
              containerHeight = this.anchorHeight;
          }
          // 点睛窗口的宽高
          float targetWidth = this.clickEyeWidth;
          float targetHeight = this.clickEyeHeight;
          // 相对Anchor的缩放比例
          float scaleX = targetWidth / anchorWidth;
          float scaleY = targetHeight / anchorHeight;
          // 点睛窗口左上角坐标
          float targetX = gravity == 0 ? marginX : containerWidth - marginX - targetWidth;
          float targetY = containerHeight - marginY - targetHeight;
          // The anchor is moved into the container at its unscaled size, so its x and y are
          // measured in container coordinates.
          ScreenUtils3.removeFromParent(anchor);
          container.addView(anchor, new FrameLayout.LayoutParams(anchorWidth, anchorHeight));
          final FrameLayout eyeContainer = new FrameLayout(context);
          // The pivot is at the top-left corner, so scaling shrinks toward that corner and x/y
          // place it exactly at the box's corner.
          anchor.setPivotX(0);
          anchor.setPivotY(0);
          // With tension 0 the interpolator decelerates to the target without passing it.
          anchor.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY)
                  .setInterpolator(new OvershootInterpolator(0)).setDuration(animDuration)
                  .setListener(new Animator.AnimatorListener() {
                      @Override
                      public void onAnimationCancel(Animator animation) {
                          long st1 = System.currentTimeMillis();

                      try {
                        {

                        }
                      } finally {
                        long et1 = System.currentTimeMillis();
                        long costTime1 = et1 - st1;
                        if (costTime1 > 1717410525326L) {
                            System.out.println(costTime1+StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                      }
                      }

                      @Override
                      public void onAnimationRepeat(Animator animation) {
                          long st1 = System.currentTimeMillis();

                      try {
                        {

                        }
                      } finally {
                        long et1 = System.currentTimeMillis();
                        long costTime1 = et1 - st1;
                        if (costTime1 > 1717410525326L) {
                            System.out.println(costTime1+StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                      }
                      }

                      @Override
                      public void onAnimationStart(Animator animation) {
                        long st1 = System.currentTimeMillis();

                      try {
                        {
                          if (listener != null) {
                              // Reports the same duration the animator uses.
                              listener.onShowStart(animDuration);
                          }
                        }
                      } finally {
                        long et1 = System.currentTimeMillis();
                        long costTime1 = et1 - st1;
                        if (costTime1 > 1717410525326L) {
                            System.out.println(costTime1+StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                      }
                      }

                      @Override
                      public void onAnimationEnd(Animator animation) {
                          long st1 = System.currentTimeMillis();

                      try {
                        {
                          // The anchor is reset to scale 1 and position 0 so that, inside the
                          // box-sized FrameLayout with MATCH_PARENT, it fills the box without the
                          // animated transform.
                          ScreenUtils3.removeFromParent(anchor);
                          anchor.setScaleX(1);
                          anchor.setScaleY(1);
                          anchor.setX(0);
                          anchor.setY(0);
                          int[] parentLocation = new int[2];
                          container.getLocationOnScreen(parentLocation);
                          // The translation is the target point adjusted by the offset between the
                          // anchor's screen position taken at the start and the container's
                          // current screen position; with both at the screen origin it is just
                          // targetX and targetY.
                          float realTranslateX =
                                  (targetX - parentLocation[0] + location[0]);
                          float realTranslateY =
                                  (targetY - parentLocation[1] + location[1]);
                          eyeContainer.addView(anchor, ViewGroup.LayoutParams.MATCH_PARENT,
                                  ViewGroup.LayoutParams.MATCH_PARENT);
                          FrameLayout.LayoutParams lp =
                                  new FrameLayout.LayoutParams(clickEyeWidth,
                                          clickEyeHeight);
                          // The box is sized to clickEyeWidth by clickEyeHeight, exactly the
                          // anchor's size at the end of the animation.
                          container.addView(eyeContainer, lp);
                          eyeContainer.setTranslationX(realTranslateX);
                          eyeContainer.setTranslationY(realTranslateY);
                          if (listener != null) {
                              listener.onShown();
                          }
                        }
                      } finally {
                        long et1 = System.currentTimeMillis();
                        long costTime1 = et1 - st1;
                        if (costTime1 > 1717410525326L) {
                            System.out.println(costTime1+StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                      }
                      }
                  });
          return eyeContainer;
        }
      } finally {
        long et = System.currentTimeMillis();
        long costTime = et - st;
        if (costTime > 1717410525326L) {
            System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }

    /**
     * onShowStart is called when the shrink animation begins, and onShown after the anchor sits in
     * its box container.
     */
    public interface SplashClickEyeListener {
        /**
         * 点睛动画的总时长(毫秒)
         */
        void onShowStart(int duration);

        void onShown();
    }

}

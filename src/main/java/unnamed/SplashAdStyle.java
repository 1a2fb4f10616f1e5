/*
 * Drives a full-screen splash ad layout on top of BaseNativeAdView: the getters look up child
 * views by id inside rootView for the parent's binding. setNativeDate binds the close ring, close
 * button and background image and builds a 3-second animator that fills the ring and then clicks
 * close. It then calls the parent binding, makes the splash layout visible and posts
 * playAnimation. playAnimation shows the blurred background only on tall screens and starts the
 * countdown. initViews installs an image renderer that blurs each shown banner bitmap into the
 * background, and cancelAnimation detaches and drops the animator so a later playAnimation does
 * nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdStyle extends BaseNativeAdView {

    /**
     * Ring that shows countdown progress. It is null until setNativeDate runs.
     */
    private CircleProgressView2 closeProgress;
    private View closeButton;
    /**
     * Countdown animator created in setNativeDate and started by playAnimation. cancelAnimation
     * resets it to null.
     */
    private ValueAnimator animator;
    private ImageView backgroundImage;

    public SplashAdStyle(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Static accessor that the anonymous listeners below use to reach the close button.
     */
    public static View getCloseButton(SplashAdStyle splashAdStyle) {
        long elapsedRealtime = System.currentTimeMillis();
        View view = splashAdStyle.closeButton;
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static CircleProgressView2 getCloseProgress(SplashAdStyle splashAdStyle) {
        long elapsedRealtime = System.currentTimeMillis();
        CircleProgressView2 circleProgressView2 = splashAdStyle.closeProgress;
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return circleProgressView2;
    }

    public static ImageView getBackgroundImage(SplashAdStyle splashAdStyle) {
        long elapsedRealtime = System.currentTimeMillis();
        ImageView imageView = splashAdStyle.backgroundImage;
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long elapsedRealtime = System.currentTimeMillis();
        // The title slot is filled from the ad_subtitle view, not from the headline view.
        TextView textView = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long elapsedRealtime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_icon);
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initViews() {
        long elapsedRealtime = System.currentTimeMillis();
        // Renderer for the banner container. Each bitmap it shows is also blurred into the
        // full-screen background.
        AdImageRenderer adImageRenderer = new AdImageRenderer(getBannerContainer()) {
            @Override
            public void showBitmap(Bitmap bitmap, ImageView imageView) {
                long elapsedRealtime2 = System.currentTimeMillis();
                // The normal display of the bitmap happens first. The same bitmap is then blurred
                // separately, so the banner is never replaced by the blurred copy.
                super.showBitmap(bitmap, imageView);
                Context context = imageView.getContext();
                Bitmap bmp = blurBitmap(context, bitmap);
                // blurBitmap returns null on any failure. The background is then hidden rather
                // than left showing stale or empty content.
                if (bmp != null) {
                    getBackgroundImage(SplashAdStyle.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundImage(SplashAdStyle.this).setImageBitmap(bmp);
                } else {
                    ViewUtils.hideView(SplashAdStyle.getBackgroundImage(SplashAdStyle.this));
                }
                long exp_ = System.currentTimeMillis() - elapsedRealtime2;
                if (exp_ > 1717410525095L) {
                    System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        adImageRenderer.setImageStyle(1);
        setListener(adImageRenderer);
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void playAnimation() {
        long elapsedRealtime = System.currentTimeMillis();
        if (rootView != null) {
            // Show the blurred background only on screens taller than 16:9
            float ratio = (rootView.getMeasuredHeight() * 1.0f) / rootView.getMeasuredWidth();
            if (ratio > 1.7777778f) {
                ViewUtils.showView(backgroundImage);
            } else {
                ViewUtils.hideView(backgroundImage);
            }
        }
        // No-op when setNativeDate has not built the animator or cancelAnimation has already
        // cleared it.
        if (animator != null) {
            animator.start();
        }
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long elapsedRealtime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long elapsedRealtime = System.currentTimeMillis();
        // The description slot maps to the default_btn view.
        TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public void cancelAnimation() {
        long elapsedRealtime = System.currentTimeMillis();
        if (animator != null) {
            // Listeners are removed before cancel because cancel also notifies onAnimationEnd.
            // Without this step, cancelling would trigger the close button click.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Dropping the reference makes later playAnimation calls do nothing until
            // setNativeDate builds a new animator.
            animator = null;
        }
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long elapsedRealtime = System.currentTimeMillis();
        // This is the same container that showSplashLayout makes visible.
        View findViewById = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getTagView() {
        long elapsedRealtime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long elapsedRealtime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_splash_style_layout_1;
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getHeadlineView() {
        long elapsedRealtime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public void showSplashLayout() {
        long elapsedRealtime = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        // The splash container is made visible before the post, so it takes part in the next
        // layout pass.
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // The post runs playAnimation on a later turn of the UI thread, after layout has had a
        // chance to set the measured sizes that playAnimation reads.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long elapsedRealtime2 = System.currentTimeMillis();
                playAnimation();
                long exp_ = System.currentTimeMillis() - elapsedRealtime2;
                if (exp_ > 1717410525096L) {
                    System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getMediaView() {
        long elapsedRealtime = System.currentTimeMillis();
        // The media view handed to the parent is the close button, not an image. It is null until
        // setNativeDate assigns it.
        View view = closeButton;
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        RenderScript rs = null;
        long elapsedRealtime = System.currentTimeMillis();
        try {
            // The output has the same size as the source and is always ARGB_8888, matching the
            // four-byte U8_4 element used by the blur script.
            Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // The application context is used so the RenderScript context does not hold the view's
            // context. It is destroyed in finally on both the success and the failure path.
            rs = RenderScript.create(context.getApplicationContext());
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation output = Allocation.createFromBitmap(rs, outBitmap);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // A fixed radius of 5 pixels; ScriptIntrinsicBlur accepts radii above 0 up to 25.
            scriptIntrinsicBlur.setRadius(5.0f);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            // The blurred pixels live only in the output allocation until they are copied back
            // into outBitmap here.
            output.copyTo(outBitmap);
            Canvas canvas = new Canvas(outBitmap);
            // A solid color is drawn over the whole blurred image. Any exception on the way,
            // including from parsing this color, makes the method return null.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[0], new byte[0])));
            return outBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            long exp_ = System.currentTimeMillis() - elapsedRealtime;
            if (exp_ > 1717410525096L) {
                System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getAdLogoView() {
        long elapsedRealtime = System.currentTimeMillis();
        
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no ad logo view.
        return null;
    }

    @Override
    public void setNativeDate(AbstractAdView<?> request2) {
        long elapsedRealtime = System.currentTimeMillis();
        // All three views are looked up before the parent binding below. getMediaView returns
        // closeButton, so it must already be set if that binding queries it.
        closeProgress = (CircleProgressView2) rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage = (ImageView) rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = closeProgress.getContext();
        int width = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        closeProgress.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgress.setProcessWidth(width);
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // The close button is inset by half the ring's stroke width on every side. A width of
            // 6 px gives 3 px margins, and 5 px truncates to 2 px. Margins only apply when the
            // button's parent uses margin layout params.
            int i = (int) (width / 2.0f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(i, i, i, i);
            closeButton.setLayoutParams(layoutParams);
        }
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long elapsedRealtime2 = System.currentTimeMillis();
                // The value runs from 0 to 1 over the 3-second duration and is passed straight to
                // the ring as its fill fraction.
                Float animatedValue = (Float) animation.getAnimatedValue();
                SplashAdStyle.getCloseProgress(SplashAdStyle.this).updateProcess(animatedValue.floatValue());
                long exp_ = System.currentTimeMillis() - elapsedRealtime2;
                if (exp_ > 1717410525096L) {
                    System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                long elapsedRealtime2 = System.currentTimeMillis();
                // Countdown finished: close the splash as if the user tapped close
                SplashAdStyle.getCloseButton(SplashAdStyle.this).performClick();
                long exp_ = System.currentTimeMillis() - elapsedRealtime2;
                if (exp_ > 1717410525096L) {
                    System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                long elapsedRealtime2 = System.currentTimeMillis();
                long exp_ = System.currentTimeMillis() - elapsedRealtime2;
                if (exp_ > 1717410525096L) {
                    System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long elapsedRealtime2 = System.currentTimeMillis();
                long exp_ = System.currentTimeMillis() - elapsedRealtime2;
                if (exp_ > 1717410525096L) {
                    System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long elapsedRealtime2 = System.currentTimeMillis();
                long exp_ = System.currentTimeMillis() - elapsedRealtime2;
                if (exp_ > 1717410525096L) {
                    System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 3 seconds is 3000 ms, the whole countdown from an empty ring to a full one.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3L));
        // The parent binding runs after the animator is built but before it is attached to the
        // ring and the layout is shown.
        super.setNativeDate(request2);
        closeProgress.setAnimator(animator);
        // This step also posts playAnimation, which starts the countdown, so the animator must be
        // fully set up before it.
        showSplashLayout();
        long exp_ = System.currentTimeMillis() - elapsedRealtime;
        if (exp_ > 1717410525096L) {
            System.out.println(exp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Builds view animations through static helpers. The create methods return view-animation sets for
 * zoom, slide and hold-scale effects, which the caller starts on a view. animateHeight,
 * animateFlip and shakeView start property or view animations at once. makeTransitionBundle
 * produces options for a shared-element activity transition instead. The only state the methods
 * share is the interpolator fields, which animateFlip reuses on every call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimations
{
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 gives a stronger overshoot than the no-argument constructor used by
     * createZoomOutAnimation and shakeView; both scaling animators in animateFlip share this
     * instance.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);


    /**
     * Throws on construction because every member is static, so the class is only used through its
     * static methods.
     */
    public ViewAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fades in over 100 ms while growing from 80% to full size about the view's center over 150
     * ms, so the fade completes before the scale does. Bounce easing is set on the whole set, and
     * the caller must give the set to a view to run it.
     */
    public static AnimationSet createZoomInSet(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);


        ScaleAnimation scale2 = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        fadeIn.setDuration(100);
        scale2.setDuration(150);

        set.addAnimation(fadeIn);
        set.addAnimation(scale2);
        set.setInterpolator(new BounceInterpolator());


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410525458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Moves the view from one of its own heights below its resting place up into it over 250 ms.
     * The Y offsets are fractions of the view's own size, so a 120 px tall view starts 120 px
     * lower.
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f);

        slide.setDuration(250);
        set.addAnimation(slide);


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410525458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Reverses the zoom-in: fades out in 100 ms and shrinks from full size to 80% about the center
     * in 150 ms, with overshoot easing on the set.
     */
    public static AnimationSet createZoomOutAnimation(Context context)
    {
        long startTime = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scale2 = new ScaleAnimation(
                1.0f,
                0.8f,
                1.0f,
                0.8f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        fadeOut.setDuration(100);
        scale2.setDuration(150);

        set.addAnimation(fadeOut);
        set.addAnimation(scale2);
        set.setInterpolator(new OvershootInterpolator());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410525458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Grows the view from half to full size about its center over three seconds, bouncing near the
     * end through the scale's own interpolator.
     */
    public static AnimationSet createHoldScaleAnimation(Context context)
    {
        long startTime = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation fadeOut = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scale2 = new ScaleAnimation(
                .5f,
                1.0f,
                .5f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        scale2.setDuration(3000);
        // Fill-after is requested so the scale keeps its full-size end state instead of snapping
        // back when the three seconds end.
        scale2.setFillAfter(true);
        scale2.setFillBefore(false);
        scale2.setInterpolator(new BounceInterpolator());


        set.addAnimation(scale2);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410525458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Animates the view's layout height from its current height to h over duration ms by rewriting
     * its layout params on each frame. If onComplete is not null, it receives the animator's
     * lifecycle callbacks. The view must already have layout params, and start needs a Looper
     * thread such as the main thread.
     */
    public static void animateHeight(final View view, final int h, long duration, Animator.AnimatorListener onComplete)
    {
        long startTime = System.currentTimeMillis();
        // Captured once before starting, so changes to the view's height during the run are
        // overwritten rather than used as a new start.
        final int startHeight = view.getHeight();
        ValueAnimator revealAnimation = ValueAnimator.ofInt(1, 100);

        revealAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                long startTime = System.currentTimeMillis();
                // The animated value runs from 1 to 100, giving a fraction of 0.01 to 1.0. With a
                // start of 200 and h of 400, a value of 50 yields 0.5 and a height of 300, and the
                // first frame is already 202 rather than 200.
                float fraction = ((Integer) animation.getAnimatedValue()).intValue() / 100f;
                IntEvaluator evaluator = new IntEvaluator();

                view.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, h);
                // Changing the params alone does not resize the view; requestLayout makes the
                // parent measure and lay it out again with the new height.
                view.requestLayout();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1717410525458L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if(onComplete != null)
        {
            revealAnimation.addListener(onComplete);
        }
        revealAnimation.setDuration(duration).start();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410525458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the view from its resting place down by one of its own heights over 250 ms. Nothing
     * here sets fill-after, so the view is drawn back in place when the animation ends unless the
     * caller hides or moves it.
     */
    public static AnimationSet createSlideDownAnimation(Context context)
    {
        long startTime = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f);
        slide.setDuration(250);

        set.addAnimation(slide);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410525458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Wraps ActivityOptionsCompat scene-transition options in a bundle to pass when starting an
     * activity. The shared view is paired with transitionName, which the target activity's
     * matching view must also carry. With a null sharedView the pair array is empty, giving a
     * transition with no shared elements.
     */
    public static Bundle makeTransitionBundle(Activity activity, View sharedView, String transitionName)
    {
        long startTime = System.currentTimeMillis();
        List<Pair> pairs = new ArrayList<>();
        if(sharedView != null)
        pairs.add(Pair.create(sharedView, transitionName));
        Bundle b = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410525458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Runs two phases on the text view. First, one property goes from 0 to 360 over 250 ms with
     * accelerating easing. Then two properties go from 0.2 to 1.0 together over 250 ms with strong
     * overshoot, about 500 ms in all.
     */
    public static void animateFlip(TextView startview, AnimatorListenerAdapter listener)
    {
        long startTime = System.currentTimeMillis();
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator rotate = ObjectAnimator.ofFloat(startview,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
        rotate.setDuration(250);
        rotate.setInterpolator(accelerateInterpolator);

        ObjectAnimator scale1 = ObjectAnimator.ofFloat(startview,
                StringDecoder.decode(new byte[]{}, new byte[]{}), .2f, 1.0f);
        scale1.setDuration(250);
        scale1.setInterpolator(overshootInterpolator);

        ObjectAnimator scale2 = ObjectAnimator.ofFloat(startview,
                StringDecoder.decode(new byte[]{}, new byte[]{}), .2f, 1.0f);
        scale2.setDuration(250);
        scale2.setInterpolator(overshootInterpolator);
        // The listener is attached only to the second scaling animator, so it hears that
        // animator's start and end in the second phase, not the whole set's.
        scale2.addListener(listener);


        // Orders the phases: both scaling animators start together once rotate has ended.
        set.play(scale1).with(scale2).after(rotate);
        set.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410525458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Jiggles the view sideways by up to 5 pixels; the int constructor takes absolute pixel
     * offsets rather than fractions of the view size.
     */
    public static void shakeView(View view)
    {
        long startTime = System.currentTimeMillis();
        TranslateAnimation ready = new TranslateAnimation(0, -5, 0, 0);
        ready.setInterpolator(new OvershootInterpolator());
        ready.setDuration(100);
        // Three repeats in reverse mode give four 100 ms plays: out to -5, back, out again and
        // back. The 400 ms shake therefore ends at the view's resting position.
        ready.setRepeatCount(3);
        ready.setRepeatMode(Animation.REVERSE);
        view.startAnimation(ready);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410525458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

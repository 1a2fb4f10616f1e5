/*
 * Static helpers that build or start view animations. They cover entry, exit, fade-in and slide
 * AnimationSets, a height tween, a chained text animation, a small shake, and a Bundle for
 * shared-element activity transitions. The AnimationSet builders return sets that the caller must
 * start itself, while animateHeight, animateTextBounce and shakeView start at once. The static
 * interpolators are shared by every animateTextBounce call.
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

public class AnimationHelper {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 gives a stronger overshoot than the default of 2.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Always throws, so the class is used only through its static methods.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 创建基础缩放动画
     */
    public static AnimationSet createEnterAnimation(Context context) {
        // Alpha from 0 to 1 over 100 ms and scale from 0.8 to 1 about the view's centre over 150
        // ms, so the fade ends 50 ms before the growth.
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new BounceInterpolator());
        return set;
    }

    /**
     * 创建从底部滑入动画
     */
    public static AnimationSet createSlideInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // Y goes from one full height of the view below its place to 0, with X fixed, so the view
        // slides up into place in 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);
        return set;
    }

    /**
     * 创建缩小退场动画
     */
    public static AnimationSet createExitAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // Mirror of the entry animation: fades out over 100 ms while shrinking to 0.8 about the
        // centre over 150 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }


    /**
     * 创建弹跳放大动画
     */
    public static AnimationSet createFadeInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);

        // Only this scale is added to the set: 0.5 to 1 about the centre over 3000 ms with a
        // bounce, keeping the final scale afterwards.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        set.addAnimation(scaleAnimation);
        return set;
    }

     public static void animateHeight(View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {
        // The animator counts from 1 to 100 and each value becomes a fraction between the start
        // and target heights. For example, 200 to 400 px at value 50 gives a fraction of 0.5 and a
        // height of 300. The first frame is already 0.01 of the way.
        final int originalHeight = view.getHeight();
        ValueAnimator tempHeight = ValueAnimator.ofInt(1, 100);
        tempHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Integer) animation.getAnimatedValue() / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                // Writes the layout params height and requests layout on every frame, so the view
                // must already have layout params.
                view.getLayoutParams().height = evaluator.evaluate(fraction,
                        originalHeight, targetHeight);
                view.requestLayout();
            }
        });
        // The listener is optional and hears the tween's start and end.
        if (listener != null) {
            tempHeight.addListener(listener);
        }
        tempHeight.setDuration(duration).start();
    }

    /**
     * 创建滑出动画
     */
    public static AnimationSet createSlideOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);
        return set;
    }

    /**
     * 创建共享元素动画传递的Bundle参数
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String transitionName) {
        List<Pair<View, String>> list = new ArrayList<>();
        // A null view gives an empty pair array, which still produces transition options for the
        // activity.
        if (view != null) {
            list.add(Pair.create(view, transitionName));
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, (Pair<View, String>[]) list.toArray(new Pair[list.size()]));
        return options.toBundle();
    }


    /**
     * 先播放一段动画，再同时播放两段弹出动画
     */
    public static void animateTextBounce(TextView tvText, AnimatorListenerAdapter listenerAdapter) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Leads with a 0-to-360 change over 250 ms, speeding up, on a property named by a decoded
        // string.
        ObjectAnimator leadAnimator = ObjectAnimator
                .ofFloat(tvText, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360)
                .setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator popAnimator = ObjectAnimator
                .ofFloat(tvText, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f)
                .setDuration(250);
        popAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator endAnimator = ObjectAnimator
                .ofFloat(tvText, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f)
                .setDuration(250);
        endAnimator.setInterpolator(overshootInterpolator);
        // The caller's listener is on the last animator, so its end callback comes at the end of
        // the whole sequence.
        endAnimator.addListener(listenerAdapter);
        // The two pop animators run together once the lead one ends: 250 + 250 = 500 ms in all.
        animatorSet.play(popAnimator).with(endAnimator).after(leadAnimator);
        animatorSet.start();
    }


    /**
     * 给view添加抖动动画
     */
    public static void shakeView(View view) {
        // Moves X from 0 to -5 px over 100 ms. Three reversed repeats make four runs (out, back,
        // out, back), so after 400 ms the view ends where it began.
        TranslateAnimation animation = new TranslateAnimation(0, -5, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}

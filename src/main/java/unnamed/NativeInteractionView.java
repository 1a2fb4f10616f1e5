/*
 * Builds an interstitial-style native ad layout on top of BaseBannerView. The constructor finds
 * the bottom button and starts two endless animations, and the overridden getters report which
 * child of rootView plays which role. setNativeDate lets the base class bind the ad, then copies
 * the ad description onto the button. initViews2 installs a CountdownTextUpdater on the countdown
 * text as the presenter. Every method times itself and prints only when the elapsed time exceeds a
 * fixed constant; that check never changes a return value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView extends BaseBannerView {
    /**
     * Set once in the constructor, this button carries the pulse animation and is returned both as
     * the description view and by getRootView.
     */
    private final TextView bottomButton;

    public NativeInteractionView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // rootView is read right after super returns, so the superclass constructor must already
        // have set it.
        this.bottomButton = (TextView) this.rootView.findViewById(R.id.bottom_btn);
        // Spins fo_light a full turn around its own center every 6000 ms; a repeat count of -1
        // means forever, and the linear interpolator keeps the speed constant so the turns join
        // without a pause.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        this.rootView.findViewById(R.id.fo_light).startAnimation(rotateAnimation);
        // Pulses the button between 90% and 105% of its size around its center; repeat mode 2 is
        // REVERSE, so one 200 ms pass grows it and the next shrinks it, endlessly.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // setAnimation only attaches the animation to the button; the start call on the next line
        // begins it.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * The title role is filled by the sub_title view.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.sub_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.icon);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.advanced_view_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = this.bottomButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the fixed style code 1 for this layout.
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns the bottom button rather than rootView, so callers get the same view that
     * getDescriptionView returns.
     */
    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = this.bottomButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id the getters look up must exist in this layout, or findViewById returns null for
        // it.
        int i = R.layout.yg_sdk_interction_style_9;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * getTextView looks the countdown view up again on each call, and the view it returns is
     * wrapped as the presenter here.
     */
    @Override
    public void initViews2() {
        long currentTimeMillis = System.currentTimeMillis();
        setPresenter(new CountdownTextUpdater(getTextView()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This layout has no headline view, so the method always returns null.
     */
    @Override
    public TextView getHeadlineView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * This layout has no logo view, so the method always returns null.
     */
    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Runs the base implementation first and only then overwrites the button text. A description
     * that is null or at most two characters long leaves the button's current text untouched. Only
     * one trailing line break is removed, so "a\n\n" becomes "a\n".
     */
    @Override
    public void setNativeDate(AbstractAdView<?> abstractAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(abstractAdView);
        // The description is read once here for the null and length check and read again for the
        // replacement.
        String description = abstractAdView.getDescription();
        if (this.bottomButton != null && description != null && description.length() > 2) {
            // One pattern replacement runs over the whole description before the trailing line
            // break is trimmed.
            String replaceAll = abstractAdView.getDescription().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drop a single trailing line break
            if (replaceAll.lastIndexOf("\n") == replaceAll.length() - 1) {
                replaceAll = replaceAll.substring(0, replaceAll.length() - 1);
            }
            this.bottomButton.setText(replaceAll);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525086L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns an integer count into text on the wrapped TextView: positive counts go through a
     * format string, and zero or negative counts show a fixed text.
     */
    public static class CountdownTextUpdater extends TextViewRef {
        @Override
        public void setCount(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getView();
            // Nothing is written when the referenced view is missing.
            if (textView != null) {
                if (i > 0) {
                    // For a count of 5, the format string receives 5 as its only argument.
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(i)));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717410525086L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }
    }
}

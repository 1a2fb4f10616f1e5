/*
 * Ad banner view built on BaseBannerView, whose getters tell the base class which views of layout
 * yg_sdk_interction_style_5 fill each role. The constructor starts a never-ending rotation on the
 * light background and a pulsing scale on the action button, and caches that button. setNativeDate
 * lets the base bind the ad first, then writes the ad's description into the button, trimmed of
 * one trailing newline. initViews2 attaches a CountdownPresenter that writes a formatted count
 * into the countdown view and hides the view once the count goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Only the constructor guards against a missing view. The getters return whatever findViewById
 * yields, which is null when the layout lacks the id.
 */
public class InteractionAdView2 extends BaseBannerView {
    /**
     * Looked up once in the constructor. It serves as the description view and receives the
     * cleaned button text in setNativeDate.
     */
    private TextView adButton;

    /**
     * Relies on the base constructor having set rootView, since both lookups below run on it right
     * after super.
     */
    public InteractionAdView2(Context context, ViewGroup parent) {
        super(context, parent);
        View ad_light = rootView.findViewById(R.id.light_bg);
        if (ad_light != null) {
            // Pivots at half of the view's own width and height, so the view spins about its
            // centre. It makes one full turn every 3000 ms and repeats forever, because -1 equals
            // Animation.INFINITE. LinearInterpolator keeps the speed even across each turn.
            RotateAnimation animation = new RotateAnimation( 0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration( 3000);
            animation.setRepeatCount( -1);
            animation.setInterpolator(new LinearInterpolator());
            ad_light.startAnimation(animation);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            int duration = 200;

            // Grows from 70% to 105% about the centre in 200 ms, and REVERSE then plays it back.
            // Each in-and-out pulse therefore takes 400 ms and repeats without end.
            ScaleAnimation animation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatMode( Animation.REVERSE);
            animation.setRepeatCount( Animation.INFINITE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(duration);
            // setAnimation only attaches the animation, so start() is called to set it running.
            // The light view above uses startAnimation, which does both in one call.
            adButton.setAnimation( animation);
            animation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long sTime = System.currentTimeMillis();
        TextView result;
        {
            // The title role is filled by the ad_des view. It is looked up on every call rather
            // than cached.
            result = rootView.findViewById(R.id.ad_des);
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long sTime = System.currentTimeMillis();
        ViewGroup result;
        {
            result = rootView.findViewById(R.id.banner_container);
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long sTime = System.currentTimeMillis();
        TextView result;
        {
            // The description role goes to the pulsing button, the same view that setNativeDate
            // later fills.
            result = adButton;
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getImageStyle() {
        long sTime = System.currentTimeMillis();
        int result;
        {
            result = 1;
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long sTime = System.currentTimeMillis();
        TextView result;
        {
            result = adButton;
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long sTime = System.currentTimeMillis();
        ImageView result;
        {
            result = rootView.findViewById(R.id.native_interction_ad_tag);
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long sTime = System.currentTimeMillis();
        int result;
        {
            // Layout that must contain light_bg, ad_btn, ad_des, banner_container,
            // native_interction_ad_tag, countdown_tv and close_btn for the getters to return
            // non-null views.
            result = R.layout.yg_sdk_interction_style_5;
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initViews2() {
        long sTime = System.currentTimeMillis();
        {
            // Looks up countdown_tv now. If the layout lacks it, the presenter is built with null,
            // and setCount's null check then skips the text.
            setPresenter(new CountdownPresenter(getTextView()));
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getHeadlineView() {
        long sTime = System.currentTimeMillis();
        TextView result;
        {
            // This layout has no headline view, so callers always get null.
            result = null;
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTextView() {
        long sTime = System.currentTimeMillis();
        TextView result;
        {
            result = rootView.findViewById(R.id.countdown_tv);
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getMediaView() {
        long sTime = System.currentTimeMillis();
        View result;
        {
            result = rootView.findViewById(R.id.close_btn);
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdLogoView() {
        long sTime = System.currentTimeMillis();
        ImageView result;
        {
            // This layout has no ad logo view, so callers always get null.
            result = null;
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(AbstractAdView<?> container) {
        long sTime = System.currentTimeMillis();
        {
            // The base binding runs first, so the button text set below is applied last and
            // replaces any text the base puts on adButton.
            super.setNativeDate(container);
            // 设置按钮文案
            String btnText = container.getDescription();
            // A null description, or one of two characters or fewer, leaves the button text
            // untouched and skips the clean-up below.
            if (adButton != null && btnText != null && btnText.length() > 2) {
                // The replacement runs on a fresh call to getDescription. Afterwards, only a
                // newline in the very last position is cut. Example: "Open\n" has length 5 and
                // lastIndexOf gives 4, which equals length minus 1, so the text becomes "Open".
                // Newlines anywhere else are kept.
                btnText = container.getDescription().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                int index = btnText.lastIndexOf("\n");
                if (index == btnText.length() - 1) {
                    btnText = btnText.substring(0, btnText.length() - 1);
                }
                adButton.setText(btnText);
            }
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525085L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static, so it holds no reference to the enclosing banner view. It reaches its TextView only
     * through TextViewRef.getView.
     */
    public static class CountdownPresenter extends TextViewRef {
        public CountdownPresenter(TextView view) {
            super(view);
        }

        @Override
        public void setCount(int countDown) {
            long sTime = System.currentTimeMillis();
            {
                TextView countDownTv = getView();
                if (countDownTv != null) {
                    countDownTv.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countDown)));
                }
                if (countDown < 0) {
                    ViewUtils.hideView(countDownTv);
                }
            }
            long eTime = System.currentTimeMillis();
            long time = eTime - sTime;
            if (time > 1717410525085L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

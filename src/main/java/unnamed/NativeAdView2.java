/*
 * Banner ad view that gives BaseBannerView the layout to inflate and the child views to fill, and
 * makes its bottom button pulse. Most getters look up a view in rootView by id on every call
 * rather than caching it. The bottom button is the one cached view, because the constructor
 * animates it and setNativeDate writes to it. The logo, headline and icon slots stay empty, since
 * their getters return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView2 extends BaseBannerView {
    /**
     * Cached once in the constructor; getDescriptionView looks up the same id and getRootView
     * returns this field, so text set through any of them lands on this one button.
     */
    private final TextView bottomButton;

    public NativeAdView2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        // Relies on rootView having been set by the superclass constructor; the lookups run
        // straight after super.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales both axes from 90% to 100% around the view's own centre, since each pivot is 0.5
        // of the view's size.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats shrinks the button back after each grow, 200 ms up and 200
        // ms down, giving a 400 ms pulse that never stops on its own.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200L);
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525083L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Every id looked up below is expected to exist in this layout.
        return R.layout.yg_sdk_interction_style_11;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        {
            ImageView imageView = rootView.findViewById(R.id.ad_tag);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525083L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return imageView;
        }
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525083L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // This layout offers no logo view, so null is returned.
        return null;
    }

    @Override
    public TextView getHeadlineView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525083L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // Same id as bottomButton, so the ad description shows on the pulsing button.
        TextView descTextView = rootView.findViewById(R.id.bottom_btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525083L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return descTextView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525083L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Hands out the cached bottom button, not rootView.
            return bottomButton;
        }
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The countdown text lives in the same layout, under its own id.
        TextView adCountDownTextView = rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525083L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adCountDownTextView;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        {
            // The media view given to the base class is the view with id close_btn.
            View mediaView = rootView.findViewById(R.id.close_btn);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525083L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return mediaView;
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        {
            ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525083L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return container;
        }
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525083L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return 1;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525083L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView antherNativeTitleTextView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525083L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return antherNativeTitleTextView;
    }

    /**
     * Calls the base first, then puts the ad's description on the button, overwriting whatever
     * text it had; a null ad leaves the button text alone.
     */
    @Override
    public void setNativeDate(AbstractAdView<?> ad) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(ad);
        if (ad != null) {
            bottomButton.setText(ad.getDescription());
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525083L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}

/*
 * Binds an interstitial-style layout to the base banner view's slots by looking up child views by
 * ID inside rootView. It also makes the bottom button pulse for as long as the view lives. Several
 * slots are mapped to views that differ from their getter names: the root view is the bottom
 * button, the media view is the close button, and the description view is the default button.
 * setNativeDate copies the ad's description onto the bottom button as well.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏动态广告
 */
public class AnimatedNativeAdView extends BaseBannerView {


    private final TextView bottomButton;

    public AnimatedNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
        // rootView is read right after super(), so it must already be set by the superclass
        // constructor.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% around the view's center. It reverses on each repeat, and a
        // repeat count of -1 loops forever. At 200 ms per direction, one full pulse takes 400 ms.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.default_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @NonNull
    @Override
    public View getRootView() {
        // Only the bottom button is exposed as the root view, not the whole inflated layout.
        return bottomButton;
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_10;
    }

    @Override
    public TextView getHeadlineView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getTextView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getMediaView() {
        // The close button fills the media-view slot.
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdLogoView() {
        // This layout has no logo slot, so callers receive null.
        return null;
    }

    @Override
    public void setNativeDate(AbstractAdView<?> nativeDate) {
        super.setNativeDate(nativeDate);
        // A null ad leaves the bottom button's text unchanged.
        if (nativeDate != null) {
            bottomButton.setText(nativeDate.getDescription());
        }
    }

}

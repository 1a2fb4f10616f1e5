/*
 * Card-style native ad layout built on NativeAdView4. Each view role maps to a child of rootView,
 * which is inflated from getLayoutId. The logo, icon and headline roles return null. A marquee
 * child starts hidden and is shown or hidden with the card's visibility.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeCardAdView extends NativeAdView4 {

    private final View adMarqueeView;

    public NativeCardAdView(Context context , ViewGroup container) {
        super(context, container);
        // rootView is already usable right after super, so the superclass must inflate it in its
        // constructor. The marquee stays hidden until onVisibilityChanged(true).
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null){
            ViewUtils.hideView(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    /**
     * Returning null means this layout has no view for the role.
     */
    @Override
    public ImageView getAdLogoView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public TextView getHeadlineView() {
        return null;
    }

    @Override
    public void initViews() {
        // The image renderer draws into the fl_ad_img container from getBannerContainer.
        addMediaRenderer(new AdImageRenderer(getBannerContainer()));
    }

    @Override
    public View getMediaView() {
        // The media role maps to the close_btn view.
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getSubtitleView() {
        return rootView.findViewById(R.id.discount_tag);
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        // The superclass handles the change first, then the marquee follows the new visibility.
        super.onVisibilityChanged(visibility);

        if (visibility) {
            ViewUtils.showView(adMarqueeView);
        } else {
            ViewUtils.hideView(adMarqueeView);
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        // Returns the tv_ad_btn child, the same view as getDescriptionView, not the inflated root
        // itself.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_8;
    }
}

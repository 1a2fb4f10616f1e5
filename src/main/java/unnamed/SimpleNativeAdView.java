/*
 * Single-image native ad style built on NativeAdView4. It fills only the title, image container
 * and description slots from its layout, and returns null for the others. initViews attaches an
 * AdImageRenderer to the image container. The description button doubles as the root view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SimpleNativeAdView extends NativeAdView4 {


    public SimpleNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }


    @Override
    public void initViews() {
        // The renderer is given the container returned by getBannerContainer, so that view must
        // exist in the inflated layout.
        setListener(new AdImageRenderer(getBannerContainer()));
    }


    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.default_btn);
    }

    @NonNull
    @Override
    public View getRootView() {
        // Returns the default button rather than the whole layout, so the root view and the
        // description view are the same object.
        return getDescriptionView();
    }

    @Override
    public ImageView getTagView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_21;
    }

    @Override
    public TextView getHeadlineView() {
        return null;
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        return null;
    }
}

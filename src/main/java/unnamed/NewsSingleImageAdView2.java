/*
 * Native ad view whose layout shows only an image: the banner container is the one content view it
 * supplies. Every title, headline, description, media, tag and logo accessor returns null, and the
 * root view is returned as is.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends NativeAdView4 {


    public NewsSingleImageAdView2(Context context, ViewGroup parentViewGroup) {
        super(context, parentViewGroup);
    }

    @Override
    public void initViews() {
        // Binds an AdImageRenderer to the banner container, using a corner radius in pixels read
        // from a dimension resource. rootView must already be set, because getBannerContainer
        // searches it.
        setListener(new AdImageRenderer(getBannerContainer(),rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_26;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getHeadlineView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Looked up on every call rather than cached. The cast throws if the view found under this
        // id is not a ViewGroup.
        return (ViewGroup) rootView.findViewById(R.id.news_single_img);
    }

    @NonNull
    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        return null;
    }
}

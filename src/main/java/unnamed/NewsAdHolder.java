/*
 * Binds one native ad layout to the base ad view: it names the layout, hands the picture container
 * to an image renderer, and maps the base class's view lookups onto that layout's ids. Views the
 * layout lacks are reported as null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/** News-feed style native ad with one image: title above the picture, close button beside the source line. */
public class NewsAdHolder extends NativeAdView4 {

    public NewsAdHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_3;
    }

    @Override
    public void initViews() {
        // The renderer draws into the view found by getBannerContainer, so the news_single_img id
        // must exist in the inflated layout.
        addMediaRenderer(new AdImageRenderer(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getHeadlineView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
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

    @Override
    public View getMediaView() {
        // The media slot is mapped to this layout's close button.
        return rootView.findViewById(R.id.close_btn);
    }

    @NonNull
    @Override
    public View getRootView() {
        return rootView.findViewById(R.id.news_info);
    }
}

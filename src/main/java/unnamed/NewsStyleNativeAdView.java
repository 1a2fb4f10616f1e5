/*
 * Supplies a news-feed native ad layout to BaseNativeAdView. It names the layout resource and
 * looks up the title, headline, description and image-container views by id in the inherited
 * rootView. In initViews it attaches an AdImageRenderer that draws ad images into that container
 * with rounded corners.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 资讯流样式的原生广告视图
 */
public class NewsStyleNativeAdView extends BaseNativeAdView {

    public NewsStyleNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.news_info);
    }

    /**
     * Looks up the container through getBannerContainer, so rootView must already hold the
     * inflated layout when this runs; the corner radius is read from a dimension resource in
     * pixels.
     */
    @Override
    public void initViews() {
        /*setListener 渲染广告图片*/
        setListener(new AdImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));

    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getDescriptionView() {
        return (TextView) rootView.findViewById(R.id.tv_btn);
    }

    @NonNull
    @Override
    public View getRootView() {
        return getDescriptionView();
    }

    /**
     * Returns null, so this layout gives no tag image view.
     */
    @Override
    public ImageView getTagView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_15;
    }

    @Override
    public TextView getHeadlineView() {
        return (TextView) rootView.findViewById(R.id.news_title);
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

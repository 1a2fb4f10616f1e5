/*
 * Declares what an ad layout must expose on top of INativeAdView: its text, image and container
 * slots, its root view and layout resource, and switches for label and optional-view visibility.
 * It also has a setter that takes the AbstractAdView being shown.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

/**
 * 广告视图持有者
 */
public interface AdViewHolder extends INativeAdView {

    TextView getTitleView();

    ImageView getIconView();

    ViewGroup getBannerContainer();

    Context getContext();

    void setLabelVisible(boolean visible);

    TextView getDescriptionView();

    void setOptionalViewVisible(boolean visible);

    /**
     * Implementations must never return null here, as the annotation requires.
     */
    @NonNull
    View getRootView();

    <T extends ViewGroup> T findContainer();

    ImageView getTagView();

    @LayoutRes
    int getLayoutId();

    TextView getHeadlineView();

    View getMediaView();

    /**
     * 设置广告标签是否可以看见
     * @param visible 是否可见
     */
    @Deprecated
    void setAdLabelVisible(boolean visible);

    // 广告LOGO
    ImageView getAdLogoView();

    void setNativeDate(AbstractAdView<?> nativeAd);
}

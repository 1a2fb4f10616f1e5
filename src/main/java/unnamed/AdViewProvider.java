/*
 * Implementations supply the layout id and style code for a banner ad, keep its root view through
 * a setter and getter pair, and expose the container, text, image and media views the ad fills.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 给 Banner 广告视图提供布局、样式与各个子视图
 */
public interface AdViewProvider {

    int getBannerStyle();

    int getLayoutId();

    void setRootView(View rootView);

    View getRootView();

    ViewGroup getBannerContainer();

    TextView getTitleView();

    TextView getDescriptionView();

    TextView getHeadlineView();

    ImageView getIconView();

    ImageView getTagView();

    ImageView getAdLogoView();

    View getMediaView();
}

/*
 * Builds a template-style native ad view from layout yg_sdk_native_ad_style_11 and answers the
 * base class's view lookups with ids from that layout. An optional marquee border gets its style
 * in the constructor and stays hidden until setAdLabelVisible is called. initViews wires image
 * rendering by handing the fl_ad_img container to an AdImageRenderer.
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
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 模板样式的信息流广告：标题、图片区、按钮，外加走马灯边框（style 2 单色 / 3 多色）
 */
public class TemplateGridView extends BaseNativeAdView {

  /**
   * Null when the layout has no adMarqueeView.
   */
  private final View marqueeView;

  public TemplateGridView(Context context, ViewGroup parent, int style) {
    super(context, parent);
    this.marqueeView = rootView.findViewById(R.id.adMarqueeView);
    if (marqueeView != null) {
      ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
      // Style 2 sets a two-entry color array holding the same color twice. Style 3 sets two
      // three-color arrays. Any other style gets only setAdMarqueeViewStyle.
      if (style == 2) {
        ((AdMarqueeView) marqueeView).setColors(new int[]{-25423, -25423});
      } else if (style == 3) {
        ((AdMarqueeView) marqueeView)
            .setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638,
                -11796484});
      }
      // Hidden whatever the style.
      ViewUtils.hideView(marqueeView);
    }
  }

  @Override
  public TextView getTitleView() {
    return rootView.findViewById(R.id.tv_ad_title);
  }

  /**
   * This template has no icon, headline or logo view, so those three lookups return null.
   */
  @Override
  public ImageView getIconView() {
    return null;
  }

  @Override
  public void initViews() {
    setListener(new AdImageRenderer(getBannerContainer()));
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

  /**
   * Any call shows the marquee, whether visible is true or false.
   */
  @Override
  public void setAdLabelVisible(boolean visible) {
    super.setAdLabelVisible(visible);
    ViewUtils.showView(marqueeView);
  }

  @NonNull
  @Override
  public View getRootView() {
    return rootView.findViewById(R.id.tv_ad_btn);
  }

  @Override
  public ImageView getTagView() {
    return rootView.findViewById(R.id.iv_tag);
  }

  @Override
  public int getLayoutId() {
    return R.layout.yg_sdk_native_ad_style_11;
  }

  @Override
  public TextView getHeadlineView() {
    return null;
  }

  @Override
  public View getMediaView() {
    return rootView.findViewById(R.id.close_btn);
  }

  @Override
  public ImageView getAdLogoView() {
    return null;
  }
}

/*
 * Binds a native ad layout to the view slots its base class asks for: each getter looks up one
 * child of rootView, a base-class field, by id, or returns null when this layout has no such slot.
 * The constructor passes context and parent to the base class first, then styles the marquee view
 * found in rootView and hides it, and setAdLabelVisible later shows it. Every overridden method
 * reads the clock around its work and prints the elapsed milliseconds, with a StringDecoder
 * suffix, only when they pass a fixed limit.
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

public class AdBannerViewHolder extends BaseNativeAdView {

  /**
   * Kept in a field so setAdLabelVisible can show the view that the constructor hid.
   */
  private final View marqueeView;

  public AdBannerViewHolder(Context context, ViewGroup parent, int style) {
    super(context, parent);
    
    this.marqueeView = rootView.findViewById(R.id.adMarqueeView);
    // Guards the casts below: when the layout has no adMarqueeView, marqueeView stays null and
    // nothing is styled or hidden.
    if (null != marqueeView) {
      ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
      // Style 2 gets one color array whose two entries are equal; style 3 gets two three-entry
      // arrays through setMultiColors; any other style keeps only the style value set above.
      if (style == 2) {
        ((AdMarqueeView) marqueeView).setColors(new int[]{-25423, -25423});
      } else if (style == 3) {
        ((AdMarqueeView) marqueeView)
            .setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638,
                -11796484});
      }
      
      // Starts hidden whatever the style; setAdLabelVisible is the only method here that calls
      // showView on it.
      ViewUtils.hideView(marqueeView);
    }
  }

  @Override
  public TextView getTitleView() {
    // The clock is read before the lookup so the elapsed time covers findViewById, e.g. start 1000
    // and end 1003 give off 3, below the limit, so nothing prints.
    long start = System.currentTimeMillis();
	  
    TextView titleView = rootView.findViewById(R.id.tv_ad_title);

    long off = System.currentTimeMillis() - start;
    // off is the difference of two wall-clock readings, so if the clock is set back during the
    // call it turns negative, which also stays below the limit.
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return titleView;
  }

  @Override
  public ImageView getIconView() {
    long start = System.currentTimeMillis();
	  
    long off = System.currentTimeMillis() - start;
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    // This layout supplies no icon slot, so the method always returns null.
    return null;
  }

  @Override
  public void initViews() {
    long start = System.currentTimeMillis();
	  
    // The renderer is built around whatever getBannerContainer finds for fl_ad_img at this moment,
    // which is null if the layout lacks that id.
    setListener(new AdImageRenderer(getBannerContainer()));

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
  }

  @Override
  public ViewGroup getBannerContainer() {
    long start = System.currentTimeMillis();
	  
    // Looked up again on every call rather than cached, so it follows rootView's current children.
    ViewGroup flBannerImg = rootView.findViewById(R.id.fl_ad_img);

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return flBannerImg;
  }

  @Override
  public TextView getDescriptionView() {
    long start = System.currentTimeMillis();
	  
    // Uses tv_ad_btn, the same id getRootView looks up, so both methods return the same view.
    TextView tvAdAction = rootView.findViewById(R.id.tv_ad_btn);

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return tvAdAction;
  }

  @Nullable
  @Override
  public ViewGroup getShakeContainer() {
    long start = System.currentTimeMillis();
	  
    // Null when the layout lacks fl_shake_group, which the @Nullable on this method allows.
    ViewGroup flShakeGroup = rootView.findViewById(R.id.fl_shake_group);

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return flShakeGroup;
  }

  @Override
  public void setAdLabelVisible(boolean visible) {
    long start = System.currentTimeMillis();
	  
    // Base behaviour runs first; the marquee is then shown whatever the value of visible, and
    // ViewUtils receives null if the marquee was never found.
    super.setAdLabelVisible(visible);
    ViewUtils.showView(marqueeView);

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
  }

  @NonNull
  @Override
  public View getRootView() {
    long start = System.currentTimeMillis();
	  
    // Returns a child found by id, not rootView itself; the @NonNull promise holds only while
    // tv_ad_btn exists in the layout.
    View adBottomGroup = rootView.findViewById(R.id.tv_ad_btn);

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return adBottomGroup;
  }

  @Override
  public ImageView getTagView() {
    long start = System.currentTimeMillis();
	  
    ImageView ivTag = rootView.findViewById(R.id.iv_tag);

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return ivTag;
  }

  @Override
  public int getLayoutId() {
    long start = System.currentTimeMillis();
	  
    long off = System.currentTimeMillis() - start;
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return R.layout.yg_sdk_native_ad_style_10;
  }

  @Override
  public TextView getHeadlineView() {
    long start = System.currentTimeMillis();
	  
    long off = System.currentTimeMillis() - start;
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    // No headline slot in this layout: always null, as in getIconView and getAdLogoView.
    return null;
  }

  @Override
  public View getMediaView() {
    long start = System.currentTimeMillis();
	  
    // The view returned here is the one with id close_btn; it is null if that id is absent.
    View ivVideoClose = rootView.findViewById(R.id.close_btn);

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return ivVideoClose;
  }

  @Override
  public ImageView getAdLogoView() {
    long start = System.currentTimeMillis();
	  
    long off = System.currentTimeMillis() - start;
    if (off > 1717410525088L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return null;
  }
}

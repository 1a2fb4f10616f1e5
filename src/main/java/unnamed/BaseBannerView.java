/*
 * Abstract banner ad view. On construction, it wraps the subclass's text view in a TextCountView
 * presenter. In initViews, it attaches an AdImageRenderer over the banner container, using the
 * style from getImageStyle. setVisibility2 passes its value to that presenter as the countdown,
 * and setAdLabelVisible does nothing here beyond timing.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BaseBannerView extends BaseNativeAdView implements TextViewHolder {

   private BannerPresenter presenter;

   public BaseBannerView(Context context, ViewGroup parent) {
      super(context, parent);
      // This runs after the parent constructor, so setVisibility2 calls made before it find no
      // presenter and are dropped. It also calls getTextView before any subclass constructor body
      // runs, so an override must not rely on fields set there.
      initViews2();
   }

   @Override
   public void initViews() {
      long _startTime = System.currentTimeMillis();
      AdImageRenderer imageRenderer = new AdImageRenderer(getBannerContainer());
      // 只有非默认样式才需要设置
      int style = getImageStyle();
      if (style != 0) {
         imageRenderer.setImageStyle(style);
      }
      setListener(imageRenderer);
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525080L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * The default 0 leaves the renderer's own style untouched; a subclass overrides this to choose
    * another ImageStyle value.
    */
   @ImageStyle
   public int getImageStyle() {
      long _startTime = System.currentTimeMillis();
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525080L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
   }

   public void initViews2() {
      long _startTime = System.currentTimeMillis();
      // A subclass that returns null gets no presenter, and countdown values are then ignored.
      TextView textView = getTextView();
      if (null != textView) {
         setPresenter(new TextCountView(textView));
      }
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525080L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setPresenter(BannerPresenter p) {
      long _startTime = System.currentTimeMillis();
      this.presenter = p;
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525080L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void setVisibility2(int visibility) {
      long _startTime = System.currentTimeMillis();
      BannerPresenter presenter = this.presenter;
      if (null != presenter) {
         // The int is passed straight through as the count; for example, setVisibility2(3) calls
         // setCount(3).
         presenter.setCount(visibility);
      }
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525080L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void setAdLabelVisible(boolean b) {
      // Only timing runs here; this class never changes the label's visibility.
      long _startTime = System.currentTimeMillis();
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525080L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void setNativeDate(AbstractAdView<?> g) {
      long _startTime = System.currentTimeMillis();
      super.setNativeDate(g);
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525080L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}

/*
 * Sets up one native ad layout as a subclass of NativeAdView4. It names the layout resource and
 * finds the banner container, root, headline and media views by id inside the inherited rootView
 * field. It returns null for the title, description, tag and ad-logo views. Because each lookup
 * reads rootView, these getters yield views only after that field holds a view that contains the
 * ids.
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
 * Each getter does its own findViewById on every call and keeps no cached fields.
 */
public class NewsBannerView extends NativeAdView4 {

   public NewsBannerView(Context context, ViewGroup parent) {
      // Passes the context and parent to the superclass unchanged.
      super(context, parent);
   }

   @Override
   public TextView getTitleView() {
      long _startTime = System.currentTimeMillis();
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525089L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // A null result means this layout has no separate title view.
      return null;
   }

   @Override
   public void initViews() {
      long _startTime = System.currentTimeMillis();
      // The renderer gets the news_single_img group from getBannerContainer, which is null if the
      // layout lacks that id.
      AdImageRenderer imageRenderer = new AdImageRenderer(getBannerContainer());
      // Registers the renderer through the inherited setListener, so events that the superclass
      // sends to its listener reach this renderer.
      setListener(imageRenderer);
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525089L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public ViewGroup getBannerContainer() {
      long _startTime = System.currentTimeMillis();
      // The cast throws ClassCastException if news_single_img exists but is not a ViewGroup.
      ViewGroup group = (ViewGroup) rootView.findViewById(R.id.news_single_img);
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525089L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return group;
   }

   @Override
   public TextView getDescriptionView() {
      long _startTime = System.currentTimeMillis();
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525089L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
   }

   @NonNull
   @Override
   public View getRootView() {
      long _startTime = System.currentTimeMillis();
      // Returns the news_info child found inside rootView, not rootView itself.
      View view = rootView.findViewById(R.id.news_info);
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525089L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return view;
   }

   @Override
   public ImageView getTagView() {
      long _startTime = System.currentTimeMillis();
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525089L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
   }

   @Override
   public int getLayoutId() {
      long _startTime = System.currentTimeMillis();
      // This resource id tells the superclass which layout this variant uses.
      int layoutId = R.layout.yg_sdk_native_ad_style_14;
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525089L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return layoutId;
   }

   @Override
   public TextView getHeadlineView() {
      long _startTime = System.currentTimeMillis();
      // The headline comes from news_title, while getTitleView returns null, so text meant for a
      // title has to go through this view.
      TextView headlineView = (TextView) rootView.findViewById(R.id.news_title);
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525089L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return headlineView;
   }

   @Override
   public View getMediaView() {
      long _startTime = System.currentTimeMillis();
      // The view with id close_btn is handed out as the media view.
      View view = rootView.findViewById(R.id.close_btn);
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525089L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return view;
   }

   @Override
   public ImageView getAdLogoView() {
      long _startTime = System.currentTimeMillis();
      long _escapedTime = System.currentTimeMillis() - _startTime;
      if (_escapedTime > 1717410525089L) {
         System.out.println(_escapedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // No ad-logo view exists in this layout, so callers receive null.
      return null;
   }

}

/*
 * Binds a native ad layout whose ids are looked up on rootView, one getter per slot, with
 * getLayoutId supplying the layout resource and two getters returning null where the layout has no
 * slot. initViews builds an ImageBannerHolder over the large-image container and the thumbnail
 * LinearLayout and hands it to setListener, so rootView must already hold the layout by then. When
 * the holder receives ad data, the number of URLs from getTrackingUrls decides the drawing. Two or
 * more URLs fill a row of at most three thumbnails; otherwise one large image goes into the banner
 * container.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NaiveInteractionAdView extends BaseBannerView {
    /**
     * Upper bound on thumbnails drawn by bindMultipleImages; URLs past the third are ignored.
     */
    private final static int maxImageCount = 3;
    public NaiveInteractionAdView(Context context, ViewGroup rootAdView) {
        super(context, rootAdView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call rather than cached, so it follows whatever layout rootView holds
        // now; findViewById gives null if the id is absent.
        TextView titleTv = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525082L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return titleTv;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // 空实现
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525082L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon slot, so null is returned.
        return null;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // Both targets are resolved once here: the large-image ViewGroup from getBannerContainer
        // and the thumbnail strip, whose cast throws ClassCastException if that id is not a
        // LinearLayout.
        ImageBannerHolder imageBannerHolder =
                new ImageBannerHolder(getBannerContainer(), (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container));
        setListener(imageBannerHolder);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525082L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returned as a ViewGroup because initViews passes it to ImageBannerHolder, which uses it
        // as the container for the single large image.
        ViewGroup imageIv = (ViewGroup) rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525082L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageIv;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot is bound to the view under the click-button id, so description text
        // lands on that view.
        TextView descriptionTv = (TextView) rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525082L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return descriptionTv;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns a child with the title-image id, not rootView itself; the @NonNull contract
        // holds only if the layout contains that id.
        View view = rootView.findViewById(R.id.interction_title_img);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525082L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tagIv = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525082L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return tagIv;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up by the getters in this class must exist in this layout; switching the
        // layout means keeping those ids.
        int layout = R.layout.yg_sdk_interction_style_1;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525082L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getHeadlineView() {
        long startTime = System.currentTimeMillis();
        TextView headlineView = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525082L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return headlineView;
    }


    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The text slot maps to the countdown text view.
        TextView clickInfoTv = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525082L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return clickInfoTv;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // The media slot maps to the close-button view, not to a media container.
        View closeBtn = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525082L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        // 空实现
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525082L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // No ad-logo slot in this layout, so null is returned.
        return null;
    }

    /**
     * Receives ad data and draws its images either as one large image in bannerContainer or as a
     * thumbnail row in imageContainer.
     */
    public static class ImageBannerHolder extends AspectRatioBase {
        private ViewGroup bannerContainer;
        private LinearLayout imageContainer;
        /**
         * One options object per holder, reused for every thumbnail load in bindMultipleImages.
         */
        private DisplayImageOptions imageOptions = DisplayOptions2.defaults();

        public ImageBannerHolder(ViewGroup bannerContainer, LinearLayout imageContainer) {
            this.bannerContainer = bannerContainer;
            this.imageContainer = imageContainer;
        }

        @Override
        public void onDataSet(AbstractAdView<?> data) {
            long startTime = System.currentTimeMillis();
            // Null data leaves both containers untouched. Two or more URLs take the thumbnail
            // path, while a null, empty or one-element list goes to the large image: 1 URL goes to
            // bindSingleImage, 4 URLs go to bindMultipleImages, which draws the first 3.
            if (data != null) {
                List<String> imageUrls = data.getTrackingUrls();
                if (imageUrls != null && imageUrls.size() > 1) {
                    bindMultipleImages(data);
                } else {
                    bindSingleImage(data);
                }
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717410525082L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        private void bindSingleImage(AbstractAdView<?> adRequest) {
            long startTime = System.currentTimeMillis();
            // A new renderer is built on each bind over bannerContainer, and style 1 is set on it
            // before it gets the data.
            AdImageRenderer adImageRenderer =
                    new AdImageRenderer(bannerContainer);
            adImageRenderer.setImageStyle(1);
            adImageRenderer.onDataSet(adRequest);
            // Only the banner container is made visible here; the thumbnail strip's visibility is
            // left as it was.
            ViewUtils.showView(bannerContainer);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717410525082L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        private void bindMultipleImages(AbstractAdView<?> adRequest) {
            long startTime = System.currentTimeMillis();
            // Without a thumbnail strip nothing is drawn and neither container is shown.
            if (imageContainer == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717410525082L) {
                    System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Clears thumbnails from an earlier bind so that repeated data does not stack views.
            imageContainer.removeAllViews();
            List<String> imageUrls = adRequest.getTrackingUrls();
            // Caps the loop: 5 URLs give count 3 and 2 URLs give count 2.
            int count = Math.min(imageUrls.size(), NaiveInteractionAdView.maxImageCount);
            for (int i = 0; i < count; i++) {
                String imageUrl = imageUrls.get(i);
                // Null or empty URLs are skipped without a placeholder, so the strip can hold
                // fewer views than count. For example, [a, "", c, d] yields views for a and c
                // only, since d is at index 3.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageView imageView = new ImageView(imageContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // The view is added before its layout params are read because addView assigns
                    // LinearLayout params to a view that has none; reading them earlier would give
                    // null.
                    imageContainer.addView(imageView);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Width comes from FloatBitsUtil.toBits(104.0f) and height fills the strip.
                    // The side margins come from the same helper, and the params are set back on
                    // the view to apply them.
                    layoutParams.width = FloatBitsUtil.toBits(104.0f);
                    layoutParams.setMargins(FloatBitsUtil.toBits(2.5f), 0,
                            FloatBitsUtil.toBits(2.0f), 0);
                    imageView.setLayoutParams(layoutParams);
                    // Loading is handed to ImageLoader2 with the holder's shared options.
                    ImageLoader2.getInstance().display(imageUrl, imageView, imageOptions);
                }
            }
            // The strip is shown even if every URL was empty, in which case it has no children.
            ViewUtils.showView(imageContainer);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717410525082L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}

/*
 * Binds a native ad to a layout that shows a title, an info line and a row of images. The context
 * and root view go to the base class, and the getters look up child views in that root by id; the
 * getters that return null mark slots this layout does not provide. setNativeDate lets the base
 * class bind the common fields first, then fills the image row from the ad's URL list through
 * bindImages, which loads each image with ImageLoader2. The getters and binding methods time
 * themselves and print the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class MultiImageAdViewHolder extends BaseNativeAdView {
    public MultiImageAdViewHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The lookup runs on every call, so the result is null if the inflated root has no
        // news_title.
        TextView textView = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525093L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525093L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no banner container.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525093L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no separate description view; the info line comes from getHeadlineView instead.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the whole root passed to the constructor, not a child view.
        ViewGroup returnValue = this.rootView;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525093L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525093L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no tag image.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource this holder describes; it must contain the ids the getters look up, or
        // those getters return null.
        int returnValue = R.layout.yg_sdk_native_ad_style_4;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525093L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public TextView getHeadlineView() {
        long startTime = System.currentTimeMillis();
        // The headline slot reads news_info, while the title slot reads news_title.
        TextView returnValue = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525093L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // The media slot points at the close_btn view, not at an image or video view.
        View returnValue = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525093L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525093L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no ad logo.
        return null;
    }

    @Override
    public void setNativeDate(AbstractAdView<?> adView) {
        long startTime = System.currentTimeMillis();
        // Common fields go through the base class before the image row is filled. A root without
        // multiple_img_container skips the images entirely.
        super.setNativeDate(adView);
        LinearLayout imageContainer = rootView.findViewById(R.id.multiple_img_container);
        if (imageContainer != null) {
            bindImages(imageContainer, adView.getTrackingUrls());
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525093L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows as many images as there are both URLs and children. With 5 URLs and 3 children, the
     * first 3 URLs load and the rest are ignored. With 2 URLs and 3 children, the third child
     * keeps whatever visibility and image it already had. A null or empty list hides the whole
     * container instead.
     */
    private void bindImages(LinearLayout imageContainer, List<String> imageUrls) {
        long startTime = System.currentTimeMillis();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            int size = Math.min(imageUrls.size(), imageContainer.getChildCount());
            ImageView imageView;
            for (int index = 0; index < size; ++index) {
                // Every child of the container within range is cast to ImageView, so any other
                // child type throws ClassCastException.
                imageView = (ImageView) imageContainer.getChildAt(index);
                if (index < imageContainer.getChildCount()) {
                    ViewUtils.showView(imageView);
                    // Each image is loaded by ImageLoader2 with DisplayOptions2.defaultOptions().
                    ImageLoader2.getInstance().displayImage(imageUrls.get(index), imageView, DisplayOptions2.defaultOptions());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // Shows the container again, because the empty-list branch may have hidden it on an
            // earlier call.
            ViewUtils.showView(imageContainer);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410525093L) {
                // 打印执行耗时
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            ViewUtils.hideView(imageContainer);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525093L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Supplies the native-ad base view with the resources for layout style 2 and the child views that
 * fill each ad role. The headline, description, tag, banner container and media view are found by
 * id in rootView, while title, icon and ad logo return null. getRootView returns the view found by
 * getDescriptionView rather than the rootView field. initViews builds an AdImageRenderer over the
 * banner container, with no corner-size argument, and passes it to setListener. Each method wraps
 * its body in the same elapsed-time check, which prints only past a fixed millisecond constant and
 * leaves the returned value unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdStyle2View extends BaseNativeAdView {

    public AdStyle2View(Context activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    public TextView getTitleView() {
        long JavaSec_start = System.currentTimeMillis();
        // Null: this style has no title view, and its headline is served by getHeadlineView
        // instead.
        TextView retval = null;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525081L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public ImageView getIconView() {
        long JavaSec_start = System.currentTimeMillis();
        // Null: this style provides no icon view.
        ImageView retval = null;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525081L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public void initViews() {
        long JavaSec_start = System.currentTimeMillis();
        // Unlike style 16, the renderer is built with the container alone; it still depends on
        // rootView being inflated so getBannerContainer can find its target.
        final AdImageRenderer adImageRenderer = new AdImageRenderer(getBannerContainer());
        setListener(adImageRenderer);
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525081L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long JavaSec_start = System.currentTimeMillis();
        // The container the renderer draws into; null if the layout lacks this id.
        ViewGroup retval = rootView.findViewById(R.id.advanced_view_container);
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525081L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public TextView getDescriptionView() {
        long JavaSec_start = System.currentTimeMillis();
        // The description role is filled by the view with this id, cast to TextView by
        // findViewById's generic return.
        TextView retval = rootView.findViewById(R.id.default_btn);
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525081L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @NonNull
    @Override
    public View getRootView() {
        long JavaSec_start = System.currentTimeMillis();
        // The root reported for this style is whatever getDescriptionView finds, so changes to
        // that method also change this result.
        View retval = getDescriptionView();
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525081L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public ImageView getTagView() {
        long JavaSec_start = System.currentTimeMillis();
        // The ad tag image, looked up by id in rootView.
        ImageView retval = rootView.findViewById(R.id.ad_tag);
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525081L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public int getLayoutId() {
        long JavaSec_start = System.currentTimeMillis();
        // All ids looked up in this class are resolved inside the layout this id names.
        int retval = R.layout.yg_sdk_native_ad_style_2;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525081L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public TextView getHeadlineView() {
        long JavaSec_start = System.currentTimeMillis();
        // The headline text view for this style, found by id.
        TextView retval = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525081L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public View getMediaView() {
        long JavaSec_start = System.currentTimeMillis();
        // The media role is filled by the view with this id.
        View retval = rootView.findViewById(R.id.close_btn);
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525081L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public ImageView getAdLogoView() {
        long JavaSec_start = System.currentTimeMillis();
        // Null: this style has no ad logo view.
        ImageView retval = null;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525081L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }
}

/*
 * Binds the fixed native-ad layout yg_sdk_native_ad_style_18 to the BaseNativeAdView slots by
 * looking each slot up by ID in the inherited rootView. Title and description share one TextView,
 * the headline uses the icon-name text, and the icon, media and logo slots return null, so callers
 * get no view for those parts. initViews installs an AdImageRenderer over the image container
 * found by getBannerContainer. Every lookup needs rootView to already hold this layout, or
 * findViewById fails or returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeTemplateAd extends BaseNativeAdView {

    /**
     * Passes the context and parent group to the base class; no views are looked up here.
     */
    public NativeTemplateAd(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null, so this layout offers no icon view.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Sets an AdImageRenderer built on the fl_ad_img container as the listener; if
     * getBannerContainer finds no such view, the renderer receives null.
     */
    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        setListener(new AdImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Reuses the title view, so text written as description lands in the same TextView as the
     * title and whichever is set last is shown.
     */
    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView view = getTitleView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the inherited rootView field directly, widened from ViewGroup to View.
     */
    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        ViewGroup root = this.rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    /**
     * The cast requires the layout's iv_tag to be an ImageView; any other view type throws
     * ClassCastException.
     */
    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Fixed layout resource whose IDs the lookup getters in this class use.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * The headline comes from the tv_ad_icon_name view, not from a separate headline view.
     */
    @Override
    public TextView getHeadlineView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null, so this template has no media view.
     */
    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null, as for the icon and media slots.
     */
    @Override
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}

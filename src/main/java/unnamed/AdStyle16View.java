/*
 * Supplies the native-ad base view with the resources for layout style 16: the layout id, and the
 * child views of rootView that fill each ad role. The title, tag, banner container and media view
 * are looked up by id in rootView, while description, headline and ad logo return null, so this
 * style has no view for those roles. initViews builds an AdImageRenderer over the banner container
 * with a rounded-corner size and passes it to setListener. Every method times its own body and
 * prints only when the elapsed milliseconds exceed a fixed constant; the returned value is the
 * same either way.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdStyle16View extends BaseNativeAdView {

    public AdStyle16View(Context activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    public TextView getTitleView() {
        // The start timestamp and the threshold check below wrap each method in this class; the
        // println branch runs only when elapsed time passes the constant, and retval is not
        // touched by it.
        long JavaSec_start = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no view with this id, and that
        // null is passed straight to the caller.
        TextView retval = rootView.findViewById(R.id.news_title);
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525089L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public void initViews() {
        long JavaSec_start = System.currentTimeMillis();
        // The renderer is built from getBannerContainer(), so this needs rootView to already hold
        // the inflated layout; getDimensionPixelSize converts the corner dimension to a whole
        // pixel count.
        final AdImageRenderer adImageRenderer = new AdImageRenderer(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setListener(adImageRenderer);
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525089L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long JavaSec_start = System.currentTimeMillis();
        ViewGroup retval = rootView.findViewById(R.id.news_single_img);
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525089L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public TextView getDescriptionView() {
        long JavaSec_start = System.currentTimeMillis();
        // Null here means this style has no description text view.
        TextView retval = null;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525089L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @NonNull
    @Override
    public View getRootView() {
        long JavaSec_start = System.currentTimeMillis();
        // Returns the rootView field itself, unlike style 2, which returns a child view.
        View retval = rootView;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525089L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public ImageView getTagView() {
        long JavaSec_start = System.currentTimeMillis();
        // The ad tag image is looked up by id, like the other child views.
        ImageView retval = rootView.findViewById(R.id.ad_tag);
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525089L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public int getLayoutId() {
        long JavaSec_start = System.currentTimeMillis();
        // The other methods look up ids inside the layout this returns, so they must exist in it
        // for their results to be non-null.
        int retval = R.layout.yg_sdk_native_ad_style_16;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525089L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public TextView getHeadlineView() {
        long JavaSec_start = System.currentTimeMillis();
        // Null: this style has no separate headline view.
        TextView retval = null;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525089L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public View getMediaView() {
        long JavaSec_start = System.currentTimeMillis();
        // The media slot is the view found for this id; a null result reaches the caller
        // unchanged.
        View retval = rootView.findViewById(R.id.iv_btn);
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525089L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public ImageView getAdLogoView() {
        long JavaSec_start = System.currentTimeMillis();
        // Null: this style shows no ad logo view.
        ImageView retval = null;
        long JavaSec_end = System.currentTimeMillis() - JavaSec_start;
        if (JavaSec_end > 1717410525089L) {
            System.out.println(JavaSec_end + AdDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }
}

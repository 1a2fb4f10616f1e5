/*
 * Binds a native ad to the layout yg_sdk_native_ad_style_28 and adds a styled marquee view. The
 * constructor runs the base constructor, then finds adMarqueeView in rootView once, keeps it in a
 * field and sets its style and colors. The other getters look up their views through findViewById
 * each time they are called. setAdLabelVisible is the only method that uses the stored marquee
 * view again. Each method has a timing check that prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeAdView extends BaseNativeAdView {
    /**
     * Null when the layout has no adMarqueeView; the constructor checks for null before using it,
     * and setAdLabelVisible passes it on.
     */
    private final View marqueeView;

    public MarqueeAdView(Context context, ViewGroup container) {
        super(context, container);
        this.marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The cast to AdMarqueeView happens only after the null check, so a missing id skips the
        // styling, while a view of another type would throw ClassCastException; setMultiColors
        // receives two three-element int arrays.
        if (this.marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743},
                    new int[]{-42663, -786638, -11796484});
        }
    }

    /**
     * The title slot is served by tv_ad_desc, while tv_ad_title serves getHeadlineView.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_desc);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525092L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return textView;
    }

    /**
     * Icon comes from tv_ad_icon.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.tv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525092L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return imageView;
    }

    /**
     * Does no work beyond the timing check; the getters look up their views when called instead of
     * caching them here.
     */
    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525092L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * The media container is fl_ad_img; null if the layout lacks it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525092L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return viewGroup;
    }

    /**
     * The description lookup and the root lookup both return the tv_ad_btn view.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525092L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return textView;
    }

    /**
     * After the base handling, marqueeView is passed to ViewUtils.showView whatever the visible
     * flag is, and it may be null here if the layout lacks that id.
     */
    @Override
    public void setAdLabelVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        super.setAdLabelVisible(visible);
        ViewUtils.showView(marqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525092L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns the tv_ad_btn view from rootView, not rootView itself.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525092L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return view;
    }

    /**
     * The tag image comes from iv_tag; null if absent.
     */
    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525092L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return imageView;
    }

    /**
     * This layout resource holds all the ids the getters search for.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525092L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return R.layout.yg_sdk_native_ad_style_28;
    }

    @Override
    public TextView getHeadlineView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525092L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return textView;
    }

    /**
     * The media slot is answered with the close_btn view.
     */
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525092L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return view;
    }

    /**
     * Always returns null, so callers asking this layout for a logo view get none and must handle
     * null.
     */
    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525092L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }
}

/*
 * Binds an interaction-style native ad to the layout yg_sdk_interction_style_4 by answering the
 * view lookups that BaseBannerView declares. Each lookup is a findViewById on the inherited
 * rootView, and the getters keep no state of their own. setNativeDate runs the base binding first
 * and then loads the ad image into the banner_2 view. Every method has the same timing check,
 * which prints the elapsed milliseconds with a decoded suffix only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BaseBannerView {

    public InteractionAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The title slot is filled from the view with id des, while the headline slot below uses id
     * title; findViewById returns null when the inflated layout lacks the id.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return textView;
    }

    /**
     * Returns the little_icon view, or null if the layout has none.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return imageView;
    }

    /**
     * Looks up banner_container; null when the layout has no such id.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return viewGroup;
    }

    /**
     * The description lookup and the root lookup both resolve to the same btn view, so whatever
     * the base class does with either one acts on that button.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return textView;
    }

    /**
     * Returns the fixed style value 1; no lookup is needed.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return 1;
    }

    /**
     * Returns the btn view found inside rootView rather than rootView itself.
     */
    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return imageView;
    }

    /**
     * This layout resource holds the ids that all the getters look up.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return R.layout.yg_sdk_interction_style_4;
    }

    @Override
    public TextView getHeadlineView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return textView;
    }

    /**
     * Text view from native_interction_countdown_text, which answers the base class's generic text
     * slot.
     */
    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = this.rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return textView;
    }

    /**
     * The media slot is answered with the naive_interction_ad_close_btn view, so the base class's
     * media handling is applied to that view.
     */
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        View view = this.rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return view;
    }

    /**
     * Unlike MarqueeAdView, this layout supplies banner_2 as the logo view, and setNativeDate
     * fills it.
     */
    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = this.rootView.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return imageView;
    }

    /**
     * The base binding runs first. The ad is then handed to a new SingleImageBinder for banner_2,
     * and that step is skipped when the layout lacks the view, so no binder is created for null.
     */
    @Override
    public void setNativeDate(AbstractAdView<?> adView) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(adView);
        ImageView adLogoView = getAdLogoView();
        if (adLogoView != null) {
            new SingleImageBinder(adLogoView).onDataSet(adView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525085L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
    }
}

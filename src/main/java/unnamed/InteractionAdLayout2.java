/*
 * Binds one interstitial-style ad layout to the slots that BaseBannerView asks for, with each
 * getter looking its view up by id in the inherited rootView, which must already hold the inflated
 * layout. getLayoutId picks the layout resource, and the getters hand back its child views.
 * setNativeDate lets the superclass bind the ad first and then fills a second icon, title and
 * description row. Every method wraps its work between two clock reads and a fixed-threshold print
 * check.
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
 * Subclass that only maps ids to view slots and adds one extra binding step; it creates and caches
 * no views of its own.
 */
public class InteractionAdLayout2 extends BaseBannerView {

    public InteractionAdLayout2(Context context, ViewGroup parentViewGroup) {
        super(context, parentViewGroup);
    }

    @Override
    public int getLayoutId() {
        // The two clock reads bracket the method's work, and their difference in milliseconds is
        // compared with a fixed threshold; only a larger value prints the elapsed time with the
        // decoded text. The same bracket recurs unchanged in every method of this class.
        long start = System.currentTimeMillis();

        int layoutId = R.layout.yg_sdk_interction_style_6;
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return layoutId;
    }

    @Override
    public void initViews() {
        // initViews does nothing besides the clock bracket, so this layout installs no listener or
        // renderer of its own.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        // findViewById searches the tree under rootView on each call and returns null when the id
        // is not in the inflated layout; a null rootView would throw here instead.
        ViewGroup container = rootView.findViewById(R.id.fl_empty_ad_container);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return container;
    }

    @Override
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        // This layout has no logo view, so callers of getAdLogoView must accept null.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();

        // The title slot reads the sub_title view while the headline slot reads the title view, so
        // the two ids must both exist and stay separate in the layout.
        TextView textView = rootView.findViewById(R.id.sub_title);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return textView;
    }

    @Override
    public TextView getHeadlineView() {
        long start = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.title);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return textView;
    }

    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();

        View view = rootView.findViewById(R.id.iv_close);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();

        // Each getter repeats its lookup on every call rather than keeping the view in a field, so
        // it always reflects the current rootView.
        ImageView imageView = rootView.findViewById(R.id.icon);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return imageView;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.tv_view);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        // No tag view exists in this layout either, so this getter returns null just like
        // getAdLogoView.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();

        View bottom_container = rootView.findViewById(R.id.bottom_container);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return bottom_container;
    }

    @Override
    public void setNativeDate(AbstractAdView<?> ad) {
        long start = System.currentTimeMillis();

        // The superclass binding runs before the extra row is filled, and it also runs when ad is
        // null; only the extra row below is skipped in that case.
        super.setNativeDate(ad);
        if (ad != null) {
            // The second icon, title and description views are looked up here rather than through
            // the slot getters; if any id is missing, the setText calls below throw a
            // NullPointerException.
            ImageView imageView = rootView.findViewById(R.id.iv_app_icon_small);
            //设置小图标
            ImageLoader2.getInstance().displayImage(ad.getButtonText(), imageView, DisplayOptions2.getDefaultOptions());
            //设置网盟标题
            TextView titleView = rootView.findViewById(R.id.title_2);
            titleView.setText(ad.getImageUrl());
            //设置网盟描述
            TextView subTitleView = rootView.findViewById(R.id.sub_title_2);
            subTitleView.setText(ad.getTitle());
        }
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525087L) {
            System.out.println(l + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

}

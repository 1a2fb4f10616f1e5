/*
 * Binds a native-ad layout to the slots that NativeAdView4 asks for, resolving each slot by id
 * from the inherited rootView. getLayoutId names the layout resource, and the getters return its
 * child views or null where the layout has none. initViews wires an AdImageRenderer to the image
 * container, so rootView has to be populated before initViews is called. Each method wraps its
 * work in the same clock-read and fixed-threshold print check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLayout3 extends NativeAdView4 {

    public NativeAdLayout3(Context context, ViewGroup parentViewGroup) {
        super(context, parentViewGroup);
    }

    @Override
    public int getLayoutId() {
        // The clock bracket measures this method's own work in milliseconds and prints only when
        // the difference is above the fixed threshold; every method below repeats it.
        long start = System.currentTimeMillis();

        int layoutId = R.layout.yg_sdk_native_ad_style_6;
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525094L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return layoutId;
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();

        // The renderer receives whatever getBannerContainer returns at this moment, so a layout
        // without the fl_ad_img id would hand it null.
        setListener(new AdImageRenderer(getBannerContainer()));
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525094L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        // The image container is looked up anew on each call, so initViews and any later caller
        // get the same view only while rootView is unchanged.
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525094L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return container;
    }

    @Override
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525094L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        // This layout defines no logo view, and callers must handle the null returned here.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();

        // The title slot reads des_tv while the headline slot reads ad_title, keeping the two text
        // roles in separate views.
        TextView textView = rootView.findViewById(R.id.des_tv);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525094L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return textView;
    }

    @Override
    public TextView getHeadlineView() {
        long start = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.ad_title);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525094L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return textView;
    }

    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();

        View view = rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525094L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();

        // Unlike the logo slot, the tag slot is backed by a real view, so a missing ad_tag id
        // would silently yield null rather than fail.
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525094L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return imageView;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();

        // The description slot is served by the btn view, which getRootView also returns.
        TextView textView = rootView.findViewById(R.id.btn);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525094L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return textView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();

        // getRootView delegates to getDescriptionView, so both calls return one and the same view
        // object, and the @NonNull promise holds only while the layout contains the btn id.
        TextView textView = getDescriptionView();
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525094L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();

        // The icon slot reads icon_img; like the other lookups it returns null if that id is
        // absent from the layout.
        ImageView imageView = rootView.findViewById(R.id.icon_img);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1717410525094L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return imageView;
    }

}

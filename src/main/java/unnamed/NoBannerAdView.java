/*
 * Binds the children of a native ad layout that has no separate banner area to the getters that
 * BaseNativeAdView expects. Every lookup reads from the inherited rootView, which must hold the
 * inflated yg_sdk_native_ad_style_no_banner layout before any getter runs. With no inner
 * container, getBannerContainer returns rootView itself, while getRootView returns the same view
 * that getDescriptionView finds. initViews registers nothing and setNativeDate only forwards to
 * the base class, so binding here comes down to which view each getter returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NoBannerAdView extends BaseNativeAdView {


    public NoBannerAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // Title text comes from sub_title, which is separate from the headline read from
        // R.id.title; findViewById yields null if the id is missing.
        TextView textView = rootView.findViewById(R.id.sub_title);

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525095L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // The icon image is looked up by R.id.icon, and the result is null if the layout lacks
        // that id.
        ImageView imageView = rootView.findViewById(R.id.icon);

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525095L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initViews() {
        long currentTimeMillis2 = System.currentTimeMillis();
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525095L) {
            System.out.println(
                    currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // With no banner area, the whole inflated layout serves as the container; this is null if
        // rootView has not been set yet.
        ViewGroup rootView2 = rootView;
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525095L) {
            System.out.println(
                    currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView2;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // The description getter resolves to the view with id btn, which is also the view
        // getRootView returns.
        TextView textView = rootView.findViewById(R.id.btn);

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525095L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // Returns the btn view found through getDescriptionView instead of rootView, so the root
        // reported here is that single child and is null whenever btn is missing.
        TextView descriptionView = getDescriptionView();
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525095L) {
            System.out.println(
                    currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // The ad tag image comes from R.id.ad_tag and is null if the layout lacks that id.
        ImageView imageView = rootView.findViewById(R.id.ad_tag);

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525095L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis2 = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_no_banner;
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525095L) {
            System.out.println(
                    currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getHeadlineView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // Headline text comes from R.id.title, which is separate from the sub_title used by
        // getTitleView.
        TextView textView = rootView.findViewById(R.id.title);

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525095L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }


    @Override
    public View getMediaView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // The media slot is bound to the view with id close_btn, typed only as View.
        View findViewById = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525095L) {
            System.out.println(
                    currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // Returns null because no ad-logo view is bound in this layout.
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525095L) {
            System.out.println(
                    currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(AbstractAdView<?> materialBean) {
        long currentTimeMillis2 = System.currentTimeMillis();
        // Passes the same materialBean straight to BaseNativeAdView.setNativeDate and adds no
        // behavior of its own.
        super.setNativeDate(materialBean);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525095L) {
            System.out.println(
                    currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Supplies a banner-style native ad layout. It names layout yg_sdk_native_ad_style_19 and finds
 * the banner container, tag image and headline text by id inside the inherited rootView. It
 * returns null for the title, icon, description, media and ad-logo slots. initViews registers an
 * AdImageRenderer on the banner container, using a rounded-corner size read from resources. Every
 * method measures its own elapsed time and prints that time with a decoded suffix only when it
 * exceeds the threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerNativeAdView extends NativeAdView4 {
    /**
     * Both arguments go straight to NativeAdView4. This class declares no fields and reads
     * rootView from the superclass.
     */
    public BannerNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // This style has no separate title view, so callers get null and must handle it; the
        // visible title text comes from getHeadlineView instead.
        TextView textView = null;

        // The cost is the difference of two wall-clock millisecond readings, so it is usually zero
        // and can be negative if the clock is adjusted. Only a cost strictly above the threshold
        // is printed.
        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525090L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        // There is no icon slot in this style, so null is returned.
        ImageView imageView = null;

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525090L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();

        // getBannerContainer searches rootView for fl_ad_img, so rootView must already be set when
        // initViews runs or this throws. The corner dimension is converted to whole pixels by
        // getDimensionPixelSize.
        addMediaRenderer(new AdImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525090L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // The lookup runs on every call and is not cached, so it reflects the current rootView. It
        // yields null if fl_ad_img is absent.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525090L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();

        // Like the title, the description slot is absent in this style and returns null.
        TextView textView = null;

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525090L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();

        // Returns the inherited rootView itself, the same group that every by-id lookup here
        // searches. The non-null contract therefore depends on rootView being set.
        ViewGroup viewGroup = rootView;

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525090L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();

        // Yields null if iv_tag is not present under rootView.
        ImageView imageView = rootView.findViewById(R.id.iv_tag);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525090L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // This layout is expected to contain the fl_ad_img, iv_tag and tv_ad_title ids that the
        // lookups search for.
        int yg_sdk_native_ad_style_19 = R.layout.yg_sdk_native_ad_style_19;

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525090L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return yg_sdk_native_ad_style_19;
    }

    @Override
    public TextView getHeadlineView() {
        long startTime = System.currentTimeMillis();

        // Returns the headline text view, the only text slot this style fills.
        TextView textView = rootView.findViewById(R.id.tv_ad_title);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525090L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();

        // Returns null. The only renderer this class registers is the AdImageRenderer from
        // initViews.
        View view = null;

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525090L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();

        // The ad-logo slot is left empty (null) in this style.
        ImageView imageView = null;

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525090L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }
}
